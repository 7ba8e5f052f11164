package unnamed;

/**
 * The exposure control whose shutter the monitor sets (the key of ExposureSettings.shutterModes
 * and of the step modes): the shutter value, mode and step calls of CameraEventListener2 name
 * it: the shutter speed (the shutter wheel's values), and the ECS (high resolution shutter),
 * the only control that sends a variable value.
 */
public enum ShutterControl {
    Shutter,
    ECS
}
