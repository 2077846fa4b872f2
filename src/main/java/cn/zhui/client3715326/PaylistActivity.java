/*
 * Payment choice page. The chosen row's position plus one is the pay type passed to
 * PayRequestTask, which fetches pay info for the item under a progress dialog. PayResultHandler
 * handles the results and reaches payInfo, the handler and the progress dialog through the static
 * accessors. The UnionPay plugin's answer comes back through onActivityResult. A success shows a
 * dialog that cannot be cancelled and closes through PayDialogDismissListener; any other answer
 * shows a failure alert.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayDialogDismissListener;
import unnamed.PayInfo;
import unnamed.PayRequestTask;
import unnamed.PayResultHandler;
import unnamed.UnionPayLauncher;

/**
 * The ways to pay for an item (action 120): the chosen one (pay type 1 Alipay, 2 UnionPay) asks
 * the server for its pay info and starts its payment; Alipay's result comes to PayResultHandler,
 * the UnionPay plugin's comes back here. A paid item ends the page with the item's uiControl.
 */
public class PaylistActivity extends Activity {
    /**
     * Read from the BaseActivity.EXTRA_ITEM extra; its title fills the page heading and it is sent
     * with the pay request.
     */
    public ActionItem actionItem;
    /**
     * Built with this activity so it can act on the page when results are handled.
     */
    private final Handler handler = new PayResultHandler(this);
    private PayInfo payInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paylist);
        actionItem = (ActionItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        ((TextView) findViewById(R.id.pay_title)).setText(actionItem.title);
        ListView list = (ListView) findViewById(R.id.pay_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.pay_types)));
        // Row position 0 gives pay type 1 and row 1 gives pay type 2, so the pay_types array must
        // list the types in that order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is kept in the field so that dismissProgressDialog, or a dialog stored by
            // setProgressDialog, can close it later.
            progressDialog = ApiClient.showProgressDialog(this, null, getString(R.string.please_wait), true);
            new PayRequestTask(this, actionItem, this, position + 1).execute();
        });
    }

    public void dismissProgressDialog() {
        // The null check covers calls made before any row has been picked.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** The UnionPay plugin's result: "success", "fail" or "cancel". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results with no intent, are ignored.
        if (requestCode != UnionPayLauncher.REQUEST_PAY || data == null) {
            return;
        }
        // The constant comes first, so a missing "pay_result" extra goes to the failure alert
        // instead of throwing.
        if ("success".equals(data.getStringExtra("pay_result"))) {
            new AlertDialog.Builder(this).setMessage(R.string.pay_done).setCancelable(false)
                    .setPositiveButton(R.string.ok, new PayDialogDismissListener(this)).show();
        } else {
            ApiClient.showAlert(this, getString(R.string.dialog_operation_fail_info2), getString(R.string.pay_not_done),
                    R.drawable.notification_icon);
        }
    }

    public static PayInfo getPayInfo(PaylistActivity activity) {
        return activity.payInfo;
    }

    public static void setPayInfo(PaylistActivity activity, PayInfo info) {
        activity.payInfo = info;
    }

    public static Handler getHandler(PaylistActivity activity) {
        return activity.handler;
    }

    public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }
}
