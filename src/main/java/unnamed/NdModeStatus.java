package unnamed;

/**
 * ND mode status: its label and the primary and secondary settings.
 */
public final class NdModeStatus extends EquivalenceBase {
    public String label;
    public int secondary;
    public int primary;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof NdModeStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NdModeStatus)) {
            return false;
        }
        NdModeStatus other = (NdModeStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.label == null ? other.label != null : !this.label.equals(other.label))) {
            return false;
        }
        if (this.secondary != other.secondary) {
            return false;
        }
        if (this.primary != other.primary) {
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
        result = result * 59 + this.secondary;
        result = result * 59 + this.primary;
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusNDMode(label=" + this.label + ", secondary=" + this.secondary + ", primary=" + this.primary + ")";
    }
}
