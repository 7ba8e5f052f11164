/*
 * A single adapter object implements several callback interfaces and forwards each event to
 * whatever the public target field holds, which must be assigned after construction and before any
 * callback arrives. Methods work on the target's fields directly: the focus bar methods drive a
 * portrait layout's presenter, onUpdate builds and registers the session pieces of a connection,
 * accept turns a background task result into transfer screen state, and the slider methods rebind
 * an overlay's values. All shared state lives in the target; the adapter itself keeps only kind
 * and target.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCommonCallback;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.VericErrorInfo;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.function.Consumer;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;

/**
 * Each method casts `target` to its own expected type, so an instance only serves the callbacks
 * whose type matches what `target` holds; any other call throws ClassCastException. The roles kept
 * here are the ones the program creates: the list layout's back button (0, MonitorListUILayout),
 * the picker bar's focus bar (1, MonitorPortraitLayout), the monitor slider overlay's slider (2,
 * LayoutBinder's factory: a step or a drag rebinds its value), the Wi-Fi pairing of a connection
 * (9, LiveViewSession), the Veric player's common callback (20, VericPlaybackStarter) and the player
 * controls (21, PlayerClipInfoFragment), the transfer screen's seek bar controls (18,
 * PlayerSeekBarFragment) and its clip-load result (19, ClipTransferFragment). The player controls'
 * calls of 18 and 21 (toggleVisibility, postDeferredAction, unsupportedOperation), which no file
 * makes, and the other roles wait in ViewCallbackAdapter.2.java (pending).
 */
public final class ViewCallbackAdapter implements FocusBarListener, IVericCommonCallback, ViewCallback, Consumer, SliderCallback {
    public final int kind;
    public Object target;

    public ViewCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusPosition(int position) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        // The layout's own ndSettings travel with the position, so the presenter updates that
        // settings object.
        monitorPortraitLayout.presenter.setNdSettingsValue(monitorPortraitLayout.ndSettings, position);
    }

    @Override
    public void onFocusBarMove(int value, int index, AdvancedFocusBarType type) {
        MonitorPortraitLayout object = (MonitorPortraitLayout) target;
        // The index is written into irisData before notifyFocusChanged so the IRIS notification
        // carries it; applyFocusBar then gets value, index and type.
        object.irisData.currentRelativeBarPosition = index;
        object.presenter.notifyFocusChanged(FocusType.IRIS, object.irisData);
        object.presenter.applyFocusBar(value, index, type, true);
    }

    /**
     * Connection start events go straight to the connection's error handler, as do failures in
     * onResult.
     */
    public void onStart(UiEvent event) {
        ((RetryingConnection) target).errorHandler.onStart(event);
    }

    @Override
    public void onFocusBarReset(int value, int index, AdvancedFocusBarType type) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.presenter.resetFocusBar(value, index, type);
    }

    public void clickAndReleaseButton() {
        MonitorListUILayout target1 = (MonitorListUILayout) target;
        // Acts only if the back layout is still pressed: the click fires, then pressed is cleared,
        // so a repeated call does nothing. clickAndReleaseSelected below does the same.
        if (target1.topBackLayout.isPressed()) {
            target1.topBackLayout.callOnClick();
            target1.topBackLayout.setPressed(false);
        }
    }

    public void clickAndReleaseSelected() {
        MonitorListUILayout target1 = (MonitorListUILayout) target;
        if (target1.topBackLayout.isPressed()) {
            target1.topBackLayout.callOnClick();
            target1.topBackLayout.setPressed(false);
        }
    }

    @Override
    public void onFocusBarStop(int value) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.presenter.stopFocusBar(monitorPortraitLayout.irisData, value);
    }

    @Override
    public void onErrorOccurred(int id, int errorCode, VericErrorInfo vericErrorInfo) {
        // Errors are only logged here; no receiver is told.
        VericPlayer.LOG.info("[VERIC PLAYBACK]onErrorOccurred > i:" + id + ", i1:" + errorCode + ", vericErrorInfo.errorType:" + vericErrorInfo.errorType);
    }

    @Override
    public void onLostReceiving(int id) {
        VericPlayer.LOG.debug("[VERIC PLAYBACK] onLostReceiving[ID:{}]", id);

        // Iteration holds the receivers list's monitor, so it does not overlap other code locking
        // that list; each receiver's controller is marked seeking, its tracker set to state 4 and
        // event 16 sent.
        synchronized (((VericPlayer) target).receivers) {
            for (PlaybackEventSink listener : (LinkedList<PlaybackEventSink>) ((VericPlayer) target).receivers) {
                PlaybackController2.LOG.info("[VERIC PLAYBACK]Notify UnStable:");

                PlaybackController2 controller = listener.player;
                controller.seeking = true;
                controller.positionTracker.setState(4);
                controller.stepper.sendEvent(16, null);
            }
        }
    }

    public synchronized void onUpdate(Clock clock) {
        // The whole method is synchronized on the adapter; a disposed connection ignores late
        // results.
        if (((RetryingConnection) target).disposed) {
            return;
        }
        // After logging, the connection is flagged stopped and its retry count reset before new
        // session pieces are built.
        MediaUtils2.logDebugCall(((RetryingConnection) target).name, ((RetryingConnection) target).address, clock);

        ((RetryingConnection) target).stopped.set(true);
        ((RetryingConnection) target).retryCount.set(0);
        // Failing to open the secondary socket goes through onResult with Undefined, which stops
        // the session and reports to the error handler, and nothing else is built.
        RetryingConnection target1 = (RetryingConnection) target;
        try {
            target1.secondaryConnection = new SocketConnection(target1.context, target1.session,
                    target1.name, target1.mode);
            ((RetryingConnection) target).sessions.add(((RetryingConnection) target).secondaryConnection);
        } catch (IOException e) {
            MediaUtils2.logError(e.toString());
            onResult(InitiatorFailure.Undefined);
            return;
        }

        ProbeRequester probeRequester = new ProbeRequester();
        probeRequester.probeTask = null;
        probeRequester.connection = ((RetryingConnection) target).secondaryConnection;
        // Each storeStoreFence orders the field writes just made before the object is published to
        // sessions or the handler field, for threads that reach it through those.
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).sessions.add(probeRequester);

        SocketHandler handler = new SocketHandler();
        handler.connection = ((RetryingConnection) target).secondaryConnection;
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).handler = handler;
        ((RetryingConnection) target).sessions.add(((RetryingConnection) target).handler);

        OperationQueue queue = new OperationQueue();
        queue.queue = new LinkedList<>();
        // The queue sends through the target's connection field, while probe, handler and
        // subscriber use the new secondary connection; queue and probe requester reference each
        // other.
        queue.requester = ((RetryingConnection) target).connection;
        queue.listener = probeRequester;
        probeRequester.probeTarget = queue;
        queue.timeoutHandler = ((RetryingConnection) target).dispatcher;
        queue.observer = ((RetryingConnection) target).callbacks;
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).sessions.add(queue);

        EventSubscriber subscriber = new EventSubscriber(1);
        subscriber.listeners = new HashMap<>();
        subscriber.channel = ((RetryingConnection) target).secondaryConnection;
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).sessions.add(subscriber);

        ((RetryingConnection) target).attach(queue, subscriber);
        ((RetryingConnection) target).startConnection();

        // Only after attach and startConnection does a separate EventSubscriber send the event
        // request carrying the clock's header value to the message sink.
        EventSubscriber requester = new EventSubscriber(0);
        requester.channel = ((RetryingConnection) target).secondaryConnection;
        VarHandle.storeStoreFence();
        requester.sendEventRequest(clock.headerValue, ((RetryingConnection) target).messageSink);
    }

    /**
     * Shared failure path, also reached from onUpdate when the socket cannot be opened; ignored
     * once the connection is disposed.
     */
    public void onResult(InitiatorFailure failure) {
        if (((RetryingConnection) target).disposed) {
            return;
        }

        MediaUtils2.logDebugCall(((RetryingConnection) target).name, ((RetryingConnection) target).address, failure);

        ((RetryingConnection) target).stopSession();
        ((RetryingConnection) target).errorHandler.onResult(failure);
    }

    @Override
    public void onFocusBarUpdate(int value, AdvancedFocusBarType type) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.setFocusBarValue(value, type, true);
    }

    @Override
    public void accept(Object obj) {
        // beginUpload runs first for every result. A failed task sets the error text and posts
        // DispatchRunnable2 with 27, the same step the finally block uses.
        BackgroundTaskResult object = (BackgroundTaskResult) obj;
        ClipTransferFragment transferFragment = (ClipTransferFragment) target;
        transferFragment.beginUpload();
        if (!object.success) {
            transferFragment.model.setError(transferFragment.getString(R.string.clip_transfer_fragment));
            transferFragment.post(new DispatchRunnable2(27, transferFragment));
            return;
        }

        // Success without data means no XML yet: the session error is cleared and a
        // ClipMetadataTask starts with a MultiRoleHandler(20) aimed back at this fragment;
        // requireNonNull throws if the session has no activity.
        if (object.data == null) {
            transferFragment.createContextMenu().getSession().clearError();
            ConnectorDependencies commandSender = transferFragment.getSessionInfo();
            ClipMetadataTask mainActivityTask3 = new ClipMetadataTask(Objects.requireNonNull(commandSender.activity), commandSender.owner);
            mainActivityTask3.task = transferFragment.model.owner;
            MultiRoleHandler handler = new MultiRoleHandler(20);
            handler.target = transferFragment;
            VarHandle.storeStoreFence();
            mainActivityTask3.callback = handler;
            mainActivityTask3.start();
            return;
        }

        TaggedText text = (TaggedText) object.data;
        try {
            transferFragment.model.loadXml(text);
            // Partial upload is enabled only when the loaded model is ready and allows it. The
            // timecode reads 00:00:00:00 in landscape with a ready model, and is empty otherwise.
            transferFragment.devicePanel.check(transferFragment.model.isReady()
                    && transferFragment.model.partialEnabled, "partial upload");
            ConnectorPanel panel = transferFragment.devicePanel;
            String timeCode = transferFragment.isPortraitMode() || !transferFragment.model.isReady()
                    ? ""
                    : "00:00:00:00";
            panel.setTimecode(timeCode);
            PlayerSeekBarFragment controller = transferFragment.presenter;
            String playerSource = transferFragment.label;
            String playerTitle = transferFragment.value;
            String playerTime = transferFragment.playerId;
            SeekBarView seekBarView = controller.view;
            // The seek bar is wired to its controller and enabled before the source labels are set
            // and the player refreshed.
            seekBarView.seekBar.seekController = seekBarView.controller;
            seekBarView.seekBar.setAvailableSeekControl(true);
            seekBarView.source.setSource(playerSource, playerTitle, playerTime);
            transferFragment.presenter.refreshPlayer();
        } catch (Exception e) {
            ClipTransferFragment.LOG.error(e.getMessage(), e);
        } finally {
            // finally runs on success too: whenever loading leaves neither clipXmlData nor
            // clipXmlSource, including after a caught exception, the failure path is repeated.
            TransferState state = transferFragment.model;
            if (state.clipXmlData == null && state.clipXmlSource == null) {
                state.setError(transferFragment.getString(R.string.clip_transfer_fragment));
                transferFragment.post(new DispatchRunnable2(27, transferFragment));
            }
        }
    }

    @Override
    public void onStepUp(double progress) {
        MonitorSliderOverlay monitorSliderOverlay = (MonitorSliderOverlay) target;
        long max = monitorSliderOverlay.max;
        // Steps only below max, binding the min field plus one step. Example: min 20, step 5, max
        // 50 and progress 30 bind 25.
        if (progress < max) {
            long min = monitorSliderOverlay.min;
            long stepSize = monitorSliderOverlay.stepSize;
            monitorSliderOverlay.bindValues(min + stepSize, max, monitorSliderOverlay.upperLimit, stepSize,
                    monitorSliderOverlay.divisor, monitorSliderOverlay.format);
        }
    }

    @Override
    public void onStepDown(double progress) {
        MonitorSliderOverlay monitorSliderOverlay = (MonitorSliderOverlay) target;
        long upperLimit = monitorSliderOverlay.upperLimit;
        // Steps only above upperLimit, binding min minus one step. Example: min 20, step 5,
        // upperLimit 0 and progress 10 bind 15.
        if (progress > upperLimit) {
            long min = monitorSliderOverlay.min;
            long stepSize = monitorSliderOverlay.stepSize;
            monitorSliderOverlay.bindValues(min - stepSize, monitorSliderOverlay.max, upperLimit, stepSize,
                    monitorSliderOverlay.divisor, monitorSliderOverlay.format);
        }
    }

    @Override
    public void onValueChanged(double ratio) {
        // The rounded value is clamped to upperLimit and max, and in between snapped to the step
        // grid starting at upperLimit. Example: upperLimit 0, max 100, step 10, ratio 37 gives
        // 37/10 = 3.7, rounded to 4, binding 40; ratio -5 binds 0 and ratio 120 binds 100.
        long value = MediaUtils.roundToLong(ratio);
        MonitorSliderOverlay object = (MonitorSliderOverlay) target;
        long newValue = object.upperLimit;
        if (value > newValue) {
            long tempValue = object.max;
            if (value >= tempValue) {
                newValue = tempValue;
            } else {
                // Snap to the nearest step above the lower bound
                newValue += MediaUtils.roundToLong((double) (value - newValue) / object.stepSize)
                        * object.stepSize;
            }
        }

        object.bindValues(newValue, object.max, object.upperLimit, object.stepSize,
                object.divisor, object.format);
    }
}
