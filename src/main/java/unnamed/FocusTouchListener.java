package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.main;

public final class FocusTouchListener
  implements View.OnTouchListener
{
  public FocusTouchListener(main activity)
  {
  }

  /**
   * Takes focus on press or release, but returns false so the view still handles the
   * touch.
   */
  public final boolean onTouch(View v, MotionEvent event)
  {  // 0-按住,1-松开,动作事件
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!v.hasFocus())
        v.requestFocus();
      break;
    }
    return false;
  }
}
