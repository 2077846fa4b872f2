/*
 * Shows one item's detail page. The constructor inflates the layout, builds the image flipper and
 * quantity control, wires every button to a listener, selects the first tab, and installs a loader
 * as the activity's action callback. show() then fills the page from a ShopDetail. It resets the
 * spec selection and price, and starts a daemon thread that turns the images when there is more
 * than one. Spec buttons, quantity and unit price feed showTotal. Listeners and tasks keep the
 * selection, reply, collapse and scrolling state through the static accessors at the end. The
 * handler lets background work reach the UI thread.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.MyBorderTextView;
import cn.zhui.client3715326.component.MyListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommentListAdapter2;
import unnamed.DetailBottomClickListener;
import unnamed.DetailConfig;
import unnamed.DetailLoadRunnable;
import unnamed.DismissDialogListener3;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FilterThreeListener;
import unnamed.ImagePagerAdapter;
import unnamed.ShareClickListener;
import unnamed.ShopAddressClickListener;
import unnamed.ShopBannerLoadRunnable;
import unnamed.ShopConfigTask;
import unnamed.ShopDetail;
import unnamed.ShopDetailClickListener;
import unnamed.ShopDetailTask;
import unnamed.ShopDetailTaskContext;
import unnamed.ShopFirstItemClickListener;
import unnamed.ShopOwnerHomeClickListener;
import unnamed.ShopPhoneClickListener;
import unnamed.ShopPicturesClickListener;
import unnamed.ShopSecondItemClickListener;
import unnamed.ShopSellerHomeClickListener;
import unnamed.ShopThirdItemClickListener;
import unnamed.ShopTouchListener;
import unnamed.SpecSelectListener;
import unnamed.SpecSelectTrackingListener;
import unnamed.TabZeroClickListener;
import unnamed.TouchInterceptor;
import unnamed.WeShopDetailAutoScrollTask;
import unnamed.WeShopDetailExpandClickListener;
import unnamed.WeShopDetailFirstTabListener;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailPhotoClickListener;
import unnamed.WeShopDetailSecondTabListener;

/**
 * The detail of goods (type 220): its images in a pager that turns by itself, the description
 * and spec panel that opens on tap, quantity, price, favourite, share, add to cart, and three tabs:
 * the first comments (with reply and delete), the shop that sells it, and the users who favour it.
 */
public class WeShopDetailPageView extends LinearLayout implements View.OnClickListener {
    public static final int TYPE_DETAIL = 220;
    /** The page of a shop's pictures, handed on as the extra "Pictures". */
    public static final int TYPE_PICTURES = 200002;

    /** The image pager; its steps, asked for from the scroll thread, run on the UI thread. */
    public static final class Gallery extends AdapterViewFlipper {
        /**
         * Set right after construction in the page constructor. onInterceptTouchEvent calls it on
         * every event without a null check, so it must be set before touches arrive.
         */
        TouchInterceptor interceptor;

        Gallery(Context context) {
            super(context);
        }

        /**
         * The flipper's displayed child stands in for the selected position, so callers asking for
         * the selection get the visible page index.
         */
        @Override
        public int getSelectedItemPosition() {
            return getDisplayedChild();
        }

        /**
         * Posting defers the real step to this view's UI thread, which lets the auto-scroll thread
         * call showNext directly. Gallery.super is needed because the call sits inside an
         * anonymous Runnable.
         */
        @Override
        public void showNext() {
            post(new Runnable() {
                public void run() {
                    Gallery.super.showNext();
                }
            });
        }

        @Override
        public void showPrevious() {
            post(new Runnable() {
                public void run() {
                    Gallery.super.showPrevious();
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // The interceptor sees every touch first. The flipper's own result still decides
            // whether the gesture is intercepted.
            interceptor.onInterceptTouch(event);
            return super.onInterceptTouchEvent(event);
        }
    }

    /** The quantity: minus, the number and plus; from 1 to the stock. */
    public static final class QuantityView extends LinearLayout implements View.OnClickListener {
        private final WeShopDetailPageView page;
        private final TextView number;
        private final TextView minus;
        /**
         * Always between 1 and max, inclusive, after every setValue.
         */
        private int value = 1;
        /**
         * Starts as a large cap until a stock limit is set through setMax.
         */
        private int max = 99999;

        QuantityView(WeShopDetailPageView page) {
            super(page.getContext());
            this.page = page;
            minus = new TextView(page.getContext());
            number = new TextView(page.getContext());
            TextView plus = new TextView(page.getContext());
            minus.setText(" - ");
            plus.setText(" + ");
            minus.setOnClickListener(this);
            plus.setOnClickListener(this);
            addView(minus);
            addView(number);
            addView(plus);
            setValue(1);
        }

        public int getValue() {
            return value;
        }

        /**
         * Re-clamps the current value, so lowering the cap below the shown number pulls the number
         * down at once.
         */
        public void setMax(int max) {
            this.max = max;
            setValue(value);
        }

        private void setValue(int value) {
            // Clamp example: max 5 and value 7 give 5; value 0 gives 1. If max is 0, Math.max
            // still leaves 1.
            this.value = Math.max(1, Math.min(value, max));
            number.setText(String.valueOf(this.value));
        }

        public void onClick(View v) {
            // Minus subtracts one and plus adds one. The clamp then keeps the result in range, and
            // the page total is redrawn either way.
            setValue(value + (v == minus ? -1 : 1));
            page.showTotal();
        }
    }

    private final BaseActivity activity;
    private final DetailConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressDialog progressDialog;
    private final ScrollView scrollView;
    private final Gallery gallery;
    private final View expandableView;
    private final ImageView arrowView;
    private final TextView specLabel;
    private final TextView totalPriceView;
    private final TextView cartCountView;
    private final TextView favoriteText;
    private final QuantityView quantityView;
    private final EditText commentInput;
    private final ListView commentListView;
    private final View emptyView;
    private final TextView emptyTextView;
    /**
     * tabs and sections are parallel arrays: tab i shows section i. setTab relies on both having
     * the same length.
     */
    private final TextView[] tabs = new TextView[3];
    private final View[] sections = new View[3];
    private ShopDetail detail;
    private ShopDetailTask detailTask;
    private ShopConfigTask configTask;
    private CommentListAdapter2 commentAdapter;
    /**
     * Empty until show() builds the spec buttons, so loops over them do nothing before data
     * arrives.
     */
    private MyBorderTextView[] dimensionOneViews = new MyBorderTextView[0];
    private MyBorderTextView[] dimensionTwoViews = new MyBorderTextView[0];
    /**
     * -1 means nothing is chosen. show() resets all three to -1 for each new detail.
     */
    private int selectedDimensionOne = -1;
    private int selectedDimensionTwo = -1;
    private long selectedSku = -1;
    private double unitPrice;
    /**
     * The panel starts collapsed. The expand listener reads and flips this through the accessors,
     * and animating marks a change still in progress.
     */
    private boolean collapsed = true;
    private boolean animating;
    private boolean scrollingBackward;
    private boolean userTouching;
    /**
     * Ensures at most one auto-scroll thread per page, even if show() runs more than once.
     */
    private boolean autoScrolling;
    private String replyText = "";
    private long replyId;
    private long replyUserId;

    public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_detail, this);
        this.activity = activity;
        // The action parameter string is parsed once here, and the same config is given to the
        // loader at the end of the constructor.
        config = new DetailConfig(item.actionParam);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.comment_wait));
        scrollView = (ScrollView) findViewById(R.id.detail_scroll);
        gallery = new Gallery(activity);
        // The interceptor is attached before the gallery joins the layout, so no touch can reach a
        // null interceptor.
        gallery.interceptor = new ShopTouchListener(this);
        gallery.setOnItemClickListener(new WeShopDetailPhotoClickListener(this));
        ((ViewGroup) findViewById(R.id.detail_gallery_frame)).addView(gallery);
        expandableView = findViewById(R.id.detail_panel);
        arrowView = (ImageView) findViewById(R.id.detail_arrow);
        findViewById(R.id.detail_expand_bar).setOnClickListener(new WeShopDetailExpandClickListener(this));
        specLabel = (TextView) findViewById(R.id.detail_spec_label);
        totalPriceView = (TextView) findViewById(R.id.detail_total);
        cartCountView = (TextView) findViewById(R.id.detail_cart_count);
        favoriteText = (TextView) findViewById(R.id.detail_favorite);
        favoriteText.setOnClickListener(this);
        quantityView = new QuantityView(this);
        ((ViewGroup) findViewById(R.id.detail_quantity_frame)).addView(quantityView);
        findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.detail_cart_add).setOnClickListener(new ExpandClickListener(this));
        findViewById(R.id.detail_buy).setOnClickListener(new DetailBottomClickListener(this));
        findViewById(R.id.detail_favorites).setOnClickListener(new FavoriteClickListener(this));
        findViewById(R.id.detail_viewed).setOnClickListener(new FilterThreeListener(this));
        int[] tabIds = {R.id.detail_tab0, R.id.detail_tab1, R.id.detail_tab2};
        int[] sectionIds = {R.id.detail_section0, R.id.detail_section1, R.id.detail_section2};
        // Fills the parallel tab and section arrays from matching id lists.
        for (int i = 0; i < 3; i++) {
            tabs[i] = (TextView) findViewById(tabIds[i]);
            sections[i] = findViewById(sectionIds[i]);
        }
        tabs[0].setOnClickListener(new TabZeroClickListener(this));
        tabs[1].setOnClickListener(new WeShopDetailFirstTabListener(this));
        tabs[2].setOnClickListener(new WeShopDetailSecondTabListener(this));
        commentInput = (EditText) findViewById(R.id.detail_comment_input);
        findViewById(R.id.detail_comment_send).setOnClickListener(this);
        commentListView = new MyListView(activity, null);
        ((ViewGroup) findViewById(R.id.detail_comment_frame)).addView(commentListView);
        emptyView = findViewById(R.id.detail_comment_empty);
        emptyTextView = (TextView) findViewById(R.id.detail_comment_empty_text);
        findViewById(R.id.detail_shop_phone).setOnClickListener(new ShopPhoneClickListener(this));
        findViewById(R.id.detail_shop_address).setOnClickListener(new ShopAddressClickListener(this));
        findViewById(R.id.detail_shop_pictures).setOnClickListener(new ShopPicturesClickListener(this));
        findViewById(R.id.detail_shop_seller).setOnClickListener(new ShopSellerHomeClickListener(this));
        findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopOwnerHomeClickListener(this));
        findViewById(R.id.detail_shop_more).setOnClickListener(new ShopDetailClickListener(this));
        findViewById(R.id.detail_shop_menu1).setOnClickListener(new ShopFirstItemClickListener(this));
        findViewById(R.id.detail_shop_menu2).setOnClickListener(new ShopSecondItemClickListener(this));
        findViewById(R.id.detail_shop_menu3).setOnClickListener(new ShopThirdItemClickListener(this));
        // Starts on the comments tab, with the other two sections hidden.
        setTab(0);
        // Installed last, after every view field is assigned, because the loader gets this view
        // and will fill it with the loaded detail.
        activity.actionCallback = new WeShopDetailLoader(this, config);
    }

    /** Shows the goods that have come. */
    public void show(ShopDetail detail) {
        // Stored first, because hasGallery below and the later accessors read it.
        this.detail = detail;
        ShopDetail.SpecState specs = detail.specState;
        ((TextView) findViewById(R.id.detail_title)).setText(detail.title);
        ((TextView) findViewById(R.id.detail_description)).setText(detail.description);
        gallery.setAdapter(new ImagePagerAdapter(this, detail.shop.pictureUrls));
        // The auto-scroll starts only with at least two pictures and none already running. For
        // example, one picture shows statically, and a second show() call does not start a second
        // thread.
        if (hasGallery(this) && detail.shop.pictureUrls.size() > 1 && !autoScrolling) {
            autoScrolling = true;
            Thread scroll = new Thread(new WeShopDetailAutoScrollTask(this));
            // A daemon thread does not keep the process from exiting.
            scroll.setDaemon(true);
            scroll.start();
        }
        // Each call clears its frame and builds fresh buttons, so a new detail never keeps the
        // previous item's spec buttons.
        dimensionOneViews = specButtons(R.id.detail_dim_one, specs.dimensionOneValues, new SpecSelectListener(this));
        dimensionTwoViews = specButtons(R.id.detail_dim_two, specs.dimensionTwoValues, new SpecSelectTrackingListener(this));
        selectedDimensionOne = -1;
        selectedDimensionTwo = -1;
        selectedSku = -1;
        specLabel.setText("");
        // The stock cap returns to its default, because no SKU is chosen yet. Any quantity over
        // the cap is clamped.
        quantityView.setMax(99999);
        // The default price comes as text. A value that does not parse as a double throws
        // NumberFormatException here.
        unitPrice = Double.parseDouble(specs.priceInfo.defaultPrice);
        showTotal();
        favoriteText.setText(detail.favoriteState.favorited ? R.string.unfavorite_label : R.string.favorite_label);
        // The badge is only set to visible when the shared cart count is positive.
        if (MyApplication.cartCount > 0) {
            cartCountView.setVisibility(VISIBLE);
            cartCountView.setText(String.valueOf(MyApplication.cartCount));
        }
        ((TextView) findViewById(R.id.detail_shop_name)).setText(detail.shop.name);
        ((TextView) findViewById(R.id.detail_shop_phone)).setText(detail.shop.phone);
        ((TextView) findViewById(R.id.detail_shop_address)).setText(detail.shop.address);
        int[] menuIds = {R.id.detail_shop_menu1, R.id.detail_shop_menu2, R.id.detail_shop_menu3};
        // Fixed three menu slots. For example, with two menu items, slots one and two show titles
        // and slot three is hidden with empty text.
        for (int i = 0; i < menuIds.length; i++) {
            TextView menu = (TextView) findViewById(menuIds[i]);
            menu.setVisibility(i < detail.menuItems.size() ? VISIBLE : GONE);
            menu.setText(i < detail.menuItems.size() ? detail.menuItems.get(i).title : "");
        }
        ((GridView) sections[2]).setAdapter(new WeShopDetailImageAdapter(this, detail.fans));
        // With no comments, the empty text takes the list's place. The adapter is still set, so
        // later additions can reuse it.
        boolean none = detail.commentInfo.comments.isEmpty();
        commentListView.setVisibility(none ? GONE : VISIBLE);
        emptyView.setVisibility(none ? VISIBLE : GONE);
        emptyTextView.setText(R.string.detail_comment_none);
        commentAdapter = new CommentListAdapter2(this, detail.commentInfo.comments);
        commentListView.setAdapter(commentAdapter);
    }

    /**
     * One bordered button per spec value, all sharing one listener. The returned array's order
     * matches the values, so button index equals value index.
     */
    private MyBorderTextView[] specButtons(int frameId, ArrayList<String> values, View.OnClickListener listener) {
        ViewGroup frame = (ViewGroup) findViewById(frameId);
        frame.removeAllViews();
        MyBorderTextView[] buttons = new MyBorderTextView[values.size()];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new MyBorderTextView(activity);
            buttons[i].setText(values.get(i));
            buttons[i].setOnClickListener(listener);
            frame.addView(buttons[i]);
        }
        return buttons;
    }

    /** The unit price times the quantity. */
    void showTotal() {
        // Example: a unitPrice of 12.5 and a quantity of 3 give 37.5, formatted to two decimals as
        // "37.50" after the price symbol. Needs detail to be set.
        totalPriceView.setText(detail.specState.priceInfo.symbol
                + String.format("%.2f", unitPrice * quantityView.getValue()));
    }

    /** Shows the tab's part of the page: 0 the comments, 1 the shop, 2 the fans. */
    public void setTab(int index) {
        // Example: index 1 shows only the shop section and marks tab 1 selected. An index outside
        // 0 to 2 hides all sections.
        for (int i = 0; i < tabs.length; i++) {
            sections[i].setVisibility(i == index ? VISIBLE : GONE);
            tabs[i].setSelected(i == index);
            // The chosen tab gets one fixed text color and the others another.
            tabs[i].setTextColor(i == index ? 0xFFC62828 : 0xFF424242);
        }
    }

    /** Favourite takes the goods in or out of the user's favourites; send posts the input. */
    public void onClick(View view) {
        // The favourite tap picks its runnable by the current favourited state, so the same
        // control adds or removes.
        if (view == favoriteText) {
            new Thread(detail.favoriteState.favorited ? new ShopBannerLoadRunnable(this)
                    : new DetailLoadRunnable(this)).start();
        } else if (commentInput.getText().toString().trim().length() > 0) {
            new Thread(new ShopDetailTaskContext(detailTask)).start();
        }
    }

    /** The page of a shop's pictures, one under the other. */
    public static View picturePage(BaseActivity activity, ArrayList<String> pictures) {
        // Each picture is screen-width wide and three quarters as tall. For example, a width of
        // 1080 gives a height of 810.
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(VERTICAL);
        for (String url : pictures) {
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new LayoutParams(activity.screenWidth, activity.screenWidth * 3 / 4));
            // The URL is built and loaded with zero size arguments, and the activity's default
            // image is passed as the fallback.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, 0, 0), image,
                    activity.defaultImage, 0, 0, null, 0);
            list.addView(image);
        }
        // Wrapping the column in a ScrollView lets any number of pictures be scrolled.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        return scroll;
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogListener3(view)).show();
    }

    public static void showToast(WeShopDetailPageView view, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Enables the second dimension's values that exist with the chosen first one. */
    public static void refreshDimensions(WeShopDetailPageView view) {
        // The SKU table is flattened one row per first-dimension value: the index is one * count +
        // i. For example, with count 3, one = 1 and i = 2, the index is 5. A value of the second
        // dimension is enabled only where that cell is non-null.
        int count = view.detail.specState.dimensionTwoValues.size();
        for (int i = 0; i < view.dimensionTwoViews.length; i++) {
            view.dimensionTwoViews[i].setEnabled(view.detail.specState.skus[view.selectedDimensionOne * count + i] != null);
        }
    }

    /**
     * Scrolls the whole page vertically by the offset. A negative offset scrolls up.
     */
    public static void scrollExpandableBy(WeShopDetailPageView view, int offset) {
        view.scrollView.scrollBy(0, offset);
    }

    /**
     * The static accessors from here on expose private state to the listener and task classes.
     * They do no checks or thread handoff.
     */
    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static ShopDetail getShopDetail(WeShopDetailPageView view) {
        return view.detail;
    }

    /**
     * Reads through detail, so it is valid only after show() has run.
     */
    public static long getItemId(WeShopDetailPageView view) {
        return view.detail.itemId;
    }

    public static Handler getHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static ProgressDialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    /**
     * Returns the view itself, for callers that need the container.
     */
    public static WeShopDetailPageView getDetailContainer(WeShopDetailPageView view) {
        return view;
    }

    public static ShopDetailTask getDetailTask(WeShopDetailPageView view) {
        return view.detailTask;
    }

    public static void setDetailTask(WeShopDetailPageView view, ShopDetailTask task) {
        view.detailTask = task;
    }

    public static ShopConfigTask getConfigTask(WeShopDetailPageView view) {
        return view.configTask;
    }

    public static void setConfigTask(WeShopDetailPageView view, ShopConfigTask task) {
        view.configTask = task;
    }

    public static Gallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    /**
     * False before any detail arrives or when the shop has no pictures, so callers can skip the
     * gallery safely.
     */
    public static boolean hasGallery(WeShopDetailPageView view) {
        return view.detail != null && !view.detail.shop.pictureUrls.isEmpty();
    }

    public static boolean isScrollingBackward(WeShopDetailPageView view) {
        return view.scrollingBackward;
    }

    public static void setScrollingBackward(WeShopDetailPageView view, boolean value) {
        view.scrollingBackward = value;
    }

    public static void setUserTouching(WeShopDetailPageView view, boolean value) {
        view.userTouching = value;
    }

    public static View getExpandableView(WeShopDetailPageView view) {
        return view.expandableView;
    }

    public static ImageView getArrowView(WeShopDetailPageView view) {
        return view.arrowView;
    }

    public static boolean isCollapsed(WeShopDetailPageView view) {
        return view.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView view, boolean value) {
        view.collapsed = value;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean value) {
        view.animating = value;
    }

    public static MyBorderTextView[] getDimensionOneViews(WeShopDetailPageView view) {
        return view.dimensionOneViews;
    }

    public static MyBorderTextView[] getDimensionTwoViews(WeShopDetailPageView view) {
        return view.dimensionTwoViews;
    }

    public static int getSelectedDimensionOne(WeShopDetailPageView view) {
        return view.selectedDimensionOne;
    }

    public static void setSelectedDimensionOne(WeShopDetailPageView view, int value) {
        view.selectedDimensionOne = value;
    }

    public static int getSelectedDimensionTwo(WeShopDetailPageView view) {
        return view.selectedDimensionTwo;
    }

    public static void setSelectedDimensionTwo(WeShopDetailPageView view, int value) {
        view.selectedDimensionTwo = value;
    }

    public static long getSelectedSku(WeShopDetailPageView view) {
        return view.selectedSku;
    }

    public static void setSelectedSku(WeShopDetailPageView view, long value) {
        view.selectedSku = value;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        return view.unitPrice;
    }

    public static void setUnitPrice(WeShopDetailPageView view, double value) {
        view.unitPrice = value;
    }

    public static TextView getSpecLabel(WeShopDetailPageView view) {
        return view.specLabel;
    }

    public static QuantityView getQuantityView(WeShopDetailPageView view) {
        return view.quantityView;
    }

    public static TextView getTotalPriceView(WeShopDetailPageView view) {
        return view.totalPriceView;
    }

    public static TextView getCartCountView(WeShopDetailPageView view) {
        return view.cartCountView;
    }

    public static TextView getFavoriteText(WeShopDetailPageView view) {
        return view.favoriteText;
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ListView getCommentListView(WeShopDetailPageView view) {
        return view.commentListView;
    }

    public static CommentListAdapter2 getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, CommentListAdapter2 adapter) {
        view.commentAdapter = adapter;
    }

    public static View getEmptyView(WeShopDetailPageView view) {
        return view.emptyView;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view) {
        return view.emptyTextView;
    }

    public static String getReplyText(WeShopDetailPageView view) {
        return view.replyText;
    }

    public static void setReplyText(WeShopDetailPageView view, String text) {
        view.replyText = text;
    }

    public static long getReplyId(WeShopDetailPageView view) {
        return view.replyId;
    }

    public static void setReplyId(WeShopDetailPageView view, long id) {
        view.replyId = id;
    }

    public static long getReplyUserId(WeShopDetailPageView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopDetailPageView view, long id) {
        view.replyUserId = id;
    }
}
