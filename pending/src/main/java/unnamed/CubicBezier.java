/*
 * Easing curve parsed from text such as "(0.25, 0.1, 0.25, 1)", with fixed end points (0,0) and
 * (1,1) and the two parsed control points. Both solvers bisect on the curve parameter until x is
 * near the given time, then use the two bracketing points: solveProgress interpolates y, and
 * getSlope returns dy/dx.
 */
package unnamed;

public final class CubicBezier extends Transform {
    public final double x1, y1, x2, y2;

    /**
     * Reads four comma-separated numbers between '(' and ')'. A missing separator makes indexOf
     * return -1 and substring throw, and non-numeric text makes parseDouble throw
     * NumberFormatException.
     */
    public CubicBezier(String spec) {
        super(0);
        this.spec = spec;
        int start = spec.indexOf('(');
        int end = spec.indexOf(',', start);
        x1 = Double.parseDouble(spec.substring(start + 1, end).trim());
        start = end + 1;
        end = spec.indexOf(',', start);
        y1 = Double.parseDouble(spec.substring(start, end).trim());
        start = end + 1;
        end = spec.indexOf(',', start);
        x2 = Double.parseDouble(spec.substring(start, end).trim());
        start = end + 1;
        end = spec.indexOf(')', start);
        y2 = Double.parseDouble(spec.substring(start, end).trim());
    }

    @Override
    public final double solveProgress(double time) {
        // Inputs outside (0, 1) are clamped to the end values without bisecting.
        if (time <= 0) return 0;
        if (time >= 1) return 1;

        // 二分法求解 x(t) 得到 t，再插值 y(t) 得到动画进度
        double v = 0.5, step = 0.5;
        // The step halves from 0.5 down to 0.0078125 in 6 passes. The search relies on bezierX
        // rising with its parameter.
        while (step > 0.01) {
            double x = bezierX(v);
            step *= 0.5;
            if (x < time)
                v += step;
            else
                v -= step;
        }
        double v0 = v - step, v1 = v + step;
        double x0 = bezierX(v0), x1 = bezierX(v1);
        double y0 = bezierY(v0), y1 = bezierY(v1);
        // Linear interpolation between the bracketing points: for time halfway between x0 and x1,
        // the result is halfway between y0 and y1.
        return y0 + (time - x0) * (y1 - y0) / (x1 - x0);
    }

    @Override
    public final double getSlope(double time) {
        // Finer tolerance: 13 halvings end at a step of 2^-14. Unlike solveProgress, time is not
        // clamped here.
        double v = 0.5, step = 0.5;
        while (step > 0.0001) {
            double x = bezierX(v);
            step *= 0.5;
            if (x < time)
                v += step;
            else
                v -= step;
        }
        double v0 = v - step, v1 = v + step;
        double x0 = bezierX(v0), x1 = bezierX(v1);
        double y0 = bezierY(v0), y1 = bezierY(v1);
        return (y1 - y0) / (x1 - x0);
    }

    public final double bezierX(double x) {
        double x_ = 1 - x;
        // Cubic Bezier with P0 = 0 and P3 = 1, so only the control terms and t^3 remain. At t =
        // 0.5 this gives 0.375*x1 + 0.375*x2 + 0.125.
        return 3 * x_ * x_ * x * x1 + 3 * x_ * x * x * x2 + x * x * x;
    }

    public final double bezierY(double x) {
        double x_ = 1 - x;
        return 3 * x_ * x_ * x * y1 + 3 * x_ * x * x * y2 + x * x * x;
    }
}
