/*
 * A singleton declaration container that stands for local functions, lambdas and similar local
 * declarations. It answers getTypeParameter with null for every index, and each other lookup
 * throws UnsupportedOperation with one fixed message.
 */
package unnamed;

import java.util.Collection;

public final class NoLocalDeclarations extends DeclarationContainer {
    /**
     * The only instance this class creates. Callers share it rather than constructing their own.
     */
    public static final NoLocalDeclarations INSTANCE = new NoLocalDeclarations();

    @Override // unnamed.DeclarationContainer
    public final Class getJavaClass() {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override // unnamed.DeclarationContainer
    public final Parameter getTypeParameter(int index) {
        // Returns null for any index, so a caller that resolves type parameters here gets no
        // result instead of an exception.
        return null;
    }

    @Override // unnamed.DeclarationContainer
    public final Collection getFunctionsByName(CacheKey cacheKey) {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override // unnamed.DeclarationContainer
    public final Collection getMembers() {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override // unnamed.DeclarationContainer
    public final Collection getPropertiesByName(CacheKey cacheKey) {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}
