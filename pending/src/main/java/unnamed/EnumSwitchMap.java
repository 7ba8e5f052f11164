/*
 * Builds two lookup tables that turn enum constants into small case numbers starting at 1 for
 * switch statements. Each array is sized by its enum's values() and indexed by ordinal, and any
 * slot never written stays 0, which matches no case. The PictureProfile table is filled constant
 * by constant through ordinal(), while the PictureProfileSetting table is filled by fixed
 * positions 0 to 15. Both are set once in the static initializer, before any read.
 */
package unnamed;

public abstract class EnumSwitchMap {
    /**
     * Indexed by PictureProfile ordinal: PP_OFF gives 1, PP_1 to PP_11 give 2 to 12, and PP_LUT_1
     * to PP_LUT_4 give 13 to 16.
     */
    public static final int[] $SwitchMap$unnamed$PictureProfile;
    /**
     * Indexed by PictureProfileSetting ordinal; slot i holds i + 1, so the constant at ordinal 4
     * reads 5.
     */
    public static final int[] $SwitchMap$unnamed$PictureProfileSetting;

    static {
        int[] map = new int[PictureProfile.values().length];
        try {
            // Each write sits in its own try, so a constant that does not resolve at run time
            // (NoSuchFieldError) leaves only its own slot at 0 and the rest of the table still
            // fills.
            map[PictureProfile.PP_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_7.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_8.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_9.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_10.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_11.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_LUT_1.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_LUT_2.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_LUT_3.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[PictureProfile.PP_LUT_4.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PictureProfile = map;
        // These writes use positions rather than constants, so the case number of a setting
        // follows its place in the enum's declaration order.
        int[] settingMap = new int[PictureProfileSetting.values().length];
        try {
            settingMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[15] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PictureProfileSetting = settingMap;
    }
}
