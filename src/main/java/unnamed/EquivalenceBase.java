/*
 * Grants equality to the same instance, or to any EquivalenceBase whose canEqual accepts this
 * object; subclasses add their field checks on top.
 */
package unnamed;

public abstract class EquivalenceBase {
    public abstract boolean canEqual(EquivalenceBase other);

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EquivalenceBase) || !((EquivalenceBase) obj).canEqual(this)) {
            return false;
        }
        return true;
    }
}
