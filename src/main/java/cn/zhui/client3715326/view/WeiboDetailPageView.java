/*
 * Shows a feed's detail page. init inflates the layout and wires the list's "more" row and the two
 * tab buttons. It then either shows a given PageState at once, or shows a loading dialog and runs
 * DetailOwner on a new thread. show() fills the title and HTML text, gives each tab a fresh
 * adapter holding only its "more" row, resets both page counters and selects tab 1. Tapping
 * "more", or first opening an unloaded tab, runs DetailLoadTask2 on another thread behind the
 * dialog.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.AbstractListAdapter;
import unnamed.ActionItem;
import unnamed.ApiResult2;
import unnamed.DetailItem;
import unnamed.DetailLoadTask2;
import unnamed.DetailOwner;
import unnamed.DialogItemClickListener;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PageState;

/**
 * A feed's detail page: the feed's text and, in two tabs with their own paging, the list of its
 * items, each ending in a row that loads the next page.
 */
public class WeiboDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private PageState detail;
    /**
     * Bound to the main looper, so code posted through it from a loader thread runs on the UI
     * thread, where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance per view, built with this view; init runs it on a new thread only when no
     * PageState was given.
     */
    private final DetailOwner loadTask = new DetailOwner(this);
    private LoadingDialog loadingDialog;
    /**
     * Holds 1 or 2 for the tab shown; show() sets it to 0 first so that its setTab(1) is never
     * skipped as already shown.
     */
    private int currentTab = 1;
    /**
     * Page counters start at 1; setTab treats page 1 together with a list holding only the "more"
     * row as a tab not loaded yet.
     */
    private int firstTabPage = 1;
    private int secondTabPage = 1;
    private ItemAdapter firstTabAdapter;
    private ItemAdapter secondTabAdapter;
    private ListView listView;

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    /** Shows the given page, or loads the item's page when none is given. */
    public void init(BaseActivity activity, ActionItem item, PageState state) {
        this.activity = activity;
        actionItem = item;
        // Adds the layout's views as children of this view; every findViewById below depends on
        // this running first.
        inflate(activity, R.layout.weibo_detail, this);
        loadingDialog = LoadingDialog.create(activity);
        listView = (ListView) findViewById(R.id.weibo_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getItemAtPosition(position) instanceof LoadMoreItem) {
                    loadMore();
                }
            }
        });
        findViewById(R.id.weibo_tab1).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setTab(1);
            }
        });
        findViewById(R.id.weibo_tab2).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setTab(2);
            }
        });
        // A given state is shown with no loading; otherwise the dialog is shown before the thread
        // starts.
        if (state != null) {
            show(state);
        } else {
            loadingDialog.show();
            new Thread(loadTask).start();
        }
    }

    /** Shows the feed and starts its list over in the first tab. */
    public void show(PageState state) {
        ((TextView) findViewById(R.id.weibo_title)).setText(state.title);
        ((TextView) findViewById(R.id.weibo_text)).setText(Html.fromHtml(state.html));
        activity.updateContentInfo(state);
        // Fresh adapters drop the rows of any earlier show(); each starts with only its "more"
        // row, so both tabs count as not loaded.
        firstTabAdapter = new ItemAdapter();
        secondTabAdapter = new ItemAdapter();
        firstTabPage = 1;
        secondTabPage = 1;
        // Without this, a page already on tab 1 would return early in setTab(1): currentTab 1
        // equals tab 1, and the new adapter would never reach the list.
        currentTab = 0;
        setTab(1);
    }

    /** Shows a tab's list; a tab not loaded yet loads its first page. */
    public void setTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        ItemAdapter adapter = tab == 1 ? firstTabAdapter : secondTabAdapter;
        findViewById(R.id.weibo_tab1).setSelected(tab == 1);
        findViewById(R.id.weibo_tab2).setSelected(tab == 2);
        listView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(listView);
        // A count of 1 means only the "more" row is there; with the page still at 1, the tab was
        // never loaded. Right after show() the count is 1 and the page is 1, so the first page
        // loads; returning to a tab that already has rows skips the load.
        if (adapter.getCount() == 1 && (tab == 1 ? firstTabPage : secondTabPage) == 1) {
            loadMore();
        }
    }

    /**
     * The dialog comes first, then the task on its own thread; DetailLoadTask2 is given only this
     * view, whose tab, page counters and adapters are reachable through the static accessors
     * below.
     */
    private void loadMore() {
        loadingDialog.show();
        new Thread(new DetailLoadTask2(this)).start();
    }

    /** Offers a failed page's items and a reload. */
    public void showResultDialog(BaseActivity activity, ApiResult2 status) {
        // The listener gets the status, the activity and this same items array, so a tapped index
        // maps back to its choice.
        CharSequence[] items = status.choices(activity);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new DialogItemClickListener(this, status, activity, items)).show();
    }

    /** Makes the list as tall as its rows, as it sits in a scrolling page. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        ListAdapter adapter = list.getAdapter();
        int height = 0;
        // Each row is built afresh with a null convertView and measured unconstrained, since
        // measure(0, 0) passes two UNSPECIFIED specs.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // The height is the rows plus one divider between each pair: three rows of 60 px with 2 px
        // dividers give 180 + 2 * 2 = 184. With no rows, the max keeps the divider count from
        // going negative.
        params.height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        list.setLayoutParams(params);
    }

    /**
     * These static accessors let code holding this view, such as the tasks built with it, read and
     * set its fields.
     */
    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeiboDetailPageView view) {
        return view.actionItem;
    }

    /** The feed's id: its item's source. */
    public static String getWeiboId(WeiboDetailPageView view) {
        return view.actionItem.sourceId;
    }

    public static PageState getDetail(WeiboDetailPageView view) {
        return view.detail;
    }

    public static void setDetail(WeiboDetailPageView view, PageState detail) {
        view.detail = detail;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static DetailOwner getLoadTask(WeiboDetailPageView view) {
        return view.loadTask;
    }

    public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
        return view.loadingDialog;
    }

    public static int getCurrentTab(WeiboDetailPageView view) {
        return view.currentTab;
    }

    public static ItemAdapter getFirstTabAdapter(WeiboDetailPageView view) {
        return view.firstTabAdapter;
    }

    public static ItemAdapter getSecondTabAdapter(WeiboDetailPageView view) {
        return view.secondTabAdapter;
    }

    public static int getFirstTabPage(WeiboDetailPageView view) {
        return view.firstTabPage;
    }

    public static void setFirstTabPage(WeiboDetailPageView view, int page) {
        view.firstTabPage = page;
    }

    public static int getSecondTabPage(WeiboDetailPageView view) {
        return view.secondTabPage;
    }

    public static void setSecondTabPage(WeiboDetailPageView view, int page) {
        view.secondTabPage = page;
    }

    public static ListView getListView(WeiboDetailPageView view) {
        return view.listView;
    }

    /** A tab's rows: the feed's items, then a "more" row while more can be loaded. */
    public final class ItemAdapter extends AbstractListAdapter {
        ItemAdapter() {
            // There is no config; the row list starts holding only the "more" row, which is the
            // count of 1 that setTab tests for.
            super(activity, null, new ArrayList<Object>());
            items.add(new LoadMoreItem(activity.getString(R.string.detail_load_more)));
        }

        protected View getItemView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(R.layout.weibo_detail_item, parent, false);
            Object item = items.get(position);
            TextView name = (TextView) row.findViewById(R.id.weibo_item_user);
            TextView text = (TextView) row.findViewById(R.id.weibo_item_text);
            // Any row that is not a DetailItem is taken as the "more" row; its user name is
            // cleared because a recycled row may still show one.
            if (item instanceof DetailItem) {
                name.setText(((DetailItem) item).userName);
                text.setText(((DetailItem) item).text);
            } else {
                name.setText("");
                text.setText(((LoadMoreItem) item).text);
            }
            return row;
        }
    }
}
