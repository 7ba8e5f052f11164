/*
 * Immutable pair of a projection kind and a type with value equality. STAR is the shared instance
 * whose kind and type are both null.
 */
package unnamed;

public final class KmTypeProjection {
    public static final KmTypeProjection STAR = new KmTypeProjection(null, null);
    public final ProjectionKind variance;
    public final KmType type;

    public KmTypeProjection(ProjectionKind projectionKind, KmType kmType) {
        this.variance = projectionKind;
        this.type = kmType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KmTypeProjection)) {
            return false;
        }
        KmTypeProjection kmTypeProjection = (KmTypeProjection) obj;
        // Kinds are compared by reference, so two projections match only when they share the same
        // kind instance.
        return this.variance == kmTypeProjection.variance && ir1.b(this.type, kmTypeProjection.type);
    }

    @Override
    public int hashCode() {
        ProjectionKind projectionKind = this.variance;
        // Null fields count as 0, so STAR hashes to 0. The kind's hash is multiplied by 31 before
        // the type's hash is added.
        int i = (projectionKind != null ? projectionKind.hashCode() : 0) * 31;
        KmType kmType = this.type;
        return i + (kmType != null ? kmType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KmTypeProjection(variance=" + this.variance + ", type=" + this.type + ")";
    }
}
