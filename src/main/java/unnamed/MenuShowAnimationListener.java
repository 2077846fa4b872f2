/*
 * Tracks the show animation of a BaseMenuBar, as MenuHideAnimationListener does for hiding. The
 * animating flag is set at the start. At the end the bar is marked shown before the flag is
 * cleared, so the shown state is final once the flag drops.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3715326.view.BaseMenuBar;

/**
 * 菜单显示动画处理函数
 */
public final class MenuShowAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuShowAnimationListener(BaseMenuBar bar) {
        menuBar = bar;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

}
