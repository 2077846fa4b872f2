/*
 * Grid adapter that shows the photo items of a CListGridImgTxtView as image cells. It takes the
 * view's photo list when constructed; ListRefreshTask later assigns the grown list to items and
 * calls notifyDataSetChanged. Each cell loads its image sized to the view's column width. Each
 * cell also gets an ImageItemClickListener, which reloads the view with that photo's action
 * parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.MyGridImageView;
import cn.zhui.client3715326.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageGridAdapter2 extends BaseAdapter
{
	 /**
	  * Backing photo list, package-visible so that ListRefreshTask can swap in the view's current
	  * list.
	  */
	 ArrayList items;
     private BaseActivity activity;

     ImageGridAdapter2(CListGridImgTxtView view ,BaseActivity activity)
     {
		this.view = view;
         this.items = CListGridImgTxtView.getPhotoItems(view);
         this.activity = activity;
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

     /**
      * Package-visible so that ImageItemClickListener can reach the owning view's paging and
      * request state.
      */
     final CListGridImgTxtView view;
     public View getView(int position, View convertView, ViewGroup parent)
     {
         MyGridImageView image_view;

         // A new cell is the column width wide and 30 px taller; a width of 200 gives 200 by 230.
         if (convertView == null)
         {
             final PhotoItem item = (PhotoItem)items.get(position);
             // A null entry with no cell to recycle returns null instead of a cell.
             if (item == null)
             {
                 return null;
             }
             else
             {
                 image_view = new MyGridImageView(activity, true);
                 image_view.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(view), CListGridImgTxtView.getColumnWidth(view)+30));
                 image_view.setAdjustViewBounds(false);
                 image_view.setScaleType(ImageView.ScaleType.CENTER);
             }
         }
         else
         {
             image_view = (MyGridImageView)convertView;
         }

         final PhotoItem item = (PhotoItem)items.get(position);
         // Recycled cells are rebound on every call: the image is requested at the column width,
         // and a new click listener replaces the one left from the cell's earlier item.
         activity.imageLoader.loadImage(activity, ApiClient.getWidthImageUrl(activity, item.imageUrl, CListGridImgTxtView.getColumnWidth(view)), image_view, activity.defaultImage, CListGridImgTxtView.getColumnWidth(view), 0, null, 0);
         image_view.setClickable(true);
         image_view.setOnClickListener(new ImageItemClickListener(this,item));

         return image_view;
     }

}
