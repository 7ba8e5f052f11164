package unnamed;

/** A subscription guide row's plan value: the plan offers the feature without a limit. */
public final class AvailableFeature extends CamConstants {
    public static final AvailableFeature INSTANCE = new AvailableFeature();

    @Override
    public final String toString() {
        return "Available";
    }

    private AvailableFeature() {
        super(Integer.MAX_VALUE);
    }
}
