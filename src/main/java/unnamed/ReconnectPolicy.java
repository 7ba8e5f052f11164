/*
 * needsReconnect is false while count is 0 or less; otherwise it is true if enabled is false or
 * limit is above 0, and limit then must be non-null.
 */
package unnamed;

public final class ReconnectPolicy {
    public int count;
    public boolean enabled;
    public Integer limit;

    public ReconnectPolicy(boolean enabled, int count, Integer limit) {
        this.enabled = enabled;
        this.count = count;
        this.limit = limit;
    }

    public ReconnectPolicy() {
    }

    public final boolean needsReconnect() {
        if (this.count <= 0) {
            return false;
        }
        return !this.enabled || this.limit.intValue() > 0;
    }
}
