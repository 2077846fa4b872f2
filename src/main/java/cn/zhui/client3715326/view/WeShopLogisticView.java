/*
 * Shows an order's logistics. The constructor shows a progress dialog and starts the first query
 * through the same listener a package tab uses, so the first load and a tab tap share one path.
 * showResult takes the server's answer, finds the marked package and rebuilds the tabs through
 * updateItems, then lists the steps. The handler, progress dialog and selected index are exposed
 * for that listener.
 */
package cn.zhui.client3715326.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * An order's logistics (action 234, actionParam "OrderID=N"): its packages, and the shipment steps
 * of the chosen one.
 */
public class WeShopLogisticView extends LinearLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressDialog progressDialog;
    /**
     * The index of the marked package, set on each updateItems call and 0 before the first.
     */
    private int selectedIndex;

    public WeShopLogisticView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_logistic, this);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        // Shown before the query starts; the listener reaches it through getProgressDialog.
        progressDialog.show();
        // The first query is the one a tap on the order's own item makes.
        new LogisticItemClickListener(this, new ArrayList<ActionItem>(), item).onClick(this);
    }

    /** Shows a tab for each package; the selected one is marked. */
    public void updateItems(List items, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        LinearLayout tabs = (LinearLayout) findViewById(R.id.logistic_packages);
        // The old tabs are removed first, so repeated results do not pile up.
        tabs.removeAllViews();
        for (Object entry : items) {
            // Each entry must be an ActionItem or the cast throws. The raw List lets the server's
            // package list be passed in as it is.
            ActionItem pack = (ActionItem) entry;
            TextView tab = new TextView(activity);
            tab.setText(pack.title);
            tab.setSelected(pack.selected);
            tab.setPadding(16, 8, 16, 8);
            // Every tab's listener gets the whole list, whereas the first query's listener got an
            // empty one.
            tab.setOnClickListener(new LogisticItemClickListener(this, items, pack));
            tabs.addView(tab);
        }
    }

    /** Shows the steps of the package the server answered for, or its message. */
    public void showResult(LogisticResult result) {
        TextView steps = (TextView) findViewById(R.id.logistic_steps);
        // On failure only the message shows, and the tabs and selectedIndex keep their last
        // values.
        if (!result.status.success) {
            steps.setText(result.status.message);
            return;
        }
        int index = 0;
        // The last package marked selected wins, and with none marked the index stays 0. For
        // example, marks on packages 1 and 3 give 3.
        for (int i = 0; i < result.packages.size(); i++) {
            index = result.packages.get(i).selected ? i : index;
        }
        updateItems(result.packages, index);
        // The steps are joined one per line.
        steps.setText(String.join("\n", result.steps));
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopLogisticView view) {
        return view.handler;
    }

    public static ProgressDialog getProgressDialog(WeShopLogisticView view) {
        return view.progressDialog;
    }

    public static int getSelectedIndex(WeShopLogisticView view) {
        return view.selectedIndex;
    }
}
