package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The monitor's shutter state (control type 6 of the monitor layouts): whether the shutter can be
 * set and its menu shown, the shutter mode and the text the overlay draws for it (with or without
 * the mode icon and the unit), which shutter mode each exposure mode uses, the values the picker
 * offers (pairValues: entries are pairs whose second half is sent) and the step lists and step
 * modes of the step controls.
 */
public final class ExposureSettings extends BaseState {
    public boolean isAvailable;
    /** Whether the camera can set its shutter mode setting (Auto or a step mode). */
    public boolean modeSettable;
    public boolean visible;
    public ShutterModeType mode;
    public String shutterText;
    public boolean showIcon;
    public boolean unitSuppressed;
    public boolean unitHidden;
    public Map shutterModes;
    public boolean pairValues;
    public List valueList;
    public List stepList;
    public Map stepModes;

    /**
     * The shutter modes the monitor's shutter mode list offers: those the camera's exposure modes
     * use (shutterModes), once each, in the order of ShutterModeType.
     */
    public final List getModes() {
        List modes = new ArrayList();
        if (this.shutterModes != null) {
            for (ShutterModeType type : ShutterModeType.values()) {
                if (this.shutterModes.containsValue(type)) {
                    modes.add(type);
                }
            }
        }
        return modes;
    }
}
