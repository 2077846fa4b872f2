/*
 * Fetches user info on a worker thread while a LoadingDialog shows, from construction until the
 * result is handled. On success, mode 0 starts BaseActivity with the item and user info as extras,
 * mode 1 starts it for a result, and a negative mode adds a WeShopUserInfoView to the given
 * layout. A failure status or a null response shows an error through ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopUserInfoView;

/** 异步加载用户信息 */
public final class ShowInfoTask extends AsyncTask
{
	private Intent intent;
	private UserInfoResponse userInfo;
	private Context context;
	private ActionItem item;
	/**
	 * Any negative value selects the embedded view branch in onPostExecute, and the constructor
	 * always sets this field.
	 */
	private int mode = -1;
	private HomeItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	private LoadingDialog dialog;
	
	@Override
	protected final Object doInBackground( Object[] params )
	{
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		UserInfoResponse userInfo = (UserInfoResponse) result;
		if(userInfo != null)
		{
			if(userInfo.status.success)
			{
				// Modes above 1 start nothing, but they still dismiss the dialog.
				if(mode >=0)
				{
					if(mode==0)
					{
						intent = new Intent(context, BaseActivity.class);
						intent.putExtra("UserInfo", this.userInfo);
						intent.putExtra("PlusParams",plusParams);
						intent.putExtra("ActionItem", this.item);
						intent.putExtra("ZID", this.item.zid);
						intent.putExtra("ActionID", this.item.actionId);
						intent.putExtra("SourceID", this.item.sourceId);
						intent.putExtra("ActionParam", this.item.actionParam);
						intent.putExtra("InnerItem", this.innerItem);
						// An item not kept in history launches with NO_HISTORY, so the new
						// activity is removed once the user leaves it.
						if(!this.item.keepInHistory)
						{
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						}
						context.startActivity(intent);
					}
					else if(mode==1)
					{
						intent = new Intent(context, BaseActivity.class);
						intent.putExtra("UserInfo", this.userInfo);
						intent.putExtra("PlusParams",plusParams);
						intent.putExtra("ActionItem", this.item);
						intent.putExtra("ZID", this.item.zid);
						intent.putExtra("ActionID", this.item.actionId);
						intent.putExtra("SourceID", this.item.sourceId);
						intent.putExtra("ActionParam", this.item.actionParam);
						intent.putExtra("InnerItem", this.innerItem);
						if(!this.item.keepInHistory)
						{
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						}
						((Activity)context).startActivityForResult(intent,60234);
					}
				}
				else
				{
					// This branch casts the context to BaseActivity, while mode 1 and the error
					// paths cast it to Activity.
					WeShopUserInfoView view=new WeShopUserInfoView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity)context, this.userInfo, plusParams);
					layout.addView(view);
				}
			}
			else
			{
				ActionLauncher.showError((Activity) context, userInfo.status.message, userInfo.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity) context, context.getString(R.string.home_title_usetname_error), null);
		}
		// The dialog is dismissed on every path, after any launch or error dialog.
		dialog.dismiss();
		super.onPostExecute(userInfo);
	}
	
	public ShowInfoTask(Context context, ActionItem item, String plusParams, int mode, HomeItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem=innerItem;
		this.layout=layout;
		this.layoutParams=params;
		this.plusParams = plusParams;
		// The dialog is created and shown on the constructing thread, before execute is called.
		this.dialog = LoadingDialog.create(context);
		dialog.show();		
	}

	/**
	 * An exception is printed and leaves the field as it was, so a failed request on a fresh task
	 * returns null and onPostExecute shows the user name error.
	 */
	private UserInfoResponse loadUserInfo()
	{
		try
		{
			userInfo = ApiClient.getUserInfo(context, plusParams);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return userInfo;
	}
}
