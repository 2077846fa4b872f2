/*
 * Options list page. onCreate reads the "isFromUserInfo" and "HideAccount" extras and sets an
 * OptionListLayout built with this activity. initOptionList fills optionList with rows, each
 * carrying a fixed id, and gives them to an OptionListAdapter. The log out row is left out when
 * HideAccount is set.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list: settings, log out, check for update, about, share, clear cache and exit. The
 * account row is left out when the app hides accounts.
 */
public class OptionListActivity extends Activity {
    /**
     * Public and bound to the main looper, so the option rows can post UI work through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isFromUserInfo;
    /**
     * Public and assigned outside this class; it must hold the list view before initOptionList
     * runs.
     */
    public ListView optionList;
    /** Set when the account row is left out, so the rows after it keep their icons. */
    public boolean shiftMenuIcons;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        // Set from the "HideAccount" extra and defaults to false, so log out is shown unless the
        // caller sets that extra.
        shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        setContentView(new OptionListLayout(this, this));
    }

    public static ProgressDialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }

    public static void initOptionList(OptionListActivity activity) {
        ArrayList<OptionItem> options = new ArrayList<OptionItem>();
        // The ids are fixed per option, not row positions: log out is 3 but sits in the second
        // row. With log out hidden, the second row is update with id 2.
        options.add(new OptionItem(activity, activity.getString(R.string.option_settings), 1));
        if (!activity.shiftMenuIcons) {
            options.add(new OptionItem(activity, activity.getString(R.string.option_logout), 3));
        }
        options.add(new OptionItem(activity, activity.getString(R.string.option_update), 2));
        options.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
        options.add(new OptionItem(activity, activity.getString(R.string.option_share), 5));
        options.add(new OptionItem(activity, activity.getString(R.string.option_clear_cache), 6));
        options.add(new OptionItem(activity, activity.getString(R.string.option_exit), 7));
        // The list is built anew on each call, and the new adapter replaces any earlier one.
        activity.optionList.setAdapter(new OptionListAdapter(activity, activity, options));
    }
}
