/*
 * Loads a person's content info on a background thread from the view's request and routes the
 * outcome. A failure status goes to handleResult through the handler, success renders the profile
 * sections, and an exception shows an error dialog.
 */
package unnamed;

import cn.zhui.client3715326.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A run that finds the loading flag set returns without doing anything, so overlapping
		// starts trigger only one load.
		if (PersonDetailPageView.isLoading(this.view)) {
		} else {
			PersonDetailPageView.setLoading(this.view, true);
			ApiClient.log("AppDebug", "StartLoadingHtml");
			try {
				// The request supplies the zid, actionId and actionParam arguments and is also
				// passed whole, along with fixed values such as 1, 0 and 200.
				PersonDetailPageView.setDetail(
						this.view,
						ApiClient.loadContentInfo(
								PersonDetailPageView.getActivity(this.view),
								PersonDetailPageView.getRequest(this.view).zid,
								PersonDetailPageView.getRequest(this.view).actionId, "",
								PersonDetailPageView.getRequest(this.view).actionParam, 1,
								0, "", "", 200,
								PersonDetailPageView.getRequest(this.view), true));
				ApiClient.log("AppDebug", "EndLoadingHtml");
				// On failure the result is posted to handleResult, which clears the loading flag.
				if (!PersonDetailPageView.getDetail(this.view).status.success) {
					ApiResult2 result = PersonDetailPageView.getDetail(this.view).status;
					PersonDetailPageView.getHandler(this.view).post(
							new PersonDetailResultPoster(this, result));
				} else {
					// Unlike the module page task, success clears the loading flag and dismisses
					// the progress dialog right here, after the sections are rendered.
					PersonDetailPageView.renderDetail(this.view,
							PersonDetailPageView.getActivity(this.view),
							PersonDetailPageView.getDetail(this.view).profile.sections);
					PersonDetailPageView.setLoading(this.view, false);
					PersonDetailPageView.getProgressDialog(this.view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is cleared before the error dialog is posted, so its retry button can
				// start a fresh load.
				PersonDetailPageView.setLoading(this.view, false);
				PersonDetailPageView.getProgressDialog(this.view).dismiss();
				PersonDetailPageView.getHandler(this.view).post(
						new PersonDetailErrorDialog(this, e));
			}
		}
	}
}
