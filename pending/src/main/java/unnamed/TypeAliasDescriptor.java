/*
 * A type constructor for a type alias. Supertypes come from the alias's underlying type, type
 * parameters from a field that must be set before use, and the original is the alias itself.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TypeAliasDescriptor implements TypeConstructor {
    public DecodedEntry typeAlias;

    @Override
    public final Collection getSupertypes() {
        Collection supertypes = this.typeAlias.getUnderlyingType().getConstructor().getSupertypes();
        // getClass works as a null check, so a null supertype collection fails here rather than in
        // the caller.
        supertypes.getClass();
        return supertypes;
    }

    @Override
    public final List getTypeParameters() {
        List parameters = this.typeAlias.typeConstructorParameters;
        // Calling this before typeConstructorParameters is assigned throws an
        // uninitialized-property exception instead of returning null.
        if (parameters == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeConstructorParameters");
            throw null;
        } else {
            return parameters;
        }
    }

    @Override
    public final TypeFactory getExpandedType() {
        return ReflectionUtils.getPackageOf(this.typeAlias);
    }

    @Override
    public final boolean isReified() {
        // This is always true, whatever alias is wrapped.
        return true;
    }

    public final String toString() {
        // For example, an alias named Foo prints as "[typealias Foo]".
        return "[typealias " + this.typeAlias.getName().asString() + "]";
    }

    @Override
    public final StreamingController getOriginal() {
        return this.typeAlias;
    }
}
