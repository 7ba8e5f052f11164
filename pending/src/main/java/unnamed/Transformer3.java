/*
 * Base for one-argument object functions whose toString shows the simple class name and identity
 * hex.
 */
package unnamed;

public abstract class Transformer3 {
    public abstract Object apply(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + Checks.identityHex(this);
    }
}
