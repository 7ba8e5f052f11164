package unnamed;

/**
 * Posted by HandlerStateListener.onDeviceInfo: hands the device's UI event to every started
 * activity on the handler's thread, as ListenerNotifier does for the other events.
 */
public final class DeviceInfoTask extends FormattedTask {
    public final UiEvent event;

    public DeviceInfoTask(Object[] args, UiEvent event) {
        super(args);
        this.event = event;
    }

    @Override
    public final void runWithArgs(Object[] args) {
        for (StateListener listener : BaseActivity.startedActivities) {
            listener.onDeviceInfo(event);
        }
    }
}
