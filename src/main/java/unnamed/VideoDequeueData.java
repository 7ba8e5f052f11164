package unnamed;

import java.io.Serializable;

public final class VideoDequeueData implements Serializable {
    public boolean mDrainStart;

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoRecordingEncoder.VideoDequeueData(mDrainStart=");
        sb.append(mDrainStart);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof VideoDequeueData))
            return false;
        VideoDequeueData o = (VideoDequeueData) obj;
        return mDrainStart == o.mDrainStart;
    }

    /**
     * Gives 138 when mDrainStart is true and 156 when it is false, so equal objects always hash
     * alike.
     */
    public final int hashCode() {
        return ((mDrainStart) ? 79 : 97) + 59;
    }
}
