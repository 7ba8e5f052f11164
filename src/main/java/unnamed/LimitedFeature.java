package unnamed;

/** A subscription guide row's plan value: the plan offers the feature up to {@link #value}. */
public final class LimitedFeature extends CamConstants {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LimitedFeature && ((LimitedFeature) obj).value == value);
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return "Limited(limit=" + value + ")";
    }

    public LimitedFeature(int limit) {
        super(limit);
    }
}
