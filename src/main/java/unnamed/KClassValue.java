/*
 * Value wrapping a class name, equal to and hashed by that name alone, so name must be non-null
 * before equals or hashCode is called.
 */
package unnamed;

public final class KClassValue extends BaseValue {
    public String name;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof KClassValue) && this.name.equals(((KClassValue) obj).name));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as KClassValue followed by the name in parentheses.
        return ConstantNames.appendAndBuild(new StringBuilder("KClassValue("), this.name, ')');
    }
}
