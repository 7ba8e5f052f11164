package unnamed;

import android.os.Handler;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.services.CameraConnectionService;

/**
 * Every callback is re-posted to handler, so consumers run on that handler's thread. handler must
 * be set before the first callback. The ListenerNotifier kind tells the events apart.
 */
public final class HandlerStateListener implements StateListener {
    public static final Logger2 log;
    public static HandlerStateListener sharedInstance;
    public Handler handler;

    static {
        log = LoggerFactory.getLogger(HandlerStateListener.class.getName());
    }

    @Override
    public final void onDeviceInfo(UiEvent event) {
        this.handler.post(new DeviceInfoTask(new Object[0], event));
    }

    @Override
    public final void onCaptureResult(CameraDevice2 device, ConnectorStatus status, boolean completed) {
        // The completed flag is not forwarded. Only device and status reach the task.
        this.handler.post(new ListenerNotifier(2, new Object[]{device, status}));
    }

    @Override
    public final void onError(JobList jobList) {
        this.handler.post(new ListenerNotifier(3, new Object[]{jobList}));
    }

    @Override
    public final void onListUpdated(List list) {
        this.handler.post(new ListenerNotifier(5, new Object[]{list}));
    }

    @Override
    public final void onReset() {
        this.handler.post(new ListenerNotifier(4, new Object[0]));
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {
        this.handler.post(new EnabledStateTask(new Object[0], isEnabled));
    }

    @Override
    public final void onItemChanged(CameraDevice2 device, boolean isKonashi) {
        // The log is sent and the connection service told of the disconnection on the calling
        // thread before the event is posted.
        new ConnectCommand().sendLog(ActionLogStatus.End, device.getName(true), ConnectionManager2.instance.getModelName(device), HighResInput.isEnabled() ? HighResStatus.Enable : HighResStatus.Disable);
        CameraConnectionService.logger.notifyDisconnected();
        this.handler.post(new ListenerNotifier(1, new Object[]{device, isKonashi}));
    }

    @Override
    public final void onBatchReceived(List list) {
        this.handler.post(new ListenerNotifier(0, new Object[]{list}));
    }
}
