package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One of the camera's recording format settings that FormatStatus holds: the selected value, the
 * candidates the camera offers and whether the setting can be changed now. ConnectorStatus.copy()
 * copies each with a new candidate list.
 */
public abstract class FormatSetting<V> {
    public V value;
    public ArrayList candidates;
    public boolean editable;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        FormatSetting other = (FormatSetting) o;
        return editable == other.editable && Objects.equals(value, other.value) && Objects.equals(candidates, other.candidates);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(value, candidates, editable);
    }

    @Override
    public final String toString() {
        return "FormatStatus." + getClass().getSimpleName() + "(mValue=" + value + ", mCandidates=" + candidates
                + ", mEditable=" + editable + ")";
    }
}
