package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera's recording frame rate setting (FormatStatus.frameRate): the selected frame rate, the
 * candidates the camera offers and whether it can be changed now (it starts editable).
 * ConnectorStatus.copy() copies it with a new candidate list.
 */
public final class FrameRate {
    public Object value;
    public ArrayList candidates;
    public boolean editable;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FrameRate)) {
            return false;
        }
        FrameRate other = (FrameRate) o;
        return editable == other.editable && Objects.equals(value, other.value) && Objects.equals(candidates, other.candidates);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, candidates, editable);
    }

    @Override
    public final String toString() {
        return "FormatStatus.FrameRate(mValue=" + value + ", mCandidates=" + candidates + ", mEditable=" + editable + ")";
    }
}
