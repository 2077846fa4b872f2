/*
 * Builds the order-evaluation page and keeps its state for the listeners it creates, which reach
 * that state only through the static accessors below. The constructor scans the DCIM folders once.
 * It then wires the text watcher, rating bar, add-photo and submit buttons, and replaces the
 * activity's result and action callbacks, so whatever set them before no longer receives them. The
 * chosen photos live in selectedPics, and canSubmit checks their progress. getOrderParams adds the
 * whole-number rating to the order's params.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.EvaluationAdapter;
import unnamed.UploadResult;
import unnamed.WeShopEvaluationAddPhotoListener;
import unnamed.WeShopEvaluationDialogClickListener;
import unnamed.WeShopEvaluationRefresher;
import unnamed.WeShopEvaluationResultHandler;
import unnamed.WeShopEvaluationSubmitListener;
import unnamed.WeShopEvaluationTextWatcher;

/**
 * The evaluation of an order (action 140, the order in its params): a rating, a text and photos
 * chosen from the device's albums (the DCIM folders that hold photos), each uploaded once chosen;
 * sent, the order is finished. With publishAsDynamic the same page publishes a dynamic, unrated.
 */
public class WeShopEvaluationView extends RelativeLayout {
    /**
     * The action id that opens this page; the friend-dynamic page uses it too, to open the page in
     * publish mode.
     */
    public static final int ACTION_EVALUATE = 140;
    private final BaseActivity activity;
    private final ActionItem item;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled only in the constructor. It holds the DCIM subfolders that contain at least one
     * photo, and it stays empty when storage is not mounted.
     */
    private final ArrayList<File> coverList = new ArrayList<File>();
    private final ArrayList<UploadResult> uploadResults = new ArrayList<UploadResult>();
    /**
     * Starts with one type-3 entry with an empty path, the add-photo entry, so the grid always has
     * something to tap. setSelectedPics can replace the whole list.
     */
    private ArrayList<AlbumItem> selectedPics = new ArrayList<AlbumItem>(Arrays.asList(new AlbumItem(3, "")));
    private EvaluationAdapter photoAdapter;
    /**
     * Zero until the bar reports a change. canSubmit rejects any value below 1 unless a dynamic is
     * being published.
     */
    private float rating;
    private final EditText inputEdit;
    private final TextView countText;

    public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.weshop_evaluation, this);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File[] folders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
            // listFiles returns null when the folder is missing or cannot be read, so null is
            // treated as no folders and the loop does nothing.
            for (File folder : folders == null ? new File[0] : folders) {
                // Plain files and folders without photos are skipped, so every entry in coverList
                // has at least one photo to show.
                if (folder.isDirectory() && WeShopAlbumView.photosOf(folder).size() > 0) {
                    coverList.add(folder);
                }
            }
        }
        inputEdit = (EditText) findViewById(R.id.evaluation_input);
        countText = (TextView) findViewById(R.id.evaluation_count);
        inputEdit.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
        RatingBar bar = (RatingBar) findViewById(R.id.evaluation_rating);
        // A dynamic carries no rating, so the bar is hidden and rating stays 0 for it.
        bar.setVisibility(item.publishAsDynamic ? View.GONE : View.VISIBLE);
        // Every change goes through setRating, so the field and the text label follow the bar.
        bar.setOnRatingBarChangeListener((ratingBar, value, fromUser) -> setRating(this, value));
        findViewById(R.id.evaluation_add_photo).setOnClickListener(new WeShopEvaluationAddPhotoListener(this));
        findViewById(R.id.evaluation_submit).setOnClickListener(new WeShopEvaluationSubmitListener(this, item));
        // Both callbacks are overwritten. From here on, the activity's results and actions go to
        // this page.
        activity.resultCallback = new WeShopEvaluationResultHandler(this);
        activity.actionCallback = new WeShopEvaluationRefresher(this);
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopEvaluationView view) {
        return view.uiHandler;
    }

    /** The albums to choose photos from. */
    public static ArrayList<File> getCoverList(WeShopEvaluationView view) {
        return view.coverList;
    }

    /** The chosen photos, ending with the add-photo entry. */
    public static ArrayList<AlbumItem> getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList<AlbumItem> pics) {
        view.selectedPics = pics;
    }

    public static EvaluationAdapter getPhotoAdapter(WeShopEvaluationView view) {
        return view.photoAdapter;
    }

    public static void setPhotoAdapter(WeShopEvaluationView view, EvaluationAdapter adapter) {
        view.photoAdapter = adapter;
    }

    /** The pictures the server stored for the uploaded photos. */
    public static ArrayList<UploadResult> getUploadResults(WeShopEvaluationView view) {
        return view.uploadResults;
    }

    /** A photo's id is its file's path. */
    public static String getLocalPath(WeShopEvaluationView view, String imageId) {
        // Returns the id unchanged; the view argument plays no part.
        return imageId;
    }

    public static float getRating(WeShopEvaluationView view) {
        return view.rating;
    }

    /** Keeps the rating and shows it on the bar and in words. */
    public static void setRating(WeShopEvaluationView view, float rating) {
        // The rating is cut to an int to index evaluation_ratings, so 3.5 picks entry 3. The array
        // therefore needs an entry for each whole value the bar can give, including 0.
        view.rating = rating;
        ((RatingBar) view.findViewById(R.id.evaluation_rating)).setRating(rating);
        ((TextView) view.findViewById(R.id.evaluation_rating_text)).setText(
                view.getResources().getStringArray(R.array.evaluation_ratings)[(int) rating]);
    }

    /** A rating is given (not for a dynamic) and every chosen photo is uploaded. */
    public static boolean canSubmit(WeShopEvaluationView view) {
        // For example, a rating of 0.5 blocks an order's evaluation but does not block a dynamic.
        if (!view.item.publishAsDynamic && view.rating < 1) {
            return false;
        }
        // Only entries of type 1 are checked, so the add-photo entry never blocks. A type-1 entry
        // at progress 99 does block.
        for (AlbumItem pic : view.selectedPics) {
            if (pic.type == 1 && pic.progress != 100) {
                return false;
            }
        }
        return true;
    }

    /** The order's params with the rating. */
    public static String getOrderParams(WeShopEvaluationView view) {
        // The rating is cut, not rounded, so 4.5 is sent as Rating=4. actionParam is used exactly
        // as given.
        return view.item.actionParam + "&Rating=" + (int) view.rating;
    }

    public static EditText getInputEdit(WeShopEvaluationView view) {
        return view.inputEdit;
    }

    public static TextView getCountText(WeShopEvaluationView view) {
        return view.countText;
    }

    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
        // Looked up on every call rather than kept in a field.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static View getEmptyPhotoView(WeShopEvaluationView view) {
        return view.findViewById(R.id.evaluation_add_photo);
    }

    public static GridView getPhotoGallery(WeShopEvaluationView view) {
        return (GridView) view.findViewById(R.id.weshop_detail_comment_photo_gallery);
    }

    public static View getContentLayout(WeShopEvaluationView view) {
        return view.findViewById(R.id.evaluation_content);
    }

    public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
        // The OK button runs a listener built with this view, not a plain close.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, new WeShopEvaluationDialogClickListener(view)).show();
    }
}
