package unnamed;

/** A command value of its kind's own type (a white balance, a shutter speed, an ISO); null is empty. */
public final class ObjectValue implements CommandValue {
    public final Object value;

    public ObjectValue(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        return this.value == null;
    }

    @Override
    public final String toString() {
        return "ObjectValue(value=" + this.value + ")";
    }
}
