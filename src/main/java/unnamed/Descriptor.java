package unnamed;

// Base type whose string form is its simple class name.
public abstract class Descriptor {
    public abstract int typeCode();

    @Override
    public final String toString() {
        // This reports the runtime subclass name, and typeCode is not included.
        return this.getClass().getSimpleName();
    }
}
