package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.MyWebChromeClient;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.InnerWebView;

/**
 * Chrome client that sends file-upload requests from the page to a system chooser, and shows JS
 * alerts and geolocation prompts as native dialogs.
 */
public final class FileChooserChromeClient2 extends MyWebChromeClient {
	private InnerWebView webView;
	public FileChooserChromeClient2(
			InnerWebView _webView, WebChromeClient client) {
		super(client);
		webView = _webView;
	}

	/**
	 * Callback for reading the result from the file browser.
	 * 
	 * @param uploadMsg
	 *            The ValueCallback instance used as a callback to the file
	 *            upload form.
	 * @param acceptType
	 *            A String instance specifying the allowable MIME types.
	 */
	@Override
	@TargetApi(7)
	public final void openFileChooser(
			ValueCallback uploadMsg, String acceptType, String capture) {
		// The callback is stored on the web view so that the activity result for request code 1
		// can hand the picked file back to the page.
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		// Whatever acceptType asks for, this overload offers images only.
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i, webView.context
				.getString(R.string.file_browser)), 1);
	}

	/**
	 * Callback for reading the result from the file browser.
	 * 
	 * @param uploadMsg
	 *            The ValueCallback instance used as a callback to the file
	 *            upload form.
	 * @param acceptType
	 *            A String instance specifying the allowable MIME types.
	 */
	@Override
	@TargetApi(7)
	public final void openFileChooser(
			ValueCallback uploadMsg, String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i, webView.context
				.getString(R.string.file_browser)), 1);

	}

	/**
	 * Callback for reading the result from the file browser.
	 * 
	 * @param uploadMsg
	 *            The ValueCallback instance used as a callback to the file
	 *            upload form.
	 */
	@Override
	public final void openFileChooser(
			ValueCallback uploadMsg) {
		// A new request is ignored while an earlier callback is still stored.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			// Unlike the other two overloads, any content type is offered here.
			i.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(i,
					webView.context.getString(R.string.file_chooser)), 1);
		}
	}
	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, final JsResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyApplication.currentActivity).setTitle(R.string.mine_button)
				.setMessage(message);
		// The dialog only shows the message, and its button just dismisses it.
		builder.setNegativeButton(R.string.confirm, new JsAlertCancelListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The alert is cancelled at once, so page script goes on without waiting for the dialog.
		// Returning true keeps WebView from showing its own alert.
		result.cancel();
		return true;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(
			final String origin, final GeolocationPermissions.Callback callback) {
		// Confirm, cancel and back each invoke the callback exactly once. The last argument is
		// false, so the answer is not kept for later prompts.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(R.string.mine_button)
				.setMessage(origin)
				.setPositiveButton(R.string.confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, true, false);
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, false, false);
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.setCancelable(true)
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
}
