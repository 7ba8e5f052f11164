/*
 * Camera status for zoom distance: a long distance and a Pair named valueMinMax. It is matched by
 * type, compared field by field including the FlaggedItem base, and hashed with 59 as the
 * multiplier.
 */
package unnamed;

import android.util.Pair;

public final class ZoomDistanceStatus extends FlaggedItem {
    public long distance;
    public Pair valueMinMax;

    @Override
    public final boolean matches(FlaggedItem flaggedItem) {
        // True for any instance of this class regardless of distance or Pair.
        return flaggedItem instanceof ZoomDistanceStatus;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ZoomDistanceStatus)) {
            return false;
        }
        ZoomDistanceStatus zoomDistanceStatus = (ZoomDistanceStatus)object;
        // Base state and distance must both match before the Pair is compared; a null Pair equals
        // only null.
        if (!(super.equals(object) && this.distance == zoomDistanceStatus.distance)) {
            return false;
        }
        Pair pair = this.valueMinMax;
        Pair pair2 = zoomDistanceStatus.valueMinMax;
        if (pair == null) return pair2 == null;
        return pair.equals(pair2);
    }

    @Override
    public final int hashCode() {
        int n = super.hashCode();
        long l = this.distance;
        Pair pair = this.valueMinMax;
        // The long folds as l ^ l >>> 32, so distance -1 folds to 0; with base hash 0, distance 5
        // and a null Pair the result is (0*59+5)*59+43 = 338.
        return (n * 59 + (int)(l ^ l >>> 32)) * 59 + (pair == null ? 43 : pair.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CameraStatus.CameraStatusZoomDistance(distance=");
        stringBuilder.append(this.distance);
        stringBuilder.append(", valueMinMax=").append(this.valueMinMax).append(")");
        return stringBuilder.toString();
    }
}
