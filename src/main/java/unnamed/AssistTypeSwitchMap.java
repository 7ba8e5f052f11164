/*
 * Maps each AssistType ordinal to a dense case number for switch statements: WAVEFORM 1, HISTOGRAM
 * 2, FOCUS_MAP 3, VECTOR_SCOPE 4, and 0 for any other constant.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

public abstract class AssistTypeSwitchMap
{
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType;

    static
    {
        // Each entry is set in its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves only that slot at 0 and does not fail class setup.
        int[] ordinals = new int[AssistType.values().length];
        try
        {
            ordinals[AssistType.WAVEFORM.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AssistType.HISTOGRAM.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AssistType.FOCUS_MAP.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[AssistType.VECTOR_SCOPE.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$AssistType = ordinals;
    }
}
