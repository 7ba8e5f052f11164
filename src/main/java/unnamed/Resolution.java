package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera's recording resolution setting (FormatStatus.resolution): the selected size (0x0
 * until the camera reports one), the candidates the camera offers and whether it can be changed now.
 * ConnectorStatus.copy() copies it with a new candidate list.
 */
public final class Resolution {
    public android.util.Size value;
    public ArrayList candidates;
    public boolean editable;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Resolution)) {
            return false;
        }
        Resolution other = (Resolution) o;
        return editable == other.editable && Objects.equals(value, other.value) && Objects.equals(candidates, other.candidates);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, candidates, editable);
    }

    @Override
    public final String toString() {
        return "FormatStatus.Resolution(mValue=" + value + ", mCandidates=" + candidates + ", mEditable=" + editable + ")";
    }
}
