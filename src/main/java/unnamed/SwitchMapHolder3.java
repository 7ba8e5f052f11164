/*
 * When the class is initialized, builds an array indexed by AssistType ordinal that gives ROTATION
 * through EL_ZONE the numbers 1 to 7 in the listed order. Slots for any other constant hold 0, so
 * a lookup of an unlisted type yields 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;

// Switch lookup tables mapping enum ordinals to case labels.
public abstract class SwitchMapHolder3 {
    /**
     * Sized from AssistType.values(), so every ordinal present at run time has a slot.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType;

    static {
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType = new int[AssistType.values().length];
        // Each assignment has its own try: if a constant is missing from AssistType at run time,
        // NoSuchFieldError leaves its slot at 0 and the later entries are still filled.
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.ROTATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.SNAPSHOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.WAVEFORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.VECTOR_SCOPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if HISTOGRAM has ordinal 4, element 4 holds 5, and a switch on the
            // looked-up value picks its fifth case.
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.HISTOGRAM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.OVERLAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType[AssistType.EL_ZONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
