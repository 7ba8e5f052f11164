package unnamed;

/** A numeric command value (an F-number, a temperature, a speed); zero counts as empty. */
public final class CameraParamValue implements CommandValue {
    public final double value;

    public CameraParamValue(double value) {
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        return this.value == 0.0;
    }

    @Override
    public final String toString() {
        return "CameraParamValue(value=" + this.value + ")";
    }
}
