package unnamed;

/**
 * The camera's stream setting list session: the 16-bit number its GetStreamSettingList dataset
 * carries after the header, which a SetStreamSettingList sends back (StreamSettingCommand).
 * CallbackHolder.2.java's kind 7 parses that dataset into this record (there named FocusPosition,
 * the number with its StreamInfo list) and leaves it in the store (CameraPropertyStore.sessionInfo).
 */
public final class SessionInfo {
    public int sessionId;
}
