/*
 * Switch lookup table keyed by AdvancedFocusBarType ordinals: Iris maps to 1, Iris_Relative to 2,
 * and all others to 0. Each store has its own NoSuchFieldError guard, so a constant missing at run
 * time leaves its slot 0 instead of breaking class setup.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

public abstract class AdvancedFocusBarTypeMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType;

    static {
        int[] map = new int[AdvancedFocusBarType.values().length];
        try {
            map[AdvancedFocusBarType.Iris.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdvancedFocusBarType.Iris_Relative.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AdvancedFocusBarType = map;
    }
}
