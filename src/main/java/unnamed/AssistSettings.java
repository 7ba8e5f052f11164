package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;

/**
 * The monitor's assist overlay settings: one item a type (markers, zebra, false colour, focus map,
 * graphs, overlay, snapshot...). The named fields and the items list hold the same objects.
 */
public final class AssistSettings {
    public FocusMapData focusMap;
    public FalseColorSetting falseColor;
    public ZebraSettings zebra;
    public AssistSetting elZone;
    public AssistTypeSetting snapshot;
    public FocusMapData overlay;
    public GraphAssistSettings waveform;
    public GraphAssistSettings vectorScope;
    public GraphAssistSettings histogram;
    public CenterMarkerSettings centerMarker;
    public AssistLineSettings aspectMarker;
    public SafetyZoneInfo aspectSafetyZone;
    public ScaleSetting guideFrame;
    public ScaleSetting deSqueeze;
    public AssistSetting horizontalFlip;
    public List<AssistItem> items = new ArrayList<>();

    /** The item of this type, or null when the settings hold none. */
    public AssistItem get(AssistType type) {
        for (AssistItem item : items) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    /** Whether this session can use the type (its item is available), so the assist list offers it. */
    public boolean isSupported(AssistType type) {
        AssistItem item = get(type);
        return item != null && item.available;
    }

    public boolean isEnabled(AssistType type) {
        AssistItem item = get(type);
        return item != null && item.enabled;
    }

    /** The types chosen as favourites, in the items' order. */
    public List<AssistType> getFavoriteTypes() {
        List<AssistType> types = new ArrayList<>();
        for (AssistItem item : items) {
            if (item.selected) {
                types.add(item.type);
            }
        }
        return types;
    }
}
