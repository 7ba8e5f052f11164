/*
 * Static helpers for shapes and numbers. buildPath turns a start point plus a list of
 * BezierSegment entries into an Android Path. The other methods clamp, wrap, add or interpolate
 * values and points, or collect matching p02 key paths.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathUtils {
    /**
     * Scratch point reused by every buildPath call to hold the previous vertex, so buildPath calls
     * must not overlap across threads.
     */
    public static final PointF tempPoint = new PointF();

    public static void buildPath(sn3 shapeData, Path path) {
        path.reset();

        PointF start = shapeData.b;
        path.moveTo(start.x, start.y);

        PointF prev = tempPoint;
        prev.set(start.x, start.y);

        for (int i = 0; i < shapeData.a.size(); ++i) {
            BezierSegment curve = (BezierSegment) shapeData.a.get(i);
            PointF c1 = curve.control1;
            PointF c2 = curve.control2;
            PointF vtx = curve.vertex;

            // A cubic whose first control point sits on the previous vertex and whose second sits
            // on the end vertex is a straight line, so it is drawn with lineTo.
            if (c1.equals(prev) && c2.equals(vtx)) {
                path.lineTo(vtx.x, vtx.y);
            } else {
                path.cubicTo(c1.x, c1.y, c2.x, c2.y, vtx.x, vtx.y);
            }

            prev.set(vtx.x, vtx.y);
        }

        if (shapeData.c) {
            path.close();
        }
    }

    public static float clamp(float value, float min, float max) {
        // If min exceeds max, min wins: clamp(3, 5, 1) returns 5.
        return Math.max(min, Math.min(max, value));
    }

    public static int clampByte(int val) {
        // clampByte(300) gives 255 and clampByte(-5) gives 0.
        return Math.max(0, Math.min(255, val));
    }

    public static void collectMatching(p02 keypath, int step, ArrayList list, p02 keypath2, r02 element) {
        // Only when the key path matches the element's name at this step does it add a p02 built
        // from keypath2 plus that name, with b set to the element.
        if (keypath.a(step, element.getName())) {
            String name = element.getName();
            p02 newpath = new p02(keypath2);

            newpath.a.add(name);

            newpath = new p02(newpath);
            newpath.b = element;

            list.add(newpath);
        }
    }

    /**
     * Truncates both floats to int and returns a remainder with the sign of the divisor. For x =
     * -7 and y = 3, the quotient -2 drops to -3 because the signs differ and the remainder is not
     * zero, giving -7 - (-9) = 2. A y that truncates to zero, such as 0.5, throws
     * ArithmeticException.
     */
    public static int floorModInt(float x, float y) {
        int xi = (int)x;
        int yi = (int)y;

        int qu = xi / yi;
        int sam = ((xi ^ yi) >= 0) ? 1 : 0;

        boolean cnd = ((xi % yi) == 0)  ||
            (sam != 0);

        if (!cnd) {
            --qu;
        }

        int temp = (yi * qu);

        return (xi - temp);
    }

    public static float lerp(float a, float start, float ended) {
        return DeviceNameUtil.interpolate(start, a, ended, a);
    }

    public static PointF addPoints(PointF v1, PointF v2) {
        return new PointF((v1.x + v2.x), (v1.y + v2.y));
    }
}
