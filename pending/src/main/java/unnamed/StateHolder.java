/*
 * Passes owner, type and named type to ComponentBase and reports its class name from a public
 * field that callers assign.
 */
package unnamed;

public final class StateHolder extends ComponentBase {

    public ClassName className;

    @Override
    public final ClassName getClassName() {
        return this.className;
    }

    public StateHolder(ContentOwner owner, ContentType type, NamedType namedType) {
        super(owner, type, namedType);
    }
}
