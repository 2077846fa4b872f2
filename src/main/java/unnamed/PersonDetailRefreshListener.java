/*
 * Action callback that hands the view's current detail data to the activity's updateContentInfo
 * when refresh is called.
 */
package unnamed;

import cn.zhui.client3715326.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements ActionCallback {
	private PersonDetailPageView view;

	public PersonDetailRefreshListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void refresh() {
		PersonDetailPageView.getActivity(this.view).updateContentInfo(PersonDetailPageView.getDetail(this.view));
	}
}
