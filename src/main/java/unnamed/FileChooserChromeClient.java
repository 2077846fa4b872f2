/*
 * Chrome client for the HTML-mode web view that serves page file uploads through a system chooser
 * and shows JavaScript alerts as dialogs. Each openFileChooser variant first stores the page's
 * ValueCallback on the activity with setFileCallback, then starts an ACTION_GET_CONTENT chooser
 * with request code 1, so the callback is waiting on the activity before any result arrives. The
 * two- and three-argument variants ask for images and overwrite any stored callback. The
 * one-argument variant accepts any type, but does nothing while getFileCallback is still non-null.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3715326.HtmlModeActivity;
import cn.zhui.client3715326.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient {
	private HtmlModeInitTask owner;

	FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient client) {
		super(client);
		this.owner = owner;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		HtmlModeActivity.setFileCallback(owner.parent.activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		owner.parent.activity.startActivityForResult(Intent.createChooser(intent, owner.parent.activity.getString(2131165411)),
				1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		HtmlModeActivity.setFileCallback(owner.parent.activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		owner.parent.activity.startActivityForResult(Intent.createChooser(intent, owner.parent.activity.getString(2131165411)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// With a callback still stored, this request is dropped and its uploadMsg is never kept.
		if (HtmlModeActivity.getFileCallback(owner.parent.activity) == null) {
			HtmlModeActivity.setFileCallback(owner.parent.activity, uploadMsg);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			owner.parent.activity.startActivityForResult(Intent.createChooser(intent, owner.parent.activity.getString(2131165274)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.parent.activity).setTitle(2131165224)
				.setMessage(message).setNegativeButton(2131165225, new JsAlertCancelListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once rather than from the dialog button, so the page's
		// alert call returns while the dialog is still open. Returning true keeps the web view
		// from showing its own alert.
		result.cancel();

		return true;
	}
}
