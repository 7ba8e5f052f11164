package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/** Aspect safety zone: its area in percent of the frame and its line colour. */
public final class SafetyZoneInfo extends AssistItem {
    public int area;
    public LineColor lineColor;

    public SafetyZoneInfo(AssistType type) {
        super(type);
    }
}
