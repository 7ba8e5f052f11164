package unnamed;

import java.util.AbstractList;

/**
 * Stream display status: the display chosen and its choices.
 */
public final class StreamDisplayStatus extends CameraStatusBase {
    public int value;
    public AbstractList candidates;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof StreamDisplayStatus;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreamDisplayStatus)) {
            return false;
        }
        StreamDisplayStatus other = (StreamDisplayStatus) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if ((this.candidates == null ? other.candidates != null : !this.candidates.equals(other.candidates))) {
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
        result = result * 59 + this.value;
        result = result * 59 + (this.candidates == null ? 43 : this.candidates.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusStreamDisplay(value=" + this.value + ", candidates=" + this.candidates + ")";
    }
}
