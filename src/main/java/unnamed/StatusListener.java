/*
 * A callback interface for a process that reports its start, enabled changes, integer progress,
 * completion, and a device-info tuple of four strings and a flag.
 */
package unnamed;

public interface StatusListener {
    void onStart();

    void onEnabledChanged(boolean enabled);

    void onProgress(int progress);

    void onComplete();

    void onDeviceInfo(String first, String second, String third, String fourth, boolean flag);
}
