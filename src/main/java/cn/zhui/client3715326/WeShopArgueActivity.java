/*
 * Holds the complaint page's state while its listeners do the work. ArgueSubmitClickListener and
 * CloseClickListener receive the activity, and the order, message field and progress dialog are
 * reachable through the static getters below. The order comes from the BaseActivity.EXTRA_ITEM
 * extra and must be there, since its title is read at once.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ArgueSubmitClickListener;
import unnamed.CloseClickListener;

/**
 * The complaint about an order: the user writes a message and sends it with the order's item
 * (its params name the order); a sent complaint ends the page with result 60235.
 */
public class WeShopArgueActivity extends Activity {
    private ActionItem order;
    private EditText messageInput;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weshop_argue);
        order = (ActionItem) getIntent().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        ((TextView) findViewById(R.id.argue_title)).setText(order.title);
        messageInput = (EditText) findViewById(R.id.argue_message);
        // The dialog is built once with its please-wait text and is not shown here;
        // getProgressDialog hands out this same instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
        findViewById(R.id.argue_close).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * These static accessors let classes outside the activity read its private fields; each
     * returns the live object held by the activity.
     */
    public static ActionItem getOrder(WeShopArgueActivity activity) {
        return activity.order;
    }

    public static EditText getMessageInput(WeShopArgueActivity activity) {
        return activity.messageInput;
    }

    public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
        return activity.progressDialog;
    }

    /** Shows the message from any thread. */
    public static void showToast(final WeShopArgueActivity activity, final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
