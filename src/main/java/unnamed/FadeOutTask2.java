package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3715326.main;

public final class FadeOutTask2 implements Runnable
{
  public FadeOutTask2(main paramActivity)
  {
    this.activity = paramActivity;
  }

  private main activity;

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.getLoadingView(this.activity).startAnimation(localAlphaAnimation);
    // The view is set to GONE (8) right after the one-second fade starts, not when the fade ends.
    main.getLoadingView(this.activity).setVisibility(8);
  }
}
