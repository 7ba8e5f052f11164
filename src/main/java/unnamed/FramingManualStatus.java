/*
 * A status that holds a framing speed and a supported flag. Equality and hashing combine
 * superclass state with both fields, while matches checks the type alone.
 */
package unnamed;

public final class FramingManualStatus extends CameraStatusBase {
    public FramingSpeed speed;
    public boolean supported;

    @Override
    public final boolean matches(FlaggedItem item) {
    // Any two instances match whatever their field values, unlike equals.
    return item instanceof FramingManualStatus;
  }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }  if (!(obj instanceof FramingManualStatus)) {
            return false;
    }
        FramingManualStatus other = (FramingManualStatus) obj;
    // Superclass state must agree before the local fields are compared.
    if (!super.equals(obj)) {
            return false;
    } if (supported != other.supported) {
            return false;
    }
    FramingSpeed thisSpeed = this.speed;
    FramingSpeed otherSpeed = other.speed;
    // Two null speeds count as equal; a null speed never equals a non-null one.
    if (thisSpeed == null ? otherSpeed != null : !thisSpeed.equals(otherSpeed)) {
            return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The flag adds 79 when true and 97 when false; a null speed adds 43.
    result = result * 59 + (this.supported ? 79 : 97);
    FramingSpeed speed = this.speed;
    result = result * 59 + (speed == null ? 43 : speed.hashCode());
    return result;
  }

  @Override
  public final String toString() {
      return "CameraStatus.CameraStatusFramingManual(speed=" + this.speed + ", isSupported=" + this.supported + ")";
  }
}
