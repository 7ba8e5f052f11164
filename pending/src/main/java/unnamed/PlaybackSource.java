/*
 * Contract for a source that exposes its media source, its track list and whether data is still
 * pending.
 */
package unnamed;

import java.util.List;

public interface PlaybackSource {
    KeyframeAnimation getMediaSource();

    List getTrackList();

    boolean hasPendingData();
}
