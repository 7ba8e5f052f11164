package unnamed;

/** The white balance switch position: the preset, or one of the two memories. */
public enum MemoryMode {
    Undefined,
    Preset,
    MemoryA,
    MemoryB
}
