package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The drives (media slots) that a camera or its wireless module reports, in its order. Two
 * statuses are equal when they list equal drives, so a status update shows whether a drive changed.
 */
public final class DriveStatus {
    public final ArrayList<ProjectInfo> entries = new ArrayList<>();

    public DriveStatus() {
    }

    /** A copy of the given status with copies of its drives, so changes to either stay apart. */
    public DriveStatus(DriveStatus other) {
        for (ProjectInfo drive : other.entries) {
            entries.add(new ProjectInfo(drive));
        }
    }

    /** The first drive of the given name, or null; ignoreCase compares the names ignoring case. */
    public final ProjectInfo findSlot(boolean ignoreCase, String name) {
        for (ProjectInfo drive : entries) {
            if (ignoreCase ? name.equalsIgnoreCase(drive.name) : name.equals(drive.name)) {
                return drive;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriveStatus && entries.equals(((DriveStatus) o).entries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entries);
    }

    @Override
    public String toString() {
        return "DriveStatus(entries=" + entries + ")";
    }
}
