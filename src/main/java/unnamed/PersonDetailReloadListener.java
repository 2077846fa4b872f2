/*
 * Item callback that restarts loading through PersonDetailPageView.startLoading, passing the view
 * and its activity.
 */
package unnamed;

import cn.zhui.client3715326.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements ItemCallback {
	private PersonDetailPageView view;

	public PersonDetailReloadListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void dispatch() {
		PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
