package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCommonCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericErrorInfo;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;

/**
 * Each method casts `target` to its own expected type, so an instance only serves the callbacks
 * whose type matches what `target` holds; any other call throws ClassCastException. `kind` selects
 * the branch in toggleVisibility, postDeferredAction and unsupportedOperation.
 */
public final class ViewCallbackAdapter implements SliderCallback, FocusBarListener, SettingsShortcut, ConnectionListener, CompletionCallback, ChildBoundsCallback, PressReleaseListener, EventCodeListener, ResultObserver, ControlsCallback, ItemAnimationCallback, IVericCommonCallback {
    public final int kind;
    public Object target;

    /**
     * `kind` is fixed here. `target` is assigned separately and must be set before any callback
     * runs.
     */
    public ViewCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusPosition(int position) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.presenter.setNdSettingsValue(monitorPortraitLayout.ndSettings, position);
    }

    @Override
    public void onStepUp(double progress) {
        MonitorSliderOverlay monitorSliderOverlay = (MonitorSliderOverlay) target;
        long max = monitorSliderOverlay.max;
        if (progress < max) {
            long min = monitorSliderOverlay.min;
            long stepSize = monitorSliderOverlay.stepSize;
            monitorSliderOverlay.bindValues(min + stepSize, max, monitorSliderOverlay.upperLimit, stepSize,
                    monitorSliderOverlay.divisor, monitorSliderOverlay.format);
        }
    }

    @Override
    public void onFocusBarMove(int value, int index, AdvancedFocusBarType type) {
        MonitorPortraitLayout object = (MonitorPortraitLayout) target;
        object.irisSettings.position = index;
        object.presenter.notifyFocusChanged(FocusType.IRIS, object.irisSettings);
        object.presenter.applyFocusBar(value, index, type, true);
    }

    private void doNothing() {
        // Nothing to do
    }

    @Override
    public boolean openBluetoothSettings() {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        FileListFragment target = (FileListFragment) this.target;
        if (intent.resolveActivity(target.getActivity().getPackageManager()) != null) {
            target.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onStart(UiEvent event) {
        ((RetryingConnection) target).errorHandler.onStart(event);
    }

    @Override
    public void onEvent(LogOperationException error) {
        if (error != null) {
            AppLogger.INSTANCE.error("qp2", "Stored log operation failed.", error.getCause());
        }

        ((CountDownLatch) target).countDown();
    }

    @Override
    public int getChildCount() {
        LayoutManager target1 = (LayoutManager) target;
        return target1.o - target1.A();
    }

    @Override
    public int getPositionOf(View view) {
        ExtendedLayoutParams2 layoutParams = (ExtendedLayoutParams2) view.getLayoutParams();
        return view.getBottom() + ((ExtendedLayoutParams2) view.getLayoutParams()).insetsRect.bottom + layoutParams.bottomMargin;
    }

    @Override
    public int getChildIndex(View child) {
        ViewGroup.MarginLayoutParams layoutParams = (ExtendedLayoutParams2) child.getLayoutParams();
        return child.getTop() - ((ExtendedLayoutParams2) child.getLayoutParams()).insetsRect.top - layoutParams.topMargin;
    }

    @Override
    public void onFocusBarReset(int value, int index, AdvancedFocusBarType type) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.presenter.resetFocusBar(value, index, type);
    }

    @Override
    public void clickAndReleaseButton() {
        MonitorListUILayout target1 = (MonitorListUILayout) target;
        if (target1.topBackLayout.isPressed()) {
            target1.topBackLayout.callOnClick();
            target1.topBackLayout.setPressed(false);
        }
    }

    @Override
    public void clickAndReleaseSelected() {
        MonitorListUILayout target1 = (MonitorListUILayout) target;
        if (target1.topBackLayout.isPressed()) {
            target1.topBackLayout.callOnClick();
            target1.topBackLayout.setPressed(false);
        }
    }

    @Override
    public void onUpdate(PtpOperationCode eventCode) {
        MediaUtils2.logDebugCall(eventCode);
        int ordinal = eventCode.ordinal();
        // These event codes leave the device state untouched
        if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 13 && ordinal != 57) {
            ((DeviceState) target).refreshState();
        }
    }

    /**
     * Kind 5 casts to PlaybackFragment, 18 to PlayerSeekBarFragment, and every other kind to
     * PlayerFragment.
     */
    public void toggleVisibility() {
        switch (kind) {
            case 5:
                PlaybackFragment target1 = (PlaybackFragment) target;
                target1.session.enabled = !target1.session.enabled;
                target1.controlPanel.view.setVisibility(target1.session.enabled ? View.VISIBLE : View.GONE);
                // The controller follows orientation, not the toggled flag: it is shown in
                // portrait and hidden otherwise.
                if (target1.isPortraitMode()) {
                    target1.controller.show();
                } else {
                    target1.controller.hide();
                }
                break;
            case 18:
                ((PlayerSeekBarFragment) target).controls.toggleVisibility();
                break;
            default:
                ((PlayerFragment) target).controls.toggleVisibility();
                break;
        }
    }

    /**
     * Both branches post the same runnable. controls.target must be a PresenterFragment, or the
     * cast throws.
     */
    public void postDeferredAction() {
        switch (kind) {
            case 18: {
                BaseDeviceFragment fragment = (PresenterFragment) ((PlayerSeekBarFragment) target).controls.target;
                fragment.postToUi(new DispatchRunnable2(27, fragment));
                break;
            }
            default: {
                BaseDeviceFragment fragment = (PresenterFragment) ((PlayerFragment) target).controls.target;
                fragment.postToUi(new DispatchRunnable2(27, fragment));
                break;
            }
        }
    }

    public void unsupportedOperation() {
        // Kind 18 is a no-op; every other kind throws.
        switch (kind) {
            case 18:
                break;
            default:
                throw new UnsupportedOperation("An operation is not implemented: Not yet implemented");
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManager) target).u(index);
    }

    @Override
    public int getLastVisiblePosition() {
        return ((LayoutManager) target).D();
    }

    @Override
    public void onFocusBarStop(int value) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.presenter.stopFocusBar(monitorPortraitLayout.irisSettings, value);
    }

    @Override
    public void onStepDown(double progress) {
        MonitorSliderOverlay monitorSliderOverlay = (MonitorSliderOverlay) target;
        long upperLimit = monitorSliderOverlay.upperLimit;
        if (progress > upperLimit) {
            long min = monitorSliderOverlay.min;
            long stepSize = monitorSliderOverlay.stepSize;
            monitorSliderOverlay.bindValues(min - stepSize, monitorSliderOverlay.max, upperLimit, stepSize,
                    monitorSliderOverlay.divisor, monitorSliderOverlay.format);
        }
    }

    @Override
    public void onErrorOccurred(int id, int errorCode, VericErrorInfo vericErrorInfo) {
        VericPlayer.LOG.info("[VERIC PLAYBACK]onErrorOccurred > i:" + id + ", i1:" + errorCode + ", vericErrorInfo.errorType:" + vericErrorInfo.errorType);
    }

    @Override
    public void onLostReceiving(int id) {
        VericPlayer.LOG.debug("[VERIC PLAYBACK] onLostReceiving[ID:{}]", id);

        synchronized (((VericPlayer) target).receivers) {
            for (PlaybackListener3 listener : (LinkedList<PlaybackListener3>) ((VericPlayer) target).receivers) {
                PlaybackController2.LOG.info("[VERIC PLAYBACK]Notify UnStable:");

                PlaybackController2 controller = listener.player;
                controller.seeking = true;
                controller.positionTracker.setState(4);
                controller.stepper.send(16, null);
            }
        }
    }

    /**
     * The holder is made non-recyclable before any animation starts. With no preInfo, or an
     * unchanged position, nothing is animated: the view is hidden with alpha 0 and queued in
     * pendingChanges. postInfo is read only when preInfo is non-null.
     */
    public void animatePersistentChange(ViewHolderBase holder, ProcessState preInfo, ProcessState postInfo) {
        RecyclerView target1 = (RecyclerView) target;
        holder.setIsRecyclable(false);
        AnimatorHolder animatorHolder = (AnimatorHolder) target1.W;
        boolean result;
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.primary != postInfo.primary)) {
            result = animatorHolder.animateChange(holder, preInfo.left, preInfo.primary, postInfo.left,
                    postInfo.primary);
        } else {
            animatorHolder.endAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animatorHolder.pendingChanges.add(holder);
            result = true;
        }

        if (result) {
            target1.U();
        }
    }

    /**
     * preInfo must be non-null. A null postInfo falls back to the view's current left and top.
     */
    public void animateMoveOrLayout(ViewHolderBase holder, ProcessState preInfo, ProcessState postInfo) {
        RecyclerView target1 = (RecyclerView) target;
        target1.m.l(holder);
        target1.g(holder);
        holder.setIsRecyclable(false);
        AnimatorHolder animatorHolder = (AnimatorHolder) target1.W;
        int fromX = preInfo.left;
        int fromY = preInfo.primary;
        View view = holder.itemView;
        int toX = postInfo == null ? view.getLeft() : postInfo.left;
        int toY = postInfo == null ? view.getTop() : postInfo.primary;
        boolean result;
        // Invalid holders and unchanged positions are queued in pendingMoves instead of animating.
        if (holder.isInvalid() || (fromX == toX && fromY == toY)) {
            animatorHolder.endAnimation(holder);
            animatorHolder.pendingMoves.add(holder);
            result = true;
        } else {
            // The view is laid out at the destination with its size unchanged, before
            // animateChange receives the start and end points.
            view.layout(toX, toY, toX + view.getWidth(),
                    toY + view.getHeight());
            result = animatorHolder.animateChange(holder, fromX, fromY, toX, toY);
        }
        if (result) {
            target1.U();
        }
    }

    @Override
    public void onValueChanged(double ratio) {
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

    @Override
    public synchronized void onUpdate(Clock clock) {
        if (((RetryingConnection) target).closed) {
            return;
        }
        MediaUtils2.logDebugCall(((RetryingConnection) target).name, ((RetryingConnection) target).address, clock);

        ((RetryingConnection) target).stopped.set(true);
        ((RetryingConnection) target).retryCount.set(0);
        RetryingConnection target1 = (RetryingConnection) target;
        // The secondary connection is created first because the probe requester, handler,
        // subscribers and requester all use it. On IOException the failure goes through onResult,
        // and nothing further is created.
        try {
            target1.secondaryConnection = new SocketConnection(target1.context, target1.session,
                    target1.name, target1.mode);
            ((RetryingConnection) target).connections.add(((RetryingConnection) target).secondaryConnection);
        } catch (IOException e) {
            MediaUtils2.logError(e.toString());
            onResult(InitiatorFailure.Undefined);
            return;
        }

        ProbeRequester probeRequester = new ProbeRequester();
        probeRequester.pendingRequest = null;
        probeRequester.connection = ((RetryingConnection) target).secondaryConnection;
        // The fence orders the field writes before the object is published to `connections`, so a
        // thread that sees the object also sees its fields.
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).connections.add(probeRequester);

        SocketHandler handler = new SocketHandler();
        handler.connection = ((RetryingConnection) target).secondaryConnection;
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).handler = handler;
        ((RetryingConnection) target).connections.add(((RetryingConnection) target).handler);

        OperationQueue queue = new OperationQueue();
        queue.operations = new LinkedList<>();
        // The queue takes the primary `connection`, while its sibling objects take
        // secondaryConnection.
        queue.connection = ((RetryingConnection) target).connection;
        queue.probeRequester = probeRequester;
        probeRequester.queue = queue;
        queue.dispatcher = ((RetryingConnection) target).dispatcher;
        queue.callbacks = ((RetryingConnection) target).callbacks;
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).connections.add(queue);

        EventSubscriber subscriber = new EventSubscriber(1);
        subscriber.subscriptions = new HashMap<>();
        subscriber.connection = ((RetryingConnection) target).secondaryConnection;
        VarHandle.storeStoreFence();
        ((RetryingConnection) target).connections.add(subscriber);

        ((RetryingConnection) target).attach(queue, subscriber);
        ((RetryingConnection) target).startConnection();

        // Created only after attach and startConnection, so the event request goes out once the
        // subscriber is registered.
        EventSubscriber requester = new EventSubscriber(0);
        requester.connection = ((RetryingConnection) target).secondaryConnection;
        VarHandle.storeStoreFence();
        requester.sendEventRequest(clock.id, ((RetryingConnection) target).messageSink);
    }

    @Override
    public void onResult(InitiatorFailure failure) {
        if (((RetryingConnection) target).closed) {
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
    public void onPartialUploadResult(Object obj) {
        CameraState2 object = (CameraState2) obj;
        ClipTransferFragment transferFragment = (ClipTransferFragment) target;
        transferFragment.beginUpload();
        if (!object.success) {
            ((TransferState) transferFragment.session).setError(transferFragment.getString(2131689802));
            transferFragment.postToUi(new DispatchRunnable2(27, transferFragment));
            return;
        }

        if (object.data == null) {
            transferFragment.createContextMenu().getSession().clearError();
            ConnectorDependencies commandSender = transferFragment.getSessionInfo();
            // requireNonNull throws if the command sender has no activity.
            MainActivityTask3 mainActivityTask3 = new MainActivityTask3(Objects.requireNonNull(commandSender.activity), commandSender.owner);
            mainActivityTask3.transferInfo = ((TransferState) transferFragment.session).info;
            MultiRoleHandler handler = new MultiRoleHandler(20);
            handler.target = transferFragment;
            // The handler's target is written before the handler is handed to the task.
            VarHandle.storeStoreFence();
            mainActivityTask3.callback = handler;
            mainActivityTask3.execute();
            return;
        }

        TaggedText text = (TaggedText) object.data;
        try {
            ((TransferState) transferFragment.session).loadXml(text);
            transferFragment.devicePanel.check(((TransferState) transferFragment.session).source != null
                    && ((TransferState) transferFragment.session).source.isAvailable()
                    && ((TransferState) transferFragment.session).partialEnabled, "partial upload");
            ConnectorPanel panel = transferFragment.devicePanel;
            // An empty timecode is shown in portrait, or while the session is not ready.
            String timeCode = transferFragment.isPortraitMode() || !((TransferState) transferFragment.session).isReady()
                    ? ""
                    : "00:00:00:00";
            panel.setTimecode(timeCode);
            PlayerSeekBarFragment controller = (PlayerSeekBarFragment) transferFragment.controller;
            String playerSource = transferFragment.playerSource;
            String playerTitle = transferFragment.playerTitle;
            String playerTime = transferFragment.playerId;
            SeekBarView seekBarView = (SeekBarView) controller.view;
            seekBarView.seekBar.seekController = seekBarView.controller;
            seekBarView.seekBar.setAvailableSeekControl(true);
            seekBarView.source.setSource(playerSource, playerTitle, playerTime);
            ((PlayerSeekBarFragment) transferFragment.controller).refreshPlayer();
        } catch (Exception e) {
            ClipTransferFragment.LOG.error(e.getMessage(), e);
        } finally {
            TransferState state = (TransferState) transferFragment.session;
            if (state.clipXml == null && state.fallbackSource == null) {
                state.setError(transferFragment.getString(2131689802));
                transferFragment.postToUi(new DispatchRunnable2(27, transferFragment));
            }
        }
    }
}
