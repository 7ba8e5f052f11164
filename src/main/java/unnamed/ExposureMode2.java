package unnamed;

/**
 * The exposure control whose shutter the monitor sets (the key of ExposureSettings.shutterModes
 * and of the step modes): the shutter value, mode and step calls of CameraEventListener2 name
 * it, and only the ECS (high resolution shutter) control sends a variable value.
 */
public enum ExposureMode2 {
    ECS
}
