package unnamed;

/** The two movie file lists of a slot: the high resolution files and their proxies. */
public enum MovieQualityType {
    HighRes,
    Proxy
}
