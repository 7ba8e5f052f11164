/*
 * A value type for an array signature, made of an element type plus a nesting depth. Both are
 * compared and hashed, and the text form wraps the element in one kotlin/Array<...> layer per
 * dimension.
 */
package unnamed;

public final class ArrayTypeSignature {
    public ClassIdHolder elementType;
    public int dimensions;

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArrayTypeSignature) {
                ArrayTypeSignature signature = (ArrayTypeSignature) other;
                if (this.elementType.equals(signature.elementType) && this.dimensions == signature.dimensions) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // The element hash times 31 plus the dimension count. elementType must be non-null both
        // here and in equals.
        return Integer.hashCode(this.dimensions) + this.elementType.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();

        int i;
        // With dimensions 2 and element X this builds kotlin/Array<kotlin/Array<X>>; with 0 only
        // the element's text remains.
        for(i = 0; i < this.dimensions; ++i) {
            builder.append("kotlin/Array<");
        }

        builder.append(this.elementType);

        for(i = 0; i < this.dimensions; ++i) {
            builder.append(">");
        }

        return builder.toString();
    }
}
