/*
 * Binds ContentItem entries to the i1 image-grid cell and sizes every cell from the page's content
 * width, the configured column count and an aspect style. The constructor fixes itemWidth and
 * itemHeight once. When a cell is first created, getView sizes its image and sets the title's
 * visibility for the display mode. On every bind it then picks an image URL, loads it at the cell
 * size and fills the title.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private ModuleConfig config;
	private ModulePageLayout layout;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Display modes 0, 1 and 3 show the title unless config.hideTitle is set, and mode 2 always
	 * hides it. Other modes keep the template's visibility.
	 */
	private int displayMode = 0;
	private int itemWidth;
	private int itemHeight;
	
	public ImageGridAdapter(ModulePageLayout owner, Context context, ArrayList data, int mode, ModuleConfig config) {
		this.layout = owner;
		this.items = data;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// With 0 or fewer columns the cell spans the full content width. Example: a width of 720
		// and 3 columns give 240, and style 0 then gives 240*1000/1618 = 148 by integer division.
		if(config.columns>0) itemWidth = ModulePageLayout.getContentWidth(owner)/config.columns;
		else itemWidth = ModulePageLayout.getContentWidth(owner);
		switch(config.style) {
			case 0:
			case 5:  // golden ratio
				itemHeight = itemWidth*1000/1618;
				break;
			case 1:  // 1:1
				itemHeight = itemWidth;
				break;
			case 2:  // 3:4
				itemHeight = itemWidth*3/4;
				break;
			case 3:  // 2:1
				itemHeight = itemWidth/2;
				break;
			case 4:  // 16:9
				itemHeight = itemWidth*9/16;
				break;
			case 6:  // 6:1
				itemHeight = itemWidth/6;
				break;
			case 7:  // 3:1
				itemHeight = itemWidth/3;
				break;
			// Any unlisted style falls back to the same 3:4 height as style 2.
			default:
				itemHeight = itemWidth*3/4;
		}
		this.displayMode = mode;
	}
	
	public final int getCount() { return items.size(); }
	public final Object getItem(int position) { return items.get(position); }
	public final long getItemId(int position) { return position; }
	
	public final int getItemWidth() { return itemWidth; }
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem)items.get(position);
		ImageGridViewHolder gridHolder = null;
		// Only a null convertView is re-inflated. A recycled cell keeps the size and title
		// visibility it got at inflation, and both depend only on fields fixed in the constructor.
		if(convertView == null) {
			gridHolder = new ImageGridViewHolder(this);
			convertView = inflater.inflate(R.layout.template_i1, null);
			gridHolder.image = (ImageView) convertView.findViewById(R.id.adpterImageView1);
			gridHolder.image.getLayoutParams().width = itemWidth;
			gridHolder.image.getLayoutParams().height = itemHeight;
			gridHolder.title = (TextView) convertView.findViewById(R.id.adpterTextView1);
			switch(displayMode) {
				case 0:
				case 1:
				case 3:
					if(!config.hideTitle) {
						gridHolder.title.setVisibility(View.VISIBLE);
						gridHolder.title.getLayoutParams().width = itemWidth;
					}
					else 
						 gridHolder.title.setVisibility(View.GONE);
					break;
				case 2:
					gridHolder.title.setVisibility(View.GONE);
					break;
				default: break;
			}
			convertView.setTag(gridHolder);
		}
		else
			gridHolder = (ImageGridViewHolder) convertView.getTag();

		String iconUrl = "";
		// An item of action type 2 with no image of its own borrows its target's cover URL, or
		// else the target's image URL. An empty result issues no load and shows the default image.
		if(item.action.actionType ==2 && item.action.target!=null && item.imageUrl.equals("")) {
			// A non-null cover decides on its own. If its URL is empty, the target's imageUrl is
			// not tried, and the cell shows the default image.
			if(item.action.target.cover != null) {
				if(!item.action.target.cover.url.equals(""))
					iconUrl = item.action.target.cover.url;
			} else {
				if(!item.action.target.imageUrl.equals(""))
					iconUrl = item.action.target.imageUrl;
			}
		} else {
			iconUrl = item.imageUrl;
		}
		if(!iconUrl.equals("")) {
			// The cut URL asks for the full cell size, and loadImage also receives both the width
			// and the height of the cell.
			String iconCutUrl = ApiClient.getImageUrl(context, iconUrl, itemWidth, itemHeight);
			ModulePageLayout.getImageLoader(layout).loadImage(context, iconCutUrl, gridHolder.image, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);
		} else {
			gridHolder.image.setImageBitmap(ModulePageLayout.getDefaultImage(layout));
		}
		
		// Title text is bound only in modes 0 and 1 with titles shown. An empty title hides the
		// view again, which a recycled cell may need.
		if(displayMode <= 1 && !config.hideTitle) {
			if(!item.title.equals("")) {
				gridHolder.title.setVisibility(View.VISIBLE);
				gridHolder.title.setText(Html.fromHtml(item.title));
			}
			else
				gridHolder.title.setVisibility(View.GONE);
		}
		return convertView;
	}
}
