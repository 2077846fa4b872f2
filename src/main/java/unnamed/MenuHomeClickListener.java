/*
 * Click handler for menu type 100: toggles the menu bar, then starts the main activity with
 * CLEAR_TOP and SINGLE_TOP. With these flags, activities above an existing main instance are
 * finished and that instance is reused rather than recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.main;

final class MenuHomeClickListener implements View.OnClickListener {

    private MenuAdapter adapter;

    MenuHomeClickListener(MenuAdapter menuAdapter) {
        adapter = menuAdapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent); //打开应用首页
    }

}
