package unnamed;

/** An on/off command value; off counts as empty. */
public final class BooleanValue implements CommandValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        return !this.value;
    }

    @Override
    public final String toString() {
        return "BooleanValue(value=" + this.value + ")";
    }
}
