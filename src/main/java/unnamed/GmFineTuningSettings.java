/*
 * Holds one axis of the white balance fine tuning as public fields on top of CameraStatusBase,
 * with a copy constructor and value equality. equals needs the base class's equality as well as
 * the five fields here. hashCode starts from the base class's hash before folding in the same five
 * fields.
 */
package unnamed;

/** One axis of the white balance fine tuning (G-M or A-B): value, range, step, and whether the model has it. */
public final class GmFineTuningSettings extends CameraStatusBase {

    public long value;
    public long minimum;
    public long maximum;
    public long step;
    public boolean available;

    public GmFineTuningSettings() {
    }

    /** A copy with the same values and flags; lists and pairs are shared with the source. */
    public GmFineTuningSettings(GmFineTuningSettings other) {
        this.value = other.value;
        this.minimum = other.minimum;
        this.maximum = other.maximum;
        this.step = other.step;
        this.available = other.available;
        // The inherited flags are copied as well, so a copy keeps the source's enabled state.
        this.enabled = other.enabled;
        this.enabled2 = other.enabled2;
    }

    @Override
    public final boolean matches(FlaggedItem item) {
        return item instanceof GmFineTuningSettings;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Both the type and the base class's equality are required; a mismatch in either returns
        // false before any field is read.
        if (!(o instanceof GmFineTuningSettings) || !super.equals(o)) {
            return false;
        }
        GmFineTuningSettings other = (GmFineTuningSettings) o;
        return value == other.value
                && minimum == other.minimum
                && maximum == other.maximum
                && step == other.step
                && available == other.available;
    }

    @Override
    public final int hashCode() {
        // Starting from the base hash keeps the inherited state in the hash, in line with the
        // super.equals check in equals.
        int result = super.hashCode();
        result = result * 59 + (int) (value ^ (value >>> 32));
        result = result * 59 + (int) (minimum ^ (minimum >>> 32));
        result = result * 59 + (int) (maximum ^ (maximum >>> 32));
        result = result * 59 + (int) (step ^ (step >>> 32));
        result = result * 59 + (available ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CameraStatus.CameraStatusBiaxialFineTuning(").append("value=").append(value).append(", minimum=").append(minimum).append(", maximum=").append(maximum).append(", step=").append(step).append(", available=").append(available).append(")").toString();
    }
}
