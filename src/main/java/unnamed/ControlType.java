/*
 * Control kinds with numeric codes: 0 for Undefined, 0x81 through 0x84 for the rest.
 */
package unnamed;

public enum ControlType {
    Undefined(0),
    Button(0x81),
    Notch(0x82),
    Lock(0x83),
    Variable(0x84);

    public final int code;

    ControlType(int code) {
        this.code = code;
    }
}
