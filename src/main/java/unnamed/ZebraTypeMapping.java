/*
 * Maps each ZebraType ordinal to a switch case number: ZEBRA1 gives 1, ZEBRA2 gives 2, and any
 * other constant stays 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ZebraType;

public abstract class ZebraTypeMapping {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ZebraType;

    static {
        int[] ordinals = new int[ZebraType.values().length];
        // Each store sits in its own try block, so a constant missing at run time raises
        // NoSuchFieldError, leaves its slot at 0 and still lets the class load.
        try {
            ordinals[ZebraType.ZEBRA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ZebraType.ZEBRA2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$ZebraType = ordinals;
    }
}
