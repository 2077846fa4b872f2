/*
 * Loads home page data in the background, then either opens it in a new BaseActivity or embeds it
 * as a WeShopPersonalCenterView. The constructor shows a loading dialog at once, before execute is
 * called. loadHomePage stores the fetched data in the result field, which onPostExecute reads, and
 * onPostExecute dismisses the dialog on every path. The context is cast to Activity, and to
 * BaseActivity when mode is negative, so it must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem request;
	/**
	 * Mode 0 starts the activity, and mode 1 starts it for a result with request code 60234.
	 */
	private int mode;
	private HomeItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private Intent intent;
	private LoadingDialog progressDialog;
	private HomePageData result;

	protected final Object doInBackground(Object[] params) {
		return this.loadHomePage();
	}

	protected final void onPostExecute(Object o) {
		HomePageData data = (HomePageData)o;
		// A null result means the fetch threw, and a generic error string is shown instead.
		if (this.result != null) {
			if (this.result.result.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HomePage", this.result);
					this.intent.putExtra("ActionItem", this.request);
					this.intent.putExtra("ZID", this.request.zid);
					this.intent.putExtra("ActionID", this.request.actionId);
					this.intent.putExtra("SourceID", this.request.sourceId);
					this.intent.putExtra("ActionParam", this.request.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without clearTop the new activity is flagged NO_HISTORY, so it is not kept
					// on the back stack once the user leaves it.
					if (!this.request.clearTop) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// A negative mode embeds the personal center into the given container instead of opening an activity
					WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this.context);
					centerView.setLayoutParams(this.params);
					centerView.bind((BaseActivity)this.context, this.request, this.result);
					this.container.addView(centerView);
				}
			} else {
				ActionLauncher.showError((Activity)this.context, this.result.result.message, this.result.result);
			}
		} else {
			ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(data);
	}

	public HomePageLoadTask(Context context, ActionItem request, int mode, HomeItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private HomePageData loadHomePage() {
		try {
			this.result = ApiClient.fetchHomePage(this.context, this.request.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}

		return this.result;
	}
}
