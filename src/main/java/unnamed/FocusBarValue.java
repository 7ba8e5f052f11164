package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;

/**
 * One picker bar of the monitor's focus, iris and ND panels (the left or right bar of a holder).
 * Its kind, visibility, direction, drag scale, speed and magnification are stored on file (kept between runs);
 * the range the user limited it to (rangeStart and rangeEnd, -1 for no limit) is stored in memory
 * (kept while the app runs). The value tables and the camera's range come from the camera and are
 * not stored.
 */
public class FocusBarValue {
    public AdvancedFocusBarType barType = AdvancedFocusBarType.Off;
    /** Whether the bar is shown (the focus bar settings panel's check box of the bar). */
    public boolean visible = true;
    public boolean reversed;
    public double dragScale = 1.0;
    public double speed = 1.0;
    public double magnification = 1.0;
    public long rangeStart = -1L;
    public long rangeEnd = -1L;
    public long max;
    public long min;
    public ArrayList feetValues;
    public ArrayList meterValues;
    public ArrayList irisValues;
    public ArrayList shutterValues;
    public List thresholds;
    public List values;
    public int selectedLevel;
    public int selectedThreshold;

    public FocusBarValue() {
    }

    /** Reads the stored file and memory values; a null map or a missing key keeps the default. */
    public FocusBarValue(Map fileValue, Map memoryValue) {
        if (fileValue != null) {
            Object type = fileValue.get("barType");
            if (type != null) {
                barType = AdvancedFocusBarType.valueOf(type.toString());
            }
            visible = !Boolean.FALSE.equals(fileValue.get("visible"));
            reversed = Boolean.TRUE.equals(fileValue.get("reversed"));
            dragScale = doubleOf(fileValue.get("dragScale"), dragScale);
            speed = doubleOf(fileValue.get("speed"), speed);
            magnification = doubleOf(fileValue.get("magnification"), magnification);
        }
        if (memoryValue != null) {
            rangeStart = longOf(memoryValue.get("rangeStart"), rangeStart);
            rangeEnd = longOf(memoryValue.get("rangeEnd"), rangeEnd);
        }
    }

    private static double doubleOf(Object value, double fallback) {
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    private static long longOf(Object value, long fallback) {
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    /** The values kept between runs, as the constructor reads them back. */
    public Map getFileValue() {
        HashMap map = new HashMap();
        map.put("barType", barType.name());
        map.put("visible", visible);
        map.put("reversed", reversed);
        map.put("dragScale", dragScale);
        map.put("speed", speed);
        map.put("magnification", magnification);
        return map;
    }

    /** The values kept while the app runs, as the constructor reads them back. */
    public Map getMemoryValue() {
        HashMap map = new HashMap();
        map.put("rangeStart", rangeStart);
        map.put("rangeEnd", rangeEnd);
        return map;
    }

    /** Back to the defaults, the bar's kind kept. */
    public void reset() {
        visible = true;
        reversed = false;
        dragScale = 1.0;
        speed = 1.0;
        magnification = 1.0;
        rangeStart = -1L;
        rangeEnd = -1L;
        max = 0L;
        min = 0L;
    }

    /** A copy of the stored and camera values; the value lists are shared. */
    public FocusBarValue copy() {
        FocusBarValue copy = new FocusBarValue(getFileValue(), getMemoryValue());
        copy.max = max;
        copy.min = min;
        copy.feetValues = feetValues;
        copy.meterValues = meterValues;
        copy.irisValues = irisValues;
        copy.shutterValues = shutterValues;
        copy.thresholds = thresholds;
        copy.values = values;
        copy.selectedLevel = selectedLevel;
        copy.selectedThreshold = selectedThreshold;
        return copy;
    }

    /** The magnification button's text: 2.0 gives "x2.0" in every locale. */
    public static String formatMagnification(double magnification) {
        return String.format(Locale.US, "x%.1f", magnification);
    }
}
