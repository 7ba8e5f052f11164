package unnamed;

import java.io.Serializable;

public final class VideoDequeueData implements Serializable {
    public boolean drainStart;

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoRecordingEncoder.VideoDequeueData(mDrainStart=");
        sb.append(drainStart);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof VideoDequeueData))
            return false;
        VideoDequeueData o = (VideoDequeueData) obj;
        return drainStart == o.drainStart;
    }

    /**
     * Gives 138 when drainStart is true and 156 when it is false, so equal objects always hash
     * alike.
     */
    public final int hashCode() {
        return ((drainStart) ? 79 : 97) + 59;
    }
}
