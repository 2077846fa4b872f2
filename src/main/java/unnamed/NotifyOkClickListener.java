/*
 * OK button of NotifyDialogTask: saves the notice's id and check date in the activity settings as
 * NotifyLastID and NotifyLastCheckDate, then opens a non-empty url with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3715326.main;

final class NotifyOkClickListener implements
		DialogInterface.OnClickListener {
	NotifyOkClickListener(NotifyDialogTask parentTask) {
		this.owner = parentTask;
	}

	private NotifyDialogTask owner;

	public final void onClick(DialogInterface dialog, int which) {
		main.getSettings(this.owner.activity).put("NotifyLastID", this.owner.lastId);
		main.getSettings(this.owner.activity).put("NotifyLastCheckDate", this.owner.lastCheckDate);
		if (!this.owner.url.equals("")) { 
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url));
			this.owner.activity.startActivity(intent);
		}
	}
}
