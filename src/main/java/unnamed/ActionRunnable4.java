package unnamed;

import android.os.Handler;
import java.lang.invoke.VarHandle;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * One Runnable for several UI actions. action selects the case and the type target is cast to, so
 * a mismatched target throws ClassCastException. enabled is the value each case reads. Kinds 4
 * (MonitorScreenLayout), 5 (MonitorEvent) and 6 (PrivacyPolicyLayout) stand here; the others wait in
 * ActionRunnable4.2.java (pending).
 */
public final class ActionRunnable4 implements Runnable {

    public boolean enabled;

    public final int action;

    public Object target;

    public ActionRunnable4(int action)
    {
        this.action = action;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
        case 4:
            MonitorScreenLayout monitorscreenlayout = (MonitorScreenLayout)target;
            boolean flag2 = enabled;
            MonitorFragment monitorfragment = monitorscreenlayout.controller.presenter;
            // Applies only when the value differs from the current assist flag and
            // SubscriptionUtil reports a supported country.
            if (flag2 != monitorfragment.cameraState.assistSettings.snapshot.enabled && SubscriptionUtil.isSupportedCountry())
            {
                ScreenState screenState = monitorfragment.cameraState;
                screenState.assistSettings.get(AssistType.SNAPSHOT).enabled = flag2;
                monitorfragment.monitorLayoutController.applyAssistSettings(monitorfragment.cameraState.assistSettings);
                // If there is no overlay, only the layout settings are reapplied.
                if (monitorfragment.focusMapOverlay != null)
                {
                    monitorfragment.focusMapOverlay.updateItemStates(monitorfragment.buildAssistItems());
                }
            }
            return;

        case 5:
            MonitorEvent event = (MonitorEvent)target;
            boolean changed = enabled;
            MonitorScreenLayout eventLayout = (MonitorScreenLayout)event.target;
            Object timeCodeListener = eventLayout.timeCodeListener;
            // Both time codes are cleared before the mode switch; with no time-code listener, only the
            // mode changes.
            if (timeCodeListener != null)
            {
                MonitorController monitorcontroller = (MonitorController)((MultiRoleHandler) (timeCodeListener)).target;
                monitorcontroller.secondaryLayout.setTimeCode("");
                monitorcontroller.primaryLayout.setTimeCode("");
            }
            eventLayout.setPlaybackMode(changed);
            return;

        case 6:
            boolean isSettingMode = enabled;
            ViewBindingHolder viewbindingholder = (ViewBindingHolder)target;
            // Exactly one task is posted: task 25 with the parsed status on success, or runnable
            // 29 after any exception has been logged.
            try
            {
                UserPrivacyPolicyStatus userprivacypolicystatus = NoOpDeviceCallbacks.parseUpdateInfo(MonitorEventHandler.buildPrivacyPolicyUrl(isSettingMode));
                Handler handler = (Handler)viewbindingholder.extra;
                DispatchTask2 statusTask = new DispatchTask2(25);
                statusTask.target = viewbindingholder;
                statusTask.argument = userprivacypolicystatus;

                VarHandle.storeStoreFence();
                handler.post(statusTask);
                return;

            }
            catch (Exception exception)
            {
                MediaUtils.getTagFor(viewbindingholder).error(exception.getMessage(), exception);
            }
            Handler fallbackHandler = (Handler)viewbindingholder.extra;
            DispatchRunnable failureTask = new DispatchRunnable(29);
            failureTask.target = viewbindingholder;

            VarHandle.storeStoreFence();
            fallbackHandler.post(failureTask);
            return;

        default:
            // Kinds 0 to 3 and the playback step button (7 and above) wait in ActionRunnable4.2.java
            // (pending): nothing in the program creates them.
            return;
        }
    }
}
