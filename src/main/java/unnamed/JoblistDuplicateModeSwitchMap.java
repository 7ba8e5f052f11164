/*
 * Maps each JoblistDuplicateMode ordinal to a fixed case number: OVER_WRITE to 1, CANCEL to 2,
 * RENAME to 3 and any other constant to 0. A switch on the mode therefore does not depend on the
 * order of the enum's ordinals.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistDuplicateMode;

public abstract class JoblistDuplicateModeSwitchMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JoblistDuplicateMode = new int[JoblistDuplicateMode.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JoblistDuplicateMode[JoblistDuplicateMode.OVER_WRITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JoblistDuplicateMode[JoblistDuplicateMode.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JoblistDuplicateMode[JoblistDuplicateMode.RENAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
