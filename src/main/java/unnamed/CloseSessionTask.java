/*
 * Notifies the job-list monitor's listener that jobs changed, but only when the PTP connection is
 * open, connected and has a monitor. It falls back to the connected settings when no session was
 * set, and it checks and notifies while holding the fetcher's lock. It always returns null.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class CloseSessionTask extends BackgroundTask {
    public CameraDevice2 session;

    public CloseSessionTask(MainActivity activity, BaseDeviceFragment panel) {
        super(activity, panel);
    }

    @Override
    public final Object doInBackground() {
        // A session set by the caller is kept. Only a null session is looked up, and the result is
        // stored for any later run.
        if (session == null) {
            session = state.findConnectedSettings();
        }
        CameraFocusStateReader fetcher = state.getWirelessPtpManager(session);
        synchronized (fetcher.lock) {
            RemoteControlSession fetcher2 = fetcher.ptpSession;
            // A missing or disposed PTP session skips notification entirely.
            if (fetcher2 != null && !fetcher2.disposed) {
                ConnectionHost connectionParams = fetcher2.session;
                // The monitor's listener is told only while the connection is not closed and still
                // connected, as FtpJobListTask checks it.
                if (!connectionParams.disposed && connectionParams.connected.get()) {
                    JobListMonitor liveViewObjectName = connectionParams.jobList;
                    if (liveViewObjectName != null) {
                        MediaUtils2.logMethodEntry();
                        liveViewObjectName.listener.onJobsChanged(liveViewObjectName);
                    }
                }
            }
        }
        return null;
    }
}
