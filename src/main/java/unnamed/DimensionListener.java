/*
 * Abstract listener with four callbacks, each taking a pair of ints, for subclasses to implement.
 */
package unnamed;

public abstract class DimensionListener {
    public abstract void apply(int i, int i2);

    public abstract void update(int i, int i2);

    public abstract void adjust(int i, int i2);

    public abstract void offset(int i, int i2);
}
