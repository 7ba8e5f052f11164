package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

/**
 * One Runnable for several UI actions. action selects the case and the type target is cast to, so
 * a mismatched target throws ClassCastException. enabled is the value each case reads.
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
        case 0:
            ToggleTarget toggletarget = (ToggleTarget)target;
            toggletarget.listener.setEnabled(enabled);
            return;

        case 1:
            PlaybackHolder playbackholder = (PlaybackHolder)target;
            boolean flag = enabled;
            VideoSurfaceCallback videosurfacecallback = playbackholder.callback;
            ConfigRepository configrepository = videosurfacecallback.renderer;
            // The event is dispatched only when the flag actually changes, so repeats with the
            // same value are silent.
            if (configrepository.visibleFlag != flag)
            {
                configrepository.visibleFlag = flag;
                DispatchState dispatchstate = configrepository.dispatcher;
                PlaybackEvent playbackevent = new PlaybackEvent();
                playbackevent.enabled = flag;

                // Orders the write to playbackevent before it is dispatched.
                VarHandle.storeStoreFence();
                dispatchstate.dispatch(23, playbackevent);
            }
            return;

        case 2:
            ListenerHolder listenerholder = (ListenerHolder)target;
            listenerholder.listener.setEnabled(enabled);
            return;

        case 3:
            OverlayImageLoader overlayimageloader1 = (OverlayImageLoader)target;
            boolean flag1 = enabled;
            MonitorFragment monitorfragment1 = overlayimageloader1.fragment;
            monitorfragment1.monitorLayoutController.applySettings(monitorfragment1.cameraState.settings);
            LayoutBinder monitorcontrolpanepresenter = monitorfragment1.getControlPanePresenter();
            if (monitorcontrolpanepresenter != null)
            {
                monitorcontrolpanepresenter.createBlankPanel().setVisible(false);
            }
            // The button panel is shown only when enabled is false; the blank panel is hidden
            // either way.
            if (!flag1)
            {
                CameraButtonPanel controlgridbuttons = monitorfragment1.getControlPanePresenter().getButtonPanel();
                controlgridbuttons.showIcon(0x7f08022b);
                controlgridbuttons.showMessageResource(0x7f0f014b);
                controlgridbuttons.showFirstButtonDefault();
                controlgridbuttons.show();
            }
            return;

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
            Object obj2 = monitorscreenlayout2.viewBinding;
            // Both time codes are cleared before the mode switch; with no view binding, only the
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
            MonitorPlayBackPresenter monitorplaybackpresenter = (MonitorPlayBackPresenter)target;
            boolean flag6 = enabled;
            MonitorVericPlayBackButtonParts monitorvericplaybackbuttonparts = (MonitorVericPlayBackButtonParts)((ComponentHolder)monitorplaybackpresenter.buttons.buttonHolder).primary;
            int k1;
            // enabled picks between two step-image resources.
            if (flag6)
            {
                k1 = 0x7f080264;
            } else
            {
                k1 = 0x7f080268;
            }
            monitorvericplaybackbuttonparts.setStepImageViewImageResource(k1);
            return;
        }
    }
}
