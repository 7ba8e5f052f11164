/*
 * An abstract PhotoEntry with a clock update, two BuilderType values and a count. Both
 * constructors have empty bodies.
 */
package unnamed;

public abstract class PhotoEntryBase implements PhotoEntry {
    public PhotoEntryBase() {}

    public PhotoEntryBase(int i) {}

    public abstract void applyValue(Clock clock);

    public abstract BuilderType getPrimaryValue();

    public abstract BuilderType getSecondaryValue();

    public abstract int getCount();
}
