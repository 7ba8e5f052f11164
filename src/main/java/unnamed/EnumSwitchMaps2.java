/*
 * Builds, once at class initialisation, a lookup table from each ScreenScalingStatus constant's
 * ordinal to a fixed case number: 1, 2 or 3.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;

public abstract class EnumSwitchMaps2 {
    public static final int[] screenScalingStatusMap;

    static {
        // Sized to the enum's runtime constant count, so every ordinal is in range; any constant
        // not assigned below keeps the default 0.
        screenScalingStatusMap = new int[ScreenScalingStatus.values().length];
        // Each assignment has its own try so that, if a constant is missing from the enum at
        // runtime, NoSuchFieldError skips only that entry and it stays 0.
        try {
            EnumSwitchMaps2.screenScalingStatusMap[ScreenScalingStatus.MINIMUM_SCREEN.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError18) {}
        try {
            EnumSwitchMaps2.screenScalingStatusMap[ScreenScalingStatus.MAXIMUM_SCREEN.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError19) {}
        try {
            EnumSwitchMaps2.screenScalingStatusMap[ScreenScalingStatus.MAXIMUM_SCREEN_AND_HIDE_MENU.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError20) {}
    }
}
