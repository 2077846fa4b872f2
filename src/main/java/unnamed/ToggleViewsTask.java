package unnamed;

import cn.zhui.client3715326.main;

public final class ToggleViewsTask
  implements Runnable
{
  public ToggleViewsTask(main paramActivity, Object paramObject)
  {
    this.activity = paramActivity;
    this.state = paramObject;
  }

  private main activity;
  private Object state;

  /**
   * "hide" shows 2131362068 and removes 2131362066, and any other state does the reverse. A null
   * state throws.
   */
  public final void run()
  {
    if ("hide".equals(this.state.toString()))
    {
      this.activity.findViewById(2131362066).setVisibility(8);
      this.activity.findViewById(2131362068).setVisibility(0);
      return;
    }
    this.activity.findViewById(2131362066).setVisibility(0);
    this.activity.findViewById(2131362068).setVisibility(8);
  }
}
