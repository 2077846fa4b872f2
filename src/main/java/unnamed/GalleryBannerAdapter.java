/*
 * Supplies the views for a CListGalleryView banner strip, one PoiItem per position. It works on
 * the gallery's banner list, taken at construction; GalleryDataUpdater later reassigns that list
 * and calls notifyDataSetChanged. An item whose card has type 1 is drawn as a goods card with
 * icon, title, price and struck-through original price. Every other item is drawn as a plain
 * banner with image, title and info. Both layouts reuse convertView only when its tag holds the
 * matching holder class, and image sizes come from the gallery's item width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryBannerAdapter extends BaseAdapter {
    /**
     * Package-visible so GalleryDataUpdater can point it at the gallery's current list; getCount
     * and getView read it on every call, so a new list shows after notifyDataSetChanged.
     */
    ArrayList banners;
    private BaseActivity activity;
    private CListGalleryView gallery;
    private LayoutInflater inflater;

    GalleryBannerAdapter(CListGalleryView gallery, BaseActivity activity) {
        this.gallery = gallery;
        this.banners = CListGalleryView.getBanners(gallery);
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return banners.size();
    }

    @Override
    public final Object getItem(int position) {
        return banners.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Stays false for items with no card, card type 0 or any type other than 1, and those fall
        // through to the banner layout below.
        boolean cardShown = false;
        // Each entry is cast to PoiItem, so the list must hold only PoiItem instances while this
        // adapter is attached.
        PoiItem item = (PoiItem) banners.get(position);
        if (item.card != null) {
            if (item.card.type != 0) {
                switch (item.card.type) {
                    case 1:
                        // 物品展示
                        GoodsViewHolder goodsHolder;
                        // The instanceof check means a recycled banner row is not reused for a
                        // goods item; a fresh goods layout is inflated instead.
                        if (convertView != null && convertView.getTag() != null
                                && convertView.getTag() instanceof GoodsViewHolder) {
                            goodsHolder = (GoodsViewHolder) convertView.getTag();
                        } else {
                            goodsHolder = new GoodsViewHolder(this, (byte) 0);
                            convertView = inflater.inflate(R.layout.goods_display_item, null);
                            goodsHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                            goodsHolder.title = (TextView) convertView.findViewById(R.id.edit_goods_title);
                            goodsHolder.price = (TextView) convertView.findViewById(R.id.edit_goods_price);
                            goodsHolder.originalPrice = (TextView) convertView.findViewById(R.id.edit_goods_price2);
                            // The title width is set to three fifths of the screen width when the
                            // holder is created; a 1000-pixel screen gives 600.
                            goodsHolder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                            convertView.setTag(goodsHolder);
                        }
                        // Each goods field is shown or hidden on every bind, because a recycled
                        // view may still carry the previous item's visibility. The icon is a
                        // square whose side is the gallery item width.
                        if (!item.card.goods.icon.equals("")) {
                            goodsHolder.icon.setVisibility(View.VISIBLE);
                            goodsHolder.icon.getLayoutParams().width = CListGalleryView.getItemWidth(gallery);
                            goodsHolder.icon.getLayoutParams().height = CListGalleryView.getItemWidth(gallery);
                            activity.imageLoader.loadImage(activity,
                                    ApiClient.getImageUrl(activity, item.card.goods.icon, CListGalleryView.getItemWidth(gallery), 0),
                                    goodsHolder.icon, activity.defaultImage, CListGalleryView.getItemWidth(gallery), 0, null, 0);
                        } else {
                            goodsHolder.icon.setVisibility(View.GONE);
                        }
                        if (!item.card.goods.title.equals("")) {
                            goodsHolder.title.setVisibility(View.VISIBLE);
                            goodsHolder.title.setText(Html.fromHtml(item.card.goods.title));
                        } else {
                            goodsHolder.title.setVisibility(View.GONE);
                        }
                        if (!item.card.goods.price.equals("")) {
                            goodsHolder.price.setVisibility(View.VISIBLE);
                            // The money_type string picks the price format. "0" puts dollar_symbol
                            // before the raw price, "2" formats the price with
                            // AppUtils.formatPrice and appends the yen sign, and any other value
                            // formats it and puts dollar_symbol before it.
                            if (activity.getString(R.string.money_type).equals("0")) {
                                goodsHolder.price.setText(activity.getString(R.string.dollar_symbol)
                                        + item.card.goods.price);
                            } else if (activity.getString(R.string.money_type).equals("2")) {
                                String price = AppUtils.formatPrice(item.card.goods.price);
                                goodsHolder.price.setText(price + "円");
                            } else {
                                String price = AppUtils.formatPrice(item.card.goods.price);
                                goodsHolder.price.setText(activity.getString(R.string.dollar_symbol) + price);
                            }
                        } else {
                            goodsHolder.price.setVisibility(View.GONE);
                        }
                        // The original price shows only when it is neither "0" nor empty. It
                        // always uses dollar_symbol and the raw value, and strike-through is OR-ed
                        // into the paint's existing flags so the other flags stay set.
                        if (!item.card.goods.originalPrice.equals("0") && !item.card.goods.originalPrice.equals("")) {
                            goodsHolder.originalPrice.setVisibility(View.VISIBLE);
                            goodsHolder.originalPrice.setText(activity.getString(R.string.dollar_symbol)
                                    + item.card.goods.originalPrice);
                            goodsHolder.originalPrice.getPaint().setFlags(
                                    goodsHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            goodsHolder.originalPrice.setVisibility(View.GONE);
                        }
                        cardShown = true;
                        break;
                }
            }
        }
        // 判断是否需要通用模式显示
        if (!cardShown) {
            ApiClient.log("ZhuiDebug", "大图轮播列表 view new");
            // Banner layout: a recycled goods view is not reused here, again because of the
            // instanceof check. The image's minimum size uses the item width on both sides, while
            // the image request uses the item width and height.
            BannerViewHolder bannerHolder;
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag() instanceof BannerViewHolder) {
                bannerHolder = (BannerViewHolder) convertView.getTag();
            } else {
                bannerHolder = new BannerViewHolder(this, (byte) 0);
                convertView = inflater.inflate(R.layout.square_service_banner, null);
                bannerHolder.image = (ImageView) convertView.findViewById(R.id.icon);
                bannerHolder.image.setMinimumHeight(CListGalleryView.getItemWidth(gallery));
                bannerHolder.image.setMinimumWidth(CListGalleryView.getItemWidth(gallery));
                bannerHolder.title = (TextView) convertView.findViewById(R.id.title);
                bannerHolder.info = (TextView) convertView.findViewById(R.id.info);
                convertView.setTag(bannerHolder);
            }

            activity.imageLoader
                    .loadImage(activity,
                            ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getItemWidth(gallery),
                                    CListGalleryView.getItemHeight(gallery)), bannerHolder.image, activity.defaultImage, CListGalleryView.getItemWidth(gallery),
                            CListGalleryView.getItemHeight(gallery), null, 0);

            // Title and info are hidden when empty and otherwise parsed as HTML, reset on each
            // bind like the goods fields.
            if (item.title.equals("")) {
                bannerHolder.title.setVisibility(View.GONE);
            } else {
                bannerHolder.title.setVisibility(View.VISIBLE);
                bannerHolder.title.setText(Html.fromHtml(item.title));
            }
            if (item.info.equals("")) {
                bannerHolder.info.setVisibility(View.GONE);
            } else {
                bannerHolder.info.setVisibility(View.VISIBLE);
                bannerHolder.info.setText(Html.fromHtml(item.info));
            }
        }

        // Returns whichever layout was filled; once a goods card is built, the banner block is
        // skipped.
        return convertView;
    }

}
