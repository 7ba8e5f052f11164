/*
 * Drives the landscape monitor screen: it looks up its child widgets once they are inflated,
 * registers itself as their callback target, and then routes camera state pushed through the
 * MonitorLayout overrides to those widgets or to helpers inherited from MonitorLayout. The screen
 * switches between full-screen modes (camera control, advanced focus with left and right picker
 * bars, assignable panels, playback, framing, clip flag) by toggling which child layouts are
 * VISIBLE or GONE. Settings menus share one list view and one wheel picker, and refreshAll and the
 * close methods reset them. Every view field is null until onFinishInflate has run, so all other
 * methods must come after it.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssignableLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedImageButtonLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorButtonPositionAdjustedModeChangeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorCameraControlLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorClipFlagLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGainMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorGamutGammaLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorListUILayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorOtherSettingsMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPickerBarAttachLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorPlayBackLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecFormatMenuLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorSliderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWheelPickerLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlSelectButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingUnionView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorRecStatusParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSwitch;

import unnamed.RecordingFormats;
import unnamed.ButtonAssignment;
import unnamed.CallbackForwarder;
import unnamed.ImagerType;
import unnamed.FocusBarValue;
import unnamed.CameraCapabilities;
import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.AdvancedIrisData;
import unnamed.GainData;
import unnamed.ClipFlagValue;
import unnamed.NdFilterData;
import unnamed.DeviceUtils;
import unnamed.ShutterSettings;
import unnamed.MonitorHostAdapter;
import unnamed.PreferenceKey;
import unnamed.AdvancedFocusData;
import unnamed.ShootingSettings;
import unnamed.FramingData;
import unnamed.ExposureValue;
import unnamed.VariableParameter;
import unnamed.MediaSize;
import unnamed.ProcessingStatus;
import androidx.constraintlayout.widget.ConstraintSet;
import unnamed.ExposureSettings;
import unnamed.MonitorListAdapter;
import unnamed.StringUtils2;
import unnamed.ModeState;
import unnamed.StreamData;
import unnamed.ControlButton;
import unnamed.CameraSettingKey;
import unnamed.ControlItem;
import unnamed.ViewClickListener;
import unnamed.CameraSettingKey2;
import unnamed.PreferenceStore;
import unnamed.FramingPresetSelector;
import unnamed.ListenerAdapter;
import unnamed.BaseLookData;
import unnamed.LogUtils;
import unnamed.MonitorConstants;
import unnamed.AssignablePanel;
import unnamed.FocusSettings;
import unnamed.LoggerFactory;
import unnamed.AssignablePanelItem;
import unnamed.OnOffState2;

/**
 * Subclass of MonitorLayout for landscape. ConstraintSet.clone and applyTo are called on
 * rootLayout, which is of this type, so the inherited base must be a ConstraintLayout. Phone-only
 * views are looked up only when DeviceUtils.isTablet is false.
 */
public class MonitorLandscapeLayout extends MonitorLayout {
    /**
     * Shared zero value; LAYOUT_TYPE and INITIAL_STATE are both defined from it, so all three read
     * as 0.
     */
    public static final int DEFAULT_VALUE = 0;

    /** The names MonitorHostAdapter and ListenerAdapter read this class's one static int by. */
    public static final int LAYOUT_TYPE = DEFAULT_VALUE;
    /**
     * Also 0, because it takes its value from DEFAULT_VALUE.
     */
    public static final int INITIAL_STATE = DEFAULT_VALUE;

    static {
        int level = LoggerFactory.logLevel;
        LoggerFactory.getLogger(MonitorLandscapeLayout.class.getName());
    }

    /**
     * Container hidden by refreshAll and passed to the white balance helpers. It is one of the
     * views whose visibility lifts the storage warning in OPTIONAL mode.
     */
    public ConstraintLayout constraintContainer;
    /**
     * Phone-only text. It stays null on tablets because onFinishInflate skips its lookup there.
     * applyLockState dims it while the controls are locked.
     */
    public StrokedTextView optionalText;
    /**
     * Phone-only clickable row. It is null on tablets or when the inflated layout lacks it. Its
     * visibility follows barAssignAvailable in advanced focus mode.
     */
    public LinearLayout optionalLayout;
    /**
     * Settings strip beside the left picker bar. Methods taking a MonitorBarPosition pick it for
     * LEFT and the right strip for any other value.
     */
    public MonitorPickerBarSettingView leftPickerBarSettingView;
    public MonitorPickerBarSettingView rightPickerBarSettingView;
    /**
     * Spacers whose start and end constraints setPickerBarLayout rewires to match which picker
     * bars are shown.
     */
    public Space leftSpace;
    public Space rightSpace;
    /**
     * Whether any of the three bar position settings is available. updateAvailableFunctions writes
     * it, and setAdvancedFocusAssign reads it later to decide on the optional layout. It is false
     * until the first update.
     */
    public boolean barAssignAvailable;
    /**
     * This layout's own root as found by id. setPickerBarLayout and updateScreenScaling clone its
     * constraints, edit them and reapply them.
     */
    public MonitorLandscapeLayout rootLayout;
    /**
     * Item buttons: setSettingSelected drives the first two, zoom uses the second and third, and
     * white balance uses the first.
     */
    public MonitorCameraControlItemButton itemButton1;
    public MonitorCameraControlItemButton itemButton2;
    public MonitorCameraControlItemButton itemButton3;
    /**
     * Toggle switches shared by the gamut/gamma panel; shutter and gain panels also use switch1.
     * Hiding the gamut/gamma menu hides and disables all three.
     */
    public MonitorSwitch switch1;
    public MonitorSwitch switch2;
    public MonitorSwitch switch3;
    /**
     * White balance select buttons; setWhiteBalanceSelectButtonsSelected always sets both to the
     * same state.
     */
    public MonitorCameraControlSelectButton selectButton1;
    public MonitorCameraControlSelectButton selectButton2;
    public MonitorRecTimeCodeLayout timeCodeLayout;
    /**
     * Status strip for media slots, tracking cancel, AE lock, clip name, live view fps and the
     * recording format label.
     */
    public MonitorRecStatusLandscapeLayout recStatusLayout;
    /**
     * Slider shared by shutter, zoom and white balance. refreshAll hides both of its parts and
     * disables it.
     */
    public MonitorSliderLayout sliderLayout;
    public MonitorPlayBackLayout playBackLayout;
    public MonitorAssignableLayout assignableLayout;
    public MonitorFramingLandscapeLayout framingLayout;
    public MonitorClipFlagLandscapeLayout clipFlagLayout;
    public MonitorRecFormatMenuLayout recFormatMenuLayout;
    public MonitorGamutGammaLayout gamutGammaLayout;
    public MonitorOtherSettingsMenuLayout otherSettingsMenuLayout;
    /**
     * Single list view shared by the stream, rec format, gamut/gamma, other settings and
     * assignable menus. Only one of these can use it at a time, and each close path hides it.
     */
    public MonitorListUILayout listLayout;
    public MonitorGainMenuLayout gainMenuLayout;
    public MonitorAdvancedFocusLayout advancedFocusLayout;
    /**
     * Wheel picker shared by the FPS, stabilizer, iris, ND, gain, EV and white balance controls.
     * Hiding any of these calls reset on it.
     */
    public MonitorWheelPickerLayout wheelPicker;
    public MonitorCameraControlLayout cameraControl;
    /**
     * Row of mode buttons. Several controls use the first row, and stabilizer, ND and white
     * balance also use the second.
     */
    public MonitorButtonPositionAdjustedModeChangeLayout modeChangeLayout;
    public MonitorButtonPositionAdjustedModeChangeLayout secondModeChangeLayout;
    public MonitorButtonPositionAdjustedImageButtonLayout imageButtonLayout;
    /**
     * Warning text on the main screen. Advanced focus, clip flag, assignable, playback and framing
     * each carry their own copy.
     */
    public StrokedTextView storageWarningText;

    /**
     * Host of the focus, iris, relative iris and ND picker bars. It is shown only in advanced
     * focus mode.
     */
    public MonitorPickerBarAttachLayout pickerBarAttachLayout;

    public AudioLevelMeterLandscapeLayout audioLevelMeterLayout;

    public MonitorLandscapeLayout(Context context) {
        super(context);
    }

    public MonitorLandscapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorLandscapeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called once the XML children exist. Every field above is assigned here, and each cast throws
     * ClassCastException if the inflated view has another type.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // findViewById on this view also checks the view itself, so this id may resolve to this
        // same instance.
        rootLayout = (MonitorLandscapeLayout) findViewById(2131297678);
        listLayout = (MonitorListUILayout) findViewById(2131297671);
        wheelPicker = (MonitorWheelPickerLayout) findViewById(2131297683);
        cameraControl = (MonitorCameraControlLayout) findViewById(2131297661);
        modeChangeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) findViewById(2131297672);
        secondModeChangeLayout = (MonitorButtonPositionAdjustedModeChangeLayout) findViewById(2131297673);
        imageButtonLayout = (MonitorButtonPositionAdjustedImageButtonLayout) findViewById(2131297669);
        itemButton1 = (MonitorCameraControlItemButton) findViewById(2131297662);
        itemButton2 = (MonitorCameraControlItemButton) findViewById(2131297663);
        itemButton3 = (MonitorCameraControlItemButton) findViewById(2131297664);
        switch1 = (MonitorSwitch) findViewById(2131297681);
        switch2 = (MonitorSwitch) findViewById(2131297680);
        switch3 = (MonitorSwitch) findViewById(2131297682);
        selectButton1 = (MonitorCameraControlSelectButton) findViewById(2131297685);
        selectButton2 = (MonitorCameraControlSelectButton) findViewById(2131297686);
        constraintContainer = (ConstraintLayout) findViewById(2131297684);
        timeCodeLayout = (MonitorRecTimeCodeLayout) findViewById(2131297716);
        recStatusLayout = (MonitorRecStatusLandscapeLayout) findViewById(2131297677);
        sliderLayout = (MonitorSliderLayout) findViewById(2131297679);
        playBackLayout = (MonitorPlayBackLayout) findViewById(2131297675);
        assignableLayout = (MonitorAssignableLayout) findViewById(2131297642);
        advancedFocusLayout = (MonitorAdvancedFocusLayout) findViewById(2131297640);
        framingLayout = (MonitorFramingLandscapeLayout) findViewById(2131297666);
        clipFlagLayout = (MonitorClipFlagLandscapeLayout) findViewById(2131297665);
        gamutGammaLayout = (MonitorGamutGammaLayout) findViewById(2131297668);
        gainMenuLayout = (MonitorGainMenuLayout) findViewById(2131297667);
        recFormatMenuLayout = (MonitorRecFormatMenuLayout) findViewById(2131297676);
        otherSettingsMenuLayout = (MonitorOtherSettingsMenuLayout) findViewById(2131297674);
        pickerBarAttachLayout = (MonitorPickerBarAttachLayout) findViewById(2131297759);
        leftPickerBarSettingView = (MonitorPickerBarSettingView) findViewById(2131297779);
        rightPickerBarSettingView = (MonitorPickerBarSettingView) findViewById(2131297780);
        leftSpace = (Space) findViewById(2131297765);
        rightSpace = (Space) findViewById(2131297778);
        audioLevelMeterLayout = (AudioLevelMeterLandscapeLayout) findViewById(2131297657);
        storageWarningText = (StrokedTextView) findViewById(2131297914);

        // Each child keeps this layout as its callback target, so user actions in any mode come
        // back through this class's MonitorLayout implementation.
        assignableLayout.panelListener = this;
        // Because stateHolder is this layout, updateExposureUI's call on cameraControl.stateHolder
        // lands back in this class.
        cameraControl.stateHolder = this;
        recStatusLayout.ptpTransport = this;
        playBackLayout.playbackHelper = this;
        advancedFocusLayout.callbacks = this;
        MonitorFramingLayout framing = framingLayout;
        framing.controller = this;
        MonitorClipFlagLayout clipFlag = clipFlagLayout;
        clipFlag.clipFlagHelper = this;

        // The two picker bar strips get different adapter types, built with different ints, both
        // aimed at this layout. That lets each strip report events to the same host separately.
        ListenerAdapter leftAdapter = new ListenerAdapter(28);
        leftAdapter.target = this;
        CallbackForwarder rightAdapter = new CallbackForwarder(29);
        rightAdapter.target = this;
        leftPickerBarSettingView.cache = leftAdapter;
        rightPickerBarSettingView.cache = rightAdapter;
        // The picker bars reach this layout through a MonitorHostAdapter wrapper, not a direct
        // reference.
        pickerBarAttachLayout.delegate = new MonitorHostAdapter(this);

        // Tablets skip these lookups, so optionalLayout and optionalText remain null. That is why
        // every later use checks isTablet, null, or both.
        if (!DeviceUtils.isTablet(getContext())) {
            optionalLayout = (LinearLayout) findViewById(2131297658);
            if (optionalLayout != null) {
                // The listener is registered only when the row exists in the inflated layout.
                ViewClickListener optionalListener = new ViewClickListener(19);
                optionalListener.target = this;
                optionalLayout.setOnClickListener(optionalListener);
            }
            optionalText = (StrokedTextView) findViewById(2131297660);
        }
    }

    @Override
    public void setClipFlag(ClipFlagValue value) {
        // The clip flag button is enabled exactly when a value is supplied; null disables it.
        cameraControl.setButtonEnabled(ControlButton.CLIP_FLAG, value != null);
    }

    @Override
    public final void showClipFlag(ClipFlagValue value, boolean available) {
        // The available flag is passed through to the inherited clip flag binder together with
        // this screen's clip flag layout.
        bindClipFlagPanel(value, clipFlagLayout, available);
    }

    /**
     * Showing reveals both mode rows. Hiding removes both and resets the wheel picker, so no stale
     * stabilizer value stays on screen.
     */
    @Override
    public void setImageStabilizationVisibility(boolean visible) {
        if (visible) {
            modeChangeLayout.setVisibility(View.VISIBLE);
            secondModeChangeLayout.setVisibility(View.VISIBLE);
            return;
        }
        modeChangeLayout.setVisibility(View.GONE);
        secondModeChangeLayout.setVisibility(View.GONE);
        wheelPicker.reset();
    }

    @Override
    public void setFpsVisibility(boolean visible) {
        if (visible) {
            modeChangeLayout.setVisibility(View.VISIBLE);
            return;
        }
        modeChangeLayout.setVisibility(View.GONE);
        wheelPicker.reset();
    }

    @Override
    public void setShutterVisibility(boolean visible) {
        MonitorLayout.applyShutterVisibility(visible, modeChangeLayout, itemButton2, switch1, wheelPicker, sliderLayout);
    }

    @Override
    public void setGainVisibility(boolean visible) {
        MonitorLayout.applyGainVisibility(visible, modeChangeLayout, itemButton2, switch1, gainMenuLayout, wheelPicker);
    }

    @Override
    public void setIrisVisibility(boolean visible) {
        if (visible) {
            modeChangeLayout.setVisibility(View.VISIBLE);
            return;
        }
        modeChangeLayout.setVisibility(View.GONE);
        wheelPicker.reset();
    }

    @Override
    public void setNDFilterVisibility(boolean visible) {
        if (visible) {
            modeChangeLayout.setVisibility(View.VISIBLE);
            secondModeChangeLayout.setVisibility(View.VISIBLE);
            return;
        }
        modeChangeLayout.setVisibility(View.GONE);
        secondModeChangeLayout.setVisibility(View.GONE);
        imageButtonLayout.setVisibility(View.GONE);
        imageButtonLayout.setSelected(false);
        wheelPicker.reset();
    }

    @Override
    public void setEVVisibility(boolean visible) {
        if (visible) {
            wheelPicker.show();
            return;
        }
        wheelPicker.reset();
    }

    @Override
    public void setFocusVisibility(boolean visible) {

    }

    @Override
    public void setZoomVisibility(boolean visible) {
        // Hands both zoom item buttons and the slider to the shared zoom visibility helper.
        MonitorLayout.applyZoomVisibility(visible, itemButton2, itemButton3, sliderLayout);
    }

    @Override
    public void setWhiteBalanceVisibility(boolean visible) {
        // Passes every widget the white balance UI can occupy, so the shared helper can hide or
        // show all of them together.
        MonitorLayout.applyWhiteBalanceVisibility(visible, modeChangeLayout, secondModeChangeLayout, imageButtonLayout, sliderLayout, wheelPicker, itemButton1, selectButton1, selectButton2, constraintContainer);
    }

    @Override
    public void setStream(StreamData streamData) {
        cameraControl.setButtonEnabled(ControlButton.STREAM, streamData.enabled);
        // A disabled stream button is also deselected, so a disabled control never stays
        // highlighted.
        if (!streamData.enabled) {
            cameraControl.setButtonSelected(ControlButton.STREAM, false);
        }
        this.streamData = streamData; // the stream state the stream control lists when it opens
    }

    @Override
    public void setZoom(ShutterSettings shutterSettings) {
        // Shared helper that writes the zoom state into the camera control bar.
        MonitorLayout.bindZoomControl(cameraControl, shutterSettings);
    }

    @Override
    public final void setIris(AdvancedIrisData data, boolean pushModeEnable, boolean wbPush) {
        // Passes both push flags through to the inherited iris binder.
        bindIrisControl(cameraControl, data, pushModeEnable, wbPush);
    }

    @Override
    public void setWhiteBalance(ShootingSettings shootingSettings) {
        bindWhiteBalanceControl(cameraControl, shootingSettings);
    }

    @Override
    public final void setSceneMode(ControlButton buttonId, boolean selected) {
        cameraControl.setButtonSelected(buttonId, selected);
    }

    @Override
    public final void updateExposureUI() {
        ControlButton currentButton = cameraControl.getSelectedButton();
        if (currentButton != null) {
            cameraControl.setButtonSelected(currentButton, false);
            cameraControl.stateHolder.onButtonSelectionChanged(currentButton, cameraControl.isButtonAvailable(currentButton));
        }
    }

    @Override
    public void setWhiteBalanceSelectButtonsSelected(boolean selected) {
        selectButton1.setSelected(selected);
        selectButton2.setSelected(selected);
    }

    @Override
    public void setTimeCode(String timeCode) {
        timeCodeLayout.setTimeCode(timeCode);
    }


    @Override
    public final boolean refreshAll(boolean playbackMode, boolean monitorLocked, boolean optional) {
        super.refreshAll(playbackMode, monitorLocked, optional);
        gamutGammaLayout.setMenuVisibility(false);
        gamutGammaLayout.setSelectedValue(null);
        recFormatMenuLayout.setMenuVisibility(false);
        otherSettingsMenuLayout.setMenuVisibility(false);
        // Local alias; both slider parts are hidden and the slider disabled, while the meter bar
        // and slider visibility are cleared on the field.
        final MonitorSliderLayout sliderLayout2 = sliderLayout;
        sliderLayout2.primaryParts.setVisibility(View.GONE);
        sliderLayout2.secondaryParts.setVisibility(View.GONE);
        sliderLayout2.setEnabled(false);
        sliderLayout.setVisibleMeterBar(false);
        sliderLayout.setVisibility(View.GONE);

        boolean showCameraControlListLayout;
        // In playback mode, whether the menu was open is recorded before clearSelection erases it.
        // The camera control is then shown with monitorLocked as its first flag (true hides the
        // function list) and optional as its second (true shows the audio meter).
        if (playbackMode) {
            showCameraControlListLayout = cameraControl.isMenuOpen();
            cameraControl.clearSelection();
            showCameraControl(monitorLocked, optional);
        } else if (isStorageLayoutShown()) {
            showCameraControlListLayout = true;
        } else {
            showCameraControlListLayout = cameraControl.isMenuOpen();
            cameraControl.clearSelection();
        }

        // Adapters are cleared before hiding, so the shared list keeps no rows from the previous
        // menu.
        listLayout.clearAdapters();
        listLayout.setVisibility(View.GONE);
        wheelPicker.reset();
        modeChangeLayout.setVisibility(View.GONE);
        secondModeChangeLayout.setVisibility(View.GONE);
        imageButtonLayout.setVisibility(View.GONE);
        imageButtonLayout.setSelected(false);
        itemButton1.setVisibility(View.GONE);
        itemButton2.setVisibility(View.GONE);
        itemButton3.setVisibility(View.GONE);
        selectButton1.setVisibility(View.GONE);
        selectButton1.setSelected(false);
        selectButton2.setVisibility(View.GONE);
        selectButton2.setSelected(false);
        constraintContainer.setVisibility(View.GONE);
        switch1.setVisibility(View.GONE);
        switch2.setVisibility(View.GONE);
        switch3.setVisibility(View.GONE);
        switch1.setEnabled(false);
        switch2.setEnabled(false);
        switch3.setEnabled(false);
        gainMenuLayout.setMenuVisibility(false);
        gainMenuLayout.setSelectedValue(null);
        // Panel selection in the assignable layout is reset before the inherited panel data is
        // cleared, so both agree that nothing is selected.
        assignableLayout.resetPanels();
        // assignablePanel may still be null when no assignable panel has been bound yet.
        AssignablePanel assignablePanel = this.assignablePanel;
        if (assignablePanel != null) {
            assignablePanel.clearAll();
        }
        return showCameraControlListLayout;
    }

    public final void setPickerBarSettings(MonitorPickerBarSettingView settingView, FocusBarValue data,
                                           MonitorBarPosition position) {
        // Relative control bars have no absolute ends, so their max/min buttons are hidden. The
        // view updated is chosen by position, not by the settingView argument.
        boolean maxMinVisible = !data.barType.isRelativeControl();
        if (position == MonitorBarPosition.LEFT) {
            leftPickerBarSettingView.setMaxMinButtonVisibility(maxMinVisible);
        } else {
            rightPickerBarSettingView.setMaxMinButtonVisibility(maxMinVisible);
        }
        // Decides which range end the max button reflects. A reversed focus bar or a non-reversed
        // non-focus bar maps max to rangeEnd; the other two cases swap. For example, a focus bar
        // with reversed false gets its max status from rangeStart. A bound of -1 turns the
        // matching button's status off.
        if ((data.barType.isFocusControl() && data.reversed) || (!data.barType.isFocusControl() && !data.reversed)) {
            settingView.setMaxButtonStatus(data.rangeEnd != -1L);
            settingView.setMinButtonStatus(data.rangeStart != -1L);
        } else {
            settingView.setMaxButtonStatus(data.rangeStart != -1L);
            settingView.setMinButtonStatus(data.rangeEnd != -1L);
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so a speed of
        // 1.5 shows as "x1.5" and 2 as "x2.0".
        settingView.setSpeedButtonText(String.format(Locale.US, "x%.1f", data.speed));
        settingView.setMagnificationButtonText(FocusBarValue.formatMagnification(data.magnification));
    }

    @Override
    public final void setAdvancedFocusState(AdvancedFocusData focusData, boolean driveModeEnabled) {
        // Updates the camera control's focus state, then mirrors the tracking cancel availability
        // and enable flags onto the status strip.
        updateFocusLayout(cameraControl, focusData, driveModeEnabled);
        recStatusLayout.setTrackingCancelVisibility(focusData.mIsAvailableCancelTracking);
        recStatusLayout.setTrackingCancelEnable(focusData.mEnableTrackingCancel);
    }

    @Override
    public final void setAdvancedFocusBar(AdvancedFocusData focusData, boolean disable, MonitorBarPosition position) {
        // The disable flag and bar position go straight to the inherited helper together with the
        // advanced focus layout.
        applyAdvancedFocusBar(focusData, advancedFocusLayout, disable, position);
    }

    @Override
    public void setStorageWarningText(String text) {
        if (!DeviceUtils.isTablet(getContext())) {
            if (storageWarningText != null) {
                storageWarningText.setText(text);
            }
            advancedFocusLayout.setStorageWarningText(text);
            clipFlagLayout.setStorageWarningText(text);
            assignableLayout.setStorageWarningText(text);
            playBackLayout.setStorageWarningText(text);
            framingLayout.setStorageWarningText(text);
        }
    }

    @Override
    public final void setStorageWarningVisibility(boolean isShow, ControlMode controlMode) {
        if (!DeviceUtils.isTablet(getContext())) {
            if (storageWarningText != null) {
                storageWarningText.setVisibility(View.GONE);
            }
            advancedFocusLayout.setStorageWarningTextVisibility(false);
            clipFlagLayout.setStorageWarningTextVisibility(false);
            assignableLayout.setStorageWarningTextVisibility(false);
            playBackLayout.setStorageWarningTextVisibility(false);
            framingLayout.setStorageWarningTextVisibility(false);

            if (!isShow) {
                return;
            }
            switch (controlMode) {
                case CAMERA_CONTROL:
                    if (storageWarningText != null) {
                        storageWarningText.setVisibility(View.VISIBLE);
                        // The cast needs the warning's parent to supply
                        // ConstraintLayout.LayoutParams, or it throws ClassCastException. In
                        // camera control mode the warning sits flush with no margins.
                        ViewGroup.MarginLayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) storageWarningText.getLayoutParams();
                        constraintLayoutParams.setMargins(0, 0, 0, 0);
                        storageWarningText.setLayoutParams(constraintLayoutParams);
                    }
                    break;
                case ADVANCED_FOCUS:
                    advancedFocusLayout.setStorageWarningTextVisibility(true);
                    break;
                case CLIP_FLAG:
                    clipFlagLayout.setStorageWarningTextVisibility(true);
                    break;
                case FRAMING:
                    framingLayout.setStorageWarningTextVisibility(true);
                    break;
                case PLAYBACK:
                    playBackLayout.setStorageWarningTextVisibility(true);
                    break;
                case ASSIGN:
                    assignableLayout.setStorageWarningTextVisibility(true);
                    break;
                case OPTIONAL:
                    if (storageWarningText != null) {
                        storageWarningText.setVisibility(View.VISIBLE);
                        int height = 0;
                        // lift the warning above the bottom controls while any of them is shown
                        List views = List.of(modeChangeLayout, secondModeChangeLayout, imageButtonLayout, itemButton1, itemButton3, switch1, switch2, switch3, constraintContainer);
                        Iterator it = views.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (((View) it.next()).getVisibility() == View.VISIBLE) {
                                height = getResources().getDimensionPixelSize(R.dimen.height_0298);
                                break;
                            }
                        }
                        ViewGroup.MarginLayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) storageWarningText.getLayoutParams();
                        constraintLayoutParams.setMargins(0, 0, 0, height);
                        storageWarningText.setLayoutParams(constraintLayoutParams);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setPickerBarLayout(AdvancedFocusAssignType focusAssginType) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        // アシストタイプによって、セットするIDが違うので注意
        switch (focusAssginType) {
            // Sides 6 and 7 are ConstraintSet.START and END, and target 0 is
            // ConstraintSet.PARENT_ID. A side with a hidden bar is pinned to the parent, and a
            // side with a shown bar is pinned to the given view id.
            case BOTH_VISIBLE:
                constraintSet.connect(leftSpace.getId(), 7, 2131297280, 6);
                constraintSet.connect(rightSpace.getId(), 6, 2131297301, 7);
                break;
            case LEFT_VISIBLE:
                constraintSet.connect(leftSpace.getId(), 7, 2131297280, 6);
                constraintSet.connect(rightSpace.getId(), 6, 0, 7);
                break;
            case RIGHT_VISIBLE:
                constraintSet.connect(leftSpace.getId(), 7, 0, 6);
                constraintSet.connect(rightSpace.getId(), 6, 2131297301, 7);
                break;
            // For other assign types no anchor is rewired, but the unchanged constraints are still
            // reapplied and the attach layout still gets the type.
            default:
                break;
        }
        constraintSet.applyTo(rootLayout);
        // The picker bar host gets the same assign type so its bars line up with the spacers just
        // moved.
        pickerBarAttachLayout.applyAssignConstraints(focusAssginType, false);
    }

    @Override
    public final void showCameraControl(boolean playbackMode, boolean zf) {
        cameraControl.setVisibility(View.VISIBLE);
        cameraControl.setFunctionListLayoutVisibility(!playbackMode);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSettingView.setVisibility(View.GONE);
        rightPickerBarSettingView.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
        audioLevelMeterLayout.setVisibility(zf ? View.VISIBLE : View.GONE);
        // The optional row is hidden on phones because it belongs only to the advanced focus
        // screen.
        if (!DeviceUtils.isTablet(getContext()) && optionalLayout != null) {
            optionalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateStabilizer(ModeState modeState, boolean fps) {
        // Shared helper that writes the stabilizer state and FPS flag into the control bar.
        MonitorLayout.bindStabilizerControl(cameraControl, modeState, fps);
    }

    @Override
    public final void updateNdFilterBar(NdFilterData shotSettings, boolean highSensitivity, boolean changeRec, MonitorBarPosition position, boolean backFront) {
        // The shared mode rows are the ND's only while ND is the selected control (a camera's ND
        // change reaches every control).
        if (cameraControl.getSelectedButton() != ControlButton.ND) {
            return;
        }
        // The final false is the flag this layout always passes to the shared ND helper, which
        // receives both mode rows, the image button, the wheel picker and the advanced focus
        // layout.
        applyNdFilterSettings(shotSettings, modeChangeLayout, secondModeChangeLayout, imageButtonLayout, wheelPicker, advancedFocusLayout, highSensitivity, changeRec, position, backFront, false);
    }

    @Override
    public final void updateExposureLayout(ProcessingStatus processingStatus) {
        // Both exposure updates go to the focus picker bar with the flag set to true: this one
        // updates its color bar, and updateExposureBar updates its depth of field.
        pickerBarAttachLayout.focusPickerBar.updateColorBar(true, processingStatus);
    }

    @Override
    public final void updateExposureBar(ProcessingStatus processingStatus) {
        pickerBarAttachLayout.focusPickerBar.updateDepthOfField(true, processingStatus);
    }

    @Override
    public final void showMeterData(ArrayList meterData, long maxValue, long minValue, long currentValue, boolean highSensitivity, boolean changeRec, boolean wue, boolean backFront, long fps) {
        pickerBarAttachLayout.setNdBarData(meterData, maxValue, minValue, fps);
        pickerBarAttachLayout.setNdClear(changeRec);
        pickerBarAttachLayout.setOpticalDensity(wue);
        pickerBarAttachLayout.setNdCurrentValue(currentValue);
        pickerBarAttachLayout.setNdBarClick(highSensitivity);
        pickerBarAttachLayout.setNdSwitchingMode(backFront);
    }

    @Override
    public final void updateRecFormat(RecordingFormats recordingFormats, CameraSettingKey2 settingKey) {
        recFormatMenuLayout.setMenuVisibility(false);
        recFormatMenuLayout.setSelectedValue(settingKey);
        bindRecFormatPanel(recordingFormats, settingKey, listLayout, false);
    }

    @Override
    public final void applyZoom(ShutterSettings shutterSettings, boolean driveModeEnabled) {
        updateZoomUi(shutterSettings, itemButton2, itemButton3, sliderLayout, driveModeEnabled);
    }

    @Override
    public final void updateFpsMenu(VariableParameter variableParameter, boolean driveModeEnabled) {
        bindFpsMenu(variableParameter, modeChangeLayout, wheelPicker, driveModeEnabled);
    }

    @Override
    public final void updateStabilizerMenu(ModeState modeState, boolean driveModeEnabled) {
        bindStabilizerMenu(modeState, modeChangeLayout, secondModeChangeLayout, wheelPicker, driveModeEnabled);
    }

    @Override
    public final void updateGain(GainData gainData) {
        gainMenuLayout.setMenuVisibility(false);
        gainMenuLayout.setSelectedValue(CameraSettingKey2.GainBaseIsoSwitchEi);
        wheelPicker.reset();
        showGainMenu(gainData, gainMenuLayout, wheelPicker, null, false);
    }

    @Override
    public final void updateShutter(ExposureSettings exposureSettings, boolean driveModeEnabled, boolean monitorLocked) {
        // Hands every widget the shutter panel can occupy, plus the drive mode and lock flags, to
        // the inherited builder.
        showShutterPanel(exposureSettings, modeChangeLayout, itemButton2, switch1, wheelPicker, sliderLayout, driveModeEnabled, monitorLocked);
    }

    @Override
    public final void updateSelfTimerLayout(ExposureValue exposureValue, boolean driveModeEnabled) {
        MonitorLayout.bindExposureControl(cameraControl, exposureValue);
    }

    @Override
    public final void selectGamutGammaItem(BaseLookData baseLookData, CameraSettingKey2 settingKey) {
        clearGamutGammaSelection();
        gamutGammaLayout.setMenuVisibility(false);
        gamutGammaLayout.setSelectedValue(settingKey);
        listLayout.setVisibility(View.GONE);
        bindListPanel(baseLookData, settingKey, listLayout, false);
    }

    @Override
    public final void updateRecFormatBar(RecordingFormats recordingFormats, boolean driveModeEnabled) {
        showRecFormatPanel(recordingFormats, recFormatMenuLayout, listLayout, driveModeEnabled, false);
    }

    @Override
    public final void updateGamutGammaMenu(BaseLookData baseLookData, boolean isRec, boolean dimming) {
        // The three switches go as a list so the panel can turn on as many as the look needs.
        showGamutGammaPanel(baseLookData, List.of(switch1, switch2, switch3), gamutGammaLayout, listLayout, isRec, false, dimming);
    }

    @Override
    public final void setFps(VariableParameter variableParameter, boolean driveModeEnabled) {
        cameraControl.setButtonEnabled(ControlButton.FPS, variableParameter.enabled);
        if (!variableParameter.enabled) {
            cameraControl.setButtonSelected(ControlButton.FPS, false);
        }
        if (!driveModeEnabled) {
            cameraControl.setButtonValue(ControlButton.FPS, variableParameter.displayText, false);
        }
    }

    @Override
    public final void updateStillLayout(GainData gainData, boolean driveModeEnabled) {
        bindGainControl(cameraControl, gainData);
    }

    @Override
    public final void setFraming(FramingData data, boolean driveModeEnabled) {
        // Enablement is always applied. Value text and highlight follow only when drive mode is
        // off, with the text taken from labelOf on the current framing value.
        cameraControl.setButtonEnabled(ControlButton.FRAMING, data.enabled);
        if (driveModeEnabled) {
            return;
        }
        cameraControl.setButtonValue(ControlButton.FRAMING, labelOf(data.current), data.highlighted);
    }

    @Override
    public final void updateGainMenu(CameraSettingKey2 settingKey, GainData gainData) {
        if (!cameraControl.isButtonAvailable(ControlButton.GAIN)) {
            return;
        }
        if (settingKey != null && (wheelPicker.getValueType() == null || !wheelPicker.getValueType().equals(settingKey))) {
            return;
        }
        gainMenuLayout.setMenuVisibility(true);
        gainMenuLayout.setSelectedValue(null);
        wheelPicker.reset();
        showGainMenu(gainData, gainMenuLayout, wheelPicker, null, false);
    }

    @Override
    public final boolean checkCondition(GainData gainData) {
        boolean isMenuNull = true;
        if (!cameraControl.isButtonAvailable(ControlButton.GAIN)) {
            return true;
        }
        gainMenuLayout.setMenuVisibility(true);
        // The selection must be read before setSelectedValue(null) clears it, because the result
        // depends on it.
        if (gainMenuLayout.getSelectedValue() != null) {
            isMenuNull = false;
        }
        gainMenuLayout.setSelectedValue(null);
        wheelPicker.reset();
        if (!isMenuNull) {
            showGainMenu(gainData, gainMenuLayout, wheelPicker, null, false);
        }
        return isMenuNull;
    }

    @Override
    public final void setFocusBarEnabled(AdvancedFocusBarType advancedFocusBarType, boolean enable) {
        // Forwards the enable flag for one bar type to the picker bar host.
        pickerBarAttachLayout.setBarEnabled(advancedFocusBarType, enable);
    }

    @Override
    public final void setBarPosition(MonitorBarPosition monitorBarPosition, int itemId, boolean enabled) {
        (monitorBarPosition == MonitorBarPosition.LEFT ? leftPickerBarSettingView : rightPickerBarSettingView).getButtonLayout(itemId).setSelected(enabled);
    }

    @Override
    public final void setBarButtonState(MonitorBarPosition monitorBarPosition, int itemId, boolean enabled) {
        (monitorBarPosition == MonitorBarPosition.LEFT ? leftPickerBarSettingView : rightPickerBarSettingView).setButtonState(itemId, enabled);
    }

    @Override
    public final void setSpeedMagnificationEnabled(MonitorBarPosition monitorBarPosition, boolean isEnabled) {
        if (monitorBarPosition == MonitorBarPosition.LEFT) {
            leftPickerBarSettingView.setEnableSpeedMagnificationButton(isEnabled);
            return;
        }
        rightPickerBarSettingView.setEnableSpeedMagnificationButton(isEnabled);
    }

    @Override
    public final void updateIrisBar(AdvancedIrisData data, boolean isRec, boolean cameraControl, MonitorBarPosition monitorBarPosition1, MonitorBarPosition monitorBarPosition2, boolean driveModeEnabled) {
        applyIrisSettings(data, modeChangeLayout, wheelPicker, advancedFocusLayout, isRec, cameraControl, monitorBarPosition1, monitorBarPosition2, driveModeEnabled);
    }

    @Override
    public final void updateOtherSettings(CameraCapabilities cameraCapabilities, CameraSettingKey2 selectedSetting) {
        otherSettingsMenuLayout.setMenuVisibility(false);
        otherSettingsMenuLayout.setSelectedValue(selectedSetting);
        bindOtherSettingsPanel(cameraCapabilities, selectedSetting, listLayout, Boolean.FALSE);
    }

    @Override
    public void setGamutGammaMenuVisibility(boolean isMenuVisible) {
        super.setGamutGammaMenuVisibility(isMenuVisible);
        cameraControl.setButtonSelected(ControlButton.GAMUT_GAMMA, isMenuVisible);
        listLayout.setVisibility(View.GONE);
        gamutGammaLayout.setMenuVisibility(isMenuVisible);
        if (!isMenuVisible) {
            gamutGammaLayout.setSelectedValue(null);
            switch1.setVisibility(View.GONE);
            switch2.setVisibility(View.GONE);
            switch3.setVisibility(View.GONE);
            switch1.setEnabled(false);
            switch2.setEnabled(false);
            switch3.setEnabled(false);
        }
    }

    @Override
    public final void updateDisplay() {
        cameraControl.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.VISIBLE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSettingView.setVisibility(View.GONE);
        rightPickerBarSettingView.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
        audioLevelMeterLayout.setVisibility(View.GONE);
    }

    @Override
    public void setHdmiUvcRecordModeEnabled(boolean enabled) {
        cameraControl.setHdmiUvcRecordModeEnabled(enabled);
        advancedFocusLayout.setHdmiUvcRecordModeEnabled(enabled);
        framingLayout.setHdmiUvcRecordModeEnabled(enabled);
        clipFlagLayout.setHdmiUvcRecordModeEnabled(enabled);
    }

    @Override
    public void setHdmiUvcRecordModeIconAlpha(boolean enabled) {
        cameraControl.setHdmiUvcRecordModeIconAlpha(enabled);
        advancedFocusLayout.setHdmiUvcRecordModeIconAlpha(enabled);
        framingLayout.setHdmiUvcRecordModeIconAlpha(enabled);
        clipFlagLayout.setHdmiUvcRecordModeIconAlpha(enabled);
    }

    @Override
    public void setHdmiUvcRecordSettingsViewVisibility(boolean visibility) {
        cameraControl.setHdmiUvcRecordSettingsViewVisibility(visibility);
        advancedFocusLayout.setHdmiUvcRecordSettingsViewVisibility(visibility);
        framingLayout.setHdmiUvcRecordSettingsViewVisibility(visibility);
        clipFlagLayout.setHdmiUvcRecordSettingsViewVisibility(visibility);
    }

    @Override
    public final void setAdvancedFocusItemEnabled(ControlItem item, boolean enabled) {
        advancedFocusLayout.setItemEnabled(item, enabled);
    }

    @Override
    public final void updateOtherSettingsBar(CameraCapabilities otherSettingsValue, boolean driveModeEnabled, boolean refreshList) {
        showOtherSettingsPanel(otherSettingsValue, otherSettingsMenuLayout, listLayout, driveModeEnabled, false, refreshList);
    }

    @Override
    public void setOtherSettingsListTopBack(MonitorListUILayout listUILayout) {
        listUILayout.setTopBackViewVisibility(true);
        super.setOtherSettingsListTopBack(listUILayout);
    }

    @Override
    public final void updateRecFormatMenu(CameraSettingKey2 itemId) {
        if (!cameraControl.isButtonAvailable(ControlButton.REC_FORMAT)) {
            return;
        }
        if (itemId != null && (listLayout.getValueType() == null || !listLayout.getValueType().equals(itemId))) {
            return;
        }
        recFormatMenuLayout.setMenuVisibility(true);
        listLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean closeRecFormatList() {
        clearRecFormatSelection();
        boolean isMenuNull = true;
        if (!cameraControl.isButtonAvailable(ControlButton.REC_FORMAT)) {
            return true;
        }
        recFormatMenuLayout.setMenuVisibility(true);
        if (listLayout.getVisibility() != View.GONE) {
            isMenuNull = false;
        }
        listLayout.setVisibility(View.GONE);
        return isMenuNull;
    }

    @Override
    public final void showMenuLayout(MonitorMenuLayout menuLayout, MonitorListUILayout listUILayout) {
        menuLayout.setMenuVisibility(true);
        listUILayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean isMenuShown() {
        boolean isMenuNull = true;
        if (assignableLayout == null || assignableLayout.getSelectedPanel() == null) {
            return true;
        }
        if (listLayout.getVisibility() != View.GONE) {
            isMenuNull = false;
        }
        listLayout.setVisibility(View.GONE);
        return isMenuNull;
    }

    @Override
    public void setAvailableAssign(Boolean availableAssign) {
        cameraControl.setAvailableAssign(availableAssign);
    }

    /**
     * With a null kind, selection is rebuilt from the panel the layout currently shows, matched by
     * kind. If there is no match or no panel, all selection is reset. With a non-null kind,
     * the entries' existing selected flags are used as given.
     */
    @Override
    public final void setAssignablePanel(ButtonAssignment assignablePanelKind, AssignablePanel assignablePanelDataProvider) {
        if (assignablePanelKind == null) {
            ButtonAssignment buttonKind = assignableLayout.getSelectedPanelKind();
            AssignablePanelItem currentPanel = null;
            if (buttonKind != null) {
                // Finds the first entry whose kind equals the shown kind; later entries of the
                // same kind are never chosen.
                Iterator iterator = assignablePanelDataProvider.items.iterator();
                while (iterator.hasNext()) {
                    AssignablePanelItem entry = (AssignablePanelItem) iterator.next();
                    if (entry.kind == buttonKind) {
                        currentPanel = entry;
                        break;
                    }
                }
            }
            if (currentPanel != null) {
                // Other entries are cleared first so the loop below takes this entry as the
                // selection.
                assignablePanelDataProvider.clearAll();
                currentPanel.selected = true;
            } else {
                assignablePanelDataProvider.clearAll();
            }
        }

        // The first entry flagged selected is taken. If none is flagged, selectedValue keeps
        // whatever value it already had.
        Iterator iterator = assignablePanelDataProvider.items.iterator();
        AssignablePanelItem selectedPanelData = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            AssignablePanelItem tempPanelData = (AssignablePanelItem) iterator.next();
            if (tempPanelData.selected) {
                selectedPanelData = tempPanelData;
                break;
            }
        }

        if (selectedPanelData != null) {
            assignablePanelDataProvider.selectedValue = selectedPanelData.value;
        }

        // The panel is shown with whatever selectedValue now holds, in the shared list and the
        // assignable layout.
        showAssignablePanel(assignablePanelDataProvider, listLayout, assignableLayout, null);
    }

    @Override
    public final void setSettingState(CameraSettingKey2 item, boolean selected) {
        // Framing settings without a view in this layout are ignored.
        View view = framingLayout.findSettingView(item);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    @Override
    public final void updateFramingControl(FramingData settings, boolean showTopControlView, boolean isH100SeriesParam) {
        bindFramingPanel(framingLayout, settings, showTopControlView, isH100SeriesParam);
    }

    @Override
    public final void setSettingSelected(CameraSettingKey2 item, boolean f) {
        // ordinals of the settings shown on the item buttons
        int ordinal = item.ordinal();
        // For example, ordinal 12 selects itemButton1, ordinal 19 or 20 selects itemButton2, and
        // any other ordinal changes nothing.
        if (ordinal != 12) {
            if (ordinal != 19 && ordinal != 20) {
                return;
            }
            this.itemButton2.setSelected(f);
            return;
        }
        this.itemButton1.setSelected(f);
    }

    @Override
    public final void updateFramingPresets(FramingPresetSelector selector, List list, boolean enabled) {
        // Hands the preset selector, list and enable flag to the inherited framing preset binder.
        bindFramingPresets(selector, framingLayout, list, enabled);
    }

    public final void setPickerBarVisibility(AdvancedFocusAssignType focusAssginType, ScreenScalingStatus screenScalingStatus) {
        // When the scaling status hides the menu, both strips are hidden only if the left one is a
        // MonitorPickerBarSettingUnionView; otherwise their visibility is left as is. For other
        // assign types nothing is changed here.
        if (screenScalingStatus.isHideMenu()) {
            View view = leftPickerBarSettingView;
            if (view instanceof MonitorPickerBarSettingUnionView) {
                view.setVisibility(View.GONE);
                rightPickerBarSettingView.setVisibility(View.GONE);
            }
        } else {
            switch (focusAssginType) {
                case BOTH_VISIBLE:
                    leftPickerBarSettingView.setVisibility(View.VISIBLE);
                    rightPickerBarSettingView.setVisibility(View.VISIBLE);
                    break;
                case LEFT_VISIBLE:
                    leftPickerBarSettingView.setVisibility(View.VISIBLE);
                    rightPickerBarSettingView.setVisibility(View.GONE);
                    break;
                case RIGHT_VISIBLE:
                    leftPickerBarSettingView.setVisibility(View.GONE);
                    rightPickerBarSettingView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Constraints are always re-laid for the type, whichever branch ran.
        setPickerBarLayout(focusAssginType);
    }

    @Override
    public final void setLiveViewEnabled(boolean isLocked) {
        cameraControl.setRecLocked(isLocked);
        advancedFocusLayout.setRecLocked(isLocked);
        MonitorFramingLandscapeLayout framing = framingLayout;
        // The stored value defaults to FALSE when absent. The clip flag branch reads the same key
        // through getBoolean.
        Serializable monitorLockValue = PreferenceStore.INSTANCE.getValue(PreferenceKey.MONITOR_LOCK, Boolean.FALSE);
        boolean monitorLocked = (Boolean) monitorLockValue;
        if (isLocked || monitorLocked) {
            framing.setRecButtonEnabled(false);
        }
        // The framing lock switch mirrors isLocked when it exists; the clip flag switch is always
        // updated.
        SwitchCompat lockSwitch = framing.recLockSwitch;
        if (lockSwitch != null) {
            lockSwitch.setChecked(isLocked);
        }
        MonitorClipFlagLandscapeLayout clipFlag = clipFlagLayout;
        boolean clipMonitorLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        if (isLocked || clipMonitorLocked) {
            clipFlag.setRecButtonEnabled(false);
        }
        clipFlag.setRecLockChecked(isLocked);
    }

    @Override
    public final void updateOtherSettingsMenu(CameraSettingKey2 item) {
        if (!cameraControl.isButtonAvailable(ControlButton.OTHER_SETTINGS)) {
            return;
        }
        if (item != null && (listLayout.getValueType() == null || !listLayout.getValueType().equals(item))) {
            return;
        }
        otherSettingsMenuLayout.setMenuVisibility(true);
        listLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean closeOnBack() {
        clearOtherSettingsSelection();
        boolean isMenuNull = true;
        if (!cameraControl.isButtonAvailable(ControlButton.OTHER_SETTINGS)) {
            return true;
        }
        otherSettingsMenuLayout.setMenuVisibility(true);
        if (listLayout.getVisibility() != View.GONE) {
            isMenuNull = false;
        }
        listLayout.setVisibility(View.GONE);
        return isMenuNull;
    }

    @Override
    public final void applyListState(StreamData streamData, boolean driveModeEnabled) {
        // Hands the stream state and drive mode flag to the inherited list updater, with the
        // shared list.
        updateListState(streamData, listLayout, driveModeEnabled);
    }

    @Override
    public final void updateMediaStatus(int deviceGroup, List groups) {
        MonitorRecStatusLandscapeLayout statusLayout = recStatusLayout;
        for (MediaSize mediaSize : (ArrayList<MediaSize>) groups) {
            int imageId;
            switch (StringUtils2.ordinalOf(mediaSize.type)) {
                // Here status 5 picks parts_0227, and any other status picks the plain parts
                // image; deviceGroup is not consulted for this slot.
                case 2:
                    MonitorRecStatusParts parts = statusLayout.statusParts3;
                    if (mediaSize.status == 5) {
                        parts.setImage(R.drawable.parts_0227);
                    } else {
                        parts.setImage(R.drawable.parts);
                    }
                    statusLayout.updateParts(statusLayout.statusParts3, mediaSize);
                    break;
                case 3:
                    // For example, status 5 with deviceGroup 1 gives media_status_0222, and status
                    // 5 with another group gives rec_status_images.
                    imageId = mediaSize.status == 5
                            ? (deviceGroup == 1 ? R.drawable.media_status_0222 : R.drawable.rec_status_images)
                            : (deviceGroup == 1 ? R.drawable.media_status_0221 : R.drawable.media_status);
                    statusLayout.statusParts1.setImage(imageId);
                    statusLayout.updateParts(statusLayout.statusParts1, mediaSize);
                    break;
                case 4:
                    imageId = mediaSize.status == 5
                            ? (deviceGroup == 1 ? R.drawable.media_status_0224 : R.drawable.media_status_0220)
                            : (deviceGroup == 1 ? R.drawable.media_status_0223 : R.drawable.media_status_021f);
                    statusLayout.statusParts2.setImage(imageId);
                    statusLayout.updateParts(statusLayout.statusParts2, mediaSize);
                    break;
                default:
                    // Unknown slot types are only logged and change no image.
                    MonitorRecStatusLandscapeLayout.LOGGER.warn("unexpected type=".concat(LogUtils.deviceSlotName(mediaSize.type)));
                    break;
            }
        }
    }

    /**
     * Controls count as locked when locked is true or available is false. Only locked=false with available=true leaves
     * them enabled; locked=false with available=false locks them like locked=true does. cameraControl alone gets
     * the raw flags.
     */
    @Override
    public final void applyLockState(boolean locked, boolean available, boolean needsClearPanel, boolean isCanceledButtonType, boolean functionState) {
        // The camera control gets the raw flags with functionState. Every other layout below gets
        // the combined lock condition.
        cameraControl.setMonitorLockState(locked, available, functionState);
        playBackLayout.setEnabled(!(locked || !available));
        assignableLayout.updatePanelSelection(locked || !available, assignablePanel);
        advancedFocusLayout.applyLockedState(locked || !available);
        framingLayout.applyLockedState(locked || !available);
        clipFlagLayout.setMonitorLockState(locked || !available);
        // Only the locking case is handled here. refreshAll runs with playbackMode false, so the
        // camera control is not re-shown, and needsClearPanel fills its monitorLocked slot. Picker
        // buttons and bars are then disabled, and nothing here re-enables them on unlock.
        if (locked || !available) {
            refreshAll(false, needsClearPanel, isCanceledButtonType);
            leftPickerBarSettingView.setEnableMaxMinButton(false);
            leftPickerBarSettingView.setEnableSpeedMagnificationButton(false);
            rightPickerBarSettingView.setEnableMaxMinButton(false);
            rightPickerBarSettingView.setEnableSpeedMagnificationButton(false);
            pickerBarAttachLayout.focusPickerBar.setEnabled(false);
            pickerBarAttachLayout.irisPickerBar.setEnabled(false);
            pickerBarAttachLayout.ndPickerBar.setEnabled(false);
            pickerBarAttachLayout.irisRelativePickerBar.setEnabled(false);
            recStatusLayout.setTrackingCancelEnable(false);
        }
        // Phone only: the optional row is disabled while locked.
        if (!DeviceUtils.isTablet(getContext())) {
            if (optionalLayout != null) {
                optionalLayout.setEnabled(!(locked || !available));
            }
            if (optionalText != null) {
                // The optional text is drawn at full alpha only in the unlocked case (locked false, available
                // true).
                float f = (!locked && available) ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40;
                optionalText.setAlpha(f);
            }
        }
    }

    @Override
    public void setGamma(BaseLookData lookData) {
        cameraControl.setButtonEnabled(ControlButton.GAMUT_GAMMA, lookData.enabled);
        if (!lookData.enabled) {
            cameraControl.setButtonSelected(ControlButton.GAMUT_GAMMA, false);
        }
        cameraControl.setButtonValue(ControlButton.GAMUT_GAMMA, lookData.displayValue, false);
    }

    @Override
    public void setAudioLevelMeterVisibility(boolean isShow) {
        audioLevelMeterLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public final void setRecTimeCode(boolean visible, String text) {
        MonitorRecTimeCodeLayout layout = timeCodeLayout;
        TextView view = layout.recTimeCodeText;
        if (visible) {
            view.setText(text);
            layout.recTimeCodeGroup.setVisibility(View.VISIBLE);
            return;
        }
        view.setText("");
        layout.recTimeCodeGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void setShutter(ExposureSettings exposureSettings, boolean driveModeEnabled) {
        // Shared helper that writes the shutter state into the control bar, taking drive mode into
        // account.
        MonitorLayout.bindShutterControl(cameraControl, exposureSettings, driveModeEnabled);
    }

    @Override
    public final boolean closeGamutGammaList(BaseLookData lookData) {
        boolean isMenuNull = true;
        if (cameraControl.isButtonAvailable(ControlButton.GAMUT_GAMMA)) {
            gamutGammaLayout.setMenuVisibility(true);
            if (gamutGammaLayout.getSelectedValue() != null) {
                isMenuNull = false;
            }
            gamutGammaLayout.setSelectedValue(null);
            listLayout.clearAdapters();
            listLayout.setVisibility(View.GONE);
            if (!isMenuNull) {
                CameraSettingKey2 settingKey = resolveLook(lookData, null);
                if (settingKey != null) {
                    bindListPanel(lookData, settingKey, listLayout, false);
                }
            }
        }
        return isMenuNull;
    }

    @Override
    public final void updateGamutGammaMenu(CameraSettingKey2 settingKey) {
        if (!cameraControl.isButtonAvailable(ControlButton.GAMUT_GAMMA)) {
            return;
        }
        if (settingKey != null && (listLayout.getValueType() == null || !listLayout.getValueType().equals(settingKey))) {
            return;
        }
        gamutGammaLayout.setMenuVisibility(true);
        gamutGammaLayout.setSelectedValue(null);
        listLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean isStorageLayoutShown() {
        return advancedFocusLayout.getVisibility() == View.VISIBLE || assignableLayout.getVisibility() == View.VISIBLE
                || playBackLayout.getVisibility() == View.VISIBLE || framingLayout.getVisibility() == View.VISIBLE
                || clipFlagLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public final boolean acceptItem(CameraSettingKey2 settingKey) {
        return listLayout.getVisibility() == View.VISIBLE && listLayout.getValueType() == settingKey;
    }

    @Override
    public final void setFocusBarData(ArrayList irisBarData, ArrayList focusBarData, long currentIrisValue, long currentAbsoluteValue, long currentFocalPositionValue, byte[] fBMode, boolean isFocusMagnificationFrameMovable) {
        // Forwards every focus and iris bar value unchanged to the picker bar host.
        pickerBarAttachLayout.setFocusBarData(irisBarData, focusBarData, currentIrisValue, currentAbsoluteValue, currentFocalPositionValue, fBMode, isFocusMagnificationFrameMovable);
    }

    @Override
    public final void applyWhiteBalance(ShootingSettings shootingSettings, boolean driveModeEnabled) {
        // Hands every widget white balance can occupy, plus the drive mode flag, to the inherited
        // white balance updater.
        updateWhiteBalanceUi(shootingSettings, modeChangeLayout, secondModeChangeLayout, imageButtonLayout, wheelPicker, sliderLayout, itemButton1, selectButton1, selectButton2, constraintContainer, driveModeEnabled);
    }

    @Override
    public final boolean isControlPanelShown() {
        if (gainMenuLayout.getVisibility() != View.VISIBLE && modeChangeLayout.getVisibility() != View.VISIBLE
                && secondModeChangeLayout.getVisibility() != View.VISIBLE && listLayout.getVisibility() != View.VISIBLE
                && gamutGammaLayout.getVisibility() != View.VISIBLE && recFormatMenuLayout.getVisibility() != View.VISIBLE
                && otherSettingsMenuLayout.getVisibility() != View.VISIBLE) {
            MonitorSliderLayout slider = sliderLayout;
            if (slider.primaryParts.getVisibility() != View.VISIBLE && slider.secondaryParts.getVisibility() != View.VISIBLE
                    && wheelPicker.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void updateScreenScaling(ScreenScalingStatus status, AdvancedFocusAssignType type, ControlMode mode) {
        advancedFocusLayout.setScreenScalingStatus(status);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        ControlMode advancedFocusMode = ControlMode.ADVANCED_FOCUS;
        // In advanced focus mode, unless only the right bar is shown (a null type counts too),
        // both start sides attach to the left strip's end. Otherwise they attach to the parent
        // start, with a different margin.
        if (mode == advancedFocusMode && type != AdvancedFocusAssignType.RIGHT_VISIBLE) {
            constraintSet.connect(recStatusLayout.getId(), 6, leftPickerBarSettingView.getId(), 7, getResources().getDimensionPixelSize(R.dimen.constraint_set_0217));
            constraintSet.connect(timeCodeLayout.getId(), 6, leftPickerBarSettingView.getId(), 7, getResources().getDimensionPixelSize(R.dimen.constraint_set_0217));
        } else {
            constraintSet.connect(recStatusLayout.getId(), 6, 0, 6, getResources().getDimensionPixelSize(R.dimen.constraint_set_035d));
            constraintSet.connect(timeCodeLayout.getId(), 6, 0, 6, getResources().getDimensionPixelSize(R.dimen.constraint_set_035d));
        }
        constraintSet.applyTo(rootLayout);
        // Picker strip visibility is updated only with a non-null type, since
        // setPickerBarVisibility switches on it.
        if (mode == advancedFocusMode && type != null) {
            setPickerBarVisibility(type, status);
        }
    }

    @Override
    public final void setRecordActive(boolean isRec) {
        cameraControl.setLightIconState(isRec);
        advancedFocusLayout.setLightIconState(isRec);
        MonitorFramingLandscapeLayout framing = framingLayout;
        AlphaImageViewLight lightIcon = framing.hdmiUvcRecordIconFirst;
        if (lightIcon != null) {
            AlphaImageViewLight secondaryLightIcon = framing.hdmiUvcRecordIconSecond;
            if (secondaryLightIcon != null) {
                framing.animateModeViews(isRec, lightIcon, secondaryLightIcon);
            }
        }
        clipFlagLayout.updateRecModeIcons(isRec);
    }

    @Override
    public final void setAdvancedFocusAssign(ImagerType imagerType, AdvancedFocusAssignType type, ScreenScalingStatus status) {
        cameraControl.setVisibility(DeviceUtils.isTablet(getContext()) ? View.VISIBLE : View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.VISIBLE);
        pickerBarAttachLayout.setVisibility(View.VISIBLE);
        leftPickerBarSettingView.setVisibility(View.VISIBLE);
        rightPickerBarSettingView.setVisibility(View.VISIBLE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
        audioLevelMeterLayout.setVisibility(View.GONE);
        advancedFocusLayout.setControlVisibility(imagerType);
        setPickerBarVisibility(type, status);
        // On phones the optional row is shown only if bar assignment is available. This method
        // never hides it.
        if (!DeviceUtils.isTablet(getContext()) && barAssignAvailable) {
            if (optionalLayout != null) {
                optionalLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void showAssignableLayout() {
        cameraControl.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.VISIBLE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSettingView.setVisibility(View.GONE);
        rightPickerBarSettingView.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.GONE);
        audioLevelMeterLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setRecordingState(boolean selected, boolean enabled, boolean z2, boolean z3) {
        // The rec button is enabled only when enabled is true and neither z2 nor z3 is set. For
        // example, enabled true with z3 true disables it. Advanced focus and clip flag get the raw
        // flags with the combined block flag.
        boolean recBlocked = z2 || z3;
        cameraControl.setRecButtonSelected(selected);
        cameraControl.setRecButtonEnabled(enabled && !recBlocked);
        advancedFocusLayout.setRecButtonState(selected, enabled, z2 || z3);
        AlphaImageView recButton = framingLayout.recButton;
        if (recButton != null) {
            recButton.setSelected(selected);
        }
        if (recButton != null) {
            recButton.setEnabled(enabled && !recBlocked);
        }
        clipFlagLayout.setRecButtonState(selected, enabled, z2 || z3);
    }

    @Override
    public final void updateAvailableFunctions(HashMap map, ControlMode mode) {
        cameraControl.setAvailableFunction(map);
        Boolean available = Boolean.TRUE;
        boolean assignAvailable;
        // Bar assignment is available when any of the three position settings is TRUE. For
        // example, iris alone being TRUE is enough.
        if (!available.equals(map.get(CameraSettingKey.FOLLOW_FOCUS_POSITION_SETTING))
                && !available.equals(map.get(CameraSettingKey.IRIS_POSITION_SETTING))
                && !available.equals(map.get(CameraSettingKey.ND_FILTER_POSITION_SETTING))) {
            assignAvailable = false;
        } else {
            assignAvailable = true;
        }
        // This is kept so that a later setAdvancedFocusAssign can decide on the optional layout.
        barAssignAvailable = assignAvailable;
        advancedFocusLayout.setBarAssignButtonAvailability(assignAvailable);
        // On phones already in advanced focus mode, the optional row follows the new availability
        // at once.
        if (!DeviceUtils.isTablet(getContext()) && mode == ControlMode.ADVANCED_FOCUS) {
            if (optionalLayout != null) {
                optionalLayout.setVisibility(barAssignAvailable ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public final void setLockSwitchChecked(boolean checked) {
        cameraControl.setLockSwitchChecked(checked);
        advancedFocusLayout.setLockSwitchChecked(checked);
        SwitchCompat lockSwitch = framingLayout.recLockSwitch;
        if (lockSwitch != null) {
            lockSwitch.setChecked(checked);
        }
        clipFlagLayout.setRecLockChecked(checked);
    }

    @Override
    public final void updateBarAssign(FocusSettings focusSettings, ImagerType imagerType, ScreenScalingStatus status, ControlMode mode) {
        setBarAssign(focusSettings);
        if (imagerType != null) {
            FocusBarValue rightBar = (FocusBarValue) focusSettings.getItem(imagerType).secondary;
            FocusBarValue leftBar = (FocusBarValue) focusSettings.getItem(imagerType).primary;
            // Bars are attached only when both sides have values; a single side is still
            // configured below.
            if (leftBar != null && rightBar != null) {
                pickerBarAttachLayout.attachPickerBar(leftBar.barType, rightBar.barType);
            }
            if (leftBar != null) {
                MonitorBarPosition position = MonitorBarPosition.LEFT;
                setPickerBarSettings(leftPickerBarSettingView, leftBar, position);
                pickerBarAttachLayout.applyBarSettings(leftBar, position, focusSettings.focusUnit, focusSettings.backgroundColor);
            }
            if (rightBar != null) {
                MonitorBarPosition position = MonitorBarPosition.RIGHT;
                setPickerBarSettings(rightPickerBarSettingView, rightBar, position);
                pickerBarAttachLayout.applyBarSettings(rightBar, position, focusSettings.focusUnit, focusSettings.backgroundColor);
            }
            // Strip visibility follows the item's assign type only while advanced focus mode is
            // active.
            if (mode == ControlMode.ADVANCED_FOCUS) {
                setPickerBarVisibility(focusSettings.getItem(imagerType).getAssignType(), status);
            }
        }
    }

    @Override
    public final void showClipFlagLayout() {
        cameraControl.setVisibility(View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSettingView.setVisibility(View.GONE);
        rightPickerBarSettingView.setVisibility(View.GONE);
        framingLayout.setVisibility(View.GONE);
        clipFlagLayout.setVisibility(View.VISIBLE);
        audioLevelMeterLayout.setVisibility(View.GONE);
    }

    @Override
    public final void setSelfTimerState(ExposureValue exposureValue, boolean driveModeEnabled) {
        // Hands the exposure value and drive mode flag to the inherited self timer updater, with
        // the wheel picker.
        updateSelfTimerWheel(exposureValue, wheelPicker, driveModeEnabled);
    }

    @Override
    public final void showFramingLayout() {
        cameraControl.setVisibility(DeviceUtils.isTablet(getContext()) ? View.VISIBLE : View.GONE);
        playBackLayout.setVisibility(View.GONE);
        assignableLayout.setVisibility(View.GONE);
        advancedFocusLayout.setVisibility(View.GONE);
        pickerBarAttachLayout.setVisibility(View.GONE);
        leftPickerBarSettingView.setVisibility(View.GONE);
        rightPickerBarSettingView.setVisibility(View.GONE);
        framingLayout.setVisibility(View.VISIBLE);
        clipFlagLayout.setVisibility(View.GONE);
        audioLevelMeterLayout.setVisibility(View.GONE);
    }

    @Override
    public final void updateGainControl(GainData gainData, boolean driveModeEnabled, boolean advancedMenuVisible) {
        // The null and false arguments are fixed for this layout. The widgets are those the gain
        // control can occupy.
        showGainLayout(gainData, modeChangeLayout, itemButton2, switch1, gainMenuLayout, wheelPicker, null, driveModeEnabled, false, advancedMenuVisible);
    }

    @Override
    public final void setNdFilter(NdFilterData shotSettings, boolean pushMode, boolean advancedMenuVisible) {
        // Hands the ND state and both flags to the inherited ND binder for the control bar.
        bindNdFilterControl(cameraControl, shotSettings, pushMode, advancedMenuVisible);
    }

    public final void setFocusBarEnabledState(AdvancedFocusBarType advancedFocusBarType, boolean enable) {
        // Does the same forwarding as setFocusBarEnabled, but is not an override.
        pickerBarAttachLayout.setBarEnabled(advancedFocusBarType, enable);
    }

    @Override
    public void setAeLockStatus(boolean visible) {
        // Forwards the AE lock visibility to the status strip.
        recStatusLayout.setAeLockVisibility(visible);
    }

    @Override
    public void setAvailablePlayback(Boolean availablePlayback) {
        // Forwards the playback availability to the control bar.
        cameraControl.setAvailablePlayback(availablePlayback);
    }

    @Override
    public void setClipName(String clipName) {
        recStatusLayout.setClipName(clipName);
    }

    @Override
    public void setClipsAvailable(boolean available) {
        cameraControl.setClipsAvailable(available);
    }

    @Override
    public void setClipsButtonEnabled(boolean enabled) {
        cameraControl.setClipsButtonEnabled(enabled);
    }

    @Override
    public void setColorBarVisibility(boolean visible) {
        pickerBarAttachLayout.setColorBarVisibility(visible);
    }

    @Override
    public void setDepthOfFieldVisibility(boolean visible) {
        pickerBarAttachLayout.setDepthOfFieldVisibility(visible);
    }

    @Override
    public void setGammaMenuWidth(BaseLookData lookData) {
        int dimenId = R.dimen.gamma_menu_width_0317;
        if (!lookData.wideMenu) {
            // gamma modes with these ordinals keep the wide menu
            int ordinal = lookData.gammaMode.ordinal();
            if (ordinal != 5 && ordinal != 8) {
                dimenId = R.dimen.gamma_menu_width;
            }
        }
        // The cast requires gamutGammaLayout's parent to supply ConstraintLayout.LayoutParams; otherwise
        // it throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) gamutGammaLayout.getLayoutParams();
        // The dimension is converted to whole pixels before the width is applied.
        layoutParams.width = getResources().getDimensionPixelSize(dimenId);
        gamutGammaLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setLiveViewFps(double fps) {
        recStatusLayout.setLiveViewFps(fps);
    }

    @Override
    public void setLiveViewOn(boolean isOn) {
        recStatusLayout.setLiveViewFpsVisibility(isOn);
    }

    @Override
    public void setOtherSettings(CameraCapabilities cameraCapabilities) {
        cameraControl.setButtonEnabled(ControlButton.OTHER_SETTINGS, cameraCapabilities.enabled);
        if (!cameraCapabilities.enabled) {
            cameraControl.setButtonSelected(ControlButton.OTHER_SETTINGS, false);
        }
    }

    @Override
    public void setOtherSettingsMenuVisibility(boolean visible) {
        cameraControl.setButtonSelected(ControlButton.OTHER_SETTINGS, visible);
        MonitorMenuLayout menuLayout = otherSettingsMenuLayout;
        menuLayout.setMenuVisibility(visible);
        listLayout.setVisibility(View.GONE);
        if (!visible) {
            clearOtherSettingsSelection();
        }
    }

    @Override
    public void setRecFormat(RecordingFormats recordingFormats) {
        cameraControl.setButtonEnabled(ControlButton.REC_FORMAT, recordingFormats.enabled);
        if (!recordingFormats.enabled) {
            cameraControl.setButtonSelected(ControlButton.REC_FORMAT, false);
        }
        recStatusLayout.setVideoFormat(recordingFormats._frameRateName);
        String formatLabel = recordingFormats._resolutionName;
        boolean formatLabelVisible = recordingFormats._hasRaw;
        recStatusLayout.formatLabelView.setVisibility(formatLabelVisible ? View.VISIBLE : View.INVISIBLE);
        recStatusLayout.formatLabelView.setText(formatLabel);
    }

    @Override
    public void setRecFormatListTopBack(MonitorListUILayout listUILayout) {
        // super runs before the top back view is enabled here.
        super.setRecFormatListTopBack(listUILayout);
        listUILayout.setTopBackViewVisibility(true);
    }

    @Override
    public void setRecFormatMenuVisibility(boolean visible) {
        cameraControl.setButtonSelected(ControlButton.REC_FORMAT, visible);
        MonitorMenuLayout menuLayout = recFormatMenuLayout;
        menuLayout.setMenuVisibility(visible);
        listLayout.setVisibility(View.GONE);
        if (!visible) {
            clearRecFormatSelection();
        }
    }

    public void setRecStatusStartX(int startX) {
        ((MonitorAdvancedFocusLandscapeLayout) advancedFocusLayout).setRecStatusStartX(startX);
    }

    @Override
    public void setRecStatusVisibility(boolean visible) {
        // Uses GONE, so the status strip gives up its space when hidden.
        recStatusLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecTimeCodeLayoutVisibility(boolean visible) {
        timeCodeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStreamVisibility(boolean visible) {
        if (!visible) {
            listLayout.setVisibility(View.GONE);
            MonitorListAdapter adapter = streamListAdapter;
            if (adapter != null) {
                adapter.listener = null;
                streamListAdapter = null;
            }
        } else if (streamData != null) {
            // The open stream control lists the camera's stream settings (the stream state it last showed).
            bindStreamList(streamData, listLayout);
        }
    }

    @Override
    public final void bindStreamList(StreamData streamData, MonitorListUILayout listUILayout) {
        // The inherited binding runs first, then the list width is set to the list_ui_layout
        // dimension for this layout.
        super.bindStreamList(streamData, listUILayout);
        listUILayout.setLayoutWidth(R.dimen.list_ui_layout);
    }

    @Override
    public void setTimeCodeAvailable(boolean available) {
        // Forwards the time code availability to the time code layout.
        timeCodeLayout.setTimeCodeAvailable(available);
    }

    @Override
    public void setupIrisBar(AdvancedIrisData irisData) {
        pickerBarAttachLayout.setIrisValueLimit(irisData);
        pickerBarAttachLayout.setIrisCurrentValue(irisData.currentAbsoluteValue);
        pickerBarAttachLayout.setIrisBarClick(irisData.irisBarClick.equals(OnOffState2.On));
    }

    @Override
    public void setupIrisRelativeBar(AdvancedIrisData irisData) {
        pickerBarAttachLayout.setIrisRelativeValueLimit(irisData);
        pickerBarAttachLayout.setIrisRelativeCurrentValue(irisData.currentAbsoluteValue);
        pickerBarAttachLayout.setIrisRelativePositionValue(irisData.currentRelativeBarPosition);
    }

    @Override
    public final void setLive(boolean isLive) {
        final MonitorSliderLayout sliderLayout2 = sliderLayout;
        boolean portrait = true;
        // orientation 1 is portrait
        if (sliderLayout2.getContext().getResources().getConfiguration().orientation != 1) {
            portrait = false;
        }
        sliderLayout2.secondaryParts.setPortrait(portrait);
        sliderLayout2.primaryParts.setPortrait(portrait);
        setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The bar listener's value while a picker bar is dragged and when it is let go (fromUser: the
     * portrait listener's drag): the presenter sends it (the focus bar's follow focus position, the
     * iris or ND bar's position) and the bars show it.
     */
    public final void setFocusBarValue(int value, AdvancedFocusBarType type, boolean fromUser) {
        // presenter is not declared in this class, so it comes from MonitorLayout. The three
        // values are forwarded unchanged.
        presenter.setFocusMode(value, type, fromUser);
    }
}
