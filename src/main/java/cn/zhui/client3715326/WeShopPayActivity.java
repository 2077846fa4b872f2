/*
 * Loads the pay details of one order on a background thread and fills the page from them on the
 * handler's thread, enabling confirm only when the server reports success. Confirm shows a
 * progress dialog and starts the AlipayClient payment, whose result arrives at the same handler;
 * check asks first and then runs PayCheckClickListener. The listeners reach the order id, return
 * code, pay info and handler through the static getters.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.AlipayClient;
import unnamed.ApiClient;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayInfo;
import unnamed.PayResultHandler2;

/**
 * The pay page of an order (action 242, its params name the order by OrderID; extra ReturnCode
 * is the result a paid order ends it with): it shows what is paid, pays through Alipay (the
 * result comes to PayResultHandler2), asks the server whether the order is paid, or gives the
 * payment up after asking. Paid or given up, the pay result page (action type 200003) follows.
 */
public class WeShopPayActivity extends Activity {
    /**
     * Created along with the activity on the main thread, so the runnable posted from the loading
     * thread runs there and may touch views.
     */
    private final Handler handler = new PayResultHandler2(this);
    private long tid;
    private String tids = "";
    private int returnCode;
    private PayInfo payInfo;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weshop_pay);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        // The action params are put behind a question mark so Uri can read them as a query: params
        // OrderID=15&Page=2 give tid 15. A missing or non-numeric OrderID makes parseLong throw,
        // and the page fails to start.
        tid = Long.parseLong(Uri.parse("?" + item.actionParam).getQueryParameter("OrderID"));
        returnCode = getIntent().getIntExtra("ReturnCode", 0);
        findViewById(R.id.pay_confirm).setOnClickListener(v -> {
            progress = ApiClient.showProgressDialog(this, null, getString(R.string.MyOrderDetailPaySubmit), false);
            // orderInfo comes from the loaded pay info, so this depends on the load having
            // finished; a load whose status is not a success disables this button.
            new AlipayClient().pay(payInfo.orderInfo, handler, 1, this);
        });
        findViewById(R.id.pay_check).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.pay_check_ask).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.pay_check, new PayCheckClickListener(this, 1)).show());
        findViewById(R.id.pay_abort).setOnClickListener(new PayConfirmClickListener(this));
        new Thread(() -> {
            // SourceID carries the order id, and UIControl carries the return code the page was
            // started with.
            PayInfo info = new PayInfo(ApiClient.tryQuery(this, "/pay/PayGet", "ActionID=242&SourceID=" + tid
                    + "&ZID=0&PayType=1&UIControl=" + returnCode));
            handler.post(() -> {
                payInfo = info;
                ((TextView) findViewById(R.id.pay_subject)).setText(info.statusInfo.success ? info.subject
                        : info.statusInfo.message);
                findViewById(R.id.pay_confirm).setEnabled(info.statusInfo.success);
            });
        }).start();
    }

    /**
     * Does nothing when confirm was never pressed, because progress is set only there.
     */
    public void closeProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public static long getTid(WeShopPayActivity activity) {
        return activity.tid;
    }

    public static String getTids(WeShopPayActivity activity) {
        return activity.tids;
    }

    /**
     * Gives 0 while the pay info has not loaded yet.
     */
    public static long getToUid(WeShopPayActivity activity) {
        return activity.payInfo == null ? 0 : activity.payInfo.toUid;
    }

    public static int getReturnCode(WeShopPayActivity activity) {
        return activity.returnCode;
    }

    public static PayInfo getPayInfo(WeShopPayActivity activity) {
        return activity.payInfo;
    }

    public static Handler getHandler(WeShopPayActivity activity) {
        return activity.handler;
    }
}
