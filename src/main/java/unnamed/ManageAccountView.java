/*
 * Account management menu. It inflates the list layout, stores the ListView on the activity, fills
 * it with four menu strings through an ArrayAdapter and routes taps to
 * ManageAccountItemClickListener. The order of the four strings fixes which screen each row opens,
 * so reordering them means changing the listener's switch as well.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.ManageAccountActivity;
import cn.zhui.client3715326.R;

public final class ManageAccountView
        extends RelativeLayout {

    final ManageAccountActivity activity;

    public ManageAccountView(final ManageAccountActivity _act, final Context context) {
        super(context);
        activity = _act;
        inflate(context, R.layout.account_listview, this);
        _act.listView = (ListView) findViewById(R.id.listView);
        _act.listView.setDividerHeight(1);
        _act.listView.setAdapter(new ArrayAdapter(_act, 17367043,
                new String[]{_act.getString(R.string.account_manage_main_item1),
                        _act.getString(2131165249),
                        _act.getString(R.string.account_manage_main_item3),
                        _act.getString(R.string.account_manage_main_item4)}));
        _act.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, _act));
        _act.setTitleBar(this.getResources().getString(R.string.manage_title), null);
    }
}
