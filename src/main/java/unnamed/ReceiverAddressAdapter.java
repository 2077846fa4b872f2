/*
 * Lists the receiver addresses held in the address view's data, which is read again on every call
 * so the list follows it. Each row shows postcode, address and a default marker. Tapping the name
 * text returns the address to the caller through AddressSelectListener, and tapping the phone text
 * opens its editor through AddressEditListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {

	/**
	 * Package-visible so both listeners can start activities and set results through it.
	 */
	BaseActivity activity;
	
	private LayoutInflater inflater;
	
	/**
	 * Read by the listeners to reach the view's address data and progress dialog.
	 */
	final WeShopReceiverAddressMgtView view;
	
	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView receiverAddressMgtView, BaseActivity activity) {
		this.view = receiverAddressMgtView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getAddressData(this.view).addresses.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressData(this.view).addresses.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View row = null;
		ReceiverAddressViewHolder holder;
		// A row is inflated only when none is recycled; a recycled row is assumed to carry the
		// holder set here, since its tag is cast without a check.
		if (convertView == null) {
			
			row = this.inflater.inflate(R.layout.receiver_address,null);
			
			holder = new ReceiverAddressViewHolder(this.view);
			
			holder.nameText =  ((TextView)row.findViewById(R.id.receiver_info_name_text));
			
			holder.phoneText =  ((TextView)row.findViewById( R.id.receiver_info_phone_text));
			
			holder.postcodeText =  ((TextView)row.findViewById(R.id.postcode_text));
			
			holder.addressText =  ((TextView)row.findViewById( R.id.address_text));
			
			holder.defaultText =  ((TextView)row.findViewById(R.id.default_text));
			
			row.setTag(holder);
		} else {
			
			row = convertView;
			
			holder = (ReceiverAddressViewHolder)row.getTag();
		}

		ReceiverAddress address = WeShopReceiverAddressMgtView.getAddressData(this.view).addresses
				.get(position);
		
		// Visibility is set in both cases because a recycled row keeps the state of the address it
		// last showed.
		if (address.isDefault)
			holder.defaultText.setVisibility(View.VISIBLE);
		else {
			holder.defaultText.setVisibility(View.GONE);
		}

		holder.postcodeText.setText(address.postcode);

		holder.addressText.setText(address.address);

		// New listeners on each bind carry the current position, and the address is looked up
		// again when the tap happens.
		holder.nameText.setOnClickListener(new AddressSelectListener(this, position));

		holder.phoneText.setOnClickListener(new AddressEditListener(this, position));

		return row;
	}
}
