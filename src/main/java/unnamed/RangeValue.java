package unnamed;

/**
 * A property's range as the camera describes it (DevicePropInfo of the Range form): its minimum,
 * maximum and step.
 */
public final class RangeValue {
    public final long minimum;
    public final long maximum;
    public final long step;

    public RangeValue(long minimum, long maximum, long step) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
    }

    @Override
    public final String toString() {
        return "RangeValue(minimum=" + this.minimum + ", maximum=" + this.maximum + ", step=" + this.step + ")";
    }
}
