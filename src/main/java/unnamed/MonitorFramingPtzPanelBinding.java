/*
 * Binds the framing PTZ panel by filling one binding field by field as each lookup succeeds. A
 * labeled block breaks out at the first missing view. The slider part is bound through
 * MonitorPanelBinding.bindSliderPanel on its own child view. The eight direction icons and the
 * joystick circle are found before their touch areas. On success the filled binding is returned;
 * on failure ErrorHandler.fail gets the name of the missing ID and null is returned.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;

/**
 * The view binding of the framing PTZ panel (MonitorFramingPtzPanelLayout, which binds itself, and
 * the framing layouts that include it and keep its root): the speed slider part, the eight
 * direction icons and their touch areas, and the joystick circle with its drag area.
 */
public final class MonitorFramingPtzPanelBinding {
    /**
     * Set to the view given to bind before any lookup, so it is filled even on a failing call.
     */
    public View root;
    /**
     * Whatever bindSliderPanel returned for the slider_parts child, stored as it comes.
     */
    public MonitorPanelBinding sliderParts;
    /**
     * The eight direction icons each have a matching FrameLayout touch area below, in the same
     * order of directions.
     */
    public AlphaImageViewLight iconLeftImage;
    public AlphaImageViewLight iconTopImage;
    public AlphaImageViewLight iconRightImage;
    public AlphaImageViewLight iconBottomImage;
    public AlphaImageViewLight iconTopLeftImage;
    public AlphaImageViewLight iconTopRightImage;
    public AlphaImageViewLight iconBottomRightImage;
    public AlphaImageViewLight iconBottomLeftImage;
    /**
     * The joystick circle; circleIconArea is the frame its drag happens in.
     */
    public AlphaView circleIcon;
    public FrameLayout circleIconArea;
    /**
     * Touch areas in the same direction order as the icons: left, top, right, bottom, then the
     * four corners.
     */
    public FrameLayout iconLeftArea;
    public FrameLayout iconTopArea;
    public FrameLayout iconRightArea;
    public FrameLayout iconBottomArea;
    public FrameLayout iconTopLeftArea;
    public FrameLayout iconTopRightArea;
    public FrameLayout iconBottomRightArea;
    public FrameLayout iconBottomLeftArea;

    public static MonitorFramingPtzPanelBinding bind(View view) {
        // Unlike the nested binders, the object exists before the lookups, so fields found before
        // a failure stay set on an object that is then dropped.
        MonitorFramingPtzPanelBinding binding = new MonitorFramingPtzPanelBinding();
        binding.root = view;
        // i is the ID being checked, so the failure message names the first one missing.
        int i;
        // Every break missing skips the return and lands on the failure report. The block ends
        // with a return, so the report runs only after a break.
        missing: {
            i = R.id.slider_parts;
            View sliderPartsView = ViewLookup.findViewByIdRecursive(view, i);
            if (sliderPartsView == null) {
                break missing;
            }
            // The nested binder is called only after the child itself was found. It runs before
            // the icon lookups, so its own checks come first.
            binding.sliderParts = MonitorPanelBinding.bindSliderPanel(sliderPartsView);
            i = R.id.icon_left_image;
            // Each cast runs on the looked-up view before the null check. A view with this ID of
            // another type throws ClassCastException instead of reaching the failure report.
            binding.iconLeftImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconLeftImage == null) {
                break missing;
            }
            i = R.id.icon_top_image;
            binding.iconTopImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconTopImage == null) {
                break missing;
            }
            i = R.id.icon_right_image;
            binding.iconRightImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconRightImage == null) {
                break missing;
            }
            i = R.id.icon_bottom_image;
            binding.iconBottomImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconBottomImage == null) {
                break missing;
            }
            i = R.id.icon_top_left_image;
            binding.iconTopLeftImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconTopLeftImage == null) {
                break missing;
            }
            i = R.id.icon_top_right_image;
            binding.iconTopRightImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconTopRightImage == null) {
                break missing;
            }
            i = R.id.icon_bottom_right_image;
            binding.iconBottomRightImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconBottomRightImage == null) {
                break missing;
            }
            i = R.id.icon_bottom_left_image;
            binding.iconBottomLeftImage = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconBottomLeftImage == null) {
                break missing;
            }
            // The circle and then its area come between the icons and the direction areas, so a
            // missing circle is reported before any missing area.
            i = R.id.circle_icon;
            binding.circleIcon = (AlphaView) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.circleIcon == null) {
                break missing;
            }
            i = R.id.circle_icon_area;
            binding.circleIconArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.circleIconArea == null) {
                break missing;
            }
            // From here the eight areas repeat the icons' direction order, each checked right
            // after its lookup.
            i = R.id.icon_left_area;
            binding.iconLeftArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconLeftArea == null) {
                break missing;
            }
            i = R.id.icon_top_area;
            binding.iconTopArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconTopArea == null) {
                break missing;
            }
            i = R.id.icon_right_area;
            binding.iconRightArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconRightArea == null) {
                break missing;
            }
            i = R.id.icon_bottom_area;
            binding.iconBottomArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconBottomArea == null) {
                break missing;
            }
            i = R.id.icon_top_left_area;
            binding.iconTopLeftArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconTopLeftArea == null) {
                break missing;
            }
            i = R.id.icon_top_right_area;
            binding.iconTopRightArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconTopRightArea == null) {
                break missing;
            }
            i = R.id.icon_bottom_right_area;
            binding.iconBottomRightArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconBottomRightArea == null) {
                break missing;
            }
            i = R.id.icon_bottom_left_area;
            binding.iconBottomLeftArea = (FrameLayout) ViewLookup.findViewByIdRecursive(view, i);
            if (binding.iconBottomLeftArea == null) {
                break missing;
            }
            // Reached only when all nineteen lookups found a view: the slider part, eight icons,
            // the circle, its area and eight direction areas.
            return binding;
        }
        // i holds the ID of the lookup that broke out. If fail returns, the caller gets null, not
        // the partly filled binding.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
