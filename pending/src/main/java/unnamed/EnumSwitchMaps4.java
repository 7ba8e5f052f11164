/*
 * Holds lookup tables that turn enum ordinals into small case numbers, so that a switch over
 * ControlMode, ShootingMode, ValueState or AdvancedFocusAssignType can branch on an int. Each
 * array is sized to its enum's value count and filled once in the static initializer, and a slot
 * left at 0 matches no case. Each store sits in its own try, so a constant missing at run time,
 * reported as NoSuchFieldError, leaves only that slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;

public abstract class EnumSwitchMaps4
{
    /**
     * Indexed by ControlMode ordinal; NONE through FRAMING get 1 through 7 in the order of the
     * stores below, so CAMERA_CONTROL gives 2.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode = new int[ControlMode.values().length];
    /**
     * Although named for ItemType, this table is sized by ShootingMode.values(), and only slots
     * 12, 19 and 20 are set, to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$unnamed$ItemType;
    public static final int[] $SwitchMap$unnamed$ValueState;
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType;

    static {
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.CAMERA_CONTROL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.ADVANCED_FOCUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.CLIP_FLAG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.ASSIGN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.PLAYBACK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ControlMode[ControlMode.FRAMING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemType = new int[ShootingMode.values().length];
        try {
            // These slots are fixed numbers, not ordinal() calls, so they must track any
            // reordering of ShootingMode. An index past the table length throws
            // ArrayIndexOutOfBoundsException, which the catch does not cover.
            $SwitchMap$unnamed$ItemType[12] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ItemType[19] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ItemType[20] = 3;
        } catch (NoSuchFieldError e) {}
        // Only slots 5 and 8 are set, to 1 and 2. Like the ShootingMode table, they are fixed
        // indexes that must stay below ValueState.values().length.
        $SwitchMap$unnamed$ValueState = new int[ValueState.values().length];
        try {
            // ValueState.Invalid is read inside the try, so if that constant is missing the
            // NoSuchFieldError skips the store.
            ValueState state = ValueState.Invalid;
            $SwitchMap$unnamed$ValueState[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ValueState state = ValueState.Invalid;
            $SwitchMap$unnamed$ValueState[8] = 2;
        } catch (NoSuchFieldError e) {}
        // BOTH_VISIBLE, LEFT_VISIBLE and RIGHT_VISIBLE map to 1, 2 and 3; every other
        // AdvancedFocusAssignType stays 0.
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType = new int[AdvancedFocusAssignType.values().length];
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType[AdvancedFocusAssignType.BOTH_VISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType[AdvancedFocusAssignType.LEFT_VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType[AdvancedFocusAssignType.RIGHT_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

    public EnumSwitchMaps4() {
        super();
    }
}
