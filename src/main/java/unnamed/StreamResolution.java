package unnamed;

import android.util.Size;
import java.util.AbstractList;

/**
 * Stream resolution status: the resolution and its choices.
 */
public final class StreamResolution extends CameraStatusBase {
    public Size value;
    public AbstractList candidates;

    @Override
    public final boolean matches(FlaggedItem other) {
        return other instanceof StreamResolution;
    }

    /**
     * Equal when the base state and every field here are equal; a null field equals only null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreamResolution)) {
            return false;
        }
        StreamResolution other = (StreamResolution) o;
        if (!super.equals(o)) {
            return false;
        }
        if ((this.value == null ? other.value != null : !this.value.equals(other.value))) {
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
        result = result * 59 + (this.value == null ? 43 : this.value.hashCode());
        result = result * 59 + (this.candidates == null ? 43 : this.candidates.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusStreamResolution(value=" + this.value + ", candidates=" + this.candidates + ")";
    }
}
