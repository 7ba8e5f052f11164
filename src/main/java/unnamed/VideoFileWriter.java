/*
 * Creates an MP4 video entry in the shared media store and opens it for writing. It keeps the
 * entry's uri and ParcelFileDescriptor, so a second call reuses the open descriptor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

public final class VideoFileWriter {
    public static final Logger2 LOG = LoggerFactory.getLogger(VideoFileWriter.class.getName());
    public ContentResolver resolver;
    public ParcelFileDescriptor parcelFd = null;
    public String fileName = null;
    public Uri uri = null;

    public final FileDescriptor createFileDescriptor() {
        ContentResolver contentResolver;
        contentResolver = this.resolver;
        ParcelFileDescriptor parcelFd = this.parcelFd;
        Logger2 logger = LOG;
        // An already open descriptor is returned unchanged with a warning, and no new entry is
        // inserted.
        if (parcelFd != null) {
            logger.warn("FD is already opened");
            return this.parcelFd.getFileDescriptor();
        }
        String displayName = StringUtils2.concat(new StringBuilder(), this.fileName, ".mp4");
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "video/mp4");
        // The entry is inserted as pending under MonitorConstants.DCIM_MONITOR_DIR on the
        // external_primary volume, so other apps do not see it until is_pending is cleared through
        // uri.
        contentValues.put("is_pending", (Integer) 1);
        contentValues.put("relative_path", MonitorConstants.DCIM_MONITOR_DIR);
        Uri insert = contentResolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), contentValues);
        // uri is stored before opening, so it stays set even when opening fails and null is
        // returned.
        this.uri = insert;
        try {
            this.parcelFd = contentResolver.openFileDescriptor(insert, "rw", null);
        } catch (FileNotFoundException e) {
            logger.error(e.getMessage(), e);
        }
        ParcelFileDescriptor parcelFileDescriptor = this.parcelFd;
        if (parcelFileDescriptor == null) {
            return null;
        }
        return parcelFileDescriptor.getFileDescriptor();
    }
}
