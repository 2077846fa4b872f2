/*
 * One class serves two screens, chosen by the action id: the address list and the address editor.
 * The list screen adds a button that opens the editor for result with request code 60234, and it
 * reloads when the editor ends with 60235. Loading fetches the list off the UI thread, stores it
 * for getAddressData and sets a new ReceiverAddressAdapter. The editor fills four fields from the
 * ReceiverInfo extra and saves them as a URL-encoded query. On success it sets result 60235 and
 * finishes its activity.
 */
package cn.zhui.client3715326.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.JsonNode;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressAdapter;

/**
 * The receiver address book (action 238): a row to choose each address for the order and one to
 * edit it, and a button to add one; with action 200004 it is the editor of the page's ReceiverInfo
 * (none: a new address), which ends with result 60235 once the server has saved it.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private final BaseActivity activity;
    private final ProgressDialog progressDialog;
    private ReceiverAddress.Book addressData;

    public WeShopReceiverAddressMgtView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        // The editor path returns early, so it has no list layout, no add button and no result
        // callback.
        if (item.actionId == 200004) {
            edit((ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo"));
            return;
        }
        inflate(activity, R.layout.weshop_list, this);
        Button add = new Button(activity);
        add.setText(R.string.address_add);
        add.setOnClickListener(v -> {
            ActionItem editor = new ActionItem();
            editor.actionId = 200004;
            activity.startActivityForResult(new Intent(activity, BaseActivity.class)
                    .putExtra(BaseActivity.EXTRA_ITEM, editor), 60234);
        });
        ((LinearLayout) findViewById(R.id.weshop_list).getParent()).addView(add, 1);
        // Only a finished save (60235) on the editor's request code reloads; a cancel leaves the
        // list as it is.
        activity.resultCallback = (requestCode, resultCode, data) -> {
            if (requestCode == 60234 && resultCode == 60235) {
                load();
            }
        };
        load();
    }

    private void load() {
        new Thread(() -> {
            final ReceiverAddress.Book book = new ReceiverAddress.Book(
                    ApiClient.tryQuery(activity, "/weshop/address/WsAddressList", ""));
            post(() -> {
                ((TextView) findViewById(R.id.weshop_message)).setText(book.status.success ? "" : book.status.message);
                // Stored before the adapter is made, so getAddressData already returns the new
                // book when the adapter is built.
                addressData = book;
                ((ListView) findViewById(R.id.weshop_list)).setAdapter(new ReceiverAddressAdapter(this, activity));
            });
        }).start();
    }

    private void edit(final ReceiverAddress address) {
        inflate(activity, R.layout.weshop_address_edit, this);
        // fields, values and keys are parallel arrays; their order must stay the same.
        final int[] fields = {R.id.address_name, R.id.address_phone, R.id.address_postcode, R.id.address_text};
        // For a new address all four values are null, and TextView shows null as empty text.
        String[] values = address == null ? new String[4] : new String[] {address.name, address.phone, address.postcode, address.address};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) findViewById(fields[i])).setText(values[i]);
        }
        findViewById(R.id.address_save).setOnClickListener(v -> {
            String[] keys = {"Name", "Phone", "Postcode", "Address"};
            // A new address sends "ID=" with no value; example: name "A B" adds "&Name=A%20B",
            // since Uri.encode turns a space into %20.
            StringBuilder query = new StringBuilder("ID=" + (address == null ? "" : android.net.Uri.encode(address.id)));
            for (int i = 0; i < fields.length; i++) {
                query.append('&').append(keys[i]).append('=')
                        .append(android.net.Uri.encode(((EditText) findViewById(fields[i])).getText().toString()));
            }
            // The dialog is shown before the thread starts and dismissed on the UI thread before
            // the status is read.
            progressDialog.show();
            new Thread(() -> {
                JsonNode node = ApiClient.tryQuery(activity, "/weshop/address/WsAddressSave", query.toString());
                post(() -> {
                    progressDialog.dismiss();
                    ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
                    if (status.success) {
                        // 60235 is the result code the list's callback waits for before it
                        // reloads.
                        activity.setResult(60235);
                        activity.finish();
                    } else {
                        ((TextView) findViewById(R.id.weshop_message)).setText(status.message);
                    }
                });
            }).start();
        });
    }

    public static ProgressDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }

    public static ReceiverAddress.Book getAddressData(WeShopReceiverAddressMgtView view) {
        return view.addressData;
    }
}
