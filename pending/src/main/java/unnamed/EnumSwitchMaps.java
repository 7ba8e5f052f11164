/*
 * Builds, once when the class initializes, one int table per enum that turns a constant's ordinal
 * into a case number counted from 1, so a switch can read table[ordinal] and branch on a small
 * fixed number. Each table is sized to its enum's constant count, and an entry never written reads
 * 0, which no case number here uses. Each store sits in its own try, so a NoSuchFieldError raised
 * while resolving a constant leaves only that entry at 0; any other error, such as an out-of-range
 * index, escapes and fails class initialization.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;

/* Ordinal lookup tables used by switch statements over these enums. */
public abstract class EnumSwitchMaps {
    /**
     * SelectionState: ordinal 2 gives case 1 and ordinal 1 gives case 2; ordinal 0 reads 0.
     */
    public static final int[] $SwitchMap$unnamed$SelectionState = new int[SelectionState.values().length];
    /**
     * Filled after SelectionState; ordinals 0 to 7 give cases 1 to 8, and ordinals 9 and 10 give
     * cases 9 and 10.
     */
    public static final int[] unboxedEnumSwitchMap;
    /**
     * AutoManualSetting: ordinals 2 to 6 give cases 1 to 5; ordinals 0 and 1 read 0.
     */
    public static final int[] $SwitchMap$unnamed$AutoManualSetting;
    /**
     * CameraSettingKey2: 22 cases in this order of ordinals: 44, 46, 49, 54, 55, 56, then 27 to
     * 32, 34 to 38, 41, 42, 39, 40 and last 21; for example ordinal 34 gives case 13.
     */
    public static final int[] $SwitchMap$unnamed$CameraSettingKey2;
    /**
     * StatusValue: ordinals 3, 7, 6, 4, 5 and 8 give cases 1 to 6 in that order.
     */
    public static final int[] $SwitchMap$unnamed$StatusValue;
    /**
     * AutoOnOffSetting: ordinals 0, 1 and 2 give cases 1, 2 and 3.
     */
    public static final int[] $SwitchMap$unnamed$AutoOnOffSetting;
    /**
     * ColorAdjustType: ordinal 1 gives case 1 and ordinal 0 gives case 2.
     */
    public static final int[] $SwitchMap$unnamed$ColorAdjustType;
    /**
     * FocusUnit: Feet gives case 1 and Meter case 2, indexed by their ordinal() at run time.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit;
    /**
     * MonitorDisplayMode: ordinals 1, 0 and 2 give cases 1, 2 and 3.
     */
    public static final int[] $SwitchMap$unnamed$MonitorDisplayMode;
    /**
     * AdvancedFocusBarType: Focus, Iris and Nd give cases 1, 2 and 3, indexed by ordinal() at run
     * time.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType;

    static {
        try {
            // Ordinal 2 is a fixed index, so this store holds only while SelectionState keeps at
            // least 3 constants.
            $SwitchMap$unnamed$SelectionState[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Reading SelectionState.None resolves that constant; if it cannot be resolved, the
            // NoSuchFieldError lands in the catch and this entry stays 0.
            SelectionState none = SelectionState.None;
            $SwitchMap$unnamed$SelectionState[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        // EnumUtils.values(11) must return at least 11 elements, since index 10 is written below;
        // a shorter array throws ArrayIndexOutOfBoundsException, which these catches do not take.
        unboxedEnumSwitchMap = new int[EnumUtils.values(11).length];
        try {
            unboxedEnumSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[9] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            unboxedEnumSwitchMap[10] = 10;
        } catch (NoSuchFieldError e) {
        }
        // AutoManualSetting needs at least 7 constants, as index 6 is the highest written.
        $SwitchMap$unnamed$AutoManualSetting = new int[AutoManualSetting.values().length];
        try {
            $SwitchMap$unnamed$AutoManualSetting[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoManualSetting auto = AutoManualSetting.Auto;
            $SwitchMap$unnamed$AutoManualSetting[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoManualSetting auto = AutoManualSetting.Auto;
            $SwitchMap$unnamed$AutoManualSetting[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoManualSetting auto = AutoManualSetting.Auto;
            $SwitchMap$unnamed$AutoManualSetting[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoManualSetting auto = AutoManualSetting.Auto;
            $SwitchMap$unnamed$AutoManualSetting[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        // CameraSettingKey2 needs at least 57 constants, since index 56 is written.
        $SwitchMap$unnamed$CameraSettingKey2 = new int[CameraSettingKey2.values().length];
        try {
            $SwitchMap$unnamed$CameraSettingKey2[44] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[46] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[49] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[54] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[55] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[56] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[27] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[28] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[29] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[30] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[31] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[32] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[34] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[35] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[36] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[37] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[38] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[41] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[42] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[39] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[40] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CameraSettingKey2[21] = 22;
        } catch (NoSuchFieldError e) {
        }
        // StatusValue needs at least 9 constants, since index 8 is written.
        $SwitchMap$unnamed$StatusValue = new int[StatusValue.values().length];
        try {
            $SwitchMap$unnamed$StatusValue[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            StatusValue invalid = StatusValue.Invalid;
            $SwitchMap$unnamed$StatusValue[7] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            StatusValue invalid = StatusValue.Invalid;
            $SwitchMap$unnamed$StatusValue[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            StatusValue invalid = StatusValue.Invalid;
            $SwitchMap$unnamed$StatusValue[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            StatusValue invalid = StatusValue.Invalid;
            $SwitchMap$unnamed$StatusValue[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            StatusValue invalid = StatusValue.Invalid;
            $SwitchMap$unnamed$StatusValue[8] = 6;
        } catch (NoSuchFieldError e) {
        }
        // AutoOnOffSetting entries follow ordinal order, so each case number here is the ordinal
        // plus 1.
        $SwitchMap$unnamed$AutoOnOffSetting = new int[AutoOnOffSetting.values().length];
        try {
            $SwitchMap$unnamed$AutoOnOffSetting[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoOnOffSetting auto = AutoOnOffSetting.Auto;
            $SwitchMap$unnamed$AutoOnOffSetting[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AutoOnOffSetting auto = AutoOnOffSetting.Auto;
            $SwitchMap$unnamed$AutoOnOffSetting[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // ColorAdjustType is written at indexes 1 and 0, so it needs at least 2 constants.
        $SwitchMap$unnamed$ColorAdjustType = new int[ColorAdjustType.values().length];
        try {
            $SwitchMap$unnamed$ColorAdjustType[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ColorAdjustType tint = ColorAdjustType.Tint;
            $SwitchMap$unnamed$ColorAdjustType[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit = new int[FocusUnit.values().length];
        try {
            // Indexing by Feet.ordinal() keeps the entry tied to that constant wherever it sits in
            // FocusUnit, unlike the fixed indexes used above.
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit[FocusUnit.Feet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit[FocusUnit.Meter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // MonitorDisplayMode needs at least 3 constants for indexes 0 to 2.
        $SwitchMap$unnamed$MonitorDisplayMode = new int[MonitorDisplayMode.values().length];
        try {
            $SwitchMap$unnamed$MonitorDisplayMode[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MonitorDisplayMode[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MonitorDisplayMode[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType = new int[AdvancedFocusBarType.values().length];
        try {
            // Same ordinal() indexing as FocusUnit: a missing Focus, Iris or Nd constant raises
            // NoSuchFieldError here and leaves only its own entry 0.
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType[AdvancedFocusBarType.Focus.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType[AdvancedFocusBarType.Iris.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType[AdvancedFocusBarType.Nd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
