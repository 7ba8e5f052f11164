package unnamed;

import java.util.List;

/**
 * The monitor's framing state (control type 11 of the monitor layouts): whether framing is
 * supported, running and usable, its operation modes (presets, the current one chosen in the
 * operation mode dialog), and the values and choices of the framing dialog
 * (crop level and slider, tracking speed and mode, framing rate, focus area, production effect),
 * and the framing transition speed (timestamp) with its range.
 * The dialog and the layouts read it; the callbacks set the chosen values before sending them.
 */
public class FramingData extends BaseState {
    public boolean supported;
    public boolean available;
    public boolean highlighted;
    public FramingStatus framingStatus;
    public boolean presetEnabled;
    public boolean operationModeAvailable;
    public List<FramingMode> presets;
    public FramingMode current;
    public FramingItem item;
    public long timestamp;
    /**
     * The camera's manual framing speed status (ExposureItem.manualInformation.speed): the range
     * the transition speed (timestamp) may take, or null before the camera reports it.
     */
    public FramingSpeed manualSpeed;
    public FramingOption cropLevel;
    public boolean cropLevelEnabled;
    public List<AutoFocusItem> cropSliderIndex;
    public AutoFocusItem cropSliderMode;
    public boolean cropSliderEnabled;
    public FramingOption trackingSpeedOption;
    public boolean trackingSpeedEnabled;
    public List<Number> trackingSpeed;
    public long trackingSpeedSliderValue;
    public boolean trackingSpeedSliderEnabled;
    public TrackingMode trackingMode;
    public TrackingMode framingRate;
    public boolean framingRateEnabled;
    public List<TrackingMode> framingRates;
    public FocusOption focusArea;
    public boolean focusAreaEnabled;
    public List<FocusOption> focusAreas;
    public List options;
    public FocusOption zoomOption;
    public List zoomOptions;
    public AutoFocusItem afItem;
    public List afItems;
    public Long selectedValue;
    public List values;
}
