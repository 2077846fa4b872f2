/*
 * Opens the account screen that matches the tapped row of the account list: row 0 is change user
 * name, 1 change password, 2 login and 3 user info. Every intent carries isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.ChangePasswordActivity;
import cn.zhui.client3715326.ChangeUsernameActivity;
import cn.zhui.client3715326.LoginActivity;
import cn.zhui.client3715326.ManageAccountActivity;
import cn.zhui.client3715326.UserInfoActivity;

final class ManageAccountItemClickListener
        implements AdapterView.OnItemClickListener {

    private ManageAccountView parent;

    ManageAccountItemClickListener(final ManageAccountView parent,
                                final ManageAccountActivity activity) {
        this.parent = parent;
    }

    public final void onItemClick(final AdapterView adapterView, final View pView,
                                  final int index, final long itemId) {
        Intent intent = new Intent();
        // The indexes follow the order of the four strings in ManageAccountView's adapter.
        switch (index) {
            // An index outside 0 to 3 sets no class, so the intent below goes out with no target
            // component.
            default:
                break;

            case 0:
                intent.setClass(parent.activity, ChangeUsernameActivity.class);
                break;

            case 1:
                intent.setClass(parent.activity, ChangePasswordActivity.class);
                break;

            case 2:
                intent.setClass(parent.activity, LoginActivity.class);
                break;

            case 3:
                intent.setClass(parent.activity, UserInfoActivity.class);
                break;
        }
        intent.putExtra("isExtends", true);
        parent.activity.startActivity(intent);
    }
}
