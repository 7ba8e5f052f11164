/*
 * Collects each FloatPoint passed to onResult into points, which must be set before the first
 * result arrives.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerList implements ResultCallback {
    public ArrayList points;
    public PointFilter filter;

    @Override
    public final void onResult(final FloatPoint point) {
        this.points.add(point);
    }
}
