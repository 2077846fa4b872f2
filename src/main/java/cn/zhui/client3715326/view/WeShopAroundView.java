/*
 * Lists nearby shops for a chosen city or district, with keyword search, a city dropdown and more
 * pages on scroll. The constructor builds the layout and wires the list, the search box and the
 * buttons. setData must then be called with the host activity and the first result: activity stays
 * null and cities stays empty until it runs, and it makes this view the activity's result
 * callback. The paging state (page, pageCount, keyword, the shops list and the loading flag) lives
 * here, and the helper listeners and tasks that are handed this view reach it through the static
 * accessors. Picking another place goes through the city select page and ends in onActivityResult,
 * which resets paging and reloads on a new thread.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AdapterConfig;
import unnamed.ApiClient;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryClickListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundLoadResultTask;
import unnamed.AroundLoadTask;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.DismissDialogListener2;
import unnamed.ShopList;

/**
 * Nearby shops: a page of shops of the chosen city, the cities to choose from, a search by keyword,
 * more shops on scroll; the city select page can choose any place.
 */
public class WeShopAroundView extends LinearLayout implements ActivityResultCallback {
    /** The request of the city select page, and its answer that carries the chosen path. */
    private static final int REQUEST_CITY = 60234;
    private static final int RESULT_CITY = 10000;
    /**
     * Action type given to the page that selectCity opens.
     */
    private static final int ACTION_SELECT_CITY = 200005;
    /**
     * Static, so it holds the popup last shown by any instance of this view.
     */
    private static PopupWindow cityPopup;

    public InputMethodManager inputManager;
    private BaseActivity activity;
    private ActionItem actionInfo;
    /**
     * Final and cleared in place, so a reference obtained from getShops always remains the current
     * list.
     */
    private final ArrayList shops = new ArrayList();
    /**
     * Starts empty and is replaced by the result's city list in setData.
     */
    private ArrayList cities = new ArrayList();
    private CityItem selectedCity;
    private String keyword = "";
    /**
     * Pages count from 1. onActivityResult sets it back to 1, and nextPage advances it.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Stays -1 until a scroll position is stored through setLastFirstItem.
     */
    private int lastFirstItem = -1;
    private boolean loading;
    private ShopList aroundResult;
    private AroundShopAdapter shopAdapter;
    /**
     * The list's scroll listener, which wraps an AroundScrollListener built over this view.
     */
    private final AdapterConfig scrollListener = new AdapterConfig(new AroundScrollListener(this));
    private final Runnable loadTask = new AroundLoadTask(this);
    /**
     * Posts work from the city-list thread to the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListView shopList;
    private final EditText searchInput;
    private final View searchIcon;
    private final TextView cityLabel;

    public WeShopAroundView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.weshop_around, this);
        shopList = (ListView) findViewById(R.id.around_list);
        searchInput = (EditText) findViewById(R.id.around_search_input);
        searchIcon = findViewById(R.id.around_search_icon);
        cityLabel = (TextView) findViewById(R.id.around_city);
        shopList.setOnItemClickListener(new AroundItemClickListener(this));
        shopList.setOnScrollListener(scrollListener);
        searchInput.setOnClickListener(new AroundSearchClickListener(this));
        searchInput.setOnEditorActionListener(new AroundSearchEditorListener(this));
        searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
        // The search button reuses the editor listener, as if the keyboard's search action had
        // been pressed in the input.
        findViewById(R.id.around_search_button).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                new AroundSearchEditorListener(WeShopAroundView.this)
                        .onEditorAction(searchInput, EditorInfo.IME_ACTION_SEARCH, null);
            }
        });
        cityLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                showCities();
            }
        });
        // The city list is fetched off the main thread, and selectCity posts back to open the
        // page.
        findViewById(R.id.around_select_city).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                new Thread(new Runnable() {
                    public void run() {
                        selectCity();
                    }
                }).start();
            }
        });
    }

    /** Shows the shops the list task has loaded; a district given filters the later pages too. */
    public void setData(BaseActivity activity, ArrayList<CityItem> districts, ActionItem action,
            ShopList list) {
        this.activity = activity;
        actionInfo = action;
        // Looked up here because it needs the activity's system services.
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // From here on, the activity passes its results to onActivityResult.
        activity.resultCallback = this;
        cities = list.cities;
        // Only the first district is used. A null or empty list leaves the selected city and its
        // label as they were.
        if (districts != null && districts.size() > 0) {
            selectedCity = districts.get(0);
            cityLabel.setText(selectedCity.name);
        }
        aroundResult = list;
        // Runs on the calling thread, after aroundResult is set for it to show.
        new AroundLoadResultTask(this).run();
    }

    private void showCities() {
        ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new AroundCategoryAdapter(this, activity, cities));
        list.setOnItemClickListener(new AroundCategoryClickListener(this));
        // The popup is half this view's width, as tall as its rows, and focusable, so it takes key
        // and touch input.
        cityPopup = new PopupWindow(list, getWidth() / 2, LayoutParams.WRAP_CONTENT, true);
        // Drops down under the city label. It relies on activity for the adapter, so setData must
        // have run.
        cityPopup.showAsDropDown(cityLabel);
    }

    /** Runs on a thread: opens the city select page at the top level. */
    private void selectCity() {
        try {
            // Level 0 asks for the top of the place hierarchy.
            final CityListResult result = ApiClient.getCityList(activity, 0);
            handler.post(new Runnable() {
                public void run() {
                    // A failed status shows an error dialog and opens no page.
                    if (!result.status.success) {
                        showError(WeShopAroundView.this, activity, result.status.message);
                        return;
                    }
                    ActionItem item = new ActionItem();
                    item.actionType = ACTION_SELECT_CITY;
                    item.title = activity.getString(R.string.around_select_city);
                    Intent intent = new Intent(activity, BaseActivity.class);
                    intent.putExtra(BaseActivity.EXTRA_ITEM, item);
                    intent.putExtra("cityListInfo", result);
                    // The page starts at level 0 with an empty path, and the chosen places come
                    // back under this same preCity key.
                    intent.putExtra("level", 0);
                    intent.putParcelableArrayListExtra("preCity", new ArrayList<CityItem>());
                    // Started for a result, so the answer reaches onActivityResult through the
                    // activity's callback.
                    activity.startActivityForResult(intent, REQUEST_CITY);
                }
            });
        } catch (Exception e) {
            // A thrown error is only logged, and the user sees no dialog.
            ApiClient.log("AppDebug", "city list: " + e);
        }
    }

    /** The city select page's answer: the chosen path, whose last place the shops are reloaded for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests, and other result codes such as a cancel, are left alone.
        if (requestCode != REQUEST_CITY || resultCode != RESULT_CITY) {
            return;
        }
        ArrayList<CityItem> path = data.getParcelableArrayListExtra("preCity");
        // The last place of the path wins. For a path of province, city and district, the district
        // is selected.
        selectedCity = path.get(path.size() - 1);
        cityLabel.setText(selectedCity.name);
        // Paging restarts and the old shops are dropped before the new load, so pages of the
        // previous place do not mix in.
        page = 1;
        shops.clear();
        new Thread(loadTask).start();
    }

    /**
     * Shows a dialog titled with R.string.tips, carrying the message and an OK button whose
     * listener is given this view.
     */
    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogListener2(view)).show();
    }

    public static void nextPage(WeShopAroundView view) {
        // Advances one page; nothing here checks it against pageCount.
        view.page++;
    }

    public static PopupWindow getCityPopup() {
        return cityPopup;
    }

    /**
     * Static accessors over the private state, for the helper listeners and tasks that are given
     * this view.
     */
    public static BaseActivity getHostActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ActionItem getActionInfo(WeShopAroundView view) {
        return view.actionInfo;
    }

    public static ArrayList getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static ArrayList getCities(WeShopAroundView view) {
        return view.cities;
    }

    public static CityItem getSelectedCity(WeShopAroundView view) {
        return view.selectedCity;
    }

    public static void setSelectedCity(WeShopAroundView view, CityItem city) {
        view.selectedCity = city;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword) {
        view.keyword = keyword;
    }

    public static int getPage(WeShopAroundView view) {
        return view.page;
    }

    public static void setPage(WeShopAroundView view, int page) {
        view.page = page;
    }

    public static int getPageCount(WeShopAroundView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int count) {
        view.pageCount = count;
    }

    public static int getLastFirstItem(WeShopAroundView view) {
        return view.lastFirstItem;
    }

    public static void setLastFirstItem(WeShopAroundView view, int item) {
        view.lastFirstItem = item;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean value) {
        view.loading = value;
    }

    public static ShopList getAroundResult(WeShopAroundView view) {
        return view.aroundResult;
    }

    public static void setAroundResult(WeShopAroundView view, ShopList result) {
        view.aroundResult = result;
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static AdapterConfig getScrollListener(WeShopAroundView view) {
        return view.scrollListener;
    }

    public static ListView getShopList(WeShopAroundView view) {
        return view.shopList;
    }

    public static EditText getSearchInput(WeShopAroundView view) {
        return view.searchInput;
    }

    public static View getSearchIcon(WeShopAroundView view) {
        return view.searchIcon;
    }

    public static TextView getCityLabel(WeShopAroundView view) {
        return view.cityLabel;
    }

    public static Runnable getLoadTask(WeShopAroundView view) {
        return view.loadTask;
    }
}
