/*
 * Lists OrderItemEntry rows for the order submit view, one text line per entry in the
 * list_order_item layout. Count, item and id come straight from the list and its positions.
 * getView reuses a recycled row through the ItemHolder kept in its tag, then writes text chosen by
 * the entry's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * 订单确认表适配器
 *
 */
public final class SubmitItemAdapter extends BaseAdapter {

    private WeShopOrderSubmitView owner;

    /**
     * Kept by reference from the constructor; every element must be an OrderItemEntry, since
     * getView casts it.
     */
    private ArrayList items;

    private Context context;

    private LayoutInflater inflater;

  	/**
	 * Constructor
	 *
	 */
	public SubmitItemAdapter(WeShopOrderSubmitView orderSubmitView, Context context, ArrayList items) {
		super();
		this.owner = orderSubmitView;
  		this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
	}

    public final int getCount() {
        return this.items.size();
    }
    public final Object getItem(int position) {
        return this.items.get(position);
    }
    /**
     * The id is just the position, so ids shift when the list changes.
     */
    public final long getItemId(int position) {
        return position;
    }
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        OrderItemEntry entry = (OrderItemEntry) this.items.get(position);
        if(convertView == null){

        	holder = new ItemHolder(owner);

            convertView = inflater.inflate(R.layout.list_order_item, null);

            holder.text = (TextView) convertView.findViewById(R.id.textItem);
            convertView.setTag(holder);
        }else{
            holder = (ItemHolder) convertView.getTag();
        }

        holder.text = (TextView) convertView.findViewById(R.id.textItem);

        // Type 1 formats confirm_delivery with the condition text, then the benefit text. Type 3
        // formats detail_delivery with the benefit text alone. Type 0 shows no_delivery unchanged.
        // Other types write no text.
        if(entry.type == 1){
            holder.text.setText(String.format(owner.getResources().getString(R.string.confirm_delivery), entry.condition.text, entry.benefit.text));
        }else if(entry.type == 3){
            holder.text.setText(String.format(owner.getResources().getString(R.string.detail_delivery), entry.benefit.text));
        }else if(entry.type == 0){
            holder.text.setText(context.getResources().getString(R.string.no_delivery));
        }

        return convertView;
    }

}
