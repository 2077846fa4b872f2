/*
 * Fills the shop list rows on top of AbstractListAdapter, which calls getItemView for each row. A
 * row is reused when its tag is an AroundItemHolder; otherwise it is inflated, and its five views
 * are looked up once and kept in a new holder. Each bind copies the shop's image, name, hours and
 * address into those views and shows a badge for one promotion type. The adapter reads the
 * caller's list itself, so shops added to it appear after a notify.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.RoundImageView;
import cn.zhui.client3715326.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends AbstractListAdapter
{
	private WeShopAroundView aroundView;
	private BaseActivity activity;
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int position)
	{
		return (ShopInfo)items.get(position);
	}

	/**
	 * In AroundLoadResultTask the config passed here is the view's scroll listener.
	 */
	AroundShopAdapter(WeShopAroundView view, BaseActivity activity, AdapterConfig config, ArrayList items, ListView listView)
	{
		super(activity, config, items);
		aroundView = view;
		this.activity = activity;
		// The caller's list replaces the field's initial empty list, and the base class is given
		// the same list.
		this.items = items;
		inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final long getItemId(int position)
	{
		return (long)position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent)
	{
		AroundItemHolder holder;
		if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundItemHolder))
		{
			convertView = inflater.inflate(2130903174, null);
			holder = new AroundItemHolder(aroundView);
			holder.photo = (RoundImageView)convertView.findViewById(2131362267);
			holder.discountText = (TextView)convertView.findViewById(2131362282);
			holder.nameText = (TextView)convertView.findViewById(2131362269);
			holder.hoursText = (TextView)convertView.findViewById(2131362270);
			holder.addressText = (TextView)convertView.findViewById(2131362271);
			convertView.setTag(holder);
			
		} else
		{
			holder = (AroundItemHolder)convertView.getTag();
		}
		ShopInfo shopInfo = (ShopInfo)items.get(position);
		if(shopInfo != null)
		{
			// Image, name and address are set only when non-empty, so an empty value leaves a
			// reused row's earlier content in place.
			if(!shopInfo.imageUrl.equals(""))
				activity.imageLoader.loadImage((Context)activity, shopInfo.imageUrl, (ImageView)holder.photo, null, 70, 70, null, 0);
			if(!shopInfo.name.equals(""))
				holder.nameText.setText(shopInfo.name);
			// Hours are always set, either as the label with the hours or as the label with a
			// fixed placeholder, so hours never carry over from a reused row.
			if(!shopInfo.openHours.equals(""))
				holder.hoursText.setText("营业时间: " + shopInfo.openHours);
			else
				holder.hoursText.setText("营业时间: 暂无");
			if(!shopInfo.address.equals(""))
				holder.addressText.setText(shopInfo.address);
			// Only promotion type 1 shows the badge with its text and background color. Any other
			// value hides it with INVISIBLE, which keeps its space in the layout.
			switch(shopInfo.promotionType)
			{
			default:
				holder.discountText.setVisibility(View.INVISIBLE);
				break;
			case 1:
				holder.discountText.setVisibility(View.VISIBLE);
				holder.discountText.setText("折");
				holder.discountText.setBackgroundColor(aroundView.getResources().getColor(2131230808));
				break;
			}
			
		}
		return convertView;
	}
}
