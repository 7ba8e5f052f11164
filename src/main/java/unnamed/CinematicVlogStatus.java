package unnamed;

/**
 * Cinematic Vlog setting status: the value and the text shown.
 */
public final class CinematicVlogStatus extends EquivalenceBase {
    public long value;
    public String displayValue;
    public boolean isAvailable;
    public boolean flag;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof CinematicVlogStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CinematicVlogStatus)) {
            return false;
        }
        CinematicVlogStatus other = (CinematicVlogStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.displayValue == null ? other.displayValue != null : !this.displayValue.equals(other.displayValue))) {
            return false;
        }
        if (this.isAvailable != other.isAvailable) {
            return false;
        }
        if (this.flag != other.flag) {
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
        result = result * 59 + (this.displayValue == null ? 43 : this.displayValue.hashCode());
        result = result * 59 + (this.isAvailable ? 79 : 97);
        result = result * 59 + (this.flag ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusCinematicVlogSetting(value=" + this.value + ", displayValue=" + this.displayValue + ", isAvailable=" + this.isAvailable + ", flag=" + this.flag + ")";
    }
}
