package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.main;

public final class FocusTouchListener
  implements View.OnTouchListener
{
  public FocusTouchListener(main paramActivity)
  {
  }

  /**
   * Takes focus on press (0) or release (1), but returns false so the view still handles the
   * touch.
   */
  public final boolean onTouch(View v, MotionEvent event)
  {  // 0-按住,1-松开,动作事件
    switch (event.getAction())
    {
    case 0:
    case 1:
      if (!v.hasFocus())
        v.requestFocus();
      break;
    }
    return false;
  }
}
