/*
 * Binds JSON shop summaries to the rows of the cart by shop, keeping each row's views in a
 * CartItemHolder stored as the row's tag. Each bind sets the name, note, count and a two-decimal
 * total, loads the shop image through the activity's image loader, and sets a row tap that
 * launches an action built for that shop.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopCartView;

/**
 * The cart by shop: a row for each shop with its goods, count and total; a tap on the row opens
 * the shop's cart (action 235).
 */
public final class CartShopAdapter extends AbstractListAdapter {
    private final WeShopCartView view;
    private final BaseActivity activity;

    public CartShopAdapter(WeShopCartView view, BaseActivity activity, ArrayList<JsonNode> shops) {
        // No adapter config is passed.
        super(activity, null, shops);
        this.view = view;
        this.activity = activity;
    }

    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        CartItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_cart_shop, null);
            holder = new CartItemHolder(view);
            holder.topRow = (LinearLayout) convertView.findViewById(R.id.cart_shop_row);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.cart_shop_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.cart_shop_name);
            holder.noteText = (TextView) convertView.findViewById(R.id.cart_shop_note);
            holder.countText = (TextView) convertView.findViewById(R.id.cart_shop_count);
            holder.totalText = (TextView) convertView.findViewById(R.id.cart_shop_total);
            convertView.setTag(holder);
        } else {
            holder = (CartItemHolder) convertView.getTag();
        }
        JsonNode shop = (JsonNode) items.get(position);
        holder.nameText.setText(shop.getString("ShopName"));
        holder.noteText.setText(shop.getString("Note"));
        holder.countText.setText(activity.getString(R.string.cart_count, shop.getInt("Count")));
        holder.totalText.setText(activity.getString(R.string.currency_symbol)
                + String.format("%.2f", Double.parseDouble("0" + shop.getString("Total"))));
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, shop.getString("ImageUrl"), 0, 0),
                holder.thumbnail, null, 0, 0, null, 0);
        // Built on every bind, so the tap carries this shop's ID, e.g. ShopID=7, even on a
        // recycled row; it is final so the lambda can capture it.
        final ActionItem shopCart = new ActionItem();
        shopCart.actionId = 235;
        shopCart.title = shop.getString("ShopName");
        shopCart.actionParam = "ShopID=" + shop.getInt("ShopID");
        holder.topRow.setOnClickListener(v -> ActionLauncher.launch(activity, shopCart, null));
        return convertView;
    }
}
