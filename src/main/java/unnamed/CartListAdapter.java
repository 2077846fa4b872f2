/*
 * Binds the cart's CartEntry list to two kinds of row: an sku row with name, price and an editable
 * quantity, and a promo row with title, count, attributes, status, group promotion area, tag and
 * discount. getView picks the kind from the entry's skuName and reuses a recycled row only when
 * its CartItemHolder2 matches that kind. Group rows read the owner's groupItems and
 * groupPromotions maps by groupId, can ask the owner to lay out the group's items, and record the
 * selected promotion id on the owner. Quantity edits go back through QuantityTextWatcher.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * 购物车列表适配器
 *
 */
public final class CartListAdapter extends BaseAdapter {

    /**
     * Package-visible so CartGroupClickListener can reach the cart view's group maps and dialog.
     */
    final WeShopOrderCartView owner;

    /**
     * Replaced by the constructor's list, which is kept by reference and must hold only CartEntry
     * objects.
     */
    private ArrayList items = new ArrayList();

    private BaseActivity activity;

    private LayoutInflater inflater;

    /**
     * Position of the sku row whose quantity field takes focus when bound; -1 means no row. It is
     * package-visible, so other classes in the package can set it.
     */
    int focusedPosition = -1;

  	/**
	 * Constructor
	 *
	 */
	public CartListAdapter(WeShopOrderCartView orderCartView, ArrayList items, BaseActivity activity) {
		super();
		this.owner = orderCartView;
  		this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
	}

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CartItemHolder2 holder;

        // A new row: entries with a skuName get list_cart_item_sku and fill only nameView,
        // priceView and quantityEdit, and the rest get list_cart_item_promo and fill the promo
        // fields. The holder travels in the view's tag.
        if(convertView == null){

            if(((CartEntry)this.items.get(position)).skuName != null && !this.equals(((CartEntry)this.items.get(position)).skuName)){
            	holder = new CartItemHolder2(owner);
                convertView = inflater.inflate(R.layout.list_cart_item_sku, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.cartSkuNameText1);
                holder.priceView = (TextView) convertView.findViewById(R.id.cartSkuPriceText2);
                holder.quantityEdit = (EditText) convertView.findViewById(R.id.cartSkuCountText2);
            }else{
                holder = new CartItemHolder2(owner);
                convertView = inflater.inflate(R.layout.list_cart_item_promo, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.cartItemTitleText);
                holder.quantityView = (TextView) convertView.findViewById(R.id.cartItemCountText);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.cartItemAttrText);
                holder.statusView = (TextView) convertView.findViewById(R.id.cartItemStatusText);
                convertView.findViewById(2131362471);
                convertView.findViewById(2131362472);
                holder.discountView = (TextView) convertView.findViewById(R.id.cartItemDiscountText1);
                holder.tagView = (TextView) convertView.findViewById(R.id.cartItemTagText2);
                holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.cartGroupLayout1);
                holder.extraLayout = (RelativeLayout) convertView.findViewById(R.id.cartGroupLayout2);
                holder.groupExtraLayout = (RelativeLayout) convertView.findViewById(R.id.cartGroupLayout3);
                holder.actionView = (TextView) convertView.findViewById(R.id.actionText1);
                holder.groupLabelView = (TextView) convertView.findViewById(R.id.cartGroupLabelText);
            }
            convertView.setTag(holder);
        } else{
            // A recycled row may have been built for the other kind. The holder shows which:
            // nameView is filled only on sku rows and titleView only on promo rows. On a mismatch
            // a fresh view and holder are inflated. For example, an sku entry handed a promo row
            // finds nameView null and gets a new sku row.
            holder = (CartItemHolder2) convertView.getTag();
            if(((CartEntry)this.items.get(position)).skuName != null &&
                    holder.nameView == null){
                holder = new CartItemHolder2(owner);
                convertView = inflater.inflate(R.layout.list_cart_item_sku, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.cartSkuNameText1);
                holder.priceView = (TextView) convertView.findViewById(R.id.cartSkuPriceText2);
                holder.quantityEdit = (EditText) convertView.findViewById(R.id.cartSkuCountText2);
                convertView.setTag(holder);
            }else if(((CartEntry)this.items.get(position)).skuName == null &&
                    holder.titleView == null){
            	holder = new CartItemHolder2(owner);
                convertView = inflater.inflate(R.layout.list_cart_item_promo, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.cartItemTitleText);
                holder.quantityView = (TextView) convertView.findViewById(R.id.cartItemCountText);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.cartItemAttrText);
                holder.statusView = (TextView) convertView.findViewById(R.id.cartItemStatusText);
                convertView.findViewById(2131362471);
                convertView.findViewById(2131362472);
                holder.discountView = (TextView) convertView.findViewById(R.id.cartItemDiscountText1);
                holder.tagView = (TextView) convertView.findViewById(R.id.cartItemTagText2);
                holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.cartGroupLayout1);
                holder.extraLayout = (RelativeLayout) convertView.findViewById(R.id.cartGroupLayout2);
                holder.groupExtraLayout = (RelativeLayout) convertView.findViewById(R.id.cartGroupLayout3);
                holder.actionView = (TextView) convertView.findViewById(R.id.actionText1);
                holder.groupLabelView = (TextView) convertView.findViewById(R.id.cartGroupLabelText);
                convertView.setTag(holder);
            }
        }

        CartEntry entry = (CartEntry) this.items.get(position);

        if(((CartEntry)this.items.get(position)).skuName != null &&
                !this.equals(((CartEntry)this.items.get(position)).skuName)){

            holder.nameView.setText(entry.skuName);
            // The price is the currency symbol followed by two decimals: 3.5 shows as the symbol
            // plus "3.50".
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(owner) + String.format("%.2f",  entry.skuPrice));
            // The watcher of the row's last bind goes first, so only the user's edit of this row
            // changes this row's line.
            holder.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
            holder.quantityEdit.setText(String.valueOf(entry.count));
            // A new touch listener on each bind carries the row's current position and replaces
            // the one from the view's earlier position.
            holder.quantityEdit.setOnTouchListener(new QuantityTouchListener(this, position));

            // The watcher is kept in the holder so the next bind of this view can remove it before
            // refilling the field.
            holder.quantityEdit.addTextChangedListener(holder.quantityWatcher = new QuantityTextWatcher(this, entry));

            // Focus is cleared on every bind and restored only on the row at focusedPosition, so a
            // recycled field does not keep focus meant for another position.
            holder.quantityEdit.clearFocus();
            if(focusedPosition != -1 && focusedPosition == position){
                holder.quantityEdit.requestFocus();
            }
        }else{
            holder.titleView.setText(entry.title);
            // Count text is the count, the item-count string and two spaces: 2 becomes "2", then
            // that string, then "  ".
            holder.quantityView.setText(entry.count + activity.getResources().getString(R.string.cart_confirm_item_count) + "  ");
            holder.subtitleView.setText(entry.attributes);
            holder.statusView.setText(entry.status.getText());

            // The label comes from the first item in groupItems for this groupId, so that list
            // must exist and be non-empty, and groupPromotions must hold a list for the same id.
            if(entry.isGroup){

                holder.groupExtraLayout.setVisibility(View.VISIBLE);
                holder.groupLabelView.setText(((CartItemInfo) ((ArrayList)owner.groupItems.get(entry.groupId
                        )).get(0)).title);
                holder.groupLayout.setVisibility(View.VISIBLE);

                // Set when any promotion of the group is marked selected; without one, the
                // fallback below decides the action text.
                boolean isDefinedAction = false;
                if(((ArrayList)owner.groupPromotions.get(entry.groupId)).size() > 0){
                    holder.extraLayout.setVisibility(View.VISIBLE);

                    // Every selected promotion is applied in order, so if several are selected,
                    // the last one's text, layout visibility and promotion id are what remain.
                    for(int i = 0; i < ((ArrayList)owner.groupPromotions.get(entry.groupId)).size(); i++){

                        OrderItemEntry infoEntry = (OrderItemEntry) ((ArrayList)owner.groupPromotions.get(entry.groupId)).get(i);

                        if(infoEntry.selected){

                            // Type 0 lists the group's items and sets the owner's selected id to
                            // -1. Types 1 and 3 hide the list, show the benefit text with their
                            // own suffix and record the promotion's id. A selected promotion of
                            // another type changes nothing here but still counts as selected.
                            switch (infoEntry.type) {

                                case 0:

                                    holder.actionView.setText(activity.getResources().getString(R.string.cart_group_display));

                                    holder.groupLayout.setVisibility(View.VISIBLE);

                                    owner.showGroupItems((ArrayList)owner.groupItems.get(entry.groupId), holder.groupLayout);
                                    WeShopOrderCartView.setSelectedPromotionId(owner, -1);
                                    break;
                                case 1:

                                    holder.groupLayout.setVisibility(View.GONE);

                                    holder.actionView.setText(infoEntry.benefit.text + activity.getResources().getString(R.string.cart_group_display2));
                                    WeShopOrderCartView.setSelectedPromotionId(owner, infoEntry.id);
                                    break;
                                case 3:

                                    holder.groupLayout.setVisibility(View.GONE);

                                    holder.actionView.setText(infoEntry.benefit.text + activity.getResources().getString(R.string.cart_group_display3));
                                    WeShopOrderCartView.setSelectedPromotionId(owner, infoEntry.id);
                                    break;
                            }

                            isDefinedAction = true;
                        }
                    }
                }else{

                    holder.extraLayout.setVisibility(View.GONE);
                }

                // With no selected promotion, the items are listed only when the group has more
                // than one; otherwise they are hidden and a not-available text is shown.
                if(!isDefinedAction){

                    // With 3 items the list is drawn; with 1 item the not-available text shows.
                    if(((ArrayList)owner.groupItems.get(entry.groupId)).size() > 1){

                        holder.actionView.setText(activity.getResources().getString(R.string.cart_group_display));

                        owner.showGroupItems((ArrayList)owner.groupItems.get(entry.groupId), holder.groupLayout);
                    }else{

                        holder.groupLayout.setVisibility(View.GONE);
                        holder.actionView.setText(activity.getResources().getString(R.string.cart_group_display_not_available));
                    }
                }
            }else{

                // Non-group rows hide all three group areas, which a recycled group row may have
                // left visible.
                holder.groupLayout.setVisibility(View.GONE);
                holder.groupExtraLayout.setVisibility(View.GONE);
                holder.extraLayout.setVisibility(View.GONE);
            }

            // Set on every promo row, group or not; it captures this entry, so a click opens the
            // dialog for the entry the row now shows.
            holder.extraLayout.setOnClickListener(new CartGroupClickListener(this, entry));

            // Tag and discount show only when their flag is non-zero; a zero flag hides the view
            // without clearing its text.
            if(entry.tagFlag == 0){
                holder.tagView.setVisibility(View.GONE);
            }else{
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(entry.tagText);
            }

            if(entry.discountFlag == 0){
                holder.discountView.setVisibility(View.GONE);
            }else{
                holder.discountView.setVisibility(View.VISIBLE);
                holder.discountView.setText(entry.discountText);
            }
        }

        return convertView;
    }
}
