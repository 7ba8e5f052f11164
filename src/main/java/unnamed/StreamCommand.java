/*
 * Stream control commands, each holding its numeric code; Undefined uses -1.
 */
package unnamed;

public enum StreamCommand {
    Undefined(-1),
    Start(1),
    Stop(2),
    KeepAlive(3);

    public final int code;

    StreamCommand(int code) {
        this.code = code;
    }
}
