/*
 * Maps JobListType ordinals to switch case numbers: TRANSFER to 1, IMPORT to 2 and every other
 * constant to 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

public abstract class JobListTypeOrdinals {
    /**
     * Sized from the enum's constant count when the class loads, so each constant present then has
     * a slot.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType = new int[JobListType.values().length];

    static {
        // Constants missing at runtime are skipped
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType[JobListType.TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType[JobListType.IMPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
