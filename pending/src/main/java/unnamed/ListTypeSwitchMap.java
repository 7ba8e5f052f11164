/*
 * Builds two lookup tables that turn enum positions into switch case numbers 1 and 2, leaving
 * unlisted positions at 0. ListCategory slots 0 and 1 are set by fixed index, while JobListType
 * slots follow the TRANSFER and IMPORT ordinals. A constant missing at run time raises
 * NoSuchFieldError, which is swallowed, so its slot stays 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

public abstract class ListTypeSwitchMap {

    public static final int[] $SwitchMap$unnamed$ListCategory = new int[ListCategory.values().length];
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType;

    static {
        try {
            $SwitchMap$unnamed$ListCategory[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ListCategory[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType = new int[JobListType.values().length];
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType[JobListType.TRANSFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType[JobListType.IMPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
