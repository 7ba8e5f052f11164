/*
 * Static helpers for video clips on the device: reading a clip's codec and metadata, finding its
 * MediaStore id by display name, and renaming it in MediaStore while updating its cached path.
 * readVideoMetadata falls back to getVideoCodec when the retriever reports no MIME type.
 * renameVideo relies on MediaStoreUtils, MediaScanHelper and LocalClipCache to find, rescan and
 * record the renamed file. MediaStore lookups here are limited to the relative path
 * MonitorConstants.DCIM_MONITOR_DIR.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class VideoUtils {
    public static final Logger2 logger = LoggerFactory.getLogger(VideoUtils.class.getName());

    /**
     * Returns the subtype, upper-cased, of the first track whose MIME type starts with video, so
     * video/avc gives AVC. The result is empty when no video track exists or the source can't be
     * read, and the extractor is released on both paths.
     */
    public static String getVideoCodec(String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(path);
            int trackCount = mediaExtractor.getTrackCount();
            String codec = "";
            for (int i = 0; i < trackCount; i++) {
                String mime = mediaExtractor.getTrackFormat(i).getString("mime");
                if (mime.startsWith("video")) {
                    codec = mime.substring(mime.indexOf("/") + 1, mime.length()).toUpperCase();
                    break;
                }
            }
            mediaExtractor.release();
            return codec;
        } catch (IOException e) {
            mediaExtractor.release();
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Matches on both display name and relative path and returns the _id of the first row as a
     * string. The result is null when no row matches or the query returns no cursor, and the
     * cursor is closed either way.
     */
    public static String getVideoIdByName(Context context, String displayName) {
        String[] projection = {"_id", "_display_name", "relative_path", "owner_package_name"};
        Cursor query = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_display_name=? AND relative_path=?", new String[]{displayName, MonitorConstants.DCIM_MONITOR_DIR}, null);
        String id = null;
        if (query != null) {
            id = query.moveToFirst() ? String.valueOf(query.getInt(query.getColumnIndex("_id"))) : null;
            query.close();
        }
        return id;
    }

    /**
     * Every text field starts empty and fps starts at 0, so a failure inside the try leaves all
     * later fields at those defaults. The record is still built and returned, and the exception is
     * only logged as a warning.
     */
    public static LocalClipMetadata readVideoMetadata(String path, String mediaId) {
        String creationDate = "";
        String codec = "";
        String frameCount = "";
        String duration = "";
        String frameRate = "";
        double fps = 0.0;
        String width = "";
        String height = "";
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String rawDate = retriever.extractMetadata(5);
            if (rawDate != null) {
                // The raw date is read as a compact UTC timestamp with milliseconds and rewritten
                // as ISO 8601 with an offset in the device's default time zone.
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'", Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date date = dateFormat.parse(rawDate);
                if (date != null) {
                    creationDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(date);
                }
            }
            String mimeType = retriever.extractMetadata(40);
            if (mimeType != null && !mimeType.isEmpty()) {
                // Keeps the part after the slash, upper-cased, the same way getVideoCodec does.
                codec = mimeType.substring(mimeType.indexOf("/") + 1).toUpperCase();
            } else {
                codec = getVideoCodec(path);
            }
            frameCount = retriever.extractMetadata(32);
            // duration is given the frameCount value as read, or an empty string when it is
            // absent.
            duration = frameCount != null ? frameCount : "";
            String durationMs = retriever.extractMetadata(9);
            if (frameCount != null && durationMs != null) {
                // fps is frames times 1000 over milliseconds, so 2997 frames over 100000 ms gives
                // 29.97, shown as "29.97p" after rounding to two places and dropping trailing
                // zeros; 300 frames over 10000 ms gives "30p". A durationMs of 0 makes fps
                // infinite, and BigDecimal.valueOf then throws, so frameRate and the later fields
                // stay empty.
                fps = (double) (Long.parseLong(frameCount) * 1000L) / Long.parseLong(durationMs);
                frameRate = BigDecimal.valueOf(fps).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "p";
            }
            width = retriever.extractMetadata(18);
            if (width == null) {
                width = "";
            }
            String videoHeight = retriever.extractMetadata(19);
            if (videoHeight != null) {
                height = videoHeight;
            }
            retriever.release();
        } catch (Exception e) {
            logger.warn("error parsing date: " + e);
        }
        StringBuilder builder = Labels.start("MP4 file=", path, " MediaMetadataRetriever frameCount=", frameCount, " fps=");
        builder.append(fps);
        builder.append(" duration=");
        builder.append(duration);
        Labels.append(builder, " frameRate=", frameRate, " codec=", codec);
        Labels.append(builder, " creationdate=", creationDate, " width=", width);
        logger.info(builder.append(" height=").append(height).toString());
        // The two literal empty strings fill their record slots in every case.
        return new LocalClipMetadata(path, creationDate, duration, frameRate, fps, codec, "", "", mediaId, width, height);
    }

    /**
     * Renames the MediaStore entry found by the clip's file name, keeping that entry's extension.
     * It then rescans the new path and updates the cached LocalClipMetadata keyed by
     * fallbackValue. When no MediaStore entry is found, success stays true and only the rescan and
     * the cache update run.
     */
    public static boolean renameVideo(Context context, LocalStorageProxyConfig localStorageProxyConfig, String newName) {
        logger.info("rename old name=" + localStorageProxyConfig.getFileName(false) + ", new name=" + newName);
        String oldPath = localStorageProxyConfig.clipUri;
        boolean success = true;
        Uri findVideoUri = MediaStoreUtils.findVideoUri(context, localStorageProxyConfig.getFileName(true), MonitorConstants.DCIM_MONITOR_DIR);
        if (findVideoUri != null) {
            String extension = ByteStrings.extractExtension(MediaStoreUtils.queryDisplayName(context, findVideoUri));
            String displayName;
            if (extension != null) {
                displayName = CodeTables.concat(newName, extension);
            } else {
                displayName = newName;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", displayName);
            // The rename counts as done only when exactly one row is updated.
            success = context.getContentResolver().update(findVideoUri, contentValues, null) == 1;
            if (!success) {
                MediaStoreUtils.LOG.warn("Failed to rename");
            }
        }
        String fileName = localStorageProxyConfig.getFileName(true);
        // suffix includes the dot; getFileName(true) must contain a dot, or lastIndexOf returns -1
        // and substring throws.
        String suffix = fileName.substring(fileName.lastIndexOf("."));
        StringBuilder sb = new StringBuilder();
        String separator = File.separator;
        int lastIndexOf = oldPath.lastIndexOf(separator);
        // With no separator, or one only at index 0, the whole old path is kept as the directory
        // part before the separator, newName and suffix are appended.
        if (lastIndexOf < 1) {
            lastIndexOf = oldPath.length();
        }
        String newPath = StringUtils2.appendAndBuild(sb.append(oldPath.substring(0, lastIndexOf)).append(separator), newName, suffix);
        if (success) {
            MediaScanHelper.scanAndWait(context, newPath);
            LocalClipMetadata localClipMetadata = (LocalClipMetadata) LocalClipCache.clipMap.get(localStorageProxyConfig.fallbackValue);
            // Only an existing cache entry is updated and saved; none is created for an uncached
            // clip.
            if (localClipMetadata != null) {
                localClipMetadata.clipUri = newPath;
                LocalClipCache.INSTANCE.save();
            }
        } else {
            logger.error("failed to rename from " + oldPath + " to " + newPath);
        }
        return success;
    }
}
