/*
 * Binds a list of ContentItem rows to the c2 article template for a ModulePageLayout list. getView
 * inflates a row once, keeps its views in an ArticleViewHolder stored as the view's tag, and on
 * every call refills the image, title, summary and date from the item at that position. Each bind
 * also attaches a new ArticleTouchListener, which reads this adapter's layout and config to redo
 * the row background after a press, and an ArticleClickListener that holds the item.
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

public final class ArticleListAdapter extends BaseAdapter {
	/**
	 * ArticleTouchListener reads layout and config through its adapter reference, so these two
	 * fields stay package-visible.
	 */
	final ModulePageLayout layout;
	Context context;
	ModuleConfig config;
	private ArrayList items;
	private LayoutInflater inflater;
	private int iconSize;
	
	public ArticleListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// imageSize 1, 2 and 3 pick 32, 64 and 96 as the side passed to AppUtils.dip2px. Any other
		// value, including 0, also gets 96.
		switch(config.imageSize) {
			case 1:
				iconSize = AppUtils.dip2px(this.context, 32.0F);
				break;
			case 2:
				iconSize = AppUtils.dip2px(this.context, 64.0F);
				break;
			case 3:
				iconSize = AppUtils.dip2px(this.context, 96.0F);
				break;
			default:
				iconSize = AppUtils.dip2px(this.context, 96.0F);
				break;
		}
	}
	
	/**
	 * Positions index straight into items, and getItemId returns the position itself, so an id
	 * follows the slot and not the item.
	 */
	public final int getCount() { return items.size(); }
	public final Object getItem(int position) { return items.get(position); }
	public final long getItemId(int position) { return position; }
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every element of items must be a ContentItem, because the raw list is cast on each bind.
		ContentItem item = (ContentItem)items.get(position);
		ArticleViewHolder articleHolder = null;
		// A recycled view without a tag is replaced by a fresh inflation, so the holder cast in
		// the else branch never sees a null tag.
		if(convertView == null || convertView.getTag()==null) {
			convertView = inflater.inflate(R.layout.template_c2, null);
			articleHolder = new ArticleViewHolder(this);
			articleHolder.title = (TextView) convertView.findViewById(R.id.templateC2TextViewTitle);
			articleHolder.image = (ImageView) convertView.findViewById(R.id.templateC2ImageView1);
			articleHolder.date = (TextView) convertView.findViewById(R.id.templateC2TextViewDate);
			articleHolder.summary = (TextView) convertView.findViewById(R.id.templateC2TextViewSummary);
			// Theme colours and the border are applied only at inflation; the stripe below is set on
			// every bind. The touch listener reapplies the stripe on release.
			int textColor = ModulePageLayout.applyItemTheme(layout, convertView, config.theme);
			articleHolder.title.setTextColor(textColor);
			articleHolder.summary.setTextColor(textColor);
			articleHolder.date.setTextColor(textColor);
			if(config.border != 0) {
				articleHolder.border = convertView.findViewById(R.id.templateC2Border);
				articleHolder.border.setVisibility(View.VISIBLE);
				// border 1 uses the scheme's reverse border colour, and any other non-zero value
				// uses its plain border colour. Border 0 leaves the border view untouched.
				if(config.border == 1)
					articleHolder.border.setBackgroundColor(ModulePageLayout.getColorScheme(layout).reverseBorderColor);
				else
					articleHolder.border.setBackgroundColor(ModulePageLayout.getColorScheme(layout).borderColor);
			}
			convertView.setTag(articleHolder);
		}
		else
			articleHolder = (ArticleViewHolder) convertView.getTag();
		// Theme 8 and theme 9 each alternate even and odd rows, by the row's current position,
		// between their own pair of scheme colours.
		if(config.theme>7) { // 多色主题
			if(config.theme==8) {
				if(position % 2==0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).stripeEvenColor);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).stripeOddColor);
			} else if(config.theme==9) {
				if(position % 2==0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altStripeEvenColor);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altStripeOddColor);
			}
		}
		
		// imageUrl must not be null, because equals is called on it directly. A non-empty URL
		// sizes the icon to an iconSize square and loads it through the page's shared loader, with
		// the default image as placeholder.
		if(!item.imageUrl.equals("")) {
			articleHolder.image.setVisibility(View.VISIBLE);
			articleHolder.image.getLayoutParams().width = iconSize;
			articleHolder.image.getLayoutParams().height = iconSize;
			String imageUrl = ApiClient.getImageUrl(context, item.imageUrl, iconSize, iconSize);
			ModulePageLayout.getImageLoader(layout).loadImage(context, imageUrl, articleHolder.image, ModulePageLayout.getDefaultImage(layout), iconSize, 0, null, 0);
		}
		else
			articleHolder.image.setVisibility(View.GONE);
		articleHolder.title.setVisibility(View.VISIBLE);
		articleHolder.title.setText(Html.fromHtml(item.title));
		// With no summary the title keeps at least two lines and the summary is hidden. With a
		// summary the minimum drops back to 0. Both branches set it because a recycled row may
		// carry the other state.
		if(item.summary!=null && !item.summary.equals("")) {
			articleHolder.summary.setText(Html.fromHtml(item.summary));
			articleHolder.summary.setVisibility(View.VISIBLE);
			articleHolder.title.setMinLines(0);
		}
		else {
			articleHolder.title.setMinLines(2);
			articleHolder.summary.setVisibility(View.GONE);
		}
		// A null or empty date hides the date view, and a non-empty date is rendered through
		// Html.fromHtml like the title and summary.
		if(item.date!=null && !item.date.equals("")) {
			articleHolder.date.setText(Html.fromHtml(item.date));
			articleHolder.date.setVisibility(View.VISIBLE);
		}
		else
			articleHolder.date.setVisibility(View.GONE);
		
		convertView.setClickable(true);
		// The touch listener captures this bind's position, so the stripe it restores matches the
		// row's current place. Both listeners are replaced on every bind.
		convertView.setOnTouchListener(new ArticleTouchListener(this, position));
		convertView.setOnClickListener(new ArticleClickListener(this, item));
		return convertView;
	}
}
