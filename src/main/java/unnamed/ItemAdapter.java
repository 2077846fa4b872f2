/*
 * Builds cells for a list of ActionItems and recycles each cell's child views through an
 * ItemViewHolder stored as the view's tag. Each icon URL is rewritten for the screen density and
 * loaded through the activity's image loader. In layout type 26 every cell opens its item and can
 * show the unread message count. In other layouts the last position becomes a settings cell that
 * opens the option list.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items;
  final main activity;
  Context context;

  public ItemAdapter(main activity,Context context, ArrayList items)
  {
	    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // Positions double as ids, so an id matches an item only while the list is unchanged.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem actionItem = (ActionItem)this.items.get(position);
    ItemViewHolder holder ;
    // A recycled view is reused only when its tag is an ItemViewHolder; otherwise a new cell is
    // inflated and gets its own holder.
    if ((convertView != null) && (convertView.getTag() != null)
      && ((convertView.getTag() instanceof ItemViewHolder)))
    {
      holder = (ItemViewHolder)convertView.getTag();
    }
    else
    {
      holder = new ItemViewHolder(this);
      convertView = this.inflater.inflate(2130903050, null);
      convertView.findViewById(2131361833);
      holder.icon = (ImageView)convertView.findViewById(2131361831);
      holder.title = ((TextView)convertView.findViewById(2131361832));
      holder.badge = ((TextView)convertView.findViewById(2131361834));
      convertView.setTag(holder);
    }
    DisplayMetrics metrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    String imageurl;
    // The density is compared exactly: 0.75 gives 48x48, 1.0 gives 64x64, 1.5 gives 96x96 and 2.0
    // gives 128x128, while any other value, such as 3.0, falls back to 64x64. Every 32x32 in the
    // URL is replaced, so a/32x32/b.png becomes a/96x96/b.png at 1.5, and a URL without 32x32
    // stays as it is.
    String imgUrl=actionItem.imageUrl;
    // pick the icon size matching the screen density
    if(metrics.density==0.75) {
    	imageurl=imgUrl.replace("32x32", "48x48");
    }else if(metrics.density==2.0) {
    	imageurl=imgUrl.replace("32x32", "128x128");
    }else if(metrics.density==1.5) {
    	imageurl=imgUrl.replace("32x32", "96x96");
    }else if (metrics.density==1.0) {
    	imageurl=imgUrl.replace("32x32", "64x64");	
    }else {
    	imageurl=imgUrl.replace("32x32", "64x64");	 
    }
    holder.title.setText(actionItem.title);
    if(MyApplication.layoutType==26) {
        this.activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, imageurl, 0, 0), holder.icon, null, 0, 0, null, 0);

        // The badge shows only for a logged-in user, an item with code 250 and a count above zero;
        // otherwise it is hidden explicitly, because a recycled cell may still carry an earlier
        // badge.
        if (main.isLoggedIn(this.activity) && actionItem.code == 250 && MyApplication.messageCount > 0) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setText("" + MyApplication.messageCount);
        }else {
            holder.badge.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new ItemBadgeClickListener(this, actionItem));
   }else { 
      // The final position ignores its item's icon and click: its title is overwritten and it
      // opens the options screen instead.
      if(position != items.size()-1) {
        this.activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, imageurl, 0, 0), holder.icon, null, 0, 0, null, 0); 
        convertView.setOnClickListener(new ItemOpenClickListener(this, actionItem));
      }else {
        holder.icon.setImageResource(2130837619);   //设置按钮
        holder.title.setText(activity.getResources().getString(2131165242));
        convertView.setOnClickListener(new OptionsClickListener(this));
      }
    }
    return convertView;
  }
}
