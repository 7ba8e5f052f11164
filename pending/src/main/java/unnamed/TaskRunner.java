/*
 * Runnable that carries one of several deferred actions chosen by kind, with an int arg and two
 * object slots whose types depend on that kind. Kinds 0 and 1 deliver results to a ResultRegistry:
 * kind 0 delivers a parsed output, and kind 1 wraps a send-intent failure in an Intent. Kind 2 and
 * every other kind pass arg and payload to onInstallResult. Kind 3 notifies each unreleased entry
 * in a listener set. Callers must fill target, arg and payload to match the kind before run.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.util.concurrent.CopyOnWriteArraySet;

public final class TaskRunner implements Runnable {

    public final int kind;
    public int arg;
    public Object target;
    public Object payload;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                ResultRegistry owner = (ResultRegistry) target;
                int requestCode = arg;
                Object rawOutput = ((CallbackRouter) payload).target;
                String key = (String) owner.requestCodeToKey.get(requestCode);
                // A request code with no key is dropped.
                if (key == null) {
                    return;
                }
                CallbackEntry info = (CallbackEntry) owner.keyToCallback.get(key);
                ResultCallback callback = info != null ? info.callback : null;
                if (callback == null) {
                    // No registered callback yet: keep the result until one is registered
                    owner.pendingResults.remove(key);
                    owner.parsedPendingResults.put(key, rawOutput);
                    return;
                }
                // The callback runs only if the key was still marked as launched, and removing it
                // means each launch delivers at most once.
                if (owner.launchedKeys.remove(key)) {
                    callback.accept(rawOutput);
                }
                return;
            }
            case 1:
            {
                ResultRegistry owner = (ResultRegistry) target;
                int requestCode = arg;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                // The exception reaches dispatchResult as an extra on an Intent, with result code
                // 0.
                owner.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            case 2:
            {
                DispatcherHolder manager = (DispatcherHolder) target;
                int requestCode = arg;
                Object result = payload;
                manager.dispatcher.onInstallResult(requestCode, result);
                return;
            }
            case 3:
            {
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) target;
                int event = arg;
                ValueListener2 invocation = (ValueListener2) payload;
                for (ListenerEntry3 entry : (CopyOnWriteArraySet<ListenerEntry3>) listeners) {
                    if (!entry.released) {
                        // An event of -1 adds no flag but still marks the entry dispatched and
                        // invokes the listener; released entries are skipped.
                        if (event != -1) {
                            entry.flags.add(event);
                        }
                        entry.dispatched = true;
                        invocation.onValue(entry.listener);
                    }
                }
                return;
            }
            default:
            {
                ActionDispatcher summary = (ActionDispatcher) target;
                summary.onInstallResult(arg, payload);
            }
        }
    }
}
