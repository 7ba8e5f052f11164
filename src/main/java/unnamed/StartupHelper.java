package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * The process start's scheduling of the service-log job (BaseApplication.onCreate runs task once):
 * BackgroundService runs job 0 once a network is up and sends the collected service log when the
 * user agreed to it; otherwise it deletes the log and cancels the job (as the privacy setting's
 * disagree does).
 */
public final class StartupHelper {
    /** The job id that BackgroundService handles and cancels. */
    public static final int SERVICE_LOG_JOB_ID = 0;

    public final Runnable task;

    public StartupHelper(Context context) {
        this.task = () -> {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName service = new ComponentName(context,
                    "jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers.BackgroundService");
            scheduler.schedule(new JobInfo.Builder(SERVICE_LOG_JOB_ID, service)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build());
        };
    }
}
