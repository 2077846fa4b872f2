package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3715326.main;

public final class FadeOutTask2 implements Runnable
{
  public FadeOutTask2(main activity)
  {
    this.activity = activity;
  }

  private main activity;

  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    main.getLoadingView(this.activity).startAnimation(animation);
    // The view is set to GONE right after the one-second fade starts, not when the fade ends.
    main.getLoadingView(this.activity).setVisibility(View.GONE);
  }
}
