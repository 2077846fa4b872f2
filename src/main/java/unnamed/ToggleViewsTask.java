package unnamed;

import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.main;

public final class ToggleViewsTask
  implements Runnable
{
  public ToggleViewsTask(main activity, Object state)
  {
    this.activity = activity;
    this.state = state;
  }

  private main activity;
  private Object state;

  /**
   * "hide" shows 2131362068 and removes 2131362066 and the loading text, and any other state does
   * the reverse but for the loading text. A null state throws.
   */
  public final void run()
  {
    if ("hide".equals(this.state.toString()))
    {
      this.activity.findViewById(2131362066).setVisibility(View.GONE);
      this.activity.findViewById(2131362068).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.loading_text).setVisibility(View.GONE);
      return;
    }
    this.activity.findViewById(2131362066).setVisibility(View.VISIBLE);
    this.activity.findViewById(2131362068).setVisibility(View.GONE);
  }
}
