/*
 * Mutable key for a member, with value equality over the owning class's internal name, the member
 * name, parameters and return type.
 */
package unnamed;

public final class NameAndSignature {
    public String classInternalName;
    public CacheKey name;
    public String signature;
    public String parameters;
    public String returnType;

    /**
     * signature takes no part in equals, hashCode or toString, so instances differing only there
     * are equal. All four compared fields must be non-null, or equals and hashCode throw
     * NullPointerException.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NameAndSignature) {
                NameAndSignature other = (NameAndSignature)object;
                if (this.classInternalName.equals(other.classInternalName) && this.name.equals(other.name) && this.parameters.equals(other.parameters) && this.returnType.equals(other.returnType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the same four fields in the same order as equals, multiplying by 31 between them.
        int hash = this.classInternalName.hashCode() * 31;
        hash = (this.name.hashCode() + hash) * 31;
        hash = (this.parameters.hashCode() + hash) * 31;
        return this.returnType.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("NameAndSignature(");
        stringBuilder.append("classInternalName=").append(this.classInternalName).append(", ");
        stringBuilder.append("name=").append(this.name).append(", ");
        stringBuilder.append("parameters=").append(this.parameters).append(", ");
        stringBuilder.append("returnType=").append(this.returnType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
