/*
 * Hands the tapped receiver address back to the activity that opened the address screen, then
 * closes that screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectListener implements View.OnClickListener {
	
	private ReceiverAddressAdapter adapter;
	
	private int position;
	
	AddressSelectListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).show();
		
		Intent intent = new Intent();
		
		// The address is looked up by position when the tap happens, and the cast requires the
		// element to be Serializable.
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(this.adapter.view).addresses
				.get(this.position));
		
		// Result code 10002 and the "ReceiverInfo" extra go to whichever activity started this one
		// once finish runs.
		this.adapter.activity.setResult(10002, intent);
		
		this.adapter.activity.finish();
		
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view).dismiss();
	}
}
