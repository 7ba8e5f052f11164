package unnamed;

/** What a user did with a control, as the analytics events report it. */
public enum ActionType {
    Clicked,
    Enable,
    Disable,
    // The recording events report where the recording runs: on the camera, on this device, on both,
    // or that nothing records.
    Camera,
    Device,
    CameraAndDevice,
    NoRecording
}
