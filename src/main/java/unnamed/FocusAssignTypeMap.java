/*
 * Builds a switch table that maps AdvancedFocusAssignType positions to case numbers: BOTH_VISIBLE
 * 1, LEFT_VISIBLE 2, RIGHT_VISIBLE 3. Any other constant keeps 0, which matches no case.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;

/**
 * Switch table for {@link AdvancedFocusAssignType}.
 */
public abstract class FocusAssignTypeMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType = new int[AdvancedFocusAssignType.values().length];

    static {
        try {
            // Each write has its own try, so a constant absent at run time costs only its own
            // entry and the others still fill.
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType[AdvancedFocusAssignType.BOTH_VISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType[AdvancedFocusAssignType.LEFT_VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusAssignType[AdvancedFocusAssignType.RIGHT_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
