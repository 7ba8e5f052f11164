package unnamed;

/**
 * The SRT connection mode of a stream setting, as the stream setting list carries it in one byte
 * (StreamSettingCommand writes Caller, the list's reader maps an unknown code to Undefined).
 * Codes follow StreamProtocol's: Undefined is 0 and the modes count up from 1.
 */
public enum StreamMode {
    Undefined(0),
    Caller(1);

    public final int value;

    StreamMode(int value) {
        this.value = value;
    }
}
