package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The step that ConnectionFlow runs on the main thread 200 ms after a bonding command's GATT link
 * came up (BondingGattCallback.onStart): the command asks for the larger MTU and waits in
 * ChangeMtu for the answer (BondingGattCallback.update); a refused request ends it as failed.
 */
public final class DelayedUiAction implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public DelayedUiAction(Object target, Continuation<Object> completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        BondingGattCallback command = (BondingGattCallback) this.target;
        // Like onStart, the step belongs to the Connect state only.
        if (command.state == CommandState.Connect) {
            if (command.gattController.requestMtu()) {
                command.state = CommandState.ChangeMtu;
            } else {
                command.finishWithResult(false, BleError.CommandFailure);
            }
        }
        return Unit.INSTANCE;
    }
}
