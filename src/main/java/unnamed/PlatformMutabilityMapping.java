/*
 * Immutable value holding three ClassIdHolder values, named as a Java class and its read-only and
 * mutable Kotlin forms. Its equals, hashCode and toString all cover all three fields.
 */
package unnamed;

public final class PlatformMutabilityMapping {
    public final ClassIdHolder javaClass;
    public final ClassIdHolder kotlinMutable;
    public final ClassIdHolder kotlinReadOnly;

    /**
     * Arguments go to javaClass, kotlinReadOnly and kotlinMutable in that order, which differs
     * from the field declaration order. All three must be non-null, since equals and hashCode call
     * methods on them.
     */
    public PlatformMutabilityMapping(ClassIdHolder classIdHolder, ClassIdHolder classIdHolder2, ClassIdHolder classIdHolder3) {
        this.javaClass = classIdHolder;
        this.kotlinReadOnly = classIdHolder2;
        this.kotlinMutable = classIdHolder3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformMutabilityMapping)) {
            return false;
        }
        PlatformMutabilityMapping platformMutabilityMapping = (PlatformMutabilityMapping) obj;
        return this.javaClass.equals(platformMutabilityMapping.javaClass) && this.kotlinReadOnly.equals(platformMutabilityMapping.kotlinReadOnly) && this.kotlinMutable.equals(platformMutabilityMapping.kotlinMutable);
    }

    public final int hashCode() {
        // Computes (javaClass*31 + kotlinReadOnly)*31 + kotlinMutable over the field hashes, so
        // objects equal under equals share a hash.
        return this.kotlinMutable.hashCode() + ((this.kotlinReadOnly.hashCode() + (this.javaClass.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PlatformMutabilityMapping(javaClass=");
        sb.append(this.javaClass);
        sb.append(", kotlinReadOnly=");
        sb.append(this.kotlinReadOnly);
        sb.append(", kotlinMutable=");
        sb.append(this.kotlinMutable);
        sb.append(")");
        return sb.toString();
    }
}
