/*
 * Builds lookup tables that turn enum constants into small positive case numbers, so code can
 * branch on an int instead of on the enum itself. All the work happens once, in the static
 * initializer. It sizes each array from the length of its enum's constant list, then fills it one
 * store per try block. Four public arrays receive the tables for NetworkInterfaceType, AssistType,
 * AutoSnapshotMode and OverlayDisplayDirection, in that order. Readers index them with ordinal().
 * Reading any of these fields first runs the initializer to completion, so a reader sees filled
 * tables.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;

// The rest of EnumSwitchMaps2: the switch tables that no file reads (assist type, auto snapshot
// mode, network interface, overlay direction) and the local tables its initializer builds but
// never publishes.
/**
 * Each public table maps an enum constant's ordinal to a case number starting at 1. A constant
 * with no store below keeps the array default of 0, so 0 means "no mapping".
 */
public abstract class EnumSwitchMaps2 {
    /**
     * Indexed by AssistType ordinal, with length AssistType.values().length; for example,
     * assistTypeMap[AssistType.ZEBRA.ordinal()] is 5.
     */
    public static final int[] assistTypeMap;
    /**
     * Indexed by AutoSnapshotMode ordinal; the four constants named below get 1 to 4.
     */
    public static final int[] autoSnapshotModeMap;
    /**
     * Indexed by NetworkInterfaceType ordinal; for example,
     * connectionFailureCodeMap[NetworkInterfaceType.USB.ordinal()] is 6.
     */
    public static final int[] connectionFailureCodeMap;
    /**
     * Indexed by OverlayDisplayDirection ordinal; the five constants named below get 1 to 5.
     */
    public static final int[] overlayDisplayDirectionMap;
    
    static {
        // The following local tables are built but never published.
        int[] connectionFailureCodes = new int[ConnectionFailureCode.values().length];
        // Index 1 gets no store, so connectionFailureCodes[1] stays 0, while indices 0 and 2 to 6
        // get 1 and 2 to 6. The highest index, 6, needs ConnectionFailureCode to have at least 7
        // constants.
        try {
            // Every store has its own try so that a NoSuchFieldError for one constant skips only
            // that entry, which stays 0, and the remaining stores still run.
            connectionFailureCodes[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // From this store on, index and case number agree, because case 2 lands at index 2.
        try {
            connectionFailureCodes[2] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureCodes[3] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureCodes[4] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureCodes[5] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureCodes[6] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // These local tables use literal indices rather than ordinals. Each index must stay below
        // values().length, or the store throws ArrayIndexOutOfBoundsException; the catch does not
        // handle that, so class initialization would fail.
        int[] connectionFailureTypes = new int[ConnectionFailureType.values().length];
        // Same layout as connectionFailureCodes: index 0 gets 1, index 1 stays 0, indices 2 to 6
        // get 2 to 6, and at least 7 ConnectionFailureType constants are needed.
        try {
            connectionFailureTypes[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureTypes[2] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureTypes[3] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureTypes[4] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureTypes[5] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            connectionFailureTypes[6] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Indices 0 and 3 require IntEnums.values(4) to return at least 4 entries.
        int[] smallIntEnum = new int[IntEnums.values(4).length];
        // Only two entries get numbers: index 0 gets 1 and index 3 gets 2. Indices 1 and 2 keep 0.
        try {
            smallIntEnum[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Index 3 gets case 2, not 4, because case numbers count stores rather than positions.
        try {
            smallIntEnum[3] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Case numbers follow the order of the stores, not the index order. Index 12 requires at
        // least 13 entries, and each of the numbers 1 to 13 is used once.
        int[] largeIntEnum = new int[IntEnums.values(13).length];
        // Traced in store order: index 0 gets 1, index 2 gets 2, index 4 gets 3 and index 3 gets
        // 4, so neighbouring indices can get numbers out of order.
        try {
            largeIntEnum[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[2] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[4] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[3] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[8] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[9] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[7] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Index 12 is the highest index used, and it gets case 8.
        try {
            largeIntEnum[12] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[10] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[11] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[6] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            largeIntEnum[5] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Index 1 is filled last and gets the highest number, 13. Until this store runs, it holds
        // 0.
        try {
            largeIntEnum[1] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Despite its name, this table is keyed by NetworkInterfaceType ordinals. It maps the
        // seven constants to 1 to 7, with NONE as 7.
        connectionFailureCodeMap = new int[NetworkInterfaceType.values().length];
        // Each store goes through ordinal(), so the table stays correct if NetworkInterfaceType
        // reorders its constants; only the set of named constants matters.
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.WIFI.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.WIFI_TETHERING.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.USB_TETHERING.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.ETHERNET.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.WIFI_BLUETOOTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.USB.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // NONE gets the last and highest number. Any NetworkInterfaceType constant not named in
        // this block keeps 0.
        try {
            EnumSwitchMaps2.connectionFailureCodeMap[NetworkInterfaceType.NONE.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Case numbers 1 to 17 follow the order of these stores. An AssistType constant added
        // without a store here maps to 0.
        assistTypeMap = new int[AssistType.values().length];
        // The case number is the position of the store in this block: GAMMA_DISPLAY_ASSIST, first,
        // gets 1.
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.GAMMA_DISPLAY_ASSIST.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.WAVEFORM.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.HISTOGRAM.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.FALSE_COLOR.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.ZEBRA.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.FOCUS_MAP.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.DE_SQUEEZE.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.GUIDE_FRAME.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError8) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.CENTER_MARKER.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError9) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.ASPECT_MARKER.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError10) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.ASPECT_SAFETY_ZONE.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError11) {}
        // SNAPSHOT is the twelfth store, so assistTypeMap[AssistType.SNAPSHOT.ordinal()] is 12.
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.SNAPSHOT.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError12) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.ROTATION.ordinal()] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError13) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.HORIZONTAL_FLIP.ordinal()] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError14) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.EL_ZONE.ordinal()] = 15;
        }
        catch (NoSuchFieldError noSuchFieldError15) {}
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.OVERLAY.ordinal()] = 16;
        }
        catch (NoSuchFieldError noSuchFieldError16) {}
        // VECTOR_SCOPE is stored last and gets the highest number, 17.
        try {
            EnumSwitchMaps2.assistTypeMap[AssistType.VECTOR_SCOPE.ordinal()] = 17;
        }
        catch (NoSuchFieldError noSuchFieldError17) {}
        // Index 8 requires DisplayAssistMode to have at least 9 constants. Index 0 gets no store
        // and stays 0.
        int[] displayAssistModes = new int[DisplayAssistMode.values().length];
        // Traced in store order, indices 1 and 2 get 1 and 2, then 4 gets 3, 5 gets 4, 3 gets 5, 6
        // gets 6, 8 gets 7 and 7 gets 8.
        try {
            displayAssistModes[1] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Reading DisplayAssistMode.NONE resolves that field first. If NONE is absent at run time,
        // the NoSuchFieldError skips this store and leaves index 2 at 0.
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[2] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[4] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Index 3 gets 5, after indices 4 and 5 were given 3 and 4.
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[3] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[6] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[8] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            DisplayAssistMode mode = DisplayAssistMode.NONE;
            displayAssistModes[7] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Index 3 requires PreviewMode to have at least 4 constants. Index 0 stays 0.
        int[] previewModes = new int[PreviewMode.values().length];
        // Index 1 gets 1; the two later stores put 2 at index 2 and 3 at index 3.
        try {
            previewModes[1] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // Reading PreviewMode.None resolves that field before the store. If it is absent, the
        // NoSuchFieldError skips only this entry.
        try {
            PreviewMode mode = PreviewMode.None;
            previewModes[2] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            PreviewMode mode = PreviewMode.None;
            previewModes[3] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // OFF maps to 4, after the three snapshot modes that map to 1 to 3.
        autoSnapshotModeMap = new int[AutoSnapshotMode.values().length];
        // For example, autoSnapshotModeMap[AutoSnapshotMode.START_AND_STOP.ordinal()] is 2.
        try {
            EnumSwitchMaps2.autoSnapshotModeMap[AutoSnapshotMode.START.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError26) {}
        try {
            EnumSwitchMaps2.autoSnapshotModeMap[AutoSnapshotMode.START_AND_STOP.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError27) {}
        try {
            EnumSwitchMaps2.autoSnapshotModeMap[AutoSnapshotMode.STOP.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError28) {}
        try {
            EnumSwitchMaps2.autoSnapshotModeMap[AutoSnapshotMode.OFF.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError29) {}
        // ALL maps to 1, and the four single directions map to 2 to 5.
        overlayDisplayDirectionMap = new int[OverlayDisplayDirection.values().length];
        // For example, overlayDisplayDirectionMap[OverlayDisplayDirection.TOP.ordinal()] is 4. A
        // direction constant without a store here reads as 0.
        try {
            EnumSwitchMaps2.overlayDisplayDirectionMap[OverlayDisplayDirection.ALL.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError21) {}
        try {
            EnumSwitchMaps2.overlayDisplayDirectionMap[OverlayDisplayDirection.LEFT.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError22) {}
        try {
            EnumSwitchMaps2.overlayDisplayDirectionMap[OverlayDisplayDirection.RIGHT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError23) {}
        try {
            EnumSwitchMaps2.overlayDisplayDirectionMap[OverlayDisplayDirection.TOP.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError24) {}
        try {
            EnumSwitchMaps2.overlayDisplayDirectionMap[OverlayDisplayDirection.BOTTOM.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError25) {}
    }
}
