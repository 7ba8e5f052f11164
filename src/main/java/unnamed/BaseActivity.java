/*
 * Base activity for the app. It records its instances in two static lists, one for created
 * activities and one for started activities, and logs several config flags when created. As a
 * StateListener, it passes each callback on to its child listeners. Capture results are routed by
 * their pending flag, and every other callback goes only to children.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppContext implements StateListener {
    public static final Logger3 LOGGER = LoggerFactory.createLogger(BaseActivity.class.getName());

    /**
     * Shared by every subclass. The most recently started activity is last, and onStop removes it.
     */
    public static final ArrayList<BaseActivity> startedActivities = new ArrayList<>();

    /**
     * Holds activities from onCreate until onDestroy, whether or not they are started.
     */
    public static final ArrayList<BaseActivity> createdActivities = new ArrayList<>();

    /**
     * These listeners receive only pending capture results and none of the other callbacks.
     */
    public ArrayList<StateListener> pendingChildren = new ArrayList<>();

    /**
     * These listeners receive non-pending capture results and every other callback. A listener
     * that changes this list while it is being called would break the loop with
     * ConcurrentModificationException.
     */
    public ArrayList<StateListener> children = new ArrayList<>();

    @Override
    public final void onCaptureResult(CameraDevice2 communicationRequest, ConnectorStatus clipMetadata, boolean pending) {
        // Pending results go only to pendingChildren, final results only to children. Each child
        // receives the same flag.
        if (pending) {
            for (StateListener navigationListener : this.pendingChildren) {
                navigationListener.onCaptureResult(communicationRequest, clipMetadata, true);
            }
        } else {
            for (StateListener navigationListener2 : this.children) {
                navigationListener2.onCaptureResult(communicationRequest, clipMetadata, false);
            }
        }
    }

    /**
     * Like the other forwarding callbacks, this calls each child in list order and skips
     * pendingChildren.
     */
    @Override
    public final void onDeviceInfo(UiEvent event) {
        for (StateListener navigationListener : this.children) {
            navigationListener.onDeviceInfo(event);
        }
    }

    @Override
    public final void onError(JobList event) {
        for (StateListener navigationListener : this.children) {
            navigationListener.onError(event);
        }
    }

    @Override
    public final void onItemChanged(CameraDevice2 communicationRequest, boolean flag) {
        for (StateListener navigationListener : this.children) {
            navigationListener.onItemChanged(communicationRequest, flag);
        }
    }

    @Override
    public final void onListUpdated(List list) {
        for (StateListener navigationListener : this.children) {
            navigationListener.onListUpdated(list);
        }
    }

    @Override
    public final void onReset() {
        for (StateListener navigationListener : this.children) {
            navigationListener.onReset();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LOGGER.info("Monitor Debug Info Display=" + AppConfig.isMonitorDebugInfoDisplay());
        LOGGER.info("JobList Debug Info Display=" + AppConfig.isJobListDebugInfoDisplay());
        Logger3 logger3 = LOGGER;
        StringBuilder sb = new StringBuilder();
        sb.append("ApplicationSetting LogButton=");
        // logCat is declared early with a default of false, and stays false when
        // AppConfig.instance is null.
        boolean logCat = false;
        AppConfig snapshot = AppConfig.instance;
        boolean logButton;
        if (snapshot != null) {
            String[] path = {"applicationSetting", "logButton"};
            logButton = AppConfig.getBoolean(snapshot.json, path, false);
        } else {
            logButton = false;
        }
        sb.append(logButton);
        logger3.info(sb.toString());
        Logger3 logger32 = LOGGER;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ApplicationSetting LogCat=");
        AppConfig snapshot2 = AppConfig.instance;
        if (snapshot2 != null) {
            String[] path = {"applicationSetting", "logcat"};
            logCat = AppConfig.getBoolean(snapshot2.json, path, false);
        }
        sb2.append(logCat);
        logger32.info(sb2.toString());
        // The activity is recorded only after super.onCreate and the config logging have run.
        createdActivities.add(this);
    }

    @Override
    public void onDestroy() {
        // The activity leaves the created list before super.onDestroy runs.
        createdActivities.remove(this);
        Logger3 logger3 = LOGGER;
        logger3.debug(getClass().getSimpleName() + " onDestroy.");
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Move this activity to the end of the started list.
        startedActivities.remove(this);
        // Because it is removed first, an activity appears at most once even if onStart runs again
        // without onStop in between.
        startedActivities.add(this);
        Logger3 logger3 = LOGGER;
        logger3.debug(getClass().getSimpleName() + " onStart.");
    }

    @Override
    public void onStop() {
        super.onStop();
        startedActivities.remove(this);
        Logger3 logger3 = LOGGER;
        logger3.debug(getClass().getSimpleName() + " onStop.");
    }
}
