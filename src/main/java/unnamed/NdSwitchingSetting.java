package unnamed;

import java.util.AbstractList;

/**
 * ND switching setting: its label, the options and the two settings switched between.
 */
public final class NdSwitchingSetting extends EquivalenceBase {
    public String label;
    public AbstractList options;
    public int second;
    public int first;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof NdSwitchingSetting;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NdSwitchingSetting)) {
            return false;
        }
        NdSwitchingSetting other = (NdSwitchingSetting) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.label == null ? other.label != null : !this.label.equals(other.label))) {
            return false;
        }
        if ((this.options == null ? other.options != null : !this.options.equals(other.options))) {
            return false;
        }
        if (this.second != other.second) {
            return false;
        }
        if (this.first != other.first) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same fields as equals: 59 times the running value plus each field's hash, 43 for a
     * null field.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = result * 59 + (this.label == null ? 43 : this.label.hashCode());
        result = result * 59 + (this.options == null ? 43 : this.options.hashCode());
        result = result * 59 + this.second;
        result = result * 59 + this.first;
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusNDSwitchingSetting(label=" + this.label + ", options=" + this.options + ", second=" + this.second + ", first=" + this.first + ")";
    }
}
