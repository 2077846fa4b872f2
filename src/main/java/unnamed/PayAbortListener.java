/*
 * Runs when OK is pressed in the pay confirmation dialog from PayConfirmClickListener. It sets
 * result 1, then opens BaseActivity for result 60234 with buyok false, the recipient from getToUid
 * and an ActionItem of type 200003. Finally it finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.WeShopPayActivity;

/**
 * 支付终止的响应事件
 * 
 */
final class PayAbortListener implements DialogInterface.OnClickListener {
	
	/**
	 * 关联的对象
	 */
	private PayConfirmClickListener listener;
	
	/**
	 * 支付终止的响应事件
	 * @param listener 关联的对象
	 */
	PayAbortListener(final PayConfirmClickListener listener) {
		this.listener = listener;
	}

        public final void onClick(DialogInterface dialog, int which) {
            listener.activity.setResult(1);

            Intent intent = new Intent(

                    listener.activity.getBaseContext(),

                    BaseActivity.class);
            ActionItem aItem = new ActionItem();
            aItem.actionType = 200003;
            intent.putExtra("buyok", false);
            intent.putExtra("toUID", WeShopPayActivity.getToUid(listener.activity));
            intent.putExtra("ActionItem", aItem);
            listener.activity.startActivityForResult(intent, 60234);
            // The pay screen is finished after the start call, so the new screen takes its place.
            listener.activity.finish();
        }
}
