/*
 * Builds, once at class load, a table sized to the number of MappedType constants and gives slot i
 * the value i+1 for slots 0 through 21. With exactly 22 constants every slot is filled; with more,
 * the later slots keep 0.
 */
package unnamed;

/**
 * <p>SwitchMap metadata.</p>
 *
 */
public abstract class SwitchMapHolder {
    /**
     * Public and shared, so a write to this array changes what every reader of it sees.
     */
    public static final int[] $SwitchMap$unnamed$MappedType;

    static {
        int[] ordinals = new int[MappedType.values().length];
        try {
            // Each store sits in its own try, so a NoSuchFieldError caught in one still lets the
            // stores after it run. The indexes are fixed at 0 to 21 and are not read from the
            // constants.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[21] = 22;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is written, so the field never refers to a partly filled
        // table.
        $SwitchMap$unnamed$MappedType = ordinals;
    }
}
