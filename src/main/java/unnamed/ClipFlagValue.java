package unnamed;

/**
 * The flag set on the clip being recorded or played: none (cleared), OK, NG or keep. As the value
 * of the SetClipFlag control (RemoteControlSession.setClipFlag) it is sent as its ordinal, the way
 * the sibling value tables lay their codes out (the constant of ordinal k has code k): no file
 * holds the camera's own codes for the flags.
 */
public enum ClipFlagValue implements IntValue {
    Clear,
    Ok,
    Ng,
    Keep;

    @Override
    public int getValue() {
        return ordinal();
    }
}
