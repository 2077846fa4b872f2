/*
 * Serves files to other apps through a content URI. openFile opens, in the requested mode, the
 * file named by the URI's last path segment under Android/data/<package>/files on external
 * storage. getType always reports image/jpeg, while query, insert, delete and update do nothing
 * and return null or 0.
 */
package cn.zhui.client3715326;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the camera app the album's photo file (by its name, in the app's folder of external
 * storage) to write, as the platform takes no file address from another app.
 */
public class CameraFileProvider extends ContentProvider {
    public boolean onCreate() {
        // Nothing to set up; returning true marks the provider as loaded.
        return true;
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + getContext().getPackageName()
                + "/files/" + uri.getLastPathSegment());
        // The mode string is parsed into open flags, so a write mode lets the caller create and
        // fill the file.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    public String getType(Uri uri) {
        return "image/jpeg";
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
