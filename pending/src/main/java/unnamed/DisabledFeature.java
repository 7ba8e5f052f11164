/*
 * A feature that always reports disabled; the final override stops subclasses from changing it.
 */
package unnamed;

public class DisabledFeature extends BaseFeature {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
