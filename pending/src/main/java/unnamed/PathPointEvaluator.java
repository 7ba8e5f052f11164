/*
 * Computes a PointF on a keyframe's Path at a given progress and extends past the path's ends
 * along the end tangent. A non-null result from modeHolder overrides the path position. One PointF
 * and one PathMeasure are reused, so callers receive the same point instance on every call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPointEvaluator extends ListBackedBase {
    public float[] posBuffer;
    public float[] tanBuffer;
    public PathMeasure pathMeasure;
    public PointF point;
    public PathKeyframe lastKeyframe;

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        float[] pos = this.posBuffer;
        float[] mat = this.tanBuffer;
        PathMeasure measure = this.pathMeasure;
        PointF pt = this.point;

        PathKeyframe kf = (PathKeyframe) keyframe;
        Path path = kf.path;
        AdvancedFocusItem holder = this.modeHolder;
        if (holder != null && keyframe.endFrame != null) {
            PointF p = (PointF) holder.fillAndCompute(
                    kf.startFrame,
                    kf.endFrame,
                    kf.startValue,
                    kf.endValue,
                    this.getLinearProgress(), progress, this.overallProgress
            );
            if (p != null) {
                return p;
            }
        }
        if (path == null) {
            return keyframe.startValue;
        }
        // The PathMeasure is reset only when the keyframe changes, so repeated calls for one
        // keyframe reuse its measured path.
        if (this.lastKeyframe != kf) {
            measure.setPath(path, false);
            this.lastKeyframe = kf;
        }
        float len = measure.getLength();
        float distance = progress * len;
        measure.getPosTan(distance, pos, mat);
        pt.set(pos[0], pos[1]);
        // getPosTan clamps distance to the path, so past either end the point is pushed along the
        // tangent: length 100 and progress 1.2 give the end point plus 20 times the tangent.
        if (distance < 0.0F) {
            pt.offset(mat[0] * distance, mat[1] * distance);
        } else if (distance > len) {
            distance -= len;
            pt.offset(mat[0] * distance, mat[1] * distance);
        }
        return this.point;
    }

    public PathPointEvaluator(List keyframes) {
        super(keyframes);
        this.point = new PointF();
        this.posBuffer = new float[2];
        this.tanBuffer = new float[2];
        this.pathMeasure = new PathMeasure();
    }
}
