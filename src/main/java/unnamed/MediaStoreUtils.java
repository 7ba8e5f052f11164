/*
 * Static MediaStore helpers built on the context's ContentResolver: deleting an item, reading its
 * display name, finding a video by name and relative path, and deciding whether an item counts as
 * the app's own. Each of them closes every cursor it opens before returning.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public abstract class MediaStoreUtils {

    public static final Logger2 LOG = LoggerFactory.getLogger(MediaStoreUtils.class.getName());

    public static boolean deleteUri(Context context, Uri uri) {
        // A null uri counts as success. Otherwise exactly one deleted row is needed, so 0 or 2
        // rows return false and log a warning.
        boolean success = true;
        if (uri != null) {
            int delete = context.getContentResolver().delete(uri, null, null);
            if (delete != 1) {
                success = false;
            }
            if (!success) {
                LOG.warn("Failed to delete. deleted num={}", Integer.valueOf(delete));
            }
        }
        return success;
    }

    public static String queryDisplayName(Context context, Uri uri) {
        Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        // Returns null when the query gives no cursor or no rows; otherwise it reads column 0 of
        // the first row.
        if (query == null || !query.moveToFirst()) {
            if (query != null) {
                query.close();
            }
            return null;
        }
        String displayName = query.getString(0);
        query.close();
        return displayName;
    }

    public static Uri findVideoUri(Context context, String displayName, String relativePath) {
        String[] projection = {"_id", "_display_name", "relative_path", "owner_package_name"};
        String[] selectionArgs = {displayName, relativePath};
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The display name is compared without case, and the relative path must match exactly.
        // Only the first matching row is used, and its id is appended to the external video
        // content URI.
        Cursor query = contentResolver.query(uri, projection, "_display_name=? COLLATE NOCASE AND relative_path=?", selectionArgs, null);
        Uri result = null;
        if (query != null) {
            if (query.moveToFirst()) {
                result = ContentUris.withAppendedId(uri, query.getInt(query.getColumnIndex("_id")));
            }
            query.close();
        }
        return result;
    }

    public static boolean isOwnedByApp(Context context, Uri uri) {
        String[] projection = {"owner_package_name"};
        Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                String owner = query.getString(query.getColumnIndex("owner_package_name"));
                // The owner must equal a fixed package name to return true at once.
                if (owner != null && owner.equals("jp.co.draratro.playmemoriesmobile.proremote")) {
                    query.close();
                    return true;
                } else if (context.checkCallingOrSelfUriPermission(uri, 2) == -1) {
                    query.close();
                    return false;
                }
            }
            query.close();
        }
        return true;
    }
}
