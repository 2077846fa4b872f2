/*
 * Fetches one page for a CListGridImgTxtView and is started on its own thread. It marks the view
 * as loading, asks ApiClient.loadPage for the view's request at its current page and stores the
 * returned page data on the view. An unsuccessful result is passed to LoadResultPoster and an
 * exception to LoadErrorDialogTask; both are posted through the view's UI handler. A success goes
 * to the view's onPageLoaded.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridImgTxtView;

public final class LoadDataTask implements Runnable {
    public LoadDataTask(CListGridImgTxtView view) {
        this.view = view;
    }

    /**
     * Package-visible so that the posted dialog tasks can reach the view.
     */
    final CListGridImgTxtView view;

    public final void run()
    {
    	CListGridImgTxtView.setLoading(view, true);
    	
        try
        {
        	CListGridImgTxtView.setPageData(view, ApiClient.loadPage(CListGridImgTxtView.getBaseActivity(view), CListGridImgTxtView.getRequest(view), "", CListGridImgTxtView.getPage(view),0, CListGridImgTxtView.getLoadOptions(view)));
        	CListGridImgTxtView.setInitialLoad(view, false);
            if (!CListGridImgTxtView.getPageData(view).result.success)
            {
                final ApiResult2 result = CListGridImgTxtView.getPageData(view).result;
                String message = CListGridImgTxtView.getPageData(view).result.message;
                CListGridImgTxtView.getUiHandler(view).post(new LoadResultPoster(this, result, message));
            }
            else
            {
            	CListGridImgTxtView.onPageLoaded(view);
            }
        }
        catch (Exception ex)
        {
        	// The progress dialog and loading flag are reset before the error dialog is posted, so
        	// the view is not left marked as loading.
        	CListGridImgTxtView.getProgressDialog(view).dismiss();
        	CListGridImgTxtView.setLoading(view, false);
            CListGridImgTxtView.getUiHandler(view).post(new LoadErrorDialogTask(this, ex));
        }
        
    }
}
