/*
 * Header bar view that inflates the header layout into itself and exposes its separator and title
 * views as public fields, so the owning activity can style or fill them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;

public final class BaseActivityHeaderView
        extends LinearLayout {

    public View separatorView;
    public TextView titleText;

    public BaseActivityHeaderView(BaseActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.header, this);
        this.separatorView = findViewById(R.id.topSeparator);
        this.titleText = (TextView) findViewById(R.id.activityTitle);
    }
}
