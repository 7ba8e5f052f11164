/*
 * Builds a MonitorHeaderBinding by resolving each header view once, by resource id, into a public
 * field that callers read directly instead of looking views up again. bind treats the given view
 * as the header itself and runs every other lookup through required, which searches beneath that
 * root and reports any id it cannot find. The toolbar include and the six favorite button includes
 * are passed on to PanelViews.bindToolbar and ControlBinding.bind, so their inner views are
 * resolved by those types. A binding holds no state beyond these references, so it stays valid
 * only as long as the inflated header it was built from.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;

/**
 * The view binding of the monitor header (MonitorHeaderLayout): the header itself, its layouts,
 * buttons and icons under the names the header reads, the toolbar include (panelViews: its
 * RelativeLayout root, left and right icons) and the six favorite button includes, whose roots
 * are MonitorFavoriteButtonLayouts, the HDMI/UVC live view button with its icon, and the menu and status
 * areas MonitorController drives (lock, menu, assist, framing, exposure, camera control, toggle and
 * live view quality buttons; media slots, status, remaining level; the header background is the
 * content layout). Every view is required: a missing one names its id.
 */
public final class MonitorHeaderBinding {
    /**
     * Not looked up: bind casts the view it is given, so callers must pass the inflated
     * MonitorHeaderLayout itself, not a parent or child of it.
     */
    public MonitorHeaderLayout rootLayout;
    public ConstraintLayout contentLayout;
    public LinearLayout centerLayout;
    public ConstraintLayout panelLayout;
    public HorizontalScrollView scrollView;
    public LinearLayout indicatorLayout;
    public LinearLayout prevAppContainer;
    public LinearLayout prevAppButton;
    public LinearLayout nextAppButton;
    public LinearLayout modeLayout;
    /**
     * Resolved by PanelViews.bindToolbar from the monitor_header_toolbar include, not by a direct
     * cast here.
     */
    public PanelViews panelViews;
    /**
     * The favorite layout fields count from 0 while their ids count from 1, so favoriteLayout0
     * holds monitor_header_favorite_button_layout_1 and favoriteLayout5 holds ..._layout_6.
     */
    public LinearLayout favoriteLayout0;
    public LinearLayout favoriteLayout1;
    public LinearLayout favoriteLayout2;
    public LinearLayout favoriteLayout3;
    public LinearLayout favoriteLayout4;
    public LinearLayout favoriteLayout5;
    public LinearLayout shootLayout;
    public AlphaImageViewLight shootIcon;
    public LinearLayout movieButton;
    public AlphaImageViewLight movieIcon;
    public LinearLayout zoomLayout;
    public ImageView zoomIcon;
    public LinearLayout focusLayout;
    public ImageView focusIcon;
    public LinearLayout exposureProgramModeLayout;
    public AlphaImageViewLight exposureProgramModeIcon;
    public LinearLayout settingsButton;
    public AlphaImageViewLight settingsIcon;
    public LinearLayout menuButton;
    public AlphaImageViewLight menuIcon;
    public LinearLayout helpButton;
    public AlphaImageViewLight helpIcon;
    public LinearLayout bottomLayout;
    public ImageView batteryIcon;
    public ImageView cardIcon;
    public ConstraintLayout timeCodeLayout;
    public StrokedTextView recTimeText;
    public StrokedTextView recTimeUnitText;
    public ImageView recIcon;
    /**
     * Bound to monitor_lock_button, an id without the monitor_header_ prefix the neighbouring
     * fields use; lockIconSub is a separate view with its own id.
     */
    public ImageView lockIcon;
    public ImageView indicatorIcon;
    public StrokedTextView indicatorText;
    /**
     * liveviewButton and liveviewIcon hold monitor_header_liveview_button and its icon; they are
     * distinct from liveViewButton and liveViewIcon further down, which differ only by the capital
     * V.
     */
    public LinearLayout liveviewButton;
    public ImageView liveviewIcon;
    public ImageView lockIconSub;
    public LinearLayout headerMenuView;
    public LinearLayout sideMenuButton;
    public LinearLayout sideMenuButtonSub;
    public LinearLayout assistButton;
    public LinearLayout framingButton;
    public LinearLayout exposureButton;
    public LinearLayout cameraControlButton;
    public ImageView cameraControlIcon;
    public TextView cameraControlLabel;
    public LinearLayout cameraControlButtonSub;
    public ImageView cameraControlIconSub;
    public TextView cameraControlLabelSub;
    public LinearLayout toggleButton;
    public ImageView toggleIcon;
    /**
     * Holds the live view quality button (monitor_header_live_view_quality_button), not the
     * liveview button bound to liveviewButton above.
     */
    public LinearLayout liveViewButton;
    public ImageView liveViewIcon;
    public View leftSpacer;
    public View rightSpacer;
    public ImageView slotOneView;
    public ImageView slotTwoView;
    public ImageView statusIconView;
    public StrokedTextView statusTextView;
    public LinearLayout remainingLayout;
    public View remainingLevelView;
    public StrokedTextView remainingTextView;
    public StrokedTextView remainingMaxTextView;
    public LinearLayout statusArea;
    public LinearLayout menuArea;
    public ConstraintLayout headerBackground;
    /**
     * Same 0-based versus 1-based numbering as the favorite layouts: favoriteButton0 wraps
     * monitor_header_favorite_button_1.
     */
    public ControlBinding favoriteButton0;
    public ControlBinding favoriteButton1;
    public ControlBinding favoriteButton2;
    public ControlBinding favoriteButton3;
    public ControlBinding favoriteButton4;
    public ControlBinding favoriteButton5;

    /**
     * Each lookup depends on no other, so reordering the assignments only changes which missing id
     * is reported first; a view found under an id but of another class fails at its cast with a
     * ClassCastException.
     */
    public static MonitorHeaderBinding bind(View view) {
        MonitorHeaderBinding binding = new MonitorHeaderBinding();
        binding.rootLayout = (MonitorHeaderLayout) view;
        // Each field is assigned required's result cast to the field's declared type, so the
        // layout must declare the view with that class or a subclass of it.
        binding.contentLayout = (ConstraintLayout) required(view, R.id.monitor_header_content_layout);
        binding.centerLayout = (LinearLayout) required(view, R.id.monitor_header_center_layout);
        binding.panelLayout = (ConstraintLayout) required(view, R.id.monitor_header_panel_layout);
        binding.scrollView = (HorizontalScrollView) required(view, R.id.monitor_header_right_scroll);
        binding.indicatorLayout = (LinearLayout) required(view, R.id.monitor_header_indicator_layout);
        binding.prevAppContainer = (LinearLayout) required(view, R.id.monitor_header_prev_app_container);
        binding.prevAppButton = (LinearLayout) required(view, R.id.monitor_header_prev_app_button);
        binding.nextAppButton = (LinearLayout) required(view, R.id.monitor_header_next_app_button);
        binding.modeLayout = (LinearLayout) required(view, R.id.monitor_header_mode_layout);
        // The toolbar's root is found here and handed whole to PanelViews.bindToolbar, which
        // resolves the toolbar's own children.
        binding.panelViews = PanelViews.bindToolbar(required(view, R.id.monitor_header_toolbar));
        binding.favoriteLayout0 = (LinearLayout) required(view, R.id.monitor_header_favorite_button_layout_1);
        binding.favoriteLayout1 = (LinearLayout) required(view, R.id.monitor_header_favorite_button_layout_2);
        binding.favoriteLayout2 = (LinearLayout) required(view, R.id.monitor_header_favorite_button_layout_3);
        binding.favoriteLayout3 = (LinearLayout) required(view, R.id.monitor_header_favorite_button_layout_4);
        binding.favoriteLayout4 = (LinearLayout) required(view, R.id.monitor_header_favorite_button_layout_5);
        binding.favoriteLayout5 = (LinearLayout) required(view, R.id.monitor_header_favorite_button_layout_6);
        binding.shootLayout = (LinearLayout) required(view, R.id.monitor_header_shoot_layout);
        binding.shootIcon = (AlphaImageViewLight) required(view, R.id.monitor_header_shoot_icon);
        binding.movieButton = (LinearLayout) required(view, R.id.monitor_header_movie_button);
        binding.movieIcon = (AlphaImageViewLight) required(view, R.id.monitor_header_movie_icon);
        binding.zoomLayout = (LinearLayout) required(view, R.id.monitor_header_zoom_layout);
        binding.zoomIcon = (ImageView) required(view, R.id.monitor_header_zoom_icon);
        binding.focusLayout = (LinearLayout) required(view, R.id.monitor_header_focus_layout);
        binding.focusIcon = (ImageView) required(view, R.id.monitor_header_focus_icon);
        // The exposure program mode ids use the monitor_ prefix instead of monitor_header_, so a
        // search for header ids by prefix will not list them.
        binding.exposureProgramModeLayout = (LinearLayout) required(view, R.id.monitor_exposure_program_mode_button_layout);
        binding.exposureProgramModeIcon = (AlphaImageViewLight) required(view, R.id.monitor_exposure_program_mode_button);
        binding.settingsButton = (LinearLayout) required(view, R.id.monitor_header_settings_button);
        binding.settingsIcon = (AlphaImageViewLight) required(view, R.id.monitor_header_settings_icon);
        binding.menuButton = (LinearLayout) required(view, R.id.monitor_header_menu_button);
        binding.menuIcon = (AlphaImageViewLight) required(view, R.id.monitor_header_menu_icon);
        binding.helpButton = (LinearLayout) required(view, R.id.monitor_header_help_button);
        binding.helpIcon = (AlphaImageViewLight) required(view, R.id.monitor_header_help_icon);
        binding.bottomLayout = (LinearLayout) required(view, R.id.monitor_header_bottom_layout);
        binding.batteryIcon = (ImageView) required(view, R.id.monitor_header_battery_icon);
        binding.cardIcon = (ImageView) required(view, R.id.monitor_header_card_icon);
        binding.timeCodeLayout = (ConstraintLayout) required(view, R.id.monitor_header_time_code_layout);
        binding.recTimeText = (StrokedTextView) required(view, R.id.monitor_header_rec_time_text);
        binding.recTimeUnitText = (StrokedTextView) required(view, R.id.monitor_header_rec_time_unit_text);
        binding.recIcon = (ImageView) required(view, R.id.monitor_header_rec_icon);
        binding.lockIcon = (ImageView) required(view, R.id.monitor_lock_button);
        binding.indicatorIcon = (ImageView) required(view, R.id.monitor_header_indicator_icon);
        binding.indicatorText = (StrokedTextView) required(view, R.id.monitor_header_indicator_text);
        binding.liveviewButton = (LinearLayout) required(view, R.id.monitor_header_liveview_button);
        binding.liveviewIcon = (ImageView) required(view, R.id.monitor_header_liveview_icon);
        binding.lockIconSub = (ImageView) required(view, R.id.monitor_header_lock_icon_sub);
        binding.headerMenuView = (LinearLayout) required(view, R.id.monitor_header_menu_view);
        binding.sideMenuButton = (LinearLayout) required(view, R.id.monitor_header_side_menu_button);
        binding.sideMenuButtonSub = (LinearLayout) required(view, R.id.monitor_header_side_menu_button_sub);
        binding.assistButton = (LinearLayout) required(view, R.id.monitor_header_assist_button);
        binding.framingButton = (LinearLayout) required(view, R.id.monitor_header_framing_button);
        binding.exposureButton = (LinearLayout) required(view, R.id.monitor_header_exposure_button);
        binding.cameraControlButton = (LinearLayout) required(view, R.id.monitor_header_camera_control_button);
        binding.cameraControlIcon = (ImageView) required(view, R.id.monitor_header_camera_control_icon);
        binding.cameraControlLabel = (TextView) required(view, R.id.monitor_header_camera_control_label);
        binding.cameraControlButtonSub = (LinearLayout) required(view, R.id.monitor_header_camera_control_button_sub);
        binding.cameraControlIconSub = (ImageView) required(view, R.id.monitor_header_camera_control_icon_sub);
        binding.cameraControlLabelSub = (TextView) required(view, R.id.monitor_header_camera_control_label_sub);
        binding.toggleButton = (LinearLayout) required(view, R.id.monitor_header_toggle_button);
        binding.toggleIcon = (ImageView) required(view, R.id.monitor_header_toggle_icon);
        binding.liveViewButton = (LinearLayout) required(view, R.id.monitor_header_live_view_quality_button);
        binding.liveViewIcon = (ImageView) required(view, R.id.monitor_header_live_view_quality_icon);
        // The spacers are kept as plain Views; the cast is a no-op, but they still go through
        // required, so a missing spacer is reported like any other view.
        binding.leftSpacer = (View) required(view, R.id.monitor_header_left_spacer);
        binding.rightSpacer = (View) required(view, R.id.monitor_header_right_spacer);
        binding.slotOneView = (ImageView) required(view, R.id.monitor_header_slot_one);
        binding.slotTwoView = (ImageView) required(view, R.id.monitor_header_slot_two);
        binding.statusIconView = (ImageView) required(view, R.id.monitor_header_status_icon);
        binding.statusTextView = (StrokedTextView) required(view, R.id.monitor_header_status_text);
        binding.remainingLayout = (LinearLayout) required(view, R.id.monitor_header_remaining_layout);
        binding.remainingLevelView = (View) required(view, R.id.monitor_header_remaining_level);
        binding.remainingTextView = (StrokedTextView) required(view, R.id.monitor_header_remaining_text);
        binding.remainingMaxTextView = (StrokedTextView) required(view, R.id.monitor_header_remaining_max_text);
        binding.statusArea = (LinearLayout) required(view, R.id.monitor_header_status_area);
        binding.menuArea = (LinearLayout) required(view, R.id.monitor_header_menu_area);
        binding.headerBackground = (ConstraintLayout) required(view, R.id.monitor_header_content_layout);
        // Each favorite button include's root is found here and passed to ControlBinding.bind,
        // which builds that button's own binding from it; six separate bindings result.
        binding.favoriteButton0 = ControlBinding.bind(required(view, R.id.monitor_header_favorite_button_1));
        binding.favoriteButton1 = ControlBinding.bind(required(view, R.id.monitor_header_favorite_button_2));
        binding.favoriteButton2 = ControlBinding.bind(required(view, R.id.monitor_header_favorite_button_3));
        binding.favoriteButton3 = ControlBinding.bind(required(view, R.id.monitor_header_favorite_button_4));
        binding.favoriteButton4 = ControlBinding.bind(required(view, R.id.monitor_header_favorite_button_5));
        binding.favoriteButton5 = ControlBinding.bind(required(view, R.id.monitor_header_favorite_button_6));
        return binding;
    }

    /**
     * Looks id up beneath root with ViewLookup.findViewByIdRecursive and returns what it finds; a
     * null result is passed to ErrorHandler.fail with the id's resource name.
     */
    private static View required(View root, int id) {
        View found = ViewLookup.findViewByIdRecursive(root, id);
        if (found == null) {
            // getResourceName turns the numeric id into its package:type/entry name, for example a
            // missing help button is reported by the name of R.id.monitor_header_help_button
            // rather than by a bare integer.
            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
