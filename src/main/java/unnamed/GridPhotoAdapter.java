/*
 * Grid adapter over the grid view's photo items that draws each photo centered in a square cell. A
 * tap hands the photo to a PhotoClickListener, which restarts the grid at page 1 with the photo's
 * actionParam, shows the loading dialog and fetches on a new thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.MyGridImageView;
import cn.zhui.client3715326.view.CListGridView;

import java.util.ArrayList;

public final class GridPhotoAdapter extends BaseAdapter
{
	final CListGridView gridView;
	/**
	 * GridLoadTask reassigns this on later pages, and getCount and getView read it.
	 */
	ArrayList photos;
	private BaseActivity activity;

	GridPhotoAdapter(CListGridView grid, BaseActivity baseActivity)
	{
		this.gridView = grid;

		this.photos = CListGridView.getPhotoItems(grid);

		this.activity = baseActivity;
	}

	@Override
	public final int getCount()
	{
		return this.photos.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.photos.get(position);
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
		
		if(convertView == null)
		{
			PhotoItem item = (PhotoItem)this.photos.get(position);
			// This null check runs only when there is no view to recycle, and a null photo then
			// yields a null view.
			if(item == null)
			{
				return imgView;
			}
			imgView = new MyGridImageView(activity,true);
			imgView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),CListGridView.getCellSize(gridView)));
			imgView.setAdjustViewBounds(false);
			imgView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			imgView = (MyGridImageView)convertView;
		}
		
		PhotoItem item = (PhotoItem)this.photos.get(position);
		// The URL is built from the cell width alone, and height 0 is passed to the loader, unlike
		// the square request in GridImageAdapter.
		activity.imageLoader.loadImage(activity, ApiClient.getWidthImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView)), imgView, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);

		imgView.setClickable(true);
		imgView.setOnClickListener(new PhotoClickListener(this, item));
		
		return imgView;
	}
}
