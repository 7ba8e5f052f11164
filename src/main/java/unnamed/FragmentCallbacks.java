package unnamed;

/**
 * An action of the connector screen run on request (kotlin Function0); kind picks it. Kind 10:
 * the connecting dialog's cancel: the connection under way is cancelled, and the connect state
 * going back to IDLE closes the dialog.
 */
public final class FragmentCallbacks implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public ConnectorFragment target;

    public FragmentCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        target.viewModel.cancelConnectDevice();
        return kotlin.Unit.INSTANCE;
    }
}
