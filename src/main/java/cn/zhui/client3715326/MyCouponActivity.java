/*
 * Coupon page. onCreate wires a header row that refreshes, a footer "more" row that loads the next
 * page, an empty view that reloads, a filter toggle and a draw button, and then posts the first
 * reload. Loads run on new threads as tasks from the unnamed package. The tasks reach the list,
 * page counters and dialogs through the static accessors and report back through the
 * CouponHandler. updateListView rebuilds the adapter from couponList. In usable-only mode the
 * whole list comes from CouponListLoadTask; otherwise pages come from CouponPageLoadTask, counted
 * from 1.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListLoadTask;
import unnamed.CouponListRefreshTask;
import unnamed.CouponListReloadTask;
import unnamed.CouponListResult;
import unnamed.CouponPageLoadTask;
import unnamed.DismissDialogClickListener;
import unnamed.DismissDialogListener;
import unnamed.OrderItemEntry;
import unnamed.RejectCouponTask;

/**
 * My coupons: the user's coupons page by page (or only the usable ones), the coupons given to the
 * user to accept or reject, and drawing a coupon by its code.
 */
public class MyCouponActivity extends Activity {
    /** The list of coupons; its first row refreshes it, its last one loads the next page. */
    public static class CouponListView extends ListView {
        /**
         * Starts true, so updateListView hides the "more" row until a load marks that pages
         * remain.
         */
        public boolean isLastPage = true;

        public CouponListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Built with this activity, so results from the worker threads can be handled on the UI thread
     * with access to the page.
     */
    private final Handler handler = new CouponHandler(this);
    private ProgressDialog progressDialog;
    private CouponListView listView;
    private View emptyView;
    private View moreView;
    private TextView filterView;
    /**
     * Replaced as a whole through setCouponList; updateListView shows whatever list this field
     * holds when it is called.
     */
    private ArrayList<OrderItemEntry> couponList = new ArrayList<OrderItemEntry>();
    private CouponListResult listResult;
    /**
     * The page counter starts at 1; the "more" row increments it before starting the load, and
     * loadCoupons resets it.
     */
    private int currentPage = 1;
    private int pageCount;
    /** Shows only the coupons that can be used now (the server's filter -2), all on one page. */
    private boolean usableOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupon);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        listView = (CouponListView) findViewById(R.id.coupon_list);
        // Inflated with the list as parent so it gets the right layout params, but not attached;
        // addHeaderView attaches it below.
        View header = getLayoutInflater().inflate(R.layout.coupon_list_header, listView, false);
        header.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handler.post(new CouponListRefreshTask(MyCouponActivity.this));
            }
        });
        // Not selectable, and it takes position 0, so the item positions that ListView reports
        // count this header.
        listView.addHeaderView(header, null, false);
        moreView = getLayoutInflater().inflate(R.layout.coupon_list_more, listView, false);
        moreView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The page number is raised before the load thread starts, so the task reads the
                // next page number.
                currentPage++;
                new Thread(new CouponPageLoadTask(MyCouponActivity.this)).start();
            }
        });
        // Header and footer are both added in onCreate, before updateListView first sets an
        // adapter.
        listView.addFooterView(moreView, null, false);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        emptyView = findViewById(R.id.coupon_empty);
        emptyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                handler.post(new CouponListReloadTask(MyCouponActivity.this));
            }
        });
        filterView = (TextView) findViewById(R.id.coupon_filter);
        filterView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The label shows the mode the next tap switches to: the usable filter shows
                // "all", and the full list shows "usable".
                usableOnly = !usableOnly;
                filterView.setText(usableOnly ? R.string.coupon_filter_all : R.string.coupon_filter_usable);
                loadCoupons(MyCouponActivity.this);
            }
        });
        findViewById(R.id.coupon_draw).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCodeDialog();
            }
        });
        // Posted, so the first load starts after onCreate has returned.
        handler.post(new CouponListReloadTask(this));
    }

    /** Asks for a coupon code to draw. */
    private void showCodeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupon_draw);
        dialog.setContentView(R.layout.coupon_code_dialog);
        EditText input = (EditText) dialog.findViewById(R.id.coupon_code_input);
        dialog.findViewById(R.id.coupon_code_submit).setOnClickListener(
                new CouponCodeSubmitListener(this, input, dialog));
        // Cancel only dismisses the dialog; the code is sent only by CouponCodeSubmitListener.
        dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    /** Loads the list again from its first page. */
    public static void loadCoupons(MyCouponActivity activity) {
        if (activity.usableOnly) {
            // The usable list arrives in one load, so the "more" row is hidden and the page
            // counter is left as it is.
            activity.moreView.setVisibility(View.GONE);
            new Thread(new CouponListLoadTask(activity)).start();
        } else {
            // The full list restarts from page 1, so earlier pages are not kept.
            activity.currentPage = 1;
            new Thread(new CouponPageLoadTask(activity)).start();
        }
    }

    public static void drawCoupon(MyCouponActivity activity, String code) {
        // The progress dialog is shown before the thread starts; it is left open here and not
        // dismissed by this method.
        activity.progressDialog.show();
        new Thread(new CouponDrawTask(activity, code)).start();
    }

    /** Shows the coupon that a code drew; closing it refreshes the list. */
    public static void onCouponDrawn(MyCouponActivity activity, OrderItemEntry coupon) {
        // This method creates and shows a Dialog, so it must be called on the UI thread.
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.coupon_drawn);
        dialog.setContentView(R.layout.coupon_drawn_dialog);
        ((TextView) dialog.findViewById(R.id.coupon_drawn_title)).setText(coupon.title);
        dialog.findViewById(R.id.coupon_drawn_ok).setOnClickListener(new DismissDialogClickListener(activity, dialog));
        dialog.show();
    }

    /** Takes the coupon given to the user (its log id) into the user's coupons. */
    public static void useCoupon(MyCouponActivity activity, int id) {
        new Thread(new AcceptCouponTask(activity, id)).start();
    }

    /** Gives back the coupon given to the user (its log id). */
    public static void refundCoupon(MyCouponActivity activity, int id) {
        new Thread(new RejectCouponTask(activity, id)).start();
    }

    /** Shows the loaded pages; the "more" row stays while pages remain. */
    public static void updateListView(MyCouponActivity activity) {
        // The list is shown and the empty view hidden, whatever couponList holds.
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        activity.moreView.setVisibility(activity.listView.isLastPage ? View.GONE : View.VISIBLE);
        // A new adapter is built over the current couponList on every call, rather than an
        // existing one being updated.
        activity.listView.setAdapter(new CouponListAdapter(activity, activity, activity.couponList));
    }

    public static Context getContext(MyCouponActivity activity) {
        return activity;
    }

    public static Handler getHandler(MyCouponActivity activity) {
        return activity.handler;
    }

    public static ProgressDialog getProgressDialog(MyCouponActivity activity) {
        return activity.progressDialog;
    }

    public static CouponListView getListView(MyCouponActivity activity) {
        return activity.listView;
    }

    public static View getEmptyView(MyCouponActivity activity) {
        return activity.emptyView;
    }

    public static ArrayList<OrderItemEntry> getCouponList(MyCouponActivity activity) {
        return activity.couponList;
    }

    public static void setCouponList(MyCouponActivity activity, ArrayList<OrderItemEntry> list) {
        activity.couponList = list;
    }

    public static CouponListResult getListResult(MyCouponActivity activity) {
        return activity.listResult;
    }

    public static void setListResult(MyCouponActivity activity, CouponListResult result) {
        activity.listResult = result;
    }

    public static int getCurrentPage(MyCouponActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity activity, int page) {
        activity.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity activity) {
        return activity.pageCount;
    }

    public static void setPageCount(MyCouponActivity activity, int count) {
        activity.pageCount = count;
    }
}
