package unnamed;

/** Wire values of the shutter mode setting (ShutterModeType: 2 Auto, 3 the step mode), laid out as EnableStatusCodec's. */
public final class ShutterModeSettingCodec {
    public static int toCode(int n) {
        return EnableStatusCodec.code(n, 3);
    }
}
