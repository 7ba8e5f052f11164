package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The monitor's look state (control type 3 of the monitor layouts): the base looks and the gamut
 * and gamma choice, the look and gamma names, the user LUT (its mode, slots, input, output and
 * offset choices) and the tone curve rows of the look dialog. The look and LUT dialogs read it;
 * their handlers store the chosen values here before they send them.
 */
public class BaseLookData extends BaseState {
    public Map baseLookMap;
    public Object currentBaseLook;
    public boolean userBaseLookAvailable;
    public boolean userBaseLookSelectable;
    public String displayValue;
    public boolean wideMenu;
    public Enum gammaMode;
    public String lookName;
    public String gammaCurve;
    public String sLogGamma;
    public List profiles;
    public Map options;
    public int selectedValue;
    public int selectedIndex;
    public int defaultIndex;
    public String title;
    public long selectOnce;
    public String title1;
    public String title2;
    public String title3;
    public boolean toneCurve1Enable;
    public boolean toneCurve2Enable;
    public boolean toneCurve3Enable;
    public boolean isDisplay;
    public boolean isVLookItem;
    public boolean isPresetItem;
    public boolean isPreset;
    public List choices;
    public Enum lutMode;
    /** The picture profile the camera uses now (the gamma assist follows it; MonitorController.setGamma reads it), null while unknown. */
    public ColorProfile colorProfile;
    public Object selectedLut;
    public boolean userLutEnabled;
    public boolean userLutEditable;
    public boolean lutSlotEditable;
    public boolean slotListAvailable;
    public List availableSlots;
    public boolean detailAvailable;
    public boolean inputAvailable;
    public List inputItems;
    public Object inputValue;
    public boolean outputAvailable;
    public List outputItems;
    public Object outputValue;
    public boolean offsetAvailable;
    public List offsetItems;
    public Object offsetValue;

    /**
     * The position of key among the map's keys in iteration order (the order of its values in the
     * look list), or -1 when the map does not hold it.
     */
    public static int indexOf(Map map, Object key) {
        int i = 0;
        for (Iterator it = map.keySet().iterator(); it.hasNext(); i++) {
            Object k = it.next();
            if (k == null ? key == null : k.equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
