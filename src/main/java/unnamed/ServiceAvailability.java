package unnamed;

import org.json.JSONObject;

/**
 * Answer of the service availability check made before the sign-in page is opened. A missing
 * flag counts as unavailable.
 */
public final class ServiceAvailability {
    public final boolean available;

    public ServiceAvailability(JSONObject json) {
        this.available = json.optBoolean("available", false);
    }
}
