/*
 * Passes a bv2 name up to we3 and keeps a settable Class in type.
 */
package unnamed;

public final class ClassTypeHolder extends we3 {
    public Class type;

    public ClassTypeHolder(bv2 name) {
        super(name);
    }
}
