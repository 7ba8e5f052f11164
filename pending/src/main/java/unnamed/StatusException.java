/*
 * Concrete exception carrying a Google Play services Status, passed unchanged to
 * BaseStatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusException extends BaseStatusException {
    public StatusException(Status status) {
        super(status);
    }
}
