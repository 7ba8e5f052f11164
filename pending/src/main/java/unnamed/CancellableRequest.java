/*
 * Detaches a ListenerRegistry from its dispatcher when cancelled. It drops the callback from
 * dispatcher.b and clears dispatcher.c if it held that same callback. It then unregisters itself
 * from the callback's listeners, and releases and clears the callback's handler if one is set.
 */
package unnamed;

public final class CancellableRequest implements Cancellable {
    public androidx.activity.a dispatcher;
    public ListenerRegistry callback;

    @Override
    public final void cancel() {
        androidx.activity.a dispatcher = this.dispatcher;
        dispatcher.b.remove(callback);
        if (BaseContent.areEqual(dispatcher.c, callback)) {
            callback.getClass();
            dispatcher.c = null;
        }
        callback.getClass();
        callback.listeners.remove(this);
        Supplier handler = callback.handler;
        if (handler != null) {
            handler.release();
        }

        callback.handler = null;
    }
}
