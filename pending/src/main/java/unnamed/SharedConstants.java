/*
 * Runs SharedUtils.init with SharedValues.DEFAULT once, when the class is first initialized. Its
 * equals treats any two SharedConstants instances as equal.
 */
package unnamed;

public final class SharedConstants {
    static {
        SharedUtils.init(SharedValues.DEFAULT);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof SharedConstants;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        throw new NullPointerException();
    }

}
