/*
 * Builds, when the class initializes, a table from each MonitorBarBackgroundColor ordinal to a
 * case number: BLACK 1, DARK_GREY 2, LIGHT_GREY 3, WHITE 4, so a switch can branch on those small
 * fixed numbers.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;

/* Ordinal lookup table used by switch statements over MonitorBarBackgroundColor. */
public abstract class BarBackgroundColorMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor = new int[MonitorBarBackgroundColor.values().length];

    static {
        // Each store sits in its own try, so a NoSuchFieldError for a missing constant leaves that
        // entry at 0 while the others still fill; an ordinal with no entry reads 0.
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.BLACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.DARK_GREY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.LIGHT_GREY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$MonitorBarBackgroundColor[MonitorBarBackgroundColor.WHITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
