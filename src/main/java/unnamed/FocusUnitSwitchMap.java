/*
 * Turns FocusUnit ordinals into switch case numbers: Feet maps to 1, Meter to 2, and every other
 * unit to 0. A constant absent at run time throws NoSuchFieldError, which is caught, so its slot
 * stays 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;

public abstract class FocusUnitSwitchMap {

    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit = new int[FocusUnit.values().length];

    static {
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit[FocusUnit.Feet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FocusUnit[FocusUnit.Meter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
