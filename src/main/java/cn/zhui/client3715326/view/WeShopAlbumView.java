/*
 * Lets the user choose photos from the jpg files of a folder, or take one with the camera, and
 * hands the choice back. The constructor reads the folder and the earlier picks from the intent
 * and fills the picker's parallel url and checked lists from the folder's photos. It then wires
 * the grids and buttons and installs a result callback for the camera. imageItems is the shared
 * list of picks that Done returns. keepCameraPhoto copies a camera shot into the folder and
 * selects it through the picker's own click handling.
 */
package cn.zhui.client3715326.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.AlbumAdapter;
import unnamed.AlbumCameraClickListener;
import unnamed.AlbumHolder;
import unnamed.AlbumItem;

/**
 * An album of the device (action type 200007, its folder as "CoverInfo"): its photos to choose
 * from, the chosen ones ("SelectedPics", ending with the add-photo entry; a tap gives one back),
 * the camera for a new photo, and Done, which ends the page with result 50000 and the choice.
 */
public class WeShopAlbumView extends LinearLayout {
    public static final int ACTION_ALBUM = 200007;
    private final BaseActivity activity;
    private final File folder;
    /**
     * Holds the picks. When none come in the intent it holds only the add-photo entry, which is
     * why the count shown is its size minus one.
     */
    private final ArrayList<AlbumItem> imageItems;
    private final AlbumHolder picker = new AlbumHolder(this);
    private final AlbumAdapter thumbAdapter = new AlbumAdapter(this);
    private final TextView countText;
    private final View limitHint;
    /**
     * Moves 10 px right and back. With CycleInterpolator(5) over 500 ms it swings five times, 100
     * ms each.
     */
    private final Animation shake = new TranslateAnimation(0, 10, 0, 0);
    private String cameraPath;
    private int imageCount;

    public WeShopAlbumView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_album, this);
        Intent intent = activity.getIntent();
        folder = (File) intent.getSerializableExtra("CoverInfo");
        ArrayList<AlbumItem> chosen = intent.getParcelableArrayListExtra("SelectedPics");
        // A passed-in list is used as it is, so the caller's picks are the starting state.
        imageItems = chosen != null ? chosen : new ArrayList<AlbumItem>(Arrays.asList(new AlbumItem(3, "")));
        // Runs after imageItems is set, because addPhoto checks each photo against it.
        for (File photo : photosOf(folder)) {
            addPhoto(photo.getPath());
        }
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        countText = (TextView) findViewById(R.id.album_chosen);
        // For example, two picks plus the add-photo entry make three items and the text 2/9.
        countText.setText((imageItems.size() - 1) + "/9");
        limitHint = findViewById(R.id.album_limit);
        GridView grid = (GridView) findViewById(R.id.album_grid);
        // One object serves as both the grid's adapter and its click listener.
        grid.setAdapter(picker);
        grid.setOnItemClickListener(picker);
        ((GridView) findViewById(R.id.album_thumbs)).setAdapter(thumbAdapter);
        findViewById(R.id.album_camera).setOnClickListener(new AlbumCameraClickListener(picker));
        findViewById(R.id.album_done).setOnClickListener(v -> {
            // Result code 50000 carries the current picks under SelectedPics, add-photo entry
            // included.
            activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", imageItems));
            activity.finish();
        });
        activity.resultCallback = (requestCode, resultCode, data) -> {
            // Only request 50001 with RESULT_OK keeps a photo; other results are ignored.
            if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
                keepCameraPhoto();
            }
        };
    }

    /** The photos (jpg files) of a folder, by name. */
    public static ArrayList<File> photosOf(File folder) {
        ArrayList<File> photos = new ArrayList<File>();
        File[] files = folder.listFiles();
        // listFiles returns null for a folder that cannot be read, and that case gives an empty
        // list.
        for (File file : files == null ? new File[0] : files) {
            // Matching ignores case, so .JPG counts. Other file types and subfolders are skipped.
            if (file.isFile() && file.getName().toLowerCase().endsWith(".jpg")) {
                photos.add(file);
            }
        }
        // A null comparator sorts by File's natural order, which compares the paths as strings.
        photos.sort(null);
        return photos;
    }

    private void addPhoto(String path) {
        picker.imageUrls.add(path);
        boolean chosen = false;
        for (AlbumItem item : imageItems) {
            // Keeps one checked flag per url at the same index. A photo is checked if any pick has
            // exactly its path.
            chosen |= item.url.equals(path);
        }
        picker.checkedStates.add(chosen);
    }

    /** The camera's photo is kept in the album under a name of its own and chosen. */
    private void keepCameraPhoto() {
        // The millisecond time keeps names apart. Files.copy fails instead of overwriting if the
        // name already exists.
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            Files.copy(new File(cameraPath).toPath(), photo.toPath());
        } catch (Exception e) {
            unnamed.ApiClient.log("WeShopAlbumView", "camera photo: " + e);
            return;
        }
        addPhoto(photo.getPath());
        // Goes through the picker's own click handling at its last position, after addPhoto has
        // appended the new path, passing no parent or view.
        picker.onItemClick(null, null, picker.getCount() - 1, 0);
    }

    public static ArrayList<AlbumItem> getImageItems(WeShopAlbumView view) {
        return view.imageItems;
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static AlbumHolder getAlbumPicker(WeShopAlbumView view) {
        return view.picker;
    }

    public static AlbumHolder getPickerAdapter(WeShopAlbumView view) {
        return view.picker;
    }

    public static AlbumAdapter getThumbAdapter(WeShopAlbumView view) {
        return view.thumbAdapter;
    }

    public static void setImageCount(WeShopAlbumView view, int count) {
        view.imageCount = count;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static View getLimitHintView(WeShopAlbumView view) {
        return view.limitHint;
    }

    public static Animation getShakeAnimation(WeShopAlbumView view) {
        return view.shake;
    }
}
