/*
 * Click handler that calls BaseMenuBar.toggle on the held menu bar each time the view is clicked,
 * switching the menu between shown and hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.BaseMenuBar;

/**
 * <p>Title: MenuBarToggleClickListener</p>
 * <p>Description: 菜单显示或隐藏处理。</p>
 */
public final class MenuBarToggleClickListener implements View.OnClickListener {

    private BaseMenuBar menuBar;

    public MenuBarToggleClickListener(BaseMenuBar bar) {
        menuBar = bar;
    }

    @Override
    public final void onClick(View view) {
        menuBar.toggle();
    }

}
