/*
 * Binds a MonitorHeaderLayout to its inflated view tree. The constructor finds each header child
 * by resource id, checks its type and stores it in a field of the target. It also attaches
 * debounced click listeners to the eleven tappable button containers. Every lookup is required, so
 * a missing id or a view of the wrong type fails construction with an exception instead of leaving
 * a null field. The binder keeps its own handles on the clickable views because unbind clears the
 * target's fields first and must still detach the listeners afterwards. unbind may run once per
 * binder, and a second call throws.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFavoriteButtonLayout;

public class MonitorHeaderLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also serves as the flag that tells unbind
   * whether it has already run.
   */
  private MonitorHeaderLayout target;

  /**
   * From here down, each field is the binder's own handle on one view that gets a click listener.
   * unbind reads these handles to remove the listeners, so each must be assigned in the
   * constructor before unbind can be called.
   */
  private View globalButtonView;

  private View prevAppButtonView;

  private View assistView;

  private View switchDisplayButtonView;

  private View switchDisplayHideMenuButtonView;

  private View liveviewImageQualityButtonView;

  private View hdmiUvcFpsSettingButtonView;

  private View touchFunctionButtonView;

  private View exposureProgramModeButtonView;

  private View lockButtonView;

  private View lockHideMenuButtonView;

  /**
   * The source is the inflated view tree in which every id below is searched. The target receives
   * the found views, and its handler methods are called on clicks.
   */
  public MonitorHeaderLayout_ViewBinding(MonitorHeaderLayout target, View source) {
    this.target = target;

    // Holds each clickable view between steps. It is found untyped first so that one reference can
    // be cast into the target field and also kept in the binder's own handle.
    View view;
    // The quoted description only appears in the exception message when the lookup fails. A
    // missing id or a view that is not of the given class both throw here.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.monitor_header_layout, "field 'mLayout'", MonitorHeaderLayout.class);
    target.mHeaderRightLayout = Utils.findRequiredViewAsType(source, R.id.monitor_header_right_menu_and_button_layout, "field 'mHeaderRightLayout'", ConstraintLayout.class);
    target.mHeaderLeftLayout = Utils.findRequiredViewAsType(source, R.id.monitor_header_left_layout, "field 'mHeaderLeftLayout'", LinearLayout.class);
    target.mHeaderRightButtonsLayout = Utils.findRequiredViewAsType(source, R.id.monitor_header_right_layout, "field 'mHeaderRightButtonsLayout'", ConstraintLayout.class);
    target.mHeaderRightScrollView = Utils.findRequiredViewAsType(source, R.id.monitor_header_right_scroll, "field 'mHeaderRightScrollView'", HorizontalScrollView.class);
    target.mHeaderRightHideMenuLayout = Utils.findRequiredViewAsType(source, R.id.monitor_header_right_hide_menu_layout, "field 'mHeaderRightHideMenuLayout'", LinearLayout.class);
    target.mGlobalPrevAppLayout = Utils.findRequiredViewAsType(source, R.id.monitor_header_global_prev_app_layout, "field 'mGlobalPrevAppLayout'", LinearLayout.class);
    // For clickable views, finding and casting are separate steps. findRequiredView fails if the
    // id is absent, and castView fails if the view is not a LinearLayout. The message names both
    // the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.monitor_global_menu_button_layout, "field 'mGlobalButtonLayout' and method 'onClickGlobalMenu'");
    target.mGlobalButtonLayout = Utils.castView(view, R.id.monitor_global_menu_button_layout, "field 'mGlobalButtonLayout'", LinearLayout.class);
    // Kept so unbind can remove the listener even after mGlobalButtonLayout on the target has been
    // nulled.
    globalButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread. A fast double tap therefore reaches onClickGlobalMenu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target. While the listener stays set, the view keeps the
        // header layout reachable, which is why unbind clears every listener.
        target.onClickGlobalMenu(v);
      }
    });
    // Same find, cast, keep and listen steps as the global menu button, routed to onClickPrevApp.
    view = Utils.findRequiredView(source, R.id.monitor_prev_app_button_layout, "field 'mPrevAppButtonLayout' and method 'onClickPrevApp'");
    target.mPrevAppButtonLayout = Utils.castView(view, R.id.monitor_prev_app_button_layout, "field 'mPrevAppButtonLayout'", LinearLayout.class);
    prevAppButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrevApp(v);
      }
    });
    // This RelativeLayout and the eight button layouts after it all call onClickInfo with the
    // clicked view. That view argument is the only thing telling the handler which control was
    // tapped.
    view = Utils.findRequiredView(source, R.id.monitor_assist_layout, "field 'mAssistLayout' and method 'onClickInfo'");
    target.mAssistLayout = Utils.castView(view, R.id.monitor_assist_layout, "field 'mAssistLayout'", RelativeLayout.class);
    assistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    // Container for the favourite slots, which are bound as two lists at the end of the
    // constructor. It takes no click here.
    target.mFavoriteButtonArea = Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_area, "field 'mFavoriteButtonArea'", LinearLayout.class);
    // The display switch button layout, one of the clickable parents. Its icon is bound separately
    // just below.
    view = Utils.findRequiredView(source, R.id.monitor_display_switch_button_layout, "field 'mSwitchDisplayButtonLayout' and method 'onClickInfo'");
    target.mSwitchDisplayButtonLayout = Utils.castView(view, R.id.monitor_display_switch_button_layout, "field 'mSwitchDisplayButtonLayout'", LinearLayout.class);
    switchDisplayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    // Hide-menu counterpart of the display switch layout. It uses the same handler and has its own
    // listener and handle, so unbind must clear both.
    view = Utils.findRequiredView(source, R.id.monitor_display_switch_hide_menu_button_layout, "field 'mSwitchDisplayHideMenuButtonLayout' and method 'onClickInfo'");
    target.mSwitchDisplayHideMenuButtonLayout = Utils.castView(view, R.id.monitor_display_switch_hide_menu_button_layout, "field 'mSwitchDisplayHideMenuButtonLayout'", LinearLayout.class);
    switchDisplayHideMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    // The icons are bound apart from their clickable parent layouts. Only the parent layouts get
    // listeners, so taps on an icon are handled through its parent.
    target.mSwitchDisplayButton = Utils.findRequiredViewAsType(source, R.id.monitor_display_switch_button, "field 'mSwitchDisplayButton'", AlphaImageViewLight.class);
    target.mSwitchDisplayHideMenuButton = Utils.findRequiredViewAsType(source, R.id.monitor_display_switch_hide_menu_button, "field 'mSwitchDisplayHideMenuButton'", AlphaImageViewLight.class);
    // Each of the next four controls is bound as a pair: a clickable LinearLayout wired to
    // onClickInfo, then its AlphaImageViewLight icon.
    view = Utils.findRequiredView(source, R.id.monitor_liveview_image_quality_button_layout, "field 'mLiveviewImageQualityButtonLayout' and method 'onClickInfo'");
    target.mLiveviewImageQualityButtonLayout = Utils.castView(view, R.id.monitor_liveview_image_quality_button_layout, "field 'mLiveviewImageQualityButtonLayout'", LinearLayout.class);
    liveviewImageQualityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    target.mLiveviewImageQualityButton = Utils.findRequiredViewAsType(source, R.id.monitor_liveview_image_quality_button, "field 'mLiveviewImageQualityButton'", AlphaImageViewLight.class);
    view = Utils.findRequiredView(source, R.id.monitor_hdmi_uvc_liveview_fps_setting_button_layout, "field 'mHdmiUvcLiveviewFpsSettingButtonLayout' and method 'onClickInfo'");
    target.mHdmiUvcLiveviewFpsSettingButtonLayout = Utils.castView(view, R.id.monitor_hdmi_uvc_liveview_fps_setting_button_layout, "field 'mHdmiUvcLiveviewFpsSettingButtonLayout'", LinearLayout.class);
    hdmiUvcFpsSettingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    target.mHdmiUvcLiveviewFpsSettingButton = Utils.findRequiredViewAsType(source, R.id.monitor_hdmi_uvc_liveview_fps_setting_button, "field 'mHdmiUvcLiveviewFpsSettingButton'", AlphaImageViewLight.class);
    view = Utils.findRequiredView(source, R.id.monitor_touch_function_button_layout, "field 'mTouchFunctionButtonLayout' and method 'onClickInfo'");
    target.mTouchFunctionButtonLayout = Utils.castView(view, R.id.monitor_touch_function_button_layout, "field 'mTouchFunctionButtonLayout'", LinearLayout.class);
    touchFunctionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    target.mTouchFunctionButton = Utils.findRequiredViewAsType(source, R.id.monitor_touch_function_button, "field 'mTouchFunctionButton'", AlphaImageViewLight.class);
    view = Utils.findRequiredView(source, R.id.monitor_exposure_program_mode_button_layout, "field 'mExposureProgramModeButtonLayout' and method 'onClickInfo'");
    target.mExposureProgramModeButtonLayout = Utils.castView(view, R.id.monitor_exposure_program_mode_button_layout, "field 'mExposureProgramModeButtonLayout'", LinearLayout.class);
    exposureProgramModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    target.mExposureProgramModeButton = Utils.findRequiredViewAsType(source, R.id.monitor_exposure_program_mode_button, "field 'mExposureProgramModeButton'", AlphaImageViewLight.class);
    // The lock control, like the display switch, has a main and a hide-menu layout. Each is given
    // its own listener here.
    view = Utils.findRequiredView(source, R.id.monitor_lock_button_layout, "field 'mLockButtonLayout' and method 'onClickInfo'");
    target.mLockButtonLayout = Utils.castView(view, R.id.monitor_lock_button_layout, "field 'mLockButtonLayout'", LinearLayout.class);
    lockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitor_lock_hide_menu_button_layout, "field 'mLockHideMenuButtonLayout' and method 'onClickInfo'");
    target.mLockHideMenuButtonLayout = Utils.castView(view, R.id.monitor_lock_hide_menu_button_layout, "field 'mLockHideMenuButtonLayout'", LinearLayout.class);
    lockHideMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    // The lock icons are bound as plain ImageView, unlike the other button icons, which must be
    // AlphaImageViewLight.
    target.mLockButton = Utils.findRequiredViewAsType(source, R.id.monitor_lock_button, "field 'mLockButton'", ImageView.class);
    target.mLockHideMenuButton = Utils.findRequiredViewAsType(source, R.id.monitor_lock_hide_menu_button, "field 'mLockHideMenuButton'", ImageView.class);
    // The battery indicator views take no clicks, so they need no handle in the binder and unbind
    // only nulls their target fields.
    target.mBatteryLayout = Utils.findRequiredViewAsType(source, R.id.monitor_battery_layout, "field 'mBatteryLayout'", LinearLayout.class);
    target.mBattery1 = Utils.findRequiredViewAsType(source, R.id.monitor_battery_view1, "field 'mBattery1'", ImageView.class);
    target.mBattery2 = Utils.findRequiredViewAsType(source, R.id.monitor_battery_view2, "field 'mBattery2'", ImageView.class);
    target.mBatteryLevelNumLayout = Utils.findRequiredViewAsType(source, R.id.monitor_battery_level_number_layout, "field 'mBatteryLevelNumLayout'", ConstraintLayout.class);
    target.mBatteryLevelMaxNumText = Utils.findRequiredViewAsType(source, R.id.monitor_battery_level_max_number_text, "field 'mBatteryLevelMaxNumText'", StrokedTextView.class);
    target.mBatteryLevelNumText = Utils.findRequiredViewAsType(source, R.id.monitor_battery_level_number_text, "field 'mBatteryLevelNumText'", StrokedTextView.class);
    target.mBatteryLevelCellImage = Utils.findRequiredViewAsType(source, R.id.monitor_battery_level_cell_image, "field 'mBatteryLevelCellImage'", ImageView.class);
    target.mBatteryUsbImage = Utils.findRequiredViewAsType(source, R.id.monitor_battery_usb_image, "field 'mBatteryUsbImage'", ImageView.class);
    target.mBatteryAcImage = Utils.findRequiredViewAsType(source, R.id.monitor_battery_ac_image, "field 'mBatteryAcImage'", ImageView.class);
    target.mBatteryLevelDcText = Utils.findRequiredViewAsType(source, R.id.monitor_battery_level_dc_text, "field 'mBatteryLevelDcText'", StrokedTextView.class);
    // The assist title must be an AlphaImageViewLight and the icon an AlphaImageView, so swapping
    // their types in the layout fails the bind.
    target.mAssistTitle = Utils.findRequiredViewAsType(source, R.id.monitor_assist_title_text, "field 'mAssistTitle'", AlphaImageViewLight.class);
    target.mAssistIcon = Utils.findRequiredViewAsType(source, R.id.monitor_assist_icon, "field 'mAssistIcon'", AlphaImageView.class);
    // Each of the six lookups throws if its view is missing, so listFilteringNull finds no null to
    // drop here. A successful bind yields six layouts in id order, with index 0 from layout_1
    // through index 5 from layout_6.
    target.mFavoriteButtonLayoutList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_layout_1, "field 'mFavoriteButtonLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_layout_2, "field 'mFavoriteButtonLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_layout_3, "field 'mFavoriteButtonLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_layout_4, "field 'mFavoriteButtonLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_layout_5, "field 'mFavoriteButtonLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_layout_6, "field 'mFavoriteButtonLayoutList'", LinearLayout.class));
    // Built in the same suffix order as the layout list, so index i here is the button with suffix
    // i+1, matching index i of mFavoriteButtonLayoutList.
    target.mFavoriteButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_1, "field 'mFavoriteButtonList'", MonitorFavoriteButtonLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_2, "field 'mFavoriteButtonList'", MonitorFavoriteButtonLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_3, "field 'mFavoriteButtonList'", MonitorFavoriteButtonLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_4, "field 'mFavoriteButtonList'", MonitorFavoriteButtonLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_5, "field 'mFavoriteButtonList'", MonitorFavoriteButtonLayout.class), Utils.findRequiredViewAsType(source, R.id.monitor_header_favorite_button_6, "field 'mFavoriteButtonList'", MonitorFavoriteButtonLayout.class));
  }

  @Override
  public void unbind() {
    // The target is copied to a local, and this.target is nulled before any field is cleared. A
    // second call therefore sees null and throws IllegalStateException instead of clearing twice.
    MonitorHeaderLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops every view reference the constructor stored, including the two favourite lists. The
    // target object still exists afterwards, but all its bound fields read null.
    target.mLayout = null;
    target.mHeaderRightLayout = null;
    target.mHeaderLeftLayout = null;
    target.mHeaderRightButtonsLayout = null;
    target.mHeaderRightScrollView = null;
    target.mHeaderRightHideMenuLayout = null;
    target.mGlobalPrevAppLayout = null;
    target.mGlobalButtonLayout = null;
    target.mPrevAppButtonLayout = null;
    target.mAssistLayout = null;
    target.mFavoriteButtonArea = null;
    target.mSwitchDisplayButtonLayout = null;
    target.mSwitchDisplayHideMenuButtonLayout = null;
    target.mSwitchDisplayButton = null;
    target.mSwitchDisplayHideMenuButton = null;
    target.mLiveviewImageQualityButtonLayout = null;
    target.mLiveviewImageQualityButton = null;
    target.mHdmiUvcLiveviewFpsSettingButtonLayout = null;
    target.mHdmiUvcLiveviewFpsSettingButton = null;
    target.mTouchFunctionButtonLayout = null;
    target.mTouchFunctionButton = null;
    target.mExposureProgramModeButtonLayout = null;
    target.mExposureProgramModeButton = null;
    target.mLockButtonLayout = null;
    target.mLockHideMenuButtonLayout = null;
    target.mLockButton = null;
    target.mLockHideMenuButton = null;
    target.mBatteryLayout = null;
    target.mBattery1 = null;
    target.mBattery2 = null;
    target.mBatteryLevelNumLayout = null;
    target.mBatteryLevelMaxNumText = null;
    target.mBatteryLevelNumText = null;
    target.mBatteryLevelCellImage = null;
    target.mBatteryUsbImage = null;
    target.mBatteryAcImage = null;
    target.mBatteryLevelDcText = null;
    target.mAssistTitle = null;
    target.mAssistIcon = null;
    target.mFavoriteButtonLayoutList = null;
    target.mFavoriteButtonList = null;

    // Listeners are removed through the binder's handles because the target's layout fields were
    // just nulled. Each handle is cleared right after its listener, so the binder holds no views
    // either.
    globalButtonView.setOnClickListener(null);
    globalButtonView = null;
    prevAppButtonView.setOnClickListener(null);
    prevAppButtonView = null;
    assistView.setOnClickListener(null);
    assistView = null;
    switchDisplayButtonView.setOnClickListener(null);
    switchDisplayButtonView = null;
    switchDisplayHideMenuButtonView.setOnClickListener(null);
    switchDisplayHideMenuButtonView = null;
    liveviewImageQualityButtonView.setOnClickListener(null);
    liveviewImageQualityButtonView = null;
    hdmiUvcFpsSettingButtonView.setOnClickListener(null);
    hdmiUvcFpsSettingButtonView = null;
    touchFunctionButtonView.setOnClickListener(null);
    touchFunctionButtonView = null;
    exposureProgramModeButtonView.setOnClickListener(null);
    exposureProgramModeButtonView = null;
    lockButtonView.setOnClickListener(null);
    lockButtonView = null;
    lockHideMenuButtonView.setOnClickListener(null);
    lockHideMenuButtonView = null;
  }
}
