package unnamed;

/**
 * One entry of an f-number table: the aperture value in 1/256 stop units from F1, and the label
 * shown for it ("F2.8").
 */
public final class FNumberStep {

    public final long value;
    public final String label;

    public FNumberStep(long value, String label) {
        this.value = value;
        this.label = label;
    }

    /** Two entries are the same step when value and label agree (tables are compared by content). */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FNumberStep)) {
            return false;
        }
        FNumberStep step = (FNumberStep) other;
        return value == step.value && java.util.Objects.equals(label, step.label);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value) * 31 + (label == null ? 0 : label.hashCode());
    }
}
