/*
 * Grid adapter that renders the poi items of a CListGridImgTxtView. An item whose layout type is 1
 * is built from an inflated layout held in an IconItemHolder; its picture, title, bottom tag,
 * category and prices are shown or hidden from the layout detail. Every other item is drawn as a
 * MyGridImageTextItem held in an ImageTextItemHolder. Holders are stored as view tags, and a
 * recycled row is reused only when its tag is the holder class the item needs. ListRefreshTask
 * assigns the view's grown list to items and calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.MyGridImageTextItem;
import cn.zhui.client3715326.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageTextGridAdapter extends BaseAdapter
{
   /**
    * Backing poi list, package-visible so that ListRefreshTask can assign the view's current list.
    */
   ArrayList items;
   BaseActivity activity;
   private LayoutInflater inflater;

   ImageTextGridAdapter(CListGridImgTxtView view ,BaseActivity activity)
   {
	   this.view = view;
       this.items = CListGridImgTxtView.getPoiItems(view);
       this.activity = activity;
       this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   public int getCount()
   {
       return items.size();
   }

   public Object getItem(int position)
   {
       return items.get(position);
   }

   public long getItemId(int position)
   {
       return position;
   }

   private CListGridImgTxtView view;

   public View getView(int position, View convertView, ViewGroup parent)
   {
       View row = convertView;
       // Set once the type-1 branch has built the row, so that the generic branch below is
       // skipped.
       boolean contin = false;
       // Content width is the column width minus dip2px of 20. If that conversion gives 30, a 240
       // column yields 210, and the sizes below derive from this value.
       int real_width = CListGridImgTxtView.getColumnWidth(view) - AppUtils.dip2px(activity, 20.0F);

       final PoiItem poi = (PoiItem)items.get(position);
       // A null item yields no view at all.
       if (poi == null)
           return null;

       // A missing layout, or layout type 0, falls through to the generic cell below.
       if (poi.layout != null && poi.layout.type != 0)
       {
       switch (poi.layout.type)
       {
           case 1:
        	   IconItemHolder holder = null;
               // Reuse requires an IconItemHolder tag. A row recycled from the generic branch
               // carries an ImageTextItemHolder, so a fresh layout is inflated for it.
               if (convertView == null ||
                   convertView.getTag() == null ||
                   !(convertView.getTag() instanceof IconItemHolder))
               {
            	   ApiClient.log("ZhuiDebug", "CListGridImageTxtActivity new holder");
                   holder = new IconItemHolder(this, (byte)0);
                   row = inflater.inflate(2130903101, null);
                   holder.picture = (ImageView)row.findViewById(R.id.item_picture);
                   holder.title = (TextView)row.findViewById(R.id.title);

                   holder.bottomTag = (RelativeLayout)row.findViewById(R.id.bottom_tag);
                   holder.category = (TextView)row.findViewById(R.id.title_category);

                   holder.price = (TextView)row.findViewById(R.id.item_price);
                   holder.oldPrice = (TextView)row.findViewById(R.id.listitem_price_old);

                   // The picture is a square of the content width. The bottom tag is as wide, and
                   // a quarter of that plus 10 tall, so 210 gives 210 by 62.
                   holder.picture.getLayoutParams().width = real_width;
                   holder.picture.getLayoutParams().height = real_width;

                   holder.bottomTag.getLayoutParams().width = real_width;
                   holder.bottomTag.getLayoutParams().height = real_width/4+10;

                   row.setTag(holder);
               }
               else
                   holder = (IconItemHolder)row.getTag();

               // An empty image field in the layout detail hides the picture; otherwise the poi's
               // imageUrl is loaded at the square size.
               if (!poi.layout.detail.image.equals(""))
               {
                   holder.picture.setVisibility(View.VISIBLE);
                   activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, poi.imageUrl, real_width, real_width), holder.picture, activity.defaultImage, real_width, real_width, null, 0);
               }
               else
                   holder.picture.setVisibility(View.GONE);

               if (!poi.layout.detail.title.equals(""))
               {
                   holder.title.setVisibility(View.VISIBLE);
                   holder.title.setText(Html.fromHtml(poi.layout.detail.title));
               }
               else
                   holder.title.setVisibility(View.GONE);

               // A task still loading for the row's last item finds another tag and leaves the row.
               holder.bottomTag.setTag(null);
               // A nonzero tag style n uses a bundled drawable named tab_n when one exists, or
               // else BackgroundImageTask fetches it for the tag view. Style 0 uses a fixed
               // default background.
               if (poi.layout.detail.tagStyle != 0)
               {
            	   final int resid = AppUtils.getDrawableId(activity, "tab_" + poi.layout.detail.tagStyle);
                   if (resid != 0)
                   {
                       holder.bottomTag.setBackgroundResource(resid);
                   }
                   else
                   {
                       new BackgroundImageTask(activity, holder.bottomTag, "tab_" + poi.layout.detail.tagStyle).execute();
                   }
               }
               else
                   holder.bottomTag.setBackgroundResource(2130837871);

               // Only the exact string "0" hides the price; any other value, including an empty
               // one, is shown.
               if (!poi.layout.detail.price.equals("0"))
               {
                   holder.price.setVisibility(View.VISIBLE);

                   // A string resource picks the price format. "0" puts the prefix string before
                   // the raw price, "2" appends 円 to the formatted price, and any other value puts
                   // the prefix before the formatted price.
                   if (activity.getString(2131165733).equals("0"))
                   {
                       holder.price.setText(activity.getString(2131165212) + poi.layout.detail.price);
                   }
                   else if (activity.getString(2131165733).equals("2"))
                   {
                       holder.price.setText(AppUtils.formatPrice(poi.layout.detail.price) + "円");
                   }
                   else
                   {
                       holder.price.setText(activity.getString(2131165212) + AppUtils.formatPrice(poi.layout.detail.price));
                   }
               }
               else
                   holder.price.setVisibility(View.GONE);

               // The old price is hidden when it is "0" or empty; otherwise it is shown with the
               // prefix and struck through.
               if (poi.layout.detail.oldPrice.equals("0") || poi.layout.detail.oldPrice.equals(""))
                   holder.oldPrice.setVisibility(View.GONE);
               else
               {
                   holder.oldPrice.setVisibility(View.VISIBLE);
                   holder.oldPrice.setText(activity.getString(2131165212) + poi.layout.detail.oldPrice);
                   // The strike flag is ORed into the paint's existing flags so that they stay
                   // set.
                   holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
               }

               // Styles 1 to 4 each map to their own category color, and any other nonzero style
               // gets the same color as style 3. Style 0 leaves tagColor as the holder already had
               // it.
               if (poi.layout.detail.tagStyle != 0)
               {
                   switch (poi.layout.detail.tagStyle)
                   {
                       case 1:
                           holder.tagColor = 0xff8d8d8d;
                           break;
                       case 2:
                           holder.tagColor = 0xff50892b;
                           break;
                       case 3:
                           holder.tagColor = 0xffff4204;
                           break;
                       case 4:
                           holder.tagColor = 0xff14a3a9;
                           break;
                       default:
                           holder.tagColor = 0xffff4204;
                           break;
                   }
               }
               if (!poi.layout.detail.category.equals(""))
               {
                   holder.category.setVisibility(View.VISIBLE);
                   holder.category.setBackgroundColor(holder.tagColor);
                   holder.category.setText(poi.layout.detail.category);
               }
               else
                   holder.category.setVisibility(View.GONE);

               // Each bind attaches new touch and click listeners, so a recycled row acts on its
               // current poi.
               row.setOnTouchListener(new ItemTouchListener(this));

               row.setBackgroundColor(activity.getResources().getColor(2131230813));
               row.setOnClickListener(new ItemImageClickListener(this,poi));
               contin = true;
               break;
           default:
        	   break;
       }
       }

       // Generic cell for items that have no type-1 layout.
       if (!contin)
       {
           ImageTextItemHolder holder = null;
           // Reuse requires an ImageTextItemHolder tag. Otherwise a new MyGridImageTextItem is
           // built at the content width, and its image, title and description views are cached in
           // a new holder.
           if (row == null ||
               row.getTag() == null ||
               !(row.getTag() instanceof ImageTextItemHolder))
           {
               holder = new ImageTextItemHolder(this, (byte)0);
               MyGridImageTextItem myitem = new MyGridImageTextItem(activity, real_width, true);
               row = myitem;
               holder.image = myitem.imageView;
               holder.title = myitem.titleView;
               holder.description = myitem.descView;
               row.setTag(holder);
           }
           else
               holder = (ImageTextItemHolder)row.getTag();

           // The cell is column width wide and wraps its content's height.
           row.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(view), ViewGroup.LayoutParams.WRAP_CONTENT));

           row.setClickable(true);
           holder.image.setAdjustViewBounds(false);
           holder.image.setScaleType(ImageView.ScaleType.CENTER);
           holder.title.setText(Html.fromHtml(poi.title));
           holder.description.setText(Html.fromHtml(poi.description));
           // The image is requested at 90 percent of the content width, so 210 gives 189.
           activity.imageLoader.loadImage(activity, ApiClient.getWidthImageUrl(activity, poi.imageUrl, (int)(real_width * 0.9)), holder.image, activity.defaultImage, (int)(real_width * 0.9), 0, null, 0);
           // Here the click listener sits on the image only, whereas the type-1 branch puts it on
           // the whole row.
           holder.image.setOnClickListener(new ItemImageClickListener(this,poi));
       }
       return row;
   }

}
