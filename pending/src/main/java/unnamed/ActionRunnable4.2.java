/*
 * Runs one small enable-state update chosen by action, casting target to the type that kind
 * expects and applying the enabled flag to it. The kinds cover a listener toggle, a playback
 * visibility change sent as an event only when the flag changes, a monitor control pane refresh
 * that shows a button panel when disabled, and a step button image switch.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorVericPlayBackButtonParts;

// The rest of ActionRunnable4: kinds 0 (toggle target), 1 (the media player's surface visibility
// event), 2 (listener holder), 3 (overlay image loader) and the default (the Veric playback step
// button), which nothing in the program creates. Kinds 4, 5 and 6 stand in ActionRunnable4.java.
public final class ActionRunnable4 implements Runnable {
    @Override
    public final void run()
    {
        switch (action)
        {
        case 0:
            ToggleTarget toggletarget = (ToggleTarget)target;
            toggletarget.listener.setEnabled(enabled);
            return;

        // Compares with the stored flag first, so repeating the same value sends no event; the
        // stored flag is updated before the event is built.
        case 1:
            PlaybackHolder playbackholder = (PlaybackHolder)target;
            boolean flag = enabled;
            VideoSurfaceCallback videosurfacecallback = playbackholder.callback;
            ConfigRepository configrepository = videosurfacecallback.renderer;
            if (configrepository.visibleFlag != flag)
            {
                configrepository.visibleFlag = flag;
                DispatchState dispatchstate = configrepository.dispatcher;
                PlaybackEvent playbackevent = new PlaybackEvent();
                playbackevent.enabled = flag;

                // Keeps the write of the event's enabled field ordered before the dispatch call
                // that publishes the event.
                VarHandle.storeStoreFence();
                dispatchstate.dispatch(23, playbackevent);
            }
            return;

        case 2:
            ListenerHolder listenerholder = (ListenerHolder)target;
            listenerholder.listener.setEnabled(enabled);
            return;

        // Reapplies the camera settings and hides the blank panel whenever a presenter exists;
        // only when disabled does it also fill and show the button panel with a fixed icon, a
        // fixed message and the default first button.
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
            if (!flag1 && monitorcontrolpanepresenter != null)
            {
                CameraButtonPanel controlgridbuttons = monitorcontrolpanepresenter.getButtonPanel();
                controlgridbuttons.showIcon(0x7f08022b);
                controlgridbuttons.showMessageResource(0x7f0f014b);
                controlgridbuttons.showFirstButtonDefault();
                controlgridbuttons.show();
            }
            return;

        default:
            // Picks one of two step image resources by the enabled flag; the session's primary
            // parts must be a Veric playback button, or the cast throws.
            MonitorPlayBackPresenter monitorplaybackpresenter = (MonitorPlayBackPresenter)target;
            boolean flag6 = enabled;
            MonitorVericPlayBackButtonParts monitorvericplaybackbuttonparts = (MonitorVericPlayBackButtonParts)((MonitorControlPartsBinding)monitorplaybackpresenter.buttons.session).primary;
            int k1;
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
