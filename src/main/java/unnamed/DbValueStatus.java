package unnamed;

/**
 * Gain in dB: the value and its lower and upper limits.
 */
public final class DbValueStatus extends EquivalenceBase {
    public NumValue minValue;
    public NumValue maxValue;
    public long value;
    /** The gains in dB the camera offers (GaindBValue's settable values); not part of equals. */
    public java.util.List valueList;

    @Override
    public final boolean canEqual(EquivalenceBase other) {
        return other instanceof DbValueStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DbValueStatus)) {
            return false;
        }
        DbValueStatus other = (DbValueStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.minValue == null ? other.minValue != null : !this.minValue.equals(other.minValue))) {
            return false;
        }
        if ((this.maxValue == null ? other.maxValue != null : !this.maxValue.equals(other.maxValue))) {
            return false;
        }
        if (this.value != other.value) {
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
        result = result * 59 + (this.minValue == null ? 43 : this.minValue.hashCode());
        result = result * 59 + (this.maxValue == null ? 43 : this.maxValue.hashCode());
        result = result * 59 + (int) (this.value ^ (this.value >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusDbValue(minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", value=" + this.value + ")";
    }
}
