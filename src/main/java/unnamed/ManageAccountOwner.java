/*
 * The click only asks the question, shown on the parent layout's activity. OK hands this owner to
 * ManageAccountClickListener; cancel has no listener, so the dialog just closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3715326.R;

/** The user info button "manage account": asks first. */
final class ManageAccountOwner implements View.OnClickListener {
    final UserInfoLayout parent;

    ManageAccountOwner(UserInfoLayout parent) {
        this.parent = parent;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(parent.activity).setTitle(R.string.manage_title)
                .setMessage(R.string.manage_tips)
                .setPositiveButton(R.string.ok, new ManageAccountClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
