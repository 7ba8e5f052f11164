package unnamed;

/**
 * The views of the focus-map settings popup (FocusMapPanel.views), bound by AssistSettingsPanel
 * when it opens the popup: the focus-map type value, the picture-in-picture switch, and the two
 * sliders with their titles and values (horizontal: the map's transparency; vertical: the
 * picture-in-picture background opacity). Each slot holds the view of the type its reader casts
 * it to.
 */
public final class FocusMapViews {
    public Object focusMapValue;
    public Object pinSwitch;
    public Object horizontalTitle;
    public Object verticalTitle;
    public Object horizontalSlider;
    public Object verticalSlider;
    public Object horizontalValue;
    public Object verticalValue;
}
