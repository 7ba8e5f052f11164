package unnamed;

/** How the shutter is set: by speed (a time) or by angle (degrees of the frame period). */
public enum SpeedOrAngle {
    Speed,
    Angle
}
