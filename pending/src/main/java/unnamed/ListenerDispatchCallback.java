/*
 * Handles a Handler message by walking the dispatcher's listener records. Each record that is not
 * cancelled and has pending changes gets its payload built from its update state and sent to the
 * sink.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatchCallback implements Handler.Callback {
    public DispatchState dispatcher;

    @Override
    public final boolean handleMessage(Message message) {
        DispatchState dispatchState = this.dispatcher;
        for (ListenerRecord listenerRecord : (CopyOnWriteArraySet<ListenerRecord>) dispatchState.entries) {
            EventSink eventSink = dispatchState.sink;
            if (!listenerRecord.cancelled && listenerRecord.pending) {
                EventPayload eventPayload = listenerRecord.updateState.build();
                // The record gets a fresh state and is marked not pending before the sink runs, so
                // the delivered payload is not sent again.
                listenerRecord.updateState = new MonitorUpdateState();
                listenerRecord.pending = false;
                eventSink.dispatch(listenerRecord.listener, eventPayload);
            }
            // Stop early when another dispatch is already queued.
            if (dispatchState.handlerHolder.handler.hasMessages(1)) {
                break;
            }
        }
        // Returning true tells the Handler the message was consumed.
        return true;
    }
}
