package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The camera's imager mode setting (FormatStatus.imagerMode): its file format, the candidates the
 * camera offers and whether it can be changed now.
 * ConnectorStatus.copy() copies it with a new candidate list.
 */
public final class ImagerMode {
    public FileFormat2 fileFormat;
    public ArrayList candidates;
    public boolean editable;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImagerMode)) {
            return false;
        }
        ImagerMode other = (ImagerMode) o;
        return editable == other.editable && Objects.equals(fileFormat, other.fileFormat) && Objects.equals(candidates, other.candidates);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fileFormat, candidates, editable);
    }

    @Override
    public final String toString() {
        return "FormatStatus.ImagerMode(mFileFormat=" + fileFormat + ", mCandidates=" + candidates + ", mEditable=" + editable + ")";
    }
}
