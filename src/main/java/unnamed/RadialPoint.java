package unnamed;

public final class RadialPoint extends FloatPoint {
    public final float radius;

    /**
     * f and f2 go to FloatPoint. f3 becomes the radius.
     */
    public RadialPoint(float f, float f2, float f3) {
        super(f, f2);
        this.radius = f3;
    }
}
