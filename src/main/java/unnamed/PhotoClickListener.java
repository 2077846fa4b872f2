package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGridView;

final class PhotoClickListener implements View.OnClickListener
{
	private GridPhotoAdapter owner;
	private PhotoItem photo;


	PhotoClickListener(GridPhotoAdapter owner, PhotoItem photo)
	{
		this.owner = owner;
		this.photo = photo;
	}

	@Override
	public final void onClick(View v)
	{
		// Starts over at page 1, filtered by the tapped photo's actionParam. The reset flag clears old items
		// once the results arrive.
		CListGridView.setPageIndex(owner.gridView, 1);
		CListGridView.getRequestParams(owner.gridView).actionParam = photo.actionParam;
		CListGridView.setResetPending(owner.gridView,true);
		CListGridView.getLoadingDialog(owner.gridView).show();
		new Thread(CListGridView.getFetchTask(owner.gridView)).start();
	}
}
