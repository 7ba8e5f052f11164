package unnamed;

import java.util.List;

/** One range list of the camera (CameraPropertyStore.getRangePairs): its status (1 when valid) and its RangeGroup list. */
public final class RangeListEntry {
    public int status;
    public List groups;
}
