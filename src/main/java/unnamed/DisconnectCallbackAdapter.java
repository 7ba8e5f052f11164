package unnamed;

import java.util.function.Consumer;

/**
 * The result callback of a disconnect task, handed on to the caller's callback (kind 8: the
 * connector screen's disconnect of every device). The callback, when set, gets whether the
 * disconnect went through.
 */
public final class DisconnectCallbackAdapter implements Consumer<Object> {
    public final int kind;
    public ValueMapper2 callback;

    public DisconnectCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ValueMapper2 callback = this.callback;
        if (callback != null) {
            callback.map(((BackgroundTaskResult) result).success);
        }
    }
}
