package unnamed;

/**
 * A numeric camera value (an ISO or gain figure) and whether the camera reported it as valid.
 * Copies are independent; two values are equal when both the number and the validity match.
 */
public final class NumValue {
    public long value;
    public boolean valid;

    public NumValue() {
    }

    public NumValue(NumValue other) {
        this.value = other.value;
        this.valid = other.valid;
    }

    public final boolean isValid() {
        return this.valid;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NumValue)) {
            return false;
        }
        NumValue other = (NumValue) o;
        return this.value == other.value && this.valid == other.valid;
    }

    @Override
    public final int hashCode() {
        int result = 59 + (int) (this.value ^ (this.value >>> 32));
        return result * 59 + (this.valid ? 79 : 97);
    }

    @Override
    public final String toString() {
        return "NumValue(value=" + value + ", valid=" + valid + ")";
    }
}
