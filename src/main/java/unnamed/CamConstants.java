package unnamed;

/**
 * What a subscription plan offers for one feature row of the subscription guide: not supported
 * (NoSupportFeature), available (AvailableFeature) or available up to a limit (LimitedFeature).
 */
public abstract class CamConstants {
    /** The value the plan gives the feature; for a limited feature, its limit. */
    public final int value;

    public CamConstants(int value) {
        this.value = value;
    }
}
