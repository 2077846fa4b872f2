/*
 * Click handler for a photo cell. It resets the owning view to page 1, puts the photo's action
 * parameter on the view's request and sets the view's clear-on-load flag. It then shows the
 * progress dialog and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGridImgTxtView;

final class ImageItemClickListener implements View.OnClickListener {
    ImageItemClickListener(ImageGridAdapter2 adapter, PhotoItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	private ImageGridAdapter2 adapter;
	private PhotoItem item;

	public void onClick(View view)
     {
		CListGridImgTxtView.setPage(adapter.view, 1);
		CListGridImgTxtView.getRequest(adapter.view).actionParam = item.actionParam;
		CListGridImgTxtView.setClearOnLoad(adapter.view, true);
		CListGridImgTxtView.getProgressDialog(adapter.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(adapter.view)).start();
     }
}
