package unnamed;

/**
 * The camera manager's observer of its remote-control session's end: RemoteControlSession calls
 * onUpdate, under the manager's lock, when the session reaches Terminated (the camera or the link
 * closed it; a stop the manager asks for removes the manager as listener first, so it comes only
 * from the other side). An open manager closes as on a transport error, and its callback learns
 * that the user did not ask for it; a manager still opening stops waiting with a connection failure.
 */
public final class SessionObserver {
    public final CameraFocusStateReader manager;

    public SessionObserver(CameraFocusStateReader manager) {
        this.manager = manager;
    }

    public final void onUpdate() {
        CameraFocusStateReader.LOG.info("<onTerminated> {}/{}", manager.projectName, manager.projectPath);
        if (manager.active) {
            manager.disconnect(false);
            return;
        }
        synchronized (manager.lock) {
            manager.lastError = InitResult.FAILED;
            manager.lock.notifyAll();
        }
    }
}
