/*
 * AsyncTask that loads a shop list for an action and then either opens a screen with it or embeds
 * it in a container. The constructor shows a loading dialog. loadShops runs off the UI thread, and
 * onPostExecute chooses the outcome from targetMode and the result status before dismissing the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
   private Context context;
   private ActionItem action;
   /**
    * A negative value embeds a WeShopAroundView in the container, 0 starts the activity, and 1
    * starts it for a result; other non-negative values build the intent but start nothing.
    */
   private int targetMode;
   /**
    * The constructor replaces this list; only the first entry's id is sent with the request.
    */
   private ArrayList<CityItem> districts = new ArrayList();
   private int categoryId;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams params;
   private LoadingDialog progressDialog;
   private Intent intent;
   private ShopList shopList;

   private ShopList loadShops() {
      try {
         if (AppUtils.isNetworkAvailable(this.context)) {
            // With no district the request sends id 0; otherwise only the first district's id is
            // used, with the category and a fixed 10.
            if (this.districts.size() > 0) {
               Context context = this.context;
               String actionParam = this.action.actionParam;
               this.shopList = ApiClient.getShopList(context, this.districts.get(0).id, "", this.categoryId, 10);
            } else {
               Context context = this.context;
               String actionParam = this.action.actionParam;
               this.shopList = ApiClient.getShopList(context, 0, "", this.categoryId, 10);
            }
         }
         // With no network, no request is made and shopList stays null, so onPostExecute shows
         // the network message, on the UI thread.
      } catch (Exception e) {
         // The dialog is dismissed here, on the worker thread, and shopList is returned holding
         // whatever it had, which is null if no request completed.
         e.printStackTrace();
         this.progressDialog.dismiss();
      }

      return this.shopList;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.loadShops();
   }

   @Override
   protected final void onPostExecute(Object result) {
      ShopList list = (ShopList)result;
      if (list != null) {
         if (list.status.success) {
            if (this.targetMode >= 0) {
               this.intent = new Intent(this.context, BaseActivity.class);
               this.intent.putExtra("ShopList", list);
               this.intent.putExtra("DistrictList", this.districts);
               this.intent.putExtra("ActionItem", this.action);
               this.intent.putExtra("ZID", this.action.zid);
               this.intent.putExtra("ActionID", this.action.actionId);
               this.intent.putExtra("SourceID", this.action.sourceId);
               this.intent.putExtra("ActionParam", this.action.actionParam);
               if (this.targetMode == 0) {
                  this.context.startActivity(this.intent);
               } else if (this.targetMode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, 60234);
               }
            } else {
               WeShopAroundView aroundView = new WeShopAroundView(this.context);
               aroundView.setLayoutParams(this.params);
               aroundView.setData((BaseActivity)this.context, this.districts, this.action, list);
               this.container.addView(aroundView);
            }
         } else {
            // A failed status shows its own message through ActionLauncher, together with the
            // status object.
            ActionLauncher.showError((Activity)this.context, list.status.message, list.status);
         }
      } else {
         // A null list means no shop list was obtained; the network is checked again here to
         // choose between two message resources.
         ActionLauncher.showError((Activity)this.context, this.context.getString(AppUtils.isNetworkAvailable(this.context) ? 2131165199 : 2131165639), null);
      }

      // Dismissed on every branch, after the outcome has been shown.
      this.progressDialog.dismiss();
      super.onPostExecute(list);
   }

   public ShopListLoadTask(Context context, ActionItem action, int targetMode, ArrayList<CityItem> districts, int categoryId, HomeItem homeItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
      this.action = action;
      this.context = context;
      this.targetMode = targetMode;
      this.container = container;
      this.params = params;
      this.districts = districts;
      this.categoryId = categoryId;
      // The dialog is shown at construction, before execute, so it is already visible while the
      // task waits to run.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }
}
