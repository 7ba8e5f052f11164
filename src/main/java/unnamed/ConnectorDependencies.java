package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The activity and the fragment that a screen's background tasks are bound to. MainActivity
 * builds one per call (createSessionHolder), a device fragment sets itself as owner
 * (getSessionInfo), and the view models (BaseViewModel.manager) create their tasks through it, so
 * every task of a screen reports to that screen's fragment.
 */
public final class ConnectorDependencies {
    public MainActivity activity;
    public BaseDeviceFragment owner;

    /** A camera control request; the caller sets controlType and its values, then starts it. */
    public final CameraControlTask newControlTask() {
        return new CameraControlTask(this.activity, this.owner);
    }

    public final ThumbnailLoadTask newThumbnailTask() {
        return new ThumbnailLoadTask(this.activity, this.owner);
    }

    public final FramingCommandTask newFramingTask() {
        return new FramingCommandTask(this.activity, this.owner);
    }

    public final DisconnectTask createDisconnectTask() {
        return new DisconnectTask(this.activity, this.owner);
    }

    /** The query of the known devices: connected ones, or with includePending every listed one. */
    public final ConnectionController getController() {
        return new ConnectionController(this.activity, this.owner);
    }
}
