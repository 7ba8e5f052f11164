package unnamed;

/**
 * The value a remote-control session sends with a press or release control
 * (RemoteControlSession.sendRemoteOperationPress/Release): a button goes Down when pressed and Up
 * when released, written as 2 and 1 as the property-form buttons are (CameraPropertyStore's
 * toggleUint16Flag); zoom, program shift and the high-resolution shutter adjust go Plus or Minus
 * and zoom Stops on release, on the same signed axis as the step values sent to those controls;
 * near/far goes Near on its minus side and Far on its plus side (CameraOperation's NearFarMinus and
 * NearFarPlus).
 */
public enum DirectionCode implements IntValue {
    Up(1),
    Down(2),
    Plus(1),
    Minus(-1),
    Stop(0),
    Near(-1),
    Far(1);

    public final int value;

    DirectionCode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
