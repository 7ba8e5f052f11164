/*
 * Works through the context's ContentResolver on the external video collection. Creating inserts a
 * pending MP4 row in the monitor directory and returns a stream to write into. Renaming finds a
 * file by name among rows in that directory owned by one fixed package, then clears its pending
 * flag. Deleting removes the row that MediaStoreUtils finds. context must be set before any call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Creates, finds, renames and deletes videos in MediaStore under MonitorConstants.DCIM_MONITOR_DIR.
 */
public final class MediaStoreFileHelper {

    public static final Logger2 LOG = LoggerFactory.getLogger(MediaStoreFileHelper.class.getName());

    public Context context;

    /**
     * Returns true when no matching row exists, so a missing file counts as deleted; otherwise it
     * returns true only if the delete reports exactly one row.
     */
    public final boolean deleteFile(String fileName) {
        Context context = this.context;
        Uri uriToDelete = MediaStoreUtils.findVideoUri(context, fileName, MonitorConstants.DCIM_MONITOR_DIR);
        boolean result = true;
        if (uriToDelete != null) {
            result = context.getContentResolver().delete(uriToDelete, null, null) == 1;
            if (!result) {
                LOG.warn("Failed to delete");
            }
        }
        return result;
    }

    public final OutputStream createOutputStream(String fileName) throws FileNotFoundException {
        ContentValues values = new ContentValues();
        values.put("relative_path", MonitorConstants.DCIM_MONITOR_DIR);
        values.put("_display_name", fileName);
        values.put("mime_type", "video/mp4");

        // Inserting with is_pending set to 1 keeps the row pending until renameFile sets it to 0.
        String colName = "is_pending";
        int value = 1;
        values.put(colName, value);

        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri insertedUri = contentResolver.insert(collection, values);
        // A failed insert returns null rather than throwing; only openOutputStream can throw
        // FileNotFoundException.
        if (insertedUri == null) {
            return null;
        }

        contentResolver = context.getContentResolver();
        return contentResolver.openOutputStream(insertedUri);
    }

    /**
     * Collects the URI of every row whose owner package matches, whose relative path equals the
     * monitor directory exactly, and whose display name contains fileName. For example, fileName
     * "clip" matches both "clip.mp4" and "clip_2.mp4".
     */
    public final Uri[] findVideoUris(String fileName) {
        ArrayList<Uri> result = new ArrayList<>();

        String[] projection = new String[]{"_id", "_display_name", "relative_path", "owner_package_name"};
        Bundle selection = new Bundle();
        selection.putInt("android:query-arg-match-pending", 3);

        ContentResolver contentResolver = context.getContentResolver();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = contentResolver.query(collection, projection, selection, null);
        if (cursor != null) {
            // An empty result set skips the loop, and the cursor is still closed below.
            if (cursor.moveToFirst()) {
                do {
                    String packageName = cursor.getString(cursor.getColumnIndex("owner_package_name"));
                    // Rows with a null owner package are skipped.
                    if (packageName != null && packageName.equals("jp.co.draratro.playmemoriesmobile.proremote")) {
                        String relativePath = cursor.getString(cursor.getColumnIndex("relative_path"));
                        if (relativePath.equals(MonitorConstants.DCIM_MONITOR_DIR)) {
                            String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            if (displayName.contains(fileName)) {
                                int idColumn = cursor.getColumnIndex("_id");
                                int rawId = cursor.getInt(idColumn);
                                // The row id is appended to the collection URI to form that row's
                                // content URI.
                                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rawId);
                                result.add(uri);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // toArray with an empty array returns a new array sized to the list, which has length 0
        // when nothing matched.
        Uri[] array = new Uri[0];
        return (Uri[]) result.toArray(array);
    }

    /**
     * Renames only when exactly one row matches; zero or several matches log a warning and change
     * nothing. The same update also sets is_pending to 0.
     */
    public final void renameFile(String originalName, String newName) {
        Uri[] uris = findVideoUris(originalName);
        if (uris.length != 1) {
            LOG.warn("failed to get work file");
            return;
        }

        Uri uri = uris[0];
        ContentValues values = new ContentValues();
        values.put("_display_name", newName);
        values.put("is_pending", 0);

        context.getContentResolver().update(uri, values, null, null);
    }
}
