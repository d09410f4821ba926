/*
 * Records a file in the device media store as a video or an image, matched by its absolute path.
 * Each method builds ContentValues from the path, the file name, a fixed string, the file length
 * and, for videos, a duration. It then queries for a row with that path: if one is found, it
 * updates the row and returns its id-based URI; if not, it inserts a row and returns the new URI.
 * An empty or null path returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class MediaStoreHelper {

    public static Uri insertVideo(Context context, String filePath, long duration) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // File.length() is 0 for a path that does not exist, so a missing file is still recorded,
        // with size 0.
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), file.getAbsolutePath());
        values.put(StringDecoder.decode(""), file.getName());
        values.put(StringDecoder.decode(""), StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), file.length());
        values.put(StringDecoder.decode(""), duration);

        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = StringDecoder.decode("");
        String[] args = {file.getAbsolutePath()};

        ContentResolver resolver = context.getContentResolver();
        // A null cursor and an empty one both lead to the insert branch below.
        Cursor cursor = resolver.query(contentUri, null, selection, args, null);
        Uri existingUri = null;
        long existingId = -1;

        if (cursor != null && cursor.moveToFirst()) {
            existingId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            // The cursor is closed before the update so it is not left open on this path.
            cursor.close();
            // The update uses the same selection and arguments, so every row with this path gets
            // the new values, but the returned URI names only the first row's id.
            resolver.update(contentUri, values, selection, args);
            existingUri = ContentUris.withAppendedId(contentUri, existingId);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            existingUri = resolver.insert(contentUri, values);
        }
        return existingUri;
    }

    /**
     * Same query, update and insert flow as insertVideo, but against the images collection and
     * with no duration.
     */
    public static Uri insertImage(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), file.getAbsolutePath());
        values.put(StringDecoder.decode(""), file.getName());
        values.put(StringDecoder.decode(""), StringDecoder.decode(""));
        values.put(StringDecoder.decode(""), file.length());

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = StringDecoder.decode("");
        String[] args = {file.getAbsolutePath()};

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contentUri, null, selection, args, null);
        Uri existingUri = null;
        long existingId = -1;

        if (cursor != null && cursor.moveToFirst()) {
            existingId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            cursor.close();
            resolver.update(contentUri, values, selection, args);
            existingUri = ContentUris.withAppendedId(contentUri, existingId);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            existingUri = resolver.insert(contentUri, values);
        }
        return existingUri;
    }
}
