package unnamed;

import java.util.List;

/**
 * The monitor's zoom state (control type 8 of the monitor layouts): whether zoom can be set, and
 * for each of its two settings (the zoom setting and the digital extender magnification) whether
 * it is available, its choices and the selected one, which the setting dialogs list.
 */
public final class ShutterSettings extends BaseState {
    public boolean isAvailable;
    public boolean modeAvailable;
    public List modeChoices;
    public Object modeSelected;
    public boolean extenderAvailable;
    public List extenderChoices;
    public Object extenderSelected;
    /** The zoom's magnification as the Zoom button and the zoom slider show it (x1.0), or null. */
    public String label;
}
