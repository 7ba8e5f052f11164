/*
 * Background task that reads video metadata from the clip's URI and fallback value, but only when
 * the assigned clip is a LocalStorageProxyConfig; any other clip type yields null.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * メタデータを取得するバックグラウンドタスク。
 */
public final class ClipMetadataTask extends BackgroundTask {

    /**
     * Must be assigned before the task runs; a null value also yields null, because instanceof is
     * false for null.
     */
    public MediaClip task;

    /**
     * Instantiates a new task.
     *
     * @param activity the main activity
     * @param fragment the fragment
     */
    public ClipMetadataTask(final MainActivity activity,
                             final BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        if (!(this.task instanceof LocalStorageProxyConfig)) {
            return null;
        }
        LocalStorageProxyConfig task = (LocalStorageProxyConfig) this.task;
        return VideoUtils.readVideoMetadata(task.clipUri, task.fallbackValue);
    }
}
