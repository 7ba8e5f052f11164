package unnamed;

public final class RadialPoint extends FloatPoint {
    public final float radius;

    /**
     * x and y go to FloatPoint. radius becomes the radius.
     */
    public RadialPoint(float x, float y, float radius) {
        super(x, y);
        this.radius = radius;
    }
}
