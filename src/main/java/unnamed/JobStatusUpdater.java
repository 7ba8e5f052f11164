/*
 * Moves the given jobs to the front of the shared job queue in their list order. Each job that is
 * not transferring is marked waiting or failed, depending on whether the connected camera's model
 * and serial match the job. The queue's latch is then counted down to wake whatever waits on it,
 * the controller commits, and device info is sent. All queue changes happen while holding the
 * queue's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistData;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * ジョブ一覧の状態を変更する.
 */
public final class JobStatusUpdater extends BackgroundTask {

    public ArrayList<JoblistData> jobList;
    public CameraDevice2 connectionHolder;

    /**
     * コンストラクタ.
     *
     * @param activity MainActivity
     * @param fragment Fragment
     */
    public JobStatusUpdater(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public final Object doInBackground() {
        // ジョブのkey一覧取得
        ArrayList<String> keyList = new ArrayList<>();
        // Keys are collected so that queue entries are matched by key rather than by object
        // identity.
        for (JoblistData jobListData : jobList) {
            keyList.add(jobListData.getKey());
        }

        // ジョブのステータスを変更する
        JobController controller = JobController.getInstance();
        CameraDevice2 connectionHolder = this.connectionHolder;
        JobQueue queue = controller.jobQueue;
        synchronized (queue) {
            // 後ろのkeyから順に該当ジョブをリスト先頭へ移動する
            for (int i = keyList.size() - 1; i >= 0; i--) {
                String key = keyList.get(i);
                JoblistData found = null;
                for (JoblistData data : (List<JoblistData>) queue.jobs) {
                    if (!key.equals(data.getKey())) {
                        continue;
                    }
                    // A job that is already transferring keeps its status but is still moved to
                    // the front.
                    if (!JoblistStatus.TRANSFERRING.equals(data.getStatus())) {
                        String deviceModelName = data.getDeviceModelName();
                        String deviceSerialNumber = data.getDeviceSerialNumber();
                        boolean connected;
                        // The camera's model name and serial are those its PTP manager holds, as
                        // when the jobs were made (JoblistData).
                        ClipListBuilder cameraInfo = connectionHolder == null ? null
                                : ConnectionManager2.instance.getWirelessPtpManager(connectionHolder);
                        if (cameraInfo != null) {
                            String modelName = cameraInfo.projectName;
                            String serialNumber = cameraInfo.projectPath;
                            // The job counts as connected only when both model name and serial
                            // match; a null holder or a missing PTP manager counts as not
                            // connected.
                            connected = modelName.equals(deviceModelName) && serialNumber.equals(deviceSerialNumber);
                        } else {
                            connected = false;
                        }
                        JobQueue.logger.debug("isConnected modelName=" + deviceModelName
                                + " ,serialNumber=" + deviceSerialNumber + " , result=" + connected);
                        if (connected) {
                            data.setStatus(JoblistStatus.WAIT);
                        } else {
                            data.setStatus(JoblistStatus.FAILED);
                        }
                    }
                    found = data;
                    // Only the first queue entry with this key is moved; any duplicates stay in
                    // place.
                    break;
                }
                if (found != null) {
                    queue.jobs.remove(found);
                    queue.jobs.add(0, found);
                }
            }
            AppLogger logger = JobQueue.logger;
            logger.debug("restart countDown()");
            CountDownLatch latch = queue.latch;
            // Counting down releases whatever waits on the latch; with no latch, the restart is
            // only logged.
            if (latch != null) {
                latch.countDown();
            } else {
                logger.debug("mLatch null");
            }
            queue.onJobListChanged();
        }
        controller.commit();

        DeviceInfoImport deviceInfoImport = new DeviceInfoImport();
        deviceInfoImport.sendDeviceInfo();

        return null;
    }
}
