package unnamed;

import java.util.function.Consumer;

/**
 * Hands a connector task's result (a BackgroundTaskResult) back to the connector screen's view model
 * (target); kind picks what it is: the connect run when the screen is reset (kind 0) brings the
 * device list up to date, the quiet reconnect (kind 1) and the model's own connection task
 * (kind 2) give their result to the model's device connect result.
 */
public final class ConnectorResultCallback implements Consumer {
    public final int kind;
    public Object target;

    public ConnectorResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ConnectorViewModel viewModel = (ConnectorViewModel) this.target;
        if (this.kind == 0) {
            viewModel.refreshDevices();
        } else {
            viewModel.activityHolder.onDeviceConnectResult(result);
        }
    }
}
