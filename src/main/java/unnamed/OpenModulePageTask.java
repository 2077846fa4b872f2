/*
 * Loads a module page through ApiClient on an AsyncTask worker, then opens it on the UI thread.
 * The constructor shows a loading dialog at once, and doInBackground stores the fetched page in
 * modulePage. onPostExecute either starts BaseActivity with the page and the action item's fields
 * as extras or, for a negative mode, adds a ModulePageView to the given container. Failures show
 * an error through ActionLauncher, and the dialog is then dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.ModulePageView;

/**
 * 加载模块页面
 */
public final class OpenModulePageTask extends AsyncTask {

    /**
     * 模块页面
     */
    private ModulePage modulePage;

    private Context context;

    private ActionItem actionItem;

    /**
     * 打开方式：0 - 使用本窗口；1 - 使用新窗口；小于0 - 嵌入容器
     */
    private int mode;

    /**
     * 内联项目信息
     */
    private HomeItem innerItem;

    /**
     * 加载框
     */
    private LoadingDialog progressDialog;

    /**
     * Intent
     */
    private Intent intent;

    /**
     * 容器
     */
    private LayoutRelative container;

    /**
     * 布局参数
     */
    private RelativeLayout.LayoutParams layoutParams;

    private String path;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadModulePage();
    }

    @Override
    protected final void onPostExecute(Object o) {
        ModulePage result = (ModulePage) o;
        // modulePage stays null when loading threw, which leads to the generic error string. A
        // non-null page with an unsuccessful status shows its own message instead.
        if (modulePage != null) { //加载成功
            if (modulePage.status.success) {
                if (mode >= 0) { //在另一窗口内打开
                    intent = new Intent(context, BaseActivity.class); //跳转至视图页面（子窗体页面）
                    intent.putExtra("ModulePage", modulePage);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepInHistory, the started activity gets NO_HISTORY and leaves the
                    // back stack once the user navigates away from it.
                    if (!actionItem.keepInHistory) { //不保留在历史栈中
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 starts the activity for a result with a fixed request code, which
                    // requires context to be an Activity. A mode above 1 builds the intent without
                    // starting it.
                    if (mode == 0) { //0 - 使用本窗口；
                        context.startActivity(intent);
                    } else if (mode == 1) { //1 - 使用新窗口
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedding requires context to be a BaseActivity and needs the container and
                    // layoutParams passed to the constructor.
                    ModulePageView view = new ModulePageView(context);
                    view.setLayoutParams(layoutParams);
                    view.init((BaseActivity) context, actionItem, modulePage);
                    container.addView(view);
                }
            } else { //失败
                ActionLauncher.showError((Activity) context, modulePage.status.message, modulePage.status);
            }
        } else { //加载失败
            ActionLauncher.showError((Activity) context, context.getString(2131165199), null);
        }
        progressDialog.dismiss(); //关闭加载框
        super.onPostExecute(result);
    }

    public OpenModulePageTask(Context context, ActionItem actionItem, String path, int mode, HomeItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.path = path;
        // The dialog is shown on the constructing thread, so the task has to be created on the UI
        // thread.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    private ModulePage loadModulePage() {
        try {
            // The request path is actionParam followed by path, e.g. "a=1" and "&b=2" give
            // "a=1&b=2". An exception is printed and leaves modulePage null.
            modulePage = ApiClient.loadModulePage(context, actionItem.moduleId, actionItem.actionParam + path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modulePage;
    }
}
