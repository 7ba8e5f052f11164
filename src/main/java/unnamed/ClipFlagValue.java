package unnamed;

/** The flag set on the clip being recorded or played: none (cleared), OK, NG or keep. */
public enum ClipFlagValue {
    Clear,
    Ok,
    Ng,
    Keep
}
