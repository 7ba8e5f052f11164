/*
 * Mutable holder of a session, an active flag and a property map.
 */
package unnamed;

import java.util.HashMap;

public final class RequestState {
    public SessionInfo session;
    public boolean active;
    public HashMap properties;
}
