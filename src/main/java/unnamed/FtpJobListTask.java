/*
 * Background task that asks the connected camera for its FTP job list over the PTP session, then
 * passes the monitor to its listener's onJobList. The fetch runs only when the session and its
 * connection are live and connected, a job list monitor exists, and the camera supports
 * SDIO_GetFtpJobList. Otherwise it logs a warning or does nothing. It returns null in every case.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class FtpJobListTask extends BackgroundTask {

    public CameraDevice2 session;

    public FtpJobListTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() {
        // The connected camera is looked up on the first run and reused on later runs of this task.
        if (this.session == null) {
            CameraDevice2 device = state.findConnectedSettings();
            this.session = device;
        }
        CameraDevice2 camera = this.session;

        CameraFocusStateReader mode = state.getWirelessPtpManager(camera);

        // The state checks and the fetch run as one block under mode.lock.
        synchronized (mode.lock) {
            RemoteControlSession session = mode.ptpSession;

            if (session != null && !session.disposed) {
                ConnectionHost operation = session.session;
                if (!operation.disposed && operation.connected.get() && operation.jobList != null) {
                    PtpOperationCode jobListOperation = PtpOperationCode.SDIO_GetFtpJobList;
                    boolean supportsJobList = operation.supportsOperation(jobListOperation);
                    if (supportsJobList) {
                        JobListMonitor monitor = operation.jobList;
                        MediaUtils2.logMethodEntry();

                        Connection context = monitor.ftpContext;
                        DataCollector collector = new DataCollector(context, 4);
                        collector.getFtpJobList(monitor);
                        monitor.listener.onJobList(monitor);
                    } else {
                        ConnectionHost.LOGGER.warn("operation[SDIO_GetFtpJobList] is unsupported.");
                    }
                }
            }
            return null;
        }
    }
}
