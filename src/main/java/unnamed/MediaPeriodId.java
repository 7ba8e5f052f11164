package unnamed;

import java.util.Objects;

/**
 * Identifies one period of the player's timeline: the period's uid, the window sequence number it
 * was created under and, for an ad, its ad group and its index in the group (-1 for content;
 * content keeps the index of the next ad group, -1 when none follows). Equal ids name the same
 * media period.
 */
public final class MediaPeriodId {

    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequence;
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1, -1, -1L, -1);
    }

    private MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequence, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequence = windowSequence;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /** The same period under another uid (a period of a timeline nested in another). */
    public MediaPeriodId copyWithUid(Object newPeriodUid) {
        if (periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new MediaPeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequence, nextAdGroupIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId other = (MediaPeriodId) obj;
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequence == other.windowSequence
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup, windowSequence, nextAdGroupIndex);
    }
}
