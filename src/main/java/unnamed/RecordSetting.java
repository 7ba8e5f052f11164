package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera's movie recording setting (FormatStatus.recordSetting): the selected setting, the
 * candidates the camera offers and whether it can be changed now.
 * ConnectorStatus.copy() copies it with a new candidate list.
 */
public final class RecordSetting {
    public Object value;
    public ArrayList candidates;
    public boolean editable;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecordSetting)) {
            return false;
        }
        RecordSetting other = (RecordSetting) o;
        return editable == other.editable && Objects.equals(value, other.value) && Objects.equals(candidates, other.candidates);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, candidates, editable);
    }

    @Override
    public final String toString() {
        return "FormatStatus.RecordSetting(mValue=" + value + ", mCandidates=" + candidates + ", mEditable=" + editable + ")";
    }
}
