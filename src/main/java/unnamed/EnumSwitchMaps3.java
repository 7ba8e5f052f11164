/*
 * Builds an int table once, when the class loads, indexed by HdmiUvcRecordMode ordinal: CAMERA
 * gets 1, CAMERA_AND_THIS_DEVICE gets 2 and THIS_DEVICE gets 3.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;

public abstract class EnumSwitchMaps3
{
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode;

    static
    {
        int[] is2 = new int[HdmiUvcRecordMode.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, leaving that slot at
        // 0 like any unlisted ordinal.
        try
        {
            is2[HdmiUvcRecordMode.CAMERA.ordinal()] = 1;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            is2[HdmiUvcRecordMode.CAMERA_AND_THIS_DEVICE.ordinal()] = 2;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            is2[HdmiUvcRecordMode.THIS_DEVICE.ordinal()] = 3;
        }
        catch (NoSuchFieldError _ex) { }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode = is2;
    }
}
