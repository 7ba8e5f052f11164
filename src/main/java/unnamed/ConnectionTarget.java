package unnamed;

/** The live-view quality level that a monitor connection asks the camera for. */
public enum ConnectionTarget {
    High,
    Middle,
    Low,
    VeryLowWithHighFps
}
