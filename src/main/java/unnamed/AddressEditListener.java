/*
 * Opens the edit screen for one receiver address when its row is tapped, passing that address and
 * an action item, with request code 60234 for the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressEditListener implements View.OnClickListener {
	
	private ReceiverAddressAdapter adapter;

	private int position;
	
	/**
	 * The position indexes the view's address list at tap time, not at bind time, so it must still
	 * be valid when the tap happens.
	 */
	AddressEditListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		
		Intent intent = new Intent(this.adapter.activity,
				BaseActivity.class);
		
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressData(this.adapter.view).addresses
				.get(this.position));
		
		ActionItem item = new ActionItem();
		// Only actionId is set on the item; its other fields keep their defaults.
		item.actionId = 200004;
		intent.putExtra("ActionItem", item);
		this.adapter.activity.startActivityForResult(intent, 60234);
		
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
