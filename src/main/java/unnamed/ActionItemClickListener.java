package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.ContentShowView;

public final class ActionItemClickListener implements
		DialogInterface.OnClickListener {
	private ContentShowView view;

	private ApiResult2 actionGroup;
	private Context context;
	private CharSequence[] items;

	public ActionItemClickListener(ContentShowView _view,
			ApiResult2 _acrGroup, Context _context,
			CharSequence[] _items) {
		view = _view;
		actionGroup = _acrGroup;
		context = _context;
		items = _items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {

		// An index below the action count launches that action. The index equal to the count is
		// the reload entry, which loads content on a new thread unless noReload is set. Any other
		// index does nothing.
		if (item < (actionGroup.actions
				.size())) {
			ActionLauncher
					.launch(context,
							(ActionItem) actionGroup.actions
									.get(item), null);
		} else if (item == actionGroup.actions
				.size()) {
			if (!actionGroup.noReload) {
				new Thread(view.loadContent)
						.start();
			} else {
				
				CharSequence[] items = this.items;
			}
		} else {			

			CharSequence[] items = this.items;
		}
	}
}
