package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopFriendDynamicView;

/**
 * 获取朋友动态任务
 */
public final class WeShopFriendDynamicTask extends
		AsyncTask<Object, Void, FriendDynamicList> {

	/** 上下文 */
	private Context context;
	
	/** Action配置 */
	private ActionItem actionItem;
	
	/** 打开模式 */
	private int openMode;
	
	/** HomeItem实体 */
	private HomeItem innerItem;
	
	/** 父容器 */
	private LayoutRelative container;
	
	/** 子View布局参数 */
	private RelativeLayout.LayoutParams layoutParams;
	
	/** 加载对话框 */
	private LoadingDialog progressDialog;
	
	/** 数据实体 */
	private FriendDynamicList result;
	
	/** Intent */
	private Intent intent;

	/**
	 * @param context 上下文
	 * @param actionItem Action配置
	 * @param openMode 打开模式
	 * @param innerItem HomeItem实体
	 * @param container 父容器
	 * @param layoutParams 子View布局参数
	 */
	public WeShopFriendDynamicTask(Context context,
			ActionItem actionItem, int openMode, HomeItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown when the task is built, so the task must be created on the UI
		// thread. onPostExecute always dismisses it.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected FriendDynamicList doInBackground(Object... params) {
		return fetchFriendDynamics();
	}
	
	/**
	 * 获取数据
	 * @return 数据实体
	 */
	private FriendDynamicList fetchFriendDynamics() {
		try {
			// Fetches page 1 with 20 entries. On any exception the result stays null and
			// onPostExecute shows the generic error.
			this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(FriendDynamicList result) {
		if (this.result != null) {
			if (this.result.status.success) {
				// With openMode 0 the activity is started. With 1 it is started for a result with
				// code 60234. Other non-negative modes build the intent without starting it.
				// Negative modes add the view inline.
				if (this.openMode >=0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened activity is not kept on the back stack.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.openMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.openMode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(this.context);
					friendDynamicView.setLayoutParams(this.layoutParams);
					// Inline mode needs the context to be a BaseActivity. The error paths need it
					// to be an Activity.
					friendDynamicView.setData((BaseActivity) this.context, this.result);
					this.container.addView(friendDynamicView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context, this.context.getString(2131165199), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
}
