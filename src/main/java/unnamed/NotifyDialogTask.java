/*
 * Shows a notification dialog with a message and two buttons whose labels switch to another pair
 * when url is empty. The OK listener saves lastId and lastCheckDate and opens url when set; the
 * cancel listener gets the same task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.main;

public final class NotifyDialogTask implements Runnable
{
	public NotifyDialogTask(main activity, String url, String message, String lastId, String lastCheckDate)
	{
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.lastId = lastId;
		this.lastCheckDate = lastCheckDate;
	}
	
	final main activity;
	final String lastId;
	final String lastCheckDate;
	final String url;
	private String message;
	
	public final void run()
	{
	    String okbutton;
	    String cancelbutton;
	    okbutton = activity.getString(2131165269);
	    cancelbutton = activity.getString(2131165270);
	    // A null url throws here, because equals is called on it.
	    if(this.url.equals("")) {
	    	okbutton = activity.getString(2131165271);
	    	cancelbutton = activity.getString(2131165272);
	    }
	    new AlertDialog.Builder(this.activity).setIcon(
	      2130837672).setTitle(2131165248).setMessage(this.message).setPositiveButton(okbutton, new NotifyOkClickListener(this)).setNegativeButton(cancelbutton, new NotifyCancelClickListener(this)).show();
	}
}
