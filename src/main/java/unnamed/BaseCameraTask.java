package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Base of the tasks that a screen sends to the connected camera (CameraControlTask,
 * LogArchiveTask). The caller sets the request's fields, then sends it: the task runs as any
 * BackgroundTask, reporting to its callback and listener.
 */
public abstract class BaseCameraTask extends BackgroundTask {

    public BaseCameraTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    public final void send() {
        start();
    }
}
