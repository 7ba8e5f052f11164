/*
 * Builds a table indexed by position in ModeType.values() that holds case numbers 1 to 6. For
 * example, the constant at position 2 maps to 1, position 4 to 2, and position 0 to 5. Any slot
 * that is not assigned stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$ModeType;

    static {
        int[] iArr = new int[ModeType.values().length];
        // Each assignment has its own guard, so a NoSuchFieldError on one leaves the other slots
        // set and that slot at 0.
        try {
            ModeTypeLookup lookup = ModeType.lookup;
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeTypeLookup lookup = ModeType.lookup;
            iArr[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeTypeLookup lookup = ModeType.lookup;
            iArr[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeTypeLookup lookup = ModeType.lookup;
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeTypeLookup lookup = ModeType.lookup;
            iArr[0] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeTypeLookup lookup = ModeType.lookup;
            iArr[1] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeType = iArr;
    }
}
