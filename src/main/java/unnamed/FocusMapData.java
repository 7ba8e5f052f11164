package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

/**
 * Settings of the focus map and of the image overlay. Focus map: mode is its FocusMapType, option
 * its FocusMapPinP, alpha its transparency and extent the background opacity of its picture in
 * picture. Overlay: mode is the image file name, option its OverlayDisplayDirection, alpha its
 * opacity and extent its display area, all in percent.
 */
public final class FocusMapData extends AssistItem {
    public Object mode;
    public Object option;
    public int alpha;
    public int extent;
    /** Focus map only: the camera reports its focus map warning, shown on the header button. */
    public boolean warning;

    public FocusMapData(AssistType type) {
        super(type);
    }
}
