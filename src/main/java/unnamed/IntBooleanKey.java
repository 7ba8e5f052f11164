/*
 * Value key made of an int and a boolean, equal when both fields match. The hash is value times 31
 * plus 1 for true, so (2, true) hashes to 63 and (2, false) to 62.
 */
package unnamed;

public final class IntBooleanKey {
    public final int value;
    public final boolean flag;

    public IntBooleanKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && IntBooleanKey.class == obj.getClass()) {
                IntBooleanKey other = (IntBooleanKey) obj;
                if (this.value == other.value) {
                    if (this.flag == other.flag) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int factor = flag ? 1 : 0;
        return (this.value * 31) + factor;
    }
}
