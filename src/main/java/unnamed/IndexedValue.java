/*
 * Pairs a mutable index with a value and compares both fields; a null value equals only another
 * null.
 */
package unnamed;

public final class IndexedValue {

    public int index;
    public Object value;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return this.index == indexedValue.index && kotlin.jvm.internal.Intrinsics.areEqual(this.value, indexedValue.value);
    }

    public final int hashCode() {
        // For example, index 2 with a null value hashes to 62.
        int i = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return i + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
