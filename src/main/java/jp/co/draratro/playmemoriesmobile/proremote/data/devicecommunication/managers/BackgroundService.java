/*
 * Runs the scheduled service-log job. On start it decides, from the region and a stored
 * preference, whether sending is allowed. If it is, it hands the log manager an asynchronous send
 * request; otherwise it deletes all stored logs and cancels the job. Exceptions during start are
 * logged and treated as no pending work.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;

import java.lang.invoke.VarHandle;

import unnamed.SelectionRequest;
import unnamed.PreferenceKey;
import unnamed.RegionUtils;
import unnamed.ObjectChecks;
import unnamed.StringUtils2;
import unnamed.PreferenceStore;
import unnamed.Logger2;
import unnamed.ServiceLogManager;
import unnamed.LoggerFactory;

/**
 * サービスの処理内容
 */
public class BackgroundService extends JobService {
    public static final Logger2 logger = LoggerFactory.getLogger(BackgroundService.class.getName());

    public BackgroundService() {
    }

    /**
     * Attaches the given context as the base, so getApplicationContext, which cancelJob relies on,
     * works when this class is created directly instead of by the system.
     */
    public BackgroundService(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * ジョブキャンセル
     */
    public final void cancelJob() {
        try {
            JobScheduler scheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (scheduler != null) {
                scheduler.cancel(StringUtils2.ordinal(1));
                logger.debug("ServiceLog is canceled");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JobSchedulerに登録したジョブの開始時に呼び出される
     * @param params JobParameters
     * @return true:非同期で行う処理がある場合 false:非同期で行う処理がない場合
     */
    @Override
    public final boolean onStartJob(JobParameters params) {
        logger.info("onStartJob");

        try {
            // Only job id 0 does any work; any other id falls through and returns false at once.
            if (params.getJobId() == 0) {
                ServiceLogManager serviceLogManager = new ServiceLogManager(getApplicationContext());
                boolean isJapan = false;
                // With no region override the flag stays false and the logs are deleted. With an
                // override, a current country of JP allows sending, and any other country needs
                // the opt-in preference, which defaults to false.
                if (RegionUtils.getRegionOverride() != null) {
                    if (ObjectChecks.areEqual(RegionUtils.getCurrentCountry(), "JP")) {
                        isJapan = true;
                    } else {
                        isJapan = PreferenceStore.getBoolean(PreferenceKey.OPT_IN_SERVICE_IMPROVEMENT_DEVELOP, false);
                    }
                }
                if (isJapan) {
                    // プライバシーポリシー同意済み
                    SelectionRequest request = new SelectionRequest(4,false);
                    request.service = this;
                    request.serviceLogManager = serviceLogManager;
                    request.params = params;
                    // Keeps the stores into the request's fields from being reordered after the
                    // stores that follow, so the request is fully filled in before sendNotice
                    // passes it on.
                    VarHandle.storeStoreFence();
                    serviceLogManager.sendNotice(request, null);
                    return true;
                }
                logger.info("Privacy policy is not agreed");
                // プライバシーポリシーに同意していない場合はアクションログを削除 & ジョブキャンセル
                serviceLogManager.deleteAll();
                cancelJob();
            }
        } catch (Exception e) {
            logger.warn(e.getMessage());
        }
        return false;
    }

    /**
     * JobScheduler側でジョブが停止されたときに呼び出される
     * @param params JobParameters
     * @return true:再試行（onStartJobが再び実行される）する false:再試行しない
     */
    @Override
    public final boolean onStopJob(JobParameters params) {
        logger.info("onStopJob");
        return true;
    }
}
