package unnamed;

/**
 * Posted by HandlerStateListener.onEnabledChanged: hands the new enabled state to every started
 * activity on the handler's thread, as ListenerNotifier does for the other events.
 */
public final class EnabledStateTask extends FormattedTask {
    public final boolean enabled;

    public EnabledStateTask(Object[] args, boolean enabled) {
        super(args);
        this.enabled = enabled;
    }

    @Override
    public final void runWithArgs(Object[] args) {
        for (StateListener listener : BaseActivity.startedActivities) {
            listener.onEnabledChanged(enabled);
        }
    }
}
