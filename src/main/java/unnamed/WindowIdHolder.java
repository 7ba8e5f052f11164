/*
 * Wraps an Android WindowId so that holders compare and hash by the wrapped id.
 */
package unnamed;

import android.view.WindowId;

public final class WindowIdHolder {
    public WindowId windowId;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WindowIdHolder) {
            // Both equals and hashCode dereference windowId, so it must be set before a holder is
            // compared or hashed.
            return ((WindowIdHolder) obj).windowId.equals(this.windowId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
