package unnamed;

/**
 * The camera's level (tilt) as a live view frame's focal frame info gives it (FocusMetadata.parse):
 * the level status (1 to 3 as read; the degrees are meaningful with status 3), its value and the
 * degrees about the three axes.
 */
public final class LevelInfo {
    public final int kind;
    public int status;
    public int value;
    public int xAxisDegree;
    public int yAxisDegree;
    public int zAxisDegree;

    public LevelInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "LevelInfo(status=" + status + ", value=" + value + ", x=" + xAxisDegree + ", y=" + yAxisDegree + ", z=" + zAxisDegree + ")";
    }
}
