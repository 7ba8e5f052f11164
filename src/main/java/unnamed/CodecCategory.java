package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera's codec category setting (FormatStatus.codecCategory): the selected categories, the
 * candidate groups the camera offers (each a list of categories) and whether it can be changed now.
 * The copy gives each candidate group a list of its own.
 * ConnectorStatus.copy() copies it with a new candidate list.
 */
public final class CodecCategory {
    public ArrayList value;
    public ArrayList candidates;
    public boolean editable;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CodecCategory)) {
            return false;
        }
        CodecCategory other = (CodecCategory) o;
        return editable == other.editable && Objects.equals(value, other.value) && Objects.equals(candidates, other.candidates);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, candidates, editable);
    }

    @Override
    public final String toString() {
        return "FormatStatus.CodecCategory(mValue=" + value + ", mCandidates=" + candidates + ", mEditable=" + editable + ")";
    }
}
