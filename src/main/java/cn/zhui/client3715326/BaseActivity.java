/*
 * Hosts one item, or a whole group of items, as tabbed pages. onCreate collects the pages from the
 * HomeItem's group or takes the single launch item, then builds the header, the menu bar and one
 * tab per page when there are several, and calls switchPage. switchPage moves the tab cursor, and
 * showPage fills the shared content container, first from data a task preloaded into the intent
 * and otherwise through ActionLauncher. The shown page's view registers itself in the public
 * callback fields, and the activity's lifecycle methods forward to them. showPage clears the menu,
 * action and item callbacks on every switch, so those calls never reach a page that has been
 * replaced.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.BaseMenuBar;
import cn.zhui.client3715326.view.InnerWebView;
import cn.zhui.client3715326.view.ModulePageView;
import cn.zhui.client3715326.view.WeShopAroundView;
import cn.zhui.client3715326.view.WeShopFinishView;
import cn.zhui.client3715326.view.WeShopFriendDynamicView;
import cn.zhui.client3715326.view.WeShopPersonalCenterView;
import cn.zhui.client3715326.view.WeShopSelectCityView;
import cn.zhui.client3715326.view.WeShopUserInfoView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityTabClickListener;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.BaseActivityHeaderView;
import unnamed.BatchProgressTask;
import unnamed.CListMapPauseHandler;
import unnamed.CListMapRestoreHandler;
import unnamed.CityListResult;
import unnamed.FriendDynamicList;
import unnamed.ContentShowMenuUpdater;
import unnamed.Destroyable;
import unnamed.HomeItem;
import unnamed.HomePageData;
import unnamed.ImageLoader;
import unnamed.ItemCallback;
import unnamed.ListPage;
import unnamed.ModulePage;
import unnamed.NoOpDialogListener;
import unnamed.PageState;
import unnamed.SaveStateCallback;
import unnamed.ShopList;
import unnamed.UserInfoResponse;

/**
 * The page that hosts every item: its header, a tab for each item of its group, the item's view,
 * and the menu bar.
 */
public class BaseActivity extends Activity implements BaseMenuBar.MoreCallback {
    public static final String EXTRA_ITEM = "ActionItem";
    public static final String EXTRA_HOME_ITEM = "InnerItem";
    /** The menu's fixed entries: home, options, more and back. */
    private static final int[] MENU_TYPES = {100, 101, 102, 105};

    /** Loads the images of the page's views; defaultImage shows until one has come. */
    public final ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    /**
     * Screen width in pixels, read once in onCreate.
     */
    public int screenWidth;
    /** The page's view that takes the results of the activities it starts. */
    public ActivityResultCallback resultCallback;
    /** The item the page was opened with. */
    public ActionItem launchInfo;

    /**
     * Its positions are the tab indexes that switchPage and the tab listeners pass around.
     */
    private final ArrayList<ActionItem> pages = new ArrayList<ActionItem>();
    private BaseActivityHeaderView header;
    private BaseMenuBar menuBar;
    private HomeItem homeItem;
    private LayoutRelative content;
    private View tabCursor;
    /**
     * Index of the shown page; it stays -1 until the first switchPage, which tells the first show
     * apart from a later tab change.
     */
    private int current = -1;
    /**
     * True while a cursor slide runs, as set through setSliding; switchPage ignores every request
     * meanwhile, so two slides cannot overlap.
     */
    private boolean sliding;
    /** The shown page's view: its menu, what it does when the page shows again and its reload. */
    public ContentShowMenuUpdater menuUpdater;
    public ActionCallback actionCallback;
    public ItemCallback itemCallback;
    public LayoutRelative slidingLayout;
    /** The shown map's part in the page's pause, state saving and restoring, and end. */
    public CListMapPauseHandler pauseHandler;
    public CListMapRestoreHandler restoreHandler;
    public SaveStateCallback saveStateCallback;
    public Destroyable destroyable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        launchInfo = item;
        homeItem = (HomeItem) getIntent().getSerializableExtra(EXTRA_HOME_ITEM);
        // A group gives one page per group item; otherwise the launch item is the only page and
        // the tab area is hidden below.
        if (homeItem != null && homeItem.group != null) {
            pages.addAll(homeItem.group.items);
        } else {
            pages.add(item);
        }
        header = new BaseActivityHeaderView(this, this);
        ((ViewGroup) findViewById(R.id.base_header)).addView(header);
        content = (LayoutRelative) findViewById(R.id.base_content);
        slidingLayout = content;
        content.setOnTouchListener(new ActivityTouchListener(this));
        tabCursor = findViewById(R.id.tab_cursor);
        LinearLayout tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        // Tabs appear only for two or more pages. Each tab's label switches through
        // ActivityTabClickListener and its icon through ActivityItemClickListener, and both
        // listeners are given the tab's index.
        if (pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                View tab = getLayoutInflater().inflate(R.layout.tab_item, tabBar, false);
                TextView label = (TextView) tab.findViewById(R.id.tab_label);
                label.setText(pages.get(i).title);
                label.setOnClickListener(new ActivityTabClickListener(this, i));
                tab.findViewById(R.id.tab_icon).setOnClickListener(new ActivityItemClickListener(this, i));
                tabBar.addView(tab);
            }
            // The cursor is one tab wide, for example 1080 / 4 = 270 pixels with four tabs.
            tabCursor.getLayoutParams().width = tabWidth();
        } else {
            findViewById(R.id.tab_area).setVisibility(View.GONE);
        }
        // The menu bar gets the fixed entries as bare ActionItems that carry only a menuType, and
        // it is titled with the launch item's title.
        ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
        for (int type : MENU_TYPES) {
            ActionItem entry = new ActionItem();
            entry.menuType = type;
            menuItems.add(entry);
        }
        menuBar = new BaseMenuBar(this, menuItems, item.title);
        menuBar.setMoreCallback(this);
        ((ViewGroup) findViewById(R.id.base_menu)).addView(menuBar);
        // Opens on the launch item's own tab; when indexOf finds no match it returns -1, which
        // becomes tab 0. There is no animation, and because current is still -1 no refresh is
        // asked for.
        switchPage(Math.max(pages.indexOf(item), 0), false);
    }

    /**
     * Integer division of the screen width by the page count, so remainder pixels are dropped.
     */
    private int tabWidth() {
        return getResources().getDisplayMetrics().widthPixels / pages.size();
    }

    /** Shows the page of the given tab; an animated switch slides the tab cursor there. A tab change
     * on the shown page asks the new page to load, as a resume does. */
    public void switchPage(int index, boolean animate) {
        // Re-selecting the shown tab, or any request made during a slide, does nothing.
        if (index == current || sliding) {
            return;
        }
        // A slide needs a previous tab to start from. Example: with 4 tabs of 270 pixels, going
        // from tab 0 to tab 2 gives distance 540 and step max(270 / 8, 1) = 33. BatchProgressTask
        // then gets 540 and +33; a move to the left gets a negative step.
        if (animate && current >= 0) {
            int distance = (index - current) * tabWidth();
            int step = Math.max(tabWidth() / 8, 1);
            new BatchProgressTask(this).execute(Math.abs(distance), distance < 0 ? -step : step);
        } else {
            // Without a slide the cursor jumps straight to index * tabWidth.
            tabCursor.setTranslationX(index * tabWidth());
        }
        // Read before current changes, so only a switch away from an already shown tab counts as a
        // resume.
        boolean resumed = current >= 0;
        current = index;
        showPage(pages.get(index));
        if (resumed && actionCallback != null) {
            actionCallback.refresh();
        }
    }

    /** Shows the item's view in the page's container. */
    private void showPage(ActionItem item) {
        setTitle(item.title);
        // The old page's views and callbacks are dropped before the new page is built, so only the
        // new page can set the callbacks again.
        content.removeAllViews();
        menuUpdater = null;
        actionCallback = null;
        itemCallback = null;
        // Preloaded intent data wins; otherwise ActionLauncher embeds the item's view so that it
        // fills the container.
        if (showData(item)) {
            return;
        }
        ActionLauncher.embed(this, item, homeItem, content, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows the data a task has loaded for the first page, once; later the page loads again. */
    private boolean showData(ActionItem item) {
        // The extras are checked in a fixed order and only the first match is shown, so an intent
        // carrying several of these keys shows only the earliest one in this chain.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        Intent intent = getIntent();
        if (intent.hasExtra("ShopList")) {
            WeShopAroundView around = new WeShopAroundView(this);
            around.setData(this, (ArrayList) intent.getSerializableExtra("DistrictList"), item,
                    (ShopList) intent.getSerializableExtra("ShopList"));
            content.addView(around, params);
        } else if (intent.hasExtra("cityListInfo")) {
            content.addView(new WeShopSelectCityView(this, (CityListResult) intent.getSerializableExtra(
                    "cityListInfo"), intent.getIntExtra("level", 0),
                    intent.getParcelableArrayListExtra("preCity")), params);
        } else if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
            center.bind(this, item, (HomePageData) intent.getSerializableExtra("HomePage"));
            content.addView(center, params);
        } else if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView info = new WeShopUserInfoView(this);
            info.bind(this, (UserInfoResponse) intent.getSerializableExtra("UserInfo"),
                    intent.getStringExtra("PlusParams"));
            content.addView(info, params);
        } else if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
            dynamics.setData(this, (FriendDynamicList) intent.getSerializableExtra("FriendDynamicList"));
            content.addView(dynamics, params);
        } else if (intent.hasExtra("buyok")) {
            // The pay result page (action type 200003): paid or not, then home, the seller or the orders.
            item.actionParam = "SellerUID=" + intent.getLongExtra("toUID", 0);
            // The seller's id from "toUID" (0 when absent) has just been written into the item's
            // action parameter, and the item now goes to the finish view.
            WeShopFinishView result = new WeShopFinishView(this, item);
            // setTitle reaches the header through onTitleChanged; the same title text is then
            // copied into the view's order line.
            setTitle(intent.getBooleanExtra("buyok", false) ? R.string.pay_done : R.string.pay_not_done);
            ((TextView) result.findViewById(R.id.finish_order)).setText(getTitle());
            content.addView(result, params);
        } else if (intent.hasExtra("HtmlPageInfo")) {
            ActionLauncher.embedPage(this, item, (PageState) intent.getSerializableExtra("HtmlPageInfo"),
                    content, params);
        } else if (intent.hasExtra("ModulePage")) {
            ModulePageView module = new ModulePageView(this);
            // The module view joins the container before init is called with its data.
            content.addView(module, params);
            module.init(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
        } else {
            // No preloaded data, so the caller embeds the item instead.
            return false;
        }
        // Every preloaded key is removed once one has been shown, so the data shows only once. Any
        // later showPage, such as switching back to this tab, falls through to ActionLauncher and
        // loads the page again.
        intent.removeExtra("HtmlPageInfo");
        intent.removeExtra("ModulePage");
        intent.removeExtra("FriendDynamicList");
        intent.removeExtra("ShopList");
        intent.removeExtra("cityListInfo");
        intent.removeExtra("HomePage");
        intent.removeExtra("UserInfo");
        intent.removeExtra("buyok");
        return true;
    }

    /** Shows the text a loaded list gives for the page's title. */
    public void applyExtra(String extra) {
        // An empty string keeps the current title.
        if (!extra.equals("")) {
            setTitle(extra);
        }
    }

    /** The loaded content's title becomes the page's. */
    public void updateContentInfo(PageState info) {
        // A null state or an empty title keeps the current title.
        if (info != null && !info.title.equals("")) {
            setTitle(info.title);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Every title change is mirrored into the header's title text; the guard skips changes
        // made before onCreate creates the header.
        if (header != null) {
            header.titleText.setText(title);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from showing when the shown page has no menu
        // updater.
        if (menuUpdater == null) {
            return false;
        }
        menuUpdater.updateMenu(menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shown page reloads each time the activity comes back to the front.
        if (actionCallback != null) {
            actionCallback.refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pauseHandler != null) {
            pauseHandler.pauseMap();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (saveStateCallback != null) {
            saveStateCallback.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (restoreHandler != null) {
            restoreHandler.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // The page's own cleanup runs before the activity's destroy.
        if (destroyable != null) {
            destroyable.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a stop and restart, the shown page's item callback dispatches again.
        if (itemCallback != null) {
            itemCallback.dispatch();
        }
    }

    /** A file picked for a web page's file input (request 1). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked file goes to the shown page only when its first view is an InnerWebView;
        // every result still reaches resultCallback as well.
        if (requestCode == 1 && content.getChildAt(0) instanceof InnerWebView) {
            ((InnerWebView) content.getChildAt(0)).onFileChosen(resultCode, data);
        }
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A page's list has loaded and shows from its first item: the page takes touches again, and a
     * loaded list's title becomes the page's.
     */
    public void onPageLoaded(Object page) {
        // slidingLayout is the content container assigned in onCreate.
        slidingLayout.setTouchable(true);
        if (page instanceof ListPage && !((ListPage) page).title.equals("")) {
            setTitle(((ListPage) page).title);
        }
    }

    /** Says that this version has no view for the item. */
    public void showUnavailable(ActionItem item) {
        new AlertDialog.Builder(this).setTitle(item.title).setMessage(R.string.page_unavailable)
                .setPositiveButton(R.string.ok, new NoOpDialogListener(this)).show();
    }

    /** A touch on the page closes the menu. */
    public void onContentTouched() {
        // A closed menu stays closed; only an open one is toggled shut.
        if (menuBar.isMenuShown()) {
            menuBar.toggle();
        }
    }

    /** The menu's "more" entry: the next tab of the page. */
    public void onMore() {
        menuBar.toggle();
        // Wraps to the first tab after the last: with 3 tabs, tab 2 moves to tab 0. With a single
        // page the index stays 0, so switchPage returns at once.
        switchPage((current + 1) % pages.size(), true);
    }

    /**
     * Lets code outside the class mark a cursor slide as running or finished.
     */
    public static void setSliding(BaseActivity activity, boolean value) {
        activity.sliding = value;
    }

    /**
     * Moves the tab cursor by distance pixels from where it is now, as one step of a slide.
     */
    public static void slideBy(BaseActivity activity, int distance) {
        activity.tabCursor.setTranslationX(activity.tabCursor.getTranslationX() + distance);
    }
}
