/*
 * Click handler for a text tab: makes the tab's ActionItem the gallery's action item, then reloads
 * the gallery, so later fetches, which read that action item, use this tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
    private GalleryTextAdapter adapter;
    private ActionItem item;

    GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CListGalleryView.setActionItem(adapter.gallery, item);
        CListGalleryView.reload(adapter.gallery);
    }
}
