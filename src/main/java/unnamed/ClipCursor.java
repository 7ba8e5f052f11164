package unnamed;

import java.io.File;

/**
 * Where the clip player stands among a clip and its related clips (CheckableSession.cursor, read
 * by MonitorPlayBackPresenter for the name and the "current / total" count): index 0 is the clip
 * itself, then MediaClip.relatedClipList in its order.
 */
public final class ClipCursor {
    public final MediaClip clip;
    public int index;

    public ClipCursor(MediaClip clip) {
        this.clip = clip;
    }

    public final int totalCount() {
        return 1 + this.clip.relatedClipList.size();
    }

    /** The position counted from 1, as the count shows it. */
    public final int currentNumber() {
        return this.index + 1;
    }

    public final MediaClip current() {
        return this.index == 0 ? this.clip : (MediaClip) this.clip.relatedClipList.get(this.index - 1);
    }

    /** The file name of the current clip. */
    public final String currentName() {
        return new File(current().clipUri).getName();
    }
}
