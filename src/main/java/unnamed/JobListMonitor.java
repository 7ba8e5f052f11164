/*
 * Watches camera property updates and requests a fresh FTP job list when they call for it, passing
 * itself as the result listener. pendingJobs is changed only under the object lock in removeJob.
 * Error callbacks through onEvent3 are ignored, and nothing happens once closed or before syncInfo
 * is set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class JobListMonitor extends BaseOperation implements ResultListener {
    public Connection ftpContext;
    public EventArgs syncInfo;
    public LinkedList pendingJobs;
    public JobListMonitorListener listener;

    @Override
    public void onEvent3(PtpResponseCode error) {
    }

    public synchronized void removeJob(ConnectionListener jobInfo) {
        Assertions.logMethodEntry();
        this.pendingJobs.remove(jobInfo);
    }

    @Override
    public void onMapUpdated(LinkedHashMap properties) {
        if (!this.closed) {
            if (this.syncInfo != null) {
                // Refetch the FTP job list when the sync id changed or the camera asks for the full list
                boolean changed = false;

                DevicePropInfo syncDevicePropInfo = (DevicePropInfo) properties.get(CameraPropertyCode.SyncIDForFTPJobList);
                // A missing property leaves the flag unchanged; otherwise any difference from the
                // stored sync id triggers a refetch.
                if (syncDevicePropInfo != null && syncDevicePropInfo.currentValue != this.syncInfo.syncId) {
                    changed = true;
                }

                DevicePropInfo targetDevicePropInfo = (DevicePropInfo) properties.get(CameraPropertyCode.NecessityOfAllFTPJobList);
                // Only the low byte of the value counts: 0x101 gives 1 and triggers a refetch,
                // while 0x100 gives 0 and does not.
                if (targetDevicePropInfo != null && (Long.valueOf(targetDevicePropInfo.currentValue).byteValue() & 0xff) == 1) {
                    changed = true;
                }

                if (changed) {
                    (new DataCollector(this.ftpContext, 4)).getFtpJobList(this);
                }
            }
        }
    }
}
