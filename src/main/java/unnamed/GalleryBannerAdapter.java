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

/**
 * Adapter for banner items. Cards of type 1 get the goods layout; every other item gets the
 * generic banner layout.
 */
public final class GalleryBannerAdapter extends BaseAdapter {
    /**
     * Shares the gallery's banner list. The updater reassigns it and calls notifyDataSetChanged.
     */
    ArrayList banners;
    private BaseActivity activity;
    private CListGalleryView gallery;
    private LayoutInflater inflater;

    GalleryBannerAdapter(CListGalleryView gallery, BaseActivity a) {
        this.gallery = gallery;
        this.banners = CListGalleryView.getBanners(gallery);
        this.activity = a;
        this.inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Set once a card layout has been filled. Otherwise the generic banner layout is used
        // below.
        boolean zCardItem = false;
        PoiItem item = (PoiItem) banners.get(position);
        if (item.card != null) {
            if (item.card.type != 0) {
                switch (item.card.type) {
                    case 1:
                        // 物品展示
                        GoodsViewHolder spb;
                        // A recycled view is reused only if its tag is a goods holder, because
                        // both layouts come from this one adapter.
                        if (convertView != null && convertView.getTag() != null
                                && convertView.getTag() instanceof GoodsViewHolder) {
                            spb = (GoodsViewHolder) convertView.getTag();
                        } else {
                            spb = new GoodsViewHolder(this, (byte) 0);
                            convertView = inflater.inflate(R.layout.goods_display_item, null);
                            spb.icon = (ImageView) convertView.findViewById(R.id.icon);
                            spb.title = (TextView) convertView.findViewById(R.id.edit_goods_title);
                            spb.price = (TextView) convertView.findViewById(R.id.edit_goods_price);
                            spb.originalPrice = (TextView) convertView.findViewById(R.id.edit_goods_price2);
                            // The title is three fifths of the screen width. For example, a 720 px
                            // screen gives 432 px.
                            spb.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                            convertView.setTag(spb);
                        }
                        // Goods fields are compared with equals on the field itself, so they must
                        // be non-null. An empty value hides its view.
                        if (!item.card.goods.icon.equals("")) {
                            spb.icon.setVisibility(View.VISIBLE);
                            // The icon is square, with both sides set to the gallery's item width.
                            spb.icon.getLayoutParams().width = CListGalleryView.getItemWidth(gallery);
                            spb.icon.getLayoutParams().height = CListGalleryView.getItemWidth(gallery);
                            activity.imageLoader.loadImage(activity,
                                    ApiClient.getImageUrl(activity, item.card.goods.icon, CListGalleryView.getItemWidth(gallery), 0),
                                    spb.icon, activity.defaultImage, CListGalleryView.getItemWidth(gallery), 0, null, 0);
                        } else {
                            spb.icon.setVisibility(View.GONE);
                        }
                        if (!item.card.goods.title.equals("")) {
                            spb.title.setVisibility(View.VISIBLE);
                            spb.title.setText(Html.fromHtml(item.card.goods.title));
                        } else {
                            spb.title.setVisibility(View.GONE);
                        }
                        if (!item.card.goods.price.equals("")) {
                            spb.price.setVisibility(View.VISIBLE);
                            // money_type picks the price format. "0" puts the symbol before the
                            // raw price, "2" formats the price and appends 円, and any other value
                            // puts the symbol before the formatted price.
                            if (activity.getString(R.string.money_type).equals("0")) {
                                spb.price.setText(activity.getString(R.string.dollar_symbol)
                                        + item.card.goods.price);
                            } else if (activity.getString(R.string.money_type).equals("2")) {
                                String price = AppUtils.formatPrice(item.card.goods.price);
                                spb.price.setText(price + "円");
                            } else {
                                String price = AppUtils.formatPrice(item.card.goods.price);
                                spb.price.setText(activity.getString(R.string.dollar_symbol) + price);
                            }
                        } else {
                            spb.price.setVisibility(View.GONE);
                        }
                        // The original price is shown struck through unless it is "0" or empty.
                        if (!item.card.goods.originalPrice.equals("0") && !item.card.goods.originalPrice.equals("")) {
                            spb.originalPrice.setVisibility(View.VISIBLE);
                            spb.originalPrice.setText(activity.getString(R.string.dollar_symbol)
                                    + item.card.goods.originalPrice);
                            spb.originalPrice.getPaint().setFlags(
                                    spb.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            spb.originalPrice.setVisibility(View.GONE);
                        }
                        zCardItem = true;
                        break;
                }
            }
        }
        // 判断是否需要通用模式显示
        if (!zCardItem) {
            ApiClient.log("ZhuiDebug", "大图轮播列表 view new");
            BannerViewHolder ssb;
            // Same tag check as the goods layout, so a recycled goods view is never bound as a
            // banner.
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag() instanceof BannerViewHolder) {
                ssb = (BannerViewHolder) convertView.getTag();
            } else {
                ssb = new BannerViewHolder(this, (byte) 0);
                convertView = inflater.inflate(R.layout.square_service_banner, null);
                ssb.image = (ImageView) convertView.findViewById(R.id.icon);
                // Minimum size is set from the item width on both sides, and only when the view is
                // first inflated.
                ssb.image.setMinimumHeight(CListGalleryView.getItemWidth(gallery));
                ssb.image.setMinimumWidth(CListGalleryView.getItemWidth(gallery));
                ssb.title = (TextView) convertView.findViewById(R.id.title);
                ssb.info = (TextView) convertView.findViewById(R.id.info);
                convertView.setTag(ssb);
            }

            activity.imageLoader
                    .loadImage(activity,
                            ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getItemWidth(gallery),
                                    CListGalleryView.getItemHeight(gallery)), ssb.image, activity.defaultImage, CListGalleryView.getItemWidth(gallery),
                            CListGalleryView.getItemHeight(gallery), null, 0);

            // Visibility is set in both branches because views are recycled and may carry the
            // previous item's state.
            if (item.title.equals("")) {
                ssb.title.setVisibility(View.GONE);
            } else {
                ssb.title.setVisibility(View.VISIBLE);
                ssb.title.setText(Html.fromHtml(item.title));
            }
            if (item.info.equals("")) {
                ssb.info.setVisibility(View.GONE);
            } else {
                ssb.info.setVisibility(View.VISIBLE);
                ssb.info.setText(Html.fromHtml(item.info));
            }
        }

        return convertView;
    }

}
