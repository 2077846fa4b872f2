/*
 * Click on ItemAdapter's settings cell: opens OptionListActivity with isExtends set to true and
 * HideAccount copied from the main data's hideAccount flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.OptionListActivity;
import cn.zhui.client3715326.main;

final class OptionsClickListener
  implements View.OnClickListener
{
  OptionsClickListener(ItemAdapter parentAdapter)
  {
    this.adapter = parentAdapter;
  }

  private ItemAdapter adapter;

  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("HideAccount", main.getData(this.adapter.activity).hideAccount);
    this.adapter.activity.startActivity(intent);
  }
}
