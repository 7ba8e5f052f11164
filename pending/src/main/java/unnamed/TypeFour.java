/*
 * An exception subtype whose getKind returns 4 whatever kind the constructor receives.
 */
package unnamed;

public final class TypeFour extends CodedException2 {
    @Override
    public final int getKind() { return 4; }

    public TypeFour(String name, int kind) {
        super(name, kind);
    }
}
