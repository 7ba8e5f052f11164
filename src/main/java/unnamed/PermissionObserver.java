/*
 * Callbacks for a permission flow. Request and result each carry an EnumSet and a
 * PtpEventListener, and cancel takes no arguments.
 */
package unnamed;

import java.util.EnumSet;

public interface PermissionObserver {
    void onResult(EnumSet enumSet, PtpEventListener playbackMode);

    void onCancel();

    void onRequest(EnumSet enumSet, PtpEventListener listener);
}
