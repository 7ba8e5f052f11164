/*
 * Runnable whose kind picks one deferred action. Kind 0 applies the Typeface in source with style
 * to the TextView in key. Kind 1 passes style as a status to the active command for the key tag.
 * Any other kind delivers a result to the AsyncRequest in source. Fields must be filled to match
 * the kind before run.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class PendingUpdate implements Runnable {
    public final int kind;
    public Object source;
    public int style;
    public Object key;

    public PendingUpdate(int kind) {
        this.kind = kind;
    }
    public PendingUpdate(AsyncRequest request, int resultCode, Object data) {
        this.kind = 2;
        this.source = request;
        this.style = resultCode;
        this.key = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> ((TextView) key).setTypeface((Typeface) source, style);
            case 1 -> {
                // Lookup and handleStatus run under the runner's lock, serialized with other code
                // synchronized on it.
                synchronized ((BondCommandRunner) ((GattEventDispatcher) source).runner) {
                    BleCommandBase command = (BleCommandBase) ((BondCommandRunner) ((GattEventDispatcher) source).runner).active.get((OperationTag) key);
                    // With no active command for the tag, the status is dropped.
                    if (command != null) {
                        command.handleStatus(this.style);
                    }
                }
            }
            default -> {
                var request = (AsyncRequest) source;
                // The raw style is converted through toResultCode before delivery, with key as the
                // data.
                request.onResult(request.request, AsyncRequest.toResultCode(style), key);
            }
        }
    }
}
