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

    public ActionRunnable4(int i)
    {
        action = i;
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
                AssistType assisttype = AssistType.SNAPSHOT;
                screenState.assistSettings.get(assisttype).enabled = flag2;
                monitorfragment.monitorLayoutController.applyAssistSettings(monitorfragment.cameraState.assistSettings);
                // If there is no overlay, only the layout settings are reapplied.
                if (monitorfragment.focusMapOverlay != null)
                {
                    monitorfragment.focusMapOverlay.updateItemStates(monitorfragment.buildAssistItems());
                }
            }
            return;

        case 5:
            MonitorEvent monitorevent2 = (MonitorEvent)target;
            boolean flag4 = enabled;
            MonitorScreenLayout monitorscreenlayout2 = (MonitorScreenLayout)monitorevent2.target;
            Object obj2 = monitorscreenlayout2.timeCodeListener;
            // Both time codes are cleared before the mode switch; with no time-code listener, only the
            // mode changes.
            if (obj2 != null)
            {
                MonitorController monitorcontroller = (MonitorController)((MultiRoleHandler) (obj2)).target;
                monitorcontroller.secondaryLayout.setTimeCode("");
                monitorcontroller.primaryLayout.setTimeCode("");
            }
            monitorscreenlayout2.setPlaybackMode(flag4);
            return;

        case 6:
            boolean flag5 = enabled;
            ViewBindingHolder viewbindingholder = (ViewBindingHolder)target;
            // Exactly one task is posted: task 25 with the parsed status on success, or runnable
            // 29 after any exception has been logged.
            try
            {
                UserPrivacyPolicyStatus userprivacypolicystatus = NoOpDeviceCallbacks.parseUpdateInfo(MonitorEventHandler.buildPrivacyPolicyUrl(flag5));
                Handler handler2 = (Handler)viewbindingholder.extra;
                DispatchTask2 dispatchtask2 = new DispatchTask2(25);
                dispatchtask2.target = viewbindingholder;
                dispatchtask2.argument = userprivacypolicystatus;

                VarHandle.storeStoreFence();
                handler2.post(dispatchtask2);
                return;

            }
            catch (Exception exception1)
            {
                MediaUtils.getTagFor(viewbindingholder).error(exception1.getMessage(), exception1);
            }
            Handler handler3 = (Handler)viewbindingholder.extra;
            DispatchRunnable dispatchrunnable1 = new DispatchRunnable(29);
            dispatchrunnable1.target = viewbindingholder;

            VarHandle.storeStoreFence();
            handler3.post(dispatchrunnable1);
            return;

        default:
            // Kinds 0 to 3 and the playback step button (7 and above) wait in ActionRunnable4.2.java
            // (pending): nothing in the program creates them.
            return;
        }
    }
}
