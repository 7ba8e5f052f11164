/*
 * Runs the camera monitor screen. It binds the monitor views, keeps the landscape and portrait
 * control layouts in step by sending each update to both, and passes nearly every user action from
 * the header, control layouts and screen on to a MonitorUiCallback. Mode switches (camera control,
 * framing, playback, clip flag, assign, advanced focus) set controlMode and then rebuild the
 * screen's ConstraintSets for the current orientation and ScreenScalingStatus. Camera-state
 * setters such as setShutter or setIris refresh the menus, and they close the active function when
 * its control turns disabled. activeFunction, controlMode, subMode, assignTarget and the focus bar
 * types are shared state that these setters read, and per-operation timers mark a menu as recently
 * operated for one or four seconds. Assist images (waveform, histogram, focus map, zebra) are
 * gathered when a live-view event arrives, then shown and released on the main thread.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.controllers;

import logging.Logger;
import logging.LoggerFactory;

import control.AdvancedFocusState;
import control.AeLock;
import control.AssignTarget;
import control.AssistState;
import control.BarKind;
import control.BarOption;
import control.ClipFlag;
import control.Control;
import control.Ev;
import control.ExposureProgram;
import control.Focus;
import control.FocusAdvanced;
import control.Fps;
import control.Framing;
import control.FramingPreset;
import control.FunctionType;
import control.Gain;
import control.Gamma;
import control.HdmiUvcData;
import control.HeaderItem;
import control.ImageStabilization;
import control.Iris;
import control.IrisAdvanced;
import control.ItemId;
import control.Magnifier;
import control.MenuType;
import control.NdAdvanced;
import control.NdFilter;
import control.OperationType;
import control.OtherSettings;
import control.RecFormat;
import control.Shutter;
import control.Stream;
import control.SubMode;
import control.Tracking;
import control.WhiteBalance;
import control.Zoom;

import listener.ControlListener;
import listener.HeaderListener;
import listener.LiveViewListener;

import setting.LensMenu;
import setting.SettingItem;
import setting.SettingList;
import setting.SettingListener;

import base.BaseUiController;
import callback.MonitorUiCallback;
import capability.Capability;
import connection.ConnectionInfo;
import debug.DebugSettings;
import focusmap.FocusMapData;
import model.MonitorModel;
import preference.PreferenceKey;
import preference.Preferences;
import tracking.TrackingSetting;
import util.DeviceUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.draratro.promobile.external.monitorassist.MonitorAssist;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.draratro.playmemoriesmobile.proremote.data.CameraData;
import jp.co.draratro.playmemoriesmobile.proremote.data.CameraInfo;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFramingPtzPanelLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * One instance is registered as the listener of the header, both control layouts and the screen,
 * so every listener callback below can come from any of those views; most callbacks simply forward
 * their arguments to controlCallback.
 */
public class MonitorUiController extends BaseUiController implements HeaderListener, ControlListener, LiveViewListener
{
    private static final Logger LOGGER = LoggerFactory.getLogger(MonitorUiController.class);
    @BindView(2131297626)
    MonitorAssistViewLayout mAssistView;
    @BindView(2131297627)
    RelativeLayout mBlackView;
    @BindView(2131297629)
    TextView mDebugInfoDisplay;
    @BindView(2131297632)
    TextView mGuideText;
    @BindView(2131297636)
    MonitorHeaderLayout mHeaderLayout;
    /**
     * mLandscapeLayout and mPortraitLayout receive the same updates throughout, but getControl and
     * the read-backs in setShutter, setZoom, setFocus, setIris, setNdFilter and setGain read only
     * the landscape layout, so both must be given the same data.
     */
    @BindView(2131297637)
    MonitorLayout mLandscapeLayout;
    @BindView(2131297642)
    View mLockView;
    @BindView(2131297633)
    View mOutsideGuideText;
    @BindView(2131297653)
    ImageView mOutsideTail;
    @BindView(2131297673)
    LinearLayout mOverHeatingTextLayout;
    /**
     * Both enlarge guidelines are placed by adjustEnlargeGuidelines and bound the screen
     * vertically in portrait MAXIMUM_SCREEN.
     */
    @BindView(2131297630)
    Guideline mPortraitEnlargeVerticalScreenBottomGuideline;
    @BindView(2131297631)
    Guideline mPortraitEnlargeVerticalScreenTopGuideline;
    @BindView(2131297644)
    MonitorLayout mPortraitLayout;
    /**
     * Placed by adjustNormalGuideline; it is the screen's bottom anchor in portrait
     * MINIMUM_SCREEN.
     */
    @BindView(2131297643)
    Guideline mPortraitNormalVerticalScreenBottomGuideline;
    @BindView(2131297645)
    LinearLayout mRecTimeCodeLayout;
    @BindView(2131297638)
    MonitorRootLayout mRootView;
    /**
     * Live-view surface view; framing, tracking, time code, touch focus and the cached assist
     * bitmaps all come from here.
     */
    @BindView(2131297649)
    MonitorScreenLayout mScreen;
    @BindView(2131297651)
    ConstraintLayout mScreenLayout;
    @BindView(2131297652)
    ImageView mTail;
    /**
     * Read on every onDebugInfo call; onPause sets it false and onResume reloads it from
     * DebugSettings, so debug text is dropped while paused.
     */
    private boolean debugInfoEnabled;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posted it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bar types shown on the right and left in advanced focus, copied from the assign in
     * setAdvancedFocusState; getBarPosition matches against them. Both start as Off, and Off is
     * never requested by the callers shown here, so no bar position is found before the first
     * advanced-focus state.
     */
    private AdvancedFocusBarType rightBarType = AdvancedFocusBarType.Off;
    private AdvancedFocusBarType leftBarType = AdvancedFocusBarType.Off;
    /**
     * Once set, updateTopGuideline and updateBottomGuideline stop posting guideline work. The
     * adjust methods set them; only the one-shot layout listener on large screens clears them
     * again.
     */
    private boolean topGuidelineAdjusted = false;
    private boolean bottomGuidelineAdjusted = false;
    /**
     * Starts true; setLiveViewOn overwrites it. Graph panel visibility, touch function, framing,
     * tracking and every assist image depend on it.
     */
    private boolean liveViewOn = true;
    /**
     * Last isRecording value seen by setRecordingState, kept so the recording notice shows only on
     * the change from not recording to recording.
     */
    private boolean recordingActive = false;
    // Whether a function was operated recently
    private Map<OperationType, Boolean> menuVisibleMap = new HashMap<>();
    // Map to hold the timer for an operated function
    private Map<OperationType, Timer> menuTimerMap = new HashMap<>();
    // Map to hold the timer task for an operated function
    private Map<OperationType, TimerTask> menuTimerTaskMap = new HashMap<>();
    /**
     * Function whose control menu is open, or NONE. Setters such as setShutter only refresh a menu
     * when its function is active here, and reset this to NONE when the control becomes disabled.
     */
    private FunctionType activeFunction;
    /**
     * Current screen mode. It selects the constraint branch in applyScreenConstraints, and it
     * decides whether bar positions are looked up (only in ADVANCED_FOCUS) and whether ND, iris
     * and focus menus close (only in CAMERA_CONTROL).
     */
    private ControlMode controlMode;
    /**
     * Assign target whose panel is open, or NONE; set only by setAssignTargetVisibility and tested
     * by the isXAssignActive helpers.
     */
    private AssignTarget assignTarget;
    /**
     * Type of the bar whose MAGNIFICATION or SPEED option is visible, or Off; setFocus, setIris
     * and setNdFilter close the bar menu when that bar's control stops supporting it.
     */
    private AdvancedFocusBarType focusBarType;
    /**
     * Sub-mode whose panel is visible, or SubMode.None; set only by setSubModeVisibility.
     */
    private SubMode subMode;
    /**
     * Receiver of all forwarded user actions and menu requests; also asked for the current
     * AssistState in onLiveViewEvent.
     */
    private MonitorUiCallback controlCallback;

    public MonitorUiController(Context context, FrameLayout containerView, int rootLayoutId, MonitorModel model,
            MonitorUiCallback callback)
    {
        super(context, containerView, rootLayoutId, model);
        // Binding must come first, because the setListener calls and every layout method below
        // dereference the injected fields.
        ButterKnife.bind(this, containerView);
        // State starts with nothing active, so the first showCameraControl and applyFramingLayout
        // treat the screen as idle.
        activeFunction = FunctionType.NONE;
        controlMode = ControlMode.NONE;
        assignTarget = AssignTarget.NONE;
        focusBarType = AdvancedFocusBarType.Off;
        subMode = SubMode.None;
        controlCallback = callback;
        // Registers this controller with every view that reports events, so the listener methods
        // below start receiving calls from here on.
        mHeaderLayout.setListener(this);
        mLandscapeLayout.setListener(this);
        mPortraitLayout.setListener(this);
        mScreen.setListener(this);
        AdvancedFocusAssignType assignedType = AdvancedFocusAssignType.BOTH_VISIBLE;
        // The saved scale defaults to MAXIMUM_SCREEN when no preference is stored, and
        // getAdjustedStatus is applied before use, the same as in onApplyInsets, setAssistState
        // and updateHeaderHeight.
        ScreenScalingStatus magnifiedStatus = ((ScreenScalingStatus)Preferences.get(PreferenceKey.MONITOR_SCREEN_SCALE,
                ScreenScalingStatus.MAXIMUM_SCREEN)).getAdjustedStatus();
        // Lays out camera control with every flag false before the first orientation layout;
        // applyFramingLayout then reapplies the constraints with BOTH_VISIBLE and
        // this.controlMode, which is still NONE.
        showCameraControl(magnifiedStatus, false, false, false);
        applyFramingLayout(isPortrait(), controlMode, assignedType, magnifiedStatus, false, false, false);
        // Pre-fills every OperationType key with false and null. The setters read
        // menuVisibleMap.get(...) and unbox it into boolean or use it with ||, which would throw
        // on a missing key.
        for (OperationType type: OperationType.values())
        {
            menuVisibleMap.put(type, false);
            menuTimerMap.put(type, null);
            menuTimerTaskMap.put(type, null);
        }
        // Both guide tails are turned half a circle from their drawn direction; updateTailPosition
        // later moves them horizontally only.
        mTail.setRotation(-180.0F);
        mOutsideTail.setRotation(-180.0F);
        mScreen.initialize();
        // Only large screens install the one-shot listener that caps the camera control height and
        // redoes the guidelines after that layout.
        if (DeviceUtil.isLargeScreen(context)) {
            setupLayoutChangeListener(magnifiedStatus);
        }

        // Each call only queues work, and only in portrait with menus shown, so the guidelines get
        // measured positions once the views are laid out.
        updateTopGuideline(magnifiedStatus);
        updateBottomGuideline(magnifiedStatus);
    }

    /**
     * Reapplies the screen for a new scaling status. Menus are hidden first when the status hides
     * them or playback is showing, then the under-header area, constraints, landscape scale, focus
     * map and audio meter follow the new status.
     */
    private void applyMenuState (ControlMode controlMode, AdvancedFocusAssignType assignedType, ScreenScalingStatus magnifiedStatus,
                                 boolean isPlaybackMenuAvailable, boolean isAssignAvailable, boolean isCurrentlyRecording, boolean isShowingAudioLevel)
    {
        // When menus are hidden or playback is available, the control menu closes first, so the
        // constraint pass below lays out a screen with no open menu.
        final boolean isHideMenu = magnifiedStatus.isHideMenu();
        if (isHideMenu || isPlaybackMenuAvailable) {
            hideControlMenu(false, isPlaybackMenuAvailable, isAssignAvailable);
        }
        // The under-header area stays visible exactly when the scaling status does not hide menus.
        this.mRootView.setUnderHeaderVisibility(!magnifiedStatus.isHideMenu());
        // Orientation is read from the current configuration here, not through isPortrait, so it
        // reflects the configuration at the time of the call.
        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The constraints use the controlMode parameter, while updateScreenScale on the next line
        // receives the field this.controlMode.
        applyScreenConstraints(isPortrait, controlMode, assignedType, magnifiedStatus, isPlaybackMenuAvailable, isShowingAudioLevel);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, assignedType, this.controlMode);
        this.mRootView.setEnlarge(magnifiedStatus);
        // The focus map visibility is driven by the recording flag passed in, and the layouts
        // decide what to show for the current controlMode.
        setFocusMapVisibility(isCurrentlyRecording);
        // The audio level meter needs the assign flag and visible menus;
        // setAudioLevelMeterVisibility further hides the landscape meter while a function is
        // active.
        setAudioLevelMeterVisibility(isAssignAvailable && !magnifiedStatus.isHideMenu());
    }

    /**
     * Maps an operated control to the menu that callbacks refresh when its timer expires. The
     * three white balance operations share WB, and IMAGER_SCAN_MODE shares REC_FORMAT; any other
     * type, for example CLIP_FLAG, logs a warning and yields NONE.
     */
    private MenuType toMenuType(OperationType operationType)
    {
        MenuType menuType = MenuType.NONE;
        switch (operationType)
        {
            case WB:
            case WB_TINT:
            case WB_TEMP:
                return MenuType.WB;
            case ND:
                return MenuType.ND;
            case IRIS:
                return MenuType.IRIS;
            case GAIN:
                return MenuType.GAIN;
            case SHUTTER:
                return MenuType.SHUTTER;
            case IMAGE_STABILIZATION:
                return MenuType.IMAGE_STABILIZATION;
            case GAMUT_GAMMA:
                return MenuType.GAMUT_GAMMA;
            case FOCUS:
                return MenuType.FOCUS;
            case ZOOM:
                return MenuType.ZOOM;
            case EV:
                return MenuType.EV;
            case FPS:
                return MenuType.FPS;
            case FRAMING:
                return MenuType.FRAMING;
            case REC_FORMAT:
            case IMAGER_SCAN_MODE:
                return MenuType.REC_FORMAT;
            case STREAM:
                return MenuType.STREAM;
            case OTHER_SETTINGS:
                return MenuType.OTHER_SETTINGS;
            default:
                LOGGER.warn(" update Type none");
                return menuType;
        }
    }

    /**
     * Finds which side shows a bar of the given type in advanced focus. The left bar is checked
     * first, so if both sides hold Focus the answer is LEFT. A type on neither side gives null,
     * which the layouts and dragBar receive as is.
     */
    private MonitorBarPosition getBarPosition(AdvancedFocusBarType barType)
    {
        if (this.leftBarType != null && this.leftBarType == barType)
        {
            return MonitorBarPosition.LEFT;
        }
        else
        {
            if (this.rightBarType != null && this.rightBarType == barType)
            {
                return MonitorBarPosition.RIGHT;
            }
            return null;
        }
    }

    /**
     * Installs a layout listener that keeps the camera control area no taller than 62% of its
     * parent and then redoes both portrait guidelines once, using the scaling status captured at
     * construction.
     */
    private void setupLayoutChangeListener(final ScreenScalingStatus currentStatus)
    {
        findViewById(2131297766).addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // Limit the camera control area to a part of its parent height
                int maxHeight = (int)(((View)view.getParent()).getHeight() * 0.62F);
                // For example, a parent 1600 px tall gives a limit of 992 px. A 1100 px view is
                // set to 992 px and laid out again, which calls this listener once more; at 992 px
                // the check fails and the guideline work below runs.
                if (view.getHeight() > maxHeight)
                {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.height = maxHeight;
                    view.setLayoutParams(lp);
                    view.requestLayout();
                    return;
                }
                // Clearing both flags lets updateTopGuideline and updateBottomGuideline post new
                // adjustments for the capped height, even if they already ran from the
                // constructor.
                topGuidelineAdjusted = false;
                bottomGuidelineAdjusted = false;
                updateTopGuideline(currentStatus);
                updateBottomGuideline(currentStatus);
                // Removing the listener here, and not in the capping branch, keeps it alive until
                // the height is within the limit, so the guideline pass runs exactly once after
                // that.
                view.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Centres both guide tails on a horizontal position and moves the guide's black-view children
     * just below the header.
     */
    private void updateTailPosition(final float offset)
    {
        // Nothing is moved if either tail is missing; the header translation below is also skipped
        // in that case.
        if (this.mTail == null || this.mOutsideTail == null)
        {
            return;
        }
        // The tails are centred on the offset. A 40 px tail with offset 200 is placed at x = 180.
        float tailMiddlePos = (float) mTail.getWidth() / 2;
        mTail.setX(offset - tailMiddlePos);
        float screenTailMiddlePos = (float) mOutsideTail.getWidth() / 2;
        mOutsideTail.setX(offset - screenTailMiddlePos);
        int[] headerLocation = new int[2];
        mHeaderLayout.getLocationOnScreen(headerLocation);
        // The children are translated to the header's screen y plus its height, so a header at y
        // 60 with height 120 puts them at 180.
        float headerY = (float) (headerLocation[1] + mHeaderLayout.getHeight());
        for (int i = 0; i < mBlackView.getChildCount(); i++)
        {
            mBlackView.getChildAt(i).setTranslationY(headerY);
        }
    }

    /**
     * Finds the view whose top edge bounds the portrait screen area; both guideline adjusters
     * measure against it.
     */
    private View findCameraControlView()
    {
        // On large screens one fixed id is used without checking its visibility.
        if (DeviceUtil.isLargeScreen(getContext()))
        {
            return findViewById(2131297766);
        }
        // Return the first camera control view that is not gone
        List<Integer> layoutIds = List.of(2131297765, 2131297767, 2131297747, 2131297773, 2131297749,
                2131297769, 2131297768);
        // The ids are tried in list order and the first one present and not GONE wins; a view that
        // is INVISIBLE still counts. If all are missing or GONE, the callers log a warning and
        // skip the adjustment.
        for (final Integer id: layoutIds)
        {
            View view = findViewById(id);
            if (view != null && view.getVisibility() != View.GONE)
            {
                return view;
            }
        }
        return null;
    }

    /**
     * Gives the gamut for the gamma assist: only SGamut3 selects S_Gamut3_SLog3, while every other
     * gamut, and a null settings object, keeps the S_Gamut3_Cine_SLog3 default.
     */
    private static MonitorAssist.GammaAssistColorGamutType toGamutType(OtherSettings otherSettings)
    {
        MonitorAssist.GammaAssistColorGamutType type = MonitorAssist.GammaAssistColorGamutType.S_Gamut3_Cine_SLog3;
        if (otherSettings != null)
        {
            OtherSettings.ColorGamut colorGamut = otherSettings.getColorGamut();
            switch (colorGamut)
            {
                case SGamut3:
                    return MonitorAssist.GammaAssistColorGamutType.S_Gamut3_SLog3;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * Gives the gamma type for the gamma assist. A null shooting mode, or Cinema, CineEIQuick or
     * FlexibleISO, gives INVALID; any other mode passes through the control's own gamma type, with
     * INVALID again when that is null.
     */
    private static Gamma.GammaType toGammaType(Gamma gamma)
    {
        Gamma.GammaType gammaType = Gamma.GammaType.INVALID;
        OtherSettings.ShootingMode shootingMode = gamma.getShootingMode();
        if (shootingMode != null)
        {
            switch (shootingMode)
            {
                case Cinema:
                case CineEIQuick:
                case FlexibleISO:
                    break;
                default:
                {
                    Gamma.GammaType currentType = gamma.getGammaType();
                    if (currentType != null)
                    {
                        return currentType;
                    }
                    break;
                }
            }
        }
        return gammaType;
    }

    /**
     * Update up/down menu visibility on tap on icon
     */
    private void updateMenuVisibility(FunctionType functionType, boolean controlControl)
    {
        // Both layouts receive the same selection. Each sub-menu flag is true only for its own
        // function, so selecting FOCUS, for example, hides the gamut/gamma, rec format and other
        // settings menus.
        this.mLandscapeLayout.setFunctionSelected(functionType, controlControl);
        this.mPortraitLayout.setFunctionSelected(functionType, controlControl);
        this.mLandscapeLayout.setGamutGammaMenuVisibility(
                functionType == FunctionType.GAMUT_GAMMA);
        this.mPortraitLayout.setGamutGammaMenuVisibility(
                functionType == FunctionType.GAMUT_GAMMA);
        this.mLandscapeLayout.setRecFormatMenuVisibility(
                functionType == FunctionType.REC_FORMAT);
        this.mPortraitLayout.setRecFormatMenuVisibility(
                functionType == FunctionType.REC_FORMAT);
        this.mLandscapeLayout.setOtherSettingsMenuVisibility(
                functionType == FunctionType.OTHER_SETTINGS);
        this.mPortraitLayout.setOtherSettingsMenuVisibility(
                functionType == FunctionType.OTHER_SETTINGS);
    }

    /**
     * Posts adjustEnlargeGuidelines once per reset of the flag, and only in portrait with menus
     * shown; landscape and hide-menu statuses never set the enlarge guidelines.
     */
    private void updateTopGuideline(ScreenScalingStatus magnifiedStatus)
    {
        if (!this.topGuidelineAdjusted && isPortrait() && !magnifiedStatus.isHideMenu())
        {
            this.mScreenLayout.post(() -> adjustEnlargeGuidelines());
        }
    }

    /**
     * Adds the landscape advanced-focus anchors for the visible side bars. Each case returns as
     * soon as it has set its anchors, so the enlarged anchors and the normal anchors are never
     * both applied; a null assign type would fail in the switch, but callers reach this only in
     * ADVANCED_FOCUS.
     */
    private void applyAdvancedFocusConstraints(ConstraintSet lvConstraint, AdvancedFocusAssignType assignedType,
                    ScreenScalingStatus magnifiedStatus) {
        switch (assignedType)
        {
            case BOTH_VISIBLE:
            {
                lvConstraint.b0(2131297641, getContext().getResources().getFloat(2131165663));
                lvConstraint.b0(2131297648, getContext().getResources().getFloat(2131165673));
                lvConstraint.u(2131297624, ConstraintSet.START, 2131297640, ConstraintSet.END);
                // When enlarged, the screen spans between views 2131297641 and 2131297648;
                // otherwise it sits between 2131297624 and 2131297647.
                if (magnifiedStatus.isMonitorEnlarge())
                {
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297641, ConstraintSet.END);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, 2131297648, ConstraintSet.START);
                    return;
                }
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297624, ConstraintSet.END);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, 2131297647, ConstraintSet.START);
                return;
            }
            // Only the left side is shown, so the screen's end is tied to the parent end and only
            // its start depends on the enlarge state.
            case LEFT_VISIBLE:
            {
                lvConstraint.b0(2131297641, getContext().getResources().getFloat(2131165663));
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                lvConstraint.u(2131297624, ConstraintSet.START, 2131297640, ConstraintSet.END);
                if (magnifiedStatus.isMonitorEnlarge())
                {
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297641, ConstraintSet.END);
                    return;
                }
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297624, ConstraintSet.END);
                return;
            }
            // Only the right side is shown; 2131297624 starts at the parent start, and when
            // enlarged the screen also starts at the parent start.
            case RIGHT_VISIBLE:
            {
                lvConstraint.b0(2131297648, getContext().getResources().getFloat(2131165673));
                lvConstraint.u(2131297624, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                if (magnifiedStatus.isMonitorEnlarge())
                {
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                            ConstraintSet.START);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, 2131297648, ConstraintSet.START);
                    return;
                }
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297624, ConstraintSet.END);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, 2131297647, ConstraintSet.START);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Tells whether the assign panel for a focus-related target can stay open, from the matching
     * availability flag; any non-focus target gives false.
     */
    private boolean isFocusAssignActive(FocusAdvanced focusAdvanced)
    {
        switch (assignTarget)
        {
            case AF_ASSIST:
                return focusAdvanced.isAfAssistAvailable();
            case FOCUS_AREA:
                return focusAdvanced.isFocusAreaAvailable();
            case FACE_EYE_AF:
                return focusAdvanced.isFaceEyeAfAvailable();
            case AF_TRANSITION_SPEED:
                return focusAdvanced.isAfTransitionSpeedAvailable();
            case AF_SUBJ_SHIFT_SENS:
                return focusAdvanced.isAfSubjShiftSensAvailable();
            case FOCUS_MODE:
                return focusAdvanced.isFocusModeAvailable();
            default:
                return false;
        }
    }

    /**
     * Rebuilds the two ConstraintSets for the root view and the screen layout for the given
     * orientation, mode and scaling status, then updates the header and root view to match. Each
     * branch only edits the sets; nothing is handed back to the views before the end.
     */
    private void applyScreenConstraints(boolean isPortrait, ControlMode controlMode, AdvancedFocusAssignType assignedType,
                    ScreenScalingStatus magnifiedStatus,
                    boolean isPlaybackMenuAvailable, boolean isShowingAudioLevel)
    {
        // rootConstraint edits position children of mRootView and lvConstraint edits position
        // children of mScreenLayout; each set is used only with that view.
        ConstraintSet rootConstraint = new ConstraintSet();
        rootConstraint.r(this.mRootView);
        ConstraintSet lvConstraint = new ConstraintSet();
        lvConstraint.r(this.mScreenLayout);
        // Portrait chooses layout by scaling status alone and ignores controlMode; landscape
        // chooses by controlMode and reads the status inside each branch.
        if (isPortrait)
        {
            // With menus hidden, the overheating text sits under the header; otherwise it sits
            // under the rec time code row.
            if (magnifiedStatus.isHideMenu())
            {
                rootConstraint.u(mOverHeatingTextLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.BOTTOM);
            }
            else
            {
                rootConstraint.u(mOverHeatingTextLayout.getId(), ConstraintSet.TOP, this.mRecTimeCodeLayout.getId(), ConstraintSet.BOTTOM);
            }
            // A status other than the three compared below adds no portrait screen anchors,
            // leaving the anchors read from the layout.
            if (magnifiedStatus == ScreenScalingStatus.MINIMUM_SCREEN)
            {
                // Large screens keep the rec time code row above the screen area; other screens
                // start it right under the header.
                if (DeviceUtil.isLargeScreen(getContext()))
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mRecTimeCodeLayout.getId(), ConstraintSet.BOTTOM);
                }
                else
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.BOTTOM);
                }
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, this.mPortraitNormalVerticalScreenBottomGuideline.getId(),
                        ConstraintSet.TOP);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END);
                lvConstraint.g0( this.mScreen.getId(), 0.0F);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.BOTTOM, this.mScreen.getId(),
                        ConstraintSet.BOTTOM);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END);
            }
            else
            if (magnifiedStatus == ScreenScalingStatus.MAXIMUM_SCREEN)
            {
                // Full screen starts at the parent top; the live view is held between the two
                // enlarge guidelines, which adjustEnlargeGuidelines places at the header and
                // camera-control tops.
                rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP,
                        this.mPortraitEnlargeVerticalScreenTopGuideline.getId(),
                        ConstraintSet.TOP);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM,
                        this.mPortraitEnlargeVerticalScreenBottomGuideline.getId(),
                        ConstraintSet.TOP);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END);
                lvConstraint.g0( this.mScreen.getId(), 0.0F);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.BOTTOM, this.mScreen.getId(),
                        ConstraintSet.BOTTOM);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END);
            }
            else
            if (magnifiedStatus == ScreenScalingStatus.MAXIMUM_SCREEN_AND_HIDE_MENU)
            {
                // Full screen with hidden menus anchors the screen to the parent bottom with no
                // bottom guideline.
                rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM);
                lvConstraint.o(this.mScreen.getId(), 0);
            }
        }
        else
        {
            // Disable aspect ratio
            lvConstraint.Y( this.mScreen.getId(), null);
            // In landscape with hidden menus the overheating text aligns with the header's top,
            // not its bottom as in portrait.
            if (magnifiedStatus.isHideMenu())
            {
                rootConstraint.u(mOverHeatingTextLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.TOP);
            }
            else
            {
                rootConstraint.u(mOverHeatingTextLayout.getId(), ConstraintSet.TOP, this.mRecTimeCodeLayout.getId(), ConstraintSet.BOTTOM);
            }
            // The debug text is pinned to the screen's bottom-end corner, and the side-bar anchors
            // are added before the vertical ones.
            if (controlMode == ControlMode.ADVANCED_FOCUS)
            {
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.BOTTOM, this.mScreen.getId(),
                        ConstraintSet.BOTTOM);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END, this.mScreen.getId(),
                        ConstraintSet.END);
                applyAdvancedFocusConstraints(lvConstraint, assignedType, magnifiedStatus);
                // Enlarged, the screen layout starts at the header's top and the screen fills it
                // vertically; otherwise it starts under the header.
                if (magnifiedStatus.isMonitorEnlarge())
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM);
                }
                else
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.BOTTOM);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP);
                    // The bottom anchor differs between large screens (2131297623) and others
                    // (2131297622).
                    if (DeviceUtil.isLargeScreen(getContext()))
                    {
                        lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM,
                                2131297623, ConstraintSet.TOP);
                    }
                    else
                    {
                        lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, 2131297622,
                                ConstraintSet.TOP);
                    }
                }
                // Hidden menus override the side-bar anchors set above, so the screen spans the
                // full width.
                if (magnifiedStatus.isHideMenu())
                {
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                            ConstraintSet.START);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                            ConstraintSet.END);
                    lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END,
                            2131297646, ConstraintSet.START);
                }
            }
            else
            if (controlMode == ControlMode.FRAMING)
            {
                // Framing mode keeps the screen's end before view 2131297635, the area to the
                // right of the live view.
                lvConstraint.u(2131297624, ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.BOTTOM, this.mScreen.getId(),
                        ConstraintSet.BOTTOM);
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END, this.mScreen.getId(),
                        ConstraintSet.END);
                lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, 2131297635,
                        ConstraintSet.START);

                // Enlarged framing fills the screen layout and drops the start anchor to the
                // parent; otherwise the screen sits under the header between 2131297639 and
                // 2131297635.
                if (magnifiedStatus.isMonitorEnlarge())
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                            ConstraintSet.START);
                }
                else
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.BOTTOM);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, 2131297634,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297639,
                            ConstraintSet.END);
                }
                // Hidden menus release the end anchor to the parent end.
                if (magnifiedStatus.isHideMenu())
                {
                    lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END,
                            2131297646, ConstraintSet.START);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                            ConstraintSet.END);
                }
            }
            else
            {
                // Every other landscape mode, including camera control, playback, clip flag,
                // assign and NONE, uses this branch.
                lvConstraint.u(2131297624, ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START);
                if (magnifiedStatus.isMonitorEnlarge())
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID,
                            ConstraintSet.START);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID,
                            ConstraintSet.END);
                }
                else
                {
                    rootConstraint.u(mScreenLayout.getId(), ConstraintSet.TOP, this.mHeaderLayout.getId(), ConstraintSet.BOTTOM);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID , ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.BOTTOM, 2131297628,
                            ConstraintSet.TOP);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.START, 2131297639,
                            ConstraintSet.END);
                    lvConstraint.u(this.mScreen.getId(), ConstraintSet.END, 2131297646,
                            ConstraintSet.START);
                }
                // The debug text sits above view 2131297628 only while enlarged with menus shown;
                // in every other case it follows the screen's bottom.
                if (magnifiedStatus.isMonitorEnlarge() && !magnifiedStatus.isHideMenu())
                {
                    lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.BOTTOM,
                            2131297628, ConstraintSet.TOP);
                }
                else
                {
                    lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.BOTTOM, this.mScreen.getId(),
                            ConstraintSet.BOTTOM);
                }
                lvConstraint.u(this.mDebugInfoDisplay.getId(), ConstraintSet.END,
                        2131297646, ConstraintSet.START);
            }
        }
        // Both sets are passed back to their own views only after all branches, so a branch never
        // sees a half-updated layout.
        rootConstraint.i(this.mRootView);
        lvConstraint.i(this.mScreenLayout);
        // The header is recomputed after the constraints, and updateHeaderHeight(false) then picks
        // the portrait or normal height.
        this.mHeaderLayout.updateLayout(isPortrait, magnifiedStatus, isPlaybackMenuAvailable, isShowingAudioLevel);
        // Passing false means a small-screen portrait layout with menus shown gets the shorter
        // portrait header.
        updateHeaderHeight(false);
        this.mRootView.updateOrientation(isPortrait, magnifiedStatus.isHideMenu());
        this.mRootView.updateHeaderOffset(magnifiedStatus, this.getHeaderPaddingTop(), isPortrait());
        ViewCompat.W(this.mRootView);
    }

    /**
     * Tells whether the Gain sub-mode panel can stay open, from the availability flag of the
     * current gain sub-mode; any other sub-mode gives false.
     */
    private boolean isGainActive(Gain gain)
    {
        switch (subMode)
        {
            case GainBaseSensitivity:
                return gain.isBaseSensitivityAvailable();
            case GainBaseIso:
                return gain.isBaseIsoAvailable();
            case GainBaseIsoSwitchEi:
                return gain.isBaseIsoSwitchEiAvailable();
            case GainDualGain:
                return gain.isDualGainAvailable();
            default:
                break;
        }
        return false;
    }

    /**
     * IRIS_BAR_CLICK stays active unconditionally; IRIS_MODE depends on availability; any other
     * target is not an iris target.
     */
    private boolean isIrisAssignActive(IrisAdvanced irisAdvanced)
    {
        switch (assignTarget)
        {
            case IRIS_MODE:
                return irisAdvanced.isIrisModeAvailable();
            // No availability flag is checked for the bar-click target, so its panel is kept open
            // whenever an iris update arrives.
            case IRIS_BAR_CLICK:
                return true;
            default:
                return false;
        }
    }

    /**
     * ND_MODE and ND_MODE_SUB share the same availability check; ND_BAR_CLICK depends on the ND
     * bar.
     */
    private boolean isNdAssignActive(NdAdvanced ndAdvanced)
    {
        switch (assignTarget)
        {
            case ND_BAR_CLICK:
                return ndAdvanced.isNdBarAvailable();
            case ND_MODE:
            case ND_MODE_SUB:
                return ndAdvanced.isNdModeAvailable();
            default:
                return false;
        }
    }

    /**
     * Tells whether the Zoom sub-mode panel can stay open for the current zoom sub-mode; any other
     * sub-mode gives false.
     */
    private boolean isZoomActive(Zoom zoom)
    {
        switch (subMode)
        {
            case ZoomSetting:
                return zoom.isZoomSettingAvailable();
            case DigitalExtenderMagnificationSetting:
                return zoom.isDigitalExtenderAvailable();
            default:
                break;
        }
        return false;
    }

    /**
     * Spreads the window inset sizes over the root's children by id, as padding or margins, and
     * returns CONSUMED so the insets are not dispatched further.
     */
    private WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets)
    {
        final Insets barsInsets = insets.f(WindowInsetsCompat.Type.d() | WindowInsetsCompat.Type.a());
        // The header offset at the end needs the saved scaling status, read the same way as in the
        // constructor.
        ScreenScalingStatus magnifiedStatus = ((ScreenScalingStatus)Preferences.get(PreferenceKey.MONITOR_SCREEN_SCALE,
                ScreenScalingStatus.MAXIMUM_SCREEN)).getAdjustedStatus();
        // Children are matched by id. mScreenLayout and the two ids in the final branch
        // (2131297654 and mLockView) get padding; the black view, header, assist view, 2131298083,
        // rec time code and overheating layouts get margins; any other child is left unchanged.
        for (int i = 0; i < this.mRootView.getChildCount(); i++)
        {
            View childView = this.mRootView.getChildAt(i);
            // The screen layout is padded at the sides and bottom only, so it still reaches the
            // top of the window.
            if (childView.getId() == 2131297651)
            {
                childView.setPadding(barsInsets.left, 0, barsInsets.right, barsInsets.bottom);
            }
            else if (childView.getId() != 2131297654 && childView.getId() != 2131297642)
            {
                // The black view keeps clear of the bottom and side insets but not the top, while
                // the header below gets the top inset as its top margin.
                if (childView.getId() == 2131297627)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)childView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, barsInsets.bottom);
                    layoutParams.setMarginStart(barsInsets.left);
                    layoutParams.setMarginEnd(barsInsets.right);
                    childView.setLayoutParams(layoutParams);
                }
                else if (childView.getId() == 2131297636)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)childView.getLayoutParams();
                    layoutParams.setMargins(0, barsInsets.top, 0, 0);
                    layoutParams.setMarginStart(barsInsets.left);
                    layoutParams.setMarginEnd(barsInsets.right);
                    childView.setLayoutParams(layoutParams);
                }
                else if (childView.getId() == 2131297626)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)childView.getLayoutParams();
                    layoutParams.setMargins(0, barsInsets.top, 0, barsInsets.bottom);
                    layoutParams.setMarginStart(barsInsets.left);
                    layoutParams.setMarginEnd(barsInsets.right);
                    childView.setLayoutParams(layoutParams);
                }
                else if (childView.getId() == 2131298083)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)childView.getLayoutParams();
                    // This child adds a fixed dimension on top of the insets. With bottom inset
                    // 48, left inset 0 and a 16 px dimension, its margins become bottom 64 and
                    // start 16.
                    int margin = getContext().getResources().getDimensionPixelSize(2131166141);
                    layoutParams.setMargins(0, 0, 0, barsInsets.bottom + margin);
                    layoutParams.setMarginStart(barsInsets.left + margin);
                    childView.setLayoutParams(layoutParams);
                }
                else if (childView.getId() == 2131297645)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)childView.getLayoutParams();
                    layoutParams.setMarginStart(barsInsets.left);
                    layoutParams.setMarginEnd(barsInsets.right);
                    childView.setLayoutParams(layoutParams);
                }
                else if (childView.getId() == 2131297673)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)childView.getLayoutParams();
                    layoutParams.setMarginStart(barsInsets.left);
                    layoutParams.setMarginEnd(barsInsets.right);
                    childView.setLayoutParams(layoutParams);
                }
            }
            else
            {
                // 2131297654 and mLockView get the same padding as the screen layout.
                childView.setPadding(barsInsets.left, 0, barsInsets.right, barsInsets.bottom);
            }
        }
        // The top inset becomes the header offset, so the root can place content below the status
        // area.
        this.mRootView.updateHeaderOffset(magnifiedStatus, barsInsets.top, isPortrait());
        // Returning CONSUMED keeps children from applying the same insets a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    private void moveRootLayoutTo(float left, float top)
    {
        mRootView.moveGraphPanel(left, top);
    }

    /**
     * Only reached through mainHandler from onFramingMenuRequested, so the callback runs on the UI
     * thread.
     */
    private void startFramingMenu()
    {
        this.controlCallback.requestMenuUpdate(MenuType.FRAMING);
    }

    /**
     * The callback always receives the new focus map. The layouts get it only when an
     * advanced-focus bar of type Focus is on either side, so their focus map bars stay unchanged
     * otherwise.
     */
    private void onAssistFrameReady(FocusMapData assist)
    {
        this.controlCallback.updateFocusMap(assist);
        if (getBarPosition(AdvancedFocusBarType.Focus) != null)
        {
            this.mLandscapeLayout.setFocusMapData(assist);
            this.mPortraitLayout.setFocusMapData(assist);
            this.mLandscapeLayout.updateFocusMapBar(assist);
            this.mPortraitLayout.updateFocusMapBar(assist);
        }
    }

    private void setGraphDisplay(boolean doDisplay, Float crossPoint)
    {
        mRootView.setDeSqueeze(doDisplay, crossPoint);
    }

    /**
     * Applies one frame of assist images and then releases every referenced bitmap passed in,
     * whether or not it was shown. For each image: not available clears it with null, available
     * but not updated leaves the current one, and available and updated shows the new bitmap, or
     * null if none was fetched.
     */
    private void updateAssistBitmaps(boolean isWaveformAvailable, boolean isWaveformUpdated,
            MonitorAssist.ReferencedBitmap waveformBitmap, boolean isHistogramAvailable, boolean isHistogramUpdated,
            MonitorAssist.ReferencedBitmap histogramBitmap, boolean isFocusMapAvailable, boolean isFocusMapUpdated,
            MonitorAssist.ReferencedBitmap focusMapBitmap, boolean isLiveViewAvailable, boolean isLiveViewUpdated,
            MonitorAssist.ReferencedBitmap liveViewBitmap, boolean isZebraAvailable, boolean isZebraUpdated,
            MonitorAssist.ReferencedBitmap zebraBitmap)
    {
        // A disabled waveform is cleared on every event, even ones that do not carry a new frame.
        if (!isWaveformAvailable)
        {
            this.mRootView.setGraphImage(AssistType.WAVEFORM, null);
        }
        else
        {
            // Available and updated with no reference (for example when the fetch returned null)
            // sets a null waveform image, which clears it.
            if (isWaveformUpdated)
            {
                Bitmap convertWaveformBitmap = null;
                if (waveformBitmap != null)
                {
                    convertWaveformBitmap = waveformBitmap.getBitmap();
                }
                this.mRootView.setGraphImage(AssistType.WAVEFORM, convertWaveformBitmap);
            }
        }
        if (!isHistogramAvailable)
        {
            this.mRootView.setGraphImage(AssistType.HISTOGRAM, null);
        }
        else
        {
            if (isHistogramUpdated)
            {
                Bitmap convertHistogramBitmap = null;
                if (histogramBitmap != null)
                {
                    convertHistogramBitmap = histogramBitmap.getBitmap();
                }
                this.mRootView.setGraphImage(AssistType.HISTOGRAM, convertHistogramBitmap);
            }
        }
        if (!isFocusMapAvailable)
        {
            this.mRootView.setGraphImage(AssistType.FOCUS_MAP, null);
        }
        else
        {
            if (isFocusMapUpdated)
            {
                Bitmap convertFocusMapBitmap = null;
                if (focusMapBitmap != null)
                {
                    convertFocusMapBitmap = focusMapBitmap.getBitmap();
                }
                this.mRootView.setGraphImage(AssistType.FOCUS_MAP, convertFocusMapBitmap);
            }
        }
        if (!isLiveViewAvailable)
        {
            this.mRootView.setLiveViewImage(null);
        }
        else
        {
            if (isLiveViewUpdated)
            {
                Bitmap convertLiveViewBitmap = null;
                if (liveViewBitmap != null)
                {
                    convertLiveViewBitmap = liveViewBitmap.getBitmap();
                }
                this.mRootView.setLiveViewImage(convertLiveViewBitmap);
            }
        }
        if (!isZebraAvailable)
        {
            this.mRootView.setZebraImage(null);
        }
        else
        {
            if (isZebraUpdated)
            {
                Bitmap convertZebraBitmap = null;
                if (zebraBitmap != null)
                {
                    convertZebraBitmap = zebraBitmap.getBitmap();
                }
                this.mRootView.setZebraImage(convertZebraBitmap);
            }
        }
        // Releases happen last, after all five images are set, so each reference is still held
        // while its bitmap is passed to the root view.
        if (waveformBitmap != null)
        {
            waveformBitmap.release();
        }
        if (histogramBitmap != null)
        {
            histogramBitmap.release();
        }
        if (focusMapBitmap != null)
        {
            focusMapBitmap.release();
        }
        if (liveViewBitmap != null)
        {
            liveViewBitmap.release();
        }
        if (zebraBitmap != null)
        {
            zebraBitmap.release();
        }
    }

    private void setDebugText(String text)
    {
        this.mDebugInfoDisplay.setText(text);
    }

    private void setLiveViewFpsAll(double fps)
    {
        mLandscapeLayout.setLiveViewFps(fps);
        mPortraitLayout.setLiveViewFps(fps);
    }

    private void setGraphRotation(Float rotate)
    {
        mRootView.setGraphRotation(rotate);
    }

    /**
     * Places the two enlarge guidelines at the screen y positions of the header top and the
     * camera-control top, then marks the top guideline as adjusted so updateTopGuideline stops
     * posting.
     */
    private void adjustEnlargeGuidelines()
    {
        int[] headerLocation = new int[2];
        int[] cameraControlLocation = new int[2];
        View headerLayout = mHeaderLayout;
        View cameraControlLayout = findCameraControlView();
        // Without a visible camera control view the flag stays false, so a later
        // updateTopGuideline posts again.
        if (cameraControlLayout == null)
        {
            LOGGER.warn("cameraControlLayout is null");
            return;
        }
        headerLayout.getLocationOnScreen(headerLocation);
        cameraControlLayout.getLocationOnScreen(cameraControlLocation);
        // Raw screen y values are used as the guideline offsets; a header at y 80 and a camera
        // control at y 1400 give 80 and 1400.
        int guideLine1Pos = headerLocation[1];
        int guideLine2Pos = cameraControlLocation[1];
        ConstraintSet rootConstraint = new ConstraintSet();
        rootConstraint.r(this.mScreenLayout);
        rootConstraint.a0( this.mPortraitEnlargeVerticalScreenTopGuideline.getId(),
                guideLine1Pos);
        rootConstraint.a0( this.mPortraitEnlargeVerticalScreenBottomGuideline.getId(),
                guideLine2Pos);
        rootConstraint.i(this.mScreenLayout);
        // Set only after both guidelines have been applied.
        topGuidelineAdjusted = true;
    }

    /**
     * Places the normal bottom guideline at the gap between the header bottom and the
     * camera-control top, less the rec time code row on large screens.
     */
    private void adjustNormalGuideline()
    {
        int[] headerLocation = new int[2];
        int[] cameraControlLocation = new int[2];
        View headerLayout = mHeaderLayout;
        View cameraControlLayout = findCameraControlView();
        if (cameraControlLayout == null)
        {
            LOGGER.warn("cameraControlLayout is null");
            return;
        }
        headerLayout.getLocationOnScreen(headerLocation);
        cameraControlLayout.getLocationOnScreen(cameraControlLocation);
        // For example, a camera control at y 1500, a header at y 100 that is 120 tall and, on a
        // large screen, a 40 px rec time code row give 1500 - 100 - 120 - 40 = 1240.
        int guidePos = cameraControlLocation[1] - headerLocation[1] - headerLayout.getHeight()
                - (DeviceUtil.isLargeScreen(getContext()) ? mRecTimeCodeLayout.getHeight() : 0);
        ConstraintSet rootConstraint = new ConstraintSet();
        rootConstraint.r(this.mScreenLayout);
        rootConstraint.a0( this.mPortraitNormalVerticalScreenBottomGuideline.getId(),
                guidePos);
        rootConstraint.i(this.mScreenLayout);
        // Set after the guideline is applied, so updateBottomGuideline posts no more adjustments
        // until the layout listener clears the flag.
        bottomGuidelineAdjusted = true;
    }

    /**
     * Full layout for an orientation: both layouts and the header learn the orientation, the root
     * learns the layout mode, and the constraints, enlarge state, assign type, under-header area,
     * focus map and landscape scale follow.
     */
    private void applyFramingLayout(boolean isPortrait, ControlMode controlMode, AdvancedFocusAssignType assignedType,
                                    ScreenScalingStatus magnifiedStatus, boolean isPlaybackMenuAvailable, boolean isAssignAvailable, boolean isShowingAudioLevel)
    {
        this.mLandscapeLayout.setPortrait(isPortrait);
        this.mPortraitLayout.setPortrait(isPortrait);
        this.mHeaderLayout.updateLayout(isPortrait, magnifiedStatus, isPlaybackMenuAvailable, isShowingAudioLevel);
        // The root is told whether the mode passed in is advanced focus, which can differ from
        // this.controlMode used by updateScreenScale at the end.
        this.mRootView.setLayoutMode(isPortrait, controlMode == ControlMode.ADVANCED_FOCUS);
        applyScreenConstraints(isPortrait, controlMode, assignedType, magnifiedStatus, isPlaybackMenuAvailable, isShowingAudioLevel);
        this.mRootView.setEnlarge(magnifiedStatus);
        this.mRootView.setAssignType(assignedType);
        this.mRootView.setUnderHeaderVisibility(!magnifiedStatus.isHideMenu());
        // The focus map visibility follows isAssignAvailable here, while applyMenuState drives it
        // from the recording flag.
        setFocusMapVisibility(isAssignAvailable);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, assignedType, this.controlMode);
    }

    /**
     * Marks one operation's menu as recently operated and restarts its countdown. The entry stays
     * true until the timer fires on its own thread, which sets it false and asks for a menu
     * refresh on the UI thread.
     */
    private void startOperationTimer(OperationType operationType)
    {
        // Take out existing timer
        Timer timer = menuTimerMap.get(operationType);
        // Take out existing timer task
        TimerTask oldTimerTask = menuTimerTaskMap.get(operationType);
        // Cancelling the previous timer and task means only the latest operation can clear the
        // flag. A SHUTTER operation at 0 s and again at 0.6 s keeps the flag true until about 1.6
        // s.
        if (timer != null)
        {
            timer.cancel();
        }
        if (oldTimerTask != null)
        {
            oldTimerTask.cancel();
        }
        // Create and set timer task for new countdown
        TimerTask newTimerTask = new TimerTask()
        {
            // Filled in from the operation type when the task runs, just before notifyMenuUpdate
            // is posted.
            MenuType menuType = MenuType.NONE;

            private void notifyMenuUpdate()
            {
                controlCallback.requestMenuUpdate(menuType);
            }

            @Override
            public void run()
            {
                // Clearing the flag before the refresh means the setters called in response see
                // this menu as not recently operated.
                menuVisibleMap.put(operationType, false);
                // For example, a WB_TEMP operation refreshes MenuType.WB and IMAGER_SCAN_MODE
                // refreshes REC_FORMAT.
                menuType = toMenuType(operationType);
                // This code is executed on the timer thread; switch to the main thread.
                mRootView.post(() -> notifyMenuUpdate());
            }
        };
        // Stored before scheduling, so the next call for the same type can cancel this task.
        menuTimerTaskMap.put(operationType, newTimerTask);
        // Set true right away, so setters called before the timeout pass true as their menu flag.
        menuVisibleMap.put(operationType, true);
        Timer newTimer = new Timer();
        // If frame rate or imager scan mode, timeout is set to 4 seconds.
        newTimer.schedule(newTimerTask, (operationType != OperationType.FPS
                && operationType != OperationType.IMAGER_SCAN_MODE) ? 1000 : 4000);
        // A new Timer, with its own thread, is created for every operation; onDestroy cancels
        // whatever timers remain in this map.
        menuTimerMap.put(operationType, newTimer);
    }

    /**
     * Posts adjustNormalGuideline only in portrait with menus shown and while the bottom guideline
     * is not yet adjusted.
     */
    private void updateBottomGuideline(ScreenScalingStatus magnifiedStatus)
    {
        if (!this.bottomGuidelineAdjusted && isPortrait() && !magnifiedStatus.isHideMenu())
        {
            this.mScreenLayout.post(() -> adjustNormalGuideline());
        }
    }

    @Override
    public void onImageStabilizationModeSelected(ImageStabilization.Mode mode) {
        this.controlCallback.onImageStabilizationModeSelected(mode);
    }

    @Override
    public void onValueSelected(int value) {
        this.controlCallback.onValueSelected(value);
    }

    /**
     * Handles a tap on a function icon. Selecting makes it the active function, deselecting clears
     * both the function and the mode, and the matching toggle is sent to the callback; types
     * without a case, such as NONE, only trigger the final onFunctionMenuChanged.
     */
    @Override
    public void onFunctionSelected(FunctionType functionType, boolean controlControl)
    {
        // activeFunction is set on selection only; deselecting any function, even one that was not
        // active, resets it to NONE.
        this.activeFunction = controlControl ? functionType : FunctionType.NONE;
        if (!controlControl)
        {
            this.controlMode = ControlMode.NONE;
        }
        updateMenuVisibility(functionType, controlControl);
        // Runs after updateMenuVisibility, so the callback sees the layouts already showing or
        // hiding the menu.
        switch (functionType)
        {
            case WB:
                this.controlCallback.onWhiteBalanceMenuToggled(controlControl);
                break;
            case ND:
                this.controlCallback.onNdMenuToggled(controlControl);
                break;
            case EV:
                this.controlCallback.onEvMenuToggled(controlControl);
                break;
            case IRIS:
                this.controlCallback.onIrisMenuToggled(controlControl);
                break;
            case GAIN:
                this.controlCallback.onGainMenuToggled(controlControl);
                break;
            case SHUTTER:
                this.controlCallback.onShutterMenuToggled(controlControl);
                break;
            case IMAGE_STABILIZATION:
                this.controlCallback.onImageStabilizationMenuToggled(controlControl);
                break;
            case FOCUS:
                this.controlCallback.onFocusMenuToggled(controlControl);
                break;
            case ZOOM:
                this.controlCallback.onZoomMenuToggled(controlControl);
                break;
            case GAMUT_GAMMA:
                this.controlCallback.onGamutGammaMenuToggled(controlControl);
                break;
            case FPS:
                this.controlCallback.onFpsMenuToggled(controlControl);
                break;
            case FRAMING:
                this.controlCallback.onFramingMenuToggled(controlControl);
                break;
            case REC_FORMAT:
                this.controlCallback.onRecFormatMenuToggled(controlControl);
                break;
            case STREAM:
                this.controlCallback.onStreamMenuToggled(controlControl);
                break;
            case OTHER_SETTINGS:
                this.controlCallback.onOtherSettingsMenuToggled(controlControl);
                break;
            case CLIP_FLAG:
                this.controlCallback.onClipFlagMenuToggled(controlControl);
                break;
            case ASSIGN:
                this.controlCallback.onAssignMenuToggled(controlControl);
                break;
            case PLAYBACK:
                this.controlCallback.onPlaybackMenuToggled(controlControl);
                break;
            default:
                break;
        }
        // Sent for every selection change, including types that have no case above.
        this.controlCallback.onFunctionMenuChanged();
    }

    public void setAvailableAssign(Boolean available)
    {
        this.mLandscapeLayout.setAvailableAssign(available);
        this.mPortraitLayout.setAvailableAssign(available);
    }

    /**
     * Shows or hides the guide overlay. Enabling shows the black view, both guide texts and both
     * tails, chooses the text, and keeps the header drawn above the black view; recFormat must be
     * non-null in that case.
     */
    public void setGuideVisibility(boolean enable, boolean isLiveViewOn, RecFormat recFormat, boolean isHdmiUvcRec)
    {
        if (enable)
        {
            this.mBlackView.setVisibility(View.VISIBLE);
            this.mGuideText.setVisibility(View.VISIBLE);
            this.mTail.setVisibility(View.VISIBLE);
            this.mOutsideGuideText.setVisibility(View.VISIBLE);
            this.mOutsideTail.setVisibility(View.VISIBLE);
            setGuideText(isLiveViewOn, recFormat.isMovieMode(), isHdmiUvcRec);
            // The header is brought to the front after the black view, so it stays above the
            // darkened area.
            this.mBlackView.bringToFront();
            this.mHeaderLayout.bringToFront();
        }
        else
        {
            // Disabling hides only the black view; the guide texts and tails stay in their current
            // state until hideGuide runs, and the assist view is raised to the front.
            this.mBlackView.setVisibility(View.GONE);
            this.mAssistView.bringToFront();
        }
    }

    @Override
    public void onToggleChanged(boolean checked) {
        this.controlCallback.onToggleChanged(checked);
    }

    @Override
    public void onIndexSelected(int index) {
        this.controlCallback.onIndexSelected(index);
    }

    @Override
    public void onAssignTargetSelected(AssignTarget target, Control control) {
        this.controlCallback.showAssignPanel(target, control);
    }

    /**
     * Availability is applied together with the current mode, so both layouts decide per mode
     * which menus to enable.
     */
    public void setMenuAvailability(Map<MenuType, Boolean> availability)
    {
        this.mLandscapeLayout.setMenuAvailability(availability, this.controlMode);
        this.mPortraitLayout.setMenuAvailability(availability, this.controlMode);
    }

    /**
     * Switches to playback: the mode is set first, the root leaves advanced focus, both layouts
     * show the playback menu, and the constraints are rebuilt with no assign type.
     */
    public void showPlaybackMode(ScreenScalingStatus magnifiedStatus, boolean shouldStartFraming)
    {
        this.controlMode = ControlMode.PLAYBACK;
        this.mRootView.setAdvancedFocus(false);
        // No assign type applies in playback; applyScreenConstraints never reaches the
        // advanced-focus code with it, because controlMode is PLAYBACK.
        AdvancedFocusAssignType type = null;
        this.mLandscapeLayout.showPlaybackMenu();
        this.mPortraitLayout.showPlaybackMenu();
        applyScreenConstraints(isPortrait(), this.controlMode, type, magnifiedStatus, shouldStartFraming, false);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, null, this.controlMode);
    }

    @Override
    public void onItemSelected(int index) {
        this.controlCallback.onItemSelected(index);
    }

    /**
     * The lock is stored in preferences as well as shown, so it is still known after the screen is
     * rebuilt.
     */
    @Override
    public void onRecLockChanged(boolean locked)
    {
        Preferences.putBoolean(PreferenceKey.MONITOR_REC_LOCK, locked);
        mLandscapeLayout.setRecLock(locked);
        mPortraitLayout.setRecLock(locked);
        controlCallback.setRecLock(locked);
    }

    /**
     * Posted through mainHandler so the menu request runs on the UI thread whatever thread calls
     * this.
     */
    @Override
    public void onFramingMenuRequested()
    {
        mainHandler.post(() -> startFramingMenu());
    }

    public void setAvailablePlayback(Boolean available)
    {
        this.mLandscapeLayout.setAvailablePlayback(available);
        this.mPortraitLayout.setAvailablePlayback(available);
    }

    /**
     * Gives the new rec format to both layouts, then acts only if the rec format menu is active: a
     * disabled control closes it and clears the state, and an enabled one refreshes it.
     */
    public void setRecFormat(RecFormat control)
    {
        this.mLandscapeLayout.setRecFormat(control);
        this.mPortraitLayout.setRecFormat(control);
        // Every other function stops here, so an inactive menu is never reopened by a refresh.
        if (this.activeFunction != FunctionType.REC_FORMAT)
        {
            return;
        }
        // Disabling clears the mode too, so the next mode change starts from NONE.
        if (!control.isEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setRecFormatMenuVisibility(false);
            this.mPortraitLayout.setRecFormatMenuVisibility(false);
        }
        else
        {
            // The menu counts as recently operated if either the rec format or the imager scan
            // mode timer is running, since both share this menu.
            boolean hasMenu = this.menuVisibleMap.get(OperationType.REC_FORMAT)
                    || this.menuVisibleMap.get(OperationType.IMAGER_SCAN_MODE);
            this.mLandscapeLayout.updateRecFormatMenu(control, hasMenu);
            this.mPortraitLayout.updateRecFormatMenu(control, hasMenu);
        }
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        this.controlCallback.onSwitchChanged(checked);
    }

    @Override
    public void onAutoChanged(boolean auto) {
        this.controlCallback.onAutoChanged(auto);
    }

    /**
     * onApplyInsets is reached only through the lambda registered here, so the insets layout does
     * nothing until this is called.
     */
    public void setupWindowInsets()
    {
        ViewCompat.k0(mRootView, (view, insets) -> onApplyInsets(view, insets));
    }

    /**
     * Applies advanced focus bar state. In ADVANCED_FOCUS it records which bar types sit left and
     * right, pushes the state to both layouts, sets the root's assign type and, in landscape,
     * rebuilds the constraints and screen scale for that assign type.
     */
    public void setAdvancedFocusState(AdvancedFocusState state, ScreenScalingStatus magnifiedStatus, boolean isPlaybackMenuAvailable)
    {
        BarKind barKind = getBarKind();
        AdvancedFocusState.Assign assign;
        // getBarKind returns null outside ADVANCED_FOCUS, so no assign is looked up in other
        // modes.
        if (barKind == null)
        {
            assign = null;
        }
        else
        {
            assign = state.getAssign(barKind);
        }
        // The bar types must be stored before the layouts are updated, because later bar-position
        // lookups (getBarPosition) rely on them.
        if (this.controlMode == ControlMode.ADVANCED_FOCUS)
        {
            this.leftBarType = assign.getLeftBar().getBarType();
            this.rightBarType = assign.getRightBar().getBarType();
        }
        this.mLandscapeLayout.setAdvancedFocusState(state, barKind, magnifiedStatus, this.controlMode);
        this.mPortraitLayout.setAdvancedFocusState(state, barKind, magnifiedStatus, this.controlMode);
        if (this.controlMode == ControlMode.ADVANCED_FOCUS)
        {
            this.mRootView.setAssignType(assign.getAssignType());
        }
        // Portrait ignores the assign type here; only landscape has the side-bar constraint
        // variants.
        if (this.controlMode == ControlMode.ADVANCED_FOCUS && !isPortrait())
        {
            applyScreenConstraints(isPortrait(), ControlMode.ADVANCED_FOCUS, assign.getAssignType(), magnifiedStatus,
                    isPlaybackMenuAvailable, false);
            this.mLandscapeLayout.updateScreenScale(magnifiedStatus, assign.getAssignType(), this.controlMode);
        }
    }

    public void setRecordingMessage(boolean visible, String message)
    {
        this.mRootView.setRecordingMessage(visible, message);
    }

    @Override
    public void onOptionSelected(int index) {
        this.controlCallback.onOptionSelected(index);
    }

    @Override
    public void onResetClicked() {
        this.controlCallback.reset();
    }

    /**
     * Applies a new scaling status: both guidelines may be posted, the menu state is reapplied,
     * and the graph panel is forced hidden when menus are hidden, otherwise shown only if assign
     * is available and live view is on.
     */
    public void updateScreenScale(AdvancedFocusAssignType assignedType, ScreenScalingStatus magnifiedStatus, boolean isAssignAvailable, boolean isShowingPlayback,
                                 boolean isShowingAudioLevel, boolean isPlaybackRec, boolean isPlaybackMenuAvailable)
    {
        updateTopGuideline(magnifiedStatus);
        updateBottomGuideline(magnifiedStatus);
        applyMenuState(controlMode, assignedType, magnifiedStatus, isShowingPlayback, isShowingAudioLevel,
                isPlaybackRec, isPlaybackMenuAvailable);
        // Hiding menus always hides the graph panel, whatever the assign or live view state.
        if (magnifiedStatus.isHideMenu()) {
            setGraphPanelVisibility(false);
        } else {
            setGraphPanelVisibility(isAssignAvailable && this.liveViewOn);
        }
    }

    public void setBarOptionAvailability(MonitorBarPosition position, BarOption option, boolean available)
    {
        this.mLandscapeLayout.setBarOptionAvailability(position, option, available);
        this.mPortraitLayout.setBarOptionAvailability(position, option, available);
    }

    public void setOverHeatingVisibility(boolean overHeating)
    {
        this.mOverHeatingTextLayout.setVisibility(overHeating ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPresetSelected(int index) {
        this.controlCallback.onPresetSelected(index);
    }

    @Override
    public void onStepChanged(int step) {
        this.controlCallback.onStepChanged(step);
    }

    /**
     * Shows or hides a bar option. For MAGNIFICATION and SPEED this also records which bar's menu
     * is open in focusBarType; every option is then passed to both layouts.
     */
    public void setBarOptionVisibility(MonitorBarPosition position, BarOption option, boolean visible)
    {
        switch (option)
        {
            case MAGNIFICATION:
            case SPEED:
                // For example, MAGNIFICATION made visible at LEFT while leftBarType is Focus sets
                // focusBarType to Focus; hiding any such option sets it to Off.
                this.focusBarType = visible ? (position == MonitorBarPosition.LEFT ? this.leftBarType : this.rightBarType)
                        : AdvancedFocusBarType.Off;
                break;
            default:
                break;
        }
        this.mLandscapeLayout.setBarOptionVisibility(position, option, visible);
        this.mPortraitLayout.setBarOptionVisibility(position, option, visible);
    }

    /**
     * Gives the shutter to both layouts with the recently-operated flag. If the shutter menu is
     * active, it either closes when disabled or refreshes and keeps the ShutterMode sub-panel in
     * line with mode availability.
     */
    public void setShutter(Shutter shutter, boolean isModeChangeable)
    {
        this.mLandscapeLayout.setShutter(shutter, this.menuVisibleMap.get(OperationType.SHUTTER));
        this.mPortraitLayout.setShutter(shutter, this.menuVisibleMap.get(OperationType.SHUTTER));
        // All work below only applies while the shutter menu is the active function.
        if (this.activeFunction == FunctionType.SHUTTER)
        {
            if (!shutter.isEnabled())
            {
                this.activeFunction = FunctionType.NONE;
                this.controlMode = ControlMode.NONE;
                this.mLandscapeLayout.setShutterVisibility(false);
                this.mPortraitLayout.setShutterVisibility(false);
                // The ShutterMode sub-panel is closed with the menu; any other open sub-panel is
                // left alone.
                if (this.subMode == SubMode.ShutterMode)
                {
                    controlCallback.hideSubModePanel();
                }
            }
            else
            {
                this.mLandscapeLayout.updateShutterMenu(shutter, this.menuVisibleMap.get(OperationType.SHUTTER), isModeChangeable);
                this.mPortraitLayout.updateShutterMenu(shutter, this.menuVisibleMap.get(OperationType.SHUTTER), isModeChangeable);
                // The availability check uses the Shutter held by the landscape layout after
                // updateShutterMenu, not the argument, so the panel follows what the layouts now
                // hold.
                Shutter updatedShutter = (Shutter)this.mLandscapeLayout.getControl(ItemId.Shutter);
                // In ShutterMode the panel is reopened with the updated control when modes are
                // available, and closed otherwise.
                if (this.subMode == SubMode.ShutterMode)
                {
                    if (updatedShutter.isModeAvailable())
                    {
                        controlCallback.showSubModePanel(SubMode.ShutterMode, updatedShutter);
                        return;
                    }
                    controlCallback.hideSubModePanel();
                }
            }
        }
    }

    /**
     * Adds a framing preset from a thumbnail of the current screen, pairing the Bitmap with its
     * FramingPreset.
     */
    @Override
    public void onTapFramingPresetAddButton()
    {
        // A null pair means no thumbnail could be made; the callback is skipped and only an info
        // line is logged.
        Pair pair = this.mScreen.createFramingPresetThumbnail();
        if (pair != null)
        {
            this.controlCallback.addFramingPreset((Bitmap)pair.first, (FramingPreset)pair.second);
            return;
        }
        LOGGER.info("onTapFramingPresetAddButton: failed to create thumbnail");
    }

    @Override
    public void onApplyClicked() {
        this.controlCallback.apply();
    }

    @Override
    public void onDurationSelected(long duration) {
        this.controlCallback.selectDuration(duration);
    }

    public void setHeaderItemEnabled(HeaderItem item, boolean enabled)
    {
        this.mHeaderLayout.setItemEnabled(item, enabled);
    }

    public void setStorageWarningText(String warning)
    {
        this.mPortraitLayout.setStorageWarningText(warning);
        this.mLandscapeLayout.setStorageWarningText(warning);
    }

    @Override
    public void onSubModeValueChanged(SubMode subMode, Control control) {
        this.controlCallback.onSubModeValueChanged(subMode, control);
    }

    @Override
    public void onLevelChanged(int level) {
        this.controlCallback.onLevelChanged(level);
    }

    /**
     * Return BarKind of the active function in advanced focus mode
     */
    public BarKind getBarKind()
    {
        // Outside ADVANCED_FOCUS this gives null, and setAdvancedFocusState then skips looking up
        // an assign.
        if (this.controlMode == ControlMode.ADVANCED_FOCUS)
        {
            return BarKind.fromFunction(this.activeFunction);
        }
        return null;
    }

    /**
     * Lays out camera control without changing controlMode: the root leaves advanced focus, both
     * layouts show camera control, and the constraints use CAMERA_CONTROL with no assign type.
     */
    public void showCameraControl(ScreenScalingStatus magnifiedStatus, boolean shouldStartFraming, boolean isAssignAvailable, boolean isPlaybackMenuAvailable)
    {
        this.mRootView.setAdvancedFocus(false);
        this.mLandscapeLayout.showCameraControl(shouldStartFraming, isAssignAvailable);
        this.mPortraitLayout.showCameraControl(shouldStartFraming, isAssignAvailable);
        applyScreenConstraints(isPortrait(), ControlMode.CAMERA_CONTROL, null, magnifiedStatus, shouldStartFraming, isPlaybackMenuAvailable);
    }

    public void setFocusMapVisibility(boolean isShowFocusMap)
    {
        this.mPortraitLayout.setFocusMapVisibility(isShowFocusMap, this.controlMode);
        this.mLandscapeLayout.setFocusMapVisibility(isShowFocusMap, this.controlMode);
    }

    @Override
    public void onSettingItemClicked(SettingItem item) {
        this.controlCallback.onSettingItemClicked(item);
    }

    @Override
    public void onShutterModeSelected(Shutter.Mode mode) {
        this.controlCallback.onShutterModeSelected(mode);
    }

    @Override
    public void onGainSubModeChanged(Gain gain, SubMode subMode)
    {
        this.mLandscapeLayout.updateGainSubMenu(gain, subMode);
        this.mPortraitLayout.updateGainSubMenu(gain, subMode);
    }

    /**
     * Gives the stream state to both layouts and acts only while the stream menu is active:
     * disabled closes it and clears the state, enabled refreshes it with the stream timer flag.
     */
    public void setStream(Stream control)
    {
        this.mLandscapeLayout.setStream(control);
        this.mPortraitLayout.setStream(control);
        if (this.activeFunction != FunctionType.STREAM)
        {
            return;
        }
        if (!control.isEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setStreamVisibility(false);
            this.mPortraitLayout.setStreamVisibility(false);
        }
        else
        {
            this.mLandscapeLayout.updateStreamMenu(control, this.menuVisibleMap.get(OperationType.STREAM));
            this.mPortraitLayout.updateStreamMenu(control, this.menuVisibleMap.get(OperationType.STREAM));
        }
    }

    @Override
    public void onCloseClicked() {
        this.controlCallback.close();
    }

    @Override
    public void onHoldChanged(boolean hold) {
        this.controlCallback.onHoldChanged(hold);
    }

    @Override
    public void onBarValueChanged(int trackingAreaX, int trackingAreaY, AdvancedFocusBarType barType, boolean shouldEnableOnMiniView)
    {
        controlCallback.setBarValue(trackingAreaX, trackingAreaY);
    }

    public Pair<Bitmap, String> getSnapshot()
    {
        return this.mScreen.getBitmapAndFlashForSnapshot();
    }

    /**
     * Records the visible sub-mode, or None when hiding, so setShutter, setZoom and setGain can
     * keep the sub-panel in sync.
     */
    public void setSubModeVisibility(SubMode subMode, boolean visible)
    {
        this.subMode = visible ? subMode : SubMode.None;
        this.mLandscapeLayout.setSubModeVisibility(subMode, visible);
        this.mPortraitLayout.setSubModeVisibility(subMode, visible);
    }

    @Override
    public void onPositionChanged(int position) {
        this.controlCallback.onPositionChanged(position);
    }

    @Override
    public void onGammaSettingChanged(boolean enabled, Gamma.Setting setting) {
        this.controlCallback.onGammaSettingChanged(enabled, setting);
    }

    /**
     * Switches to clip flag mode the same way as showPlaybackMode, with the clip flag menu and no
     * assign type.
     */
    public void showClipFlagMode(ScreenScalingStatus magnifiedStatus, boolean shouldStartFraming)
    {
        this.controlMode = ControlMode.CLIP_FLAG;
        this.mRootView.setAdvancedFocus(false);
        this.mLandscapeLayout.showClipFlagMenu();
        this.mPortraitLayout.showClipFlagMenu();
        applyScreenConstraints(isPortrait(), this.controlMode, null, magnifiedStatus, shouldStartFraming, false);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, null, this.controlMode);
    }

    public void setTimeCodeAvailable(boolean available)
    {
        this.mRootView.setTimeCodeAvailable(available);
    }

    @Override
    public void onShutterValueSelected(Shutter.Mode mode, int index) {
        this.controlCallback.onShutterValueSelected(mode, index);
    }

    @Override
    public void onGammaSelected(Gamma gamma) {
        this.controlCallback.onGammaSelected(gamma);
    }

    @Override
    public void onOperationPerformed(OperationType operationType) {
        startOperationTimer(operationType);
    }

    /**
     * Unlike most setters, the clip flag menu is never closed here for a disabled control; it is
     * only refreshed while active.
     */
    public void setClipFlag(ClipFlag control)
    {
        this.mLandscapeLayout.setClipFlag(control);
        this.mPortraitLayout.setClipFlag(control);
        if (this.activeFunction != FunctionType.CLIP_FLAG)
        {
            return;
        }
        this.mLandscapeLayout.updateClipFlagMenu(control, this.menuVisibleMap.get(OperationType.CLIP_FLAG));
        this.mPortraitLayout.updateClipFlagMenu(control, this.menuVisibleMap.get(OperationType.CLIP_FLAG));
    }

    public void setTrackingFocusColor(LineColor color)
    {
        this.mScreen.setTrackingFocusColor(color);
    }

    @Override
    public void onShutterModeEnabled(Shutter.Mode mode, boolean enabled) {
        this.controlCallback.onShutterModeEnabled(mode, enabled);
    }

    @Override
    public void onDoneClicked() {
        this.controlCallback.finish();
    }

    /**
     * Debug output is switched off before the screen pauses, so onDebugInfo posts nothing while
     * paused.
     */
    @Override
    public void onPause()
    {
        LOGGER.info("Monitor Controller onPause");
        debugInfoEnabled = false;
        this.mScreen.pause();
        super.onPause();
    }

    public void setClipName(String clipName)
    {
        this.mPortraitLayout.setClipName(clipName);
        this.mLandscapeLayout.setClipName(clipName);
    }

    /**
     * Gives white balance to both layouts, then acts only while the WB menu is active: disabled
     * closes it, enabled refreshes it.
     */
    public void setWhiteBalance(WhiteBalance control)
    {
        this.mLandscapeLayout.setWhiteBalance(control);
        this.mPortraitLayout.setWhiteBalance(control);
        if (this.activeFunction != FunctionType.WB)
        {
            return;
        }
        if (!control.isEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setWhiteBalanceVisibility(false);
            this.mPortraitLayout.setWhiteBalanceVisibility(false);
        }
        else
        {
            // Any of the three white balance operations counts, since WB, WB_TEMP and WB_TINT all
            // use this one menu.
            boolean hasWBMenu = this.menuVisibleMap.get(OperationType.WB)
                    || this.menuVisibleMap.get(OperationType.WB_TEMP)
                    || this.menuVisibleMap.get(OperationType.WB_TINT);
            this.mLandscapeLayout.updateWhiteBalanceMenu(control, hasWBMenu);
            this.mPortraitLayout.updateWhiteBalanceMenu(control, hasWBMenu);
        }
    }

    @Override
    public void onSpeedChanged(int speed) {
        this.controlCallback.onSpeedChanged(speed);
    }

    /**
     * Only Focus, Iris and Nd bars step the camera; steps from other bar types, and the long-press
     * flag, are not forwarded.
     */
    @Override
    public void onBarStepChanged(int step, AdvancedFocusBarType barType, boolean isLongPress)
    {
        switch (barType)
        {
            case Focus:
                this.controlCallback.stepFocus(step);
                return;
            case Iris:
                this.controlCallback.stepIris(step);
                return;
            case Nd:
                this.controlCallback.stepNd(step);
                return;
            default:
                return;
        }
    }

    public int getGlobalPrevAppCenterOffsetFromLeft()
    {
        return this.mHeaderLayout.getGlobalPrevAppCenterOffsetFromLeft();
    }

    public void setClipsAvailable(boolean available)
    {
        this.mPortraitLayout.setClipsAvailable(available);
        this.mLandscapeLayout.setClipsAvailable(available);
    }

    /**
     * Gives zoom to both layouts. While the zoom menu is active, a disabled zoom closes it (and
     * any zoom sub-panel), and an enabled one refreshes it and keeps the zoom sub-panel in line
     * with isZoomActive.
     */
    public void setZoom(Zoom zoom)
    {
        this.mLandscapeLayout.setZoom(zoom);
        this.mPortraitLayout.setZoom(zoom);
        if (this.activeFunction == FunctionType.ZOOM)
        {
            if (!zoom.isEnabled())
            {
                this.activeFunction = FunctionType.NONE;
                this.controlMode = ControlMode.NONE;
                this.mLandscapeLayout.setZoomVisibility(false);
                this.mPortraitLayout.setZoomVisibility(false);
                // Only zoom sub-panels are closed; a sub-panel of another function stays open.
                if (subMode.isZoomSubMode())
                {
                    controlCallback.hideSubModePanel();
                }
            }
            else
            {
                boolean hasMenu = this.menuVisibleMap.get(OperationType.ZOOM);
                this.mLandscapeLayout.updateZoomMenu(zoom, hasMenu);
                this.mPortraitLayout.updateZoomMenu(zoom, hasMenu);
                if (subMode.isZoomSubMode())
                {
                    // The check uses the Zoom held by the landscape layout after updateZoomMenu.
                    Zoom updatedZoom = (Zoom)this.mLandscapeLayout.getControl(ItemId.Zoom);
                    if (isZoomActive(updatedZoom))
                    {
                        controlCallback.showSubModePanel(subMode, updatedZoom);
                        return;
                    }
                    controlCallback.hideSubModePanel();
                }
            }
        }
    }

    @Override
    public void onAssistClicked(AssistType type)
    {
        this.controlCallback.onAssistClicked(type);
    }

    @Override
    public void onAssistChanged(AssistType type, boolean enabled) {
        this.controlCallback.onAssistChanged(type, enabled);
    }

    /**
     * Cancelling the timers discards their pending tasks, so no menu refresh is posted after
     * destruction; the screen is then destroyed before the base class tears down.
     */
    @Override
    public void onDestroy()
    {
        LOGGER.info("Monitor Controller onDestroy");
        // Entries for operations never performed are still null from the constructor, hence the
        // check.
        for (Timer timer: menuTimerMap.values())
        {
            if (timer != null)
            {
                timer.cancel();
            }
        }
        this.mScreen.destroy();
        super.onDestroy();
    }

    public int getHeaderPaddingTop()
    {
        return this.mHeaderLayout.getPaddingTop();
    }

    /**
     * Shows or hides one function's menu on both layouts. Showing also switches controlMode to
     * CAMERA_CONTROL and hides the landscape audio meter; hiding restores the meter from
     * isShowingAudioLevel but leaves controlMode unchanged.
     */
    public void setFunctionVisibility(FunctionType functionType, boolean visible, boolean isShowingAudioLevel)
    {
        // Switching controlMode happens before the per-function visibility, so layouts see camera
        // control mode.
        if (visible)
        {
            this.controlMode = ControlMode.CAMERA_CONTROL;
            this.mLandscapeLayout.setAudioLevelMeterVisibility(false);
        }
        else
        {
            this.mLandscapeLayout.setAudioLevelMeterVisibility(isShowingAudioLevel);
        }
        // Types without a case only get the mode and meter change above.
        switch (functionType)
        {
            case WB:
                this.mLandscapeLayout.setWhiteBalanceVisibility(visible);
                this.mPortraitLayout.setWhiteBalanceVisibility(visible);
                return;
            case ND:
                this.mLandscapeLayout.setNDFilterVisibility(visible);
                this.mPortraitLayout.setNDFilterVisibility(visible);
                return;
            case EV:
                this.mLandscapeLayout.setEVVisibility(visible);
                this.mPortraitLayout.setEVVisibility(visible);
                return;
            case IRIS:
                this.mLandscapeLayout.setIrisVisibility(visible);
                this.mPortraitLayout.setIrisVisibility(visible);
                return;
            case GAIN:
                this.mLandscapeLayout.setGainVisibility(visible);
                this.mPortraitLayout.setGainVisibility(visible);
                return;
            case SHUTTER:
                this.mLandscapeLayout.setShutterVisibility(visible);
                this.mPortraitLayout.setShutterVisibility(visible);
                return;
            case IMAGE_STABILIZATION:
                this.mLandscapeLayout.setImageStabilizationVisibility(visible);
                this.mPortraitLayout.setImageStabilizationVisibility(visible);
                return;
            case FOCUS:
                this.mLandscapeLayout.setFocusVisibility(visible);
                this.mPortraitLayout.setFocusVisibility(visible);
                return;
            case ZOOM:
                this.mLandscapeLayout.setZoomVisibility(visible);
                this.mPortraitLayout.setZoomVisibility(visible);
                return;
            case GAMUT_GAMMA:
                this.mLandscapeLayout.setGamutGammaMenuVisibility(visible);
                this.mPortraitLayout.setGamutGammaMenuVisibility(visible);
                return;
            case FPS:
                this.mLandscapeLayout.setFpsVisibility(visible);
                this.mPortraitLayout.setFpsVisibility(visible);
                return;
            case REC_FORMAT:
                this.mLandscapeLayout.setRecFormatMenuVisibility(visible);
                this.mPortraitLayout.setRecFormatMenuVisibility(visible);
                return;
            case STREAM:
                this.mLandscapeLayout.setStreamVisibility(visible);
                this.mPortraitLayout.setStreamVisibility(visible);
                return;
            case OTHER_SETTINGS:
                this.mLandscapeLayout.setOtherSettingsMenuVisibility(visible);
                this.mPortraitLayout.setOtherSettingsMenuVisibility(visible);
                return;
            default:
                return;
        }
    }

    @Override
    public void onSettingIntValueChanged(SettingItem item, int value, SettingListener listener) {
        this.controlCallback.onSettingIntValueChanged(item, value, listener);
    }

    /**
     * Gives EV to both layouts with its timer flag, then acts only while the EV menu is active:
     * disabled closes it and clears the state, enabled refreshes it.
     */
    public void setEv(Ev ev)
    {
        this.mLandscapeLayout.setEv(ev, this.menuVisibleMap.get(OperationType.EV));
        this.mPortraitLayout.setEv(ev, this.menuVisibleMap.get(OperationType.EV));
        if (this.activeFunction != FunctionType.EV)
        {
            return;
        }
        if (!ev.isEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setEVVisibility(false);
            this.mPortraitLayout.setEVVisibility(false);
            return;
        }
        this.mLandscapeLayout.updateEvMenu(ev, this.menuVisibleMap.get(OperationType.EV));
        this.mPortraitLayout.updateEvMenu(ev, this.menuVisibleMap.get(OperationType.EV));
    }

    /**
     * Sets the time code source on the screen and installs a listener that copies each new time
     * code text to the root view's display.
     */
    public void setTimeCodeSource(CameraData.TimeCode timeCode, Capability capability, boolean isHlg, boolean timeCodeMode)
    {
        this.mScreen.setTimeCodeSource(timeCode, capability, isHlg, timeCodeMode);
        // A new listener is set on every call, so each call replaces the last one.
        this.mScreen.setTimeCodeChangeListener(new MonitorScreenLayout.TimeCodeChangeListener()
        {
            @Override
            public void onTimeCodeChanged(String timeCodeText)
            {
                mRootView.setTimeCode(timeCodeText);
            }
        });
    }

    @Override
    public void onOffsetChanged(int offset)
    {
        this.controlCallback.onOffsetChanged(offset);
    }

    @Override
    public void onSettingSelected(int index) {
        this.controlCallback.onSettingSelected(index);
    }

    /**
     * Posted through mainHandler so the graph panel moves on the UI thread.
     */
    @Override
    public void onGraphPanelMoved(float left, float top)
    {
        mainHandler.post(() -> moveRootLayoutTo(left, top));
    }

    /**
     * Reads only the landscape layout; both layouts receive the same controls, so either would do.
     */
    public Control getControl(ItemId itemId)
    {
        return this.mLandscapeLayout.getControl(itemId);
    }

    public void updateScreenOverlay()
    {
        this.mScreen.updateOverlay();
    }

    @Override
    public void onEntrySelected(int index)
    {
        this.controlCallback.onEntrySelected(index);
    }

    @Override
    public void onIrisModeSelected(Iris.Mode mode) {
        this.controlCallback.onIrisModeSelected(mode);
    }

    @Override
    public void onMenuReset()
    {
        this.mLandscapeLayout.resetMenu();
        this.mPortraitLayout.resetMenu();
    }

    /**
     * Closes the control menu on both layouts. The active function and mode are cleared only when
     * forced or when in CAMERA_CONTROL, so other modes keep their state.
     */
    public void hideControlMenu(boolean controlCameraControl, boolean nextCameraControlFunction, boolean isVisible)
    {
        if (controlCameraControl || this.controlMode == ControlMode.CAMERA_CONTROL)
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
        }
        this.mLandscapeLayout.hideControlMenu(controlCameraControl, nextCameraControlFunction, isVisible);
        this.mPortraitLayout.hideControlMenu(controlCameraControl, nextCameraControlFunction, isVisible);
    }

    /**
     * Shows or hides the exposure program icon in the header. A null program changes nothing; a
     * visible one is enabled only when the program is enabled and the monitor is not locked.
     */
    public void setExposureProgram(ExposureProgram exposureProgram)
    {
        if (exposureProgram == null)
        {
            return;
        }
        PreferenceKey lockKey = PreferenceKey.MONITOR_LOCK;
        // The lock comes from the preference that setLockState writes, so it reflects the last
        // lock state applied.
        boolean isLocked = Preferences.getBoolean(lockKey, false);
        int orientation = getContext().getResources().getConfiguration().orientation;
        exposureProgram.getValue();
        if (exposureProgram.isVisible())
        {
            this.mHeaderLayout.setExposureProgramModeVisibility(true);
            this.mHeaderLayout.setExposureProgramMode(exposureProgram.isEnabled() && !isLocked,
                    exposureProgram.getMode().getIconResId());
            return;
        }
        this.mHeaderLayout.setExposureProgramModeVisibility(false);
    }

    @Override
    public void onListItemSelected(int index)
    {
        this.controlCallback.onListItemSelected(index);
    }

    @Override
    public void onSettingStringValueChanged(SettingItem item, String value, SettingListener listener) {
        this.controlCallback.onSettingStringValueChanged(item, value, listener);
    }

    public void hideGuide()
    {
        this.mGuideText.setVisibility(View.GONE);
        this.mTail.setVisibility(View.GONE);
        this.mOutsideGuideText.setVisibility(View.GONE);
        this.mOutsideTail.setVisibility(View.GONE);
    }

    /**
     * Gives focus to both layouts, sets touch focus on the screen, keeps the focus bar menu or
     * focus assign panel in line with availability, and updates the header's touch function icon.
     * The argument must be a FocusAdvanced, since it is cast below.
     */
    public void setFocus(Focus focus)
    {
        this.mLandscapeLayout.setFocus(focus, this.menuVisibleMap.get(OperationType.FOCUS));
        this.mPortraitLayout.setFocus(focus, this.menuVisibleMap.get(OperationType.FOCUS));
        // The focus bar position is looked up only in advanced focus; other modes pass null.
        MonitorBarPosition barPosition = null;
        if (controlMode == ControlMode.ADVANCED_FOCUS)
        {
            barPosition = getBarPosition(AdvancedFocusBarType.Focus);
        }
        this.mLandscapeLayout.updateFocusMenu(focus, this.menuVisibleMap.get(OperationType.FOCUS), barPosition);
        this.mPortraitLayout.updateFocusMenu(focus, this.menuVisibleMap.get(OperationType.FOCUS), barPosition);
        // This cast throws ClassCastException if the Focus is not a FocusAdvanced.
        FocusAdvanced focusAdvanced = (FocusAdvanced)focus;
        this.mScreen.setEnableTouchFocus(focusAdvanced.isTouchFocusEnabled());
        this.mScreen.setTouchFunction(focusAdvanced.getTouchFunction());
        // The availability checks below use the Focus held by the landscape layout after
        // updateFocusMenu.
        FocusAdvanced updatedFocus = (FocusAdvanced)this.mLandscapeLayout.getControl(ItemId.Focus);
        // The focus bar menu check comes first, and the assign panel is checked only when the
        // focus bar menu is not the open one.
        if (focusBarType == AdvancedFocusBarType.Focus)
        {
            if (!updatedFocus.isFocusBarAvailable())
            {
                controlCallback.hideAdvancedFocusBarMenu();
            }
        }
        else if (assignTarget.isFocusTarget())
        {
            if (isFocusAssignActive(updatedFocus))
            {
                controlCallback.showAssignPanel(assignTarget, updatedFocus);
            }
            else
            {
                controlCallback.hideAssignPanel();
            }
        }
        // The lock preference is written by setLockState.
        boolean isLocked = Preferences.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        // The icon shows the camera's touch function only when touch focus is available and live
        // view is on; otherwise it shows Off.
        FocusAdvanced.TouchFunction touchFunction = isTouchFocusAvailable() && liveViewOn ? focusAdvanced.getTouchFunction()
                : FocusAdvanced.TouchFunction.Off;
        // Touch function is enabled only if the control allows it, touch focus is available, live
        // view is on and the monitor is unlocked.
        boolean isTouchFunctionEnabled = focusAdvanced.isTouchFunctionAvailable() && isTouchFocusAvailable() && liveViewOn && !isLocked;
        this.mHeaderLayout.setTouchFunction(isTouchFunctionEnabled, touchFunction.getIconResId());
    }

    /**
     * Applies assist settings: one graph type is chosen in the order waveform, histogram, focus
     * map; the panel is shown only with visible menus and live view; the false color bar, screen
     * assist and favorite button follow the same state.
     */
    public void setAssistState(AssistState assistState)
    {
        // The saved scaling status decides whether menus, and so the graph panel, are hidden.
        ScreenScalingStatus magnifiedStatus = ((ScreenScalingStatus)Preferences.get(PreferenceKey.MONITOR_SCREEN_SCALE,
                ScreenScalingStatus.MAXIMUM_SCREEN)).getAdjustedStatus();
        // The panel can be shown only with menus visible and live view on.
        boolean isLiveViewAvailable = !magnifiedStatus.isHideMenu() && this.liveViewOn;
        // Waveform wins even if histogram or focus map are also on; horizontal flip applies only
        // to the waveform and focus map graphs.
        if (assistState.isOn(AssistType.WAVEFORM))
        {
            setGraphPanelVisibility(isLiveViewAvailable);
            setGraphType(AssistType.WAVEFORM);
            setGraphHorizontalFlip(assistState.isOn(AssistType.HORIZONTAL_FLIP));
        }
        else if (assistState.isOn(AssistType.HISTOGRAM))
        {
            setGraphPanelVisibility(isLiveViewAvailable);
            setGraphType(AssistType.HISTOGRAM);
        }
        else if (assistState.isOn(AssistType.FOCUS_MAP) && assistState.isAvailable(AssistType.FOCUS_MAP))
        {
            // The focus map panel additionally needs its mode to be on, and only the focus map
            // uses the de-squeeze setting.
            setGraphPanelVisibility(isLiveViewAvailable && assistState.getFocusMapSetting().getMode().isOn());
            setGraphType(AssistType.FOCUS_MAP);
            setGraphHorizontalFlip(assistState.isOn(AssistType.HORIZONTAL_FLIP));
            setGraphDisplay(assistState.isOn(AssistType.DE_SQUEEZE), assistState.getDeSqueezeSetting().getRatio());
        }
        else
        {
            setGraphPanelVisibility(false);
        }
        // The false color reference bar needs live view on but ignores the hide-menu status.
        setAssistColorReferenceBarVisibility(assistState.isOn(AssistType.FALSE_COLOR) && liveViewOn);
        this.mRootView.setAssistColorReferenceBarImageResource(assistState.getColorReferenceSetting().getImageResId());
        this.mScreen.setAssist(assistState);
        this.mHeaderLayout.setFavoriteButton(assistState);
    }

    @Override
    public void onShutterValueChanged(Shutter.Mode mode, double value)
    {
        this.controlCallback.onShutterValueChanged(mode, value);
    }

    @Override
    public void onChoiceSelected(int index) {
        this.controlCallback.onChoiceSelected(index);
    }

    @Override
    public void onFocusMenuRequested() {
        controlCallback.requestMenuUpdate(MenuType.FOCUS);
    }

    /**
     * Closes one menu, or one of its sub-menus, on both layouts, but only when that menu's
     * function is active. ND, IRIS and FOCUS also require CAMERA_CONTROL, so their advanced-focus
     * bars are not closed here.
     */
    public void closeMenu(MenuType menuType, boolean isSubMenu, SubMode subMode, SubMode nextSubMode)
    {
        switch (menuType)
        {
            // WB ends with break rather than return; the effect is the same, since nothing follows
            // the switch.
            case WB:
                if (this.activeFunction == FunctionType.WB)
                {
                    this.mLandscapeLayout.setWhiteBalanceVisibility(false);
                    this.mPortraitLayout.setWhiteBalanceVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                }
                break;
            case SHUTTER:
                if (this.activeFunction == FunctionType.SHUTTER)
                {
                    this.mLandscapeLayout.setShutterVisibility(false);
                    this.mPortraitLayout.setShutterVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case ND:
                // In advanced focus, the ND bar stays up even when the ND menu is asked to close.
                if (this.activeFunction == FunctionType.ND && this.controlMode == ControlMode.CAMERA_CONTROL)
                {
                    this.mLandscapeLayout.setNDFilterVisibility(false);
                    this.mPortraitLayout.setNDFilterVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case IRIS:
                if (this.activeFunction == FunctionType.IRIS && this.controlMode == ControlMode.CAMERA_CONTROL)
                {
                    this.mLandscapeLayout.setIrisVisibility(false);
                    this.mPortraitLayout.setIrisVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case GAIN:
                if (this.activeFunction == FunctionType.GAIN)
                {
                    // Closing a sub-menu leaves the gain menu itself open.
                    if (isSubMenu)
                    {
                        this.mLandscapeLayout.closeGainSubMenu(subMode);
                        this.mPortraitLayout.closeGainSubMenu(subMode);
                        return;
                    }
                    this.mLandscapeLayout.setGainVisibility(false);
                    this.mPortraitLayout.setGainVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case FOCUS:
                if (this.activeFunction == FunctionType.FOCUS && this.controlMode == ControlMode.CAMERA_CONTROL)
                {
                    this.mLandscapeLayout.setFocusVisibility(false);
                    this.mPortraitLayout.setFocusVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case ZOOM:
                if (this.activeFunction == FunctionType.ZOOM)
                {
                    this.mLandscapeLayout.setZoomVisibility(false);
                    this.mPortraitLayout.setZoomVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case GAMUT_GAMMA:
                if (this.activeFunction == FunctionType.GAMUT_GAMMA)
                {
                    if (isSubMenu)
                    {
                        this.mLandscapeLayout.closeGamutGammaSubMenu(subMode);
                        this.mPortraitLayout.closeGamutGammaSubMenu(subMode);
                        return;
                    }
                    this.mLandscapeLayout.setGamutGammaMenuVisibility(false);
                    this.mPortraitLayout.setGamutGammaMenuVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case REC_FORMAT:
                if (this.activeFunction == FunctionType.REC_FORMAT)
                {
                    if (isSubMenu)
                    {
                        this.mLandscapeLayout.closeRecFormatSubMenu(subMode);
                        this.mPortraitLayout.closeRecFormatSubMenu(subMode);
                        return;
                    }
                    this.mLandscapeLayout.setRecFormatMenuVisibility(false);
                    this.mPortraitLayout.setRecFormatMenuVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            case OTHER_SETTINGS:
                if (this.activeFunction == FunctionType.OTHER_SETTINGS)
                {
                    if (isSubMenu)
                    {
                        this.mLandscapeLayout.closeOtherSettingsSubMenu(subMode);
                        this.mPortraitLayout.closeOtherSettingsSubMenu(subMode);
                        return;
                    }
                    // If the sub-menu being opened next is already open in either layout, the
                    // other settings menu stays open and nothing is closed.
                    if (nextSubMode != null && (this.mLandscapeLayout.isSubMenuOpen(nextSubMode)
                            || this.mPortraitLayout.isSubMenuOpen(nextSubMode)))
                    {
                        break;
                    }
                    this.mLandscapeLayout.setOtherSettingsMenuVisibility(false);
                    this.mPortraitLayout.setOtherSettingsMenuVisibility(false);
                    this.mLandscapeLayout.closeMenu();
                    this.mPortraitLayout.closeMenu();
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates focus from a camera event. With no sub-mode it runs the full setFocus; inside one of
     * the focus sub-modes it restarts the focus timer and refreshes the menu with the
     * recently-operated flag false; any other sub-mode ignores the update.
     */
    public void updateFocus(Focus focus, SubMode subMode)
    {
        // The listed sub-modes take the light path through onControlUpdated, which skips the
        // touch, bar and assign handling that setFocus does.
        if (subMode != SubMode.None)
        {
            OperationType operationType = OperationType.FOCUS;
            switch (subMode)
            {
                case FocusMode:
                case AfAssist:
                case TouchFunction:
                case FocusArea:
                case FaceEyeAf:
                case AfTransitionSpeed:
                case AfSubjShiftSens:
                    startOperationTimer(operationType);
                    onControlUpdated(operationType, focus);
                    return;
                // A focus update arriving while a non-focus sub-mode is open is dropped.
                default:
                    return;
            }
        }
        setFocus(focus);
    }

    public void setFavoriteButton(AssistState assistState)
    {
        this.mHeaderLayout.setFavoriteButton(assistState);
    }

    @Override
    public void onNumberEntered(int number)
    {
        this.controlCallback.onNumberEntered(number);
    }

    @Override
    public void onBackClicked() {
        this.controlCallback.goBack();
    }

    @Override
    public void onRecFormatSubModeChanged(RecFormat recFormat, SubMode subMode)
    {
        this.mLandscapeLayout.updateRecFormatSubMenu(recFormat, subMode);
        this.mPortraitLayout.updateRecFormatSubMenu(recFormat, subMode);
    }

    /**
     * Gives frame rate to both layouts with its timer flag, then acts only while the FPS menu is
     * active: disabled closes it and clears the state, enabled refreshes it.
     */
    public void setFps(Fps fps)
    {
        this.mLandscapeLayout.setFps(fps, this.menuVisibleMap.get(OperationType.FPS));
        this.mPortraitLayout.setFps(fps, this.menuVisibleMap.get(OperationType.FPS));
        if (this.activeFunction != FunctionType.FPS)
        {
            return;
        }
        if (!fps.isEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setFpsVisibility(false);
            this.mPortraitLayout.setFpsVisibility(false);
            return;
        }
        this.mLandscapeLayout.updateFpsMenu(fps, this.menuVisibleMap.get(OperationType.FPS));
        this.mPortraitLayout.updateFpsMenu(fps, this.menuVisibleMap.get(OperationType.FPS));
    }

    /**
     * Focus map data is passed to the bars on the UI thread, then handled as a focus-map live-view
     * event so the focus map image is refreshed too.
     */
    @Override
    public void onFocusMapUpdated(FocusMapData assist) {
        controlCallback.getAssistState().isOn(AssistType.FOCUS_MAP);
        // This post is queued before the one that onLiveViewEvent makes, so both run in that order
        // on the UI thread.
        mainHandler.post(() -> onAssistFrameReady(assist));
        onLiveViewEvent(LiveViewListener.Event.UpdatedFocusMap);
    }

    @Override
    public void onLockChanged(boolean locked) {
        this.controlCallback.onLockChanged(locked);
    }

    /**
     * Gives framing to both layouts; the framing menu counts live view as available only when
     * framing is not disabled on the screen and live view is on.
     */
    public void setFraming(Framing framing)
    {
        this.mLandscapeLayout.setFraming(framing, this.menuVisibleMap.get(OperationType.FRAMING));
        this.mPortraitLayout.setFraming(framing, this.menuVisibleMap.get(OperationType.FRAMING));
        boolean isLiveViewAvailable = !this.mScreen.isFramingDisabled() && liveViewOn;
        this.mLandscapeLayout.updateFramingMenu(framing, this.menuVisibleMap.get(OperationType.FRAMING), isLiveViewAvailable);
        this.mPortraitLayout.updateFramingMenu(framing, this.menuVisibleMap.get(OperationType.FRAMING), isLiveViewAvailable);
    }

    /**
     * Stored before passing it on, so methods called later read the new value from liveViewOn.
     */
    public void setLiveViewOn(boolean liveViewOn)
    {
        this.liveViewOn = liveViewOn;
        this.mScreen.setLiveViewOn(liveViewOn);
        this.mLandscapeLayout.setLiveViewOn(liveViewOn);
        this.mPortraitLayout.setLiveViewOn(liveViewOn);
    }

    /**
     * Debug output is re-read from DebugSettings on each resume, after the base class resumes, and
     * the debug text view follows it.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        LOGGER.info("Monitor Controller onResume");
        debugInfoEnabled = DebugSettings.isDebugInfoEnabled();
        this.mDebugInfoDisplay.setVisibility(this.debugInfoEnabled ? View.VISIBLE : View.GONE);
        mScreen.resume();
    }

    @Override
    public void onRatioChanged(double ratio)
    {
        this.controlCallback.onRatioChanged(ratio);
    }

    /**
     * Switches to framing mode like showPlaybackMode, with the framing menu and no assign type.
     */
    public void showFramingMode(ScreenScalingStatus magnifiedStatus, boolean tintSubMode)
    {
        this.controlMode = ControlMode.FRAMING;
        this.mRootView.setAdvancedFocus(false);
        this.mLandscapeLayout.showFramingMenu();
        this.mPortraitLayout.showFramingMenu();
        applyScreenConstraints(isPortrait(), this.controlMode, null, magnifiedStatus, tintSubMode, false);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, null, this.controlMode);
    }

    public void setStreamingStatus(boolean streaming)
    {
        this.mScreen.setStreamingStatus(streaming);
    }

    @Override
    public void onHomeClicked() {
        this.controlCallback.goHome();
    }

    @Override
    public void onSettingsClicked() {
        this.controlCallback.onSettingsClicked();
    }

    /**
     * Refreshes the affected menu from an updated control while its timer runs. Every case passes
     * false as the recently-operated flag, and the control must be the type of its operation,
     * since each case casts it.
     */
    @Override
    public void onControlUpdated(OperationType operationType, Control control)
    {
        // All three white balance operations run the same refresh.
        switch (operationType)
        {
            case WB:
                this.mLandscapeLayout.setWhiteBalance((WhiteBalance)control);
                this.mPortraitLayout.setWhiteBalance((WhiteBalance)control);
                this.mLandscapeLayout.updateWhiteBalanceMenu((WhiteBalance)control, false);
                this.mPortraitLayout.updateWhiteBalanceMenu((WhiteBalance)control, false);
                return;
            case WB_TINT:
                this.mLandscapeLayout.setWhiteBalance((WhiteBalance)control);
                this.mPortraitLayout.setWhiteBalance((WhiteBalance)control);
                this.mLandscapeLayout.updateWhiteBalanceMenu((WhiteBalance)control, false);
                this.mPortraitLayout.updateWhiteBalanceMenu((WhiteBalance)control, false);
                return;
            case WB_TEMP:
                this.mLandscapeLayout.setWhiteBalance((WhiteBalance)control);
                this.mPortraitLayout.setWhiteBalance((WhiteBalance)control);
                this.mLandscapeLayout.updateWhiteBalanceMenu((WhiteBalance)control, false);
                this.mPortraitLayout.updateWhiteBalanceMenu((WhiteBalance)control, false);
                return;
            case ND:
                // The ND bar is shown as advanced only while ND is the active function in advanced
                // focus; the camera-control ND menu only while ND is active in camera control.
                final boolean showAdvancedNd = this.activeFunction == FunctionType.ND && controlMode == ControlMode.ADVANCED_FOCUS;
                this.mLandscapeLayout.setNdFilter((NdFilter)control, showAdvancedNd, false);
                this.mPortraitLayout.setNdFilter((NdFilter)control, showAdvancedNd, false);
                // Bar positions are looked up only in advanced focus, so other modes pass null.
                final boolean showCameraControlNd = this.activeFunction == FunctionType.ND && controlMode == ControlMode.CAMERA_CONTROL;
                MonitorBarPosition ndBarPos = null;
                if (controlMode == ControlMode.ADVANCED_FOCUS)
                {
                    ndBarPos = getBarPosition(AdvancedFocusBarType.Nd);
                }
                this.mLandscapeLayout.updateNdFilterMenu((NdFilter)control, false, showCameraControlNd, ndBarPos, false);
                this.mPortraitLayout.updateNdFilterMenu((NdFilter)control, false, showCameraControlNd, ndBarPos, false);
                return;
            case IRIS:
                // Both Iris and Iris_Relative bar positions are looked up, so either iris bar can
                // be updated.
                final boolean showCameraControlIris = this.activeFunction == FunctionType.IRIS && controlMode == ControlMode.ADVANCED_FOCUS;
                this.mLandscapeLayout.setIris((Iris)control, showCameraControlIris, false);
                this.mPortraitLayout.setIris((Iris)control, showCameraControlIris, false);
                final boolean showCameraControlIrisMode = this.activeFunction == FunctionType.IRIS && controlMode == ControlMode.CAMERA_CONTROL;
                MonitorBarPosition irisPos = null;
                MonitorBarPosition irisRelativePos = null;
                if (controlMode == ControlMode.ADVANCED_FOCUS)
                {
                    irisPos = getBarPosition(AdvancedFocusBarType.Iris);
                }
                if (controlMode == ControlMode.ADVANCED_FOCUS)
                {
                    irisRelativePos = getBarPosition(AdvancedFocusBarType.Iris_Relative);
                }
                this.mLandscapeLayout.updateIrisMenu((Iris)control, false, showCameraControlIrisMode, irisPos,
                        irisRelativePos, false);
                this.mPortraitLayout.updateIrisMenu((Iris)control, false, showCameraControlIrisMode, irisPos,
                        irisRelativePos, false);
                return;
            case GAIN:
                this.mLandscapeLayout.updateGainMenu((Gain)control, false, true);
                this.mPortraitLayout.updateGainMenu((Gain)control, false, true);
                return;
            case SHUTTER:
                this.mLandscapeLayout.setShutter((Shutter)control, false);
                this.mPortraitLayout.setShutter((Shutter)control, false);
                this.mLandscapeLayout.updateShutterMenu((Shutter)control, false, true);
                this.mPortraitLayout.updateShutterMenu((Shutter)control, false, true);
                return;
            case IMAGE_STABILIZATION:
                this.mLandscapeLayout.setImageStabilization((ImageStabilization)control, false);
                this.mPortraitLayout.setImageStabilization((ImageStabilization)control, false);
                this.mLandscapeLayout.updateImageStabilizationMenu((ImageStabilization)control, false);
                this.mPortraitLayout.updateImageStabilizationMenu((ImageStabilization)control, false);
                return;
            case GAMUT_GAMMA:
                this.mLandscapeLayout.updateGamutGammaMenu((Gamma)control, false, true);
                this.mPortraitLayout.updateGamutGammaMenu((Gamma)control, false, true);
                return;
            case FOCUS:
                this.mLandscapeLayout.setFocus((Focus)control, false);
                this.mPortraitLayout.setFocus((Focus)control, false);
                MonitorBarPosition barPosition = null;
                if (controlMode == ControlMode.ADVANCED_FOCUS)
                {
                    barPosition = getBarPosition(AdvancedFocusBarType.Focus);
                }
                this.mLandscapeLayout.updateFocusMenu((Focus)control, false, barPosition);
                this.mPortraitLayout.updateFocusMenu((Focus)control, false, barPosition);
                return;
            case ZOOM:
                this.mLandscapeLayout.setZoom((Zoom)control);
                this.mPortraitLayout.setZoom((Zoom)control);
                this.mLandscapeLayout.updateZoomMenu((Zoom)control, false);
                this.mPortraitLayout.updateZoomMenu((Zoom)control, false);
                return;
            case EV:
                this.mLandscapeLayout.setEv((Ev)control, false);
                this.mPortraitLayout.setEv((Ev)control, false);
                this.mLandscapeLayout.updateEvMenu((Ev)control, false);
                this.mPortraitLayout.updateEvMenu((Ev)control, false);
                return;
            case FPS:
                this.mLandscapeLayout.setFps((Fps)control, false);
                this.mPortraitLayout.setFps((Fps)control, false);
                this.mLandscapeLayout.updateFpsMenu((Fps)control, false);
                this.mPortraitLayout.updateFpsMenu((Fps)control, false);
                return;
            case FRAMING:
                this.mLandscapeLayout.setFraming((Framing)control, false);
                this.mPortraitLayout.setFraming((Framing)control, false);
                boolean isLiveViewAvailable = !this.mScreen.isFramingDisabled() && liveViewOn;
                this.mLandscapeLayout.updateFramingMenu((Framing)control, false, isLiveViewAvailable);
                this.mPortraitLayout.updateFramingMenu((Framing)control, false, isLiveViewAvailable);
                return;
            case REC_FORMAT:
            case IMAGER_SCAN_MODE:
                this.mLandscapeLayout.setRecFormat((RecFormat)control);
                this.mPortraitLayout.setRecFormat((RecFormat)control);
                this.mLandscapeLayout.updateRecFormatMenu((RecFormat)control, false);
                this.mPortraitLayout.updateRecFormatMenu((RecFormat)control, false);
                return;
            case STREAM:
                this.mLandscapeLayout.setStream((Stream)control);
                this.mPortraitLayout.setStream((Stream)control);
                this.mLandscapeLayout.updateStreamMenu((Stream)control, false);
                this.mPortraitLayout.updateStreamMenu((Stream)control, false);
                return;
            case OTHER_SETTINGS:
                this.mLandscapeLayout.setOtherSettings((OtherSettings)control);
                this.mPortraitLayout.setOtherSettings((OtherSettings)control);
                this.mLandscapeLayout.updateOtherSettingsMenu((OtherSettings)control, false, true);
                this.mPortraitLayout.updateOtherSettingsMenu((OtherSettings)control, false, true);
                return;
            case CLIP_FLAG:
                this.mLandscapeLayout.setClipFlag((ClipFlag)control);
                this.mPortraitLayout.setClipFlag((ClipFlag)control);
                this.mLandscapeLayout.updateClipFlagMenu((ClipFlag)control, false);
                this.mPortraitLayout.updateClipFlagMenu((ClipFlag)control, false);
                return;
            default:
                return;
        }
    }

    public void setFramingFrameColor(LineColor frameColor)
    {
        this.mScreen.setFramingFrameColor(frameColor);
    }

    public void setMenuEnabled(boolean enabled)
    {
        this.mLandscapeLayout.setMenuEnabled(enabled);
        this.mPortraitLayout.setMenuEnabled(enabled);
    }

    @Override
    public void onDialChanged(int value)
    {
        this.controlCallback.onDialChanged(value);
    }

    @Override
    public void onSliderChanged(int value) {
        this.controlCallback.onSliderChanged(value);
    }

    @Override
    public void onSubMenuReset()
    {
        this.mLandscapeLayout.resetSubMenu();
        this.mPortraitLayout.resetSubMenu();
    }

    public void setFramingFrameOuterBackgroundOpacity(int backgroundOpacity)
    {
        this.mScreen.setFramingFrameOuterBackgroundOpacity(backgroundOpacity);
    }

    public void setCameraInfo(CameraInfo data, LensMenu menu) {}

    @Override
    public void onInfoClicked()
    {
        this.controlCallback.onInfoClicked();
    }

    @Override
    public void onIrisValueChanged(Iris iris, int value) {
        this.controlCallback.onIrisValueChanged(iris, value);
    }

    @Override
    public void onSubMenuClosed()
    {
        this.mLandscapeLayout.closeSubMenu();
        this.mPortraitLayout.closeSubMenu();
    }

    /**
     * Gives the screen's touch focus availability; setFocus combines it with live view and the
     * lock.
     */
    public boolean isTouchFocusAvailable() {
        return mScreen.isTouchFocusAvailable();
    }

    /**
     * Tracking uses the same live view availability as framing.
     */
    public void setTracking(Tracking tracking, List<? extends TrackingSetting.Item> trackingConfig)
    {
        boolean isLiveViewAvailable = !this.mScreen.isFramingDisabled() && liveViewOn;
        this.mLandscapeLayout.updateTrackingMenu(tracking, trackingConfig, isLiveViewAvailable);
        this.mPortraitLayout.updateTrackingMenu(tracking, trackingConfig, isLiveViewAvailable);
    }

    public void setConnectionStatus(boolean connected, ConnectionInfo.Type type)
    {
        this.mScreen.setConnectionStatus(connected, type);
    }

    @Override
    public void onMenuClicked() {
        this.controlCallback.onMenuClicked();
    }

    @Override
    public void onBarClicked(MonitorBarPosition position)
    {
        this.controlCallback.onBarClicked(position);
    }

    @Override
    public void onValueCommitted(int value) {
        this.controlCallback.onValueCommitted(value);
    }

    public void setFramingSubModeVisibility(SubMode subMode, boolean visible)
    {
        this.mLandscapeLayout.setFramingSubModeVisibility(subMode, visible);
        this.mPortraitLayout.setFramingSubModeVisibility(subMode, visible);
    }

    @Override
    public void onStreamSettingSelected(Stream stream, int index) {
        this.controlCallback.onStreamSettingSelected(stream, index);
    }

    @Override
    public void onGainModeSelected(Gain.Mode mode) {
        this.controlCallback.onGainModeSelected(mode);
    }

    /**
     * Works out on the calling thread which assist images are available and which changed with
     * this event, fetches only the new bitmaps needed, and posts all of it to updateAssistBitmaps
     * on the UI thread, where they are shown and released.
     */
    @Override
    public void onLiveViewEvent(LiveViewListener.Event event)
    {
        AssistState assistState = controlCallback.getAssistState();
        // Waveform needs its assist on, live view running and not paused, no magnification, and
        // either no frame overlay or a transparent one.
        final boolean isWaveformAvailable = assistState.isOn(AssistType.WAVEFORM) && !this.mScreen.isLiveViewPaused() &&
                !this.mScreen.isMagnified() && ( !this.mScreen.isFrameOverlayShown() || this.mScreen.isFrameOverlayTransparent()) && liveViewOn;
        // Waveform and histogram only change when a live-view frame arrives; a focus-map event
        // leaves them as they are.
        final boolean isWaveformUpdated = event == LiveViewListener.Event.ReceivedLiveView;
        // A bitmap is fetched only when both updated and available, otherwise null. For example,
        // an UpdatedFocusMap event with waveform on fetches no waveform and keeps the current
        // image.
        final MonitorAssist.ReferencedBitmap waveformBitmap = isWaveformUpdated && isWaveformAvailable
                ? MonitorAssist.getBitmapWaveformY(this.mScreen.getCurrentRotate()) : null;
        final boolean isHistogramAvailable = assistState.isOn(AssistType.HISTOGRAM) && !this.mScreen.isLiveViewPaused()
                && !this.mScreen.isMagnified() && ( !this.mScreen.isFrameOverlayShown() || this.mScreen.isFrameOverlayTransparent()) && liveViewOn;
        final boolean isHistogramUpdated = event == LiveViewListener.Event.ReceivedLiveView;
        final MonitorAssist.ReferencedBitmap histogramBitmap = isHistogramUpdated && isHistogramAvailable
                ? MonitorAssist.getBitmapHistogram() : null;
        // The focus map counts as on only when its assist and its own mode are both on; the
        // live-view and zebra images below also depend on this.
        final boolean isFocusMapOn = assistState.isOn(AssistType.FOCUS_MAP) && assistState.getFocusMapSetting().getMode().isOn();
        // Unlike waveform, any frame overlay blocks the focus map, even a transparent one, and an
        // invalid focus map setting blocks it as well.
        final boolean isFocusMapAvailable = isFocusMapOn && !assistState.getFocusMapSetting().isInvalid()
                && !this.mScreen.isLiveViewPaused() && !this.mScreen.isFrameOverlayShown() && liveViewOn;
        final boolean isFocusMapUpdated = event == LiveViewListener.Event.UpdatedFocusMap;
        final MonitorAssist.ReferencedBitmap focusMapBitmap = isFocusMapUpdated && isFocusMapAvailable
                ? this.mScreen.getFocusMapBitmapCache() : null;
        // The live-view image shares the focus map's conditions except the setting validity.
        final boolean isLiveViewAvailable = isFocusMapOn && !this.mScreen.isLiveViewPaused()
                && !this.mScreen.isFrameOverlayShown() && liveViewOn;
        final boolean isLiveViewUpdated = event == LiveViewListener.Event.ReceivedLiveView;
        // The live-view bitmap is fetched on every live-view frame while the focus map is on,
        // without checking the other availability conditions.
        final MonitorAssist.ReferencedBitmap liveViewBitmap = isLiveViewUpdated && isFocusMapOn
                ? this.mScreen.getLiveviewBitmapCache() : null;
        // Zebra is drawn only together with the focus map, and needs the same view conditions as
        // the waveform.
        final boolean isZebraAvailable = isFocusMapOn && assistState.isOn(AssistType.ZEBRA)
                && !this.mScreen.isLiveViewPaused()
                && !this.mScreen.isMagnified() && ( !this.mScreen.isFrameOverlayShown() || this.mScreen.isFrameOverlayTransparent()) && liveViewOn;
        // Zebra also refreshes on its own UpdatedZebra event.
        final boolean isZebraUpdated = event == LiveViewListener.Event.ReceivedLiveView
                || event == LiveViewListener.Event.UpdatedZebra;
        final MonitorAssist.ReferencedBitmap zebraBitmap = isZebraUpdated && isZebraAvailable
                ? this.mScreen.getZebraBitmapCache() : null;

        // Values are captured as finals, so the posted lambda applies this event's state even if
        // another event arrives before it runs.
        this.mainHandler.post(() -> updateAssistBitmaps(isWaveformAvailable, isWaveformUpdated, waveformBitmap,
                isHistogramAvailable, isHistogramUpdated, histogramBitmap, isFocusMapAvailable, isFocusMapUpdated,
                focusMapBitmap, isLiveViewAvailable, isLiveViewUpdated, liveViewBitmap, isZebraAvailable,
                isZebraUpdated, zebraBitmap));
    }

    /**
     * Gives gain to both layouts with its timer flag. While the gain menu is active, a disabled
     * gain closes it and any gain sub-panel; an enabled one refreshes it and keeps the gain
     * sub-panel in line with isGainActive.
     */
    public void setGain(Gain gain, boolean isGainDebugVisible)
    {
        this.mLandscapeLayout.setGain(gain, this.menuVisibleMap.get(OperationType.GAIN));
        this.mPortraitLayout.setGain(gain, this.menuVisibleMap.get(OperationType.GAIN));
        if (this.activeFunction == FunctionType.GAIN)
        {
            if (!gain.isEnabled())
            {
                this.activeFunction = FunctionType.NONE;
                this.controlMode = ControlMode.NONE;
                this.mLandscapeLayout.setGainVisibility(false);
                this.mPortraitLayout.setGainVisibility(false);
                // Only a gain sub-panel is closed here.
                if (subMode.isGainSubMode())
                {
                    controlCallback.hideSubModePanel();
                }
            }
            else
            {
                this.mLandscapeLayout.updateGainMenu(gain,
                        this.menuVisibleMap.get(OperationType.GAIN), isGainDebugVisible);
                this.mPortraitLayout.updateGainMenu(gain,
                        this.menuVisibleMap.get(OperationType.GAIN), isGainDebugVisible);
                if (!gain.isEnabled())
                {
                    this.activeFunction = FunctionType.NONE;
                    this.controlMode = ControlMode.NONE;
                }
                // The sub-panel decision uses the Gain held by the landscape layout after
                // updateGainMenu.
                if (subMode.isGainSubMode())
                {
                    Gain updatedGain = (Gain)this.mLandscapeLayout.getControl(ItemId.Gain);
                    if (isGainActive(updatedGain))
                    {
                        controlCallback.showSubModePanel(subMode, updatedGain);
                    }
                    else
                    {
                        controlCallback.hideSubModePanel();
                    }
                }
            }
        }
    }

    @Override
    public void onEnableChanged(boolean enabled) {
        this.controlCallback.onEnableChanged(enabled);
    }

    @Override
    public void onNextClicked()
    {
        this.controlCallback.showNext();
    }

    @Override
    public void onMenuRefresh()
    {
        this.mLandscapeLayout.refreshMenu();
        this.mPortraitLayout.refreshMenu();
    }

    /**
     * The gamma assist is updated from the gamma on every call; the rest works like the other
     * setters, but closes the gamut/gamma menu when isMenuEnabled is false rather than isEnabled.
     */
    public void setGamma(Gamma gamma, boolean isRecording, boolean isSimpleGammaAvailable)
    {
        // Passes null for the gamut; setOtherSettings passes the gamut and null for gamma.
        this.mScreen.setGammaAssist(toGammaType(gamma), null, isRecording);
        this.mLandscapeLayout.setGamma(gamma);
        this.mPortraitLayout.setGamma(gamma);
        if (this.activeFunction != FunctionType.GAMUT_GAMMA)
        {
            return;
        }
        // Menu availability is judged by isMenuEnabled.
        if (!gamma.isMenuEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setGamutGammaMenuVisibility(false);
            this.mPortraitLayout.setGamutGammaMenuVisibility(false);
            return;
        }
        this.mLandscapeLayout.updateGamutGammaMenu(gamma, this.menuVisibleMap.get(OperationType.GAMUT_GAMMA), isSimpleGammaAvailable);
        this.mPortraitLayout.updateGamutGammaMenu(gamma, this.menuVisibleMap.get(OperationType.GAMUT_GAMMA), isSimpleGammaAvailable);
    }

    @Override
    public void onPtzOperation(MonitorFramingPtzPanelLayout.PtzOperation operation) {
        this.controlCallback.onPtzOperation(operation);
    }

    @Override
    public void onSubModeClicked(SubMode subMode)
    {
        this.controlCallback.onSubModeClicked(subMode);
    }

    @Override
    public void onImageStabilizationLevelSelected(ImageStabilization.Level level) {
        this.controlCallback.onImageStabilizationLevelSelected(level);
    }

    @Override
    public void onGammaSubModeChanged(Gamma gamma, SubMode subMode)
    {
        this.mLandscapeLayout.updateGammaSubMenu(gamma, subMode);
        this.mPortraitLayout.updateGammaSubMenu(gamma, subMode);
    }

    @Override
    public void onPointChanged(double x, double y)
    {
        this.controlCallback.onPointChanged(x, y);
    }

    @Override
    public void onFocusModeSelected(Focus.Mode mode)
    {
        this.controlCallback.onFocusModeSelected(mode);
    }

    @Override
    public void onValueAdjusted(int value) {
        this.controlCallback.onValueAdjusted(value);
    }

    @Override
    public void onSubModeControlChanged(SubMode subMode, Control control) {
        this.controlCallback.showSubModePanel(subMode, control);
    }

    public void setGraphHorizontalFlip(boolean flip)
    {
        this.mRootView.setGraphHorizontalFlip(flip);
    }

    @Override
    public void onScaleChanged(double scale)
    {
        this.controlCallback.onScaleChanged(scale);
    }

    @Override
    public void onFpsSelected(Fps.Value value) {
        this.controlCallback.onFpsSelected(value);
    }

    /**
     * Text is dropped unless debug info is on; otherwise it is posted so the text view is set on
     * the UI thread.
     */
    @Override
    public void onDebugInfo(String text)
    {
        if (debugInfoEnabled)
        {
            mainHandler.post(() -> setDebugText(text));
        }
    }

    public void setGraphPanelVisibility(boolean visible)
    {
        this.mRootView.setGraphPanelVisibility(visible);
    }

    @Override
    public void onScreenTouched(float x, float y)
    {
        this.controlCallback.onScreenTouched(x, y);
    }

    @Override
    public void onVisibilityRequested(boolean visible)
    {
        this.controlCallback.onVisibilityRequested(visible);
    }

    @Override
    public void onBarLongClicked(MonitorBarPosition position)
    {
        this.controlCallback.onBarLongClicked(position);
    }

    @Override
    public void onIndexChanged(int index)
    {
        this.controlCallback.applyIndex(index);
    }

    @Override
    public void onPreviousClicked() {
        this.controlCallback.onPreviousClicked();
    }

    @Override
    public void onClearClicked() {
        this.controlCallback.clear();
    }

    @Override
    public void onImageStabilizationSettingSelected(ImageStabilization.Setting setting)
    {
        this.controlCallback.onImageStabilizationSettingSelected(setting);
    }

    @Override
    public void onOtherSettingsSubModeChanged(OtherSettings otherSettings, SubMode subMode)
    {
        this.mLandscapeLayout.updateOtherSettingsSubMenu(otherSettings, subMode);
        this.mPortraitLayout.updateOtherSettingsSubMenu(otherSettings, subMode);
    }

    public void setGraphType(AssistType type)
    {
        this.mRootView.setGraphType(type);
    }

    @Override
    public void onAssignTargetChanged(AssignTarget target, Boolean enabled)
    {
        this.controlCallback.onAssignTargetChanged(target, enabled);
    }

    @Override
    public void onPageSelected(int page)
    {
        this.controlCallback.onPageSelected(page);
    }

    @Override
    public void onWhiteBalancePresetSelected(WhiteBalance.Preset preset) {
        this.controlCallback.onWhiteBalancePresetSelected(preset);
    }

    /**
     * Picks the guide text. A recording HDMI UVC source with live view off takes priority;
     * otherwise movie mode picks its own text, and everything else falls back to the default.
     */
    public void setGuideText(boolean isLiveViewOn, boolean isMovieMode, boolean isHdmiUvcRec)
    {
        if (!isLiveViewOn && isHdmiUvcRec)
        {
            this.mGuideText.setText(2131689924);
            return;
        }
        if (isMovieMode)
        {
            this.mGuideText.setText(2131689901);
            return;
        }
        this.mGuideText.setText(2131689902);
    }

    @Override
    public void onNdPresetSelected(NdFilter.Preset preset) {
        this.controlCallback.onNdPresetSelected(preset);
    }

    @Override
    public void onGammaValueSelected(Gamma gamma, int index) {
        this.controlCallback.onGammaValueSelected(gamma, index);
    }

    public void refreshScreen()
    {
        this.mScreen.refresh();
    }

    /**
     * Positions the guide: tails under the exposure program icon, both texts centred in the black
     * view, and both shifted left of centre only when the tail would poke out past the guide's
     * right edge.
     */
    public void updateGuidePosition()
    {
        updateTailPosition(mHeaderLayout.getExposureProgramModeIconCenterPosition());
        View guideText = this.mGuideText;
        if (guideText != null)
        {
            // For example, a black view 1000 wide and a guide 400 wide put the guide at x = 300,
            // so its right edge is at 700.
            guideText.setX((mBlackView.getWidth() - this.mGuideText.getWidth()) / 2.0F);
            mOutsideGuideText.setX((mBlackView.getWidth() - mOutsideGuideText.getWidth()) / 2.0F);
            float guideRight = this.mGuideText.getX() + this.mGuideText.getWidth();
            // The tail's right edge plus a margin read from resources; a tail at x 680 that is 40
            // wide with margin 30 gives 750.
            float tailRight = mTail.getX() + mTail.getWidth() + getContext().getResources().getFloat(2131165843);
            // With a right edge of 700 and a tail edge of 750, the guide moves to 750 - 400 = 350,
            // and the outer text is aligned to the same edge plus its own extra offset.
            if (guideRight < tailRight)
            {
                View guide = this.mGuideText;
                guide.setX(tailRight - guide.getWidth());
                mOutsideGuideText.setX(tailRight + getContext().getResources().getDimensionPixelSize(2131165842)
                        - mOutsideGuideText.getWidth());
            }
        }
    }

    @Override
    public void onAreaSelected(int x, int y) {
        this.controlCallback.onAreaSelected(x, y);
    }

    @Override
    public void onTabSelected(int tab)
    {
        this.controlCallback.onTabSelected(tab);
    }

    @Override
    public void onButtonPressed(int button)
    {
        this.controlCallback.onButtonPressed(button);
    }

    /**
     * Passes Back to both layouts. If neither shows a menu or popup afterwards, the state resets
     * and camera control is shown. The result is true only if both layouts handled it and the
     * audio meter was not on in control mode.
     */
    public boolean handleBack(ScreenScalingStatus magnifiedStatus, boolean controlStart, boolean refreshFocusMap, boolean controlControl, boolean isShowingAudioLevel)
    {
        // The single & makes both layouts' handleBack run even when the first returns false, so
        // both close their menus.
        boolean isHandled = mLandscapeLayout.handleBack(controlStart, refreshFocusMap)
                & mPortraitLayout.handleBack(controlStart, refreshFocusMap)
                && !(controlControl && isShowingAudioLevel);
        // The & operators evaluate all four checks on both layouts; the reset runs only when all
        // four are false.
        if (!this.mLandscapeLayout.isMenuShowing()
                & !this.mPortraitLayout.isMenuShowing()
                & !this.mLandscapeLayout.isPopupShowing()
                & !this.mPortraitLayout.isPopupShowing())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.showCameraControl(magnifiedStatus, controlStart, refreshFocusMap, false);
        }
        // The focus map visibility is refreshed only when asked, and then follows controlControl.
        if (refreshFocusMap)
        {
            this.setFocusMapVisibility(controlControl);
        }
        return isHandled;
    }

    /**
     * Updates the HDMI UVC header items. A null data object throws at once; with showBattery the
     * record mode icon is shown and enabled only when record mode is enabled, the monitor is
     * unlocked and nothing is recording.
     */
    public void setHdmiUvcData(HdmiUvcData hdmiUvcData, boolean showOutputOff, boolean showBattery,
                          boolean isRecording)
    {
        // Null input is rejected up front so the header is never half-updated.
        if (hdmiUvcData == null)
        {
            throw new NullPointerException("hdmiUvcData is marked non-null but is null");
        }
        PreferenceKey lockKey = PreferenceKey.MONITOR_LOCK;
        boolean isLocked = Preferences.getBoolean(lockKey, false);
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Without showBattery the record mode icon is left as it was, and only the output status
        // is set.
        if (showBattery)
        {
            this.mHeaderLayout.setHdmiUvcRecordMode(hdmiUvcData.isRecordModeEnabled() && !isLocked && !isRecording,
                    hdmiUvcData.getRecordMode().getIconResId());
        }
        this.mHeaderLayout.setHdmiUvcOutputStatus(showOutputOff, true, showBattery);
    }

    @Override
    public void onStartClicked() {
        this.controlCallback.onStartClicked();
    }

    @Override
    public void onOnOffChanged(boolean on)
    {
        this.controlCallback.onOnOffChanged(on);
    }

    @Override
    public void onSlotSelected(int slot) {
        this.controlCallback.onSlotSelected(slot);
    }

    /**
     * Relays out the screen after an orientation change. Hidden menus hide the graph panel and
     * close the control menu; otherwise the graph follows isGraphAvailable and live view, and the
     * portrait guidelines may be posted.
     */
    public void updateOrientation(boolean isPortrait, AdvancedFocusAssignType assignedType, ScreenScalingStatus magnifiedStatus,
            boolean isGraphAvailable, boolean isPlaybackMenuAvailable, boolean isAssignAvailable, boolean isCurrentlyRecording,
            boolean isShowingAudioLevel)
    {
        applyFramingLayout(isPortrait, controlMode, assignedType, magnifiedStatus, isPlaybackMenuAvailable,
                isCurrentlyRecording, isShowingAudioLevel);
        // The guidelines are not redone with hidden menus, and both update methods would skip them
        // anyway.
        if (!magnifiedStatus.isHideMenu())
        {
            setGraphPanelVisibility(isGraphAvailable && liveViewOn);
            updateTopGuideline(magnifiedStatus);
            updateBottomGuideline(magnifiedStatus);
            return;
        }
        setGraphPanelVisibility(false);
        hideControlMenu(false, isPlaybackMenuAvailable, isAssignAvailable);
    }

    public void setHdmiUvcRecordModeIconAlpha(boolean enable)
    {
        this.mPortraitLayout.setHdmiUvcRecordModeIconAlpha(enable);
        this.mLandscapeLayout.setHdmiUvcRecordModeIconAlpha(enable);
    }

    @Override
    public void onSettingItemChecked(SettingItem item, boolean checked) {
        this.controlCallback.onSettingItemChecked(item, checked);
    }

    @Override
    public void onChannelSelected(int channel) {
        this.controlCallback.onChannelSelected(channel);
    }

    @Override
    public void onGainValueSelected(Gain.Value value, SubMode subMode, int index) {
        this.controlCallback.onGainValueSelected(value, subMode, index);
    }

    public void setHdmiUvcRecordSettingsViewVisibility(boolean showPopup)
    {
        this.mPortraitLayout.setHdmiUvcRecordSettingsViewVisibility(showPopup);
        this.mLandscapeLayout.setHdmiUvcRecordSettingsViewVisibility(showPopup);
    }

    @Override
    public void onActiveChanged(boolean active)
    {
        this.controlCallback.onActiveChanged(active);
    }

    @Override
    public void onWhiteBalanceMemorySelected(WhiteBalance.Memory memory) {
        this.controlCallback.onWhiteBalanceMemorySelected(memory);
    }

    @Override
    public void onAmountChanged(int amount) {
        this.controlCallback.onAmountChanged(amount);
    }

    /**
     * Gives recording state to both layouts and the screen, shows the recording notice once when
     * recording starts, and updates the global previous-app and clips buttons.
     */
    public void setRecordingState(boolean isRecording, boolean isRecordAvailable, boolean isClipsDisabled, boolean isTempRecording,
            boolean showNoticeDetail, boolean showNotice, boolean isGlobalPrevAppDisabled)
    {
        mLandscapeLayout.setRecordingState(isRecording, isRecordAvailable, isClipsDisabled, isTempRecording);
        mPortraitLayout.setRecordingState(isRecording, isRecordAvailable, isClipsDisabled, isTempRecording);
        this.mScreen.setRecordingStatus(isRecording);
        // The notice only appears on a change from not recording to recording; further calls while
        // recording do not show it again.
        if (!recordingActive && isRecording && showNotice) {
            this.mLandscapeLayout.showRecordingNotice(true, showNoticeDetail);
            this.mPortraitLayout.showRecordingNotice(true, showNoticeDetail);
        }
        recordingActive = isRecording;
        setGlobalPrevAppEnabled(!isGlobalPrevAppDisabled, isClipsDisabled);
    }

    /**
     * Sets the header height: the shorter portrait height only on a small screen in portrait with
     * menus shown and the flag false, the normal height otherwise.
     */
    public void updateHeaderHeight(boolean available)
    {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)mHeaderLayout.getLayoutParams();
        int normalHeight = getContext().getResources().getDimensionPixelSize(2131165959);
        int portraitHeight = getContext().getResources().getDimensionPixelSize(2131165958);
        ScreenScalingStatus magnifiedStatus = ((ScreenScalingStatus)Preferences.get(PreferenceKey.MONITOR_SCREEN_SCALE,
                ScreenScalingStatus.MAXIMUM_SCREEN)).getAdjustedStatus();
        // For example, a phone in portrait with menus shown gets the portrait height after
        // applyScreenConstraints, which always passes false.
        layoutParams.height = !available && isPortrait() && !DeviceUtil.isLargeScreen(getContext())
                && !magnifiedStatus.isHideMenu() ? portraitHeight : normalHeight;
        mHeaderLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onStopClicked() {
        this.controlCallback.onStopClicked();
    }

    @Override
    public void onGroupSelected(int group)
    {
        this.controlCallback.onGroupSelected(group);
    }

    public void setSurface(Surface surface)
    {
        this.mScreen.setSurface(surface);
    }

    /**
     * Gives image stabilization to both layouts with its timer flag, then acts only while its menu
     * is active: disabled closes it and clears the state, enabled refreshes it.
     */
    public void setImageStabilization(ImageStabilization control)
    {
        this.mLandscapeLayout.setImageStabilization(control, this.menuVisibleMap.get(OperationType.IMAGE_STABILIZATION));
        this.mPortraitLayout.setImageStabilization(control, this.menuVisibleMap.get(OperationType.IMAGE_STABILIZATION));
        if (this.activeFunction != FunctionType.IMAGE_STABILIZATION)
        {
            return;
        }
        if (!control.isEnabled())
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
            this.mLandscapeLayout.setImageStabilizationVisibility(false);
            this.mPortraitLayout.setImageStabilizationVisibility(false);
            return;
        }
        this.mLandscapeLayout.updateImageStabilizationMenu(control, this.menuVisibleMap.get(OperationType.IMAGE_STABILIZATION));
        this.mPortraitLayout.updateImageStabilizationMenu(control, this.menuVisibleMap.get(OperationType.IMAGE_STABILIZATION));
    }

    /**
     * Returning true consumes every touch on the lock view, so touches do not reach the views
     * beneath it.
     */
    @OnTouch(2131297642)
    boolean onTouchLockView(View view, MotionEvent event)
    {
        return true;
    }

    @Override
    public void onTextEntered(String message)
    {
        controlCallback.onTextEntered(message);
    }

    @Override
    public void onNdModeSelected(NdFilter.Mode mode) {
        this.controlCallback.onNdModeSelected(mode);
    }

    @Override
    public void onTimeChanged(double time) {
        this.controlCallback.onTimeChanged(time);
    }

    /**
     * Gives iris to both layouts and keeps the iris menu, iris bar menu and iris assign panel in
     * line with availability. When the advanced bar is visible the disabled check is skipped, so
     * the menu refresh below runs even if IRIS is not the active function.
     */
    public void setIris(Iris iris)
    {
        // The bar is shown as advanced only while iris is the active function in advanced focus.
        boolean showAdvancedIris = activeFunction == FunctionType.IRIS && controlMode == ControlMode.ADVANCED_FOCUS;
        this.mLandscapeLayout.setIris(iris, showAdvancedIris,
                menuVisibleMap.get(OperationType.IRIS));
        this.mPortraitLayout.setIris(iris, showAdvancedIris,
                menuVisibleMap.get(OperationType.IRIS));
        // Without the advanced bar this works like the other setters: an inactive iris menu stops
        // here, and a disabled one closes.
        if (!iris.isAdvancedBarVisible())
        {
            if (activeFunction != FunctionType.IRIS)
            {
                return;
            }
            if (!iris.isEnabled())
            {
                activeFunction = FunctionType.NONE;
                controlMode = ControlMode.NONE;
                this.mLandscapeLayout.setIrisVisibility(false);
                this.mPortraitLayout.setIrisVisibility(false);
                return;
            }
        }
        boolean showCameraControlIrisMode =
                activeFunction == FunctionType.IRIS && controlMode == ControlMode.CAMERA_CONTROL;
        MonitorBarPosition irisBarPos = null;
        MonitorBarPosition irisRelativeBarPos = null;
        if (controlMode == ControlMode.ADVANCED_FOCUS)
        {
            irisBarPos = getBarPosition(AdvancedFocusBarType.Iris);
            irisRelativeBarPos = getBarPosition(AdvancedFocusBarType.Iris_Relative);
        }
        this.mLandscapeLayout.updateIrisMenu(iris, menuVisibleMap.get(OperationType.IRIS),
                showCameraControlIrisMode, irisBarPos, irisRelativeBarPos, true);
        this.mPortraitLayout.updateIrisMenu(iris, menuVisibleMap.get(OperationType.IRIS),
                showCameraControlIrisMode, irisBarPos, irisRelativeBarPos, true);
        // The later checks use the iris held by the landscape layout, cast to IrisAdvanced.
        IrisAdvanced irisAdvanced = (IrisAdvanced)this.mLandscapeLayout.getControl(ItemId.Iris);
        // The bar menu closes when the open bar is Iris but the iris bar is unavailable, or
        // Iris_Relative but the relative bar is unavailable; && binds before ||.
        if (focusBarType == AdvancedFocusBarType.Iris && !irisAdvanced.isIrisBarAvailable()
                || focusBarType == AdvancedFocusBarType.Iris_Relative
                && !irisAdvanced.isIrisRelativeBarAvailable())
        {
            controlCallback.hideAdvancedFocusBarMenu();
            return;
        }
        // Only iris targets are re-checked; a closed bar menu returns above before this.
        if (!assignTarget.isIrisTarget())
        {
            return;
        }
        if (isIrisAssignActive(irisAdvanced))
        {
            controlCallback.showAssignPanel(assignTarget, irisAdvanced);
            return;
        }
        controlCallback.hideAssignPanel();
    }

    @Override
    public void onCountChanged(int count)
    {
        this.controlCallback.onCountChanged(count);
    }

    @Override
    public void onWhiteBalanceModeSelected(WhiteBalance.Mode mode)
    {
        this.controlCallback.onWhiteBalanceModeSelected(mode);
    }

    @Override
    public void onTargetSelected(int target) {
        this.controlCallback.onTargetSelected(target);
    }

    public void resetScreen()
    {
        this.mScreen.reset();
    }

    /**
     * Same pattern as updateFocus for iris sub-modes: the three advanced iris sub-modes restart
     * the iris timer and refresh through onControlUpdated, other sub-modes drop the update, and
     * None runs setIris.
     */
    public void updateIris(Iris iris, SubMode subMode)
    {
        if (subMode != SubMode.None)
        {
            OperationType operationType = OperationType.IRIS;
            switch (subMode)
            {
                case AdvIrisAbsoluteValue:
                case AdvIrisAuto:
                case AdvIrisBarClick:
                    startOperationTimer(operationType);
                    onControlUpdated(operationType, iris);
                    return;
                default:
                    return;
            }
        }
        setIris(iris);
    }

    @Override
    public void onAddClicked() {
        this.controlCallback.onAddClicked();
    }

    @Override
    public void onNdValueChanged(NdFilter ndFilter, int value) {
        this.controlCallback.onNdValueChanged(ndFilter, value);
    }

    @Override
    public void onDeltaChanged(int delta)
    {
        this.controlCallback.onDeltaChanged(delta);
    }

    public void setCapability(Capability capability)
    {
        this.mScreen.setCapability(capability);
    }

    /**
     * Records the target while its panel is shown, or NONE when hidden, so setFocus, setIris and
     * setNdFilter can re-check it.
     */
    public void setAssignTargetVisibility(AssignTarget target, boolean visible)
    {
        this.assignTarget = visible ? target : AssignTarget.NONE;
        this.mLandscapeLayout.setAssignTargetVisibility(target, visible);
        this.mPortraitLayout.setAssignTargetVisibility(target, visible);
    }

    @Override
    public void onDeleteClicked() {
        this.controlCallback.onDeleteClicked();
    }

    @Override
    public void onBarLongPressed(MonitorBarPosition position, long duration)
    {
        this.controlCallback.onBarLongPressed(position, duration);
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        this.controlCallback.onExpandChanged(expanded);
    }

    public void redrawScreen()
    {
        this.mScreen.redraw();
    }

    /**
     * Applies the lock state. Locking, or losing touch, clears camera control mode. The lock is
     * saved to preferences and applied to the header, layouts and root, and touch focus on the
     * screen is disabled while locked or without touch.
     */
    public void setLockState(boolean isLocked, boolean isTouchAvailable, boolean enableMagnifyZoom, boolean recording, boolean isBatteryAtLowTemp)
    {
        // Only CAMERA_CONTROL is reset; other modes stay active under the lock.
        if ((isLocked || !isTouchAvailable) && this.controlMode == ControlMode.CAMERA_CONTROL)
        {
            this.activeFunction = FunctionType.NONE;
            this.controlMode = ControlMode.NONE;
        }
        // Written before the views are updated; setFocus, setExposureProgram and setHdmiUvcData
        // read it later.
        Preferences.putBoolean(PreferenceKey.MONITOR_LOCK, isLocked);
        this.mHeaderLayout.setLockState(isLocked, isTouchAvailable);
        mPortraitLayout.setLockState(isLocked, isTouchAvailable, enableMagnifyZoom, recording, isBatteryAtLowTemp);
        mLandscapeLayout.setLockState(isLocked, isTouchAvailable, enableMagnifyZoom, recording, isBatteryAtLowTemp);
        this.mPortraitLayout.setHdmiUvcRecordModeEnabled(!isLocked);
        this.mLandscapeLayout.setHdmiUvcRecordModeEnabled(!isLocked);
        this.mRootView.setLockState(isLocked);
        // Touch focus is only switched off here; it is turned back on by the next setFocus.
        if (isLocked || !isTouchAvailable)
        {
            this.mScreen.setEnableTouchFocus(false);
        }
    }

    @Override
    public void onEditClicked()
    {
        this.controlCallback.onEditClicked();
    }

    @Override
    public void onSaveClicked()
    {
        this.controlCallback.onSaveClicked();
    }

    /**
     * A null capability throws before anything is forwarded.
     */
    @Override
    public void onCapabilityChanged(Capability capability) {
        if (capability == null)
        {
            throw new NullPointerException("capability is marked non-null but is null");
        }
        this.controlCallback.onCapabilityChanged(capability);
    }

    /**
     * The screen and the graph panel always rotate by the same amount.
     */
    public void setRotation(float rotate)
    {
        mScreen.setRotation(rotate);
        setGraphRotation(rotate);
    }

    public void setSettingList(List<SettingList.Entry> entries, LensMenu.Listener listener)
    {
        this.mLandscapeLayout.setSettingList(entries, listener);
        this.mPortraitLayout.setSettingList(entries, listener);
    }

    /**
     * The screen stops and releases before the base class stops.
     */
    @Override
    public void onStop()
    {
        LOGGER.info("Monitor Controller onStop");
        this.mScreen.stop();
        this.mScreen.release();
        super.onStop();
    }

    @Override
    public void onStepSelected(int step) {
        this.controlCallback.onStepSelected(step);
    }

    @Override
    public void onUnitSelected(int unit) {
        this.controlCallback.onUnitSelected(unit);
    }

    /**
     * Enters advanced focus: the mode and root flag are set, both layouts show the given bars, and
     * the constraints and landscape scale use the assign type.
     */
    public void showAdvancedFocus(AdvancedFocusAssignType assignedType, BarKind barKind, ScreenScalingStatus magnifiedStatus,
            boolean isPlaybackMenuAvailable)
    {
        this.controlMode = ControlMode.ADVANCED_FOCUS;
        this.mRootView.setAdvancedFocus(true);
        this.mLandscapeLayout.showAdvancedFocus(barKind, assignedType, magnifiedStatus);
        this.mPortraitLayout.showAdvancedFocus(barKind, assignedType, magnifiedStatus);
        applyScreenConstraints(isPortrait(), this.controlMode, assignedType, magnifiedStatus, isPlaybackMenuAvailable, false);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, assignedType, this.controlMode);
    }

    /**
     * Same flow as setIris for the ND filter: the advanced bar skips the disabled check, the menu
     * refreshes with the bar position in advanced focus, the Nd bar menu closes when ND mode is
     * unavailable, and an ND assign panel follows isNdAssignActive.
     */
    public void setNdFilter(NdFilter ndFilter)
    {
        boolean showAdvancedNd = activeFunction == FunctionType.ND && controlMode == ControlMode.ADVANCED_FOCUS;
        this.mLandscapeLayout.setNdFilter(ndFilter, showAdvancedNd, menuVisibleMap.get(OperationType.ND));
        this.mPortraitLayout.setNdFilter(ndFilter, showAdvancedNd, menuVisibleMap.get(OperationType.ND));
        // Without the advanced bar, an inactive ND menu stops here and a disabled one closes.
        if (!ndFilter.isAdvancedBarVisible())
        {
            if (activeFunction != FunctionType.ND)
            {
                return;
            }
            if (!ndFilter.isEnabled())
            {
                activeFunction = FunctionType.NONE;
                controlMode = ControlMode.NONE;
                this.mLandscapeLayout.setNDFilterVisibility(false);
                this.mPortraitLayout.setNDFilterVisibility(false);
                return;
            }
        }
        boolean showCameraControlNdFilter = activeFunction == FunctionType.ND && controlMode == ControlMode.CAMERA_CONTROL;
        MonitorBarPosition ndBarPos = null;
        if (controlMode == ControlMode.ADVANCED_FOCUS)
        {
            ndBarPos = getBarPosition(AdvancedFocusBarType.Nd);
        }
        this.mLandscapeLayout.updateNdFilterMenu(ndFilter, menuVisibleMap.get(OperationType.ND), showCameraControlNdFilter, ndBarPos, true);
        this.mPortraitLayout.updateNdFilterMenu(ndFilter, menuVisibleMap.get(OperationType.ND), showCameraControlNdFilter, ndBarPos, true);
        NdAdvanced ndAdvanced = (NdAdvanced)this.mLandscapeLayout.getControl(ItemId.NdFilter);
        // The Nd bar menu closes based on ND mode availability, read from the control the
        // landscape layout holds.
        if (focusBarType == AdvancedFocusBarType.Nd && !ndAdvanced.isNdModeAvailable())
        {
            controlCallback.hideAdvancedFocusBarMenu();
            return;
        }
        if (assignTarget.isNdTarget())
        {
            if (isNdAssignActive(ndAdvanced))
            {
                controlCallback.showAssignPanel(assignTarget, ndAdvanced);
                return;
            }
            controlCallback.hideAssignPanel();
        }
    }

    @Override
    public void onClipFlagSelected(ClipFlag.Type type) {
        this.controlCallback.onClipFlagSelected(type);
    }

    /**
     * Posted so both layouts' frame rate labels update on the UI thread.
     */
    @Override
    public void onLiveViewFpsChanged(double fps)
    {
        mainHandler.post(() -> setLiveViewFpsAll(fps));
    }

    public void setMagnifier(SettingItem item, Magnifier magnifierValue)
    {
        this.mLandscapeLayout.setMagnifier(item, magnifierValue);
        this.mPortraitLayout.setMagnifier(item, magnifierValue);
    }

    /**
     * Same pattern as updateFocus for the ND sub-modes, which restart the ND timer; other
     * sub-modes drop the update, and None runs setNdFilter.
     */
    public void updateNdFilter(NdFilter ndFilter, SubMode subMode)
    {
        if (subMode != SubMode.None)
        {
            OperationType operationType = OperationType.ND;
            switch (subMode)
            {
                case AdvNdValue:
                case AdvNdAuto:
                case AdvNdBarClick:
                    startOperationTimer(operationType);
                    onControlUpdated(operationType, ndFilter);
                    return;
                default:
                    return;
            }
        }
        setNdFilter(ndFilter);
    }

    @Override
    public void onSwapClicked()
    {
        controlCallback.onSwapClicked();
    }

    @Override
    public void onBarReleased(MonitorBarPosition position, long flags)
    {
        this.controlCallback.onBarReleased(position, flags);
    }

    @Override
    public void onRowSelected(int row)
    {
        this.controlCallback.onRowSelected(row);
    }

    /**
     * Enters assign mode like showPlaybackMode, with the assign menu and no assign type.
     */
    public void showAssignMode(ScreenScalingStatus magnifiedStatus, boolean isAssignAvailable)
    {
        this.controlMode = ControlMode.ASSIGN;
        this.mRootView.setAdvancedFocus(false);
        AdvancedFocusAssignType type = null;
        this.mLandscapeLayout.showAssignMenu();
        this.mPortraitLayout.showAssignMenu();
        applyScreenConstraints(isPortrait(), this.controlMode, type, magnifiedStatus, isAssignAvailable, false);
        this.mLandscapeLayout.updateScreenScale(magnifiedStatus, null, this.controlMode);
    }

    @Override
    public void onFramingOperation(MonitorFramingLayout.FramingOperation operation) {
        this.controlCallback.onFramingOperation(operation);
    }

    @Override
    public void onSelectionChanged(boolean selected)
    {
        this.controlCallback.onSelectionChanged(selected);
    }

    @Override
    public void onLevelValueChanged(double level) {
        this.controlCallback.onLevelValueChanged(level);
    }

    /**
     * The current live view state is always added, so the header can disable buttons that need
     * live view.
     */
    public void updateHeaderButtons(boolean first, boolean second, boolean third, boolean fourth)
    {
        this.mHeaderLayout.updateButtons(first, second, third, fourth, liveViewOn);
    }

    /**
     * The clips button needs global previous-app enabled and clips not disabled; the header only
     * looks at the first.
     */
    public void setGlobalPrevAppEnabled(boolean enableGlobalPrevApp, boolean disableClips)
    {
        this.mHeaderLayout.setGlobalPrevAppEnabled(enableGlobalPrevApp);
        this.mPortraitLayout.setClipsButtonEnabled(enableGlobalPrevApp && !disableClips);
        this.mLandscapeLayout.setClipsButtonEnabled(enableGlobalPrevApp && !disableClips);
    }

    @Override
    public void onRefreshClicked()
    {
        this.controlCallback.onRefreshClicked();
    }

    @Override
    public void onToggleClicked()
    {
        this.controlCallback.onToggleClicked();
    }

    /**
     * Clears the state when a menu closes. The old function and mode are saved first, so the
     * previously selected icon is deselected and the callback learns which mode closed.
     */
    @Override
    public void onMenuClosed()
    {
        // Read before the reset; after it both fields are NONE.
        FunctionType previousFunction = this.activeFunction;
        ControlMode previousMode = this.controlMode;
        this.activeFunction = FunctionType.NONE;
        this.controlMode = ControlMode.NONE;
        updateMenuVisibility(previousFunction, false);
        this.controlCallback.onControlModeClosed(previousMode);
    }

    public void setAssistColorReferenceBarVisibility(boolean visible)
    {
        this.mRootView.setAssistColorReferenceBarVisibility(visible);
    }

    /**
     * Applies other settings. A null control changes nothing; otherwise the header, gamut assist
     * and AE lock are updated, and the other settings menu closes or refreshes while it is the
     * active function.
     */
    public void setOtherSettings(OtherSettings control, boolean visible, boolean liveViewStarted, boolean isRecording, boolean isAudioOnlyRecording)
    {
        // Everything, including the header status, is skipped for null.
        if (control != null) {
            this.mHeaderLayout.setOtherSettingsStatus(visible, true, liveViewStarted);
            this.mHeaderLayout.setExposureMode(control.isExposureModeVisible(), control.getExposureMode().getIconResId());
            // Only the gamut is set here, with null for gamma, mirroring setGamma.
            this.mScreen.setGammaAssist(null, toGamutType(control), isRecording);
            this.mLandscapeLayout.setAeLockStatus(control.getAeLock().equals(AeLock.On));
            this.mPortraitLayout.setAeLockStatus(control.getAeLock().equals(AeLock.On));
            this.mLandscapeLayout.setOtherSettings(control);
            this.mPortraitLayout.setOtherSettings(control);
            // Header and layouts are already updated by now; only the menu handling depends on the
            // active function.
            if (this.activeFunction != FunctionType.OTHER_SETTINGS)
            {
                return;
            }
            if (!control.isEnabled())
            {
                this.activeFunction = FunctionType.NONE;
                this.controlMode = ControlMode.NONE;
                this.mLandscapeLayout.setOtherSettingsMenuVisibility(false);
                this.mPortraitLayout.setOtherSettingsMenuVisibility(false);
            }
            else
            {
                this.mLandscapeLayout.updateOtherSettingsMenu(control, this.menuVisibleMap.get(OperationType.OTHER_SETTINGS), isAudioOnlyRecording);
                this.mPortraitLayout.updateOtherSettingsMenu(control, this.menuVisibleMap.get(OperationType.OTHER_SETTINGS), isAudioOnlyRecording);
            }
        }
    }

    @Override
    public void onLabelSelected(int label)
    {
        this.controlCallback.onLabelSelected(label);
    }

    @Override
    public void onSettingItemEnabled(SettingItem item, boolean enabled) {
        this.controlCallback.onSettingItemEnabled(item, enabled);
    }

    /**
     * The bar type is turned into a side. A type on neither bar gives null, and that null is
     * passed on.
     */
    @Override
    public void onBarDragged(int start, int end, AdvancedFocusBarType type) {
        this.controlCallback.dragBar(start, end, getBarPosition(type));
    }

    /**
     * Portrait shows the meter as asked; landscape shows it only while no function is active, so
     * it never overlaps an open control menu.
     */
    private void setAudioLevelMeterVisibility(boolean isShowingAudioLevel)
    {
        this.mPortraitLayout.setAudioLevelMeterVisibility(isShowingAudioLevel);
        this.mLandscapeLayout.setAudioLevelMeterVisibility(isShowingAudioLevel && this.activeFunction == FunctionType.NONE);
    }

    /**
     * Orientation is read from the configuration, and the header height is recomputed with the
     * same flag.
     */
    public void updateHeaderOrientation(boolean available, ScreenScalingStatus magnifiedStatus, boolean isPlaybackMenuAvailable)
    {
        boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        this.mHeaderLayout.updateOrientation(isPortrait, available, magnifiedStatus, isPlaybackMenuAvailable);
        updateHeaderHeight(available);
    }
}
