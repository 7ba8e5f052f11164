package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The views of the focus-map settings popup (FocusMapPanel.views), bound by AssistSettingsPanel
 * when it opens the popup: the focus-map type value, the picture-in-picture switch, and the two
 * sliders with their titles and values (horizontal: the map's transparency; vertical: the
 * picture-in-picture background opacity). Each slot holds the view of the type its reader casts
 * it to.
 * The same class binds a separate picker bar setting view (MonitorPickerBarSettingSeparateView,
 * through bind): its four buttons, max and min with an icon, speed and magnification with a text,
 * under the ids the union picker bar gives them.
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
    public Object firstLayout;
    public Object firstIcon;
    public Object secondLayout;
    public Object secondIcon;
    public Object thirdLayout;
    public Object thirdText;
    public Object fourthLayout;
    public Object fourthText;

    private static final int[] BUTTON_IDS = {
            R.id.max_button_layout,
            R.id.max_button_icon,
            R.id.min_button_layout,
            R.id.min_button_icon,
            R.id.speed_button_layout,
            R.id.speed_button_text,
            R.id.magnification_button_layout,
            R.id.magnification_button_text,
    };

    /** Every button view is required: the first missing one is reported and no binding is returned. */
    public static FocusMapViews bind(View root) {
        View[] views = new View[BUTTON_IDS.length];
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            views[i] = ViewLookup.findViewByIdRecursive(root, BUTTON_IDS[i]);
            if (views[i] == null) {
                ErrorHandler.failMissing("Missing required view with ID: ".concat(root.getResources().getResourceName(BUTTON_IDS[i])));
                return null;
            }
        }
        FocusMapViews binding = new FocusMapViews();
        binding.firstLayout = views[0];
        binding.firstIcon = views[1];
        binding.secondLayout = views[2];
        binding.secondIcon = views[3];
        binding.thirdLayout = views[4];
        binding.thirdText = views[5];
        binding.fourthLayout = views[6];
        binding.fourthText = views[7];
        return binding;
    }
}
