/*
 * Resolves the views of a framing layout from its root by ID into a new binding, checking required
 * views one by one in a fixed order. Before each required lookup the id local is set to the ID
 * sought. The first failed lookup therefore leaves the labeled block, and the error after it names
 * that view's resource entry. Included parts are located first and then passed to their own
 * binders, whose result supplies the stored view. Four optional views are looked up without
 * touching id, and one scroll view is required but not stored.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingPtzPanelLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorFramingPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorBackToHomeView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

/**
 * Binds the views of the portrait framing layout to typed fields, under the names
 * MonitorFramingPortraitLayout reads them. Instances come only from bind(). An included part is
 * kept as its root view (the back-to-home part and the camera control item checked through their
 * binders). Every field is non-null except the crop level and AFR tracking items and sliders (a
 * phone has the items, a tablet the sliders), which are null when their view is absent.
 */
public final class FramingLayoutBinding {
  /**
   * Filled by bind in the same order as declared here; that order decides which ID is reported
   * when several views are missing.
   */
  public MonitorModeChangeButton framingModeButton;
  public AlphaImageViewLight pauseImageView;
  public AlphaImageViewLight recButton;
  public AlphaImageViewLight recModeIconCamera;
  public AlphaImageViewLight recModeIconThisDevice;
  public AlphaImageViewLight volumeIconRestartImageView;
  public StrokedTextView volumeTextRestartTextView;
  public AlphaImageViewLight settingIconImageView;
  public AlphaImageViewLight autoFramingSettingImageView;
  public AlphaSwitch autoFramingSwitch;
  public StrokedTextView autoFramingLabelTextView;
  /**
   * The trans smooth and transition speed entries each pair a LinearLayout button with two
   * StrokedTextView labels.
   */
  public LinearLayout transSmoothButton;
  public StrokedTextView transSmoothText;
  public StrokedTextView transSmoothStatusText;
  public LinearLayout transitionSpeedButton;
  public StrokedTextView transitionSpeedText;
  public StrokedTextView transitionSpeedValueText;
  public AlphaImageViewLight presetPlayPauseImageView;
  public AlphaImageViewLight presetAddImageView;
  public ConstraintLayout addPresetButton;
  public AlphaImageViewLight presetSettingImageView;
  public AlphaImageViewLight licenseBadge;
  public MonitorFramingPresetList presetListInclude;
  /**
   * Holds the first element returned by MonitorPartsBinding.bindBackToHome for the included view,
   * not the looked-up view itself.
   */
  public MonitorBackToHomeView backButtonInclude;
  public MonitorFramingPtzPanelLayout footerInclude;
  /**
   * Filled the same way through ResourceHolder.bindCameraControlItem, as are the optional crop
   * level and AFR tracking items.
   */
  public MonitorCameraControlItemButton framingCameraControlPanelLayout;
  public LinearLayout recModePanel;
  public AlphaView recModeDivider;
  public AlphaSwitch recLockButton;
  public AlphaView recLockLayout;
  public StrokedTextView recLockTextView;
  public AlphaView backgroundOverlay;
  public ConstraintLayout cameraControlSettingPanel;
  public ConstraintLayout bottomModeLayout;
  public ConstraintLayout modeButtonPanelLayout;
  public ConstraintLayout modeLabelFramingPanelLayout;
  public MonitorCameraControlItemButton framingCropLevelLayout;
  public MonitorCameraControlItemButton framingAfrTrackingLayout;
  /**
   * Taken from the root field of MonitorAutoFocusSliderBinding.bind when the slider view exists.
   */
  public MonitorAutoFocusSlider framingCropLevelSliderLayout;
  public MonitorAutoFocusSlider framingAfrTrackingSliderLayout;

  private FramingLayoutBinding() {
  }

  public static FramingLayoutBinding bind(android.view.View rootView) {
    // The root view must be the portrait framing layout.
    MonitorFramingPortraitLayout rootLayout = (MonitorFramingPortraitLayout) rootView;
    // Because the root is cast first, a root of any other class fails with ClassCastException
    // before this instance is created.
    FramingLayoutBinding binding = new FramingLayoutBinding();
    // Declared outside the block so the error path after it can read the last required ID that was
    // set.
    int id;
    // Every required lookup that fails breaks out of this block, and `id` then names the view it
    // was looking for.
    missingId: {
      // Each required step sets id, looks up under rootView with ViewLookup.findViewByIdRecursive,
      // casts, and breaks out on null. A view that has this ID but another class throws
      // ClassCastException instead of being reported missing.
      id = R.id.framing_mode_button;
      binding.framingModeButton = (MonitorModeChangeButton) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.framingModeButton == null) {
        break missingId;
      }
      id = R.id.pause_image_view;
      binding.pauseImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.pauseImageView == null) {
        break missingId;
      }
      id = R.id.rec_button;
      binding.recButton = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recButton == null) {
        break missingId;
      }
      id = R.id.rec_mode_icon_camera;
      binding.recModeIconCamera = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recModeIconCamera == null) {
        break missingId;
      }
      id = R.id.rec_mode_icon_this_device;
      binding.recModeIconThisDevice = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recModeIconThisDevice == null) {
        break missingId;
      }
      id = R.id.volume_icon_restart_image_view;
      binding.volumeIconRestartImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.volumeIconRestartImageView == null) {
        break missingId;
      }
      id = R.id.volume_text_restart_text_view;
      binding.volumeTextRestartTextView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.volumeTextRestartTextView == null) {
        break missingId;
      }
      id = R.id.setting_icon_image_view;
      binding.settingIconImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.settingIconImageView == null) {
        break missingId;
      }
      id = R.id.auto_framing_setting_image_view;
      binding.autoFramingSettingImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.autoFramingSettingImageView == null) {
        break missingId;
      }
      id = R.id.auto_framing_switch;
      binding.autoFramingSwitch = (AlphaSwitch) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.autoFramingSwitch == null) {
        break missingId;
      }
      id = R.id.auto_framing_label_text_view;
      binding.autoFramingLabelTextView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.autoFramingLabelTextView == null) {
        break missingId;
      }
      id = R.id.trans_smooth_button;
      binding.transSmoothButton = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.transSmoothButton == null) {
        break missingId;
      }
      id = R.id.trans_smooth_text;
      binding.transSmoothText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.transSmoothText == null) {
        break missingId;
      }
      id = R.id.trans_smooth_status_text;
      binding.transSmoothStatusText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.transSmoothStatusText == null) {
        break missingId;
      }
      id = R.id.transition_speed_button;
      binding.transitionSpeedButton = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.transitionSpeedButton == null) {
        break missingId;
      }
      id = R.id.transition_speed_text;
      binding.transitionSpeedText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.transitionSpeedText == null) {
        break missingId;
      }
      id = R.id.transition_speed_value_text;
      binding.transitionSpeedValueText = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.transitionSpeedValueText == null) {
        break missingId;
      }
      id = R.id.preset_play_pause_image_view;
      binding.presetPlayPauseImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.presetPlayPauseImageView == null) {
        break missingId;
      }
      id = R.id.preset_add_image_view;
      binding.presetAddImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.presetAddImageView == null) {
        break missingId;
      }
      id = R.id.add_preset_button;
      binding.addPresetButton = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.addPresetButton == null) {
        break missingId;
      }
      id = R.id.preset_setting_image_view;
      binding.presetSettingImageView = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.presetSettingImageView == null) {
        break missingId;
      }
      id = R.id.license_badge;
      binding.licenseBadge = (AlphaImageViewLight) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.licenseBadge == null) {
        break missingId;
      }
      // The preset list is cast directly, unlike the back-to-home and camera control parts below,
      // which go through binders.
      id = R.id.preset_list_include;
      binding.presetListInclude = (MonitorFramingPresetList) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.presetListInclude == null) {
        break missingId;
      }
      id = R.id.back_button_include;
      // Presence is checked on the raw view first, so the binder is only given a view that exists.
      View backButtonIncludeView = ViewLookup.findViewByIdRecursive(rootView, id);
      if (backButtonIncludeView == null) {
        break missingId;
      }
      // Any failure inside the back-to-home binder does not pass through this block, because only
      // the explicit null checks break out of it.
      binding.backButtonInclude = (MonitorBackToHomeView) MonitorPartsBinding.bindBackToHome(backButtonIncludeView).first;
      id = R.id.footer_include;
      binding.footerInclude = (MonitorFramingPtzPanelLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.footerInclude == null) {
        break missingId;
      }
      id = R.id.framing_camera_control_panel_layout;
      View framingCameraControlPanelLayoutView = ViewLookup.findViewByIdRecursive(rootView, id);
      if (framingCameraControlPanelLayoutView == null) {
        break missingId;
      }
      // Only the existence of the panel view is checked here; the item's own binder produces the
      // stored view.
      binding.framingCameraControlPanelLayout = (MonitorCameraControlItemButton) ResourceHolder.bindCameraControlItem(framingCameraControlPanelLayoutView).first;
      id = R.id.rec_mode_panel;
      binding.recModePanel = (LinearLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recModePanel == null) {
        break missingId;
      }
      id = R.id.rec_mode_divider;
      binding.recModeDivider = (AlphaView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recModeDivider == null) {
        break missingId;
      }
      id = R.id.rec_lock_button;
      binding.recLockButton = (AlphaSwitch) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recLockButton == null) {
        break missingId;
      }
      id = R.id.rec_lock_layout;
      binding.recLockLayout = (AlphaView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recLockLayout == null) {
        break missingId;
      }
      id = R.id.rec_lock_text_view;
      binding.recLockTextView = (StrokedTextView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.recLockTextView == null) {
        break missingId;
      }
      id = R.id.background_overlay;
      binding.backgroundOverlay = (AlphaView) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.backgroundOverlay == null) {
        break missingId;
      }
      id = R.id.camera_control_setting_panel;
      binding.cameraControlSettingPanel = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.cameraControlSettingPanel == null) {
        break missingId;
      }
      id = R.id.bottom_mode_layout;
      binding.bottomModeLayout = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.bottomModeLayout == null) {
        break missingId;
      }
      id = R.id.mode_button_panel_layout;
      binding.modeButtonPanelLayout = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.modeButtonPanelLayout == null) {
        break missingId;
      }
      id = R.id.mode_label_framing_panel_layout;
      binding.modeLabelFramingPanelLayout = (ConstraintLayout) ViewLookup.findViewByIdRecursive(rootView, id);
      if (binding.modeLabelFramingPanelLayout == null) {
        break missingId;
      }
      // Optional lookups pass the ID directly and leave id untouched, so a missing crop level or
      // AFR tracking view just leaves its field null.
      View framingCropLevelLayoutView = ViewLookup.findViewByIdRecursive(rootView, R.id.framing_crop_level_layout);
      if (framingCropLevelLayoutView != null) {
        binding.framingCropLevelLayout = (MonitorCameraControlItemButton) ResourceHolder.bindCameraControlItem(framingCropLevelLayoutView).first;
      }
      View framingAfrTrackingLayoutView = ViewLookup.findViewByIdRecursive(rootView, R.id.framing_afr_tracking_layout);
      if (framingAfrTrackingLayoutView != null) {
        binding.framingAfrTrackingLayout = (MonitorCameraControlItemButton) ResourceHolder.bindCameraControlItem(framingAfrTrackingLayoutView).first;
      }
      View framingCropLevelSliderLayoutView = ViewLookup.findViewByIdRecursive(rootView, R.id.framing_crop_level_slider_layout);
      if (framingCropLevelSliderLayoutView != null) {
        // Sliders keep the root field of the slider binding rather than the raw view.
        binding.framingCropLevelSliderLayout = (MonitorAutoFocusSlider) MonitorAutoFocusSliderBinding.bind(framingCropLevelSliderLayoutView).root;
      }
      View framingAfrTrackingSliderLayoutView = ViewLookup.findViewByIdRecursive(rootView, R.id.framing_afr_tracking_slider_layout);
      if (framingAfrTrackingSliderLayoutView != null) {
        binding.framingAfrTrackingSliderLayout = (MonitorAutoFocusSlider) MonitorAutoFocusSliderBinding.bind(framingAfrTrackingSliderLayoutView).root;
      }
      // The sub menu scroll view must exist for binding to succeed, but the lookup result is only
      // tested for null and not stored.
      id = R.id.sub_menu_scroll_view;
      if ((ScrollView) ViewLookup.findViewByIdRecursive(rootView, id) == null) {
        break missingId;
      }
      // Reached only after every required lookup succeeded.
      return binding;
    }
    // The message appends the full resource name of id as given by Resources.getResourceName, in
    // the package:type/entry form.
    ErrorHandler.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Runs only if ErrorHandler.throwNullPointer returns normally, in which case the caller gets
    // null.
    return null;
  }
}
