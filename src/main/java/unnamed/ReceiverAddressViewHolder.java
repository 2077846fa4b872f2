/*
 * Caches the text views of one address row, so ReceiverAddressAdapter looks them up only when it
 * inflates a row; the constructor argument is not stored.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
	
	TextView nameText;
	TextView phoneText; 
	TextView  postcodeText; 
	TextView  addressText; 
	TextView  defaultText;
	
	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView receiverAddressMgtView) {
		
	}

}
