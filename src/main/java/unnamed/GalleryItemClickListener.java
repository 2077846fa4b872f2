/*
 * Opens the action of a tapped CListGalleryView banner. The clicked position indexes the view's
 * banner list. The banner's first highlighted action is chosen, or else its first action, and
 * ActionLauncher runs it with the view's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.view.CListGalleryView;

public final class GalleryItemClickListener implements
		AdapterView.OnItemClickListener {
	
	public GalleryItemClickListener(CListGalleryView view) {
		this.view = view;
	}
	
	private CListGalleryView view;

	public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
		// A click on an empty banner list, or past its end, does nothing.
		if (CListGalleryView.getBanners(view).size() > 0 && CListGalleryView.getBanners(view).size() > pos)
		 {
			 final PoiItem poi = (PoiItem) CListGalleryView.getBanners(view).get(pos);
			 if (poi.actions != null && poi.actions.size() > 0)
         {
             ActionItem action = poi.actions.get(0);

             // For example, actions [a, b highlighted, c] launch b; when none is highlighted, a
             // stays chosen.
             for (int i = 0; i < poi.actions.size(); i++)
             {
                 if (poi.actions.get(i).highlighted == true)
                 {
                     action = poi.actions.get(i);
                     break;
                 }
             }
             
             if (action != null)
             {
                 ActionLauncher.launch(CListGalleryView.getActivity(view), action, null);
             }
         }
		 }
	}

}
