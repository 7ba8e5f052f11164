/*
 * Abstract base for type values whose equality and hashing are fixed here, while subclasses supply
 * the parts. equals compares nullability and then the type ids. hashCode combines the constructor,
 * the arguments and nullability, and caches the result.
 */
package unnamed;

import java.util.List;

public abstract class AbstractKotlinType implements Annotated, TypeDescriptor {
    /**
     * Memoized hash, where 0 means not yet computed. A hash that comes out as 0 is therefore
     * recomputed on each call.
     */
    public int hashCache;

    public abstract List getArguments();

    public abstract Annotations2 getDescriptor();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AbstractKotlinType) {
                boolean marked = isMarkedNullable();
                AbstractKotlinType that = (AbstractKotlinType) other;
                if (marked == that.isMarkedNullable()) {
                    TypeIdentifier id = getTypeId();
                    TypeIdentifier otherId = that.getTypeId();
                    if (CamConstants.areEqual(VibrationAndNetUtils.DEFAULT_CONTEXT, id, otherId)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Annotations getAnnotations() {
        return TypeAnnotations.getAnnotations(getDescriptor());
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCache;
        if (cached != 0) {
            return cached;
        }
        int hashCode;
        // When EqualityUtil.useIdentityHash says so, the identity hash from Object is used instead
        // of the structural one.
        if (EqualityUtil.useIdentityHash(this)) {
            hashCode = super.hashCode();
        } else {
            // Example: a constructor hash of 2, an arguments hash of 5 and a nullable type give (5
            // + 62) * 31 + 1 = 2078.
            int constructorHash = getConstructor().hashCode() * 31;
            int combined = (getArguments().hashCode() + constructorHash) * 31;
            hashCode = (isMarkedNullable() ? 1 : 0) + combined;
        }
        this.hashCache = hashCode;
        return hashCode;
    }

    public abstract Name getConstructor();

    public abstract DataProvider getMemberScope();

    public abstract boolean isMarkedNullable();

    public abstract AbstractKotlinType withSubstitution(TypeSubstitutor2 substitutor);

    public abstract TypeIdentifier getTypeId();
}
