/*
 * Builds and caches an animated star or polygon outline as an android.graphics.Path, drawn around
 * the origin and then moved to the animated position. getPath rebuilds the shape only while
 * pathValid is false. invalidatePath clears that flag and asks the drawable to redraw, so a change
 * leads to one rebuild on the next getPath. setContents gathers qualifying trim paths from earlier
 * contents into trimPathGroup, which getPath applies to the finished outline. addValueCallback
 * routes a property's callback to the matching keyframe animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements Content, ChangeListener, KeyPathElement {
    /**
     * Reused for every rebuild: getPath resets and refills this same object rather than creating a
     * new one.
     */
    public Path path;
    /**
     * Scratch path and measure used only by the rounded polygon to find a point just before the
     * end of its last curve.
     */
    public Path lastSegmentPath;
    public PathMeasure lastSegmentPathMeasure;
    /**
     * Receives the x and y of that point, so it needs at least two slots.
     */
    public float[] lastSegmentPosition;
    public String name;
    public LottieDrawable drawable;
    /**
     * Converted by EnumUtils.ordinal in getPath: index 0 draws a star and 1 a polygon. Any other
     * index leaves the path empty apart from the close and trim steps.
     */
    public int type;
    /**
     * When set, getPath returns an empty path and skips trimming.
     */
    public boolean hidden;
    /**
     * Negates the star's angle step so its points are laid out in the opposite direction; the
     * polygon branch does not read it.
     */
    public boolean reversed;
    /**
     * The star branch accepts null for the rotation and both roundedness animations and uses zero
     * instead; the polygon branch checks only rotation.
     */
    public FloatKeyframeAnimation pointsAnimation;
    public KeyframeAnimation positionAnimation;
    public FloatKeyframeAnimation rotationAnimation;
    public FloatKeyframeAnimation innerRadiusAnimation;
    public FloatKeyframeAnimation outerRadiusAnimation;
    public FloatKeyframeAnimation innerRoundednessAnimation;
    public FloatKeyframeAnimation outerRoundednessAnimation;
    /**
     * Filled by setContents and applied to the outline at the end of each rebuild.
     */
    public TrimPathGroup trimPathGroup;
    /**
     * True means path already matches the current animation values.
     */
    public boolean pathValid;

    @Override
    public final void invalidatePath() {
        // Clearing the flag before the redraw request makes the next getPath rebuild instead of
        // returning the old outline.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contentsBefore is scanned. An entry qualifies when it is a CompositeListener whose
        // type is 1, and this object also registers as its listener.
        for (int i = 0; i < contentsBefore.size(); i++) {
            // Every entry must be an InvalidateListener, otherwise this cast throws
            // ClassCastException.
            InvalidateListener content = (InvalidateListener) contentsBefore.get(i);
            if (content instanceof CompositeListener) {
                CompositeListener trimPath = (CompositeListener) content;
                if (trimPath.type == 1) {
                    trimPathGroup.trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        KeyframeAnimation positionAnimation = this.positionAnimation;
        KeyframeAnimation outerRadiusAnimation = this.outerRadiusAnimation;
        KeyframeAnimation outerRoundednessAnimation = this.outerRoundednessAnimation;
        KeyframeAnimation rotationAnimation = this.rotationAnimation;
        KeyframeAnimation pointsAnimation = this.pointsAnimation;
        boolean pathValid = this.pathValid;
        Path path = this.path;
        // Returns the cached outline untouched while pathValid holds.
        if (pathValid) {
            return path;
        }
        // Reset runs before the hidden check, so a hidden shape yields an empty path that is
        // marked valid without trimming.
        path.reset();
        if (hidden) {
            this.pathValid = true;
            return path;
        }
        int typeIndex = EnumUtils.ordinal(this.type);
        double noRotation = 0.0;
        if (typeIndex == 0) {
            // Star: alternates between inner and outer points.
            int outerPoint = 0;
            // The point count may be fractional: 5.5 draws five full points plus a partial one.
            float points = (Float) pointsAnimation.getValue();
            // Rotation is in degrees. Subtracting 90 puts the first point straight up on Android's
            // downward y axis, since sin(-90°) gives y = -radius.
            double startAngle = Math.toRadians(
                    (rotationAnimation != null ? ((Float) rotationAnimation.getValue()).floatValue() : noRotation) - 90.0);
            double pointsDouble = points;
            // A full turn of 2π is split across the points: 5 points gives about 1.2566 rad (72°),
            // so inner and outer vertices sit half of that, 36°, apart.
            float anglePerPoint = (float) (6.283185307179586 / pointsDouble);
            if (this.reversed) {
                anglePerPoint *= -1.0F;
            }
            float halfAnglePerPoint = anglePerPoint / 2.0F;
            float partialPointAmount = points - (int) points;
            if (partialPointAmount != 0.0F) {
                // With a fractional count the start rotates by the missing part of a half step:
                // 5.5 points gives (1 - 0.5) × 36° = 18°.
                startAngle += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
            }
            float outerRadius = (Float) outerRadiusAnimation.getValue();
            float innerRadius = (Float) innerRadiusAnimation.getValue();
            KeyframeAnimation innerRoundednessAnimation = this.innerRoundednessAnimation;
            float innerRoundedness;
            if (innerRoundednessAnimation != null) {
                // Roundedness is a percentage turned into a 0 to 1 fraction, so 50 becomes 0.5.
                innerRoundedness = (Float) innerRoundednessAnimation.getValue() / 100.0F;
            } else {
                innerRoundedness = 0.0F;
            }
            float outerRoundedness;
            if (outerRoundednessAnimation != null) {
                outerRoundedness = (Float) outerRoundednessAnimation.getValue() / 100.0F;
            } else {
                outerRoundedness = 0.0F;
            }
            float previousY;
            float partialPointRadius;
            float previousX;
            double currentAngle;
            float lastPartialAmount;
            if (partialPointAmount != 0.0F) {
                // MathUtils.scaledDifferencePlus derives the partial point's radius from both
                // radii and the fraction. A nonzero partialPointRadius also tells the loop to
                // handle the last steps specially.
                partialPointRadius = MathUtils.scaledDifferencePlus(outerRadius, innerRadius, partialPointAmount,
                        innerRadius);
                double radius = partialPointRadius;
                previousX = (float) (Math.cos(startAngle) * radius);
                previousY = (float) (radius * Math.sin(startAngle));
                path.moveTo(previousX, previousY);
                lastPartialAmount = partialPointAmount;
                // The first half step is cut to the fraction: with 72° per point and 0.5 it is 18°
                // instead of 36°.
                currentAngle = startAngle + anglePerPoint * partialPointAmount / 2.0F;
            } else {
                double radius = outerRadius;
                previousX = (float) (Math.cos(startAngle) * radius);
                previousY = (float) (Math.sin(startAngle) * radius);
                path.moveTo(previousX, previousY);
                lastPartialAmount = partialPointAmount;
                currentAngle = startAngle + halfAnglePerPoint;
                // Zero marks that no partial point exists, which turns off the special cases in
                // the loop.
                partialPointRadius = 0.0F;
            }
            // Two vertices per point, with the count rounded up: 5 gives 10 and 5.5 gives 12. The
            // first vertex is inner because outerPoint starts at 0 after the outer start point.
            double numPoints = Math.ceil(pointsDouble) * 2.0;
            int i = 0;
            while (true) {
                double index = i;
                if (!(index < numPoints)) {
                    break;
                }
                float radius = outerPoint != 0 ? outerRadius : innerRadius;
                float angleStep;
                // The step taken after the second-to-last vertex is cut to the fraction. This lets
                // the last vertex land at the partial start point's angle.
                if (partialPointRadius != 0.0F && index == numPoints - 2.0) {
                    angleStep = anglePerPoint * lastPartialAmount / 2.0F;
                } else {
                    angleStep = halfAnglePerPoint;
                }
                if (partialPointRadius != 0.0F && index == numPoints - 1.0) {
                    // The last vertex uses the partial radius so that it meets the starting point.
                    radius = partialPointRadius;
                }
                double radiusDouble = radius;
                float x = (float) (Math.cos(currentAngle) * radiusDouble);
                float y = (float) (Math.sin(currentAngle) * radiusDouble);
                if (innerRoundedness == 0.0F && outerRoundedness == 0.0F) {
                    path.lineTo(x, y);
                } else {
                    // Subtracting π/2 from the atan2 angle turns a vertex's polar angle into the
                    // tangent direction along which its control point is pushed.
                    double previousAngle = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
                    float previousCos = (float) Math.cos(previousAngle);
                    float previousSin = (float) Math.sin(previousAngle);
                    double angle = (float) (Math.atan2(y, x) - 1.5707963267948966);
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    // The previous vertex's control distance comes from that vertex's own radius
                    // and roundedness. When the current vertex is outer the previous one was
                    // inner, and a fixed factor scales the product.
                    float previousCpRadius = (outerPoint != 0 ? innerRadius : outerRadius)
                            * (outerPoint != 0 ? innerRoundedness : outerRoundedness) * 0.47829F;
                    float previousCpX = previousCos * previousCpRadius;
                    float previousCpY = previousCpRadius * previousSin;
                    float cpRadius = (outerPoint != 0 ? outerRadius : innerRadius)
                            * (outerPoint != 0 ? outerRoundedness : innerRoundedness) * 0.47829F;
                    float cpX = cos * cpRadius;
                    float cpY = cpRadius * sin;
                    if (partialPointAmount != 0.0F) {
                        // Shorten the control points next to the partial point.
                        if (i == 0) {
                            previousCpX *= lastPartialAmount;
                            previousCpY *= lastPartialAmount;
                        } else if (index == numPoints - 1.0) {
                            cpX *= lastPartialAmount;
                            cpY *= lastPartialAmount;
                        }
                    }
                    // The first control point is pulled back from the previous vertex along its
                    // tangent, and the second is pushed forward from the current vertex. This
                    // rounds each corner.
                    path.cubicTo(previousX - previousCpX, previousY - previousCpY, cpX + x, y + cpY, x, y);
                }
                currentAngle += (double) angleStep;
                // Switches between inner and outer vertices for the next pass.
                outerPoint ^= 1;
                i++;
                previousX = x;
                previousY = y;
            }
            // The whole shape, built around the origin, is shifted to the animated position.
            PointF position = (PointF) positionAnimation.getValue();
            path.offset(position.x, position.y);
            path.close();
        } else if (typeIndex == 1) {
            // Polygon: all points on the outer radius.
            float[] lastSegmentPosition = this.lastSegmentPosition;
            PathMeasure lastSegmentPathMeasure = this.lastSegmentPathMeasure;
            Path lastSegmentPath = this.lastSegmentPath;
            // Polygon sides are whole: 5.7 becomes 5, so the ceil below equals the count.
            int points = (int) Math.floor(((Float) pointsAnimation.getValue()).floatValue());
            double startAngle = Math.toRadians(
                    (rotationAnimation != null ? ((Float) rotationAnimation.getValue()).floatValue() : noRotation) - 90.0);
            double pointsDouble = points;
            float roundedness = (Float) outerRoundednessAnimation.getValue() / 100.0F;
            float radius = (Float) outerRadiusAnimation.getValue();
            double radiusDouble = radius;
            float previousX = (float) (Math.cos(startAngle) * radiusDouble);
            float previousY = (float) (Math.sin(startAngle) * radiusDouble);
            path.moveTo(previousX, previousY);
            // For 5 sides each step is 72°, and the loop starts one step past the start point.
            double anglePerPoint = (float) (6.283185307179586 / pointsDouble);
            double numPoints = Math.ceil(pointsDouble);
            double currentAngle = startAngle + anglePerPoint;
            int i = 0;
            while (true) {
                double index = i;
                if (!(index < numPoints)) {
                    break;
                }
                float x = (float) (Math.cos(currentAngle) * radiusDouble);
                float y = (float) (Math.sin(currentAngle) * radiusDouble);
                if (roundedness != 0.0F) {
                    double previousAngle = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
                    float previousCos = (float) Math.cos(previousAngle);
                    float previousSin = (float) Math.sin(previousAngle);
                    double angle = (float) (Math.atan2(y, x) - 1.5707963267948966);
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    // Polygon corners apply a smaller fixed factor to radius × roundedness than
                    // the star does.
                    float cpRadius = radius * roundedness * 0.25F;
                    float previousCpX = cpRadius * previousCos;
                    float previousCpY = previousSin * cpRadius;
                    float cpX = cos * cpRadius;
                    float cpY = cpRadius * sin;
                    if (index == numPoints - 1.0) {
                        // The last segment ends just short of the start point.
                        lastSegmentPath.reset();
                        lastSegmentPath.moveTo(previousX, previousY);
                        float cp1X = previousX - previousCpX;
                        float cp1Y = previousY - previousCpY;
                        float cp2X = x + cpX;
                        float cp2Y = y + cpY;
                        lastSegmentPath.cubicTo(cp1X, cp1Y, cp2X, cp2Y, x, y);
                        lastSegmentPathMeasure.setPath(lastSegmentPath, false);
                        // getPosTan at 0.9999 of the measured curve length writes that point's
                        // position into lastSegmentPosition; no tangent is requested.
                        lastSegmentPathMeasure.getPosTan(lastSegmentPathMeasure.getLength() * 0.9999F,
                                lastSegmentPosition, null);
                        path.cubicTo(cp1X, cp1Y, cp2X, cp2Y, lastSegmentPosition[0], lastSegmentPosition[1]);
                    } else {
                        path.cubicTo(previousX - previousCpX, previousY - previousCpY, x + cpX, y + cpY, x, y);
                    }
                    currentAngle += anglePerPoint;
                } else if (index != numPoints - 1.0) {
                    path.lineTo(x, y);
                    currentAngle += anglePerPoint;
                }
                i++;
                previousX = x;
                previousY = y;
            }
            PointF position = (PointF) positionAnimation.getValue();
            path.offset(position.x, position.y);
            path.close();
        }
        // This close applies to every type, including the empty path of an unknown type.
        path.close();
        // Trimming runs on the finished outline before it is marked valid.
        trimPathGroup.apply(path);
        this.pathValid = true;
        return path;
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        // Each matching property goes to its animation and returns. Inner radius and inner
        // roundedness are skipped when their animation is null, and any other property is ignored.
        if (property == Property.POLYSTAR_POINTS) {
            pointsAnimation.setValueCallback(callback);
            return;
        }
        if (property == Property.POLYSTAR_ROTATION) {
            rotationAnimation.setValueCallback(callback);
            return;
        }
        if (property == Property.POSITION) {
            positionAnimation.setValueCallback(callback);
            return;
        }
        if (property == Property.POLYSTAR_INNER_RADIUS) {
            KeyframeAnimation innerRadius = innerRadiusAnimation;
            if (innerRadius != null) {
                innerRadius.setValueCallback(callback);
                return;
            }
        }
        if (property == Property.POLYSTAR_OUTER_RADIUS) {
            outerRadiusAnimation.setValueCallback(callback);
            return;
        }
        if (property == Property.POLYSTAR_INNER_ROUNDEDNESS) {
            KeyframeAnimation innerRoundedness = innerRoundednessAnimation;
            if (innerRoundedness != null) {
                innerRoundedness.setValueCallback(callback);
                return;
            }
        }
        if (property == Property.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundednessAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList results, KeyPath currentKeyPath) {
        // Key path matching is handed to PathUtils.collectMatching, with this object as the
        // candidate.
        PathUtils.collectMatching(keyPath, depth, results, currentKeyPath, this);
    }
}
