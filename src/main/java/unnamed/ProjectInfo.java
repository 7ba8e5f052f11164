package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One drive (media slot) that a camera or its wireless module lists in its DriveStatus: the slot's
 * name ("extslota", "extslotb", "intsd"), which is also the project name of the clips read from
 * it, the address of its clip index (a MediaProfile document), whether it is the selected drive,
 * its folder setting, the tracks it records ("main", "proxy"), its remaining recording time and
 * its flags.
 */
public final class ProjectInfo {
    public String name;
    public String url;
    public boolean selected;
    public Folder folder;
    public ArrayList<String> tracks = new ArrayList<>();
    public long remainingSeconds;
    public int flags;

    public ProjectInfo() {
    }

    /** A copy of the given drive; its folder and tracks are copied too. */
    public ProjectInfo(ProjectInfo other) {
        name = other.name;
        url = other.url;
        selected = other.selected;
        if (other.folder != null) {
            folder = new Folder();
            folder.mode = other.folder.mode;
            folder.name = other.folder.name;
        }
        tracks = new ArrayList<>(other.tracks);
        remainingSeconds = other.remainingSeconds;
        flags = other.flags;
    }

    /**
     * The drive's status as the monitor shows it (MediaSize.status, int-held 1 to 5, as the rec
     * status layouts read it): 5 when no recording time is left (dashes and the "no time" image),
     * 4 when the wireless module flags the slot (the other text colour), else 1 for the selected
     * drive and 2 for another.
     */
    public int getStatus(boolean flagged) {
        if (remainingSeconds <= 0L) {
            return 5;
        }
        if (flagged) {
            return 4;
        }
        return selected ? 1 : 2;
    }

    /** Where the drive records: with mode 1 the clips lie in a sub-folder of this name. */
    public static final class Folder {
        public int mode;
        public String name;

        @Override
        public boolean equals(Object o) {
            return o instanceof Folder && mode == ((Folder) o).mode && Objects.equals(name, ((Folder) o).name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mode, name);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProjectInfo)) {
            return false;
        }
        ProjectInfo other = (ProjectInfo) o;
        return selected == other.selected && remainingSeconds == other.remainingSeconds && flags == other.flags
                && Objects.equals(name, other.name) && Objects.equals(url, other.url)
                && Objects.equals(folder, other.folder) && Objects.equals(tracks, other.tracks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url, selected, folder, tracks, remainingSeconds, flags);
    }
}
