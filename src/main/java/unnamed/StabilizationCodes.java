package unnamed;

/** Wire values of the steady shot adjust and level tables, laid out as EnableStatusCodec's. */
public final class StabilizationCodes {
    /** 2 and 3: the two adjust settings. */
    public static int steadyShotAdjustValue(int n) {
        return EnableStatusCodec.code(n, 3);
    }

    /** 2 to 4: the three levels. */
    public static int levelModeValue(int n) {
        return EnableStatusCodec.code(n, 4);
    }
}
