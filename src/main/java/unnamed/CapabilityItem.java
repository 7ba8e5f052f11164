package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode;

/**
 * One live view frame rate that the HDMI/UVC source offers (LiveViewFpsChecker's items): its
 * label and icon for the capability dialog, its mode (high or low) and its frames per second.
 */
public final class CapabilityItem {
    public String label;
    public Integer iconId;
    public LiveViewFpsMode fpsMode;
    public int fpsValue;
}
