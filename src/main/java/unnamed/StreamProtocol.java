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

    StreamProtocol(int code)
    {
        this.code = code;
    }
}
