package unnamed;

/**
 * Whether the camera streams.
 */
public final class StreamEnableStatus extends CameraStatusBase {
    public boolean value;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof StreamEnableStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreamEnableStatus)) {
            return false;
        }
        StreamEnableStatus other = (StreamEnableStatus) o;
        if (!super.equals(o)) {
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
        int result = super.hashCode();
        result = result * 59 + (this.value ? 79 : 97);
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusStreamEnable(value=" + this.value + ")";
    }
}
