package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.IVericCommonCallback;
import jp.co.draratro.playmemoriesmobile.proremote.VericErrorInfo;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.LinkedList;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPortraitLayout;

/**
 * Each method casts `target` to its own expected type, so an instance only serves the callbacks
 * whose type matches what `target` holds; any other call throws ClassCastException. The roles kept
 * here are the ones the program creates: the list layout's back button (0, MonitorListUILayout),
 * the picker bar's focus bar (1, MonitorPortraitLayout), the Wi-Fi pairing of a connection (9,
 * LiveViewSession), the Veric player's common callback (20, VericPlaybackStarter) and the player
 * controls (21, PlayerClipInfoFragment). The other roles wait in ViewCallbackAdapter.2.java
 * (pending).
 */
public final class ViewCallbackAdapter implements FocusBarListener, IVericCommonCallback, ViewCallback {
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
    public void onFocusBarMove(int value, int index, AdvancedFocusBarType type) {
        MonitorPortraitLayout object = (MonitorPortraitLayout) target;
        object.irisSettings.position = index;
        object.presenter.notifyFocusChanged(FocusType.IRIS, object.irisSettings);
        object.presenter.applyFocusBar(value, index, type, true);
    }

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

    /**
     * Every kind casts to PlayerFragment; kinds 5 and 18 wait in ViewCallbackAdapter.2.java.
     */
    public void toggleVisibility() {
        switch (kind) {
            default:
                ((PlayerFragment) target).controls.toggleVisibility();
                break;
        }
    }

    /**
     * Kind 18's branch waits in ViewCallbackAdapter.2.java. controls.target must be a
     * PresenterFragment, or the
     * cast throws.
     */
    public void postDeferredAction() {
        switch (kind) {
            default: {
                BaseDeviceFragment fragment = (PresenterFragment) ((PlayerFragment) target).controls.target;
                fragment.postToUi(new DispatchRunnable2(27, fragment));
                break;
            }
        }
    }

    public void unsupportedOperation() {
        // Kind 18 (a no-op) waits in ViewCallbackAdapter.2.java; every kind here throws.
        switch (kind) {
            default:
                throw new UnsupportedOperation("An operation is not implemented: Not yet implemented");
        }
    }

    @Override
    public void onFocusBarStop(int value) {
        MonitorPortraitLayout monitorPortraitLayout = (MonitorPortraitLayout) target;
        monitorPortraitLayout.presenter.stopFocusBar(monitorPortraitLayout.irisSettings, value);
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
                controller.stepper.sendEvent(16, null);
            }
        }
    }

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
        requester.sendEventRequest(clock.headerValue, ((RetryingConnection) target).messageSink);
    }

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

}
