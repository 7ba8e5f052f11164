/*
 * Stores one keyframe of a motion: its bounds (x, y, width, height), pivot, elevation, rotation
 * and custom attributes loaded from layout constraints. Points sort by sortKey. setupRelativeTo
 * turns x and y into a radius and an angle around a reference point on a path, and getPosition
 * reverses that to produce a centre. computeBounds and getPosition read parallel arrays in which
 * codes 1 to 4 pick x, y, width or height.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MotionPoint implements Comparable {
    public static final String[] ATTRIBUTE_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public Transform curveType;
    public float x;
    public float y;
    public float width;
    public float height;
    public int relativeMode;
    public float elevation;
    public int pivotIndex;
    public int pivotTarget;
    public float rotationDegrees;
    public MotionPath path;
    public LinkedHashMap customAttributes;
    public double[] timePoints;
    public double[] tempBuffer;
    public int interpolationIndex;
    public float sortKey;
    public float timePosition;


    public MotionPoint() {
        this.relativeMode = 0;
        // NaN marks elevation and rotation as unset; setupRelativeTo checks rotationDegrees for
        // NaN before using it.
        this.elevation = Float.NaN;
        this.pivotIndex = -1;
        this.pivotTarget = -1;
        this.rotationDegrees = Float.NaN;
        this.path = null;
        this.customAttributes = new LinkedHashMap();
        this.interpolationIndex = 0;
        this.timePoints = new double[18];
        this.tempBuffer = new double[18];
    }

    /**
     * Two numbers differ when they are more than 1e-6 apart, and a NaN differs only from a
     * non-NaN: 1.0 and 1.0000005 are equal, two NaNs are equal, and NaN and 0 differ.
     */
    public static boolean differs(float f, float f2) {
        return (!Float.isNaN(f) && !Float.isNaN(f2)) ? Math.abs(f - f2) > 1.0E-6f : Float.isNaN(f) != Float.isNaN(f2);
    }

    public static void computeBounds(float f, float f2, float[] fArr, int[] iArr, double[] dArr, double[] dArr2) {
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        // Codes 1 to 4 in iArr decide which of x, y, width or height the matching dArr value sets;
        // every other code is ignored, and unset values stay 0.
        for (int i = 0; i < iArr.length; i++) {
            float f7 = (float) dArr[i];
            double d2 = dArr2[i];
            int i2 = iArr[i];
            if (i2 == 1) {
                f5 = f7;
            } else if (i2 == 2) {
                f6 = f7;
            } else if (i2 == 3) {
                f3 = f7;
            } else if (i2 == 4) {
                f4 = f7;
            }
        }
        float f8 = 0.0f;
        float f9 = f5 - ((0.0f * f3) / 2.0f);
        float f10 = f6 - ((f8 * f4) / 2.0f);
        // The result reduces to x + f * width and y + f2 * height; for example, x = 10, width = 20
        // and f = 0.5 give fArr[0] = 20.
        fArr[0] = (f3 * 1.0f + f9) * f + (1.0f - f) * f9 + 0.0f;
        fArr[1] = (f4 * 1.0f + f10) * f2 + (1.0f - f2) * f10 + 0.0f;
    }

    public final void loadFrom(LayoutConstraints constraints) {
        MotionState motion = constraints.motion;
        this.curveType = Transform.fromCode(motion.curveCode);
        this.pivotIndex = motion.pivotIndex;
        this.pivotTarget = motion.pivotTarget;
        this.elevation = motion.elevation;
        this.relativeMode = motion.relativeMode;
        this.rotationDegrees = constraints.layout.rotation;
        // Custom attributes are stored as the same objects, not copies; null values and attributes
        // whose type ordinal is 4, 5 or 7 are left out.
        Iterator it2 = constraints.customAttributes.keySet().iterator();
        while (it2.hasNext()) {
            String next = (String) it2.next();
            CustomAttribute next2 = (CustomAttribute) constraints.customAttributes.get(next);
            if (next2 != null) {
                int kind = StringUtils2.ordinal(next2.attrType);
                if (kind != 4 && kind != 5 && kind != 7) {
                    this.customAttributes.put(next, next2);
                }
            }
        }
    }

    /**
     * Starts from the stored bounds, lets interpolated values override them by code, then writes
     * the centre x and y into fArr[i] and fArr[i + 1].
     */
    public final void getPosition(double d2, int[] iArr, double[] dArr, float[] fArr, int i) {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.width;
        float f4 = this.height;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            float f5 = (float) dArr[i2];
            int i3 = iArr[i2];
            if (i3 == 1) {
                f = f5;
            } else if (i3 == 2) {
                f2 = f5;
            } else if (i3 == 3) {
                f3 = f5;
            } else if (i3 == 4) {
                f4 = f5;
            }
        }
        // With a path, x is a radius and y an angle in radians, as setupRelativeTo stores them;
        // the centre is the path point plus (sin(angle) * r, -cos(angle) * r), and half the size
        // is then taken off. With r = 10 and angle 0, the centre sits 10 lower in y than the path
        // point.
        MotionPath motionPath = this.path;
        if (motionPath != null) {
            float[] fArr2 = new float[2];
            motionPath.getPoint(d2, fArr2, new float[2]);
            float f6 = fArr2[0];
            float f7 = fArr2[1];
            double d3 = f;
            double d4 = f2;
            // x and y hold radius and angle relative to the path point
            f = (float) ((Math.sin(d4) * d3) + f6 - (f3 / 2.0f));
            f2 = (float) (f7 - (Math.cos(d4) * d3) - (f4 / 2.0f));
        }
        // Adds half the size back, so the output is a centre and not a top-left corner.
        fArr[i] = f + (f3 / 2.0f) + 0.0f;
        int i4 = i + 1;
        fArr[i4] = (f4 / 2.0f) + f2 + 0.0f;
    }

    @Override
    public final int compareTo(Object obj) {
        // Only sortKey decides the order; points with equal keys compare as 0.
        return Float.compare(this.sortKey, ((MotionPoint) obj).sortKey);
    }

    public final void setBounds(float f, float f2, float f3, float f4) {
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.height = f4;
    }

    /**
     * Measures the centre-to-centre offset (dx, dy) from the reference point, keeps the distance
     * in x and the angle in y, and replaces the position fields. Adding pi/2 to atan2 matches
     * getPosition's sin/cos form: dx = 0 and dy = -10 give r = 10 and angle 0, which getPosition
     * maps back to offset (0, -10).
     */
    public final void setupRelativeTo(MotionPath motionPath, MotionPoint motionPoint) {
        float f = this.x;
        double d2 = this.width / 2.0f + f - motionPoint.x - motionPoint.width / 2.0f;
        float f2 = this.y;
        double d3 = this.height / 2.0f + f2 - motionPoint.y - motionPoint.height / 2.0f;
        this.path = motionPath;
        this.x = (float) Math.hypot(d3, d2);
        if (Float.isNaN(this.rotationDegrees)) {
            this.y = (float) (Math.atan2(d3, d2) + 1.5707963267948966d);
        } else {
            // A set rotationDegrees replaces the computed angle, converted to radians; the radius
            // is kept either way.
            this.y = (float) Math.toRadians(this.rotationDegrees);
        }
    }

    /**
     * No field has an initializer, so this constructor leaves the map and arrays null and
     * elevation and rotation at 0, not NaN.
     */
    public MotionPoint(int i) {
    }
}
