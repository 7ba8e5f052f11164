package unnamed;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorFramingPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

/**
 * Binds the views of the portrait framing layout to typed fields. Instances come only from bind().
 * Every field is non-null except histogramInclude, levelInclude, topInclude and rightInclude,
 * which are null when their view is absent.
 */
public final class FramingLayoutBinding {

  public final LinearLayout bottomRowLayout;

  public final AlphaImageViewLight backIcon;

  public final AlphaView backOverlay;

  public final ViewBindingHolder bottomBarInclude;

  public final ConstraintLayout controlPanel;

  public final AlphaView dimOverlay;

  public final AlphaImageViewLight flashButton;

  public final CodecBinding exposureInclude;

  public final AlphaImageViewLight focusButton;

  public final ResourceHolder footerInclude;

  public final AlphaImageViewLight gridToggleButton;

  public final AlphaSwitch gridSwitch;

  public final ResourceHolder histogramInclude;

  public final AlphaImageViewLight cameraIcon;

  public final SliderBinding levelInclude;

  public final AlphaSwitch touchSwitch;

  public final AlphaImageViewLight menuIcon;

  public final ConstraintLayout modePanel;

  public final MonitorModeChangeButton modeChangeButton;

  public final AlphaImageViewLight modeIcon;

  public final MonitorPartsBinding modeInclude;

  public final LinearLayout isoRowLayout;

  public final StrokedTextView apertureText;

  public final StrokedTextView evText;

  public final StrokedTextView shutterCountText;

  public final StrokedTextView shutterSpeedText;

  public final StrokedTextView whiteBalanceText;

  public final StrokedTextView modeLabel;

  public final ConstraintLayout leftPanel;

  public final AlphaView shadeView;

  public final LinearLayout menuLayout;

  public final AlphaImageViewLight recordButton;

  public final ConstraintLayout settingsPanel;

  public final SliderBinding rightInclude;

  public final AlphaImageViewLight playIcon;

  public final StrokedTextView titleText;

  public final AlphaImageViewLight stopIcon;

  public final ConstraintLayout topPanel;

  public final ResourceHolder topInclude;

  public final AlphaImageViewLight zoomButton;

  /**
   * Stores the already-resolved views as they are. It does no lookups or checks of its own, so the
   * argument order has to match the parameter list exactly.
   */
  private FramingLayoutBinding(
      LinearLayout bottomRowLayout,
      AlphaImageViewLight backIcon,
      AlphaView backOverlay,
      ViewBindingHolder bottomBarInclude,
      ConstraintLayout controlPanel,
      AlphaView dimOverlay,
      AlphaImageViewLight flashButton,
      CodecBinding exposureInclude,
      AlphaImageViewLight focusButton,
      ResourceHolder footerInclude,
      AlphaImageViewLight gridToggleButton,
      AlphaSwitch gridSwitch,
      ResourceHolder histogramInclude,
      AlphaImageViewLight cameraIcon,
      SliderBinding levelInclude,
      AlphaSwitch touchSwitch,
      AlphaImageViewLight menuIcon,
      ConstraintLayout modePanel,
      MonitorModeChangeButton modeChangeButton,
      AlphaImageViewLight modeIcon,
      MonitorPartsBinding modeInclude,
      LinearLayout isoRowLayout,
      StrokedTextView apertureText,
      StrokedTextView evText,
      StrokedTextView shutterCountText,
      StrokedTextView shutterSpeedText,
      StrokedTextView whiteBalanceText,
      StrokedTextView modeLabel,
      ConstraintLayout leftPanel,
      AlphaView shadeView,
      LinearLayout menuLayout,
      AlphaImageViewLight recordButton,
      ConstraintLayout settingsPanel,
      SliderBinding rightInclude,
      AlphaImageViewLight playIcon,
      StrokedTextView titleText,
      AlphaImageViewLight stopIcon,
      ConstraintLayout topPanel,
      ResourceHolder topInclude,
      AlphaImageViewLight zoomButton) {
    this.bottomRowLayout = bottomRowLayout;
    this.backIcon = backIcon;
    this.backOverlay = backOverlay;
    this.bottomBarInclude = bottomBarInclude;
    this.controlPanel = controlPanel;
    this.dimOverlay = dimOverlay;
    this.flashButton = flashButton;
    this.exposureInclude = exposureInclude;
    this.focusButton = focusButton;
    this.footerInclude = footerInclude;
    this.gridToggleButton = gridToggleButton;
    this.gridSwitch = gridSwitch;
    this.histogramInclude = histogramInclude;
    this.cameraIcon = cameraIcon;
    this.levelInclude = levelInclude;
    this.touchSwitch = touchSwitch;
    this.menuIcon = menuIcon;
    this.modePanel = modePanel;
    this.modeChangeButton = modeChangeButton;
    this.modeIcon = modeIcon;
    this.modeInclude = modeInclude;
    this.isoRowLayout = isoRowLayout;
    this.apertureText = apertureText;
    this.evText = evText;
    this.shutterCountText = shutterCountText;
    this.shutterSpeedText = shutterSpeedText;
    this.whiteBalanceText = whiteBalanceText;
    this.modeLabel = modeLabel;
    this.leftPanel = leftPanel;
    this.shadeView = shadeView;
    this.menuLayout = menuLayout;
    this.recordButton = recordButton;
    this.settingsPanel = settingsPanel;
    this.rightInclude = rightInclude;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.stopIcon = stopIcon;
    this.topPanel = topPanel;
    this.topInclude = topInclude;
    this.zoomButton = zoomButton;
  }

  /**
   * Resolves every view under rootView by ID. Optional includes become null when their view is not
   * found. A missing required view stops the lookup and reports that view's resource name. Each
   * lookup casts to a fixed view type, so a view with the right ID but a different class fails
   * with a ClassCastException instead.
   */
  public static FramingLayoutBinding bind(android.view.View rootView) {
    int id;
    // Every required lookup that fails breaks out of this block, and `id` then names the view it
    // was looking for. Lookups run in a fixed order, so only the first missing view in that order
    // is reported.
    missingId: {
      android.view.View hRidCamera_control_item;
      // Optional include. Its absence is not an error, and the field is left null.
      hRidCamera_control_item = ViewLookup.findViewByIdRecursive(rootView, R.id.camera_control_item);
      final ResourceHolder histogramInclude;
      if (hRidCamera_control_item != null) {
        histogramInclude = ResourceHolder.bindCameraControlItem(hRidCamera_control_item);
      } else {
        histogramInclude = null;
      }

      android.view.View hRidLevel_include;
      hRidLevel_include = ViewLookup.findViewByIdRecursive(rootView, R.id.level_include);
      final SliderBinding levelInclude;
      if (hRidLevel_include != null) {
        levelInclude = SliderBinding.bind(hRidLevel_include);
      } else {
        levelInclude = null;
      }

      // `id` is set before each required lookup so the error message after the block names the
      // right resource. A new required view has to follow the same pattern.
      id = R.id.left_panel;
      ConstraintLayout leftPanel;
      leftPanel = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.left_panel);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.record_button;
      AlphaImageViewLight recordButton;
      recordButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.record_button);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.grid_switch;
      AlphaSwitch gridSwitch;
      gridSwitch = (AlphaSwitch) ViewLookup.findViewByIdRecursive(rootView, R.id.grid_switch);
      if (gridSwitch == null) {
        break missingId;
      }

      id = R.id.title_text;
      StrokedTextView titleText;
      titleText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      android.view.View hRidTop_include;
      hRidTop_include = ViewLookup.findViewByIdRecursive(rootView, R.id.top_include);
      final ResourceHolder topInclude;
      if (hRidTop_include != null) {
        topInclude = ResourceHolder.bindCameraControlItem(hRidTop_include);
      } else {
        topInclude = null;
      }

      android.view.View hRidRight_include;
      hRidRight_include = ViewLookup.findViewByIdRecursive(rootView, R.id.right_include);
      final SliderBinding rightInclude;
      if (hRidRight_include != null) {
        rightInclude = SliderBinding.bind(hRidRight_include);
      } else {
        rightInclude = null;
      }

      android.view.View hRidBackToHomeLayout;
      hRidBackToHomeLayout = ViewLookup.findViewByIdRecursive(rootView, R.id.back_to_home_layout);
      final MonitorPartsBinding modeInclude;
      // This include is required even though it is bound through a helper. In this case `id` is
      // set only on the failure path.
      if (hRidBackToHomeLayout != null) {
        modeInclude = MonitorPartsBinding.bindBackToHome(hRidBackToHomeLayout);
      } else {
        id = R.id.back_to_home_layout;
        break missingId;
      }

      Guideline unusedGlHorizontalArray1;
      // Looked up without a null check or a stored field, so a missing guideline does not fail the
      // bind. The cast still fails if the view has another type.
      unusedGlHorizontalArray1 = (Guideline) ViewLookup.findViewByIdRecursive(rootView, R.id.gl_horizontal_array_1);

      id = R.id.mode_panel;
      ConstraintLayout modePanel;
      modePanel = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.mode_panel);
      if (modePanel == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      AlphaImageViewLight modeIcon;
      modeIcon = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.mode_icon);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.dim_overlay;
      AlphaView dimOverlay;
      dimOverlay = (AlphaView) ViewLookup.findViewByIdRecursive(rootView, R.id.dim_overlay);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.touch_switch;
      AlphaSwitch touchSwitch;
      touchSwitch = (AlphaSwitch) ViewLookup.findViewByIdRecursive(rootView, R.id.touch_switch);
      if (touchSwitch == null) {
        break missingId;
      }

      id = R.id.mode_label;
      StrokedTextView modeLabel;
      modeLabel = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.mode_label);
      if (modeLabel == null) {
        break missingId;
      }

      id = R.id.shade_view;
      AlphaView shadeView;
      shadeView = (AlphaView) ViewLookup.findViewByIdRecursive(rootView, R.id.shade_view);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      AlphaImageViewLight cameraIcon;
      cameraIcon = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.camera_icon);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AlphaImageViewLight menuIcon;
      menuIcon = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.menu_icon);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout;
      menuLayout = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.menu_layout);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.settings_panel;
      ConstraintLayout settingsPanel;
      settingsPanel = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.settings_panel);
      if (settingsPanel == null) {
        break missingId;
      }

      id = R.id.sub_menu_scroll_view;
      ScrollView unusedSubMenuScrollView;
      // Required even though the result is not stored in any field, so a layout without this
      // scroll view fails to bind.
      unusedSubMenuScrollView = (ScrollView) ViewLookup.findViewByIdRecursive(rootView, R.id.sub_menu_scroll_view);
      if (unusedSubMenuScrollView == null) {
        break missingId;
      }

      id = R.id.mode_change;
      MonitorModeChangeButton modeChangeButton;
      modeChangeButton = (MonitorModeChangeButton) ViewLookup.findViewByIdRecursive(rootView, R.id.mode_change);
      if (modeChangeButton == null) {
        break missingId;
      }

      id = R.id.footer_include;
      android.view.View hRidFooter_include;
      hRidFooter_include = ViewLookup.findViewByIdRecursive(rootView, R.id.footer_include);
      // Checked before binding, because the footer include is required, unlike the other
      // camera-control-item includes above.
      if (hRidFooter_include == null) {
        break missingId;
      }
      final ResourceHolder footerInclude;
      footerInclude = ResourceHolder.bindCameraControlItem(hRidFooter_include);

      id = R.id.back_icon;
      AlphaImageViewLight backIcon;
      backIcon = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_overlay;
      AlphaView backOverlay;
      backOverlay = (AlphaView) ViewLookup.findViewByIdRecursive(rootView, R.id.back_overlay);
      if (backOverlay == null) {
        break missingId;
      }

      id = R.id.control_panel;
      ConstraintLayout controlPanel;
      controlPanel = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.control_panel);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AlphaImageViewLight playIcon;
      playIcon = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.play_icon);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.stop_icon;
      AlphaImageViewLight stopIcon;
      stopIcon = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.stop_icon);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar_include;
      android.view.View bottomBarInclude;
      bottomBarInclude = ViewLookup.findViewByIdRecursive(rootView, R.id.bottom_bar_include);
      // The remaining required lookups are nested inside this branch. A missing bottom bar
      // therefore skips all of them and is reported through the else branch below.
      if (bottomBarInclude != null) {
        final ViewBindingHolder bottomBarInclude_1;
        bottomBarInclude_1 = ViewBindingHolder.bindFramingPresets(bottomBarInclude);
        id = R.id.grid_toggle_button;
        AlphaImageViewLight gridToggleButton;
        gridToggleButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.grid_toggle_button);
        if (gridToggleButton == null) {
          break missingId;
        }

        id = R.id.top_panel;
        ConstraintLayout topPanel;
        topPanel = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.top_panel);
        if (topPanel == null) {
          break missingId;
        }

        id = R.id.flash_button;
        AlphaImageViewLight flashButton;
        flashButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.flash_button);
        if (flashButton == null) {
          break missingId;
        }

        android.view.View hRidCodec_button;
        hRidCodec_button = ViewLookup.findViewByIdRecursive(rootView, R.id.codec_button);
        final CodecBinding exposureInclude;
        // Required include. `id` is assigned only when the view is missing, just before breaking
        // out.
        if (hRidCodec_button != null) {
          exposureInclude = CodecBinding.bind(hRidCodec_button);
        } else {
          id = R.id.codec_button;
          break missingId;
        }

        id = R.id.zoom_button;
        AlphaImageViewLight zoomButton;
        zoomButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.zoom_button);
        if (zoomButton == null) {
          break missingId;
        }

        id = R.id.shutter_count_text;
        StrokedTextView shutterCountText;
        shutterCountText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.shutter_count_text);
        if (shutterCountText == null) {
          break missingId;
        }

        id = R.id.focus_button;
        AlphaImageViewLight focusButton;
        focusButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, R.id.focus_button);
        if (focusButton == null) {
          break missingId;
        }

        id = R.id.bottom_row_layout;
        LinearLayout bottomRowLayout;
        bottomRowLayout = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.bottom_row_layout);
        if (bottomRowLayout == null) {
          break missingId;
        }

        id = R.id.aperture_text;
        StrokedTextView apertureText;
        apertureText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.aperture_text);
        if (apertureText == null) {
          break missingId;
        }

        id = R.id.shutter_speed_text;
        StrokedTextView shutterSpeedText;
        shutterSpeedText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.shutter_speed_text);
        if (shutterSpeedText == null) {
          break missingId;
        }

        id = R.id.iso_row_layout;
        LinearLayout isoRowLayout;
        isoRowLayout = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, R.id.iso_row_layout);
        if (isoRowLayout == null) {
          break missingId;
        }

        id = R.id.ev_text;
        StrokedTextView evText;
        evText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.ev_text);
        if (evText == null) {
          break missingId;
        }

        id = R.id.white_balance_text;
        StrokedTextView whiteBalanceText;
        whiteBalanceText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, R.id.white_balance_text);
        if (whiteBalanceText == null) {
          break missingId;
        }

        // The root view must be the portrait framing layout.
        MonitorFramingPortraitLayout rootLayout = (MonitorFramingPortraitLayout) rootView;
        return new FramingLayoutBinding(bottomRowLayout,
            backIcon, backOverlay, bottomBarInclude_1, controlPanel, dimOverlay, flashButton, exposureInclude,
            focusButton, footerInclude, gridToggleButton, gridSwitch, histogramInclude, cameraIcon,
            levelInclude, touchSwitch, menuIcon, modePanel, modeChangeButton, modeIcon, modeInclude, isoRowLayout,
            apertureText, evText, shutterCountText, shutterSpeedText, whiteBalanceText, modeLabel,
            leftPanel, shadeView, menuLayout, recordButton, settingsPanel, rightInclude, playIcon,
            titleText, stopIcon, topPanel, topInclude, zoomButton);
      } else {
        // Reached only when the bottom bar include is missing. None of the nested lookups ran.
        id = R.id.bottom_bar_include;
        break missingId;
      }
    }
    // The message is built from getResourceName(id), so `id` must be a valid resource ID of this
    // package. Every break above assigns one first.
    Errors.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Reached only if the call above returns normally.
    return null;
  }
}
