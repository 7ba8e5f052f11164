package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The storage that this device records to (the HDMI/UVC local recording, VideoFileWriter's
 * DCIM/Monitor & Control folder on the primary external storage) and its free-space rule: at or
 * below 300 MiB free it counts as full, so recording is refused or stopped; from there up to
 * 600 MiB the callers show their near-full warning.
 */
public final class StorageUtil {
    public static final long FULL_THRESHOLD = 314572800L;

    private StorageUtil() {
    }

    /** The folder that local recordings go to. */
    public static String getRecordingDirectory() {
        return new File(Environment.getExternalStorageDirectory(), MonitorConstants.DCIM_MONITOR_DIR).getPath();
    }

    /**
     * Bytes free for this app where dir lies; a folder not made yet is measured on its nearest
     * existing parent.
     */
    public static long getFreeSpace(String dir) {
        File file = new File(dir);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        return file == null ? 0L : file.getUsableSpace();
    }

    /** Bytes free on the recording storage now. */
    public static long getCurrentStorage() {
        return getFreeSpace(getRecordingDirectory());
    }

    /** Whether so few bytes are left that the storage counts as full. */
    public static boolean exceedsLimit(long freeBytes) {
        return freeBytes <= FULL_THRESHOLD;
    }

    /** The name MonitorController uses for exceedsLimit. */
    public static boolean isUnavailable(long freeBytes) {
        return exceedsLimit(freeBytes);
    }

    public static boolean isStorageFull(String dir) {
        return exceedsLimit(getFreeSpace(dir));
    }

    /** Fills a subscription guide row (ItemListAdapter, ActionListView) from its item. */
    public static void bindGuideItem(GuideItemBinding binding, SubscriptionGuideItem item) {
        binding.bind(item);
    }
}
