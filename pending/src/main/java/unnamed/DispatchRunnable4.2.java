/*
 * Runs one action picked by kind, taking its arguments from owner, payload and extra, which must
 * already hold the types its case casts them to. Kind 2 hands received bytes and a UUID to every
 * active BLE command under the runner's lock. Kind 15 repeats an action every 500 ms while a view
 * stays pending and enabled. Kind 19 runs a callable and posts its result through a Handler as a
 * DispatchRunnable3 of kind 20. Kind 20 and every other kind deliver a focus position or an error
 * to listeners, stopping once the owner closes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

import kotlin.io.CloseableKt;

// The rest of DispatchRunnable4: the kinds whose types are still missing or pending. They go back
// into DispatchRunnable4.java as their classes are built.
final class DispatchRunnable4 implements Runnable {

    int kind;
    Object payload;
    Object extra;
    Object owner;

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Locking the runner keeps the active map steady while every command gets the same
                // bytes and UUID.
                synchronized (((BondCommandRunner) ((CommandRunnerOwner) owner).runner)) {
                    Iterator<BleCommandBase> it =
                            ((BondCommandRunner) ((CommandRunnerOwner) owner).runner).active.values().iterator();
                    while (it.hasNext()) {
                        BleCommandBase command = it.next();
                        command.onDataReceived((byte[]) payload, (UUID) extra);
                    }
                }
                break;
            case 15:
                MonitorWhiteBalanceBiaxialLayout biaxialLayout = (MonitorWhiteBalanceBiaxialLayout) payload;
                // The view is compared by reference, so the repeat stops as soon as another view
                // becomes pending or this one is disabled.
                if (biaxialLayout.pendingView == (View) extra && ((View) extra).isEnabled()) {
                    ((Supplier) owner).invoke();
                    // Reposting this same runnable makes the action run every 500 ms for as long
                    // as the check above holds.
                    biaxialLayout.getMainHandler().postDelayed(this, 500L);
                }
                break;
            case 19:
                Object result = null;
                try {
                    // Any exception from the callable is swallowed, and the callback then receives
                    // null as its result.
                    result = ((DelegatingCallable) payload).call();
                } catch (Exception e) {
                }
                CallResultCallback callback = (CallResultCallback) extra;
                Handler squareCamAssistantHandler = (Handler) owner;
                DispatchRunnable3 deliverResultOnMainThread = new DispatchRunnable3(20);
                deliverResultOnMainThread.payload = callback;
                deliverResultOnMainThread.target = result;
                // The fence keeps the stores to the new task's fields from being reordered after
                // its handoff to the Handler's thread.
                VarHandle.storeStoreFence();
                squareCamAssistantHandler.post(deliverResultOnMainThread);
                break;
            case 20:
                for (ValueProvider3 listener : (LinkedList<ValueProvider3>) payload) {
                    // closed is checked before each listener, so closing the owner mid-loop skips
                    // the listeners that remain.
                    if (((ErrorListener) owner).closed) break;
                    listener.onFocusPosition((FocusPosition) extra);
                }
                break;
            // Every kind without its own case lands here, so payload and extra must be a listener
            // list and a PtpResponseCode.
            default:
                for (ValueProvider3 listener : (LinkedList<ValueProvider3>) payload) {
                    if (((ErrorListener) owner).closed) break;
                    listener.onError((PtpResponseCode) extra);
                }
                break;
        }
    }
}
