/*
 * Serves as one callback object for many unrelated listener interfaces, each instance bound at
 * construction to a role number and a target object. Each interface method casts target to the
 * single type it serves and forwards the event to it. Opacity slider steps go to
 * MonitorOpacityPart, and touch and toggle events go to the mode change layout. Clip getters read
 * an NrtMetadata, permission events are posted to a PermissionActivity's UI thread, and lifecycle
 * calls drive the privacy policy screen or a RetryingConnection. drainOutput feeds buffered video
 * to a VericPlayer. Nothing checks that target matches the method called, so the registering
 * caller's choice of interface decides which cast runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;
import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.function.Consumer;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.PlayerSeekBar;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorModeChangeBaseLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.permission.activity.PermissionActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.privacypolicy.activity.PrivacyPolicyActivity;

/**
 * kind selects the behaviour for interfaces that switch on it, and target is cast to the type each
 * callback expects. A handler must only be registered where its target has that type, or a
 * ClassCastException follows. The roles kept here are the ones the program creates: the mode
 * toggle (1, MonitorModeChangeLayout), the screen's time code listener (3, MonitorFragment), the
 * recording's audio holder (2, StreamRecordingController), the clip metadata source (4, TransferState), the permission
 * screen's subscription events (5), the privacy policy page (6), a connection's pause and resume
 * (10, LiveViewSession), the Veric player's video output (21), the image effect slider (22,
 * AssistSettingsPanel), the clip transfer's local metadata result (20, ViewCallbackAdapter 19) and the QR scan result (11, QrScanController). The other roles wait in MultiRoleHandler.2.java (pending).
 */
public final class MultiRoleHandler implements SliderCallback, TouchStateListener, ClipSource, TimestampedEventListener, PlaybackListener, LifecycleCallbacks, VericListener, Consumer, TimeCodeChangeListener, com.journeyapps.barcodescanner.BarcodeCallback {
    /**
     * Role number fixed at construction. In the methods shown every switch on it falls to its
     * default branch, so only the target's type decides the behaviour.
     */
    public final int kind;
    /**
     * The object every role acts on. It is non-final, and the one-argument constructor leaves it
     * null, so it must be assigned before any callback that reads it is invoked.
     */
    public Object target;

    /**
     * Kind 0 (in MultiRoleHandler.2.java) steps the presenter forward. Otherwise opacity is set
     * to rounded d plus one, and only
     * while d is below 100, so nothing is applied at 100 or more.
     */
    @Override
    public final void onStepUp(double d) {
        switch (this.kind) {
            default:
                // With d = 42.0 this applies 43. At d = 100 or above the step is ignored.
                if (d < 100.0d) {
                    MonitorOpacityPart.applyOpacity((MonitorOpacityPart)this.target, MediaUtils.roundToInt(d) + 1);
                }
            }
    }

    /**
     * Mirror of onStepUp: steps backward, or sets opacity to rounded d minus one, only while d
     * is above 0.
     */
    @Override
    public final void onStepDown(double d) {
        switch (this.kind) {
            default:
                // With d = 42.0 this applies 41. At d = 0 or below the step is ignored.
                if (d > 0) {
                    MonitorOpacityPart.applyOpacity((MonitorOpacityPart)this.target, MediaUtils.roundToInt(d) - 1);
                    return;
                }
            }
    }

    /**
     * Applies the slider value directly, truncated toward zero by the int cast (57.9 becomes 57),
     * instead of rounding as the step methods do.
     */
    @Override
    public final void onValueChanged(double d) {
        switch (this.kind) {
            default:
                MonitorOpacityPart.applyOpacity((MonitorOpacityPart)this.target, (int)d);
            }
    }

    @Override
    public final void onStateChanged(int i, boolean z) {
        MonitorModeChangeLayout monitorModeChangeLayout = (MonitorModeChangeLayout)this.target;
        // The value 0 is View.VISIBLE, so a toggle is forwarded only while the layout is shown and
        // has a callback; otherwise it is dropped.
        if (monitorModeChangeLayout.getVisibility() == 0) {
            ToggleListener toggleListener = monitorModeChangeLayout.callback;
            if (toggleListener != null) {
                toggleListener.onIndexToggled(i, z);
            }
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        MonitorModeChangeBaseLayout monitorModeChangeBaseLayout = (MonitorModeChangeLayout)this.target;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so the touching flag is set for the length
        // of a press. Every other action leaves the flag as it is.
        switch (motionEvent.getAction()) {
            case 0:
                monitorModeChangeBaseLayout.setTouching(true);
                return;
            case 1:
                monitorModeChangeBaseLayout.setTouching(false);
                return;
            }
    }

    /**
     * Returns creationDate without the getClass() null check the other string getters apply, so a
     * null value here reaches the caller.
     */
    @Override
    public final String getName() {
        return ((NrtMetadata)this.target).creationDate;
    }

    @Override
    public final String getPath() {
        String str = ((NrtMetadata)this.target).resolution;
        // getClass() throws NullPointerException when resolution is null, so this getter never
        // returns null.
        str.getClass();
        return str;
    }

    /**
     * Uses the first LTC entry's raw timecode (the LTC table's track holds LtcTimecode entries, as
     * SmpteTimecode reads it), or "00000000" when the table is empty.
     */
    @Override
    public final String getFirstDigest() {
        ArrayList arrayList = ((NrtMetadata)this.target).ltcTable.track;
        String digest;
        // Only entry 0 of the track is used and later entries are ignored. An empty track gives
        // the fixed fallback string.
        if (arrayList.size() > 0) {
            digest = ((LtcTimecode)arrayList.get(0)).wjTimecode;
        } else {
            digest = "00000000";
        }
        digest.getClass();
        return digest;
    }

    @Override
    public final int getIntValue() {
        // Parsed as a decimal int. A value such as "12.5" or "abc" gives 0, and so does null,
        // because Integer.parseInt throws NumberFormatException for null.
        String str = ((NrtMetadata)this.target).duration;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * getLabel and getKey read videoCodec and frameRate. Like getPath, they throw
     * NullPointerException instead of returning null.
     */
    @Override
    public final String getLabel() {
        String str = ((NrtMetadata)this.target).videoCodec;
        str.getClass();
        return str;
    }

    @Override
    public final String getKey() {
        String str = ((NrtMetadata)this.target).frameRate;
        str.getClass();
        return str;
    }

    /**
     * Returns the same frameRate value as getKey, including its null check.
     */
    @Override
    public final String getKeyAlias() {
        return getKey();
    }

    /**
     * Fixed at true for every role; no state is consulted.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /** Kind 4: the clip's NRT XML is loaded. */
    @Override
    public final boolean isValid() {
        return true;
    }

    /**
     * Both arguments are ignored. A kind-27 DispatchRunnable holding this handler is posted, so
     * its work runs on the activity's UI thread whichever thread called in.
     */
    @Override
    public final void onTimestamped(String str, Instant instant) {
        Activity activity = (PermissionActivity)this.target;
        DispatchRunnable runnable = new DispatchRunnable(27);
        runnable.target = this;
        // The store-store fence keeps the write of target ahead of handing the runnable to another
        // thread. Without it, the UI thread could see the runnable before its target is set.
        VarHandle.storeStoreFence();
        activity.runOnUiThread(runnable);
    }

    /**
     * Uses the same hand-off as onTimestamped, but with a kind-22 DispatchTask2 that also carries
     * the event as its argument. The fence below covers both field writes.
     */
    @Override
    public final void onEvent(ErrorCode4 toastData) {
        Activity activity = (PermissionActivity)this.target;
        DispatchTask2 task = new DispatchTask2(22);
        task.target = this;
        task.argument = toastData;
        VarHandle.storeStoreFence();
        activity.runOnUiThread(task);
    }

    /**
     * onResume2 shows the content frame's blank panel, and onStart below hides the one
     * createBlankPanel returns.
     */
    @Override
    public final void onResume2() {
        ((PrivacyPolicyActivity)this.target).getContentFrame().createBlankPanel().show();
    }

    /**
     * The focus panel gets its icon, its message and its default first button before show() is
     * called, so it appears fully set up.
     */
    @Override
    public final void onPause2() {
        PrivacyPolicyActivity activity = (PrivacyPolicyActivity)this.target;
        Logger2 log = PrivacyPolicyActivity.logger;
        CameraButtonPanel panel = activity.getContentFrame().createFocusPanel();
        panel.showIcon(R.drawable.img_i_welcome_03_y);
        panel.showMessageResource(R.string.TXT_MSG_WELCOME_2BUTTON_AGREE_NO);
        panel.showFirstButtonDefault();
        panel.show();
    }

    @Override
    public final void onStart() {
        ((PrivacyPolicyActivity)this.target).getContentFrame().createBlankPanel().setVisible(false);
    }

    /**
     * Logs completion first. Only when the current country is JP is the current LogPolicy pushed
     * to the provider and then stored with the application context. Every country then reaches
     * proceed().
     */
    @Override
    public final void onStop() {
        PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity)this.target;
        PrivacyPolicyActivity.logger.info("Privacy policy completed");
        if (ObjectChecks.areEqual(RegionUtils.getCurrentCountry(), "JP")) {
            LogPolicy policy = LogPolicy.INSTANCE;
            Context applicationContext = privacyPolicyActivity.getApplicationContext();
            // Null check: a missing application context throws here, before the policy is updated
            // or stored.
            applicationContext.getClass();
            PolicyCenter.provider.get().update(LogPolicy.current());
            LogPolicy.store(applicationContext);
        }
        privacyPolicyActivity.proceed();
    }


    /**
     * Kind 3: MonitorFragment hands this to the screen layout as its time code listener, with the
     * MonitorController as target; both layouts show the new text, as the screen's own time code
     * updates do through this listener's target (DispatchTask2's metadata update, SwitchTask 6).
     */
    @Override
    public final void onTimeCodeChanged(String timeCode) {
        MonitorController controller = (MonitorController) this.target;
        controller.primaryLayout.setTimeCode(timeCode);
        controller.secondaryLayout.setTimeCode(timeCode);
    }

    /**
     * Leaves target null, so target must be assigned before any callback that reads it.
     */
    public MultiRoleHandler(int kind) {
        this.kind = kind;
    }

    public MultiRoleHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Synchronized on this handler, so onPause and onResume on one instance never interleave. A
     * disposed connection makes both return at once, without logging or forwarding.
     */
    @Override
    public final synchronized void onPause() {
        if (((RetryingConnection)this.target).disposed) {
            return;
        }
        Object[] values = new Object[2];
        values[0] = ((RetryingConnection)this.target).name;
        values[1] = ((RetryingConnection)this.target).address;
        // Name and address are logged before the pause is passed on to the connection's error
        // handler.
        MediaUtils2.logDebugCall(values);
        ((RetryingConnection)this.target).errorHandler.onPause();
    }

    @Override
    public final synchronized void onResume() {
        if (((RetryingConnection)this.target).disposed) {
            return;
        }
        Object[] values = new Object[2];
        values[0] = ((RetryingConnection)this.target).name;
        values[1] = ((RetryingConnection)this.target).address;
        MediaUtils2.logDebugCall(values);
        ((RetryingConnection)this.target).errorHandler.getClass();
        SocketHandler packetHandler = ((RetryingConnection)this.target).handler;
        // The wait for ProbeRequestPacket is registered before the observer is cancelled and the
        // session started, so it is already in place when the new session begins.
        packetHandler.connection.waitFor(packetHandler, EnumSet.of(PacketType.ProbeRequestPacket));
        // The event channel waits for the camera's event packets from now on.
        ((RetryingConnection)this.target).observer.onCancel();
        ConnectionHost connection = (RetryingConnection)this.target;
        // Each resume builds a fresh SessionController on the connection's sender, using the mode
        // and callback stored on the connection.
        new SessionController(connection.sender).startSession(connection.connectionMode, connection.callback);
    }

    /**
     * Takes the oldest buffered video output under videoInfoLock, feeds it under videoCodecLock,
     * then clears pendingVideoInfo under videoInfoLock again; the two locks are never held at
     * once. It returns false only when feeding threw IllegalStateException. When not buffering,
     * when the buffer is empty, or when the decoder is gone, it returns true.
     */
    @Override
    public boolean drainOutput() {
        boolean done;
        boolean result;
        VericOutputInfo info;
        synchronized (((VericPlayer)this.target).videoInfoLock) {
            VericPlayer player = (VericPlayer)this.target;
            boolean buffering = player.buffering;
            done = false;
            result = true;
            if (buffering) {
                // Index 0 is removed, so entries are consumed oldest first. The entry is also
                // published as pendingVideoInfo while it is being fed.
                if (!player.pendingVideo.isEmpty()) {
                    info = (VericOutputInfo)((VericPlayer)this.target).pendingVideo.remove(0);
                    ((VericPlayer)this.target).pendingVideoInfo = info;
                } else {
                    // Buffering with nothing queued: each receiver's controller is sent event 14.
                    // A controller in a notifiable state is first marked as seeking, with tracker
                    // state 3. Nothing is fed this round.
                    VericPlayer.LOG.debug("[VERIC PLAYBACK]mVideoBufferingList is empty");
                    synchronized (((VericPlayer)this.target).receivers) {
                        Iterator iterator = ((VericPlayer)this.target).receivers.iterator();
                        while (iterator.hasNext()) {
                            PlaybackController2 controller = ((PlaybackEventSink)iterator.next()).player;
                            if (controller.stepper.getCurrentState().notifiable) {
                                PlaybackController2.LOG.debug("[VERIC PLAYBACK]Notify UnStable:");
                                controller.seeking = true;
                                controller.positionTracker.setState(3);
                            }
                            controller.stepper.sendEvent(14, null);
                        }
                    }
                    info = null;
                }
            } else {
                info = null;
            }
        }
        if (info != null) {
            synchronized (((VericPlayer)this.target).videoCodecLock) {
                VericPlayer player = (VericPlayer)this.target;
                feed: {
                    // Decoder and buffering are read again under the codec lock because
                    // videoInfoLock was released. If either check fails, the entry is dropped and
                    // done is still set.
                    if (player.videoDecoder != null && player.buffering) {
                        try {
                            VericPlayer.feedVideo(player, info);
                        } catch (IllegalStateException ex) {
                            VericPlayer.LOG.error(ex.getMessage(), ex);
                            synchronized (((VericPlayer)this.target).receivers) {
                                Iterator iterator = ((VericPlayer)this.target).receivers.iterator();
                                while (iterator.hasNext()) {
                                    ((PlaybackEventSink)iterator.next()).notifyError();
                                }
                                // Breaking out skips done = true, so a failed feed returns false
                                // after every receiver has been told of the error.
                                break feed;
                            }
                        }
                    }
                    done = true;
                }
                result = done;
            }
        }
        // Cleared on every path, including when nothing was taken.
        synchronized (((VericPlayer)this.target).videoInfoLock) {
            ((VericPlayer)this.target).pendingVideoInfo = null;
            return result;
        }
    }

    /**
     * Handles the background metadata load and hides the loading indicator first. Only a
     * successful load with metadata that passes the checks sets up the ranges and player. Failure,
     * null data and rejected metadata each set the same error and post a kind-27
     * DispatchRunnable2.
     */
    @Override
    public final void accept(Object obj) {
        BackgroundTaskResult cameraState2 = (BackgroundTaskResult)obj;
        ClipTransferFragment clipTransferFragment = (ClipTransferFragment)this.target;
        Logger2 log = ClipTransferFragment.LOG;
        clipTransferFragment.hideLoading();
        boolean success = cameraState2.success;
        Object payload = cameraState2.data;
        if (success) {
            if (payload == null) {
                ((TransferState)clipTransferFragment.model).setError(clipTransferFragment.getString(R.string.clip_transfer_fragment));
                clipTransferFragment.post(new DispatchRunnable2(27, clipTransferFragment));
                return;
            }
            LocalClipMetadata localClipMetadata = (LocalClipMetadata)payload;
            Integer duration = StringUtils.toIntOrNull(localClipMetadata.duration);
            // Accepted only with a positive integer duration, a non-blank frame rate string and a
            // positive fps; for example, duration "0" or fps 0.0 is rejected.
            if (duration != null && duration.intValue() > 0 && !ByteStrings.isBlank(localClipMetadata.frameRate) && localClipMetadata.fps > 0.0) {
                TransferState transferState = (TransferState)clipTransferFragment.model;
                transferState.getClass();
                TransferState.LOG.info("Player Clip LocalClipMetadata:" + localClipMetadata);
                transferState.clipXmlSource = localClipMetadata;
                LocalClipMetadata localClipMetadata2 = transferState.clipXmlSource;
                // clipStart and rangeStart sit at frame 0, while rangeEnd and rangeLength take the
                // whole duration. With duration "300", both rangeEnd and rangeLength are 300
                // frames, so the initial range covers the whole clip.
                transferState.clipStart = new SmpteTimecode(localClipMetadata2.frameRate, localClipMetadata2.duration, false);
                transferState.clipStart.frameCount = 0;
                LocalClipMetadata localClipMetadata3 = transferState.clipXmlSource;
                transferState.rangeStart = new SmpteTimecode(localClipMetadata3.frameRate, localClipMetadata3.duration, false);
                transferState.rangeStart.frameCount = 0;
                // Parses the same duration string that passed the positive-integer check above.
                int i = Integer.parseInt(transferState.clipXmlSource.duration);
                LocalClipMetadata localClipMetadata4 = transferState.clipXmlSource;
                transferState.rangeEnd = new SmpteTimecode(localClipMetadata4.frameRate, localClipMetadata4.duration, false);
                transferState.rangeEnd.frameCount = i;
                LocalClipMetadata localClipMetadata5 = transferState.clipXmlSource;
                transferState.rangeLength = new SmpteTimecode(localClipMetadata5.frameRate, localClipMetadata5.duration, false);
                transferState.rangeLength.frameCount = i;
                // The player is set up as ViewCallbackAdapter 19 sets it up for a clip with XML.
                PlayerSeekBarFragment seekBarFragment = (PlayerSeekBarFragment)clipTransferFragment.presenter;
                String value = clipTransferFragment.label;
                String value2 = clipTransferFragment.value;
                String value3 = clipTransferFragment.playerId;
                SeekBarView holder = (SeekBarView)seekBarFragment.view;
                PlayerSeekBar playerSeekBar = holder.seekBar;
                // The seek controller is attached and seeking enabled before the source is set and
                // the player refreshed.
                playerSeekBar.seekController = holder.controller;
                playerSeekBar.setAvailableSeekControl(true);
                holder.source.setSource(value, value2, value3);
                ((PlayerSeekBarFragment)clipTransferFragment.presenter).refreshPlayer();
                return;
            }
            ClipTransferFragment.LOG.info("invalid clip metadata");
            ((TransferState)clipTransferFragment.model).setError(clipTransferFragment.getString(R.string.clip_transfer_fragment));
            clipTransferFragment.post(new DispatchRunnable2(27, clipTransferFragment));
            return;
        }
        ((TransferState)clipTransferFragment.model).setError(clipTransferFragment.getString(R.string.clip_transfer_fragment));
        clipTransferFragment.post(new DispatchRunnable2(27, clipTransferFragment));
    }

    /**
     * Kind 11 (QrScanController's decode): the scanned text is parsed and shown in the scan
     * dialog, and scanning stops after this first result (the steps MessageHandler's copy of the
     * view runs for this callback).
     */
    @Override
    public final void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
        QrScanController controller = (QrScanController) this.target;
        QrCodeDialogView dialogView = controller.captureHelper.dialog;
        QrCodeDecoder decoder = new QrCodeDecoder();
        // A fresh QrCodeData is attached for each scan, and the dialog receives it together with
        // the parse result.
        decoder.data = new QrCodeData();
        dialogView.showQrCode(decoder.parseQrCode(result.getText()), decoder.data);
        controller.setScanning(false);
    }
}
