package unnamed;

/**
 * An on/off setting as the camera's uint16 flag takes it (off 1, on 2), as CameraPropertyStore's
 * setUint16Flag sends one; CameraCommandTask sends the dual gain switch's code.
 */
public enum OnOffValue {
    Off(1),
    On(2);

    public final int code;

    OnOffValue(int code) {
        this.code = code;
    }
}
