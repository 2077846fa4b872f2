/*
 * Applies a fetched page to the grid view. It clears old items when a reset is pending, builds or
 * updates the header, appends the page's POI or photo items and refreshes or installs the matching
 * adapter. It then clears the loading flag, tells the activity the page is loaded and dismisses
 * the loading dialog. POI items win, and photo items are used only when the page has no POI items.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridView;


public final class GridLoadTask implements Runnable
{
	private CListGridView gridView;
	
	public GridLoadTask(CListGridView grid)
	{
		this.gridView = grid;
	}
	
	@Override
	public final void run()
	{
		//返回数据后处理
		if(CListGridView.isResetPending(gridView))
		{
			CListGridView.getPoiItems(gridView).clear();
			CListGridView.getPhotoItems(gridView).clear();
		}
		// The header is built from scratch only when both lists are empty, for example on a first
		// page or after a reset; otherwise it is updated in place.
		if(CListGridView.getPoiItems(gridView).size()<=0 && CListGridView.getPhotoItems(gridView).size()<=0)
		{
			gridView.buildHeader(CListGridView.getGridData(gridView).headerItems);
		}
		else
		{
			CListGridView.updateHeader(gridView, CListGridView.getGridData(gridView).headerItems);
		}
	
		if(CListGridView.getGridData(gridView).poiItems.size()>0)
		{
			for(PoiItem item : CListGridView.getGridData(gridView).poiItems)
			{
				CListGridView.getPoiItems(gridView).add(item);
			}
			// Page 1 gets a new adapter over the accumulated list. Later pages reuse the current
			// adapter, and any failure there, such as a failed cast, is ignored.
			if(CListGridView.getPageIndex(gridView)>1)
			{
				try
				{
					((GridImageAdapter)CListGridView.getGridView(gridView).getAdapter()).items = CListGridView.getPoiItems(gridView);
					((GridImageAdapter)CListGridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
				}
				catch(Exception e)
				{
					
				}
			}
			else
			{
				CListGridView.getGridView(gridView).setAdapter(new GridImageAdapter(gridView, CListGridView.getActivity(gridView)));
			}
		}
		else if(CListGridView.getGridData(gridView).photoItems.size()>0)
		{
			for(PhotoItem item : CListGridView.getGridData(gridView).photoItems)
			{
				CListGridView.getPhotoItems(gridView).add(item);
			}
			if(CListGridView.getPageIndex(gridView)>1)
			{
				try
				{
					((GridPhotoAdapter)CListGridView.getGridView(gridView).getAdapter()).photos = CListGridView.getPhotoItems(gridView);
					((GridPhotoAdapter)CListGridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
				}
				catch(Exception e)
				{
					
				}
			}
			else
			{
				CListGridView.getGridView(gridView).setAdapter(new GridPhotoAdapter(gridView, CListGridView.getActivity(gridView)));
			}
		}
		CListGridView.setLoading(gridView,false);
		CListGridView.getActivity(gridView).onPageLoaded(CListGridView.getGridData(gridView));
		CListGridView.getLoadingDialog(gridView).dismiss();
	}
}
