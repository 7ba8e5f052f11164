package unnamed;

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
}
