/*
 * Immutable value of four qualifiers for a Java type: nullability, mutability and two flags, with
 * equality and hashing over all four. DEFAULT has neither qualifier and both flags false.
 */
package unnamed;

public final class JavaTypeQualifiers {
    public final NullabilityQualifier nullability;
    public final MutabilityQualifier mutability;
    public final boolean isNullabilityQualifierForWarning;
    public final boolean definitelyNotNull;
    public static final JavaTypeQualifiers DEFAULT;

    /**
     * Leaves mutability null and isNullabilityQualifierForWarning false.
     */
    public JavaTypeQualifiers(NullabilityQualifier nullabilityQualifier, boolean definitelyNotNull) {
        this(nullabilityQualifier, null, definitelyNotNull, false);
    }

    public JavaTypeQualifiers(NullabilityQualifier nullabilityQualifier, MutabilityQualifier mutabilityQualifier, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning) {
        this.nullability = nullabilityQualifier;
        this.mutability = mutabilityQualifier;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof JavaTypeQualifiers)) {
            return false;
        }
        JavaTypeQualifiers other = (JavaTypeQualifiers)object;
        // The qualifiers are compared with != and therefore by identity, not through equals.
        if (this.nullability != other.nullability) {
            return false;
        }
        if (this.mutability != other.mutability) {
            return false;
        }
        if (this.definitelyNotNull != other.definitelyNotNull) {
            return false;
        }
        if (this.isNullabilityQualifierForWarning != other.isNullabilityQualifierForWarning) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the order equals checks them: nullability, mutability,
        // definitelyNotNull through EventNames.combineHash, then the warning flag; a null
        // qualifier adds 0, so hashes agree with equals.
        int hash = (this.nullability == null ? 0 : this.nullability.hashCode()) * 31;
        int mutabilityHash = this.mutability == null ? 0 : this.mutability.hashCode();
        hash = EventNames.combineHash((hash + mutabilityHash) * 31, 31, this.definitelyNotNull);
        return Boolean.hashCode(this.isNullabilityQualifierForWarning) + hash;
    }

    public final String toString() {
        return "JavaTypeQualifiers(nullability=" + this.nullability + ", mutability=" + this.mutability + ", definitelyNotNull=" + this.definitelyNotNull + ", isNullabilityQualifierForWarning=" + this.isNullabilityQualifierForWarning + ')';
    }

    static {
        DEFAULT = new JavaTypeQualifiers(null, false);
    }
}
