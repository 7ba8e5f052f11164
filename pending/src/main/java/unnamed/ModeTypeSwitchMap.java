/*
 * Builds, once at class load, a table from ModeType ordinal to a case number 1 to 4 for switches
 * over ModeType.
 */
package unnamed;

public abstract class ModeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeType;

    static {
        // The table is sized by the current constant count, so any ordinal past 3 keeps the
        // default 0.
        int[] ordinals = new int[ModeType.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeType = ordinals;
    }
}
