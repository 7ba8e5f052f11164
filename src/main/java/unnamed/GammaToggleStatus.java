package unnamed;

/**
 * Gamma toggle status.
 */
public final class GammaToggleStatus extends EquivalenceBase {
    public long value;
    public boolean isAvailable;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof GammaToggleStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GammaToggleStatus)) {
            return false;
        }
        GammaToggleStatus other = (GammaToggleStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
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
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        result = result * 59 + (this.isAvailable ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusGammaToggle(value=" + this.value + ", isAvailable=" + this.isAvailable + ")";
    }
}
