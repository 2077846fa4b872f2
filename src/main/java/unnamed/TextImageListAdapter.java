/*
 * Binds ContentItem entries to the d2 row template, which has an optional square icon, a title and
 * a summary, and hides each part when its value is empty. A row is inflated once and its views are
 * kept in a TextImageViewHolder tag. Every bind refills all three parts, so a recycled row shows
 * nothing of its previous item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageListAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private Context context;
	private ModuleConfig config;
	private ArrayList items;
	private int imageSize;
	private LayoutInflater inflater;

	public TextImageListAdapter(ModulePageLayout layout, Context context, ArrayList data, ModuleConfig config) {
		this.layout = layout;
		this.context = context;
		this.items = data;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// imageSize 1, 2 and 3 map to 32, 64 and 96 passed to AppUtils.dip2px, and every other
		// value uses 96.
		switch(config.imageSize) {
			case 1:
				this.imageSize = AppUtils.dip2px(this.context, 32.0F);
				break;
			case 2:
				this.imageSize = AppUtils.dip2px(this.context, 64.0F);
				break;
			case 3:
				this.imageSize = AppUtils.dip2px(this.context, 96.0F);
				break;
			default:
				this.imageSize = AppUtils.dip2px(this.context, 96.0F);
				break;
		}
	}
	
	public final int getCount() {
		return items.size();
	}
	public final Object getItem(int position) {
		return items.get(position);
	}
	public final long getItemId(int position) {
		return position;
	}
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem)items.get(position);
		TextImageViewHolder viewHolder = null;
		// A recycled view without a tag is re-inflated, so the holder cast below never receives
		// null.
		if(convertView == null || convertView.getTag()==null) {
			viewHolder = new TextImageViewHolder(this);
			convertView = inflater.inflate(R.layout.template_d2, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.adpterTextView1);
			viewHolder.summary = (TextView) convertView.findViewById(R.id.adapterTextView2);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.adapterImageView1);
			convertView.setTag(viewHolder);
        }
		else
			viewHolder = (TextImageViewHolder) convertView.getTag();
		
		// imageUrl must not be null. Only the size requested from ApiClient.getImageUrl and the
		// loader is set here; the image view's layout size is left as the template gives it.
		if(!item.imageUrl.equals("")) {
			viewHolder.image.setVisibility(View.VISIBLE);
			String iconCutUrl = ApiClient.getImageUrl(context, item.imageUrl, imageSize, imageSize);
			ModulePageLayout.getImageLoader(layout).loadImage(context, iconCutUrl, viewHolder.image, ModulePageLayout.getDefaultImage(layout), imageSize, 0, null, 0);
		}
		else
			viewHolder.image.setVisibility(View.GONE);
		
		// Title and summary are set as plain text, without Html.fromHtml, using the config's text
		// and highlight colours. A null or empty value hides its view.
		if(item.title!=null && !item.title.equals("")) {
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.title.setText(item.title);
			viewHolder.title.setTextColor(this.config.textColor);
		}
		else
			viewHolder.title.setVisibility(View.GONE);
		
		if(item.summary!=null && !item.summary.equals("")) {
			viewHolder.summary.setVisibility(View.VISIBLE);
			viewHolder.summary.setText(item.summary);
			viewHolder.summary.setTextColor(this.config.highlightColor);
		}
		else
			viewHolder.summary.setVisibility(View.GONE);
		
		return convertView;
	}
	
}
