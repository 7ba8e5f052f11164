/*
 * Maps each LiveViewFpsMode ordinal to a case number: High 1, Low 2 and None 3, with any other
 * mode left at 0. Each store is guarded on its own, so a constant missing at run time leaves only
 * its own slot at 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode;

public abstract class LiveViewFpsModeSwitchMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$LiveViewFpsMode;

    static {
        int[] switchMap = new int[LiveViewFpsMode.values().length];
        try {
            switchMap[LiveViewFpsMode.High.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiveViewFpsMode.Low.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[LiveViewFpsMode.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$LiveViewFpsMode = switchMap;
    }
}
