/*
 * Checks for an app update on a background thread and reports back through the option list
 * activity's handler. A successful response becomes a message of labelled lines with the version
 * and description, posted with the download URL via UpdateCheckTaskAction. An unsuccessful status
 * posts UpdateCheckTaskAction2 with the result, and any exception posts UpdateCheckTaskAction3
 * with it.
 */
package unnamed;

import cn.zhui.client3715326.OptionListActivity;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckOwner owner;
	UpdateCheckTask(UpdateCheckOwner updateCheckOwner) {
		owner = updateCheckOwner;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity optionListActivity = owner.parent.activity;

			String urlString = AppConfig.getBaseUrl(optionListActivity, "");
			urlString += "/utility/Update." + AppConfig.extension;
			urlString += "?" + AppConfig.getCommonParams(optionListActivity);

			UpdateInfo updateInfo = new UpdateInfo(HttpClient.request(optionListActivity, urlString, 0, true, true));
			if (updateInfo.statusInfo.success) {
				// Each line pairs a string resource with a full-width colon, U+FF1A, before its
				// value.
				String message = owner.parent.activity.getString(2131165288) + "\uff1a"
						+ owner.parent.activity.getString(2131165706) + "\n"
						+ owner.parent.activity.getString(2131165295) + "\uff1a" + updateInfo.version + "\n"
						+ owner.parent.activity.getString(2131165296) + "\uff1a" + updateInfo.description;
				String url = updateInfo.url;
				UpdateCheckTaskAction action = new UpdateCheckTaskAction(this, message, url);
				owner.parent.activity.handler.post(action);
			} else {
				UpdateCheckTaskAction2 action = new UpdateCheckTaskAction2(this, updateInfo);
				owner.parent.activity.handler.post(action);
			}
		} catch (Exception e) {
			UpdateCheckTaskAction3 action = new UpdateCheckTaskAction3(this, e);
			owner.parent.activity.handler.post(action);
		}
	}
}
