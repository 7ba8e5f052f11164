package unnamed

import android.graphics.PointF

/**
 * A colour's target on the vectorscope: where a 75% and a 100% bar of that colour land, in units
 * of a ±128 span with y growing upward. MonitorVectorScopeView draws its marker boxes from these.
 */
data class ScopeMarker(val color: Int, val point75: PointF, val point100: PointF)
