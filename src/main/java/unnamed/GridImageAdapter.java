/*
 * Grid adapter that shows each PoiItem as a square image cell, sized by the grid's cell size, and
 * attaches a GridItemClickListener2 to it. It starts from the grid view's POI list, and
 * GridLoadTask later swaps that list in and calls notifyDataSetChanged for later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.MyGridImageView;
import cn.zhui.client3715326.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
	BaseActivity activity;
	/**
	 * GridLoadTask reassigns this on later pages, and every position passed to the adapter indexes
	 * into it.
	 */
	ArrayList items;
	private CListGridView gridView;

	GridImageAdapter(CListGridView grid, BaseActivity baseActivity)
	{
		this.gridView = grid;
		this.items = CListGridView.getPoiItems(grid);
		this.activity = baseActivity;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MyGridImageView imgView = null;
		PoiItem item = (PoiItem)this.items.get(position);
		
		if(convertView == null)
		{
			// A null item with no recycled view yields a null view.
			if(item == null)
			{
				return imgView;
			}
			imgView = new MyGridImageView(activity,true);
			imgView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),CListGridView.getCellSize(gridView)));
			imgView.setAdjustViewBounds(false);
		}
		else
		{
			imgView = (MyGridImageView)convertView;
		}
		
		// The URL asks for a cell-size by cell-size square. A recycled view gets the new image and
		// a new listener on each bind, so it never keeps an older item's tap target.
		String url = ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
		activity.imageLoader.loadImage(activity, url, imgView, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
		
		imgView.setClickable(true);
		imgView.setOnClickListener(new GridItemClickListener2(this, item));
		
		return imgView;
	}
}
