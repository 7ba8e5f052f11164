/*
 * Builds a table from OverlayDisplayDirection ordinals to case numbers 1 to 5, in the order ALL,
 * LEFT, RIGHT, TOP, BOTTOM, for switches over that enum.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.OverlayDisplayDirection;

public abstract class OverlayDirectionMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$OverlayDisplayDirection;

    static {
        // Sized by the enum's current constant count, so any constant not listed keeps 0 and
        // matches no case.
        int[] ordinals = new int[OverlayDisplayDirection.values().length];
        // Each lookup is wrapped on its own, so a constant missing at run time leaves its slot 0
        // instead of failing class initialisation.
        try {
            ordinals[OverlayDisplayDirection.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OverlayDisplayDirection.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OverlayDisplayDirection.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OverlayDisplayDirection.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OverlayDisplayDirection.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$OverlayDisplayDirection = ordinals;
    }
}
