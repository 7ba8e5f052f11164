/*
 * Holds static int tables that turn an enum constant's ordinal into a small case label, so a
 * switch can branch on table[value.ordinal()] rather than on the constant itself. The static block
 * fills every table once, in declaration order, when the class initializes, and nothing here
 * writes them afterwards. Each table is sized to its enum's constant count. Ordinals that get no
 * entry keep Java's default 0, which matches no case label and so reaches a switch's default
 * branch.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;

// The rest of SwitchMapHolder3: the switch tables that no file reads by this name (frame item,
// status, camera property, control item, transition, view, HDMI/UVC record mode, focus bar,
// indicator, layout, level and status code tables).
// Switch lookup tables mapping enum ordinals to case labels.
public abstract class SwitchMapHolder3 {
    /**
     * This is the only table sized in its declaration, so it already exists when the static block
     * starts writing to it. For example, a constant with ordinal 2 yields label 1, ordinal 0
     * yields 3, and ordinal 4 gets no entry and yields 0.
     */
    public static final int[] $SwitchMap$unnamed$FrameItem = new int[FrameItem.values().length];
    public static final int[] $SwitchMap$unnamed$StatusType;
    public static final int[] fourValueSwitchMap;
    public static final int[] $SwitchMap$unnamed$CameraProperty;
    public static final int[] $SwitchMap$unnamed$ControlItem;
    public static final int[] $SwitchMap$unnamed$TransitionMode;
    public static final int[] $SwitchMap$unnamed$ViewKind;
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode;
    public static final int[] fiveValueSwitchMap;
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType;
    public static final int[] $SwitchMap$unnamed$IndicatorKind;
    public static final int[] $SwitchMap$unnamed$LayoutKind;
    public static final int[] $SwitchMap$unnamed$LevelKind;
    public static final int[] $SwitchMap$unnamed$StatusCode;

    static {
        // Each store sits in its own try, so a NoSuchFieldError on one entry skips only that
        // entry. A literal index reads no enum field, so here the catch has nothing to stop. An
        // index at or past the enum's count would raise ArrayIndexOutOfBoundsException, which is
        // not caught and fails class initialization.
        try {
            $SwitchMap$unnamed$FrameItem[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameItem[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameItem[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameItem[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameItem[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameItem[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameItem[7] = 7;
        } catch (NoSuchFieldError e) {}
        // Each later table follows the same pattern of allocation and then guarded stores. Here
        // only StatusType ordinals 3 and 4 get labels.
        $SwitchMap$unnamed$StatusType = new int[StatusType.values().length];
        try {
            $SwitchMap$unnamed$StatusType[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatusType[4] = 2;
        } catch (NoSuchFieldError e) {}
        // The length comes from whatever array Helpers.intEnumValues(4) returns, and it needs at
        // least four elements for index 3 to fit. Only positions 2 and 3 map to cases, so
        // positions 0 and 1 stay 0.
        fourValueSwitchMap = new int[Helpers.intEnumValues(4).length];
        try {
            fourValueSwitchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueSwitchMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        // Labels follow store order, not ordinal order: ordinal 20 gets 1 and ordinal 19 gets 2,
        // so case 1 handles the higher ordinal. The table must be at least 62 long to hold ordinal
        // 61.
        $SwitchMap$unnamed$CameraProperty = new int[CameraProperty.values().length];
        try {
            $SwitchMap$unnamed$CameraProperty[20] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[19] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[23] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[12] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[25] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[26] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinals 57 through 61 map in step to labels 7 through 11. The indices are literals
            // tied to the present declaration order, so moving any CameraProperty constant changes
            // which case these ordinals reach.
            $SwitchMap$unnamed$CameraProperty[57] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[58] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[59] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[60] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CameraProperty[61] = 11;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0 to 11 each get one of the twelve labels, for example ordinal 2 gets 9 and
        // ordinal 1, stored last, gets 12. Any constants past the twelfth keep 0.
        $SwitchMap$unnamed$ControlItem = new int[ControlItem.values().length];
        try {
            $SwitchMap$unnamed$ControlItem[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[8] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[10] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[2] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ControlItem[1] = 12;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0, 1 and 2 map straight to labels 1, 2 and 3.
        $SwitchMap$unnamed$TransitionMode = new int[TransitionMode.values().length];
        try {
            $SwitchMap$unnamed$TransitionMode[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TransitionMode[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TransitionMode[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0, 5, 6, 1 and 2 take labels 1 to 5 in that order, while ordinals 3 and 4 stay
        // 0.
        $SwitchMap$unnamed$ViewKind = new int[ViewKind.values().length];
        try {
            $SwitchMap$unnamed$ViewKind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewKind[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewKind[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewKind[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewKind[2] = 5;
        } catch (NoSuchFieldError e) {}
        // Unlike the tables above, these stores look the constant up by name and take its ordinal,
        // so reordering HdmiUvcRecordMode keeps each constant on its label. If a named constant is
        // absent from the enum at run time, reading it throws NoSuchFieldError, the catch absorbs
        // it and that slot keeps 0.
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode = new int[HdmiUvcRecordMode.values().length];
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode[HdmiUvcRecordMode.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode[HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode[HdmiUvcRecordMode.THIS_DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Index 0 gets no label, so the first element of the array from Helpers.intEnumValues(5)
        // reaches default. Positions 2, 1, 3 and 4 get labels 1 to 4.
        fiveValueSwitchMap = new int[Helpers.intEnumValues(5).length];
        try {
            fiveValueSwitchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fiveValueSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fiveValueSwitchMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fiveValueSwitchMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        // This table uses the same name-based lookup: Focus, Iris and Nd map to 1, 2 and 3
        // whatever their ordinals are.
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType = new int[AdvancedFocusBarType.values().length];
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType[AdvancedFocusBarType.Focus.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType[AdvancedFocusBarType.Iris.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType[AdvancedFocusBarType.Nd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Ordinal 0 is stored last and gets 4, while ordinals 1 to 3 get labels 1 to 3.
        $SwitchMap$unnamed$IndicatorKind = new int[IndicatorKind.values().length];
        try {
            $SwitchMap$unnamed$IndicatorKind[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorKind[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorKind[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IndicatorKind[0] = 4;
        } catch (NoSuchFieldError e) {}
        // Only ordinals 0 and 2 map, so ordinal 1 yields 0.
        $SwitchMap$unnamed$LayoutKind = new int[LayoutKind.values().length];
        try {
            $SwitchMap$unnamed$LayoutKind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LayoutKind[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LevelKind = new int[LevelKind.values().length];
        try {
            $SwitchMap$unnamed$LevelKind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LevelKind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LevelKind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LevelKind[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Ordinals 3, 6, 7, 4, 5 and 8 get labels 1 to 6 in that store order, so ordinal 6 reaches
        // case 2. Ordinals 0 to 2 stay 0, and the table needs at least nine slots.
        $SwitchMap$unnamed$StatusCode = new int[StatusCode.values().length];
        try {
            $SwitchMap$unnamed$StatusCode[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatusCode[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatusCode[7] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatusCode[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatusCode[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StatusCode[8] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
