/*
 * Fetches one page of grid data on the calling thread and stores the response on the grid view. A
 * failed status posts a GridSelectTask to the grid's handler, and a successful one calls
 * onFetchSucceeded. A thrown exception dismisses the loading dialog, clears the loading flag and
 * posts a FetchErrorTask, so its dialog opens on the handler's thread.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridView;

public final class GridFetchTask implements Runnable
{
	final CListGridView gridView;
	
	public GridFetchTask(CListGridView grid)
	{
		this.gridView = grid;
	}
	
	@Override
	public final void run()
	{
		CListGridView.setLoading(gridView, true);
		try
		{
			CListGridView.setGridData(gridView,ApiClient.loadGridData(CListGridView.getActivity(gridView), CListGridView.getRequestParams(gridView), "", CListGridView.getPageIndex(gridView), 0, CListGridView.getRequestExtra(gridView)));
			// The first-load flag is cleared only when the request returns without throwing.
			CListGridView.setFirstLoad(gridView, false);
			if(!CListGridView.getGridData(gridView).status.success)
			{
				ApiResult2 res = CListGridView.getGridData(gridView).status;
				String message =  CListGridView.getGridData(gridView).status.message;
				CListGridView.getHandler(gridView).post(new GridSelectTask(this, res, message));
			}
			else
			{
				CListGridView.onFetchSucceeded(gridView);
			}
		}
		catch(Exception e)
		{
			CListGridView.getLoadingDialog(gridView).dismiss();
			CListGridView.setLoading(gridView,false);
			CListGridView.getHandler(gridView).post(new FetchErrorTask(this, e));
		}
	}
}
