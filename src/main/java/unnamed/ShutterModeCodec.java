package unnamed;

/** Wire values of the shutter, zoom, slot and priority tables, laid out as EnableStatusCodec's. */
public final class ShutterModeCodec {
    /** PriorityMode: CameraPriority, ApplicationPriority. */
    public static int positionKeyCode(int n) {
        return EnableStatusCodec.code(n, 3);
    }

    /** ZoomSpeedType: Off, SpeedStep, AngleStep, ECS, Auto, SpeedContinuous, AngleContinuous. */
    public static int zoomSpeedTypeCode(int n) {
        return EnableStatusCodec.code(n, 8);
    }

    /** SpeedOrAngle: 2 speed, 3 angle. */
    public static int shutterModeCode(int n) {
        return EnableStatusCodec.code(n, 3);
    }

    /** An enable status (CancelRemoteTouchOperationEnableStatus): 3 is enabled. */
    public static int toShutterMode(int raw) {
        return EnableStatusCodec.decodeStatus(raw);
    }

    /** The FTP job's slot: 2 extslota, 3 extslotb, 4 intsd. */
    public static int toSlotCode(int n) {
        return EnableStatusCodec.code(n, 5);
    }

    /** An enable status: 3 is enabled. */
    public static int toggleStatus(int raw) {
        return EnableStatusCodec.decodeStatus(raw);
    }

    /** The playback control types as their callers send them (2 start, 4 keep-alive). */
    public static String controlTypeName(int controlType) {
        switch (controlType) {
            case 2:
                return "Start";
            case 4:
                return "KeepAlive";
            default:
                return "ControlType" + controlType;
        }
    }

    /** The playback result: 1 until the camera answers. */
    public static String resultName(int result) {
        return result == 1 ? "NoResponse" : "Result" + result;
    }
}
