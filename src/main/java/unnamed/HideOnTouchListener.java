/*
 * Any touch on the view cancels the scheduled hide runnable and hides the loading view at once;
 * returning true consumes every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  public HideOnTouchListener(main activity)
  {
    this.activity = activity;
  }

  private main activity;

  public final boolean onTouch(View v, MotionEvent event)
  {
    main.getHandler().removeCallbacks(main.getHideRunnable(this.activity));
    main.getLoadingView(this.activity).setVisibility(View.GONE);
    return true;
  }
}
