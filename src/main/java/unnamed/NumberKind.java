package unnamed;

/** How a rational property value reads (CameraPropertyStore.toRational): 1/n as n, or n/10 as a real number. */
public enum NumberKind {
    FractionNumber,
    RealNumber
}
