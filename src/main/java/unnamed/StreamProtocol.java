package unnamed;

public enum StreamProtocol
{
    Undefined(0),
    RTMP(1),
    SRT(2);

    /**
     * Numeric protocol code; Undefined is 0 and the others count up from 1.
     */
    public final int code;

    /** The code under the name the stream setting list's reader and writer use (also its permission bit). */
    public final int value;

    StreamProtocol(int code)
    {
        this.code = code;
        this.value = code;
    }
}
