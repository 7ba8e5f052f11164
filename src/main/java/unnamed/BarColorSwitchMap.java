/*
 * Maps each MonitorBarBackgroundColor ordinal to a case number for switch statements over that
 * enum: BLACK 1, DARK_GREY 2, LIGHT_GREY 3, WHITE 4. Any other constant stays 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

public abstract class BarColorSwitchMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor = new int[MonitorBarBackgroundColor.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only that slot at 0 and the rest are still filled.
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.BLACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.DARK_GREY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.LIGHT_GREY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.WHITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
