/*
 * Exercises the goods detail page. open, or show after a tab switch, fills the home, page and
 * detail fields that every other helper reads, so one of them must run first. Taps go through
 * performClick on view ids, and specs are picked by index within the two spec frames. waitFor
 * polls the detail view's loaded, collapsed and animating states, so assertions run only after
 * loads and the panel animation have ended. The tests cover images, tabs, spec and stock limits,
 * the cart, orders, favourites, shop links and comments, including a failure with the stub server
 * stopped.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3715326.view.WeShopDetailPageView;
import unnamed.ActionItem;

public class GoodsTest extends AppTestBase {
    private main home;
    private BaseActivity page;
    /**
     * The detail view is the first child of the page's base_content, and WeShopDetailPageView's
     * static accessors read its state.
     */
    private WeShopDetailPageView detail;

    private static void logIn() {
        // Writes a session before startApp, so cart, favourite and comment calls run as a
        // logged-in user; the tests that skip this run without one.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", "session-alice").commit();
    }

    /** Opens the home's goods group and waits for the first goods (the linen shirt). */
    private void open() {
        home = startApp();
        openGroup(home, "Goods");
        show(next(home, BaseActivity.class));
    }

    private void show(BaseActivity activity) {
        page = activity;
        detail = (WeShopDetailPageView) ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
        // The page counts as ready only once getShopDetail returns the loaded goods.
        waitFor(() -> WeShopDetailPageView.getShopDetail(detail) != null);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
    }

    /**
     * index counts children of the frame, so 0 is the first spec shown in that dimension.
     */
    private void spec(int frame, int index) {
        ((ViewGroup) page.findViewById(frame)).getChildAt(index).performClick();
    }

    /** Taps the button that shows the specs and chooses the specs of the given indexes. */
    private void choose(int button, int one, int two) {
        tap(button);
        // Waits until the panel is open and no longer animating, so the spec taps that follow land
        // on its buttons.
        waitFor(() -> !WeShopDetailPageView.isCollapsed(detail) && !WeShopDetailPageView.isAnimating(detail));
        spec(R.id.detail_dim_one, one);
        spec(R.id.detail_dim_two, two);
    }

    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page the tap on the view of the id starts, created and shown. */
    private BaseActivity shown(int id) {
        tap(id);
        // peek leaves the intent queued, so next can still consume it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return next(page, BaseActivity.class);
    }

    private static String text(android.app.Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    private ActionItem opened() {
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so each call reads the next page started.
        return (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra(BaseActivity.EXTRA_ITEM);
    }

    private ListView comments() {
        return WeShopDetailPageView.getCommentListView(detail);
    }

    private String comment(int position) {
        // getChildAt counts laid-out rows, so position 0 is the first visible row, where the tests
        // expect the newest comment.
        return ((TextView) comments().getChildAt(position).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void detailTurnsImagesSwitchesTabsAndOpensTheDescription() {
        open();
        assertEquals("Linen Shirt", text(R.id.detail_title));
        assertEquals("¥12.50", text(R.id.detail_total));
        WeShopDetailPageView.Gallery gallery = WeShopDetailPageView.getGallery(detail);
        assertEquals(3, gallery.getAdapter().getCount());
        // The gallery turns by itself; reaching child 1 shows that the automatic turn works.
        waitFor(() -> gallery.getDisplayedChild() == 1);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN that reaches the gallery's intercept turns off the sliding layout's touch
        // handling, so a drag moves the images instead of the page.
        gallery.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(page.slidingLayout.touchable);
        tap(R.id.detail_tab1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_section1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.detail_section0).getVisibility());
        tap(R.id.detail_tab2);
        assertEquals(2, ((GridView) page.findViewById(R.id.detail_section2)).getAdapter().getCount());
        tap(R.id.detail_tab0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_section0).getVisibility());
        // The expand bar toggles the panel: the first tap shows it with the description, and the
        // second collapses it to INVISIBLE rather than GONE.
        tap(R.id.detail_expand_bar);
        waitFor(() -> !WeShopDetailPageView.isCollapsed(detail) && !WeShopDetailPageView.isAnimating(detail));
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_panel).getVisibility());
        assertEquals("Washed linen, loose fit.", text(R.id.detail_description));
        tap(R.id.detail_expand_bar);
        waitFor(() -> WeShopDetailPageView.isCollapsed(detail) && !WeShopDetailPageView.isAnimating(detail));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.detail_panel).getVisibility());
    }

    @Test
    public void secondGoodsTabLoadsItsGoods() {
        open();
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(1).findViewById(R.id.tab_label).performClick();
        show(page);
        waitFor(() -> text(R.id.detail_title).equals("Canvas Bag"));
        assertEquals("¥20.00", text(R.id.detail_total));
    }

    @Test
    public void chosenSpecGoesToTheCartAndUnavailableSpecsAreRefused() throws Exception {
        logIn();
        open();
        // The first tap only opens the spec panel; a second tap with no spec chosen is refused
        // with a toast.
        tap(R.id.detail_cart_add);
        waitFor(() -> !WeShopDetailPageView.isCollapsed(detail) && !WeShopDetailPageView.isAnimating(detail));
        tap(R.id.detail_cart_add);
        toast("Please choose a spec.");
        spec(R.id.detail_dim_one, 1);
        // Whether a spec can be chosen depends on the pair: spec 1 of the second dimension is
        // disabled when the first dimension is at 1, and enabled again when it is at 0.
        assertFalse(((ViewGroup) page.findViewById(R.id.detail_dim_two)).getChildAt(1).isEnabled());
        spec(R.id.detail_dim_one, 0);
        assertTrue(((ViewGroup) page.findViewById(R.id.detail_dim_two)).getChildAt(1).isEnabled());
        spec(R.id.detail_dim_two, 1);
        assertEquals("In stock: 3", text(R.id.detail_spec_label));
        LinearLayout quantity = WeShopDetailPageView.getQuantityView(detail);
        // Child 2 raises the quantity from 1 to 2, and the total doubles to ¥25.00, so this spec
        // costs ¥12.50 each.
        quantity.getChildAt(2).performClick();
        assertEquals("¥25.00", text(R.id.detail_total));
        tap(R.id.detail_cart_add);
        // Adding two units gives 7, while adding one in the cart test gives 6, so the cart starts
        // at 5.
        waitFor(() -> text(R.id.detail_cart_count).equals("7"));
        assertEquals("Added to the cart.", ShadowToast.getTextOfLatestToast());
        assertEquals(7, MyApplication.cartCount);
        tap(R.id.detail_cart_add);
        // With 3 in stock and 2 already in the cart, only 3 − 2 = 1 more fits, so adding 2 again
        // is refused.
        toast("Only 1 more of this spec can be added.");
        spec(R.id.detail_dim_two, 2);
        assertEquals("¥13.00", text(R.id.detail_total));
        tap(R.id.detail_cart_add);
        toast("This spec is sold out.");
        // With the server stopped, the add fails with the connection error in a toast and the cart
        // count stays at 7.
        server.stop();
        tap(R.id.detail_cart_add);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Connection refused"));
        assertEquals("7", text(R.id.detail_cart_count));
        // Starts a new stub server, so the shared field points at a running server again.
        server = new server.StubServer().start();
    }

    @Test
    public void goodsAddedShowInTheCartUnderTheirShopWithTheSpecsName() {
        logIn();
        open();
        choose(R.id.detail_cart_add, 0, 1);
        tap(R.id.detail_cart_add);
        waitFor(() -> text(R.id.detail_cart_count).equals("6"));
        GridView grid = home.findViewById(R.id.home_grid);
        // Cell 3 of the home grid opens the cart.
        grid.getAdapter().getView(3, null, grid).performClick();
        BaseActivity cart = next(home, BaseActivity.class);
        waitFor(() -> cart.findViewById(R.id.weshop_list) != null
                && ((ListView) cart.findViewById(R.id.weshop_list)).getAdapter() != null);
        ListView shops = cart.findViewById(R.id.weshop_list);
        // Position 2 is the row of this goods' shop, and its note joins the goods title with both
        // chosen spec names.
        View linen = shops.getAdapter().getView(2, null, shops);
        assertEquals("Riverside Linen", ((TextView) linen.findViewById(R.id.cart_shop_name)).getText().toString());
        assertEquals("Linen Shirt White M", ((TextView) linen.findViewById(R.id.cart_shop_note)).getText().toString());
    }

    @Test
    public void buyNowPlacesTheOrderOfTheChosenSpecAndCount() {
        logIn();
        open();
        // The spec pair (1, 0) at quantity 2 gives ¥26.00, ¥13.00 each, with the order line ending
        // in "x 2".
        choose(R.id.detail_buy, 1, 0);
        WeShopDetailPageView.getQuantityView(detail).getChildAt(2).performClick();
        BaseActivity submit = shown(R.id.detail_buy);
        waitFor(() -> text(submit, R.id.order_total).equals("¥26.00"));
        assertEquals("Linen Shirt Blue S x 2", ((TextView) ((ViewGroup) submit.findViewById(R.id.order_items)).getChildAt(0)).getText().toString());
        submit.findViewById(R.id.order_submit).performClick();
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        assertEquals("Order 2000 is placed.", text(next(submit, BaseActivity.class), R.id.finish_order));
    }

    @Test
    public void favouriteShareAndTheUsersLists() {
        logIn();
        open();
        // The button's label and the favourites list shown by toast follow each toggle.
        tap(R.id.detail_favorite);
        toast("Added to your favourites.");
        assertEquals("Unfavourite", text(R.id.detail_favorite));
        tap(R.id.detail_favorites);
        toast("Your favourites: Linen Shirt");
        tap(R.id.detail_favorite);
        toast("Removed from your favourites.");
        assertEquals("Favourite", text(R.id.detail_favorite));
        tap(R.id.detail_favorites);
        toast("You have no favourites yet.");
        tap(R.id.detail_viewed);
        // The viewed list is opened through an ActionItem, whose type and parameter are checked as
        // sent.
        ActionItem viewed = opened();
        assertEquals(232, viewed.actionType);
        assertEquals("FilterType=3", viewed.actionParam);
        tap(R.id.detail_share);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Linen Shirt", share.getStringExtra("Title"));
    }

    @Test
    public void shopBlockAndItsEntriesOpenWhatTheyName() {
        logIn();
        open();
        tap(R.id.detail_tab1);
        assertEquals("Riverside Linen", text(R.id.detail_shop_name));
        tap(R.id.detail_shop_phone);
        // Phone and address open tel and geo URIs, with the spaces in the address percent-encoded.
        assertEquals("tel:+15550101", shadowOf(page).getNextStartedActivity().getDataString());
        tap(R.id.detail_shop_address);
        assertEquals("geo:0,0?q=12%20River%20Road", shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals("carol", text(shown(R.id.detail_shop_seller), R.id.ui_name));
        assertEquals("Bob", text(shown(R.id.detail_shop_owner), R.id.ui_name));
        // The shop's "more" entry opens its goods list, which holds only this goods.
        ListView goods = shown(R.id.detail_shop_more).findViewById(R.id.shophome_list);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
        assertEquals("Linen Shirt", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.left_title)).getText().toString());
        tap(R.id.detail_shop_menu2);
        assertEquals("story", opened().sourceId);
        tap(R.id.detail_shop_menu3);
        assertEquals("care", opened().sourceId);
        tap(R.id.detail_shop_menu1);
        // No wait is needed here, because the comments page is started within the click itself.
        BaseActivity shopComments = next(page, BaseActivity.class);
        assertEquals("Shop comments", shopComments.getTitle().toString());
        tap(R.id.detail_shop_pictures);
        BaseActivity pictures = next(page, BaseActivity.class);
        // The pictures page nests its list two levels inside base_content, and the list holds 2
        // pictures.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) pictures.findViewById(R.id.base_content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        WeShopDetailPageView.getGallery(detail).performItemClick(null, 0, 0);
        // A gallery item click passes all 3 image paths in "piclist", matching the gallery's count
        // of 3.
        assertEquals(3, shadowOf(page).getNextStartedActivity().getStringArrayExtra("piclist").length);
        GridView fans = page.findViewById(R.id.detail_section2);
        fans.getAdapter().getView(1, null, fans).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("carol", text(next(page, BaseActivity.class), R.id.ui_name));
    }

    @Test
    public void commentsReplyDeleteOwnAndErrors() {
        logIn();
        open();
        // The goods starts with three comments, and the first one belongs to the session's user.
        waitFor(() -> comments().getChildCount() == 3);
        assertEquals("A bit small. (#23)", comment(0));
        // The remove view is kept so it can be clicked again after its comment is gone.
        View own = comments().getAdapter().getView(0, null, comments()).findViewById(R.id.remove);
        assertEquals(View.VISIBLE, own.getVisibility());
        assertEquals(View.GONE, comments().getChildAt(1).findViewById(R.id.remove).getVisibility());
        EditText input = page.findViewById(R.id.detail_comment_input);
        // Reply fills the input with the comment author's "@name:" prefix.
        comments().getChildAt(0).findViewById(R.id.reply_img).performClick();
        assertEquals("@alice:", input.getText().toString());
        own.performClick();
        waitFor(() -> comments().getAdapter().getCount() == 2);
        // Deleting the same comment a second time is refused with a toast.
        own.performClick();
        toast("No such comment.");
        // Sending a reply to the deleted comment is refused with a dialog.
        input.append("too late");
        tap(R.id.detail_comment_send);
        dialogWithMessage("The comment you reply to is gone.");
        // Replacing the text drops the reply prefix, so a plain comment is posted: it lands at the
        // top, the count goes back to 3 and the input is cleared.
        input.setText("Great shirt");
        tap(R.id.detail_comment_send);
        waitFor(() -> comments().getAdapter().getCount() == 3 && comment(0).equals("Great shirt"));
        assertEquals("", input.getText().toString());
        // A reply to another row is posted like a comment and lands at position 0, while the
        // adapter count stays at 3.
        comments().getChildAt(1).findViewById(R.id.reply_img).performClick();
        assertTrue(input.getText().toString().matches("@\\w+:"));
        input.append("thanks");
        String reply = input.getText().toString();
        tap(R.id.detail_comment_send);
        waitFor(() -> comment(0).equals(reply));
        assertEquals(3, comments().getAdapter().getCount());
    }

    @Test
    public void ownCommentWhoseRowIsGoneWhenItsDeleteAnswersIsStillRemoved() {
        logIn();
        open();
        EditText input = page.findViewById(R.id.detail_comment_input);
        for (String text : new String[] {"One", "Two"}) {
            input.setText(text);
            tap(R.id.detail_comment_send);
            waitFor(() -> comments().getChildCount() == 3 && comment(0).equals(text));
        }
        // This remove view is made from adapter position 2 before any delete. After row 0 is
        // deleted and the list lays out again, no shown row owns it, yet its click still removes
        // its comment, leaving only "One".
        View last = comments().getAdapter().getView(2, null, comments()).findViewById(R.id.remove);
        comments().getChildAt(0).findViewById(R.id.remove).performClick();
        waitFor(() -> comments().getChildCount() == 2);
        last.performClick();
        waitFor(() -> comments().getAdapter().getCount() == 1 && comment(0).equals("One"));
    }

    @Test
    public void unknownGoodsShowTheServersMessage() {
        open();
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(2).findViewById(R.id.tab_label).performClick();
        // Tab 2 names goods the server does not know, and the server's message is shown in a
        // dialog.
        dialogWithMessage("No such item.");
    }
}
