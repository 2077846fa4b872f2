/*
 * Opens the share screen for an action item, passing the item and the page title as intent extras.
 * The title is read at click time, so it reflects the page state at that moment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.ShareActivity;
import cn.zhui.client3715326.view.ContentShowView;

public final class ShareButtonListener implements View.OnClickListener {
		
		private ContentShowView view;
		private ActionItem item; 
		private PageState title;
			
		public ShareButtonListener(ContentShowView _view,
				ActionItem _shareItem,PageState _title) {
			view = _view;
			item = _shareItem;
			title = _title;
		}

		
		@Override
		public final void onClick(View v) {

			Intent it = new Intent(view.context, ShareActivity.class);
			it.putExtra("ActionItem", item);
			it.putExtra("Title", title.title);
			view.context.startActivity(it);

		}
}
