/*
 * Binds the options list. Each row shows an OptionItem's text with an icon looked up by name from
 * its position. Each row gets a click listener picked by the item's action code, plus a touch
 * listener for its index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.OptionListActivity;
import cn.zhui.client3715326.R;

import java.util.ArrayList;

/**
 * 应用自定义列表适配器
 * 
 */
public final class OptionListAdapter extends BaseAdapter {
	
	ArrayList options = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity activity, final Context context,
			final ArrayList list) {
		this.activity = activity;
		this.options = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return options.size();
	}

	public final Object getItem(final int index) {
		return options.get(index);
	}

	public final long getItemId(final int index) {
		// The row id is the item's action code, not its position, so two items with the same
		// action share an id.
		return ((OptionItem) options.get(index)).action;
	}

	public final View getView(final int index, final View convertView,
			final ViewGroup parent) {

		final OptionItem option = (OptionItem) options.get(index);
		if (option == null) {
			return convertView;
		}
		OptionViewHolder vh = null;

		View view = null;
		// Any recycled view that carries a tag is reused, and its tag is taken as an
		// OptionViewHolder; every row here comes from option_list_item.
		if (convertView != null && convertView.getTag() != null) {
			view = convertView;
			vh = (OptionViewHolder) view.getTag();
		} else {
			vh = new OptionViewHolder(this);
			view = inflater.inflate(R.layout.option_list_item, null);
			vh.title = (TextView) view.findViewById(R.id.option_title);
			vh.icon = (ImageView) view.findViewById(R.id.option_icon);
			view.setTag(vh);
		}
		vh.title.setText(option.text);
		// 开启时跳过 icon_menu1，从第二项起图标序号加一
		if (activity.shiftMenuIcons) {
			// Example: index 0 loads icon_menu0, index 1 loads icon_menu2 and index 5 loads
			// icon_menu6.
			switch (index) {
			case 0:
				vh.icon.setImageResource(AppUtils.getDrawableId(activity,
						"icon_menu" + (index)));
				break;
			case 1:
				vh.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu"
						+ (index + 1)));
				break;
			case 2:
				vh.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu"
						+ (index + 1)));
				break;
			case 3:
				vh.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu"
						+ (index + 1)));
				break;
			case 4:
				vh.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu"
						+ (index + 1)));
				break;
			case 5:
				vh.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu"
						+ (index + 1)));
				break;
			}
		} else {
			// Without the flag the name is icon_menu plus the index, so index 3 loads icon_menu3.
			vh.icon.setImageResource(AppUtils.getDrawableId(activity, "icon_menu"
					+ (index)));
		}

		// Action codes 1 to 7 each get their own click listener, and any other code sets none on
		// this pass.
		switch (option.action) {
		case 1:
			view.setOnClickListener(new OpenSettingsClickListener(this));
			break;
		case 2:
			view.setOnClickListener(new UpdateCheckOwner(this));
			break;
		case 3:
			view.setOnClickListener(new LogoutOwner(this));
			break;
		case 4:
			view.setOnClickListener(new FourthOptionClickListener(this));
			break;
		case 5:
			view.setOnClickListener(new FifthOptionClickListener(this));
			break;
		case 6:
			view.setOnClickListener(new SixthOptionClickListener(this));
			break;
		case 7:
			view.setOnClickListener(new SeventhOptionClickListener(this));
			break;
		}
		// A new touch listener is attached on every bind, so it carries this row's current index.
		view.setOnTouchListener(new OptionTouchListener(this, index));
		// This sets the background of the whole list held by the activity, and it runs on every
		// row bind.
		activity.optionList.setBackgroundResource(R.drawable.item_bottom_shape);
		return view;
	}
}
