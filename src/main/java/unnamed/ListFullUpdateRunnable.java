/*
 * Merges the page stored on CListFullView into its list on the UI thread. It hides the waiting
 * view and clears both item lists on a refresh; otherwise it may rebind a single-page adapter
 * whose last item is a header. It then appends the result's POI items or, when there are none, its
 * photo items. Page 1 gets a new adapter and later pages update the existing one. Finally it
 * refreshes the view and clears the loading flag, which lets ListFullScrollListener start another
 * load.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListFullView;


/**
 * <p>Title: ListFullUpdateRunnable</p>
 * <p>Description: 更新列表项。</p>
 */
public final class ListFullUpdateRunnable implements Runnable {

    private CListFullView listFullView;

    public ListFullUpdateRunnable(CListFullView view) {
        listFullView = view;
    }

    @Override
    public final void run() {
        //更新适配器
        CListFullView.getWaitingView(listFullView).setVisibility(View.GONE);
        // With refreshing set, the old items are dropped so this page replaces them rather than
        // being appended.
        if (CListFullView.isRefreshing(listFullView)) {
            CListFullView.getPoiItems(listFullView).clear();
            CListFullView.getPhotoItems(listFullView).clear();
        } else {
            if (CListFullView.getPoiItems(listFullView).size() > 0) {
                final Object lastItem;
                lastItem = CListFullView.getPoiItems(listFullView).get(CListFullView.getPoiItems(listFullView).size() - 1); //提示项
                // Rebinding happens only when there is exactly one page and the last kept item is
                // a header. The cast assumes the list currently shows a PoiAdapter.
                if (lastItem instanceof PoiHeaderItem && CListFullView.getPageCount(listFullView) == 1) {
                    PoiAdapter adapter = (PoiAdapter) CListFullView.getListView(listFullView).getAdapter();
                    adapter.items = CListFullView.getPoiItems(listFullView);
                    adapter.notifyDataSetChanged();
                }
            }
            if (CListFullView.getPhotoItems(listFullView).size() > 0) {
                final Object lastItem;
                lastItem = CListFullView.getPhotoItems(listFullView).get(CListFullView.getPhotoItems(listFullView).size() - 1); //提示项
                if (lastItem instanceof PhotoHeaderItem && CListFullView.getPageCount(listFullView) == 1) {
                    PhotoAdapter adapter = (PhotoAdapter) CListFullView.getListView(listFullView).getAdapter();
                    adapter.items = CListFullView.getPhotoItems(listFullView);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // POI items take precedence: when a result carries both kinds, its photo items are not
        // added.
        if (CListFullView.getResult(listFullView).poiItems.size() > 0) {
            for (PoiItem poiItem : CListFullView.getResult(listFullView).poiItems) {
                CListFullView.getPoiItems(listFullView).add(poiItem);
            }
            if (CListFullView.getPageIndex(listFullView) > 1) {
                // Example: on page 3 the existing adapter is given the grown list and notified. An
                // exception from the cast or the update is swallowed, and the list stays as it was
                // on screen.
                try {
                    PoiAdapter adapter = (PoiAdapter) CListFullView.getListView(listFullView).getAdapter();
                    adapter.items = CListFullView.getPoiItems(listFullView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else { //第一页时新建适配器
                CListFullView.getListView(listFullView).setAdapter(new PoiAdapter(listFullView, CListFullView.getActivity(listFullView),
                        CListFullView.getListConfig(listFullView), CListFullView.getPoiItems(listFullView)));
            }
        } else if (CListFullView.getResult(listFullView).photoItems.size() > 0) {
            for (PhotoItem photoItem : CListFullView.getResult(listFullView).photoItems) {
                CListFullView.getPhotoItems(listFullView).add(photoItem);
            }
            if (CListFullView.getPageIndex(listFullView) > 1) {
                try {
                    PhotoAdapter adapter = (PhotoAdapter) CListFullView.getListView(listFullView).getAdapter();
                    adapter.items = CListFullView.getPhotoItems(listFullView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else { //第一页时新建适配器
                CListFullView.getListView(listFullView).setAdapter(new PhotoAdapter(listFullView, CListFullView.getActivity(listFullView),
                        CListFullView.getListConfig(listFullView), CListFullView.getPhotoItems(listFullView)));
            }
        }
        CListFullView.refreshView(listFullView);
        CListFullView.setLoading(listFullView, false); //载入完成，允许加载更多项目
    }

}
