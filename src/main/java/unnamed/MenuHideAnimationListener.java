/*
 * Tracks the hide animation of a BaseMenuBar. The animating flag is set when the animation starts.
 * When it ends, the bar is marked not shown before the flag is cleared, so the flag spans the
 * whole transition.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3715326.view.BaseMenuBar;

/**
 * 菜单隐藏动画处理函数
 */
public final class MenuHideAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuHideAnimationListener(BaseMenuBar bar) {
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
        BaseMenuBar.setShown(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

}
