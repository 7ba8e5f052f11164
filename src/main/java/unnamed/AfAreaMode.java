package unnamed;

/** The AF area mode. */
public enum AfAreaMode {
    AfAreaSelect,
    SpotAF,
    TrackingAF
}
