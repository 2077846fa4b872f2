/*
 * Merges a freshly loaded page into the poi and photo lists of a CListGridImgTxtView and binds
 * them to its grid. The lists are either cleared or stripped of their trailing loading items.
 * Next, the page info or an empty page is shown and the page's items are appended. The adapter is
 * created on page 1 and notified on later pages. Last, it clears the loading flag, reports the
 * page to the activity and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridImgTxtView;


public final class ListRefreshTask implements Runnable {

    public ListRefreshTask(CListGridImgTxtView view) {
        this.view = view;
    }

    private CListGridImgTxtView view;
	public final void run()
    {
        // When the view asks for a clear, both lists are emptied so the page replaces the old
        // content instead of extending it.
        if(CListGridImgTxtView.shouldClearLists(view))
        {
        	CListGridImgTxtView.getPoiItems(view).clear();
        	CListGridImgTxtView.getPhotoItems(view).clear();
        }
        else
        {
	        // drop the trailing loading placeholders before new items are appended
	        if (CListGridImgTxtView.getPoiItems(view).size() > 0)
	        {
	            if (CListGridImgTxtView.getPoiItems(view) .get( CListGridImgTxtView.getPoiItems(view).size() - 1) instanceof PoiLoadingItem)
	            {
	            	CListGridImgTxtView.getPoiItems(view).remove( CListGridImgTxtView.getPoiItems(view).size() - 1);
	                // Only display mode 1 notifies the grid here; the adapter is reassigned the
	                // same list and notified so the removed cell disappears.
	                if (CListGridImgTxtView.getDisplayMode(view) == 1)
	                {
	                    ImageTextGridAdapter image_txt_adapter = (ImageTextGridAdapter) CListGridImgTxtView.getGridView(view) .getAdapter();
	                    image_txt_adapter.items = CListGridImgTxtView.getPoiItems(view);
	                    image_txt_adapter.notifyDataSetChanged();
	                }
	            }
	        }
	
	        if (CListGridImgTxtView.getPhotoItems(view).size() > 0)
	        {
	            if (CListGridImgTxtView.getPhotoItems(view).get( CListGridImgTxtView.getPhotoItems(view).size() - 1) instanceof PhotoLoadingItem)
	            {
	            	CListGridImgTxtView.getPhotoItems(view).remove(CListGridImgTxtView.getPhotoItems(view).size() - 1);
	                if (CListGridImgTxtView.getDisplayMode(view) == 1)
	                {
	                    ImageGridAdapter2 image_adapter = (ImageGridAdapter2) CListGridImgTxtView.getGridView(view).getAdapter();
	                    image_adapter.items = CListGridImgTxtView.getPhotoItems(view);
	                    image_adapter.notifyDataSetChanged();
	                }
	            }
	        }
        }

        // The lists are not yet grown by this page's items, which are appended below, so those count too.
        if (CListGridImgTxtView.getPoiItems(view).size() > 0 || CListGridImgTxtView.getPhotoItems(view).size() >0
                || CListGridImgTxtView.getPageData(view).poiItems.size() > 0 || CListGridImgTxtView.getPageData(view).photoItems.size() > 0)
        {
        	// For example, empty lists and a page of 3 pois still apply the page info rather than
        	// the empty page.
        	CListGridImgTxtView.applyPageInfo(view, CListGridImgTxtView.getPageData(view).pageInfo);
        }
        else
        {
        	view.showEmptyPage(CListGridImgTxtView.getPageData(view).pageInfo);
        }
        // Poi items take precedence: a page that holds both kinds appends only its pois.
        if(CListGridImgTxtView.getPageData(view).poiItems.size()>0)
        {
            for (PoiItem poi : CListGridImgTxtView.getPageData(view).poiItems)
            {
            	CListGridImgTxtView.getPoiItems(view).add(poi);
            }
            // Page 1 gets a new adapter, which reads the view's list when constructed. Later pages
            // point the grid's existing adapter at the grown list and notify it; an exception
            // there is caught and the grid is left as it was.
            if (CListGridImgTxtView.getPage(view) > 1)
            {
            	try
            	{
            		ImageTextGridAdapter image_txt_adapter = (ImageTextGridAdapter) CListGridImgTxtView.getGridView(view).getAdapter();
            		image_txt_adapter.items = CListGridImgTxtView.getPoiItems(view);
            		image_txt_adapter.notifyDataSetChanged();
            	}
            	catch(Exception e)
            	{
            	}
            }
            else
            {
            	CListGridImgTxtView.getGridView(view).setAdapter(new ImageTextGridAdapter(view, CListGridImgTxtView.getBaseActivity(view)));
            }
        }
        else if(CListGridImgTxtView.getPageData(view).photoItems.size()>0)
        {
            for (PhotoItem photo : CListGridImgTxtView.getPageData(view).photoItems)
            {
            	CListGridImgTxtView.getPhotoItems(view).add(photo);
            }
            if (CListGridImgTxtView.getPage(view) > 1)
            {
            	try
            	{
            		ImageGridAdapter2 image_adapter = (ImageGridAdapter2) CListGridImgTxtView.getGridView(view).getAdapter();
            		image_adapter.items = CListGridImgTxtView.getPhotoItems(view);
            		image_adapter.notifyDataSetChanged();
            	}
            	catch(Exception e)
            	{
            	}
            }
            else
            {
            	CListGridImgTxtView.getGridView(view).setAdapter(new ImageGridAdapter2(view ,CListGridImgTxtView.getBaseActivity(view)));
            }
        }
        
        // These steps run for both kinds of page, after the lists are final, so the activity is
        // told of the page once the grid is bound.
        CListGridImgTxtView.setLoading(view, false);
        CListGridImgTxtView.getBaseActivity(view).onPageLoaded(CListGridImgTxtView.getPageData(view));
        CListGridImgTxtView.getProgressDialog(view).dismiss();
    }
}
