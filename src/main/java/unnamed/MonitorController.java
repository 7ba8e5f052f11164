package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import com.draratro.promobile.external.monitorassist.MonitorAssist;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import androidx.core.view.ViewCompat;
import jp.co.draratro.playmemoriesmobile.proremote.R;
import kotlin.jvm.internal.Intrinsics;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingDevicePreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPreset;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FramingPresetGroup;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFavoriteButtonLayout;
import android.content.Context;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TimerTask;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFocusMapView;
import android.content.res.Resources;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import java.io.Serializable;
import java.util.WeakHashMap;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.HdmiUvcRecordMode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import android.os.Bundle;
import android.view.ViewGroup;
import android.util.Size;
import java.util.NoSuchElementException;
import java.util.Random;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import java.util.Map;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;

/**
 * モニター画面のコントローラー.
 */
/**
 * Monitor screen controller that turns UI callbacks into camera commands through the presenter's
 * exposureController2. Index-based setters look the value up in the current option list and send
 * nothing for an index outside [0, size).
 */
/**
 * Monitor screen view that routes control-button selection to its menus and layouts, sends camera
 * commands for index and step changes, and mirrors remote setting changes into both monitor
 * layouts.
 */
public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {
    public static final Logger2 LOG;
    public ImageView headerIconView;
    public View overlayView;

    // Guidelines
    public Guideline guidelineTop;
    public Guideline bottomGuideline;
    public Guideline guidelineCenter;

    // White balance biaxial layout
    public MonitorWhiteBalanceBiaxialLayout whiteBalanceBiaxialLayout;

    // Monitor fragment
    public MonitorFragment presenter;
    public MonitorFragment secondaryPresenter;

    // Current active control button
    public ControlButton activeControl;
    public boolean controlVisible;

    /**
     * controlMode and activeControl are reset to NONE together whenever the active control's
     * settings become unavailable.
     */
    public ControlMode controlMode;
    public ControlItem focusState;
    /**
     * The primary type, reported by getBarPosition as LEFT.
     */
    public AdvancedFocusBarType focusBarType;
    public CameraSettingKey2 settingKey;
    public boolean bound;
    public Handler handler;
    public AdvancedFocusBarType primaryBarType;
    public AdvancedFocusBarType secondaryBarType;
    public boolean hideMenuListenerAdded;
    public boolean enlargeGuidelineSet;
    public boolean overlayVisible;
    public boolean primaryLayoutReady;
    public boolean secondaryLayoutReady;
    public boolean touchFocusEnabled;
    /**
     * scheduleHide sets these flags to TRUE per type, and the apply methods pass them to both
     * layouts.
     */
    public HashMap<FocusType, Boolean> enabledMap;
    /**
     * Holds one Timer and one TimerTask per FocusType; scheduleHide cancels the old pair
     * before replacing it.
     */
    public HashMap<FocusType, Timer> timerMap;
    public HashMap positionMap;

    // Main screen layout
    public MonitorScreenLayout screenLayout;

    // Header layout
    public MonitorHeaderLayout headerLayout;

    // Primary monitor layout
    public MonitorLayout primaryLayout;

    // Secondary monitor layout
    public MonitorLayout secondaryLayout;
    public MonitorAssistViewLayout assistViewLayout;

    // Root layout of the monitor
    public MonitorRootLayout rootLayout2;

    // Constraint layout
    public ConstraintLayout constraintLayout;

    // REC / TimeCode layout
    public MonitorRecTimeCodeLayout recTimeCodeLayout;
    public LinearLayout infoLayout;
    public TextView infoText;
    public RelativeLayout messageLayout;
    public ImageView messageIcon;
    public TextView messageText;

    static {
        int initFlag = LoggerFactory.initFlag;
        LOG = LoggerFactory.getLogger(MonitorController.class.getName());
    }

    /**
     * On small screens, the top focus view is returned without checking its visibility. Otherwise
     * the first view in this fixed order that is not GONE is returned, and an INVISIBLE view still
     * counts. Returns null when every view is missing or GONE.
     */
    public static View findFirstVisibleView(MonitorController screen) {
        View root = screen.rootLayout;
        if (DeviceUtils.isSmallScreen(screen.context)) {
            return root.findViewById(R.id.monitor_top_focus);
        }
        for (int id : List.of(
                R.id.monitor_primary_camera_menu,
                R.id.monitor_primary_camera_media,
                R.id.monitor_primary_menu,
                R.id.monitor_primary_media,
                R.id.monitor_secondary_menu,
                R.id.monitor_secondary_media,
                R.id.monitor_secondary_camera_menu)) {
            View child = root.findViewById(id);
            if (child != null && child.getVisibility() != View.GONE) {
                return child;
            }
        }
        return null;
    }

    /** The biaxial white balance layout's name for canChangeValue. */
    public static boolean isSteppedValueChanged(long value, long min, long max, long step, boolean forward) {
        return canChangeValue(value, min, max, step, forward);
    }

    /**
     * Reports whether one step in the given direction would change the value once the result is
     * clamped into range. With min 0, max 10 and value 10, a forward step asks for at least 11,
     * the clamp brings it back to 10, and the answer is false.
     */
    public static boolean canChangeValue(long value, long min, long max, long step, boolean forward) {
        // An empty or inverted range leaves no room to move in either direction.
        if (max <= min) return false;
        // An out-of-range value is first pulled into range, so the comparison below is against
        // that in-range value. Value 15 with max 10 behaves exactly like value 10.
        if (value < min) value = min;
        else if (value > max) value = max;
        // A zero or negative step still moves by at least one unit. Without this, a step of 0
        // would always report that nothing can change.
        long delta = Math.max(1L, step);
        if (!forward) delta = -delta;
        long snapped = MathUtils.clampAndSnap(value + delta, min, max, step);
        return snapped != value;
    }

    @Override
    public final void setExposureValue(double zoomValue) {
        MonitorFragment monitor = presenter;
        monitor.assistSettingsHolder.resetSelection();
        BaseViewModel session = monitor.exposureController2;
        double stepFraction = ShootingStateUpdater.SCREEN_SCALE_X_ALT;
        session.getClass();
        // Both offsets come from the same call, so x and y always match, and both are negated.
        int xOffset = -ShootingStateUpdater.scaleToInt(zoomValue, stepFraction);
        int yOffset = -ShootingStateUpdater.scaleToInt(zoomValue, stepFraction);
        FramingCommandTask task = session.manager.newFramingTask();
        task.setFramingParams(10240000, 10240000, 6, 0, 0, xOffset, yOffset, true);
        task.execute();
    }

    /**
     * The screen layout's name for postRefresh after its status set changed: the framing state is
     * handed to the layouts again, whose framing guide follows the screen's state (onRemoteChanged).
     */
    public final void scheduleRedraw() {
        postRefresh();
    }

    public final void postRefresh() {
        Handler handler = this.handler;
        DispatchRunnable task = new DispatchRunnable(25);
        task.target = this;
        // Orders the store of the target before the runnable is handed to the handler, so the
        // field is already written when the runnable is published.
        VarHandle.storeStoreFence();
        handler.post(task);
    }

    @Override
    public final void onLiveViewInfo(LiveViewInfo info) {
        CameraControlTask command = presenter.exposureController2.manager.newControlTask();
        String text = info.toString();
        command.controlType = 89;
        command.stringValue = text;
        command.execute();
    }

    @Override
    public final void setFocusValue(double focusValue) {
        BaseViewModel session = presenter.exposureController2;
        CameraControlTask command = session.manager.newControlTask();
        command.parent = session;
        command.controlType = 30;
        command.doubleValue = focusValue;
        command.execute();
    }

    /**
     * Builds a thumbnail from the current live view, draws the framing overlay on top of it, and
     * adds the result as a preset. If the player, the referenced bitmap, the live view bitmap or
     * the FRAMING layer is missing, it logs and returns without adding anything.
     */
    @Override
    public final void addFramingPreset() {
        MonitorScreenLayout screen = this.screenLayout;
        SurfaceListener player = screen.player;
        Pair pair = null;
        if (player == null) {
            MonitorScreenLayout.LOG.debug("IPlayer is null");
        } else {
            MonitorAssist.ReferencedBitmap bitmap = player.getNormalBitmap();
            if (bitmap == null) {
                MonitorScreenLayout.LOG.debug("failed to get referencedBitmap");
            } else {
                Bitmap liveViewBitmap = bitmap.getBitmap();
                if (liveViewBitmap == null) {
                    MonitorScreenLayout.LOG.info("failed to get liveView Bitmap");
                } else {
                    Bitmap composed = Bitmap.createBitmap(MonitorConstants.THUMBNAIL_WIDTH, MonitorConstants.THUMBNAIL_HEIGHT, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(composed);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Rect source = new Rect(0, 0, liveViewBitmap.getWidth(), liveViewBitmap.getHeight());
                    Rect dest = new Rect(0, 0, composed.getWidth(), composed.getHeight());
                    canvas.drawBitmap(liveViewBitmap, source, dest, paint);
                    // The referenced bitmap is released once its pixels have been copied into the
                    // thumbnail. The live view bitmap is not used after this point.
                    bitmap.release();
                    MonitorDrawFocusFramingFrame frame = screen.focusFrame;
                    FramingCoordinate coordinate;
                    // The FRAMING layer is read and drawn while frame.lock is held. Only the first
                    // tracking object of that layer is drawn.
                    synchronized (frame.lock) {
                        List layer = (List) frame.obs.get("FRAMING");
                        if (layer == null || layer.isEmpty()) {
                            coordinate = null;
                        } else {
                            TrackingObject trackingObject = (TrackingObject) layer.get(0);
                            FramingCoordinate framingCoordinate = frame.getFramingCoordinate();
                            // The overlay is scaled onto the full thumbnail, so it lines up with
                            // the stretched live view image.
                            RectF drawRect = new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
                            trackingObject.draw(frame, canvas, drawRect);
                            coordinate = framingCoordinate;
                        }
                    }
                    if (coordinate == null) {
                        MonitorScreenLayout.LOG.info("failed to draw framing");
                    } else {
                        pair = new Pair(composed, coordinate);
                    }
                }
            }
        }
        if (pair == null) {
            LOG.info("onTapFramingPresetAddButton: failed to create thumbnail");
            return;
        }

        MonitorFragment monitor = presenter;
        Bitmap thumbnail = (Bitmap) pair.first;
        FramingCoordinate coordinate = (FramingCoordinate) pair.second;

        FramingDevicePreset devicePreset = monitor.assistSettingsHolder.presetSelector.devicePreset;
        // The limit applies when there is no device preset, or the device preset has no paid
        // presets available, and the selector refuses another preset. The dialog and the failure
        // event appear only in supported countries. Elsewhere the method returns silently. The
        // reported count includes the preset that was refused, hence the + 1.
        if ((devicePreset != null ? !devicePreset.isAvailablePaidPreset() : true)
                && !monitor.assistSettingsHolder.presetSelector.canAddPreset()) {
            if (SubscriptionUtil.isSupportedCountry()) {
                monitor.showSubscriptionDialog(
                        true, "Framing Preset Subscription Guide Dialog", SubscriptionType.FRAMING);
                new ButtonClickedEvent()
                        .sendStatus(
                                monitor.assistSettingsHolder.presetSelector.getAvailablePresets().size() + 1,
                                AnalyticsTarget.FramingPresetCreateFailed);
            }
            return;
        }

        thumbnail.getClass();
        coordinate.getClass();

        AssistSettingsHolder holder = monitor.assistSettingsHolder;
        FramingPresetSelector selector = holder.presetSelector;
        // A preset is added, and the creation event sent, only while the selector is not enabled.
        if (!selector.enabled) {
            MediaUtils.loggerFor(holder).info("addPreset");
            FramingPreset preset = new FramingPreset(
                    coordinate.posX,
                    coordinate.posY,
                    coordinate.width,
                    coordinate.height,
                    coordinate.baseWidth,
                    coordinate.baseHeight);
            preset.setThumbnail(thumbnail);

            FramingDevicePreset currentPreset = selector.devicePreset;
            // With no device preset, nothing is stored, but the creation event below is still
            // sent.
            if (currentPreset != null) {
                FramingPresetGroup group =
                        CollectionUtil.getOrNull(0, currentPreset.getPresetGroups());
                // The preset goes into the first group only. The device preset is saved and the
                // new preset id is selected even when no group exists.
                if (group != null) {
                    group.addPreset(preset);
                }
                FramingPresetStore.INSTANCE.save(currentPreset);
                selector.presetId = preset.getId();
                // The new preset is applied straight away. The second argument is true only while
                // the preset state is not locked.
                holder.applyPreset(preset, !selector.presetState.locked);
                MonitorFragment fragment = holder.fragment;
                if (fragment != null) {
                    fragment.applyLayoutList(
                            selector,
                            ArrayUtils.listOf(
                                    new PresetAction[] {
                                        PresetAction.PRESET_LIST,
                                        PresetAction.CURRENT_INDEX_ADD
                                    }));
                }
            }
            new ButtonClickedEvent()
                    .sendStatus(selector.getAvailablePresets().size(), AnalyticsTarget.FramingPresetCreate);
        }
    }

    @Override
    public final void onShootingMode(SteadyShotAdjust info) {
        CameraControlTask command = presenter.exposureController2.manager.newControlTask();
        String text = info.toString();
        command.controlType = 87;
        command.stringValue = text;
        command.execute();
    }

    @Override
    public final void setRecording(boolean isRecording) {
        CameraControlTask command = presenter.exposureController2.manager.newControlTask();
        command.controlType = 26;
        command.booleanValue = isRecording;
        command.execute();
    }

    /**
     * Pushes the iris state to both layouts. When the bar is hidden and iris is unavailable, it
     * closes the active iris control. Otherwise it redraws the bar and shows or hides the popups
     * according to focusState.
     */
    public final void updateIris(AdvancedIrisData irisData) {
        MonitorFragment monitor = presenter;
        MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        HashMap map = this.enabledMap;
        ControlButton control = this.activeControl;
        ControlButton irisControl = ControlButton.IRIS;
        boolean advancedFocus;
        if (control == irisControl && this.controlMode == ControlMode.ADVANCED_FOCUS) {
            advancedFocus = true;
        } else {
            advancedFocus = false;
        }
        FocusType focusType = FocusType.IRIS;
        primary.setIris(irisData, advancedFocus, (Boolean) map.get(focusType));
        secondary.setIris(irisData, advancedFocus, (Boolean) map.get(focusType));
        // When the bar is hidden and iris is not the active control, nothing more is done. When
        // the bar is hidden but iris is still available, the code falls through and redraws the
        // bar.
        if (!irisData.isVisible) {
            if (this.activeControl != irisControl) {
                return;
            }
            if (!irisData.enabled) {
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;
                primary.setIrisVisibility(false);
                secondary.setIrisVisibility(false);
                return;
            }
        }

        boolean cameraControl;
        if (this.activeControl == irisControl && this.controlMode == ControlMode.CAMERA_CONTROL) {
            cameraControl = true;
        } else {
            cameraControl = false;
        }
        ControlMode mode = this.controlMode;
        ControlMode advancedMode = ControlMode.ADVANCED_FOCUS;
        MonitorBarPosition position;
        // Bar positions are looked up only in ADVANCED_FOCUS mode. In every other mode both
        // positions are null.
        if (mode == advancedMode) {
            position = getBarPosition(AdvancedFocusBarType.Iris);
        } else {
            position = null;
        }
        MonitorBarPosition relativePosition;
        if (this.controlMode == advancedMode) {
            relativePosition = getBarPosition(AdvancedFocusBarType.Iris_Relative);
        } else {
            relativePosition = null;
        }
        this.primaryLayout.updateIrisBar(irisData, (Boolean) map.get(focusType), cameraControl, position, relativePosition, true);
        this.secondaryLayout.updateIrisBar(irisData, (Boolean) map.get(focusType), cameraControl, position, relativePosition, true);
        AdvancedIrisData currentIris = (AdvancedIrisData) primary.getControlState(4);
        AdvancedFocusBarType type = this.focusBarType;
        // The popup branch runs unless the focus bar is Iris with absolute control off, or
        // Iris_Relative with relative control off. In those two cases only the touch function
        // dialog is hidden.
        if (type != AdvancedFocusBarType.Iris || currentIris.enableAbsoluteValue) {
            boolean ok = type == AdvancedFocusBarType.Iris_Relative
                    && !currentIris.enableRelativeValue;
            if (!ok) {
                int ordinal = this.focusState.ordinal();
                // Only focus states with ordinals 5 and 8 touch the popups. Any other focus state
                // returns here and leaves both dialogs as they are.
                if (ordinal != 5 && ordinal != 8) {
                    return;
                }
                boolean valid;
                int ordinal1 = this.focusState.ordinal();
                if (ordinal1 == 5) {
                    valid = true;
                } else if (ordinal1 == 8) {
                    // Ordinal 8 shows the popup only while the current iris is adjustable.
                    // Otherwise both dialogs are hidden.
                    valid = currentIris.isIrisPositionEnabled;
                } else {
                    valid = false;
                }
                if (valid) {
                    monitor.showAfOptions(this.focusState, currentIris);
                } else {
                    OverlayPopup touchDialog = monitor.touchFunctionDialog;
                    if (touchDialog != null) {
                        touchDialog.setVisible(false);
                    }
                    OverlayPopup exposureDialog = monitor.exposureController;
                    if (exposureDialog != null) {
                        exposureDialog.setVisible(false);
                    }
                }
                return;
            }
        }
        OverlayPopup touchDialog = monitor.touchFunctionDialog;
        if (touchDialog != null) {
            touchDialog.setVisible(false);
        }
    }

    @Override
    public final void onDestroy() {
        LOG.info("Monitor Controller onDestroy");
        MonitorScreenLayout screen = this.screenLayout;
        SurfaceListener player = screen.player;
        // The player is stopped and cleared, so a repeated call skips it.
        if (player != null) {
            player.stopMonitoring();
            screen.player = null;
        }
        Timer timer = screen.timer;
        // The timer is cancelled, purged and dropped, so a repeated call skips it.
        if (timer != null) {
            timer.cancel();
            screen.timer.purge();
            screen.timer = null;
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        presenter.exposureController2.selectIndex(index);
    }

    @Override
    public final void closeActiveControl() {
        // The control is captured before it is cleared, so the white balance reset and the menu
        // close act on the control being closed.
        ControlButton control = this.activeControl;
        this.activeControl = ControlButton.NONE;
        this.controlMode = ControlMode.NONE;
        if (control == ControlButton.WB) {
            resetWhiteBalance();
        }
        setActiveMenu(control, false);
        MonitorFragment monitor = presenter;
        // The closed control's own views go, as a deselected function button's do
        // (onSelectionChanged): the menu's views are shared, so the next control opened shows
        // only its own.
        showControlMenu(control, false, monitor.cameraState.hdmiUvcMode);
        MonitorController controller = monitor.monitorLayoutController;
        ScreenScalingStatus status = monitor.getScreenScalingStatus();
        ScreenState state = monitor.cameraState;
        // The last argument is true only while framing is not active.
        controller.applyScreenScaling(status, state.forMonitorOnly, state.hdmiUvcMode,
                !monitor.exposureController2.framingActive);
        monitor.monitorLayoutController.applyAssistSettings(monitor.cameraState.assistSettings);
        // Control mode is applied again only while camera control is enabled.
        if (monitor.cameraState.hdmiUvcMode) {
            monitor.monitorLayoutController.applyControlMode(monitor.shouldUseThisDevice());
        }
    }

    public final void setItemSelected(ControlItem item, boolean state) {
        // Deselecting any item clears focusState to NONE, whichever item is passed.
        this.focusState = state ? item : ControlItem.NONE;
        this.primaryLayout.setControlItemSelected(item, state);
        this.secondaryLayout.setControlItemSelected(item, state);
    }

    /** The touch function dialog's name for setItemSelected, used when the dialog closes. */
    public final void setBarControl(ControlItem item, boolean state) {
        setItemSelected(item, state);
    }

    @Override
    public final void setAutoFocus(boolean on) {
        MonitorFragment monitor = presenter;
        monitor.assistSettingsHolder.resetSelection();
        BaseViewModel session = monitor.exposureController2;
        double stepFraction = ShootingStateUpdater.SCREEN_SCALE_Y_ALT;
        session.getClass();
        // Both values are scaled from the same 1.0 and so are equal. The flag chooses only their
        // sign.
        int zoom = ShootingStateUpdater.scaleToInt(1.0, stepFraction);
        int focus = ShootingStateUpdater.scaleToInt(1.0, stepFraction);
        if (on) {
            zoom = -zoom;
            focus = -focus;
        }
        FramingCommandTask task = session.manager.newFramingTask();
        task.xPosition = 10240000;
        task.yPosition = 10240000;
        task.zoomValue = zoom;
        task.focusValue = focus;
        task.useLegacyCommand = true;
        task.execute();
    }

    @Override
    public final void onPictureEffect(BaseLookData effect, CameraSettingKey2 key) {
        this.primaryLayout.updateLook(effect, key);
        this.secondaryLayout.updateLook(effect, key);
    }

    @Override
    public final void setOnOffMode(ExposureValueType state) {
        BaseViewModel session = presenter.exposureController2;
        session.getClass();
        OnOffState onOff = null;
        // Only ordinals 1 and 2 map to a state. Any other value sends no command.
        switch (state.ordinal()) {
            case 1:
                onOff = OnOffState.On;
                break;
            case 2:
                onOff = OnOffState.Off;
                break;
        }
        if (onOff != null) {
            CameraControlTask command = session.manager.newControlTask();
            String text = onOff.toString();
            command.controlType = 90;
            command.stringValue = text;
            command.execute();
        }
    }

    public final void applyLockState(boolean locked, boolean controlEnabled, boolean recordEnabled, boolean playbackEnabled, boolean streamEnabled) {
        boolean cameraControl = controlMode == ControlMode.CAMERA_CONTROL;
        // Only the camera-control mode is cleared on lock. Other modes, such as advanced focus,
        // stay as they are.
        if ((locked || !controlEnabled) && cameraControl) {
            activeControl = ControlButton.NONE;
            controlMode = ControlMode.NONE;
            resetWhiteBalance();
        }
        PreferenceStore.putBoolean(PreferenceKey.MONITOR_LOCK, locked);
        MonitorHeaderLayout header = this.headerLayout;
        int iconRes;
        if (locked) {
            iconRes = R.drawable.monitor_lock_off;
        } else {
            iconRes = R.drawable.monitor_lock_on;
        }
        header.lockIcon.setImageDrawable(DrawableUtils.getDrawable(header.getContext(), iconRes));
        header.lockIconSub.setImageDrawable(DrawableUtils.getDrawable(header.getContext(), iconRes));
        header.headerMenuView.setEnabled(!locked);
        header.sideMenuButton.setEnabled(!locked);
        header.sideMenuButtonSub.setEnabled(!locked);
        header.assistButton.setEnabled(!locked);
        header.framingButton.setEnabled(!locked);
        header.focusLayout.setEnabled(!locked);
        header.exposureButton.setEnabled(!locked);
        // Assist and favorite buttons are only disabled here, when locking. Unlocking does not
        // enable them again in this method.
        if (locked) {
            LinearLayout[] assists = header.favoriteLayouts.toArray(new LinearLayout[0]);
            int length = assists.length;
            int i = 0;
            while (i < length) {
                assists[i].setEnabled(false);
                i++;
            }
            MonitorFavoriteButtonLayout[] favorites = header.favoriteButtons.toArray(new MonitorFavoriteButtonLayout[0]);
            int count = favorites.length;
            int j = 0;
            while (j < count) {
                MonitorFavoriteButtonLayout favorite = favorites[j];
                favorite.setEnabled(false);
                favorite.setLicenseBadgeEnabled(false);
                favorite.setImageAlpha(true);
                j++;
            }
        }
        // The camera control buttons are only ever disabled here, never enabled.
        if (locked || !controlEnabled) {
            header.cameraControlButton.setEnabled(false);
            header.cameraControlIcon.setEnabled(false);
            header.cameraControlLabel.setEnabled(false);
            header.cameraControlButtonSub.setEnabled(false);
            header.cameraControlIconSub.setEnabled(false);
            header.cameraControlLabelSub.setEnabled(false);
        }
        this.secondaryLayout.applyLockState(locked, controlEnabled, recordEnabled, playbackEnabled, streamEnabled);
        this.primaryLayout.applyLockState(locked, controlEnabled, recordEnabled, playbackEnabled, streamEnabled);
        this.secondaryLayout.setHdmiUvcRecordModeEnabled(!locked);
        this.primaryLayout.setHdmiUvcRecordModeEnabled(!locked);
        this.rootLayout2.setLockState(locked);
        // Touch focus is only switched off here, when locked or when control is disabled. This
        // method never switches it back on.
        if (!locked && controlEnabled) {
            return;
        }
        this.screenLayout.setEnableTouchFocus(false);
    }

    @Override
    public final void sendPlaybackCommand() {
        CameraControlTask command = presenter.playbackState.manager.newControlTask();
        command.controlType = 97;
        command.execute();
    }

    @Override
    public final void setFocusFrame(ModeOption state) {
        BaseViewModel session = presenter.exposureController2;
        session.getClass();
        // Only Auto sends true. Every other option sends false.
        boolean autoFramingOn = state.equals(ModeOption.Auto);
        CameraControlTask command = session.manager.newControlTask();
        command.controlType = 39;
        command.booleanValue = autoFramingOn;
        command.execute();
    }

    public final void updateExposure(ExposureValue exposure) {
        MonitorLayout primary = this.primaryLayout;
        HashMap map = this.enabledMap;
        FocusType focusType = FocusType.EV;
        primary.setExposureState(exposure, (Boolean) map.get(focusType));
        MonitorLayout secondary = this.secondaryLayout;
        secondary.setExposureState(exposure, (Boolean) map.get(focusType));
        // The bar is shown or closed only while EV is the active control. Otherwise only the state
        // is updated.
        if (this.activeControl != ControlButton.EV) {
            return;
        }
        if (!exposure.isAvailable) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
            primary.setEVVisibility(false);
            secondary.setEVVisibility(false);
        } else {
            primary.showExposureBar(exposure, (Boolean) map.get(focusType));
            secondary.showExposureBar(exposure, (Boolean) map.get(focusType));
        }
    }

    public final void updateNdFilter(NdFilterData shotSettings) {
        MonitorFragment monitor = presenter;
        MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        HashMap map = this.enabledMap;
        ControlButton control = this.activeControl;
        ControlButton ndControl = ControlButton.ND;
        boolean advancedFocus;
        if (control == ndControl && this.controlMode == ControlMode.ADVANCED_FOCUS) {
            advancedFocus = true;
        } else {
            advancedFocus = false;
        }
        FocusType focusType = FocusType.ND;
        primary.setNdFilter(shotSettings, advancedFocus, (Boolean) map.get(focusType));
        secondary.setNdFilter(shotSettings, advancedFocus, (Boolean) map.get(focusType));
        // When the bar is hidden and ND is not the active control, nothing more is done. When the
        // bar is hidden but ND is still enabled, the code falls through and redraws the bar.
        if (!shotSettings.ndVisible) {
            if (this.activeControl != ndControl) {
                return;
            }
            if (!shotSettings.enabled) {
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;
                primary.setNDFilterVisibility(false);
                secondary.setNDFilterVisibility(false);
                return;
            }
        }
        boolean cameraControl;
        if (this.activeControl == ndControl && this.controlMode == ControlMode.CAMERA_CONTROL) {
            cameraControl = true;
        } else {
            cameraControl = false;
        }
        MonitorBarPosition position;
        if (this.controlMode == ControlMode.ADVANCED_FOCUS) {
            position = getBarPosition(AdvancedFocusBarType.Nd);
        } else {
            position = null;
        }
        this.primaryLayout.updateNdFilterBar(shotSettings, (Boolean) map.get(focusType), cameraControl, position, true);
        this.secondaryLayout.updateNdFilterBar(shotSettings, (Boolean) map.get(focusType), cameraControl, position, true);
        NdFilterData currentNd = (NdFilterData) primary.getControlState(5);
        AdvancedFocusBarType type = this.focusBarType;
        // The popup branch runs unless the focus bar is Nd and ND is not in auto. In that case
        // only the touch function dialog is hidden.
        if (type != AdvancedFocusBarType.Nd || currentNd.ndAuto) {
            int ordinal = this.focusState.ordinal();
            // Only focus states with ordinals 6, 9 and 10 touch the popups. Any other focus state
            // returns here with the dialogs unchanged.
            if (ordinal != 6 && ordinal != 9 && ordinal != 10) {
                return;
            }
            boolean valid;
            int ordinal1 = this.focusState.ordinal();
            if (ordinal1 == 6) {
                // Ordinal 6 depends on ndLocked. Ordinals 9 and 10 both depend on ndAuto.
                valid = currentNd.ndLocked;
            } else if (ordinal1 == 9) {
                valid = currentNd.ndAuto;
            } else if (ordinal1 == 10) {
                valid = currentNd.ndAuto;
            } else {
                valid = false;
            }
            if (valid) {
                monitor.showAfOptions(this.focusState, currentNd);
            } else {
                OverlayPopup touchDialog = monitor.touchFunctionDialog;
                if (touchDialog != null) {
                    touchDialog.setVisible(false);
                }
                OverlayPopup exposureDialog = monitor.exposureController;
                if (exposureDialog != null) {
                    exposureDialog.setVisible(false);
                }
            }
            return;
        } else {
            OverlayPopup touchDialog = monitor.touchFunctionDialog;
            if (touchDialog != null) {
                touchDialog.setVisible(false);
            }
        }
    }

    @Override
    public final void sendPlaybackCancelCommand() {
        CameraControlTask command = presenter.playbackState.manager.newControlTask();
        command.controlType = 94;
        command.execute();
    }

    @Override
    public final void setAutoFraming(boolean enabled) {
        CameraControlTask command = presenter.exposureController2.manager.newControlTask();
        command.controlType = 111;
        command.booleanValue = enabled;
        command.execute();
        new ButtonClickedEvent().sendWithValue(enabled ? ActionType.Enable : ActionType.Disable, AnalyticsTarget.FramingAutoFraming, null);
    }

    public final void addPrimaryLayoutListener(ScreenScalingStatus scalingStatus) {
        // No listener is added when the flag is already set, when the layout cannot be adjusted,
        // or when the menu is hidden.
        if (this.enlargeGuidelineSet || !DeviceUtils.isPortrait(this.context) || scalingStatus.isHideMenu()) {
            return;
        }

        ViewTreeObserver viewTreeObserver = this.constraintLayout.getViewTreeObserver();
        GuidelineLayoutListener listener = new GuidelineLayoutListener(0);
        listener.screen = this;
        // Orders the store of the screen field before the listener is registered with the view
        // tree observer.
        VarHandle.storeStoreFence();
        viewTreeObserver.addOnGlobalLayoutListener(listener);
    }

    public final void routeNdUpdate(NdFilterData shotSettings, CameraSettingKey2 key) {
        // A specific key is handled only for key ordinals 14, 16 and 17. Those keys schedule a
        // hide and go through onRemoteChanged instead of the full update. Key None always gets the
        // full update.
        if (key != CameraSettingKey2.None) {
            int ordinal = key.ordinal();
            if (ordinal != 14 && ordinal != 16 && ordinal != 17) {
                return;
            }
            FocusType focusType = FocusType.ND;
            scheduleHide(focusType);
            onRemoteChanged(focusType, shotSettings);
            return;
        }
        updateNdFilter(shotSettings);
    }

    @Override
    public final void setApertureIndex(int index) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // An index below zero or past the end of the list is ignored, and no command is sent.
        if (index >= 0) {
            if (index < updater.shutterState.longOptions.values.size()) {
                Long value = (Long) updater.shutterState.longOptions.values.get(index);
                CameraControlTask command = updater.manager.newControlTask();
                long longValue = value;
                command.controlType = 10;
                command.longValue = longValue;
                command.execute();
            }
        } else {
            updater.getClass();
        }
    }

    @Override
    public final void setShutterSpeedIndex(int index) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // An index below zero or past the end of the list is ignored, and no command is sent.
        if (index >= 0) {
            if (index < updater.shutterState.doubleOptions.values.size()) {
                Double value = (Double) updater.shutterState.doubleOptions.values.get(index);
                CameraControlTask command = updater.manager.newControlTask();
                double doubleValue = value;
                command.controlType = 11;
                command.doubleValue = doubleValue;
                command.execute();
            }
        } else {
            updater.getClass();
        }
    }

    public final void addSecondaryLayoutListener(ScreenScalingStatus scalingStatus) {
        if (this.overlayVisible || !DeviceUtils.isPortrait(this.context) || scalingStatus.isHideMenu()) {
            return;
        }

        ViewTreeObserver viewTreeObserver = this.constraintLayout.getViewTreeObserver();
        // Listener variant 1 is used here, against variant 0 in addPrimaryLayoutListener.
        GuidelineLayoutListener listener = new GuidelineLayoutListener(1);
        listener.screen = this;
        VarHandle.storeStoreFence();
        viewTreeObserver.addOnGlobalLayoutListener(listener);
    }

    @Override
    public final void onPause4() {
        LOG.info("Monitor Controller onPause");
        this.bound = false;
        MonitorScreenLayout screen = this.screenLayout;
        screen.getClass();
        MonitorScreenLayout.LOG.debug("GLSurfaceView onPause.");
        // Only a GLSurfaceView is paused. Any other surface view is left alone.
        if (screen.surfaceView != null && (screen.surfaceView instanceof GLSurfaceView)) {
            ((GLSurfaceView) screen.surfaceView).onPause();
        }
    }

    @Override
    public final void resetLayoutWhiteBalance() {
        this.primaryLayout.resetWhiteBalance();
        this.secondaryLayout.resetWhiteBalance();
    }

    // Text view placed beside the screen layout
    public TextView statusText;
    public RelativeLayout overlayLayout;

    /**
     * The secondary type is the one getBarPosition reports as RIGHT.
     */
    public AdvancedFocusBarType focusBarTypeSecondary;
    /**
     * Passed to the biaxial white balance view for white balance ordinals 0 to 2.
     */
    public boolean isPendingUpdate;
    public AdvancedFocusBarType focusBarTypeTertiary;
    /**
     * flagV gates isBiaxialAdjustable and is cleared by resetWhiteBalance.
     */
    public boolean flagV;

    // Menu state, keyed by control
    public HashMap stateMap;
    public TextView labelText;
    /** The setting whose option dialog is open (showSettingOptions), None while none is. */
    public CameraSettingKey2 pendingOperation = CameraSettingKey2.None;
    public MonitorFragment pendingPresenter;
    /**
     * Whether live view is on (setLiveView), with the assist graphs, colour bar and framing guide
     * it carries; on from the start, as the screen's liveViewEnabled. When false, the framing
     * guide is not drawn.
     */
    public boolean assistEnabled = true;

    // The layout state MonitorFragment.onViewCreated sets up with the controller: the monitor lock,
    // the focus bar type waiting to show and the one shown, whether the focus bar and the assign
    // panel show, whether framing can be used (read for the framing presets) and the screen is
    // zoomed, and the touch and operation modes (NONE until the user picks one).
    public boolean locked;
    public AdvancedFocusBarType pendingFocusBarType;
    public AdvancedFocusBarType shownFocusBarType;
    public boolean focusBarShown;
    public boolean assignShown;
    public boolean framingAvailable;
    public boolean zoomed;
    public TouchMode touchMode;
    public OperationMode operationMode;

    /**
     * Clears both white balance flags before hiding, so isBiaxialAdjustable reports false until
     * flagV is set again.
     */
    public final void resetWhiteBalance() {
        isPendingUpdate = false;
        flagV = false;
        primaryLayout.setWhiteBalanceSelectButtonsSelected(false);
        secondaryLayout.setWhiteBalanceSelectButtonsSelected(false);
        applyWhiteBalanceLayout(false, false);
    }

    /**
     * Returns false for null settings. It returns true only while WB is the active control, flagV
     * is set, and the settings allow biaxial or colour-temperature adjustment.
     */
    public final boolean isBiaxialAdjustable(ShootingSettings settings) {
        if (settings != null && settings.available && activeControl == ControlButton.WB && flagV
                && (settings.biaxialEnabled || settings.colorTempEnabled))
        {
            return true;
        }

        return false;
    }

    public final void applyWhiteBalanceLayout(boolean show, boolean adjusting) {
        // Captured before setVisibility changes it. bringToFront then only runs when the layout
        // goes from hidden to shown while adjusting, so repeated calls do not reorder the view
        // each time.
        boolean wasVisible = whiteBalanceBiaxialLayout.getVisibility() == View.VISIBLE;
        // Hiding uses GONE, so the biaxial layout takes no space while not shown.
        whiteBalanceBiaxialLayout.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show && adjusting && !wasVisible) {
            whiteBalanceBiaxialLayout.bringToFront();
        }
    }

    /**
     * Both layouts always receive the new shutter info. The visibility and dialog follow-up runs
     * only while SHUTTER is the active control.
     */
    public final void applyShutterState(ExposureSettings setting, boolean b) {
        MonitorFragment monitorFragment = presenter;
        primaryLayout.setShutter(setting, this.enabledMap.get(FocusType.SHUTTER));
        secondaryLayout.setShutter(setting, this.enabledMap.get(FocusType.SHUTTER));
        if (this.activeControl == ControlButton.SHUTTER) {
            // When shutter control becomes unavailable, the active control and mode drop to NONE
            // together, and a pending shutter mode dialog is closed.
            if (!setting.isAvailable) {
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;
                primaryLayout.setShutterVisibility(false);
                secondaryLayout.setShutterVisibility(false);
                if (pendingOperation == CameraSettingKey2.ShutterMode) {
                    monitorFragment.closeCurrentDialog();
                }
            } else {
                primaryLayout.updateShutter(setting, this.enabledMap.get(FocusType.SHUTTER), b);
                secondaryLayout.updateShutter(setting, this.enabledMap.get(FocusType.SHUTTER), b);
                // Read back after updateShutter, so the dialog shows the merged state. A control
                // that is no longer visible closes the dialog instead of reopening it.
                final ExposureSettings shutterSettings = (ExposureSettings) primaryLayout.getControlByType(6);
                if (pendingOperation == CameraSettingKey2.ShutterMode) {
                    if (shutterSettings.visible) {
                        monitorFragment.showSettingOptions(CameraSettingKey2.ShutterMode, shutterSettings);
                    } else {
                        monitorFragment.closeCurrentDialog();
                    }
                }
            }
        }
    }

    public final void applyStream(StreamData streamData) {
        this.primaryLayout.setStream(streamData);
        this.secondaryLayout.setStream(streamData);
        // Stream data reaches both layouts even when another control is active. Only an active
        // STREAM control is hidden or refreshed.
        if (activeControl != ControlButton.STREAM) {
            return;
        }
        if (!streamData.isAvailable) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
            this.primaryLayout.setStreamVisibility(false);
            this.secondaryLayout.setStreamVisibility(false);
        } else {
            this.primaryLayout.applyListState(streamData, this.enabledMap.get(FocusType.STREAM));
            this.secondaryLayout.applyListState(streamData, this.enabledMap.get(FocusType.STREAM));
        }
    }

    public final void applyControlMode(boolean isQuickSettings) {
        this.secondaryLayout.setControlMode(isQuickSettings, this.controlMode);
        this.primaryLayout.setControlMode(isQuickSettings, this.controlMode);
    }

    public final void applyZoomLayout(ShutterSettings setting) {
        MonitorFragment monitorFragment = presenter;
        primaryLayout.setZoom(setting);
        secondaryLayout.setZoom(setting);
        if (activeControl != ControlButton.ZOOM) return;
        if (!setting.isAvailable) {
            activeControl = ControlButton.NONE;
            controlMode = ControlMode.NONE;
            primaryLayout.setZoomVisibility(false);
            secondaryLayout.setZoomVisibility(false);
            // The dialog follow-up depends on CameraSettingKey2 ordinals 25 and 26. Reordering or
            // inserting constants in that enum changes which pending operation closes here.
            // pendingOperation must not be null, because ordinal() is called on it.
            int viewId = pendingOperation.ordinal();
            boolean shouldClose = false;
            if (viewId != 25) {
                if (viewId == 26) {
                    shouldClose = true;
                }
            } else {
                shouldClose = true;
            }
            if (shouldClose) {
                monitorFragment.closeCurrentDialog();
            }
        } else {
            // enabledMap needs an entry for ZOOM here; a missing entry unboxes null and throws
            // NullPointerException.
            final boolean enabled = this.enabledMap.get(FocusType.ZOOM);
            primaryLayout.applyZoom(setting, enabled);
            secondaryLayout.applyZoom(setting, enabled);
            int viewId = pendingOperation.ordinal();
            if (viewId != 25 && viewId != 26) {
                return;
            }
            // Read back from primaryLayout after applyZoom, so the dialog receives the state the
            // layout just merged. The cast expects control type 8 to hold ShutterSettings.
            final ShutterSettings zoomSettings = (ShutterSettings) primaryLayout.getControlByType(8);
            boolean shouldOpenDialog = false;
            // Ordinal 25 follows modeAvailable and 26 follows extenderAvailable. The
            // early return above guarantees that one of the two applies.
            viewId = pendingOperation.ordinal();
            if (viewId != 25) {
                if (viewId == 26) {
                    shouldOpenDialog = zoomSettings.extenderAvailable;
                }
            } else {
                shouldOpenDialog = zoomSettings.modeAvailable;
            }
            if (shouldOpenDialog) {
                monitorFragment.showSettingOptions(pendingOperation, zoomSettings);
            } else {
                monitorFragment.closeCurrentDialog();
            }
        }
    }

    /**
     * The focus bar's data (in the advanced focus mode, whose bar settings its range is kept in):
     * the lens's feet and meter tables (none: the bar shows percent), its range (the bar's top is
     * the far end, the maximum), the camera's focus position now and the lens's focus map. The bar
     * takes touches only once it has a range.
     */
    public final void updateFocusBarData(AdvancedFocusData focus) {
        ArrayList feetTable = focus.mFeetValueTable != null ? focus.mFeetValueTable : new ArrayList();
        ArrayList meterTable = focus.mMeterValueTable != null ? focus.mMeterValueTable : new ArrayList();
        primaryLayout.setFocusBarData(feetTable, meterTable, focus.mMaxAdvFocusValue, focus.mMinAdvFocusValue,
                focus.mCurrentAdvFocusValue, focus.mFocusLensMetaData, true);
        secondaryLayout.setFocusBarData(feetTable, meterTable, focus.mMaxAdvFocusValue, focus.mMinAdvFocusValue,
                focus.mCurrentAdvFocusValue, focus.mFocusLensMetaData, true);
    }

    public final void applyFocusState(AdvancedFocusData focusData) {
        this.primaryLayout.setAdvancedFocusState(focusData, this.enabledMap.get(FocusType.FOCUS));
        this.secondaryLayout.setAdvancedFocusState(focusData, this.enabledMap.get(FocusType.FOCUS));

        MonitorBarPosition focusBarPosition;
        // The bar position is resolved only in advanced focus mode; otherwise both layouts get
        // null.
        if (this.controlMode == ControlMode.ADVANCED_FOCUS) {
            focusBarPosition = getBarPosition(AdvancedFocusBarType.Focus);
        } else {
            focusBarPosition = null;
        }

        this.primaryLayout.setAdvancedFocusBar(
                focusData, this.enabledMap.get(FocusType.FOCUS), focusBarPosition);

        this.secondaryLayout.setAdvancedFocusBar(
                focusData, this.enabledMap.get(FocusType.FOCUS), focusBarPosition);

        this.screenLayout.setEnableTouchFocus(focusData.mTouchFocusAvailable);

        // Recolor the framing frames for the new touch function
        final TouchFunction framingFunction = focusData.mTouchFunction;
        final MonitorDrawFocusFramingFrame framingFrame = this.screenLayout.focusFrame;
        framingFrame.ta = framingFunction;
        int frameColor = MonitorDrawFocusFramingFrame.NOT_FOCUSED_COLOR;
        int frameSubColor = MonitorDrawFocusFramingFrame.SHADOW_COLOR;
        // TouchFunction ordinal 3 selects the alternate frame colours, and every other touch
        // function keeps the default pair. This depends on the enum's declaration order.
        if (framingFunction.ordinal() == 3) {
            frameColor = MonitorDrawFocusFramingFrame.FOCUS_AREA_COLOR;
            frameSubColor = MonitorDrawFocusFramingFrame.FOCUS_AREA_SHADOW_COLOR;
        }
        // The frame lists are walked while holding the frame's lock, so this recolouring does not
        // interleave with other code that locks the layers through the same monitor.
        synchronized (framingFrame.lock) {
            Iterator iterator = framingFrame.obs.values().iterator();
            while (iterator.hasNext()) {
                for (TrackingObject frame : (List<TrackingObject>) iterator.next()) {
                    // Only the not-focused focus area frames are recoloured (faces and tracked
                    // objects keep the tracking colour), as MonitorDrawFocusFramingFrame colours them.
                    if (frame instanceof FocusAreaObject && frame.getFocusState() == FocusState.NotFocused) {
                        frame.setColor(frameColor);
                        ((FocusAreaObject) frame).setBorderColor(frameSubColor);
                    }
                }
            }
        }

        final MonitorLayout touchPanel = this.primaryLayout;
        // Read back from primaryLayout after setAdvancedFocusState, so the checks below use the
        // merged state.
        AdvancedFocusData focusData2 = (AdvancedFocusData) touchPanel.getControlByType(1);

        // While the Focus bar type is set, the focus item dialogs are left alone. Only the
        // touch-function popup is dismissed, and only when value control is off.
        if (this.focusBarType == AdvancedFocusBarType.Focus) {
            if (!focusData2.mEnableAdvFocusValueControl) {
                final OverlayPopup dialog = this.presenter.touchFunctionDialog;
                if (dialog != null) {
                    dialog.dismiss(false);
                }
            }
        } else if (focusState.isEnabled()) {
            boolean shouldOpenDialog2;
            // Each focus item opens its dialog only when the matching capability flag is set.
            // Ordinals 5, 6 and any other never open one; they dismiss both popups instead.
            switch (focusState.ordinal()) {
                case 0:
                    shouldOpenDialog2 = focusData2.mEnableAfAssist;
                    break;
                case 1:
                    shouldOpenDialog2 = focusData2.mEnableFocusArea;
                    break;
                case 2:
                    shouldOpenDialog2 = focusData2.mEnableTransitionSpeed;
                    break;
                case 3:
                    shouldOpenDialog2 = focusData2.mEnableFaceEyeAf;
                    break;
                case 4:
                    shouldOpenDialog2 = focusData2.mEnableSubjShiftSensitive;
                    break;
                case 7:
                    shouldOpenDialog2 = focusData2.mIsCinematicVlog;
                    break;
                default:
                    shouldOpenDialog2 = false;
                    break;
            }
            MonitorFragment monitorFragment = this.presenter;
            if (shouldOpenDialog2) {
                monitorFragment.showAfOptions(this.focusState, focusData2);
            } else {
                final OverlayPopup dialog3 = monitorFragment.touchFunctionDialog;
                if (dialog3 != null) {
                    dialog3.dismiss(false);
                }
                final OverlayPopup dialog4 = monitorFragment.exposureController;
                if (dialog4 != null) {
                    dialog4.dismiss(false);
                }
            }
        }
        // Monitor lock counts as off when the preference was never stored.
        final boolean boolean1 = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        TouchFunction touchFunction = TouchFunction.Off;
        // Without touch support, or with assist disabled, the icon is picked as if the touch
        // function were Off.
        if (this.screenLayout.isTouchAvailable() && this.assistEnabled) {
            touchFunction = focusData.mTouchFunction;
        }
        boolean b = false;
        // The toggle stays disabled while the monitor is locked, even when touch and assist are
        // available.
        if (focusData.mEnableTouchFunction && this.screenLayout.isTouchAvailable() && this.assistEnabled && !boolean1) {
            b = true;
        }
        final MonitorHeaderLayout headerLayout = this.headerLayout;
        int iconResource;
        // Ordinals 1, 5 and 7 share one icon, 2, 4 and 6 share another, and 3 has its own. Any
        // other ordinal takes the default icon.
        switch (touchFunction.ordinal()) {
            case 1:
            case 5:
            case 7:
                iconResource = R.drawable.icon_resource_02c7;
                break;
            case 2:
            case 4:
            case 6:
                iconResource = R.drawable.icon_resource_02c6;
                break;
            case 3:
                iconResource = R.drawable.icon_resource;
                break;
            default:
                iconResource = R.drawable.icon_resource_02c5;
                break;
        }
        headerLayout.toggleButton.setEnabled(b);
        headerLayout.toggleIcon.setImageResource(iconResource);
        headerLayout.toggleIcon.setEnabled(b);
        this.updateColorBarAndDepthVisibility();
    }

    public final void applyWhiteBalance(final ShootingSettings shootingSettings) {
        final MonitorFragment monitorFragment = this.presenter;
        boolean shouldEnablePresets = false;
        this.primaryLayout.setWhiteBalance(shootingSettings);
        this.secondaryLayout.setWhiteBalance(shootingSettings);
        if (this.activeControl == ControlButton.WB) {
            if (!shootingSettings.available) {
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;
                this.primaryLayout.setWhiteBalanceVisibility(false);
                this.secondaryLayout.setWhiteBalanceVisibility(false);
                // Hiding also clears the biaxial flags and panel.
                this.resetWhiteBalance();
                if (this.pendingOperation == CameraSettingKey2.WhiteBalanceSwitch) {
                    monitorFragment.closeCurrentDialog();
                }
            } else {
                // Presets stay enabled while any of the four white balance change windows is open.
                // All four keys must be present in enabledMap, because a missing one unboxes null.
                shouldEnablePresets = (this.enabledMap.get(FocusType.WB) || this.enabledMap.get(FocusType.WB_TEMP) || this.enabledMap.get(FocusType.WB_TINT) || this.enabledMap.get(FocusType.WB_BIAXIAL));
                this.primaryLayout.applyWhiteBalance(shootingSettings, shouldEnablePresets);
                this.secondaryLayout.applyWhiteBalance(shootingSettings, shouldEnablePresets);
                // Read back after applyWhiteBalance, so the select buttons, the biaxial panel and
                // the dialog all use the merged state.
                final ShootingSettings shootingSettings2 = (ShootingSettings) this.primaryLayout.getControlByType(7);
                this.updateWhiteBalanceSelectButtons(shootingSettings2);
                this.updateBiaxial(shootingSettings2, this.isPendingUpdate);
                if (this.pendingOperation == CameraSettingKey2.WhiteBalanceSwitch) {
                    if (shootingSettings2.visible) {
                        monitorFragment.showSettingOptions(CameraSettingKey2.WhiteBalanceSwitch, shootingSettings2);
                    } else {
                        monitorFragment.closeCurrentDialog();
                    }
                }
            }
        }
    }

    /**
     * Restarts the change window for one FocusType. Any pending timer and task for that type are
     * cancelled first, so at most one timeout is pending per type. For example, calls for ZOOM at
     * 0 ms and 600 ms give a single timeout at 1600 ms, not two.
     */
    public final void scheduleHide(FocusType focusType) {
        HashMap<FocusType, Timer> timers = timerMap;
        Timer timer = timers.get(focusType);
        HashMap<FocusType, TimerTask> tasks = stateMap;
        TimerTask task = tasks.get(focusType);
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        ChangeTimeoutTask timeoutTask = new ChangeTimeoutTask(this, focusType);
        tasks.put(focusType, timeoutTask);
        // The type is marked enabled before the timeout is scheduled, so readers of enabledMap see
        // TRUE for the whole window.
        enabledMap.put(focusType, Boolean.TRUE);
        // Each call creates a fresh java.util.Timer, which runs the task on its own background
        // thread rather than the UI thread. The put below replaces the cancelled Timer in the map.
        Timer newTimer = new Timer();
        // FPS and imager scan mode use a longer timeout
        newTimer.schedule(timeoutTask, focusType != FocusType.FPS && focusType != FocusType.IMAGER_SCAN_MODE ? 1000 : 4000);
        timers.put(focusType, newTimer);
    }

    /**
     * CameraSettingKey2.None applies the focus data to the layouts directly. Ordinals 1 to 7 count
     * as remote focus changes: the FOCUS window starts first, so enabledMap already holds TRUE for
     * FOCUS when onRemoteChanged runs. Any other key is dropped without updating anything.
     */
    public final void applyFocusOperation(final AdvancedFocusData focusData, final CameraSettingKey2 settingKey) {
        if (settingKey != CameraSettingKey2.None) {
            switch (settingKey.ordinal()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    {
                        FocusType focusType = FocusType.FOCUS;
                        scheduleHide(focusType);
                        onRemoteChanged(focusType, focusData);
                        return;
                    }
                default:
                    return;
            }
        }
        applyFocusState(focusData);
    }

    @Override
    public final void onResume4() {
        LOG.info("Monitor Controller onResume");
        this.hideMenuListenerAdded = AppConfig.isMonitorDebugInfoDisplay();
        final TextView statusText = this.statusText;
        int visibility;
        // 0 and 8 are View.VISIBLE and View.GONE.
        if (this.hideMenuListenerAdded) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        statusText.setVisibility(visibility);

        final MonitorScreenLayout screenLayout = this.screenLayout;
        Logger3 log = MonitorScreenLayout.LOG;
        log.debug("GLSurfaceView onResume.");
        SurfaceView surfaceView = screenLayout.surfaceView;
        // GLSurfaceView needs onResume to restart rendering after a pause; other surface views are
        // left alone.
        if (surfaceView != null && surfaceView instanceof GLSurfaceView) {
            ((GLSurfaceView) surfaceView).onResume();
        }
    }

    @Override
    public final void onRecordStart() {
        this.presenter.assistSettingsHolder.reset();
    }

    @Override
    public final void setGridVisible(final boolean visible) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        final CameraControlTask create = exposureController2.manager.newControlTask();
        create.parent = exposureController2;
        create.controlType = 31;
        create.booleanValue = visible;
        create.start();
    }

    @Override
    public final void setMonitorBarTime(final MonitorBarPosition monitorBarPosition, final long nowTime) {
        final MonitorFragment presenter = this.presenter;
        final ImagerType imager = presenter.monitorLayoutController.getCurrentImager();
        final AdvancedFocusItem modeHolder = presenter.advancedModeState.loadSettings().getItem(imager);
        FocusBarValue focusBarValue;
        // The RIGHT bar reads the secondary mode; every other position reads the primary one.
        if (monitorBarPosition == MonitorBarPosition.RIGHT) {
            focusBarValue = (FocusBarValue) modeHolder.secondary;
        }
        else {
            focusBarValue = (FocusBarValue) modeHolder.primary;
        }
        if (focusBarValue != null) {
            // The time is applied directly when the focus-control flag and the reversed flag
            // agree, and inverted when they differ. So a reversed focus bar and a non-reversed
            // non-focus bar both go direct.
            if ((focusBarValue.barType.isFocusControl() && focusBarValue.reversed) || (!focusBarValue.barType.isFocusControl() && !focusBarValue.reversed)) {
                presenter.advancedModeState.applyTimeDirect(imager, monitorBarPosition, nowTime);
            }
            else {
                presenter.advancedModeState.applyTimeInverted(imager, monitorBarPosition, nowTime);
            }
            presenter.monitorLayoutController.refreshFocusState(presenter.advancedModeState.loadSettings(), presenter.getScreenScalingStatus(), presenter.cameraState.forMonitorOnly);
            presenter.refreshFocusBar(monitorBarPosition);
        }
        // A time of -1 also resets the bar. This runs even when no bar mode is set for the
        // position.
        if (nowTime == -1L) {
            presenter.resetBar(monitorBarPosition);
        }
    }

    @Override
    public final void setDigitalZoom(final ShutterControl exposureMode2, final double doubleValue) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        ShootingStateUpdater.LOG.debug("shutterValueControl mode = " + exposureMode2 + " value = " + doubleValue);
        // Only ECS mode sends the value. Other modes are logged above and then dropped.
        if (!exposureMode2.equals(ShutterControl.ECS)) {
            return;
        }
        final CameraControlTask create = exposureController2.manager.newControlTask();
        create.controlType = 17;
        create.doubleValue = doubleValue;
        create.start();
    }

    @Override
    public final void setMeteringMode(final int n) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        final List d = exposureController2.streamingState.selector.candidates;
        // Negative or out-of-range indexes send nothing. The command carries the first element of
        // the chosen pair.
        if (n >= 0 && n < d.size()) {
            final int intValue = (Integer) ((Pair) d.get(n)).first;
            final CameraControlTask create = exposureController2.manager.newControlTask();
            create.controlType = 103;
            create.longValue = intValue;
            create.start();
        }
    }

    @Override
    public final void setDriveMode(final int n) {
        this.presenter.assistSettingsHolder.setIndex(n);
    }

    @Override
    public final void setPictureQuality(final int n) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        // Negative or out-of-range indexes send nothing. The candidate's string form is sent.
        if (n >= 0) {
            if (n < exposureController2.isoState.selector.candidates.size()) {
                final String string = exposureController2.isoState.selector.candidates.get(n).toString();
                final CameraControlTask create = exposureController2.manager.newControlTask();
                create.controlType = 77;
                create.stringValue = string;
                create.start();
            }
        }
    }

    @Override
    public final void setColorTone(final int n) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        if (n >= 0) {
            // Same bounds rule, applied to the colour tone name candidates.
            if (n < exposureController2.shutterState.nameSelector.candidates.size()) {
                final String string = exposureController2.shutterState.nameSelector.candidates.get(n).toString();
                final CameraControlTask create = exposureController2.manager.newControlTask();
                create.controlType = 63;
                create.stringValue = string;
                create.start();
            }
        }
    }

    @Override
    public final void setSceneMode(final int n) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        // With no candidates, nothing is sent.
        if (exposureController2.exposureState.candidates.isEmpty()) {
            return;
        }
        final double doubleValue = (Double) exposureController2.exposureState.candidates.get(n);
        double n2;
        // Double.MAX_VALUE is passed through unscaled. Every other candidate is multiplied by
        // 1000, so 0.5 is sent as 500.0.
        if (doubleValue != Double.MAX_VALUE) {
            n2 = doubleValue * 1000.0;
        }
        else {
            n2 = doubleValue;
        }
        final boolean j = exposureController2.exposureState.alternateCommand;
        final ConnectorDependencies commandClient = exposureController2.manager;
        // alternateCommand only picks between the two command ids; both receive the same scaled
        // value.
        if (j) {
            final CameraControlTask create = commandClient.newControlTask();
            create.controlType = 7;
            create.doubleValue = n2;
            create.start();
        }
        else {
            final CameraControlTask create2 = commandClient.newControlTask();
            create2.controlType = 6;
            create2.doubleValue = n2;
            create2.start();
        }
    }

    @Override
    public final void setExposureCompensation(final int n) {
        final ShootingStateUpdater exposureController2 = this.presenter.exposureController2;
        if (n >= 0) {
            // Same bounds rule; the Long candidate is sent as the code.
            if (n < exposureController2.shutterState.codeSelector.candidates.size()) {
                final long longValue = (Long) exposureController2.shutterState.codeSelector.candidates.get(n);
                final CameraControlTask create = exposureController2.manager.newControlTask();
                create.controlType = 60;
                create.longValue = longValue;
                create.start();
            }
        }
    }

    @Override
    public final void setFlashMode(final int n) {
        final MonitorFragment presenter = this.presenter;
        final CameraButtonPanel create = presenter.createContextMenu().createFocusPanel();
        create.showIcon(R.drawable.create);
        create.showMessageResource(R.string.create);
        final DialogActionHandler listener = new DialogActionHandler(0);
        listener.fragment = presenter;
        listener.index = n;
        // The fence orders the stores to the listener's fields before the store that publishes the
        // listener into the dialog. Any thread that sees the listener therefore also sees its
        // fragment and index.
        VarHandle.storeStoreFence();
        create.setPositiveAction(listener);
        create.showDefaultAction();
        create.debugName = "Framing Preset Delete Dialog";
        final MonitorCallback monitorCallback = new MonitorCallback(16);
        monitorCallback.owner = presenter;
        // Same ordering for the dismiss callback before it is attached.
        VarHandle.storeStoreFence();
        create.presenter = monitorCallback;
        create.show();
        presenter.focusAssistPresenter = create;
    }

    @Override
    public final void onMenuItem(final CameraCapabilities value, final CameraSettingKey2 settingKey) {
        primaryLayout.updateOtherSettings(value, settingKey);
        secondaryLayout.updateOtherSettings(value, settingKey);
    }

    @Override
    public final void showFramingDialog(final FramingDialogType dialogType) {
        final MonitorFragment monitorFragment = this.presenter;
        int ordinal = dialogType.ordinal();
        // Ordinal 0 opens the smooth-transition list, 1 the speed dialog and 2 the preset list.
        // Each opens only while its fragment field is null, so a repeat request while that dialog
        // is open does nothing. Other ordinals are ignored.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 && monitorFragment.touchFunctionDialog == null) {
                    ArrayList list = monitorFragment.getFramingPresetNames();
                    SelectItemDialogPresenter listDialog = monitorFragment.createContextMenu().createRecyclerPanel(true);
                    listDialog.setItems(list);
                    PresetSelectAction selectAction = new PresetSelectAction();
                    selectAction.fragment = monitorFragment;
                    selectAction.items = list;
                    VarHandle.storeStoreFence();
                    listDialog.callback = selectAction;
                    MonitorCallback dismissCallback = new MonitorCallback(12);
                    dismissCallback.owner = monitorFragment;
                    VarHandle.storeStoreFence();
                    listDialog.presenter = dismissCallback;
                    listDialog.debugName = "Framing Preset Setting Dialog";
                    listDialog.show();
                    // Storing the dialog here is what keeps a second preset list from opening.
                    monitorFragment.touchFunctionDialog = listDialog;
                    return;
                }
            } else if (monitorFragment.displayConfig == null) {
                FramingData settingData = (FramingData) monitorFragment.monitorLayoutController.primaryLayout.getControlByType(11);
                DisplayConfig speedDialog = monitorFragment.getDialogBuilder().createFramingPanel();
                AgreementManager binding = speedDialog.binding;
                ((ImageView) binding.config).setVisibility(0);
                ConstraintSet constraintEditor = new ConstraintSet();
                View contentLayout = (LinearLayout) binding.requestQueue;
                ConstraintLayout rootLayout = (ConstraintLayout) binding.root;
                // Place the content next to the back button
                constraintEditor.clone(rootLayout);
                constraintEditor.connect(contentLayout.getId(), 4, ((ImageView) binding.config).getId(), 4);
                constraintEditor.connect(contentLayout.getId(), 6, ((ImageView) binding.config).getId(), 7,
                        speedDialog.rootView.getContext().getResources().getDimensionPixelSize(2131165549));
                constraintEditor.connect(contentLayout.getId(), 3, ((ImageView) binding.config).getId(), 3);
                constraintEditor.applyTo(rootLayout);
                BackClickAction backAction = new BackClickAction(1);
                backAction.fragment = monitorFragment;
                VarHandle.storeStoreFence();
                ((ImageView) binding.config).setOnClickListener(backAction);
                ((TextView) binding.agreementId).setText(speedDialog.resolveString(R.string.speed_dialog) + " : ");
                speedDialog.setSettings(settingData);
                MonitorCallback selectCallback = new MonitorCallback(10);
                selectCallback.owner = monitorFragment;
                VarHandle.storeStoreFence();
                speedDialog.listener = selectCallback;
                MonitorCallback dismissCallback = new MonitorCallback(11);
                dismissCallback.owner = monitorFragment;
                VarHandle.storeStoreFence();
                speedDialog.presenter = dismissCallback;
                speedDialog.setOffset(monitorFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.speed_dialog), 0);
                speedDialog.debugName = "Framing Transition Speed Dialog";
                speedDialog.show();
                monitorFragment.displayConfig = speedDialog;
                return;
            }
        } else if (monitorFragment.assistDialog == null) {
            // The list order fixes the row positions: the first string is row 0 and the second is
            // row 1.
            ArrayList list = new ArrayList<>(Arrays.asList(new String[]{monitorFragment.getString(R.string.string), monitorFragment.getString(R.string.list)}));
            SelectItemDialogPresenter listDialog = monitorFragment.createContextMenu().createRecyclerPanel(true);
            DialogHeaderBinding header = listDialog.header;
            listDialog.setHeader(true, monitorFragment.getString(R.string.list_dialog));
            header.backButton.setVisibility(0);
            BackClickAction backAction = new BackClickAction(0);
            backAction.fragment = monitorFragment;
            VarHandle.storeStoreFence();
            header.backButton.setOnClickListener(backAction);
            listDialog.setItems(list);
            ListSelectAction selectAction = new ListSelectAction(5);
            selectAction.fragment = monitorFragment;
            selectAction.items = list;
            VarHandle.storeStoreFence();
            listDialog.callback = selectAction;
            MonitorCallback dismissCallback = new MonitorCallback(5);
            dismissCallback.owner = monitorFragment;
            VarHandle.storeStoreFence();
            listDialog.presenter = dismissCallback;
            listDialog.debugName = "Framing Trans Smooth Dialog";
            PresetSelection transition = monitorFragment.assistSettingsHolder.presetSelector.presetState;
            Context context = monitorFragment.requireContext();
            String string;
            if (transition.transSmooth) {
                string = context.getString(R.string.string);
            } else {
                string = context.getString(R.string.list);
            }
            // The selected row is found by its text. The label chosen from transSmooth must
            // equal one of the two list entries; otherwise indexOf yields -1 and no row matches.
            listDialog.setSelectedIndex(list.indexOf(string));
            listDialog.setOffset(monitorFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.list_dialog), 0);
            listDialog.show();
            monitorFragment.assistDialog = listDialog;
            return;
        }
    }

    @Override
    public final void showFramingSettingDialog(final CameraSettingKey2 settingKey, final BaseState state) {
        final MonitorFragment monitorFragment = this.presenter;
        if (settingKey == CameraSettingKey2.FramingOperationMode) {
            monitorFragment.showFramingOperationDialog(state);
            return;
        }
        // Every key other than FramingOperationMode must arrive with FramingData, as this
        // cast requires.
        final FramingData settingData = (FramingData) state;
        final ExposureController currentDialog = monitorFragment.exposureController;
        // An open slider dialog is reused and only receives the new settings. Its tag and the
        // layouts' selection marks stay as they were.
        if (currentDialog == null) {
            final MonitorController controller = monitorFragment.monitorLayoutController;
            controller.primaryLayout.setSettingSelected(settingKey, true);
            controller.secondaryLayout.setSettingSelected(settingKey, true);
            final ExposureController dialog = monitorFragment.createContextMenu().createExposureController();
            dialog.setSettings(settingKey, settingData);
            final SliderAction sliderAction = new SliderAction();
            sliderAction.fragment = monitorFragment;
            sliderAction.settingKey = settingKey;
            VarHandle.storeStoreFence();
            ((MonitorAutoFocusSlider) ((SliderBinding) dialog.binding.target).root).positionStrategy = sliderAction;
            final SliderAction dismissAction = new SliderAction();
            dismissAction.fragment = monitorFragment;
            dismissAction.settingKey = settingKey;
            VarHandle.storeStoreFence();
            dialog.presenter = dismissAction;
            dialog.setOffset(monitorFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.dialog), 0);
            // FramingCropLevel gets its own tag; every other key is tagged as the tracking speed
            // dialog.
            dialog.debugName = settingKey == CameraSettingKey2.FramingCropLevel ? "Framing Crop Level Dialog" : "Framing Afr Tracking Speed Dialog";
            dialog.show();
            monitorFragment.exposureController = dialog;
            return;
        }
        currentDialog.setSettings(settingKey, settingData);
    }

    @Override
    public final void setFeatureEnabled(final boolean b) {
        final CameraControlTask create = this.presenter.exposureController2.manager.newControlTask();
        create.controlType = 9;
        // The command carries the inverse flag, so enabling sends disabled = false.
        create.toggleState = !b;
        create.start();
    }

    @Override
    public final void setFrameSize(final ButtonAssignment buttonAssignment, final int n, int n2) {
        final AssignableButtonTask create = this.presenter.assignableState.factory.create();
        create.actionType = 2;
        create.buttonId = buttonAssignment;
        create.value = n;
        create.start();
    }

    // Screen layout container
    public LinearLayout containerLayout;
   public boolean whiteBalanceSelected;
   public boolean auxiliaryFlag;

    /*
     * The names under which a selected control's menu is filled: setActiveMenu has made the
     * control active, so its state update refreshes the open menu.
     */
    public final void showWhiteBalanceMenu(ShootingSettings settings) {
        applyWhiteBalance(settings);
    }

    public final void showNdFilterMenu(NdFilterData ndFilter) {
        updateNdFilter(ndFilter);
    }

    public final void showEvMenu(ExposureValue exposure) {
        updateExposure(exposure);
    }

    public final void showIrisMenu(AdvancedIrisData iris) {
        updateIris(iris);
    }

    public final void showGainMenu(GainData gain, boolean value) {
        updateGainDisplay(gain, value);
    }

    public final void showShutterMenu(ExposureSettings shutter, boolean b) {
        applyShutterState(shutter, b);
    }

    public final void showZoomMenu(ShutterSettings zoom) {
        applyZoomLayout(zoom);
    }

    public final void showGamutGammaMenu(BaseLookData gamutGamma, boolean forceUpdate, boolean fromUi) {
        applyGamma(gamutGamma, forceUpdate, fromUi);
    }

    public final void showFpsMenu(VariableParameter fps) {
        updateFpsDisplay(fps);
    }

    public final void showFramingMenu(FramingData framing) {
        updateFramingDisplay(framing);
    }

    public final void showStreamMenu(StreamData stream) {
        applyStream(stream);
    }

    public final void showClipFlagMenu(ClipFlagValue clipFlag) {
        updateClipFlag(clipFlag);
    }

    public final void showRecFormatMenu(RecordingFormats recFormat) {
        updateRecFormat(recFormat);
    }

    public final void showImageStabilizationMenu(ModeState imageStabilization) {
        updateImageStabilization(imageStabilization);
    }

    public final void setAdvancedFocusItem(AdvancedFocusAssignType assignType, ImagerType focusType, ScreenScalingStatus status, boolean usingThisDevice) {
        enterAdvancedFocusMode(assignType, focusType, status, usingThisDevice);
    }

    public final ImagerType getCurrentImager() {
        return getAdvancedFocusType();
    }

    /** The name setFocusArea uses for it when it stores a bar's range in FocusBarSettingsLoader. */
    public final ImagerType getDisplayMode() {
        return getAdvancedFocusType();
    }

    /**
     * The HDMI/UVC mode the monitor opens in: the header's HDMI/UVC live view button belongs to
     * that mode only (the fragment's updateHdmiUvcLiveviewButton shows it there).
     */
    public final void setHdmiUvcMode(boolean hdmiUvc) {
        this.headerLayout.liveviewButton.setVisibility(hdmiUvc ? View.VISIBLE : View.GONE);
    }

    /** Whether framing is available on the camera (the framing presets show only then). */
    public final void setFramingEnabled(boolean enabled) {
        this.framingAvailable = enabled;
    }

    /* The monitor fragment's names for these updates. */
    public final void setAssistGraphVisible(boolean visible, boolean reset) {
        setAssistGraphVisibility(visible, reset);
    }

    public final void setAudioLevelMeter(boolean visible) {
        setAudioLevelMeterVisibility(visible);
    }

    public final void updateIrisBar(AdvancedIrisData irisData) {
        updateIris(irisData);
    }

    public final void updateFocusBar(MonitorBarPosition position, int barKind, boolean visible) {
        setBarVisibility(position, barKind, visible);
    }

    public final boolean isColorTempVisible(ShootingSettings settings) {
        return isBiaxialAdjustable(settings);
    }

    public final void setColorTempVisible(boolean show, boolean adjusting) {
        applyWhiteBalanceLayout(show, adjusting);
    }

    public final void addInitialLayoutListener(ScreenScalingStatus scalingStatus) {
        addPrimaryLayoutListener(scalingStatus);
    }

    /** MonitorFragment's names, when the monitor is built, for the two guideline listeners that a scale change adds. */
    public final void updateScaleViews(ScreenScalingStatus scalingStatus) {
        addInitialLayoutListener(scalingStatus);
    }

    public final void updateScaleGuidelines(ScreenScalingStatus scalingStatus) {
        addSecondaryLayoutListener(scalingStatus);
    }

    /** onSelectionChanged's name for applyControlMode: the control buttons' highlight follows this device's use. */
    public final void setHighlightVisible(boolean useThisDevice) {
        applyControlMode(useThisDevice);
    }

    /** MonitorFragment's name for applyControlMode when the display is switched. */
    public final void setDeviceControlEnabled(boolean useThisDevice) {
        applyControlMode(useThisDevice);
    }

    public final void updateStatusIndicators(boolean z, boolean z1, boolean z2) {
        updateHeaderIndicatorVisibility(z, z1, z2);
    }

    public final void layoutIndicators() {
        layoutHeaderIcons();
    }

    public final void updateCapabilities(CameraCapabilities capabilities, boolean hiddenByMode, boolean hiddenByState, boolean gammaAssistOn, boolean menuEditable) {
        updateOtherSettings(capabilities, hiddenByMode, hiddenByState, gammaAssistOn, menuEditable);
    }

    /** MonitorFragment's name for updateOtherSettings when the other-settings button is selected. */
    public final void showOtherSettingsMenu(CameraCapabilities capabilities, boolean hiddenByMode, boolean hiddenByState, boolean gammaAssistOn, boolean menuEditable) {
        updateOtherSettings(capabilities, hiddenByMode, hiddenByState, gammaAssistOn, menuEditable);
    }

    /**
     * Every case mirrors one visibility onto both layouts. The switch uses ControlButton ordinals,
     * so reordering that enum changes which control each case drives. Ordinal 11 and any other
     * unlisted ordinal change only the meter and the mode.
     */
    public final void showControlMenu(ControlButton button, boolean visible, boolean meterVisible) {
         MonitorLayout primary = this.primaryLayout;
         MonitorLayout secondary = this.secondaryLayout;

         // A hidden control leaves the audio level meter as requested,
         if (visible == false) {
            primary.setAudioLevelMeterVisibility(meterVisible);
         }
         // a shown control takes camera control and hides the meter
         else {
            // Showing a control switches to camera control. Hiding one does not reset controlMode
            // here.
            this.controlMode = ControlMode.CAMERA_CONTROL;
            primary.setAudioLevelMeterVisibility(false);
         }

         switch(button.ordinal()) {
            case 12:
               primary.setRecFormatMenuVisibility(visible);
               secondary.setRecFormatMenuVisibility(visible);
               break;
            case 13:
               primary.setStreamVisibility(visible);
               secondary.setStreamVisibility(visible);
               break;
            case 14:
               primary.setOtherSettingsMenuVisibility(visible);
               secondary.setOtherSettingsMenuVisibility(visible);
               break;
            case 0:
               primary.setWhiteBalanceVisibility(visible);
               secondary.setWhiteBalanceVisibility(visible);
               // Hiding white balance also resets it. The early return skips nothing, because no
               // code follows the switch.
               if(!visible) {
                  this.resetWhiteBalance();
                  return;
               }
               break;
            case 1:
               primary.setNDFilterVisibility(visible);
               secondary.setNDFilterVisibility(visible);
               break;
            case 2:
               primary.setEVVisibility(visible);
               secondary.setEVVisibility(visible);
               break;
            case 3:
               primary.setIrisVisibility(visible);
               secondary.setIrisVisibility(visible);
               break;
            case 4:
               primary.setGainVisibility(visible);
               secondary.setGainVisibility(visible);
               break;
            case 5:
               primary.setShutterVisibility(visible);
               secondary.setShutterVisibility(visible);
               break;
            case 6:
               primary.setImageStabilizationVisibility(visible);
               secondary.setImageStabilizationVisibility(visible);
               break;
            case 7:
               primary.setFocusVisibility(visible);
               secondary.setFocusVisibility(visible);
               break;
            case 8:
               primary.setZoomVisibility(visible);
               secondary.setZoomVisibility(visible);
               break;
            case 9:
               primary.setGamutGammaMenuVisibility(visible);
               secondary.setGamutGammaMenuVisibility(visible);
               break;
            case 10:
               primary.setFpsVisibility(visible);
               secondary.setFpsVisibility(visible);
               break;
         }

    }

    @Override
    public final void setFocusArea(int x, int y, AdvancedFocusBarType barType) {
        MonitorFragment presenter = this.presenter;
        MonitorBarPosition barPosition = getBarPosition(barType);
        presenter.advancedModeState.setPositionX(presenter.monitorLayoutController.getDisplayMode(), barPosition, x);
        presenter.advancedModeState.setPositionY(presenter.monitorLayoutController.getDisplayMode(), barPosition, y);
        presenter.monitorLayoutController.applyFocusBarPositions(presenter.advancedModeState.getPositions(), presenter.getScreenScalingStatus(), presenter.cameraState.forMonitorOnly);
    }

    @Override
    public final void onTimeout() {
        MonitorFragment presenter = this.presenter;
        String message = presenter.getHostContext().getString(R.string.message_0273);
        // The dialog is stored on the presenter only after it has been shown.
        CameraButtonPanel dialog = presenter.createContextMenu().createFocusPanel();
        dialog.showIcon(R.drawable.button_panel);
        dialog.setMessageText(message);
        dialog.showFirstButtonDefault();
        dialog.debugName = "OtherSettings Info Dialog";
        MonitorCallback callback = new MonitorCallback(23);
        callback.owner = presenter;
        // The fence orders the write of callback.owner before the write that hands the callback to
        // the dialog, so a reader that sees the listener also sees its owner.
        VarHandle.storeStoreFence();
        dialog.presenter = callback;
        dialog.show();
        presenter.focusAssistPresenter = dialog;
    }

    public final void updateFpsDisplay(VariableParameter param) {
         MonitorLayout primary = this.primaryLayout;
         MonitorLayout secondary = this.secondaryLayout;
         HashMap map = this.enabledMap;
         // A missing map entry gives a null Boolean to the layouts.
         FocusType key = FocusType.FPS;
         Object value = map.get(key);

         primary.setModeChangeState(param, (Boolean)value);
         Object o1 = this.enabledMap.get(key);
         secondary.setModeChangeState(param, (Boolean)o1);

         // The FPS control is touched only while FPS is the active control. A disabled parameter
         // closes it and clears both the active control and the mode. The mode-change state above
         // is updated in every case.
         if (this.activeControl != ControlButton.FPS) {
         } else if (!param.enabled) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
            primary.setFpsVisibility(false);
            secondary.setFpsVisibility(false);
         } else {
            Object o2 = this.enabledMap.get(key);
            primary.updateFpsControl(param, (Boolean)o2);
            Object o3 = this.enabledMap.get(key);
            secondary.updateFpsControl(param, (Boolean)o3);
         }
    }

    public final void updateWhiteBalanceSelectButtons(ShootingSettings setting) {
        // This only ever clears the flag, never sets it. The flag is cleared for a null or
        // disabled setting, or when neither custom nor preset is selected, because && binds
        // tighter than ||.
        if (setting == null || !setting.enabled || !setting.customSelected && !setting.presetSelected) {
            this.whiteBalanceSelected = false;
        }
        this.primaryLayout.setWhiteBalanceSelectButtonsSelected(this.whiteBalanceSelected);
        this.secondaryLayout.setWhiteBalanceSelectButtonsSelected(this.whiteBalanceSelected);
    }

    @Override
    public final void onStart2() {
        LOG.info("Monitor Controller onStop");
        // The player is paused before the framing layers are visited. If there is no player,
        // this step is skipped.
        SurfaceListener focusController = this.screenLayout.player;
        if(focusController != null) {
           focusController.pause();
        }

        MonitorDrawFocusFramingFrame frame = this.screenLayout.focusFrame;
        if(frame == null) {
           // This throw sits outside the try, so a missing framing frame escapes as a
           // NullPointerException instead of being logged.
           throw null;
        } else {
           try {
              // The layer map is walked while holding the frame's lock. A NullPointerException
              // from any entry ends the walk, is logged as a warning, and the method returns. An
              // entry that is not a TrackingObject raises a ClassCastException, which is not
              // caught.
              synchronized(frame.lock) {
                 Iterator iterator = frame.obs.values().iterator();

                 while(iterator.hasNext()) {
                    Object trackingObjects = iterator.next();
                    Iterator listIterator = ((List)trackingObjects).iterator();
                    while(listIterator.hasNext()) {
                       Object trackingInfo = listIterator.next();
                       // a missing entry raises the exception logged below
                       ((TrackingObject)trackingInfo).getClass();
                    }
                 }
              }
           } catch (NullPointerException e) {
              String message = e.getMessage();
              MonitorDrawFocusFramingFrame.stLogger.warn(message);
              return;
           }

        }
    }

    @Override
    public final void onMovieMode(boolean flag, MovieMode movieMode) {
        BaseViewModel session = this.presenter.exposureController2;
        boolean movie = flag;
        String stringValue = ConstantNames.onOffName(movie ? 1 : 2);
        int slot;
        // Movie mode ordinals 0 to 3 map to slots 1 to 4, for example ordinal 2 gives slot 3. Any
        // other ordinal is reported and no command is sent. The flag picks name 1 when true and
        // name 2 when false.
        switch(movieMode.ordinal()) {
           case 0:
              slot = 1;
              break;
           case 1:
              slot = 2;
              break;
           case 2:
              slot = 3;
              break;
           case 3:
              slot = 4;
              break;
           default:
              ErrorHandler.noBranchMatched();
              return;
        }

        CameraControlTask task = session.manager.newControlTask();
        task.controlType = 53;
        task.stringValue = stringValue;
        task.slot = slot;
        task.send();
    }

    @Override
    public final void onBatteryLevel(ModeOption info) {
        BaseViewModel session = this.presenter.exposureController2;
        // A null session throws. A null info only logs a warning and sends nothing. The flag sent
        // is true only when info equals ModeOption.Manual.
        if(session == null) {
           throw null;
        } else {
           boolean manual = true;
           if(info == null) {
              ShootingStateUpdater.LOG.warn("ndFilterModeControl invalid mode");
           } else {
              manual = info.equals(ModeOption.Manual);
              CameraControlTask task = session.manager.newControlTask();
              task.controlType = 8;
              task.flagValue = manual;
              task.send();
           }
        }
    }

    public final void applyAssistSettings(AssistSettings settings) {
        MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        MonitorRootLayout rootLayout = this.rootLayout2;
        ScreenScalingStatus status = ScreenScalingStatus.MAXIMUM_SCREEN;
        boolean graphVisible;
        // The graph may show only when assist is enabled and the stored screen-scale status does
        // not hide menus. MAXIMUM_SCREEN is passed as the fallback status.
        if (!((ScreenScalingStatus)PreferenceStore.instance.get(PreferenceKey.MONITOR_SCREEN_SCALE, status)).getAdjustedStatus().isHideMenu() && this.assistEnabled) {
           graphVisible = true;
        } else {
           graphVisible = false;
        }

        FocusMapData focusMap = settings.focusMap;
        AssistType waveform = AssistType.WAVEFORM;
        AssistType histogram = AssistType.HISTOGRAM;
        AssistType focusMapType = AssistType.FOCUS_MAP;
        AssistType vectorScope = AssistType.VECTOR_SCOPE;
        // Only one graph type is applied, in this order of precedence: waveform, histogram, focus
        // map, vector scope. If none applies, the graph is hidden.
        if (settings.isEnabled(waveform)) {
           this.setAssistGraphVisibility(graphVisible, true);
           rootLayout.setGraphType(waveform);
           rootLayout.setGraphHorizontalFlip(settings.isEnabled(AssistType.HORIZONTAL_FLIP));
           rootLayout.setGraphBackgroundOpacity(settings.waveform.backgroundOpacity);
        } else if (settings.isEnabled(histogram)) {
           this.setAssistGraphVisibility(graphVisible, true);
           rootLayout.setGraphType(histogram);
           rootLayout.setGraphBackgroundOpacity(settings.histogram.backgroundOpacity);
        } else if (settings.isEnabled(focusMapType) && settings.get(focusMapType).available && ((FocusMapPinP)focusMap.option).isOn()) {
           this.setAssistGraphVisibility(graphVisible, true);
           rootLayout.setGraphType(focusMapType);
           rootLayout.setGraphHorizontalFlip(settings.isEnabled(AssistType.HORIZONTAL_FLIP));
           rootLayout.setGraphBackgroundOpacity(focusMap.extent);
           boolean deSqueeze = settings.isEnabled(AssistType.DE_SQUEEZE);
           float ratio = settings.deSqueeze.getRatio();
           LayoutBindings binding = rootLayout.assistViewLayout.binding;
           MonitorFocusMapView focusmapView = ((MonitorAssistGraphLayout) ((LayoutBindings) binding.rightPanel).scrollView).getFocusmapView();
           // The view is invalidated only when the de-squeeze flag or the exact float ratio
           // changes, so unchanged settings cause no redraw.
           if (deSqueeze != focusmapView.scaleEnabled || ratio != focusmapView.scale) {
              focusmapView.scaleEnabled = deSqueeze;
              focusmapView.scale = ratio;
              focusmapView.invalidate();
           }
        } else if (settings.isEnabled(vectorScope)) {
           this.setAssistGraphVisibility(graphVisible, true);
           rootLayout.setGraphType(vectorScope);
           rootLayout.setGraphBackgroundOpacity(settings.vectorScope.backgroundOpacity);
        } else {
           this.setAssistGraphVisibility(false, false);
        }

        // The color reference bar and the rec status and time code are always shown opposite to
        // each other. False color takes precedence over EL zone, and each counts only if it is
        // both enabled and active.
        if (!this.assistEnabled) {
           rootLayout.setAssistColorReferenceBarVisibility(false);
           primary.setRecStatusVisibility(true);
           secondary.setRecTimeCodeLayoutVisibility(true);
           primary.setRecTimeCodeLayoutVisibility(true);
        } else {
           AssistType falseColor = AssistType.FALSE_COLOR;
           boolean falseColorOn;
           if (settings.isEnabled(falseColor) && settings.get(falseColor).available) {
              falseColorOn = true;
           } else {
              falseColorOn = false;
           }
           AssistType elZone = AssistType.EL_ZONE;
           boolean elZoneOn;
           if (settings.isEnabled(elZone) && settings.get(elZone).available) {
              elZoneOn = true;
           } else {
              elZoneOn = false;
           }
           if (falseColorOn) {
              rootLayout.setFalseColorAssistColorReferenceBarImageResource(settings);
              rootLayout.setAssistColorReferenceBarVisibility(true);
              primary.setRecStatusVisibility(false);
              secondary.setRecTimeCodeLayoutVisibility(false);
              primary.setRecTimeCodeLayoutVisibility(false);
           } else if (elZoneOn) {
              rootLayout.colorReferenceBar.setImageResource(R.drawable.color_reference_bar);
              rootLayout.updateColorReferenceBarHeight(true);
              rootLayout.setAssistColorReferenceBarVisibility(true);
              primary.setRecStatusVisibility(false);
              secondary.setRecTimeCodeLayoutVisibility(false);
              primary.setRecTimeCodeLayoutVisibility(false);
           } else {
              rootLayout.setAssistColorReferenceBarVisibility(false);
              primary.setRecStatusVisibility(true);
              secondary.setRecTimeCodeLayoutVisibility(true);
              primary.setRecTimeCodeLayoutVisibility(true);
           }
        }

        // These updates run on every path, after the graph and the bar are settled.
        this.screenLayout.setAssist(settings);
        this.headerLayout.setFavoriteButton(settings);
    }

    @Override
    public final void onCardStatus(ModeOption status) {
        ShootingStateUpdater updater = this.presenter.exposureController2;
        // shouldApply is true when the status differs from the iris UI's current status. Extended
        // mode selects control type 5, and otherwise type 4.
        boolean changed = !status.equals(updater.irisUi.irisPosition);
        boolean extended = updater.irisUi.extendedMode;
        ConnectorDependencies manager = updater.manager;
        if(extended) {
           CameraControlTask task = manager.newControlTask();
           task.controlType = 5;
           task.shouldApply = changed;
           task.send();
        } else {
           CameraControlTask task = manager.newControlTask();
           task.controlType = 4;
           task.shouldApply = changed;
           task.send();
        }
    }

    @Override
    public final void setStillMode(boolean enabled) {
        CameraControlTask task = this.presenter.exposureController2.manager.newControlTask();
        task.controlType = 22;
        task.booleanValue = enabled;
        task.send();
    }

    public final void updateFramingDisplay(FramingData framing) {
        MonitorLayout primary = this.primaryLayout;
        MonitorLayout secondary = this.secondaryLayout;
        HashMap map = this.enabledMap;
        FocusType key = FocusType.FRAMING;
        Object value = map.get(key);
        primary.setFraming(framing, (Boolean)value);
        Object o1 = this.enabledMap.get(key);
        secondary.setFraming(framing, (Boolean)o1);

        boolean isFullScreen;
        // isFullScreen is true only when framing is not hidden and assist is enabled.
        if(!this.screenLayout.isFramingHidden() && this.assistEnabled) {
            isFullScreen = true;
        } else {
            isFullScreen = false;
        }

        Object o2 = this.enabledMap.get(key);
        primary.updateFramingControl(framing, (Boolean)o2, isFullScreen);
        Object o3 = this.enabledMap.get(key);
        secondary.updateFramingControl(framing, (Boolean)o3, isFullScreen);
    }

    public final void updateColorBarAndDepthVisibility() {
        MonitorLayout primary = this.primaryLayout;
        MonitorLayout secondary = this.secondaryLayout;
        MonitorScreenLayout screenLayout = this.screenLayout;

        boolean visible;
        // The color bar and the depth of field share one flag. They show only with assist enabled,
        // the screen not magnified, and the overlay not hidden.
        if (this.assistEnabled && !screenLayout.isMagnified() && !screenLayout.isOverlayHidden()) {
            visible = true;
        } else {
            visible = false;
        }

        primary.setColorBarVisibility(visible);
        secondary.setColorBarVisibility(visible);
        primary.setDepthOfFieldVisibility(visible);
        secondary.setDepthOfFieldVisibility(visible);
    }

    @Override
    public final void onStorageInfo(StorageInfo storageInfo) {
        ShootingStateUpdater updater = this.presenter.exposureController2;
        NdFilter type;
        // StorageInfo ordinals 0, 1 and 2 map to Preset, Step and Variable. Any other ordinal is
        // reported and nothing is sent.
        switch (storageInfo.ordinal()) {
            case 0:
                type = NdFilter.Preset;
                break;
            case 1:
                type = NdFilter.Step;
                break;
            case 2:
                type = NdFilter.Variable;
                break;
            default:
                ErrorHandler.noBranchMatched();
                return;
        }
        // The client is read and used under the updater's lock, so it cannot change between the null check
        // and enqueue. When there is no client, the command is dropped.
        synchronized(updater.lock) {
           ControlDispatchThread thread = updater.dispatcher;
           if(thread != null) {
              String payload = type.toString();
              NdFilterRequest command = new NdFilterRequest(AfFunction.ND_FILTER_SWITCH_SETTING);
              command.value = payload;
              thread.enqueue(command);
           }

        }
    }

    public final void forwardToMonitor(VideoFrameRateConfig parameter) {
        SurfaceListener controller = this.screenLayout.player;
        // Without a player, the HDMI capture settings are dropped.
        if (controller != null) {
            controller.startHdmiCapture(parameter);
        }
    }

    /**
     * Both layouts always receive the still layout. The gain control itself is updated only while
     * gain is the active control.
     */
    public final void updateGainDisplay(GainData param, boolean value) {
         MonitorFragment presenter = this.presenter;
         MonitorLayout primary = this.primaryLayout;
         MonitorLayout secondary = this.secondaryLayout;
         HashMap map = this.enabledMap;
         FocusType key = FocusType.GAIN;
         Object value1 = map.get(key);
         primary.updateStillLayout(param, (Boolean)value1);
         Object o1 = this.enabledMap.get(key);
         secondary.updateStillLayout(param, (Boolean)o1);
         if (this.activeControl != ControlButton.GAIN) {
         } else if (!param.enabled) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
            primary.setGainVisibility(false);
            secondary.setGainVisibility(false);
            // When gain is disabled, any pending gain-related operation (ordinals 18 to 22) has
            // its dialog closed. pendingOperation must be non-null here, or ordinal() throws.
            switch (pendingOperation.ordinal()) {
                    default:
                        break;
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        presenter.closeCurrentDialog();
                        break;
                }
         } else {
            Object o2 = this.enabledMap.get(key);
            primary.updateGainControl(param, (Boolean)o2, value);
            Object o3 = this.enabledMap.get(key);
            secondary.updateGainControl(param, (Boolean)o3, value);
            if (!param.enabled) {
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;
            }
            // Ordinals 18 to 22 of pendingOperation are the gain-related pending operations. For
            // each one the open dialog is shown again with fresh gain data only if the matching
            // selectable flag is set. Ordinal 18 has no flag, so it always closes the dialog.
            switch(pendingOperation.ordinal()) {
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    // The control of type 2 is cast to GainData, so that slot of the primary
                    // layout must hold gain data whenever a gain operation is pending.
                    GainData gain = (GainData)primary.getControlByType(2);
                    boolean selectable = false;
                    switch(pendingOperation.ordinal()) {
                        case 19:
                            selectable = gain.mIsAvailableBaseSense;
                            break;
                        default:
                            break;
                        case 20:
                            selectable = gain.mIsAvailableBaseIso;
                            break;
                        case 21:
                            selectable = gain.mIsAvailableBaseIsoSwitchEI;
                            break;
                        case 22:
                            selectable = gain.mIsAvailableDualGain;
                    }

                    if(selectable) {
                        presenter.showSettingOptions(pendingOperation, gain);
                    } else {
                        presenter.closeCurrentDialog();
                    }
            }
        }

     }

    // Constraint sides: 3 top, 4 bottom, 6 start, 7 end; target 0 is the parent.
    public final void applyScreenLayout(
            boolean isPortrait,
            ControlMode mode,
            AdvancedFocusAssignType assignType,
            ScreenScalingStatus scaleStatus,
            boolean primaryHeaderOption,
            boolean secondaryHeaderOption) {

        // Rebuilds both constraint sets on every call: rootSet places the screen container inside
        // the root, and screenSet places the screen and status text inside constraintLayout. The
        // branches depend on the orientation (portrait or not), then on the control mode, then
        // on the scaling status, so each combination must be checked when one branch changes.
        final MonitorScreenLayout screen = this.screenLayout;
        final MonitorRootLayout root = this.rootLayout2;
        final MonitorHeaderLayout header = this.headerLayout;
        final MonitorRecTimeCodeLayout recTimeCode = this.recTimeCodeLayout;
        final ConstraintSet rootSet = new ConstraintSet();
        final ConstraintSet screenSet = new ConstraintSet();

        // rootSet is built from root and screenSet from constraintLayout, and each is handed back
        // to that same layout at the end of the method. Keep the pairs matched, or constraints
        // meant for one layout end up on the other.
        rootSet.clone(root);
        screenSet.clone(this.constraintLayout);

        final LinearLayout containerLayout = this.containerLayout;
        final TextView statusText = this.statusText;
        final ConstraintLayout constraintLayout = this.constraintLayout;
        final Guideline guideline = this.guidelineTop;
        final Guideline guideline2 = this.bottomGuideline;
        final Guideline centerGuideline = this.guidelineCenter;

        // In portrait the container sits under the header when the menu is hidden, and under
        // the REC / TimeCode bar otherwise.
        if (isPortrait) {
            if (scaleStatus.isHideMenu()) {
                rootSet.connect(containerLayout.getId(), 3, header.getId(), 4);
            } else {
                rootSet.connect(containerLayout.getId(), 3, recTimeCode.getId(), 4);
            }

            // Scaling values without a case here leave the screen constraints as they were loaded
            // from constraintLayout.
            switch (scaleStatus) {
                case MINIMUM_SCREEN:
                    rootSet.connect(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 4, centerGuideline.getId(), 3);
                    screenSet.connect(screen.getId(), 6, 0, 6);
                    screenSet.connect(screen.getId(), 7, 0, 7);
                    screenSet.setVerticalBias(screen.getId(), 0.0F);
                    screenSet.connect(statusText.getId(), 4, screen.getId(), 4);
                    screenSet.connect(statusText.getId(), 7, 0, 7);
                    break;
                case MAXIMUM_SCREEN:
                    rootSet.connect(constraintLayout.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 3, guideline.getId(), 3);
                    screenSet.connect(screen.getId(), 4, guideline2.getId(), 3);
                    screenSet.connect(screen.getId(), 6, 0, 6);
                    screenSet.connect(screen.getId(), 7, 0, 7);
                    screenSet.setVerticalBias(screen.getId(), 0.0F);
                    screenSet.connect(statusText.getId(), 4, screen.getId(), 4);
                    screenSet.connect(statusText.getId(), 7, 0, 7);
                    break;
                case MAXIMUM_SCREEN_AND_HIDE_MENU:
                    rootSet.connect(constraintLayout.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 4, 0, 4);
                    int id = screen.getId();
                    screenSet.connect(id, 3, 0, 3, 0);
                    screenSet.connect(id, 4, 0, 4, 0);
                    // The connects above have made screenSet's entry for the screen id.
                    screenSet.setVerticalBias(id, 0.5F);
                    break;
            }
        } else {
            screenSet.setDimensionRatio(screen.getId(), null);
            rootSet.connect(containerLayout.getId(), 3, header.getId(), 4);

            Resources resources = this.context.getResources();
            View rootView = this.rootLayout;

            // Every mode branch below chooses screen anchors from the enlarge and hide-menu flags.
            // The numeric ids are layout view ids, and each branch touches a different set of
            // them.
            if (mode == ControlMode.ADVANCED_FOCUS) {
                screenSet.connect(statusText.getId(), 4, screen.getId(), 4);
                screenSet.connect(statusText.getId(), 7, screen.getId(), 7);

                switch (assignType) {
                    case BOTH_VISIBLE:
                        screenSet.setGuidelinePercent(2131297710, resources.getFloat(R.dimen.screen_set));
                        screenSet.setGuidelinePercent(2131297720, resources.getFloat(R.dimen.screen_set_0208));
                        screenSet.connect(2131297692, 6, 2131297709, 7, 0);

                        if (scaleStatus.isMonitorEnlarge()) {
                            screenSet.connect(screen.getId(), 6, 2131297710, 7);
                            screenSet.connect(screen.getId(), 7, 2131297720, 6);
                            if (scaleStatus.isHideMenu()) {
                                screenSet.connect(2131297692, 6, 0, 6,
                                        resources.getDimensionPixelSize(R.dimen.constraint_set_035d));
                            }
                        } else {
                            screenSet.connect(screen.getId(), 6, 2131297692, 7);
                            screenSet.connect(screen.getId(), 7, 2131297719, 6);
                        }
                        break;

                    case LEFT_VISIBLE:
                        screenSet.setGuidelinePercent(2131297710, resources.getFloat(R.dimen.screen_set));
                        screenSet.connect(screen.getId(), 7, 0, 7);
                        screenSet.connect(2131297692, 6, 2131297709, 7, 0);

                        if (scaleStatus.isMonitorEnlarge()) {
                            screenSet.connect(screen.getId(), 6, 2131297710, 7);
                            if (scaleStatus.isHideMenu()) {
                                screenSet.connect(2131297692, 6, 0, 6,
                                        resources.getDimensionPixelSize(R.dimen.constraint_set_035d));
                            }
                        } else {
                            screenSet.connect(screen.getId(), 6, 2131297692, 7);
                        }
                        break;

                    case RIGHT_VISIBLE:
                        screenSet.setGuidelinePercent(2131297720, resources.getFloat(R.dimen.screen_set_0208));
                        screenSet.connect(2131297692, 6, 0, 6,
                                resources.getDimensionPixelSize(R.dimen.constraint_set_035d));

                        if (scaleStatus.isMonitorEnlarge()) {
                            screenSet.connect(screen.getId(), 6, 0, 6);
                            screenSet.connect(screen.getId(), 7, 2131297720, 6);
                        } else {
                            screenSet.connect(screen.getId(), 6, 2131297692, 7);
                            screenSet.connect(screen.getId(), 7, 2131297719, 6);
                        }
                        break;

                    default:
                        break;
                }

                // An enlarged monitor is pinned to the parent's top and bottom. Otherwise it
                // starts under the header.
                if (scaleStatus.isMonitorEnlarge()) {
                    rootSet.connect(constraintLayout.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 4, 0, 4);
                } else {
                    rootSet.connect(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    // Portrait and landscape each check a different anchor id. If that view is
                    // absent from rootView, no bottom anchor is added, and the screen keeps
                    // whatever bottom constraint it already had.
                    if (DeviceUtils.isPortrait(this.context)) {
                        if (rootView.findViewById(2131297691) != null) {
                            screenSet.connect(screen.getId(), 4, 2131297691, 3);
                        }
                    } else if (rootView.findViewById(2131297690) != null) {
                        screenSet.connect(screen.getId(), 4, 2131297690, 3);
                    }
                }

                // Hiding the menu widens the screen to both parent edges. This overrides the start
                // and end chosen in the assignType switch above.
                if (scaleStatus.isHideMenu()) {
                    screenSet.connect(screen.getId(), 6, 0, 6);
                    screenSet.connect(screen.getId(), 7, 0, 7);
                    screenSet.connect(statusText.getId(), 7, 2131297718, 6);
                }
            } else if (mode == ControlMode.FRAMING) {
                // FRAMING always applies this start margin, whatever the scaling status.
                screenSet.connect(2131297692, 6, 0, 6,
                        resources.getDimensionPixelSize(R.dimen.constraint_set_035d));
                screenSet.connect(statusText.getId(), 4, screen.getId(), 4);
                screenSet.connect(statusText.getId(), 7, screen.getId(), 7);
                screenSet.connect(screen.getId(), 7, 2131297704, 6);

                if (scaleStatus.isMonitorEnlarge()) {
                    rootSet.connect(constraintLayout.getId(), 3, header.getId(), 3);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 4, 0, 4);
                    screenSet.connect(screen.getId(), 6, 0, 6);
                } else {
                    rootSet.connect(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    if (DeviceUtils.isPortrait(this.context)) {
                        if (rootView.findViewById(2131297703) != null) {
                            screenSet.connect(screen.getId(), 4, 2131297703, 3);
                        }
                    } else if (rootView.findViewById(2131297702) != null) {
                        screenSet.connect(screen.getId(), 4, 2131297702, 3);
                    }
                    screenSet.connect(screen.getId(), 6, 2131297708, 7);
                }

                if (scaleStatus.isHideMenu()) {
                    screenSet.connect(statusText.getId(), 7, 2131297718, 6);
                    screenSet.connect(screen.getId(), 7, 0, 7);
                }
            } else {
                // All other modes, including NONE, share this layout.
                screenSet.connect(2131297692, 6, 0, 6,
                        resources.getDimensionPixelSize(R.dimen.constraint_set_035d));

                if (scaleStatus.isMonitorEnlarge()) {
                    rootSet.connect(constraintLayout.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 4, 0, 4);
                    screenSet.connect(screen.getId(), 6, 0, 6);
                    screenSet.connect(screen.getId(), 7, 0, 7);
                } else {
                    rootSet.connect(constraintLayout.getId(), 3, header.getId(), 4);
                    screenSet.connect(screen.getId(), 3, 0, 3);
                    screenSet.connect(screen.getId(), 4, 2131297696, 3);
                    screenSet.connect(screen.getId(), 6, 2131297708, 7);
                    screenSet.connect(screen.getId(), 7, 2131297718, 6);
                }

                // The status text is anchored to the separate bottom view only when enlarged with
                // the menu still visible. In every other case it follows the screen's bottom edge.
                if (scaleStatus.isMonitorEnlarge() && !scaleStatus.isHideMenu()) {
                    screenSet.connect(statusText.getId(), 4, 2131297696, 3);
                } else {
                    screenSet.connect(statusText.getId(), 4, screen.getId(), 4);
                }

                screenSet.connect(statusText.getId(), 7, 2131297718, 6);
            }
        }

        rootSet.applyTo(root);
        screenSet.applyTo(constraintLayout);
        // The header gets the new scaling status before root reads header.getPaddingTop(), so root
        // sees the header's padding after this update.
        header.updateScreenState(scaleStatus, isPortrait, primaryHeaderOption, secondaryHeaderOption);
        this.updateHeaderHeight(false);
        root.applyColorReferenceBarMargin(scaleStatus, header.getPaddingTop(), isPortrait);
        ViewCompat.requestApplyInsets(root);
    }

    @Override
    public final void setImageAspect(int aspect) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // An out-of-range index is ignored and nothing is sent. The chosen candidate is sent as
        // text under control type 64.
        if (aspect >= 0 && aspect < updater.pictureProfileState.aspectSetting.candidates.size()) {
            String aspectString = ((Theme) updater.pictureProfileState.aspectSetting.candidates.get(aspect)).toString();
            CameraControlTask command = updater.manager.newControlTask();
            command.controlType = 64;
            command.stringValue = aspectString;
            command.send();
        }
    }

    @Override
    public final void setCompressionLevel(int level) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // A command is sent only if the camera has reported at least one compression value. The
        // level itself is passed through unchanged.
        if (!updater.pictureProfileState.compressionSetting.values.isEmpty()) {
            CameraControlTask command = updater.manager.newControlTask();
            command.controlType = 57;
            command.longValue = level;
            command.send();
        }
    }

    @Override
    public final void setNoiseReduction(int aspect) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // Same bounds rule as setImageAspect. The string is stored in preferences only after the
        // command has been sent, and only for a valid index.
        if (aspect >= 0 && aspect < updater.monitorSettings.prioritySetting.candidates.size()) {
            String aspectString = ((PriorityMode) updater.monitorSettings.prioritySetting.candidates.get(aspect)).toString();
            CameraControlTask command = updater.manager.newControlTask();
            command.controlType = 75;
            command.stringValue = aspectString;
            command.send();
            PreferenceStore.put(PreferenceKey.POSITION_KEY_SETTING, aspectString);
        }
    }

    /**
     * The flag is stored on this controller and on the screen before updateStreamingView runs, so that
     * call sees the new value.
     */
    public final void setLiveView(boolean enabled) {
        this.assistEnabled = enabled;

        MonitorScreenLayout screen = this.screenLayout;
        screen.liveViewEnabled = enabled;
        MonitorScreenLayout.updateStreamingView(screen);
        screen.overlayView.refresh();
        // Overlay mode 5 is set only when live view turns off. Turning it on keeps the overlay's
        // current mode.
        if (!enabled) {
            screen.overlayView.setMode(5);
        }

        this.primaryLayout.setLiveViewOn(enabled);
        this.secondaryLayout.setLiveViewOn(enabled);
        this.updateColorBarAndDepthVisibility();
    }

    @Override
    public final void setTemperature(double temperature) {
        ShootingStateUpdater updater = presenter.exposureController2;
        CameraControlTask command = updater.manager.newControlTask();
        command.controlType = 25;
        command.doubleValue = temperature;
        command.send();
    }

    @Override
    public final void setPeakingLevel(int index) {
        ShootingStateUpdater updater = presenter.exposureController2;
        // An index outside the preset list returns without sending anything.
        if (index < 0 || index >= updater.whiteBalancePresets.size()) {
            return;
        }

        Kind kind;
        switch (((WhiteBalancePreset) updater.whiteBalancePresets.get(index)).ordinal()) {
            // Preset ordinal 0 maps to null, so that preset never produces a command.
            case 0:
                kind = null;
                break;
            case 1:
                kind = Kind.AWB;
                break;
            case 2:
                kind = Kind.Manual;
                break;
            case 3:
                kind = Kind.OnePushAutomatic;
                break;
            case 4:
                kind = Kind.Daylight;
                break;
            case 5:
                kind = Kind.Fluorescent;
                break;
            case 6:
                kind = Kind.Tungsten;
                break;
            case 7:
                kind = Kind.Flush;
                break;
            case 8:
                kind = Kind.FluorWarmWhite;
                break;
            case 9:
                kind = Kind.FluorCoolWhite;
                break;
            case 10:
                kind = Kind.FluorDayWhite;
                break;
            case 11:
                kind = Kind.FluorDaylight;
                break;
            case 12:
                kind = Kind.Cloudy;
                break;
            case 13:
                kind = Kind.Shade;
                break;
            case 14:
                kind = Kind.CTemp;
                break;
            case 15:
                kind = Kind.Custom1;
                break;
            case 16:
                kind = Kind.Custom2;
                break;
            case 17:
                kind = Kind.Custom3;
                break;
            case 18:
                kind = Kind.Custom;
                break;
            case 19:
                kind = Kind.UnderwaterAuto;
                break;
            // Ordinals above 19 report an unexpected branch and send nothing.
            default:
                ErrorHandler.unexpectedBranch();
                return;
        }

        if (kind != null) {
            CameraControlTask command = updater.manager.newControlTask();
            // Only this command registers the updater as its callback.
            command.callback = updater;
            String name = kind.toString();
            command.controlType = 28;
            command.stringValue = name;
            command.send();
        }
    }

    /**
     * Converts the white balance axis values into a marker position and arrow states. With
     * updateValues true, the marker position is left untouched and only the arrows and visibility
     * are refreshed.
     */
    public final void updateBiaxial(ShootingSettings settings, boolean updateValues) {
        final MonitorWhiteBalanceBiaxialLayout layout = this.whiteBalanceBiaxialLayout;
        // A null state changes nothing. An unavailable state hides the layout.
        if (settings == null) {
            return;
        }

        if (!settings.available) {
            this.applyWhiteBalanceLayout(false, false);
            return;
        }

        long horizontal = settings.horizontalValue;
        long horizontalMin = settings.horizontalMin;
        long horizontalMax = settings.horizontalMax;
        float x;

        // Map each axis value from [min, max] to [-1, 1]
        if (horizontalMax <= horizontalMin) {
            // An empty or inverted range would divide by zero or by a negative span, so the marker
            // is centred instead.
            x = 0.0F;
        } else {
            // The value is clamped first, so the position never leaves [-1, 1].
            if (horizontal < horizontalMin) {
                horizontal = horizontalMin;
            } else if (horizontal > horizontalMax) {
                horizontal = horizontalMax;
            }
            // Example: min -100, max 100, value 50 gives 150 / 200 * 2 - 1 = 0.5. A value of 150
            // is clamped to 100 and gives 1.0.
            x = (float) (horizontal - horizontalMin) / (float) (horizontalMax - horizontalMin) * 2.0F - 1.0F;
        }

        long vertical = settings.verticalValue;
        long verticalMin = settings.verticalMin;
        long verticalMax = settings.verticalMax;
        float y;

        if (verticalMax <= verticalMin) {
            y = 0.0F;
        } else {
            if (vertical < verticalMin) {
                vertical = verticalMin;
            } else if (vertical > verticalMax) {
                vertical = verticalMax;
            }
            y = (float) (vertical - verticalMin) / (float) (verticalMax - verticalMin) * 2.0F - 1.0F;
        }

        if (!updateValues) {
            layout.setMarkerPosition(x, y);
        }

        // An arrow is enabled only when its axis is both settable and enabled.
        // isSteppedValueChanged is then asked for the decreasing (false) or increasing (true)
        // direction.
        boolean horizontalActive = settings.horizontalSettable && settings.horizontalEnabled;
        boolean verticalActive = settings.verticalSettable && settings.verticalEnabled;
        // These calls take the raw value, not the clamped one used for the position.
        boolean horizontalDecrease = horizontalActive && isSteppedValueChanged(settings.horizontalValue, settings.horizontalMin, settings.horizontalMax, settings.horizontalStep, false);
        boolean horizontalIncrease = horizontalActive && isSteppedValueChanged(settings.horizontalValue, settings.horizontalMin, settings.horizontalMax, settings.horizontalStep, true);
        boolean verticalDecrease = verticalActive && isSteppedValueChanged(settings.verticalValue, settings.verticalMin, settings.verticalMax, settings.verticalStep, false);
        boolean verticalIncrease = verticalActive && isSteppedValueChanged(settings.verticalValue, settings.verticalMin, settings.verticalMax, settings.verticalStep, true);

        layout.setViewEnabled((AlphaImageView) layout.binding.footerPanel, verticalIncrease);
        layout.setViewEnabled((AlphaImageView) layout.binding.leftPanel, verticalDecrease);
        layout.setViewEnabled((AlphaImageView) layout.binding.rightPanel, horizontalDecrease);
        layout.setViewEnabled((AlphaImageView) layout.binding.centerPanel, horizontalIncrease);

        // Visibility is recomputed here with no animation flag. onRemoteState passes the
        // adjusting state for both arguments instead.
        this.applyWhiteBalanceLayout(this.isBiaxialAdjustable(settings), false);
    }

    @Override
    public final void setMicEnabled(boolean enabled) {
        CameraControlTask command = presenter.exposureController2.manager.newControlTask();
        // On and off are two separate control types (70 and 71), and neither carries a value.
        command.controlType = enabled ? 70 : 71;
        command.send();
    }

    @Override
    public final void onShotMode(BaseLookData value) {
        presenter.updateBaseLookDialog(value);
    }

    @Override
    public final void setLiveViewFlip(ButtonAssignment state, boolean flip) {
        MonitorFragment fragment = presenter;
        AssignableButtonTask writer = fragment.assignableState.writerFactory.newWriter();
        // Action type 4 carries a pressed flag. onLiveViewFrame uses action type 3 without one.
        writer.actionType = 4;
        writer.buttonId = state;
        writer.pressed = flip;
        writer.start();
    }

    @Override
    public final void onUpdate() {
        final MonitorFragment fragment = presenter;

        // Builds and shows the HDMI/UVC record mode panel. If any required child view is absent,
        // it falls through to the error at the end.
        LayoutBinder binder = fragment.createContextMenu();
        ControlPanel panel = new ControlPanel((FrameLayout) binder.second, (BaseDeviceFragment) binder.first, R.layout.monitor_layout, 1);

        View view = panel.contentView.findViewById(R.id.monitor_rec_time_code_layout);
        // missingId always holds the id currently being looked up, so the error names the first
        // view that was not found.
        int missingId = R.id.monitor_mic_layout;
        LinearLayout micLayout = (LinearLayout) MediaUtils.findChildViewById(view, R.id.monitor_mic_layout);
        if (micLayout != null) {
            missingId = R.id.monitor_rec_button_layout;
            LinearLayout recButtonLayout = (LinearLayout) MediaUtils.findChildViewById(view, R.id.monitor_rec_button_layout);
            if (recButtonLayout != null) {
                missingId = R.id.monitor_tc_layout;
                LinearLayout tcLayout = (LinearLayout) MediaUtils.findChildViewById(view, R.id.monitor_tc_layout);
                if (tcLayout != null) {
                    LinearLayout container = (LinearLayout) view;
                    missingId = R.id.rb_monitor_mic_input;
                    RadioButton cameraButton = (RadioButton) MediaUtils.findChildViewById(view, R.id.rb_monitor_mic_input);
                    if (cameraButton != null) {
                        missingId = R.id.rb_monitor_mic_input_with_monitor;
                        RadioButton cameraAndDeviceButton = (RadioButton) MediaUtils.findChildViewById(view, R.id.rb_monitor_mic_input_with_monitor);
                        if (cameraAndDeviceButton != null) {
                            missingId = R.id.rb_monitor_mic_input_with_recording;
                            RadioButton deviceButton = (RadioButton) MediaUtils.findChildViewById(view, R.id.rb_monitor_mic_input_with_recording);
                            if (deviceButton != null) {
                                AgreementManager binding = new AgreementManager(5);
                                binding.root = micLayout;
                                binding.config = recButtonLayout;
                                binding.agreementId = tcLayout;
                                binding.session = cameraButton;
                                binding.executor = cameraAndDeviceButton;
                                binding.requestQueue = deviceButton;
                                // Each fence orders the preceding field writes before the object
                                // is published to the panel, so a reader of that panel field sees
                                // the filled object.
                                VarHandle.storeStoreFence();
                                panel.binding = binding;

                                ViewArrayProvider rowsProvider = new ViewArrayProvider(0);
                                rowsProvider.owner = panel;
                                VarHandle.storeStoreFence();
                                SynchronizedLazy rows = new SynchronizedLazy(rowsProvider);
                                panel.enabledFlow = rows;

                                ViewArrayProvider buttonsProvider = new ViewArrayProvider(1);
                                buttonsProvider.owner = panel;
                                VarHandle.storeStoreFence();
                                SynchronizedLazy radioButtons = new SynchronizedLazy(buttonsProvider);
                                panel.alphaFlow = radioButtons;

                                // An unset preference falls back to the companion default. The
                                // stored value decides which single radio button starts checked.
                                HdmiUvcRecordMode defaultMode = HdmiUvcRecordMode.Companion.getDefault();
                                Serializable stored = PreferenceStore.instance.getSerializable(PreferenceKey.HDMI_UVC_RECORD_MODE, defaultMode);
                                HdmiUvcRecordMode recordMode = (HdmiUvcRecordMode) stored;

                                switch (recordMode) {
                                    case CAMERA:
                                        cameraButton.setChecked(true);
                                        break;
                                    case CAMERA_AND_THIS_DEVICE:
                                        cameraAndDeviceButton.setChecked(true);
                                        break;
                                    case THIS_DEVICE:
                                        deviceButton.setChecked(true);
                                        break;
                                    // An unknown mode returns before the panel is shown, and no
                                    // listeners or callback are attached.
                                    default:
                                        ErrorHandler.unexpectedBranch();
                                        return;
                                }

                                VarHandle.storeStoreFence();
                                AssistHost host = new AssistHost();
                                host.fragment = fragment;
                                VarHandle.storeStoreFence();
                                panel.controller = host;

                                // With forMonitorOnly set, the stored mode is overridden and
                                // requestQueue's button is forced on.
                                if (fragment.cameraState.forMonitorOnly) {
                                    // Only "this device" can be chosen; the other rows are dimmed
                                    for (RadioButton button : (List<RadioButton>) radioButtons.getValue()) {
                                        button.setChecked(false);
                                    }

                                    ((RadioButton) panel.binding.requestQueue).setChecked(true);

                                    // Only the agreementId row gets a click listener in this case.
                                    // The config and root rows get no listener and are only
                                    // dimmed.
                                    LinearLayout deviceRow = (LinearLayout) panel.binding.agreementId;
                                    ViewClickListener clickListener = new ViewClickListener(12);
                                    clickListener.target = panel;
                                    VarHandle.storeStoreFence();
                                    deviceRow.setOnClickListener(clickListener);

                                    float alpha = MonitorConstants.ALPHA_50;
                                    ((LinearLayout) panel.binding.config).setAlpha(alpha);
                                    ((LinearLayout) panel.binding.root).setAlpha(alpha);
                                } else {
                                    // Without the restriction, every row gets its own listener
                                    // bound to that row.
                                    for (LinearLayout row : (List<LinearLayout>) rows.getValue()) {
                                        RowClickListener rowListener = new RowClickListener(4);
                                        rowListener.panel = panel;
                                        rowListener.row = row;
                                        VarHandle.storeStoreFence();
                                        row.setOnClickListener(rowListener);
                                    }
                                }

                                MonitorCallback callback = new MonitorCallback(17);
                                callback.owner = fragment;
                                VarHandle.storeStoreFence();
                                panel.presenter = callback;

                                panel.show();
                                fragment.animator = panel;

                                // The recording state comes from this device's recorder when it is
                                // active, and from the camera otherwise.
                                boolean recording;
                                if (fragment.isThisDeviceActive()) {
                                    recording = fragment.recordingState.isRecording();
                                } else {
                                    recording = fragment.cameraState.isRecording();
                                }

                                fragment.animator.setControlsEnabled(recording, fragment.cameraState.forMonitorOnly);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null.
        ErrorHandler.fail("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onRemoteState(ShootingSettings state) {
        // Flips on every call, so its value only shows whether the number of state changes is odd
        // or even.
        this.flagV = !this.flagV;
        this.updateWhiteBalanceSelectButtons(state);
        boolean adjusting = this.isBiaxialAdjustable(state);
        this.applyWhiteBalanceLayout(adjusting, adjusting);
    }

    @Override
    public final void onLiveViewFrame(ButtonAssignment state) {
        MonitorFragment fragment = presenter;
        AssignableButtonTask writer = fragment.assignableState.writerFactory.newWriter();
        writer.actionType = 3;
        writer.buttonId = state;
        writer.start();
    }

    /**
     * Pushes a gamut/gamma value to the screen and both monitor layouts. If the open gamut/gamma
     * menu is no longer available, it is closed.
     */
    public final void applyGamma(BaseLookData value, boolean forceUpdate, boolean fromUi) {
        HashMap map = this.enabledMap;
        final MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        MonitorScreenLayout screen = this.screenLayout;

        // The profile stays INVALID when the status is null, when it has ordinal 3, 6 or 7, or
        // when the value has no colour profile.
        ColorProfile profile = ColorProfile.INVALID;
        Enum status = value.lutMode;
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal != 3 && ordinal != 6 && ordinal != 7) {
                if (value.colorProfile != null) {
                    profile = value.colorProfile;
                }
            }
        }

        screen.updateGammaAssist(profile, null, forceUpdate);
        primary.setGamma(value);
        secondary.setGamma(value);

        // The menus are touched only while the gamut/gamma button is the active control.
        if (this.activeControl == ControlButton.GAMUT_GAMMA) {
            if (value.enabled) {
                FocusType focusType = FocusType.GAMUT_GAMMA;
                primary.updateGamutGammaMenu(value, (Boolean) map.get(focusType), fromUi);
                secondary.updateGamutGammaMenu(value, (Boolean) map.get(focusType), fromUi);
            } else {
                // Closing resets both the active control and the control mode to NONE, so the two
                // stay consistent.
                this.activeControl = ControlButton.NONE;
                this.controlMode = ControlMode.NONE;

                primary.setGamutGammaMenuVisibility(false);
                secondary.setGamutGammaMenuVisibility(false);
            }
        }
    }

    @Override
    public final void onSaveDone() {
        // Each layout refreshes its AF frame first, then re-applies its own stored afState.
        final MonitorLayout primary = this.primaryLayout;
        primary.refreshAfFrame();
        primary.applyAfState(primary.afState);

        final MonitorLayout secondary = this.secondaryLayout;
        secondary.refreshAfFrame();
        secondary.applyAfState(secondary.afState);
    }

    @Override
    public final void onFileInfo(RecordingFormats formats, CameraSettingKey2 value) {
        // Both layouts get the same formats and value, which keeps them in step.
        this.primaryLayout.updateRecFormat(formats, value);
        this.secondaryLayout.updateRecFormat(formats, value);
    }
    public ImageView bottomIcon;
    public View frameView;
    public AdvancedFocusBarType activeBarType;
    public AdvancedFocusBarType rightBarType;
    public AdvancedFocusBarType leftBarType;
    public boolean headerIndicatorsEnabled;
    public ImageView iconImage;

    @Override
    public final void setBatteryLevel(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        AdvancedHdrStatusChangeBroadcaster resolutionList = exposureController.recordingState.resolutionList;
        // For example, with 3 options, index 3 or -1 sends no command.
        if (index >= 0 && index < resolutionList.options.values.size()) {
            String videoSize = resolutionList.options.values.get(index).toString();
            CameraControlTask task = exposureController.manager.newControlTask();
            task.controlType = 83;
            task.stringValue = videoSize;
            task.send();
        }
    }

    @Override
    public final void onBracketInfo(SensitivityType type, CameraSettingKey2 value, int index) {
        presenter.onBracketInfo(type, value, index);
    }

    @Override
    public final void setWindLevel(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.monitorSettings.windLevels.values.size()) {
            ExposureMode limit = (ExposureMode) exposureController.monitorSettings.windLevels.values.get(index);
            CameraControlTask task = exposureController.manager.newControlTask();
            String value = limit.toString();
            task.controlType = 47;
            task.stringValue = value;
            task.send();
        }
    }

    @Override
    public final void setBurstCount(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        // Unlike the other index setters, an out-of-range index here is logged.
        if (index >= 0 && index < exposureController.focalLengths.values.size()) {
            Integer focalLength = (Integer) exposureController.focalLengths.values.get(index);
            CameraControlTask task = exposureController.manager.newControlTask();
            long value = focalLength.intValue();
            task.controlType = 88;
            task.longValue = value;
            task.send();
            // The return skips the warning after a successful send.
            return;
        }
        ShootingStateUpdater.LOG.warn("focalLengthValueControl out of index");
    }

    @Override
    public final void setTimerDelay(int index) {
        presenter.exposureController2.setTimerDelay(index);
    }

    @Override
    public final void setResolution(int oldResolutionIndex, int newResolutionIndex) {
        AssistSettingsHolder holder = presenter.assistSettingsHolder;
        FramingPresetSelector selector = holder.presetSelector;
        // The replacement is skipped while the selector is enabled. Only the first preset group is
        // edited; getOrNull yields null when there are no groups.
        if (!selector.enabled) {
            MediaUtils.getTagFor(holder).info("replacePreset source=" + oldResolutionIndex + ", destination=" + newResolutionIndex);
            FramingDevicePreset savedPreset = selector.devicePreset;
            if (savedPreset != null) {
                FramingPresetGroup presetGroup = CollectionUtil.getOrNull(0, savedPreset.getPresetGroups());
                if (presetGroup != null) {
                    presetGroup.replacePreset(oldResolutionIndex, newResolutionIndex);
                }
                // The preset is saved and the fragment is notified even when there was no group to
                // edit.
                FramingPresetStore.INSTANCE.save(savedPreset);
                MonitorFragment fragment = holder.fragment;
                if (fragment != null) {
                    fragment.applyLayoutList(selector, ArrayUtils.listOf(PresetAction.PRESET_LIST));
                }
            }
        }
    }

    public final void enterAdvancedFocusMode(AdvancedFocusAssignType assignType, ImagerType focusType, ScreenScalingStatus status, boolean usingThisDevice) {
        // controlMode must be ADVANCED_FOCUS before updateScreenScaling at the end reads the field.
        ControlMode mode = controlMode = ControlMode.ADVANCED_FOCUS;
        rootLayout2.setAdvancedFocus(true);
        MonitorLayout primary = this.primaryLayout;
        primary.setAdvancedFocusAssign(focusType, assignType, status);
        secondaryLayout.setAdvancedFocusAssign(focusType, assignType, status);
        applyScreenLayout(functionFragment.isPortrait(), mode, assignType, status, usingThisDevice, false);
        // Only the primary layout gets its bar layout recalculated. The secondary layout receives
        // the assignment only.
        primary.updateScreenScaling(status, assignType, controlMode);
    }

    public final void setAssistGraphVisibility(boolean visible, boolean reset) {
        MonitorAssistViewLayout layout = rootLayout2.assistViewLayout;
        LayoutBindings binding = layout.binding;
        if (binding == null) {
            // The binding must be set before this method is called; when it is null, this call
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View graph = (MonitorAssistGraphLayout) ((LayoutBindings) binding.rightPanel).scrollView;
        int visibility = graph.getVisibility();
        int gone = 8;
        // The graph is reset only when it goes from GONE (8) to visible with reset requested. A
        // graph that is already showing keeps its contents.
        if (visibility == 8 && visible && reset) {
            layout.resetGraph();
        }
        LayoutBindings binding1 = layout.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MonitorAssistGraphLayout) ((LayoutBindings) binding1.rightPanel).scrollView).setVisibility(visible ? 0 : gone);
    }

    public final void updateHeaderIndicatorVisibility(boolean z, boolean z1, boolean z2) {
        MonitorHeaderLayout header = this.headerLayout;
        boolean enabled = headerIndicatorsEnabled;
        // && binds tighter than ||, so z2 alone makes both spacers visible (0). Otherwise they
        // need z, not z1, and the enabled flag all together.
        header.leftSpacer.setVisibility(z && !z1 && enabled || z2 ? 0 : 8);
        header.rightSpacer.setVisibility(z && !z1 && enabled || z2 ? 0 : 8);
    }

    public final void layoutHeaderIcons() {
        View frame = frameView;
        View label = this.infoText;
        MonitorHeaderLayout header = this.headerLayout;
        float exposureProgramModeIconCenterPosition = header.getExposureProgramModeIconCenterPosition();
        RelativeLayout overlay = this.overlayLayout;
        View bottom = bottomIcon;
        View icon = this.iconImage;
        if (icon != null && bottom != null) {
            // Both icons are centred on the exposure program icon: x = centre - width / 2. For
            // example, a centre of 120 and a width of 40 give x = 100. This only happens when both
            // icons exist.
            icon.setX(exposureProgramModeIconCenterPosition - icon.getWidth() / 2.0F);
            bottom.setX(exposureProgramModeIconCenterPosition - bottom.getWidth() / 2.0F);
            int[] headerLocation = new int[2];
            header.getLocationOnScreen(headerLocation);
            int[] overlayLocation = new int[2];
            overlay.getLocationOnScreen(overlayLocation);
            int headerTop = headerLocation[1];
            // Shift the overlay's children below the header
            float offset = header.getHeight() + headerTop - overlayLocation[1];
            for (int i = 0; i < overlay.getChildCount(); i++) {
                overlay.getChildAt(i).setTranslationY(offset);
            }
        }
        if (label != null) {
            label.setX((overlay.getWidth() - label.getWidth()) / 2.0F);
            frame.setX((overlay.getWidth() - frame.getWidth()) / 2.0F);
            float labelRight = label.getX() + label.getWidth();
            float iconRight = icon.getX() + icon.getWidth();
            Context context = this.context;
            // The label's right edge may not lie left of the icon's right edge plus a float
            // resource. For example, with an icon right of 140 and a resource value of 16 the
            // minimum is 156; a label at x 100 with width 40 ends at 140, so it moves to x 116.
            // The frame then ends a dimension resource further right.
            float minLabelRight = context.getResources().getFloat(R.dimen.min_label_right) + iconRight;
            if (labelRight < minLabelRight) {
                label.setX(minLabelRight - label.getWidth());
                frame.setX(minLabelRight + context.getResources().getDimensionPixelSize(R.dimen.frame) - frame.getWidth());
            }
        }
    }

    @Override
    public final void onDirectionPressed(Direction direction) {
        MonitorFragment fragment = presenter;
        fragment.assistSettingsHolder.reset();
        BaseViewModel session = fragment.exposureController2;
        // The step size comes from a static scale on ShootingStateUpdater, so every direction uses
        // the same magnitude, scaleStep(1.0, scale).
        double scale = ShootingStateUpdater.directionScale;
        // Ordinals 0, 4 and 7 step negatively on X, 2, 5 and 6 positively
        int ordinal = direction.ordinal();
        int stepY = 0;
        int stepX;
        if (ordinal != 0 && ordinal != 4 && ordinal != 7) {
            int ordinal1 = direction.ordinal();
            stepX = ordinal1 != 2 && ordinal1 != 5 && ordinal1 != 6 ? 0 : ShootingStateUpdater.scaleStep(1.0, scale);
        } else {
            stepX = -ShootingStateUpdater.scaleStep(1.0, scale);
        }
        // Ordinals 1, 4 and 5 step negatively on Y, 3, 6 and 7 positively
        int ordinal1 = direction.ordinal();
        if (ordinal1 != 1 && ordinal1 != 4 && ordinal1 != 5) {
            int ordinal2 = direction.ordinal();
            if (ordinal2 == 3 || ordinal2 == 6 || ordinal2 == 7) {
                stepY = ShootingStateUpdater.scaleStep(1.0, scale);
            }
        } else {
            stepY = -ShootingStateUpdater.scaleStep(1.0, scale);
        }
        FramingCommandTask records = session.manager.newFramingTask();
        // Apart from the two steps, these arguments match the ones onDirectionReleased sends. That
        // method sends both steps as zero.
        records.setFramingParams(10240000, 10240000, 6, stepX, stepY, 0, 0, true);
        records.start();
    }

    /** The shutter panel's Auto/Manual row: the camera's shutter mode setting, Auto or its step mode (SHUTTER_MODE_STATUS). */
    @Override
    public final void setShutterModeSetting(boolean auto) {
        CameraControlTask task = presenter.exposureController2.manager.newControlTask();
        task.controlType = 12;
        task.stringValue = (auto ? ShutterModeType.Auto : ShutterModeType.SpeedStep).toString();
        task.send();
    }

    @Override
    public final void onLensInfo(ShutterControl exposureMode) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        MonitorFragment cameraController = exposureController.fragment;
        ExposureSettings zoomUiState = exposureController.zoomUiState;
        // The shutter UI state is applied before the mode is looked up. When the exposure mode has
        // no shutter mode in the map, nothing is sent.
        cameraController.monitorLayoutController.applyShutterState(zoomUiState, true);
        ShutterModeType shutterMode = (ShutterModeType) exposureController.zoomUiState.shutterModes.get(exposureMode);
        if (shutterMode != null) {
            ShutterModeType shutterModeType;
            // ShutterModeType ordinals 0 to 6 map in order onto these types. Reordering either enum
            // changes what is sent.
            switch (shutterMode.ordinal()) {
                case 0:
                    shutterModeType = ShutterModeType.Auto;
                    break;
                case 1:
                    shutterModeType = ShutterModeType.Off;
                    break;
                case 2:
                    shutterModeType = ShutterModeType.SpeedStep;
                    break;
                case 3:
                    shutterModeType = ShutterModeType.AngleStep;
                    break;
                case 4:
                    shutterModeType = ShutterModeType.SpeedContinuous;
                    break;
                case 5:
                    shutterModeType = ShutterModeType.AngleContinuous;
                    break;
                case 6:
                    shutterModeType = ShutterModeType.ECS;
                    break;
                default:
                    ShootingStateUpdater.LOG.error("shutterModeControl invalid " + exposureMode);
                    shutterModeType = null;
                    break;
            }
            CameraControlTask task = exposureController.manager.newControlTask();
            String value = shutterModeType.toString();
            task.controlType = 12;
            task.stringValue = value;
            task.send();
        }
    }

    @Override
    public final void onNetworkInfo(StabilizationModeItem networkInfo2) {
        BaseViewModel session = presenter.exposureController2;
        // The status is sent without any range or availability check.
        StabilizationMode status = networkInfo2.getStatus();
        CameraControlTask task = session.manager.newControlTask();
        String value = status.toString();
        task.controlType = 86;
        task.stringValue = value;
        task.send();
    }

    @Override
    public final void setHdrLevel(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.monitorSettings.hdrLevels.values.size()) {
            // The list already holds strings, so they are sent without conversion.
            String hdrLevelDescription = (String) exposureController.monitorSettings.hdrLevels.values.get(index);
            CameraControlTask task = exposureController.manager.newControlTask();
            task.controlType = 48;
            task.stringValue = hdrLevelDescription;
            task.send();
        }
    }

    @Override
    public final void onDirectionReleased() {
        // Both steps are zero; every other argument matches onDirectionPressed.
        FramingCommandTask records = presenter.exposureController2.manager.newFramingTask();
        records.setFramingParams(10240000, 10240000, 6, 0, 0, 0, 0, true);
        records.start();
    }

    @Override
    public final void sendTriggerCommand() {
        // This command carries no value.
        CameraControlTask task = presenter.exposureController2.manager.newControlTask();
        task.controlType = 34;
        task.send();
    }

    public final void setAudioLevelMeterVisibility(boolean visible) {
        secondaryLayout.setAudioLevelMeterVisibility(visible);
        // The primary meter shows only while no control button is active. The secondary meter
        // follows the flag directly.
        primaryLayout.setAudioLevelMeterVisibility(visible && activeControl == ControlButton.NONE);
    }

    @Override
    public final void setFocusMode(int focusBarDistance, AdvancedFocusBarType focusBarType, boolean fromUser) {
        // Each branch sends the new position first. It then redraws whichever side (primary is
        // LEFT, secondary is RIGHT) currently shows this bar type, using bounds read from the
        // primary layout's control. Other bar types are ignored.
        switch (focusBarType) {
            case Focus: {
                MonitorFragment instance = presenter;
                long targetPosition = focusBarDistance;
                ShootingStateUpdater exposureController = instance.exposureController2;
                // The focus command is queued under the updater's lock. When no dispatcher exists,
                // nothing is queued, but the bars are still redrawn.
                synchronized (exposureController.lock) {
                    ControlDispatchThread sender = exposureController.dispatcher;
                    if (sender != null) {
                        FollowFocusRequest command = new FollowFocusRequest(AfFunction.FOCUS_POSITION);
                        command.value = targetPosition;
                        sender.enqueue(command);
                    }
                }
                long barMaxValue = ((AdvancedFocusData) instance.monitorLayoutController.primaryLayout.getControlByType(1)).mMaxAdvFocusValue;
                long barMinValue = ((AdvancedFocusData) instance.monitorLayoutController.primaryLayout.getControlByType(1)).mMinAdvFocusValue;
                boolean enabled = ((AdvancedFocusData) instance.monitorLayoutController.primaryLayout.getControlByType(1)).mEnableAdvFocusValueControl;
                AdvancedFocusItem holder = instance.advancedModeState.loadSettings().getItem(instance.monitorLayoutController.getAdvancedFocusType());
                FocusBarValue leftFocusBar = (FocusBarValue) holder.primary;
                if (leftFocusBar != null) {
                    AdvancedFocusBarType barType = leftFocusBar.barType;
                    AdvancedFocusBarType focus = AdvancedFocusBarType.Focus;
                    if (barType == focus) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.LEFT, focus, targetPosition, barMaxValue, barMinValue, enabled);
                    }
                }
                FocusBarValue rightFocusBar = (FocusBarValue) holder.secondary;
                if (rightFocusBar != null) {
                    AdvancedFocusBarType barType = rightFocusBar.barType;
                    AdvancedFocusBarType focus = AdvancedFocusBarType.Focus;
                    if (barType == focus) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.RIGHT, focus, targetPosition, barMaxValue, barMinValue, enabled);
                    }
                }
                break;
            }
            case Iris: {
                MonitorFragment instance = presenter;
                long targetPosition = focusBarDistance;
                instance.exposureController2.setIrisPosition(targetPosition);
                AdvancedIrisData primary = (AdvancedIrisData) instance.monitorLayoutController.primaryLayout.getControlByType(4);
                // With closing enabled, the iris bar's top value is closeValue instead of
                // maxAbsoluteValue.
                long barMaxValue = primary.isEnabledClose ? primary.closeValue : primary.maxAbsoluteValue;
                long barMinValue = ((AdvancedIrisData) instance.monitorLayoutController.primaryLayout.getControlByType(4)).minAbsoluteValue;
                boolean enabled = ((AdvancedIrisData) instance.monitorLayoutController.primaryLayout.getControlByType(4)).enableAbsoluteValue;
                AdvancedFocusItem holder = instance.advancedModeState.loadSettings().getItem(instance.monitorLayoutController.getAdvancedFocusType());
                FocusBarValue leftFocusBar = (FocusBarValue) holder.primary;
                if (leftFocusBar != null) {
                    AdvancedFocusBarType barType = leftFocusBar.barType;
                    AdvancedFocusBarType iris = AdvancedFocusBarType.Iris;
                    if (barType == iris) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.LEFT, iris, targetPosition, barMaxValue, barMinValue, enabled);
                    }
                }
                FocusBarValue rightFocusBar = (FocusBarValue) holder.secondary;
                if (rightFocusBar != null) {
                    AdvancedFocusBarType barType = rightFocusBar.barType;
                    AdvancedFocusBarType iris = AdvancedFocusBarType.Iris;
                    if (barType == iris) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.RIGHT, iris, targetPosition, barMaxValue, barMinValue, enabled);
                        return;
                    }
                }
                break;
            }
            case Nd: {
                MonitorFragment instance = presenter;
                long targetPosition = focusBarDistance;
                long minValue = ((NdFilterData) instance.monitorLayoutController.primaryLayout.getControlByType(5)).minValue;
                long maxValue = ((NdFilterData) instance.monitorLayoutController.primaryLayout.getControlByType(5)).maxValue;
                instance.exposureController2.setNdFilterPosition(targetPosition);
                boolean enabled = ((NdFilterData) instance.monitorLayoutController.primaryLayout.getControlByType(5)).enabled;
                AdvancedFocusItem holder = instance.advancedModeState.loadSettings().getItem(instance.monitorLayoutController.getAdvancedFocusType());
                FocusBarValue leftFocusBar = (FocusBarValue) holder.primary;
                if (leftFocusBar != null) {
                    AdvancedFocusBarType barType = leftFocusBar.barType;
                    AdvancedFocusBarType nd = AdvancedFocusBarType.Nd;
                    if (barType == nd) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.LEFT, nd, targetPosition, maxValue, minValue, enabled);
                    }
                }
                FocusBarValue rightFocusBar = (FocusBarValue) holder.secondary;
                if (rightFocusBar != null) {
                    AdvancedFocusBarType barType = rightFocusBar.barType;
                    AdvancedFocusBarType nd = AdvancedFocusBarType.Nd;
                    if (barType == nd) {
                        instance.applyFocusBarVisibility(MonitorBarPosition.RIGHT, nd, targetPosition, maxValue, minValue, enabled);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onReady() {
        MonitorFragment instance = presenter;
        instance.assistSettingsHolder.reset();
        // The assist settings are reset before the framing command. This command differs from the
        // one in onStop only in operation.
        FramingCommandTask records = instance.exposureController2.manager.newFramingTask();
        records.xPosition = 10000;
        records.yPosition = 10000;
        records.framingCommand = 3;
        records.start();
    }

    @Override
    public final void onContentsChanged(CameraSettingKey2 value, BaseState item) {
        presenter.onSettingSelected(value, item);
    }

    public final void updateHeaderHeight(boolean headerVisible) {
        View header = this.headerLayout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
        Context context = this.context;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_032f);
        int dimensionPixelSize1 = context.getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size1);
        ScreenScalingStatus status = ScreenScalingStatus.MAXIMUM_SCREEN;
        ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) PreferenceStore.enumStore.get(PreferenceKey.MONITOR_SCREEN_SCALE, status))
                .getAdjustedStatus();
        // The second dimension is used only when all of these hold: headerVisible is false, the screen is
        // portrait, the device is not a tablet, and the menu is not hidden. The screen-scale
        // preference defaults to MAXIMUM_SCREEN when it is unset.
        layoutParams.height = !headerVisible && functionFragment.isPortrait() && !DeviceUtils.isTablet(context) && !adjustedStatus.isHideMenu() ? dimensionPixelSize1
                : dimensionPixelSize;
        header.setLayoutParams(layoutParams);
    }

    @Override
    public final void onClose() {
        MonitorFragment instance = presenter;
        // Only one framing dialog is opened at a time. It is stored after show, so later calls
        // return early while it is set.
        if (instance.framingDialog != null) {
            return;
        }
        FramingData framingData = (FramingData) instance.monitorLayoutController.primaryLayout.getControlByType(11);
        FramingDialogPanel dialog = instance.createContextMenu().createLineColorPanel();
        MonitorCallback resultCallback = new MonitorCallback(13);
        resultCallback.owner = instance;
        // Both callbacks and the panel state are set before show, so the dialog never appears
        // unwired.
        dialog.presenter = resultCallback;
        dialog.setDetailVisible(false);
        dialog.bindFramingData(framingData, instance.framingFramePresenter.framingState);
        CallbackRouter optionCallback = new CallbackRouter(29);
        optionCallback.target = instance;
        dialog.optionList = optionCallback;
        dialog.show();
        instance.framingDialog = dialog;
    }

    @Override
    public final void onExposureInfo(FocusMode range) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        // The changed flag compares the requested range with the stored one, and it is taken
        // before updateFocusBars runs.
        boolean exposureInfoHasChanged = !range.equals(exposureController.afSettings.mAfRange);
        exposureController.fragment.updateFocusBars(exposureController.afSettings);
        CameraControlTask task = exposureController.manager.newControlTask();
        task.controlType = 23;
        task.shouldApply = exposureInfoHasChanged;
        task.send();
        AdvancedFocusData state = exposureController.afSettings;
        FocusMode current = state.mAfRange;
        FocusMode manual = FocusMode.Manual;
        // Tracking is cancelled only when Manual is requested while the current range is already
        // Manual and cancelling is available. Choosing Manual again therefore acts as a cancel.
        if (current == manual && state.mIsAvailableCancelTracking && range == manual) {
            exposureController.cancelTracking();
        }
    }

    @Override
    public final void setElapsedTime(long value) {
        presenter.exposureController2.setAfSubjectShiftSensitivity(value);
    }

    @Override
    public final void setSelfTimerIndex(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.monitorSettings.selfTimerDurations.values.size()) {
            String selfTimerDurationString = exposureController.monitorSettings.selfTimerDurations.values.get(index).toString();
            CameraControlTask task = exposureController.manager.newControlTask();
            task.controlType = 76;
            task.stringValue = selfTimerDurationString;
            task.send();
        }
    }

    @Override
    public final void setLocked(boolean enabled) {
        PreferenceKey recLockKey = PreferenceKey.MONITOR_REC_LOCK;
        // Nothing happens when the stored value already matches. This prevents repeated release
        // commands and layout refreshes.
        if (enabled != PreferenceStore.getBoolean(recLockKey, false)) {
            PreferenceStore.putBoolean(recLockKey, enabled);
            primaryLayout.setLiveViewEnabled(enabled);
            secondaryLayout.setLiveViewEnabled(enabled);
            MonitorFragment instance = presenter;
            PreferenceKey lockKey = PreferenceKey.MONITOR_LOCK;
            // A release command is sent only when both the rec lock and the monitor lock are off.
            if (!enabled) {
                if (!PreferenceStore.getBoolean(lockKey, false)) {
                    BaseViewModel session = instance.cameraState;
                    ConnectorDependencies sender = session.manager;
                    LockReleaseCommand command = new LockReleaseCommand(sender.activity, sender.owner);
                    command.parent = session;
                    command.send();
                }
            }
            // The recording UI is refreshed only when the camera is ready and this device is the
            // active one. The recording flag is passed in two argument positions.
            if (instance.cameraState.ready && instance.isThisDeviceActive()) {
                boolean hdmiAvailable = !StorageUtil.isUnavailable(StorageUtil.getCurrentStorage()) && instance.hdmiData.hdmiOutput != null;
                boolean monitorLocked = PreferenceStore.getBoolean(lockKey, false);
                boolean recording = instance.recordingState.isRecording();
                MonitorController controller = instance.monitorLayoutController;
                ScreenState state = instance.cameraState;
                controller.updateRecordingState(recording, hdmiAvailable, monitorLocked, enabled, state.forMonitorOnly, false, recording, false, state.recordingStateDirty);
            }
        }
    }

    @Override
    public final void setIsoValue(int index) {
        presenter.exposureController2.setSelectedIndex(index);
    }

    /** setFocusArea's name for refreshFocusState. */
    public final void applyFocusBarPositions(FocusSettings assignment, ScreenScalingStatus status, boolean forMonitorOnly) {
        refreshFocusState(assignment, status, forMonitorOnly);
    }

    public final void refreshFocusState(FocusSettings assignment, ScreenScalingStatus status, boolean forMonitorOnly) {
        MonitorLayout primary = this.primaryLayout;
        ImagerType focusType = getAdvancedFocusType();
        AdvancedFocusItem holder;
        // When no focus type is set, holder stays null. In ADVANCED_FOCUS mode it is dereferenced
        // below, so that mode requires a focus type and both bar values to be present.
        if (focusType == null) {
            holder = null;
        } else {
            holder = assignment.resolve(focusType);
        }
        ControlMode mode = controlMode;
        ControlMode advancedFocus = ControlMode.ADVANCED_FOCUS;
        if (mode == advancedFocus) {
            leftBarType = ((FocusBarValue) holder.primary).barType;
            rightBarType = ((FocusBarValue) holder.secondary).barType;
        }
        primary.applyFocusBarAssignment(assignment, focusType, status, mode);
        secondaryLayout.applyFocusBarAssignment(assignment, focusType, status, controlMode);
        if (controlMode == advancedFocus) {
            rootLayout2.setAssignType(holder.getAssignType());
        }
        if (controlMode == advancedFocus) {
            BaseDeviceFragment fragment = this.functionFragment;
            // The advanced-focus layout is re-run here only in landscape.
            if (!fragment.isPortrait()) {
                applyScreenLayout(fragment.isPortrait(), advancedFocus, holder.getAssignType(), status, forMonitorOnly, false);
                primary.updateScreenScaling(status, holder.getAssignType(), controlMode);
            }
        }
    }

    @Override
    public final void setZoomBarTime(MonitorBarPosition barPosition, long value) {
        MonitorFragment instance = presenter;
        ImagerType focusType = instance.monitorLayoutController.getAdvancedFocusType();
        AdvancedFocusItem holder = instance.advancedModeState.loadSettings().getItem(focusType);
        FocusBarValue focusBarValue;
        // RIGHT reads the secondary value; any other position reads the primary.
        if (barPosition == MonitorBarPosition.RIGHT) {
            focusBarValue = (FocusBarValue) holder.secondary;
        } else {
            focusBarValue = (FocusBarValue) holder.primary;
        }
        if (focusBarValue != null) {
            // setValue is used when the bar's focus-control flag and its inverted flag are equal.
            // When they differ, setInvertedValue is used, so a focus bar and a non-focus bar read
            // the same inverted flag in opposite directions.
            if (focusBarValue.barType.isFocusControl() && focusBarValue.reversed
                    || !focusBarValue.barType.isFocusControl() && !focusBarValue.reversed) {
                instance.advancedModeState.setValue(focusType, barPosition, value);
            } else {
                instance.advancedModeState.setInvertedValue(focusType, barPosition, value);
            }
            instance.monitorLayoutController.refreshFocusState(instance.advancedModeState.loadSettings(),
                    instance.getScreenScalingStatus(), instance.cameraState.forMonitorOnly);
            instance.refreshFocusBar(barPosition);
        }
        // The -1 value triggers iris/ND handling even when the bar at this position has nothing
        // assigned.
        if (value == -1L) {
            instance.applyIrisNdControl(barPosition);
        }
    }

    @Override
    public final void onRefresh() {
        BaseDeviceFragment instance = presenter;
        Bundle contentArgs = new Bundle();
        // The back target is the monitor, so leaving the browser returns here.
        contentArgs.putSerializable("back contents", ContentsType.MONITOR);
        instance.showContents(ContentsType.BROWSER, contentArgs);
        new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.ClipsBrowse, null);
    }

    @Override
    public final void setRemainingShots(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        List steps = exposureController.exposureSteps.values;
        if (index >= 0 && index < steps.size()) {
            // The list entry is unboxed, so it must be a non-null Integer.
            int exposureCompDisplayStep = (Integer) steps.get(index);
            CameraControlTask task = exposureController.manager.newControlTask();
            task.controlType = 104;
            task.longValue = exposureCompDisplayStep;
            task.send();
        }
    }

    @Override
    public final void setRecordingTime(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.powerOffTimes.values.size()) {
            Integer autoPowerOffInMinutes = (Integer) exposureController.powerOffTimes.values.get(index);
            // A null entry in the list is skipped without sending.
            if (autoPowerOffInMinutes != null) {
                CameraControlTask task = exposureController.manager.newControlTask();
                // The controller is the listener here, unlike most commands in this class.
                task.parent = exposureController;
                long value = autoPowerOffInMinutes.intValue();
                task.controlType = 27;
                task.longValue = value;
                task.send();
            }
        }
    }

    @Override
    public final void onWhiteBalanceModeSelected(WhiteBalanceMode mode) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        ConnectorDependencies sender = exposureController.manager;
        MonitorFragment cameraController = exposureController.fragment;
        ShootingSettings whiteBalanceSettings = exposureController.whiteBalanceSettings;
        cameraController.monitorLayoutController.applyWhiteBalance(whiteBalanceSettings);
        // When colour temperature is available, Auto sends AWB, Manual sends CTemp, and any other
        // mode sends nothing. Without colour temperature, only an Auto on/off flag is sent.
        if (exposureController.colorTempState.available) {
            WhiteBalanceMode type;
            if (mode != WhiteBalanceMode.Auto) {
                if (mode != WhiteBalanceMode.Manual) {
                    type = null;
                } else {
                    type = WhiteBalanceMode.CTemp;
                }
            } else {
                type = WhiteBalanceMode.AWB;
            }
            if (type != null) {
                CameraControlTask task = sender.newControlTask();
                String value = type.toString();
                task.controlType = 28;
                task.stringValue = value;
                task.send();
            }
            // This return keeps the Auto flag command from also being sent.
            return;
        }
        CameraControlTask task = sender.newControlTask();
        boolean isAuto = mode.equals(WhiteBalanceMode.Auto);
        task.controlType = 29;
        task.booleanValue = isAuto;
        task.send();
    }

    @Override
    public final void setExposureMode(int index) {
        ShootingStateUpdater exposureController = presenter.exposureController2;
        if (index >= 0 && index < exposureController.frameRateModeUi.values.size()) {
            // The list entry is a Long that is unboxed when assigned, so it must be non-null.
            Long isoRatingForFrameRateMode = (Long) exposureController.frameRateModeUi.values.get(index);
            CameraControlTask task = exposureController.manager.newControlTask();
            long value = isoRatingForFrameRateMode;
            task.controlType = 91;
            task.longValue = value;
            task.send();
        }
    }

    public final void setBarVisibility(MonitorBarPosition position, int barKind, boolean visible) {
        int ordinal = StringUtils2.ordinalOf(barKind);
        // Only bar-kind ordinals 2 and 3 change activeBarType. Showing the LEFT bar selects
        // leftBarType and any other position selects rightBarType; hiding sets Off. Both layouts
        // are updated for every kind.
        if (ordinal == 2 || ordinal == 3) {
            activeBarType = visible ? position == MonitorBarPosition.LEFT ? leftBarType : rightBarType : AdvancedFocusBarType.Off;
        }
        primaryLayout.setBarVisibility(position, barKind, visible);
        secondaryLayout.setBarVisibility(position, barKind, visible);
    }

    @Override
    public final void setZoomRatio(double ratio) {
        BaseViewModel session = presenter.exposureController2;
        CameraControlTask task = session.manager.newControlTask();
        // The session is the listener for the zoom command's result.
        task.parent = session;
        task.controlType = 32;
        task.doubleValue = ratio;
        task.send();
    }

    @Override
    public final void onStop() {
        MonitorFragment instance = presenter;
        instance.assistSettingsHolder.reset();
        // The assist settings are reset before the framing command. This command differs from the
        // one in onReady only in operation.
        FramingCommandTask records = instance.exposureController2.manager.newFramingTask();
        records.xPosition = 10000;
        records.yPosition = 10000;
        records.framingCommand = 9;
        records.start();
    }

    // Helps getting [ImagerType] type correspond to current [ControlMode] state
    public final ImagerType getAdvancedFocusType() {
        // The result is non-null only in ADVANCED_FOCUS mode with ND (ordinal 1), IRIS (ordinal 3)
        // or focus (ordinal 7) as the active control. These ordinals match the ND, IRIS and focus
        // branches of onSelectionChanged. Callers must handle null for every other combination.
        if (controlMode == ControlMode.ADVANCED_FOCUS) {
            // Ordinals follow the declaration order of ControlButton
            int ordinal = activeControl.ordinal();
            // activeControl must not be null here, or ordinal() throws a NullPointerException.
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 7) {
                        return null;
                    }
                    return ImagerType.FOCUS_TYPE;
                }
                return ImagerType.IRIS_TYPE;
            }
            return ImagerType.ND_TYPE;
        }
        return null;
    }

    @Override
    public final void onSelectionChanged(ControlButton type, boolean isSelected) {
        MonitorFragment fragment = presenter;
        // On deselection the active control becomes NONE and the mode becomes NONE before
        // setActiveMenu and the per-button branch run. The branches therefore see the cleared
        // state.
        activeControl = isSelected ? type : ControlButton.NONE;
        if (!isSelected) {
            controlMode = ControlMode.NONE;
        }
        setActiveMenu(type, isSelected);
        // Ordinals follow the declaration order of ControlButton
        int ordinal = type.ordinal();
        boolean fallback = false;
        // Branches are keyed on ControlButton ordinals, so reordering or inserting enum constants
        // silently routes a button to the wrong branch. The current mapping is 0 WB, 1 ND, 2 EV, 3
        // IRIS, 4 GAIN, 5 SHUTTER, 6 IMAGE_STABILIZATION, 7 focus, 8 ZOOM, 9 GAMUT_GAMMA, 10 FPS,
        // 11 framing, 12 REC_FORMAT, 13 STREAM, 14 OTHER_SETTINGS, 15 clip flag, 16 assign and 17
        // playback.
        switch (ordinal) {
            case 0:
                {
                    ShootingSettings whiteBalance = fragment.exposureController2.whiteBalanceSettings;
                    // An unavailable setting leaves the branch without opening or closing its
                    // menu, in both the select and deselect directions.
                    if (!whiteBalance.available) {
                        break;
                    }
                    fragment.monitorLayoutController.showControlMenu(ControlButton.WB, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showWhiteBalanceMenu(whiteBalance);
                    }
                    break;
                }
            case 1:
                {
                    ShootingStateUpdater settings = fragment.exposureController2;
                    NdFilterData ndFilter = settings.ndData;
                    if (!ndFilter.isAvailable) {
                        break;
                    }
                    // When the advanced ND view applies, selection goes through the advanced focus
                    // bar path instead of the plain ND menu. Deselection resets the control mode
                    // instead of hiding a menu.
                    boolean isAdvanced = settings.shouldShowAdvancedNdFilter();
                    MonitorController view = fragment.monitorLayoutController;
                    if (isAdvanced) {
                        if (isSelected) {
                            AdvancedFocusAssignType assignType = fragment.advancedModeState.loadSettings().ndItem.getAssignType();
                            ScreenScalingStatus status = fragment.getScreenScalingStatus();
                            boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                            ImagerType imagerType = ImagerType.ND_TYPE;
                            view.setAdvancedFocusItem(assignType, imagerType, status, isUsingThisDevice);
                            AdvancedFocusItem barSetting = fragment.advancedModeState.loadSettings().getItem(imagerType);
                            // A bar is set up only on a side that has an assignment. A null left
                            // or right bar leaves that side untouched.
                            if (barSetting.primary != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.LEFT);
                            }
                            if (barSetting.secondary != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.RIGHT);
                            }
                            // The assignment is read again after the bars are set up, so the
                            // refresh sees any state that setUpFocusBarItem changed.
                            fragment.monitorLayoutController.refreshFocusState(fragment.advancedModeState.loadSettings(), fragment.getScreenScalingStatus(), fragment.cameraState.forMonitorOnly);
                            fragment.updateFocusBarIndicators();
                            break;
                        }
                        // Deselecting an advanced control resets the whole control mode with the
                        // current scaling and split-screen flags.
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        ScreenState config = fragment.cameraState;
                        view.resetControlMode(status, config.forMonitorOnly, config.hdmiUvcMode, false);
                        break;
                    }
                    view.showControlMenu(ControlButton.ND, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showNdFilterMenu(ndFilter);
                    }
                    break;
                }
            case 2:
                {
                    ExposureValue exposureValue = fragment.exposureController2.exposureValue;
                    if (!exposureValue.isAvailable) {
                        break;
                    }
                    fragment.monitorLayoutController.showControlMenu(ControlButton.EV, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showEvMenu(exposureValue);
                    }
                    break;
                }
            case 3:
                {
                    ShootingStateUpdater settings = fragment.exposureController2;
                    AdvancedIrisData iris = settings.irisUi;
                    if (!iris.enabled) {
                        break;
                    }
                    boolean isAdvanced = settings.shouldShowAdvancedIris();
                    MonitorController view = fragment.monitorLayoutController;
                    if (isAdvanced) {
                        if (isSelected) {
                            AdvancedFocusAssignType assignType = fragment.advancedModeState.loadSettings().irisItem.getAssignType();
                            ScreenScalingStatus status = fragment.getScreenScalingStatus();
                            boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                            ImagerType imagerType = ImagerType.IRIS_TYPE;
                            view.setAdvancedFocusItem(assignType, imagerType, status, isUsingThisDevice);
                            AdvancedFocusItem barSetting = fragment.advancedModeState.loadSettings().getItem(imagerType);
                            if (barSetting.primary != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.LEFT);
                            }
                            if (barSetting.secondary != null) {
                                fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.RIGHT);
                            }
                            fragment.monitorLayoutController.refreshFocusState(fragment.advancedModeState.loadSettings(), fragment.getScreenScalingStatus(), fragment.cameraState.forMonitorOnly);
                            fragment.updateFocusBarIndicators();
                            break;
                        }
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        ScreenState config = fragment.cameraState;
                        view.resetControlMode(status, config.forMonitorOnly, config.hdmiUvcMode, false);
                        break;
                    }
                    view.showControlMenu(ControlButton.IRIS, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showIrisMenu(iris);
                    }
                    break;
                }
            case 4:
                {
                    GainData gain = fragment.exposureController2.gain;
                    if (!gain.enabled) {
                        break;
                    }
                    fragment.monitorLayoutController.showControlMenu(ControlButton.GAIN, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showGainMenu(gain, false);
                    }
                    break;
                }
            case 5:
                {
                    ExposureSettings shutter = fragment.exposureController2.shutter;
                    if (!shutter.isAvailable) {
                        break;
                    }
                    fragment.monitorLayoutController.showControlMenu(ControlButton.SHUTTER, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showShutterMenu(shutter, false);
                    }
                    break;
                }
            case 6:
                {
                    ModeState imageStabilization = fragment.exposureController2.imageStabilization;
                    if (!imageStabilization.isAvailable) {
                        break;
                    }
                    fragment.monitorLayoutController.showControlMenu(ControlButton.IMAGE_STABILIZATION, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showImageStabilizationMenu(imageStabilization);
                    }
                    break;
                }
            case 7:
                {
                    ShootingStateUpdater settings = fragment.exposureController2;
                    // Focus has no plain menu. Unless focus is available and the advanced focus
                    // view applies, neither selecting nor deselecting has any effect here.
                    if (!settings.afSettings.mIsSupportedFocusValueControl || !settings.shouldShowAdvancedFocus()) {
                        break;
                    }
                    MonitorController view = fragment.monitorLayoutController;
                    if (isSelected) {
                        AdvancedFocusAssignType assignType = fragment.advancedModeState.loadSettings().focusItem.getAssignType();
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                        ImagerType imagerType = ImagerType.FOCUS_TYPE;
                        view.setAdvancedFocusItem(assignType, imagerType, status, isUsingThisDevice);
                        view.updateFocusBarData(settings.afSettings);
                        AdvancedFocusItem barSetting = fragment.advancedModeState.loadSettings().getItem(imagerType);
                        if (barSetting.primary != null) {
                            fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.LEFT);
                        }
                        if (barSetting.secondary != null) {
                            fragment.setUpFocusBarItem(imagerType, MonitorBarPosition.RIGHT);
                        }
                        fragment.monitorLayoutController.refreshFocusState(fragment.advancedModeState.loadSettings(), fragment.getScreenScalingStatus(), fragment.cameraState.forMonitorOnly);
                        fragment.updateFocusBarIndicators();
                        break;
                    }
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    ScreenState config = fragment.cameraState;
                    view.resetControlMode(status, config.forMonitorOnly, config.hdmiUvcMode, false);
                    break;
                }
            case 8:
                {
                    ShutterSettings zoom = fragment.exposureController2.zoom;
                    if (!zoom.isAvailable) {
                        break;
                    }
                    fragment.monitorLayoutController.showControlMenu(ControlButton.ZOOM, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showZoomMenu(zoom);
                    }
                    break;
                }
            case 9:
                {
                    // Gamut/gamma, FPS, recording format, stream and other settings have no
                    // availability check. Their menus open whatever the state of these fields.
                    BaseLookData gamutGamma = fragment.exposureController2.gamutGamma;
                    fragment.monitorLayoutController.showControlMenu(ControlButton.GAMUT_GAMMA, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showGamutGammaMenu(gamutGamma, fragment.cameraState.forMonitorOnly, false);
                    }
                    break;
                }
            case 10:
                {
                    VariableParameter fps = fragment.exposureController2.fps;
                    fragment.monitorLayoutController.showControlMenu(ControlButton.FPS, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showFpsMenu(fps);
                    }
                    break;
                }
            case 11:
                {
                    if (isSelected) {
                        FramingData framing = fragment.exposureController2.framing;
                        MonitorController view = fragment.monitorLayoutController;
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                        // controlMode is assigned first because updateScreenScaling reads
                        // view.controlMode, and applyScreenLayout receives the same mode.
                        ControlMode mode = view.controlMode = ControlMode.FRAMING;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showFramingControls();
                        view.secondaryLayout.showFramingControls();
                        view.applyScreenLayout(view.functionFragment.isPortrait(), mode, null, status, isUsingThisDevice, false);
                        layout.updateScreenScaling(status, null, view.controlMode);
                        fragment.monitorLayoutController.showFramingMenu(framing);
                        break;
                    }
                    MonitorController view = fragment.monitorLayoutController;
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    ScreenState config = fragment.cameraState;
                    view.resetControlMode(status, config.forMonitorOnly, config.hdmiUvcMode, false);
                    break;
                }
            case 12:
                {
                    RecordingFormats recFormat = fragment.exposureController2.recordingFormats;
                    fragment.monitorLayoutController.showControlMenu(ControlButton.REC_FORMAT, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showRecFormatMenu(recFormat);
                    }
                    break;
                }
            case 13:
                {
                    StreamData stream = fragment.exposureController2.stream;
                    fragment.monitorLayoutController.showControlMenu(ControlButton.STREAM, isSelected, fragment.cameraState.hdmiUvcMode);
                    if (isSelected) {
                        fragment.monitorLayoutController.showStreamMenu(stream);
                    }
                    break;
                }
            case 14:
                {
                    CameraCapabilities otherSettings = fragment.exposureController2.otherSettings;
                    fragment.monitorLayoutController.showControlMenu(ControlButton.OTHER_SETTINGS, isSelected, fragment.cameraState.hdmiUvcMode);
                    SlotStatus slotStatus = fragment.exposureController2.slotStatus;
                    // The slot flag is true only when a slot status exists, a card is inserted and
                    // it is not write-protected. A null status or an empty slot gives false,
                    // because fallback is never changed.
                    boolean slotFlag = slotStatus != null && slotStatus.isInserted ? !slotStatus.isWriteProtected : fallback;
                    if (isSelected) {
                        MonitorController view = fragment.monitorLayoutController;
                        ScreenState config = fragment.cameraState;
                        view.showOtherSettingsMenu(otherSettings, slotFlag, config.hdmiUvcMode, config.forMonitorOnly, false);
                    }
                    break;
                }
            case 15:
                {
                    ClipFlagValue clipFlag = fragment.exposureController2.clipFlag;
                    MonitorController view = fragment.monitorLayoutController;
                    if (isSelected) {
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                        ControlMode mode = view.controlMode = ControlMode.CLIP_FLAG;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showClipFlagControls();
                        view.secondaryLayout.showClipFlagControls();
                        view.applyScreenLayout(view.functionFragment.isPortrait(), mode, null, status, isUsingThisDevice, false);
                        layout.updateScreenScaling(status, null, view.controlMode);
                        fragment.monitorLayoutController.showClipFlagMenu(clipFlag);
                        // The analytics event is sent only on selection, after the clip flag menu
                        // is shown.
                        new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.ClipFlag, null);
                        break;
                    }
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    ScreenState config = fragment.cameraState;
                    view.resetControlMode(status, config.forMonitorOnly, config.hdmiUvcMode, false);
                    break;
                }
            case 16:
                {
                    MonitorController view = fragment.monitorLayoutController;
                    if (isSelected) {
                        ScreenScalingStatus status = fragment.getScreenScalingStatus();
                        boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                        ControlMode mode = view.controlMode = ControlMode.ASSIGN;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showAssignControls();
                        view.secondaryLayout.showAssignControls();
                        view.applyScreenLayout(view.functionFragment.isPortrait(), mode, null, status, isUsingThisDevice, false);
                        layout.updateScreenScaling(status, null, view.controlMode);
                        break;
                    }
                    ScreenScalingStatus status = fragment.getScreenScalingStatus();
                    ScreenState config = fragment.cameraState;
                    view.resetControlMode(status, config.forMonitorOnly, config.hdmiUvcMode, false);
                    break;
                }
            case 17:
                {
                    if (isSelected) {
                        MonitorController view = fragment.monitorLayoutController;
                        // Playback uses the stored scale preference, with MAXIMUM_SCREEN as the
                        // default, adjusted via getAdjustedStatus. It does not use the fragment's
                        // current scaling status. Deselecting playback performs no reset in this
                        // method.
                        ScreenScalingStatus status = ScreenScalingStatus.MAXIMUM_SCREEN;
                        ScreenScalingStatus adjustedStatus = ((ScreenScalingStatus) PreferenceStore.enumStore.get(PreferenceKey.MONITOR_SCREEN_SCALE,
                                status)).getAdjustedStatus();
                        boolean isUsingThisDevice = fragment.cameraState.forMonitorOnly;
                        view.controlMode = ControlMode.PLAYBACK;
                        view.rootLayout2.setAdvancedFocus(false);
                        MonitorLayout layout = view.primaryLayout;
                        layout.showPlaybackControls();
                        view.secondaryLayout.showPlaybackControls();
                        view.applyScreenLayout(view.functionFragment.isPortrait(), view.controlMode, null, adjustedStatus, isUsingThisDevice, false);
                        layout.updateScreenScaling(adjustedStatus, null, view.controlMode);
                        new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.Playback, null);
                        break;
                    }
                    break;
                }
            default:
                break;
        }
        // The highlight is refreshed only in split-screen mode, after every branch, including
        // branches that left early because a setting was unavailable.
        if (fragment.cameraState.hdmiUvcMode) {
            fragment.monitorLayoutController.setHighlightVisible(fragment.shouldHighlightButton());
        }
    }

    @Override
    public final void setPlaybackIndex(int index) {
        ShootingStateUpdater settings = presenter.exposureController2;
        ImageSizeSetting imageSize = settings.captureSettings.imageSize;
        // An out-of-range index, including a negative one or any index into an empty candidate
        // list, is ignored and no command is sent.
        if (index >= 0 && index < imageSize.candidates.values.size()) {
            Size size = (Size) imageSize.candidates.values.get(index);
            CameraControlTask command = settings.manager.newControlTask();
            command.controlType = 85;
            command.objectValue = size;
            command.send();
        }
    }

    @Override
    public final void onShowProgress() {
        CameraControlTask command = presenter.playbackState.manager.newControlTask();
        command.controlType = 96;
        command.send();
    }

    @Override
    public final void onShutterStepControl(ShutterControl control, boolean isUp) {
        ShootingStateUpdater settings = presenter.exposureController2;
        ConnectorDependencies sender = settings.manager;
        // A control with no entry in stepModes sends nothing and logs nothing. Mode ordinal 2
        // sends command 21 and ordinal 6 sends command 18. Any other mode is logged as invalid and
        // nothing is sent.
        ShutterModeType mode = (ShutterModeType) settings.shutter.stepModes.get(control);
        if (mode != null) {
            int ordinal = mode.ordinal();
            if (ordinal != 2) {
                if (ordinal != 6) {
                    ShootingStateUpdater.LOG.warn("shutterValueStepControl invalid = " + control);
                    return;
                }
                CameraControlTask command = sender.newControlTask();
                command.controlType = 18;
                command.booleanValue = isUp;
                command.send();
                return;
            }
            CameraControlTask command = sender.newControlTask();
            command.controlType = 21;
            command.booleanValue = isUp;
            command.send();
        }
    }

    /**
     * Applies a header state to the indicator, slot, battery and remaining views.
     */
    public final void updateHeader(HeaderState state, boolean isUSBConnecting) {
        MonitorHeaderLayout header = this.headerLayout;
        View indicatorView = header.indicatorLayout;
        boolean showIndicator = state.showIndicator;
        int resourceId = 0;
        // Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE. The
        // indicator stays hidden while USB is connecting, even if the state asks for it.
        indicatorView.setVisibility(showIndicator && !isUSBConnecting ? 0 : 8);
        header.slotOneView.setVisibility(state.showSlotOne ? 0 : 8);
        header.slotTwoView.setVisibility(state.showSlotTwo ? 0 : 8);
        // The battery view uses INVISIBLE instead of GONE, so it keeps its space in the header
        // when hidden.
        header.batteryIcon.setVisibility(state.showBattery ? 0 : 4);
        // The header shows one of three forms. With status text, the icon and text are shown.
        // Without status text and with empty text, the remaining-level icon is shown. Without
        // status text and with non-empty text, the remaining value and its maximum label are
        // shown.
        if (!state.showStatusText) {
            header.statusIconView.setVisibility(8);
            header.statusTextView.setVisibility(8);
            if (state.text.isEmpty()) {
                header.remainingLayout.setVisibility(8);
                header.remainingLevelView.setVisibility(0);
                View remainingLevelView = header.remainingLevelView;
                RemainingLevel level = state.remainingLevel;
                int ordinal = level.ordinal();
                // Ordinal 0 keeps resourceId at 0, and setBackgroundResource(0) removes the
                // background. Ordinals 1 to 5 each pick their own drawable.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        // Any other level reaches throwNoWhenBranchMatched and
                                        // returns before the background is set.
                                        ErrorHandler.throwNoWhenBranchMatched();
                                        return;
                                    }
                                    resourceId = 2131231236;
                                } else {
                                    resourceId = 2131231235;
                                }
                            } else {
                                resourceId = 2131231234;
                            }
                        } else {
                            resourceId = 2131231233;
                        }
                    } else {
                        resourceId = 2131231232;
                    }
                }
                remainingLevelView.setBackgroundResource(resourceId);
                return;
            }
            header.remainingLevelView.setVisibility(8);
            header.remainingLayout.setVisibility(0);
            RemainingUnit unit = state.unit;
            // A maximum label is written only for Minute and Percentage. Any other unit leaves the
            // previous text in remainingMaxTextView.
            if (unit == RemainingUnit.Minute) {
                header.remainingMaxTextView.setText("999" + header.getContext().getString(R.string.app_context));
            } else if (unit == RemainingUnit.Percentage) {
                header.remainingMaxTextView.setText("100" + header.getContext().getString(R.string.remaining_max_text_view));
            }
            header.remainingTextView.setText(state.text);
            return;
        }
        header.remainingLayout.setVisibility(8);
        header.remainingLevelView.setVisibility(8);
        header.statusIconView.setVisibility(0);
        header.statusTextView.setVisibility(0);
        header.statusTextView.setText(state.text);
    }

    @Override
    public final void setRecordingValueIndex(int index) {
        ShootingStateUpdater settings = presenter.exposureController2;
        // An out-of-range index is ignored. The element is unboxed from Long, so a null entry in
        // the list would throw a NullPointerException.
        if (index >= 0) {
            if (index < settings.recordingValues.values.size()) {
                long longValue = (Long) settings.recordingValues.values.get(index);
                CameraControlTask command = settings.manager.newControlTask();
                command.controlType = 61;
                command.longValue = longValue;
                command.send();
            }
        }
    }

    @Override
    public final void onHideProgress() {
        CameraControlTask command = presenter.playbackState.manager.newControlTask();
        command.controlType = 93;
        command.send();
    }

    // Update associate layout by type
    @Override
    public final void onRemoteChanged(FocusType type, BaseState state) {
        // Primary and secondary layouts receive identical updates in every branch so that both
        // stay in step.
        MonitorLayout secondary = this.secondaryLayout;
        MonitorLayout primary = this.primaryLayout;
        // Ordinals follow the declaration order of FocusType
        int ordinal = type.ordinal();
        // The bar position stays null unless the mode is ADVANCED_FOCUS, in which case the branch
        // looks it up per bar type.
        MonitorBarPosition barPosition = null;
        boolean showFramingGuide = true;
        // Branches are keyed on FocusType ordinals and must follow that enum's order. Ordinals 0
        // to 3 are all white balance, and 15 and 16 are both recording format. Each branch casts
        // state to its own type, so a mismatched state throws ClassCastException.
        switch (ordinal) {
            case 0:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.applyWhiteBalance(whiteBalance, false);
                    secondary.applyWhiteBalance(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    // White balance ordinals 0 to 2 pass the pending-update flag to the biaxial
                    // view. Ordinal 3 always passes false.
                    updateBiaxial(whiteBalance, isPendingUpdate);
                    return;
                }
            case 1:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.applyWhiteBalance(whiteBalance, false);
                    secondary.applyWhiteBalance(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    updateBiaxial(whiteBalance, isPendingUpdate);
                    return;
                }
            case 2:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.applyWhiteBalance(whiteBalance, false);
                    secondary.applyWhiteBalance(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    updateBiaxial(whiteBalance, isPendingUpdate);
                    return;
                }
            case 3:
                {
                    ShootingSettings whiteBalance = (ShootingSettings) state;
                    primary.setWhiteBalance(whiteBalance);
                    secondary.setWhiteBalance(whiteBalance);
                    primary.applyWhiteBalance(whiteBalance, false);
                    secondary.applyWhiteBalance(whiteBalance, false);
                    updateWhiteBalanceSelectButtons(whiteBalance);
                    updateBiaxial(whiteBalance, false);
                    return;
                }
            case 4:
                {
                    ControlButton control = activeControl;
                    ControlButton ndButton = ControlButton.ND;
                    boolean isAdvancedMode;
                    // ND is treated as advanced only when it is the active control in
                    // ADVANCED_FOCUS mode. It is treated as camera control only when it is active
                    // in CAMERA_CONTROL mode.
                    if (control == ndButton && controlMode == ControlMode.ADVANCED_FOCUS) {
                        isAdvancedMode = true;
                    } else {
                        isAdvancedMode = false;
                    }
                    NdFilterData ndFilter = (NdFilterData) state;
                    primary.setNdFilter(ndFilter, isAdvancedMode, false);
                    secondary.setNdFilter(ndFilter, isAdvancedMode, false);
                    boolean isCameraControl;
                    if (activeControl == ndButton && controlMode == ControlMode.CAMERA_CONTROL) {
                        isCameraControl = true;
                    } else {
                        isCameraControl = false;
                    }
                    // The ND bar position is looked up whenever the mode is ADVANCED_FOCUS, even
                    // if another control is active.
                    MonitorBarPosition ndPosition = controlMode == ControlMode.ADVANCED_FOCUS ? getBarPosition(AdvancedFocusBarType.Nd)
                            : barPosition;
                    this.primaryLayout.updateNdFilterBar(ndFilter, false, isCameraControl, ndPosition, false);
                    this.secondaryLayout.updateNdFilterBar(ndFilter, false, isCameraControl, ndPosition, false);
                    return;
                }
            case 5:
                {
                    ControlButton control = activeControl;
                    ControlButton irisButton = ControlButton.IRIS;
                    boolean isAdvancedMode;
                    if (control == irisButton && controlMode == ControlMode.ADVANCED_FOCUS) {
                        isAdvancedMode = true;
                    } else {
                        isAdvancedMode = false;
                    }
                    AdvancedIrisData iris = (AdvancedIrisData) state;
                    primary.setIris(iris, isAdvancedMode, false);
                    secondary.setIris(iris, isAdvancedMode, false);
                    boolean isCameraControl;
                    if (activeControl == irisButton && controlMode == ControlMode.CAMERA_CONTROL) {
                        isCameraControl = true;
                    } else {
                        isCameraControl = false;
                    }
                    ControlMode mode = controlMode;
                    ControlMode advancedFocusMode = ControlMode.ADVANCED_FOCUS;
                    MonitorBarPosition irisPosition;
                    if (mode == advancedFocusMode) {
                        irisPosition = getBarPosition(AdvancedFocusBarType.Iris);
                    } else {
                        irisPosition = null;
                    }
                    // Iris carries two positions, one for the iris bar and one for the relative
                    // iris bar. Both are null outside ADVANCED_FOCUS mode.
                    MonitorBarPosition relativePosition = controlMode == advancedFocusMode ? getBarPosition(AdvancedFocusBarType.Iris_Relative) : barPosition;
                    this.primaryLayout.updateIrisBar(iris, false, isCameraControl, irisPosition, relativePosition, false);
                    this.secondaryLayout.updateIrisBar(iris, false, isCameraControl, irisPosition, relativePosition, false);
                    return;
                }
            case 6:
                {
                    GainData gain = (GainData) state;
                    // The gain button shows the value, as setIris/setNdFilter/setShutter do for theirs.
                    primary.updateStillLayout(gain, false);
                    secondary.updateStillLayout(gain, false);
                    primary.updateGainControl(gain, false, true);
                    secondary.updateGainControl(gain, false, true);
                    return;
                }
            case 7:
                {
                    ExposureSettings shutter = (ExposureSettings) state;
                    primary.setShutter(shutter, false);
                    secondary.setShutter(shutter, false);
                    primary.updateShutter(shutter, false, true);
                    secondary.updateShutter(shutter, false, true);
                    return;
                }
            case 8:
                {
                    ModeState stabilization = (ModeState) state;
                    primary.setImageStabilization(stabilization, false);
                    secondary.setImageStabilization(stabilization, false);
                    primary.updateImageStabilizationBar(stabilization, false);
                    secondary.updateImageStabilizationBar(stabilization, false);
                    return;
                }
            case 9:
                {
                    AdvancedFocusData focus = (AdvancedFocusData) state;
                    primary.setFocus(focus, false);
                    secondary.setFocus(focus, false);
                    if (controlMode == ControlMode.ADVANCED_FOCUS) {
                        // The focus bar position is taken from the assignment only in
                        // ADVANCED_FOCUS mode. Otherwise null is passed.
                        barPosition = getBarPosition(AdvancedFocusBarType.Focus);
                    }
                    primary.setAdvancedFocusBar(focus, false, barPosition);
                    secondary.setAdvancedFocusBar(focus, false, barPosition);
                    if (controlMode == ControlMode.ADVANCED_FOCUS) {
                        updateFocusBarData(focus);
                    }
                    return;
                }
            case 10:
                {
                    ShutterSettings zoom = (ShutterSettings) state;
                    primary.setZoom(zoom);
                    secondary.setZoom(zoom);
                    primary.applyZoom(zoom, false);
                    secondary.applyZoom(zoom, false);
                    return;
                }
            case 11:
                {
                    BaseLookData gamutGamma = (BaseLookData) state;
                    primary.updateGamutGammaMenu(gamutGamma, false, true);
                    secondary.updateGamutGammaMenu(gamutGamma, false, true);
                    return;
                }
            case 12:
                {
                    ExposureValue exposure = (ExposureValue) state;
                    primary.setExposureValue(exposure, false);
                    secondary.setExposureValue(exposure, false);
                    primary.updateExposureValueBar(exposure, false);
                    secondary.updateExposureValueBar(exposure, false);
                    return;
                }
            case 13:
                {
                    VariableParameter fps = (VariableParameter) state;
                    primary.setFps(fps, false);
                    secondary.setFps(fps, false);
                    primary.updateFpsBar(fps, false);
                    secondary.updateFpsBar(fps, false);
                    return;
                }
            case 14:
                {
                    FramingData framing = (FramingData) state;
                    primary.setFraming(framing, false);
                    secondary.setFraming(framing, false);
                    // The framing guide is hidden while the slideshow is visible or while assist
                    // is disabled.
                    if (screenLayout.isSlideShowVisible() || !assistEnabled) {
                        showFramingGuide = false;
                    }
                    primary.updateFramingControl(framing, false, showFramingGuide);
                    secondary.updateFramingControl(framing, false, showFramingGuide);
                    if (presenter.framingDialog != null) {
                        presenter.framingDialog.update(framing, presenter.framingFramePresenter.framingState);
                    }
                    // The presets' transition speed row shows the framing state's speed.
                    if (presenter.assistSettingsHolder != null) {
                        presenter.applyLayoutList(presenter.assistSettingsHolder.presetSelector, null);
                    }
                    return;
                }
            case 15:
            case 16:
                {
                    RecordingFormats recFormat = (RecordingFormats) state;
                    primary.setRecFormat(recFormat);
                    secondary.setRecFormat(recFormat);
                    primary.updateRecFormatBar(recFormat, false);
                    secondary.updateRecFormatBar(recFormat, false);
                    return;
                }
            case 17:
                {
                    StreamData stream = (StreamData) state;
                    primary.setStream(stream);
                    secondary.setStream(stream);
                    primary.applyListState(stream, false);
                    secondary.applyListState(stream, false);
                    return;
                }
            case 18:
                {
                    CameraCapabilities otherSettings = (CameraCapabilities) state;
                    primary.setOtherSettings(otherSettings);
                    secondary.setOtherSettings(otherSettings);
                    primary.updateOtherSettingsBar(otherSettings, false, true);
                    secondary.updateOtherSettingsBar(otherSettings, false, true);
                    return;
                }
            case 19:
                {
                    ClipFlagValue clipFlag = (ClipFlagValue) (Object) state;
                    primary.setClipFlag(clipFlag);
                    secondary.setClipFlag(clipFlag);
                    primary.showClipFlag(clipFlag, false);
                    secondary.showClipFlag(clipFlag, false);
                    return;
                }
            // Unknown ordinals are ignored without updating either layout.
            default:
                return;
        }
    }

    public MonitorController(Context context, FrameLayout parent, int i, BaseDeviceFragment container) {
        super(context, parent, i, container);
    }

    public final void updateExposureProgramMode(final ListState state) {
        MonitorHeaderLayout hdr = headerLayout;
        // A null state leaves the header unchanged.
        if (state == null) {
            return;
        }
        boolean isLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
        int orientation = context.getResources().getConfiguration().orientation;
        
        // Without more settings the control is hidden and its enabled state is left as it was.
        if (!state.hasMore) {
            hdr.setExposureProgramModeVisibility(false);
            return;
        }

        hdr.setExposureProgramModeVisibility(true);

        boolean yes = false;
        // The button is enabled only when the state is available and the monitor lock preference
        // is off; the lock defaults to off.
        if (state.enabled && !isLocked) {
            yes = true;
        }

        int iconRes = state.type.getIconResId();

        hdr.exposureProgramModeLayout.setEnabled(yes);
        hdr.exposureProgramModeIcon.setImageResource(iconRes);
        hdr.exposureProgramModeIcon.setEnabled(yes);
    }

    public final void updateOtherSettings(final CameraCapabilities menuItem, boolean hiddenByMode, boolean hiddenByState, boolean gammaAssistOn, boolean menuEditable) {
        HashMap enabledMap = this.enabledMap;
        MonitorHeaderLayout headerLayoutObj = this.headerLayout;
        MonitorLayout secondaryLayoutObj = this.secondaryLayout;
        MonitorLayout primaryLayoutObj = this.primaryLayout;

        if (menuItem == null) {
            return;
        }

        // The button is hidden if either the mode or the state hides it.
        headerLayoutObj.liveViewButton.setVisibility((hiddenByMode || hiddenByState) ? View.GONE : View.VISIBLE);

        // With the live-view preference off, the icon is Off. With it on, focusSwitch is used only
        // if the item supports switching on; otherwise On is used.
        SwitchValue sw = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LIVEVIEW_ON, true) ?
                (menuItem.supportsSwitchOn ? menuItem.focusSwitch : SwitchValue.On)
                : SwitchValue.Off;

        headerLayoutObj.liveViewButton.setEnabled(menuItem.supportsAutoFocus);
        headerLayoutObj.liveViewIcon.setImageResource(sw.getIconResId());
        headerLayoutObj.liveViewIcon.setEnabled(menuItem.supportsAutoFocus);

        // Timer mode ordinal 2 selects S-Gamut3/SLog3. Every other ordinal selects
        // S-Gamut3.Cine/SLog3.
        screenLayout.updateGammaAssist(null, (menuItem.timerMode.ordinal() == 2) ?
                MonitorAssist.GammaAssistColorGamutType.S_Gamut3_SLog3 : MonitorAssist.GammaAssistColorGamutType.S_Gamut3_Cine_SLog3, gammaAssistOn);

        primaryLayoutObj.setAeLockStatus(menuItem.sceneMode.equals(OnOffState2.On));
        secondaryLayoutObj.setAeLockStatus(menuItem.sceneMode.equals(OnOffState2.On));

        primaryLayoutObj.setOtherSettings(menuItem);
        secondaryLayoutObj.setOtherSettings(menuItem);
        
        // The same closing rule as in updateRecFormat: an unavailable item closes its open menu
        // and clears both state fields.
        if (activeControl == ControlButton.OTHER_SETTINGS) {
            if (menuItem.enabled) {
                primaryLayoutObj.showOtherSettingsMenu(menuItem, (Boolean) enabledMap.get(FocusType.OTHER_SETTINGS), menuEditable);
                secondaryLayoutObj.showOtherSettingsMenu(menuItem, (Boolean) enabledMap.get(FocusType.OTHER_SETTINGS), menuEditable);
            } else {
                activeControl = ControlButton.NONE;
                controlMode = ControlMode.NONE;
                primaryLayoutObj.setOtherSettingsMenuVisibility(false);
                secondaryLayoutObj.setOtherSettingsMenuVisibility(false);
            }
        }
    }

    @Override
    public final void onCaptureStart() {
        AssistSettingsHolder assistHelper = presenter.assistSettingsHolder;
        FramingPresetSelector state = assistHelper.presetSelector;

        // This acts only on the change from not enabled to enabled. Further calls while enabled do
        // nothing, and analytics is not sent again.
        if (!state.enabled) {
            state.enabled = true;
            AdvancedFocusItem autoFoc = assistHelper.focusItem;
            Timer intvl = (Timer) autoFoc.primary;

            // A non-null timer means a preset is already running. That only logs a warning; the
            // PLAY layout update and analytics below still run.
            if (intvl != null) {
                ViewFinder.getTagFor(autoFoc).warn("preset already playing");
            } else {
                ViewFinder.getTagFor(autoFoc).info("preset play");
                FramingPresetSelector data = ((AssistSettingsHolder) autoFoc.secondary).presetSelector;
                int idx;
                // The stored index is used only while it is inside the available list. Otherwise
                // shuffle picks a random one, or else the first. With shuffle on and no available
                // presets, nextInt(0) throws IllegalArgumentException.
                if (data.indexOfPreset() >= 0 && data.indexOfPreset() < data.getAvailablePresets().size()) {
                    idx = data.indexOfPreset();
                } else if (data.presetState.shuffle) {
                    idx = new Random().nextInt(data.getAvailablePresets().size());
                } else {
                    idx = 0;
                }
                autoFoc.selectPreset(idx);
                autoFoc.startTimer();
            }

            MonitorFragment presenter2 = assistHelper.fragment;
            if (presenter2 != null) {
                presenter2.applyLayoutList(state, ArrayUtils.listOf(PresetAction.CURRENT_INDEX_PLAY));
            }

            new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.FramingPresetPlay, null);
        }
    }

    @Override
    public final void onImageSize(final StreamData imageSize, final int index) {
        // The dialog is built once. While focusBarDialog is set, later calls do nothing, and their
        // imageSize and index are dropped.
        if (this.presenter.focusBarDialog == null) {
            View findViewById;
            MonitorFragment src = this.presenter;
            LayoutBinder view = src.createContextMenu();
            view.getClass();
            HistogramController histogramController = new HistogramController((FrameLayout) view.second, (BaseDeviceFragment) view.first, R.layout.layout_histogram_controller, 1);
            StreamSettingsListener listener = new StreamSettingsListener(0);
            listener.target = histogramController;
            // The store-store fence keeps the write of listener.target ordered before the listener
            // is published in channelListener, so the controller is never handed a listener whose
            // target is still unset. The same pattern guards the later assignments of titleViews,
            // selectedIndex, hostAdapter and presenter.
            VarHandle.storeStoreFence();
            histogramController.channelListener = listener;

            findViewById = histogramController.rootView.findViewById(2131297915);
            FrameLayout rootFrame = (FrameLayout) findViewById;
            // Id reported if a required child view is missing
            int missingId = 2131297916;
            // Each lookup runs only if the view before it was found. missingId is advanced just
            // before each lookup, so on failure it names the first id that came back null, not the
            // last one tried.
            AlsaceTitleValueView titleValue1 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297916);
            if (titleValue1 != null) {
                missingId = 2131297917;
                AlsaceTitleValueView titleValue2 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297917);
                if (titleValue2 != null) {
                    missingId = 2131297918;
                    AlsaceTitleValueView titleValue3 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297918);
                    if (titleValue3 != null) {
                        missingId = 2131297919;
                        AlsaceTitleValueView titleValue4 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297919);
                        if (titleValue4 != null) {
                            missingId = 2131297920;
                            AlsaceTitleValueView titleValue5 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297920);
                            if (titleValue5 != null) {
                                missingId = 2131297921;
                                AlsaceTitleValueView titleValue6 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297921);
                                if (titleValue6 != null) {
                                    missingId = 2131297922;
                                    AlsaceTitleValueView titleValue7 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297922);
                                    if (titleValue7 != null) {
                                        missingId = 2131297923;
                                        AlsaceTitleValueView titleValue8 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297923);
                                        if (titleValue8 != null) {
                                            missingId = 2131297924;
                                            AlsaceTitleValueView titleValue9 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297924);
                                            if (titleValue9 != null) {
                                                missingId = 2131297925;
                                                AlsaceTitleValueView titleValue10 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297925);
                                                if (titleValue10 != null) {
                                                    missingId = 2131297926;
                                                    AlsaceTitleValueView titleValue11 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297926);
                                                    if (titleValue11 != null) {
                                                        missingId = 2131297927;
                                                        AlsaceTitleValueView titleValue12 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297927);
                                                        if (titleValue12 != null) {
                                                            // This is reached only when all twelve title views
                                                            // exist, so the controller never receives a partly
                                                            // filled binding.
                                                            HistogramPanelBinding otherViews = new HistogramPanelBinding();
                                                            otherViews.titleValue1 = titleValue1;
                                                            otherViews.titleValue2 = titleValue2;
                                                            otherViews.titleValue3 = titleValue3;
                                                            otherViews.titleValue4 = titleValue4;
                                                            otherViews.titleValue5 = titleValue5;
                                                            otherViews.titleValue6 = titleValue6;
                                                            otherViews.titleValue7 = titleValue7;
                                                            otherViews.titleValue8 = titleValue8;
                                                            otherViews.titleValue9 = titleValue9;
                                                            otherViews.titleValue10 = titleValue10;
                                                            otherViews.titleValue11 = titleValue11;
                                                            otherViews.titleValue12 = titleValue12;
                                                            VarHandle.storeStoreFence();
                                                            histogramController.titleViews = otherViews;
                                                            // Tag each title view with the item whose ordinal matches its position
                                                            Iterator iterator = histogramController.getTitleValueViews().iterator();
                                                            int i = 0;
                                                            nextView:
                                                            while (iterator.hasNext()) {
                                                                int next = i + 1;
                                                                View alsaceTitleValueView = (AlsaceTitleValueView) iterator.next();
                                                                // This is a linear search for the constant whose
                                                                // ordinal equals the view's position: view 0 gets
                                                                // ordinal 0, view 1 gets ordinal 1, and so on. i
                                                                // moves on only after a match.
                                                                for (CameraSetting item : CameraSetting.values()) {
                                                                    if (item.ordinal() == i) {
                                                                        alsaceTitleValueView.setTag(item);
                                                                        i = next;
                                                                        continue nextView;
                                                                    }
                                                                }
                                                                // This is reached when there are more title views
                                                                // than CameraSetting constants. For example, a
                                                                // thirteenth view would find no ordinal 12 if only
                                                                // twelve constants exist.
                                                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                                                            }
                                                            VarHandle.storeStoreFence();
                                                            histogramController.selectedIndex = index;
                                                            histogramController.setImageSize(imageSize);

                                                            MonitorHostAdapter helper = new MonitorHostAdapter();
                                                            helper.host = src;
                                                            VarHandle.storeStoreFence();
                                                            histogramController.hostAdapter = helper;

                                                            MonitorCallback callback = new MonitorCallback(26);

                                                            callback.owner = src;

                                                            VarHandle.storeStoreFence();
                                                            histogramController.presenter = callback;
                                                            histogramController.setup();
                                                            // The controller is stored only after setup()
                                                            // completes. Every missing-view path leaves
                                                            // focusBarDialog null, so the next call builds it
                                                            // again.
                                                            src.focusBarDialog = histogramController;

                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorHandler.fail("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final void onDeviceIndex(final ShutterControl mode, int value) {
        ShootingStateUpdater helper = presenter.exposureController2;
        Logger3 log = ShootingStateUpdater.LOG;
        ConnectorDependencies cmdMgr = helper.manager;

        // A mode with no entry in shutterModes sends nothing and only logs a warning.
        ShutterModeType shutterMode = (ShutterModeType) helper.zoomUiState.shutterModes.get(mode);
        if (shutterMode != null) {
            String streamSize;
            int ordinal = shutterMode.ordinal();
            // Ordinals 2 and 3 pick from valueList. Ordinals 4 and 5 pick from stepList below. Any
            // other mode returns without sending.
            if (ordinal == 2 || ordinal == 3) {
                streamSize = "shutterValueControl";
                if (value < 0 || value >= helper.zoomUiState.valueList.size()) {
                    log.error(streamSize.concat(" out of index"));
                } else {
                    Object entry = helper.zoomUiState.valueList.get(value);
                    ValueAvailability isAvailable = helper.zoomControlState.availability;
                    // If availability is disabled or the index lies past the availability items, a
                    // mode-specific command is sent (14 or 15). Otherwise the raw long goes out as
                    // type 16 and the method returns.
                    if (isAvailable.disabled || value >= isAvailable.items.size()) {
                        int modeOrdinal = shutterMode.ordinal();
                        if (modeOrdinal == 2) {
                            if (helper.zoomUiState.pairValues) {
                                if ((entry instanceof Pair)) {
                                    Pair pair = (Pair) entry;
                                    Object first = pair.first;
                                    Object second = pair.second;
                                    // A paired entry is sent only when first is a fraction (ExposureValue)
                                    // and second is a Long or Double. Only the second half is
                                    // sent.
                                    if ((first instanceof ExposureValue) && ((second instanceof Long) || (second instanceof Double))) {

                                        CameraControlTask cmd = cmdMgr.newControlTask();
                                        Object value2 = pair.second;
                                        cmd.controlType = 14;
                                        cmd.objectValue = value2;
                                        cmd.send();
                                    }
                                }
                            } else if (entry instanceof Long) {

                                CameraControlTask cmd = cmdMgr.newControlTask();

                                // An unpaired Long is scaled by 1000 before sending, so an entry
                                // of 5 goes out as 5000 under the same control type 14 as the
                                // paired path.
                                long value2 = ((Long) entry).longValue() * 1000L;
                                cmd.controlType = 14;
                                cmd.objectValue = Long.valueOf(value2);
                                cmd.send();
                            }
                        } else if (modeOrdinal != 3) {
                            log.warnFormat("shutterValueControl invalid = {}", mode);
                        } else if (entry instanceof Long) {

                            CameraControlTask cmd = cmdMgr.newControlTask();
                            long shutterValue = ((Long) entry).longValue();
                            cmd.controlType = 15;
                            cmd.longValue = shutterValue;
                            cmd.send();
                        }
                    } else {
                        if (entry instanceof Long) {
                            CameraControlTask cmd = cmdMgr.newControlTask();
                            long shutterValue = ((Long) entry).longValue();
                            cmd.controlType = 16;
                            cmd.longValue = shutterValue;
                            cmd.send();
                        }
                        return;
                    }
                }
                // The value modes are done: the step list below is the step modes' (4 and 5).
                return;
            } else if (ordinal != 4 && ordinal != 5) {
                return;
            } else {
                streamSize = "shutterValueControl";
            }

            // The step index is checked against stepList rather than valueList, because the two
            // lists can differ in size.
            if (value < 0 || value >= helper.zoomUiState.stepList.size()) {
                log.error(streamSize.concat(" out of index"));
                return;
            }

            // Entries in stepList must be Long. Any other type fails this cast with
            // ClassCastException.
            Long shutter = (Long) helper.zoomUiState.stepList.get(value);
            int modeOrdinal = shutterMode.ordinal();
            if (modeOrdinal == 4) {

                CameraControlTask cmd = cmdMgr.newControlTask();
                long longValue3 = shutter.longValue();
                cmd.controlType = 19;
                cmd.longValue = longValue3;
                cmd.send();
            } else if (modeOrdinal != 5) {
                log.warnFormat("shutterValueControl invalid = {}", mode);
            } else {

                CameraControlTask cmd = cmdMgr.newControlTask();
                long longValue2 = shutter.longValue();
                cmd.controlType = 20;
                cmd.longValue = longValue2;
                cmd.send();
            }
        } else {
            log.warn("shutterValueControl invalid mode");
        }
    }

    public final void updateHeaderVisibility(final boolean visible, ScreenScalingStatus scalingStatus, boolean flag) {
        int screenOrientation = context.getResources().getConfiguration().orientation;
        // The menu is hidden only while the header is not visible and the scaling status asks for
        // it.
        boolean menuHidden = !visible && scalingStatus.isHideMenu();
        headerLayout.setMenuHidden(menuHidden, visible);
        headerLayout.headerBackground.setBackgroundColor(androidx.core.content.ContextCompat.getColor(headerLayout.getContext(), visible ? R.color.header_background : R.color.highlight_paint));

        // With flag set, only the status area is changed, and menuArea keeps whatever visibility
        // it had.
        if (flag) {
            headerLayout.statusArea.setVisibility(View.GONE);
        } else {
            headerLayout.statusArea.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            headerLayout.menuArea.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }

        updateHeaderHeight(visible);
    }

    @Override
    public final void onCaptureEnd() {
        CameraControlTask apic = this.presenter.playbackState.manager.newControlTask();
        apic.controlType = 95;
        apic.send();
    }

    @Override
    public final void setWhiteBalanceIndex(int idx) {
        ShootingStateUpdater helper = presenter.exposureController2;

        // A negative index returns without sending. An index at or past the option count is
        // ignored in the same way.
        if (idx < 0) {
            helper.getClass();
            return;
        }

        if (idx < helper.monitorSettings.whiteBalance.values.size()) {
            String wb = helper.monitorSettings.whiteBalance.values.get(idx).toString(); // the DroMode name DYNAMIC_RANGE_OPTIMIZER takes

            CameraControlTask apic = helper.manager.newControlTask();

            apic.controlType = 69;
            apic.stringValue = wb;
            apic.send();
        }
    }

    @Override
    public final void setMonitorBarPosition(final MonitorBarPosition monitorBarPosition) {
        presenter.showValuePicker(monitorBarPosition, 3);
    }

    public final void updateInfoVisibility(final boolean show, boolean flag, final RecordingFormats info, final boolean hideLabel) {
        TextView textView = infoText;
        RelativeLayout overlayLayout = this.overlayLayout;
        if (show) {
            overlayLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            bottomIcon.setVisibility(View.VISIBLE);
            frameView.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);

            // info is read only on the show path, so callers may pass null when hiding.
            boolean isLogCaptured = info._hasLog;

            // hideLabel takes priority over the log text, but only when flag is false.
            if (!flag && hideLabel) {
                textView.setText(R.string.text_view_0222);
            } else if (isLogCaptured) {
                textView.setText(R.string.text_view);
            } else {
                textView.setText(R.string.text_view_020c);
            }
            // The overlay is raised first and the header second, so the header ends up above the
            // overlay.
            overlayLayout.bringToFront();
            headerLayout.bringToFront();
        } else {
            overlayLayout.setVisibility(View.GONE);
            assistViewLayout.bringToFront();
        }
    }

    @Override
    public final void setFramePosition(float x, float y) {
        MonitorFragment presenter2 = this.presenter;
        // Any running preset is stopped before the manual framing position is sent.
        presenter2.assistSettingsHolder.stopPreset();
        ShootingStateUpdater helper = presenter2.exposureController2;
        double scale = ShootingStateUpdater.SCREEN_SCALE_X;
        helper.getClass();
        int newX = ShootingStateUpdater.scaleToInt(x, scale);
        // Both axes are scaled with SCREEN_SCALE_X; there is no separate Y factor.
        int newY = ShootingStateUpdater.scaleToInt(y, scale);
        final FramingCommandTask ctp = helper.manager.newFramingTask();

        ctp.setFramingParams(10240000, 10240000, 6, newX, newY, 0, 0, true);
        ctp.start();
    }

    @Override
    public final void onLensReady() {
        MonitorLayout monitorLayout;
        monitorLayout = this.primaryLayout;
        // Each layout is re-checked against its own current color state.
        monitorLayout.checkCondition(monitorLayout.colorState);

        monitorLayout = this.secondaryLayout;
        monitorLayout.checkCondition(monitorLayout.colorState);
    }

    @Override
    public final void setFocusBar(int focusPosition, int focusDistance, final AdvancedFocusBarType advancedFocusBarType, boolean focusPositionSize) {
        ShootingStateUpdater helper = presenter.exposureController2;
        int position = (int) (long) focusPosition;
        AdvancedIrisData irisBar = helper.irisUi;
        (irisBar == null ? null : irisBar).distance = focusDistance;
        // The dispatcher is read, null-checked and used under the updater's lock, so the check and the
        // enqueue see the same client.
        synchronized (helper.lock) {
            ControlDispatchThread commandSender = helper.dispatcher;
            if (commandSender != null) {
                IrisRequest point = new IrisRequest(AfFunction.IRIS_RELATIVE);
                point.value = position;
                commandSender.enqueue(point);
            }
        }
    }

    public final void updateRecFormat(final RecordingFormats recFormat) {
        HashMap enabledMap = this.enabledMap;
        MonitorLayout primaryLayoutObj = this.primaryLayout;
        primaryLayoutObj.setRecFormat(recFormat);
        MonitorLayout secondaryLayoutObj = this.secondaryLayout;
        secondaryLayoutObj.setRecFormat(recFormat);
        // The layouts are always updated; the menu is only reshown or closed when it is the active
        // control.
        if (activeControl != ControlButton.REC_FORMAT) {
            return;
        }
        if (recFormat.enabled) {
            // Both REC_FORMAT and IMAGER_SCAN_MODE keys must be present in enabledMap. Unboxing a
            // missing entry throws NullPointerException. Either flag being true enables the menu.
            boolean value = (Boolean) enabledMap.get(FocusType.REC_FORMAT) || (Boolean) enabledMap.get(FocusType.IMAGER_SCAN_MODE);
            primaryLayoutObj.showRecFormatMenu(recFormat, value);
            secondaryLayoutObj.showRecFormatMenu(recFormat, value);
            return;
        }
        // If the open menu's item becomes unavailable, the menu is closed, and the active control
        // and mode are reset together.
        activeControl = ControlButton.NONE;
        controlMode = ControlMode.NONE;
        primaryLayoutObj.setRecFormatMenuVisibility(false);
        secondaryLayoutObj.setRecFormatMenuVisibility(false);
    }

    @Override
    public final void setLiveViewState(ButtonAssignment enable, boolean show) {
        if (!show) {
            primaryLayout.isMenuShown();
            secondaryLayout.isMenuShown();
        }
        MonitorFragment helper = presenter;
        AssignablePanel manager = helper.assignableState.assignables;
        if (manager != null) {
            AssignablePanelItem type = null;
            // The first assignable whose kind equals enable is reset and given the new selected
            // flag. Both layouts are refreshed even when no match is found or enable is null.
            if (enable != null) {
                Iterator it = manager.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AssignablePanelItem assistType = (AssignablePanelItem) it.next();
                    if (assistType.kind == enable) {
                        type = assistType;
                        break;
                    }
                }
            }
            if (type != null) {
                manager.clearAll();
                type.selected = show;
            }
            MonitorController controller = helper.monitorLayoutController;
            controller.primaryLayout.updateAssignable(enable, manager);
            controller.secondaryLayout.updateAssignable(enable, manager);
        }
    }

    public final void updateAssistBitmaps(int mode) {
        MonitorScreenLayout screenView = this.screenLayout;

        AssistSettings assistState = pendingPresenter.cameraState.assistSettings;

        // Every assist bitmap is fetched only when its feature is enabled and the mode matches.
        // The enabled and ready flags are passed on even when no bitmap was fetched.
        boolean waveformEnabled = assistState.isEnabled(AssistType.WAVEFORM)
                && !screenView.isFrozen()
                && !screenView.isMagnified()
                && (!screenView.isSplitView() || screenView.isSplitPrimary())
                && assistEnabled;
        // Waveform, histogram, live view and vectorscope are ready only in mode 1. Focus map needs
        // mode 4, and zebra accepts mode 1 or 3.
        boolean waveformReady = (mode == 1);
        MonitorAssist.ReferencedBitmap waveformBitmap = null;
        if (waveformEnabled && waveformReady) {
            waveformBitmap = MonitorAssist.getBitmapWaveformY(screenView.getCurrentRotate());
        }

        boolean histogramEnabled = assistState.isEnabled(AssistType.HISTOGRAM)
                && !screenView.isFrozen()
                && !screenView.isMagnified()
                && (!screenView.isSplitView() || screenView.isSplitPrimary())
                && assistEnabled;
        boolean histogramReady = (mode == 1);
        MonitorAssist.ReferencedBitmap histogramBitmap = null;
        if (histogramEnabled && histogramReady) {
            histogramBitmap = MonitorAssist.getBitmapHistogram();
        }

        FocusMapData focusMapState = assistState.focusMap;

        boolean peakingEnabled = assistState.isEnabled(AssistType.FOCUS_MAP);
        boolean peakingOn = peakingEnabled && ((FocusMapPinP) focusMapState.option).isOn();

        // Unlike the others, the focus map ignores magnification but is blocked by any split view,
        // including the split primary.
        boolean focusMapEnabled = peakingOn
                && focusMapState.available
                && !screenView.isFrozen()
                && !screenView.isSplitView()
                && assistEnabled;
        boolean focusMapReady = (mode == 4);
        MonitorAssist.ReferencedBitmap focusMapBitmap = null;
        if (focusMapEnabled && focusMapReady) {
            focusMapBitmap = screenView.getFocusMapBitmapCache();
        }

        boolean liveViewEnabled = peakingOn
                && (!screenView.isFrozen() || screenView.isSplitPrimary())
                && !screenView.isMagnified()
                && (!screenView.isSplitView() || screenView.isSplitPrimary())
                && assistEnabled;
        boolean liveViewReady = (mode == 1);
        MonitorAssist.ReferencedBitmap liveViewBitmap = null;
        if (liveViewReady && peakingOn) {
            liveViewBitmap = screenView.getLiveviewBitmapCache();
        }

        // Zebra also depends on peakingOn, so with the focus map off or its picture-in-picture
        // off, zebra stays disabled even when zebra itself is enabled.
        boolean zebraEnabled = peakingOn
                && assistState.isEnabled(AssistType.ZEBRA)
                && !screenView.isFrozen()
                && !screenView.isMagnified()
                && (!screenView.isSplitView() || screenView.isSplitPrimary())
                && assistEnabled;
        boolean zebraReady = (mode == 1 || mode == 3);
        MonitorAssist.ReferencedBitmap zebraBitmap = null;
        if (zebraEnabled && zebraReady) {
            zebraBitmap = screenView.getZebraBitmapCache();
        }

        boolean vectorScopeEnabled = assistState.isEnabled(AssistType.VECTOR_SCOPE)
                && !screenView.isFrozen()
                && !screenView.isMagnified()
                && (!screenView.isSplitView() || screenView.isSplitPrimary())
                && assistEnabled;
        boolean vectorScopeReady = (mode == 1);
        MonitorAssist.ReferencedBitmap vectorScopeBitmap = null;
        if (vectorScopeEnabled && vectorScopeReady) {
            vectorScopeBitmap = MonitorAssist.getBitmapVectorScope();
        }

        Handler handler = this.handler;
        AssistImageUpdater updater = new AssistImageUpdater();
        updater.host = this;
        updater.waveformEnabled = waveformEnabled;
        updater.waveformReady = waveformReady;
        updater.waveformImage = waveformBitmap;
        updater.histogramEnabled = histogramEnabled;
        updater.histogramReady = histogramReady;
        updater.histogramImage = histogramBitmap;
        updater.focusMapEnabled = focusMapEnabled;
        updater.focusMapReady = focusMapReady;
        updater.focusMapImage = focusMapBitmap;
        updater.liveViewEnabled = liveViewEnabled;
        updater.liveViewReady = liveViewReady;
        updater.liveViewImage = liveViewBitmap;
        updater.zebraEnabled = zebraEnabled;
        updater.zebraReady = zebraReady;
        updater.zebraImage = zebraBitmap;
        updater.vectorScopeEnabled = vectorScopeEnabled;
        updater.vectorScopeReady = vectorScopeReady;
        updater.vectorScopeImage = vectorScopeBitmap;
        // This orders every field store on the updater before it is handed to the handler's
        // thread.
        VarHandle.storeStoreFence();
        handler.post(updater);
    }

    @Override
    public final void setAudioMonitor(boolean on) {
        MonitorFragment assistController = presenter;
        // When turning off, the settings holder is reset and its selection set to -1 (none) before
        // the command is sent, so no stale selection stays active after disabling.
        if (!on) {
            assistController.assistSettingsHolder.reset();
            assistController.assistSettingsHolder.setSelection(-1);
        }

        CameraControlTask cmd = assistController.exposureController2.manager.newControlTask();
        // The command type is fixed; only booleanValue carries the new on/off state.
        cmd.controlType = 110;
        cmd.booleanValue = on;
        cmd.send();
        // The analytics event is sent after send() returns, using Enable or Disable with the
        // Framing label.
        ActionType action = on ? ActionType.Enable : ActionType.Disable;
        (new ButtonClickedEvent()).sendWithValue(action, AnalyticsTarget.Framing, null);
    }

    @Override
    public final void onFocusLock() {
        MonitorFragment assistController = presenter;
        ImagerType advType = assistController.monitorLayoutController.getAdvancedFocusType();
        LayoutBinder controller = assistController.createContextMenu();
        AdvancedFocusBarController barController = new AdvancedFocusBarController((FrameLayout) controller.second,
                (BaseDeviceFragment) controller.first, 2131492992, 1);
        // Labels start empty and are overwritten from the persisted settings below, before
        // refresh() runs.
        barController.focusBarLabel = "";
        barController.bar1Primary = "";
        barController.bar1Secondary = "";
        barController.bar2Primary = "";
        barController.bar2Secondary = "";
        barController.bar3Primary = "";
        barController.bar3Secondary = "";
        MonitorBarBackgroundColor whiteColor = barController.backgroundColor = MonitorBarBackgroundColor.WHITE;
        View panelView = barController.contentView.findViewById(2131297337);
        // ID of the child view that is reported when a required one is missing
        int missingId = 2131296478;
        Button focusButton1 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296478);
        if (focusButton1 != null) {
            missingId = 2131296479;
            Button focusButton2 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296479);
            if (focusButton2 != null) {
                missingId = 2131296480;
                Button focusButton3 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296480);
                if (focusButton3 != null) {
                    missingId = 2131296481;
                    Button focusButton4 = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131296481);
                    if (focusButton4 != null) {
                        TextView backgroundColorLabelText = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297336);
                        // panelView itself is cast to ConstraintLayout, so the view found under
                        // that ID must be a ConstraintLayout or this throws ClassCastException.
                        ConstraintLayout backgroundColorLayout = (ConstraintLayout) panelView;
                        LinearLayout focusLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297338);
                        missingId = 2131297339;
                        Button confirmButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297339);
                        if (confirmButton != null) {
                            missingId = 2131297340;
                            if (ViewFinder.findViewByIdRecursive(panelView, 2131297340) != null) {
                                missingId = 2131297341;
                                Button resetButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297341);
                                if (resetButton != null) {
                                    missingId = 2131297342;
                                    Button unitButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297342);
                                    if (unitButton != null) {
                                        missingId = 2131297343;
                                        if (ViewFinder.findViewByIdRecursive(panelView, 2131297343) != null) {
                                            TextView firstBarTitle = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297344);
                                            CheckBox firstPrimaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297345);
                                            Button firstPrimaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297346);
                                            View firstBarRow = ViewFinder.findViewByIdRecursive(panelView, 2131297347);
                                            // The first bar row is required. Its ID is assigned to
                                            // missingId in the else branch because missingId was
                                            // not set before this lookup.
                                            if (firstBarRow != null) {
                                                ConstraintLayout firstBarLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297348);
                                                TextView firstBarDivider = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297349);
                                                LinearLayout firstPrimaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297350);
                                                LinearLayout firstSecondaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297351);
                                                TextView firstSecondaryLabel = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297352);
                                                CheckBox firstSecondaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297353);
                                                // firstSecondaryCheck is required. If it is absent,
                                                // missingId has not been updated before this lookup,
                                                // so the matching else branch sets it.
                                                if (firstSecondaryCheck != null) {
                                                    Button firstSecondaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297354);
                                                    CheckBox secondPrimaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297355);
                                                    Button secondPrimaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297356);
                                                    missingId = 2131297357;
                                                    View secondBarRow = ViewFinder.findViewByIdRecursive(panelView, 2131297357);
                                                    if (secondBarRow != null) {
                                                        ConstraintLayout secondBarLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                2131297358);
                                                        TextView secondBarDivider = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297359);
                                                        LinearLayout secondPrimaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297360);
                                                        LinearLayout secondSecondaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297361);
                                                        TextView secondSecondaryLabel = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297362);
                                                        CheckBox secondSecondaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297363);
                                                        // The second row's secondary checkbox and its button
                                                        // are both required. Each has an else branch that
                                                        // records its own ID.
                                                        if (secondSecondaryCheck != null) {
                                                            Button secondSecondaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297364);
                                                            if (secondSecondaryButton != null) {
                                                                CheckBox thirdPrimaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297365);
                                                                Button thirdPrimaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView, 2131297366);
                                                                missingId = 2131297367;
                                                                View thirdBarRow = ViewFinder.findViewByIdRecursive(panelView, 2131297367);
                                                                if (thirdBarRow != null) {
                                                                    ConstraintLayout thirdBarLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                            2131297368);
                                                                    TextView thirdBarDivider = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297369);
                                                                    LinearLayout thirdPrimaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                            2131297370);
                                                                    LinearLayout thirdSecondaryLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                            2131297371);
                                                                    TextView thirdSecondaryLabel = (TextView) ViewFinder.findViewByIdRecursive(panelView, 2131297372);
                                                                    CheckBox thirdSecondaryCheck = (CheckBox) ViewFinder.findViewByIdRecursive(panelView, 2131297373);
                                                                    // thirdSecondaryCheck is required, and its else
                                                                    // branch records the ID. The third row's primary
                                                                    // checkbox and button stay optional.
                                                                    if (thirdSecondaryCheck != null) {
                                                                        Button thirdSecondaryButton = (Button) ViewFinder.findViewByIdRecursive(panelView,
                                                                                2131297374);
                                                                        ConstraintLayout barsLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView,
                                                                                2131297375);
                                                                        HorizontalScrollView barsScrollView = (HorizontalScrollView) ViewFinder.findViewByIdRecursive(panelView,
                                                                                2131297376);
                                                                        missingId = 2131297377;
                                                                        if ((ConstraintLayout) ViewFinder.findViewByIdRecursive(panelView, 2131297377)
                                                                                != null) {
                                                                            ControlPanelViews panelViews = new ControlPanelViews();
                                                                            panelViews.button1 = focusButton1;
                                                                            panelViews.button2 = focusButton2;
                                                                            panelViews.button3 = focusButton3;
                                                                            panelViews.button4 = focusButton4;
                                                                            panelViews.button5 = confirmButton;
                                                                            panelViews.button6 = resetButton;
                                                                            panelViews.button7 = unitButton;
                                                                            panelViews.checkBox1 = firstPrimaryCheck;
                                                                            panelViews.button8 = firstPrimaryButton;
                                                                            panelViews.view1 = firstBarRow;
                                                                            panelViews.text1 = firstBarDivider;
                                                                            panelViews.checkBox2 = firstSecondaryCheck;
                                                                            panelViews.button9 = firstSecondaryButton;
                                                                            panelViews.checkBox3 = secondPrimaryCheck;
                                                                            panelViews.button10 = secondPrimaryButton;
                                                                            panelViews.view2 = secondBarRow;
                                                                            panelViews.text2 = secondBarDivider;
                                                                            CheckBox secondSecondaryBox = panelViews.checkBox4 = secondSecondaryCheck;
                                                                            Button secondSecondaryTypeButton = panelViews.button11 = secondSecondaryButton;
                                                                            panelViews.checkBox5 = thirdPrimaryCheck;
                                                                            // These locals alias the four color buttons in tag
                                                                            // order: focusButton1 to focusButton4 are black,
                                                                            // dark grey, light grey and white.
                                                                            View whiteButton = focusButton4;
                                                                            panelViews.button12 = thirdPrimaryButton;
                                                                            panelViews.view3 = thirdBarRow;
                                                                            panelViews.text3 = thirdBarDivider;
                                                                            CheckBox thirdSecondaryBox = panelViews.checkBox6 = thirdSecondaryCheck;
                                                                            View lightGreyButton = focusButton3;
                                                                            panelViews.button13 = thirdSecondaryButton;
                                                                            View darkGreyButton = focusButton2;
                                                                            barController.focusButtons = panelViews;
                                                                            View blackButton = focusButton1;
                                                                            int visible = 0;
                                                                            // Every listener gets an integer code that selects
                                                                            // its action and a back reference to barController
                                                                            // as owner. The codes assigned here are 0 to 15.
                                                                            // Only the color buttons share a code (10).
                                                                            ButtonClickListener topListener = new ButtonClickListener(0);
                                                                            topListener.owner = barController;
                                                                            unitButton.setOnClickListener(topListener);
                                                                            // Views that the chain above does not require are
                                                                            // wired only when found. Required ones such as
                                                                            // secondSecondaryTypeButton and the secondary
                                                                            // checkboxes are wired without a check.
                                                                            if (firstPrimaryButton != null) {
                                                                                ButtonClickListener resetListener = new ButtonClickListener(13);
                                                                                resetListener.owner = barController;
                                                                                firstPrimaryButton.setOnClickListener(resetListener);
                                                                            }
                                                                            if (firstSecondaryButton != null) {
                                                                                ButtonClickListener leftGearListener = new ButtonClickListener(14);
                                                                                leftGearListener.owner = barController;
                                                                                firstSecondaryButton.setOnClickListener(leftGearListener);
                                                                            }
                                                                            if (secondPrimaryButton != null) {
                                                                                ButtonClickListener rightGearListener = new ButtonClickListener(15);
                                                                                rightGearListener.owner = barController;
                                                                                secondPrimaryButton.setOnClickListener(rightGearListener);
                                                                            }
                                                                            ButtonClickListener typeListener = new ButtonClickListener(1);
                                                                            typeListener.owner = barController;
                                                                            secondSecondaryTypeButton.setOnClickListener(typeListener);
                                                                            if (thirdPrimaryButton != null) {
                                                                                ButtonClickListener bgColorListener = new ButtonClickListener(2);
                                                                                bgColorListener.owner = barController;
                                                                                thirdPrimaryButton.setOnClickListener(bgColorListener);
                                                                            }
                                                                            if (thirdSecondaryButton != null) {
                                                                                ButtonClickListener bgColorListener2 = new ButtonClickListener(3);
                                                                                bgColorListener2.owner = barController;
                                                                                thirdSecondaryButton.setOnClickListener(bgColorListener2);
                                                                            }
                                                                            if (firstPrimaryCheck != null) {
                                                                                ButtonClickListener visibilityListener1 = new ButtonClickListener(4);
                                                                                visibilityListener1.owner = barController;
                                                                                firstPrimaryCheck.setOnClickListener(visibilityListener1);
                                                                            }
                                                                            ButtonClickListener visibilityListener2 = new ButtonClickListener(5);
                                                                            visibilityListener2.owner = barController;
                                                                            firstSecondaryCheck.setOnClickListener(visibilityListener2);
                                                                            if (secondPrimaryCheck != null) {
                                                                                ButtonClickListener checkboxListener3 = new ButtonClickListener(6);
                                                                                checkboxListener3.owner = barController;
                                                                                secondPrimaryCheck.setOnClickListener(checkboxListener3);
                                                                            }
                                                                            ButtonClickListener checkboxListener2 = new ButtonClickListener(7);
                                                                            checkboxListener2.owner = barController;
                                                                            secondSecondaryBox.setOnClickListener(checkboxListener2);
                                                                            if (thirdPrimaryCheck != null) {
                                                                                ButtonClickListener checkboxListener4 = new ButtonClickListener(8);
                                                                                checkboxListener4.owner = barController;
                                                                                thirdPrimaryCheck.setOnClickListener(checkboxListener4);
                                                                            }
                                                                            ButtonClickListener checkboxListener5 = new ButtonClickListener(9);
                                                                            checkboxListener5.owner = barController;
                                                                            thirdSecondaryBox.setOnClickListener(checkboxListener5);
                                                                            // Tags pair each color button with its color:
                                                                            // button1 is BLACK, button2 DARK_GREY, button3
                                                                            // LIGHT_GREY, button4 WHITE. All four share listener
                                                                            // code 10, so the tag is the only thing that tells
                                                                            // them apart. The selection loop below relies on
                                                                            // these same tags.
                                                                            blackButton.setTag(MonitorBarBackgroundColor.BLACK);
                                                                            darkGreyButton.setTag(MonitorBarBackgroundColor.DARK_GREY);
                                                                            lightGreyButton.setTag(MonitorBarBackgroundColor.LIGHT_GREY);
                                                                            whiteButton.setTag(whiteColor);
                                                                            // Each element is cast to Button, so
                                                                            // getFocusButtons() must yield only Buttons. Each
                                                                            // one gets a separate listener instance with code
                                                                            // 10.
                                                                            Iterator iterator = barController.getFocusButtons().iterator();
                                                                            while (iterator.hasNext()) {
                                                                                View colorButton = (Button) iterator.next();
                                                                                ButtonClickListener colorListener = new ButtonClickListener(10);
                                                                                colorListener.owner = barController;
                                                                                colorButton.setOnClickListener(colorListener);
                                                                            }
                                                                            // These are the confirm and reset buttons found
                                                                            // earlier, read back through focusButtons (button6
                                                                            // and button5) rather than through the locals.
                                                                            View resetView = barController.focusButtons.button6;
                                                                            ButtonClickListener resetViewListener = new ButtonClickListener(11);
                                                                            resetViewListener.owner = barController;
                                                                            resetView.setOnClickListener(resetViewListener);
                                                                            View confirmView = barController.focusButtons.button5;
                                                                            ButtonClickListener confirmListener = new ButtonClickListener(12);
                                                                            confirmListener.owner = barController;
                                                                            confirmView.setOnClickListener(confirmListener);
                                                                            // With supportsAllBars true, all three bar types are
                                                                            // entered with their own enabled flags. Otherwise
                                                                            // only advType gets an entry. Any type other than ND
                                                                            // or focus falls through to the iris flag.
                                                                            HashMap<ImagerType, Boolean> featureMap = new HashMap<>();
                                                                            // supportsAllBars is decided from the camera info.
                                                                            // It is a separate check from
                                                                            // barController.isAdvancedSupported(), which the
                                                                            // visibility loop uses.
                                                                            boolean isAdvanced = CameraFeatures.supportsAllBars(assistController.advancedModeState.mFunctionAvailability);
                                                                            ShootingStateUpdater exposureController = assistController.exposureController2;
                                                                            ImagerType irisType = ImagerType.IRIS_TYPE;
                                                                            ImagerType focusType = ImagerType.FOCUS_TYPE;
                                                                            ImagerType ndType = ImagerType.ND_TYPE;
                                                                            if (isAdvanced) {
                                                                                featureMap.put(focusType, exposureController.isFocusBarEnabled());
                                                                                featureMap.put(irisType, assistController.exposureController2.isIrisBarEnabled());
                                                                                featureMap.put(ndType, assistController.exposureController2.isNdBarEnabled());
                                                                            } else if (advType == ndType) {
                                                                                featureMap.put(advType, exposureController.isNdBarEnabled());
                                                                            } else if (advType == focusType) {
                                                                                featureMap.put(advType, exposureController.isFocusBarEnabled());
                                                                            } else {
                                                                                featureMap.put(advType, exposureController.isIrisBarEnabled());
                                                                            }
                                                                            ControlPanelViews uiPresenter = barController.focusButtons;
                                                                            barController.featureFlags = featureMap;
                                                                            // Rows map by key: focus to view1, iris to view2, ND
                                                                            // to view3. A disabled focus or iris row becomes
                                                                            // INVISIBLE (4) and keeps its space. A disabled ND
                                                                            // row becomes GONE (8). When isAdvancedSupported()
                                                                            // is false, each entry also hides the other two rows
                                                                            // with GONE, so only the row for its own key can
                                                                            // show.
                                                                            for (Map.Entry<ImagerType, Boolean> entry : featureMap.entrySet()) {
                                                                                if (entry.getKey() == focusType) {
                                                                                    uiPresenter.view1.setVisibility(entry.getValue()
                                                                                            .booleanValue() ? 0 : 4);
                                                                                    if (!barController.isAdvancedSupported()) {
                                                                                        uiPresenter.view2.setVisibility(8);
                                                                                        uiPresenter.view3.setVisibility(8);
                                                                                    }
                                                                                }
                                                                                if (entry.getKey() == irisType) {
                                                                                    uiPresenter.view2.setVisibility(entry.getValue()
                                                                                            .booleanValue() ? 0 : 4);
                                                                                    if (!barController.isAdvancedSupported()) {
                                                                                        uiPresenter.view1.setVisibility(8);
                                                                                        uiPresenter.view3.setVisibility(8);
                                                                                    }
                                                                                }
                                                                                if (entry.getKey() == ndType) {
                                                                                    uiPresenter.view3.setVisibility(entry.getValue()
                                                                                            .booleanValue() ? 0 : 8);
                                                                                    if (!barController.isAdvancedSupported()) {
                                                                                        uiPresenter.view1.setVisibility(8);
                                                                                        uiPresenter.view2.setVisibility(8);
                                                                                    }
                                                                                }
                                                                            }
                                                                            // The panel works on a new FocusSettings. Its three
                                                                            // bar groups are taken through copy() instead of
                                                                            // being shared, while unit and background color are
                                                                            // assigned directly. barController.focusSettings
                                                                            // therefore is never the object held by
                                                                            // advancedModeState.
                                                                            FocusSettings persistedSettings = assistController.advancedModeState.loadSettings();
                                                                            FocusSettings settings = new FocusSettings();
                                                                            settings.focusItem = persistedSettings.focusItem.copy();
                                                                            settings.irisItem = persistedSettings.irisItem.copy();
                                                                            settings.ndItem = persistedSettings.ndItem.copy();
                                                                            FocusUnit unit = settings.focusUnit = persistedSettings.focusUnit;
                                                                            settings.backgroundColor = persistedSettings.backgroundColor;
                                                                            barController.focusSettings = settings;
                                                                            // The unit label depends on a Context, so it is
                                                                            // resolved through the parent view instead of being
                                                                            // stored in the settings.
                                                                            String label = unit.getString(barController.parentLayout.getContext());
                                                                            barController.focusBarLabel = label;
                                                                            // The show* fields are filled by position, not by
                                                                            // their names. showFocus and showIris come from the
                                                                            // first group's primary and secondary. showNd and
                                                                            // showBar1 come from the second group, and showBar2
                                                                            // and showBar3 from the third. Keep this pairing
                                                                            // when editing the checkbox bindings below.
                                                                            FocusBarValue firstPrimary = (FocusBarValue) settings.focusItem.primary;
                                                                            AdvancedFocusBarType firstPrimaryType = firstPrimary.barType;
                                                                            barController.bar1Primary = barController.getLabel(firstPrimaryType);
                                                                            FocusBarValue firstSecondary = (FocusBarValue) settings.focusItem.secondary;
                                                                            AdvancedFocusBarType firstSecondaryType = firstSecondary.barType;
                                                                            barController.bar1Secondary = barController.getLabel(firstSecondaryType);
                                                                            FocusBarValue firstPrimaryItem = (FocusBarValue) settings.focusItem.primary;
                                                                            barController.showFocus = firstPrimaryItem.visible;
                                                                            FocusBarValue firstSecondaryItem = (FocusBarValue) settings.focusItem.secondary;
                                                                            barController.showIris = firstSecondaryItem.visible;
                                                                            FocusBarValue secondPrimary = (FocusBarValue) settings.irisItem.primary;
                                                                            AdvancedFocusBarType secondPrimaryType = secondPrimary.barType;
                                                                            barController.bar2Primary = barController.getLabel(secondPrimaryType);
                                                                            FocusBarValue secondSecondary = (FocusBarValue) settings.irisItem.secondary;
                                                                            AdvancedFocusBarType secondSecondaryType = secondSecondary.barType;
                                                                            barController.bar2Secondary = barController.getLabel(secondSecondaryType);
                                                                            FocusBarValue secondPrimaryItem = (FocusBarValue) settings.irisItem.primary;
                                                                            barController.showNd = secondPrimaryItem.visible;
                                                                            FocusBarValue secondSecondaryItem = (FocusBarValue) settings.irisItem.secondary;
                                                                            barController.showBar1 = secondSecondaryItem.visible;
                                                                            FocusBarValue thirdPrimary = (FocusBarValue) settings.ndItem.primary;
                                                                            AdvancedFocusBarType thirdPrimaryType = thirdPrimary.barType;
                                                                            barController.bar3Primary = barController.getLabel(thirdPrimaryType);
                                                                            FocusBarValue thirdSecondary = (FocusBarValue) settings.ndItem.secondary;
                                                                            AdvancedFocusBarType thirdSecondaryType = thirdSecondary.barType;
                                                                            barController.bar3Secondary = barController.getLabel(thirdSecondaryType);
                                                                            FocusBarValue thirdPrimaryItem = (FocusBarValue) settings.ndItem.primary;
                                                                            barController.showBar2 = thirdPrimaryItem.visible;
                                                                            FocusBarValue thirdSecondaryItem = (FocusBarValue) settings.ndItem.secondary;
                                                                            barController.showBar3 = thirdSecondaryItem.visible;
                                                                            // This replaces the WHITE default set when the
                                                                            // controller was created. The selection loop below
                                                                            // reads backgroundColor, so this assignment must
                                                                            // come first.
                                                                            barController.backgroundColor = settings.backgroundColor;
                                                                            barController.focusButtons.button7.setText(barController.focusBarLabel);
                                                                            ControlPanelViews views = barController.focusButtons;
                                                                            TextView firstPrimaryText = views.button8;
                                                                            // Optional views are null-checked before setText or
                                                                            // setChecked. checkBox2, button11, checkBox4 and
                                                                            // checkBox6 are written directly because the lookup
                                                                            // chain guarantees them.
                                                                            if (firstPrimaryText != null) {
                                                                                firstPrimaryText.setText(barController.bar1Primary);
                                                                            }
                                                                            TextView firstSecondaryText = views.button9;
                                                                            if (firstSecondaryText != null) {
                                                                                firstSecondaryText.setText(barController.bar1Secondary);
                                                                            }
                                                                            CompoundButton firstPrimaryToggle = views.checkBox1;
                                                                            if (firstPrimaryToggle != null) {
                                                                                firstPrimaryToggle.setChecked(barController.showFocus);
                                                                            }
                                                                            barController.focusButtons.checkBox2.setChecked(barController.showIris);
                                                                            View firstDivider = views.text1;
                                                                            if (firstDivider != null) {
                                                                                // A row's divider is VISIBLE (0) only while that bar
                                                                                // is off; otherwise it is INVISIBLE (4) and keeps
                                                                                // its space.
                                                                                firstDivider.setVisibility(barController.isBar1Off() ? 0 : 4);
                                                                            }
                                                                            TextView secondPrimaryText = views.button10;
                                                                            if (secondPrimaryText != null) {
                                                                                secondPrimaryText.setText(barController.bar2Primary);
                                                                            }
                                                                            barController.focusButtons.button11.setText(barController.bar2Secondary);
                                                                            CompoundButton secondPrimaryToggle = views.checkBox3;
                                                                            if (secondPrimaryToggle != null) {
                                                                                secondPrimaryToggle.setChecked(barController.showNd);
                                                                            }
                                                                            barController.focusButtons.checkBox4.setChecked(barController.showBar1);
                                                                            View secondDivider = views.text2;
                                                                            if (secondDivider != null) {
                                                                                secondDivider.setVisibility(barController.isBar2Off() ? 0 : 4);
                                                                            }
                                                                            TextView thirdPrimaryText = views.button12;
                                                                            if (thirdPrimaryText != null) {
                                                                                thirdPrimaryText.setText(barController.bar3Primary);
                                                                            }
                                                                            TextView thirdSecondaryText = views.button13;
                                                                            if (thirdSecondaryText != null) {
                                                                                thirdSecondaryText.setText(barController.bar3Secondary);
                                                                            }
                                                                            CompoundButton thirdPrimaryToggle = views.checkBox5;
                                                                            if (thirdPrimaryToggle != null) {
                                                                                thirdPrimaryToggle.setChecked(barController.showBar2);
                                                                            }
                                                                            barController.focusButtons.checkBox6.setChecked(barController.showBar3);
                                                                            View thirdDivider = views.text3;
                                                                            if (thirdDivider != null) {
                                                                                // This is the same rule written the other way round:
                                                                                // visible is 0, so the divider shows only when
                                                                                // isBar3Off() is true, otherwise 4.
                                                                                thirdDivider.setVisibility(!barController.isBar3Off() ? 4 : visible);
                                                                            }
                                                                            // Find the color button whose tag matches the current background color
                                                                            Iterator update = barController.getFocusButtons().iterator();
                                                                            Object candidate;
                                                                            do {
                                                                                if (!update.hasNext()) {
                                                                                    candidate = null;
                                                                                    break;
                                                                                }
                                                                                candidate = update.next();
                                                                            } while (((Button) candidate).getTag() != barController.backgroundColor);
                                                                            View selectedButton = (Button) candidate;
                                                                            if (selectedButton != null) {
                                                                                selectedButton.setSelected(true);
                                                                            }
                                                                            // The dispatcher and event listener both point back
                                                                            // at the presenter, so panel events reach it once
                                                                            // refresh() has drawn the panel.
                                                                            EventDispatcher2 dispatcher = new EventDispatcher2(27);
                                                                            dispatcher.target = assistController;
                                                                            barController.eventDispatcher = dispatcher;
                                                                            MonitorCallback aCallback = new MonitorCallback(14);
                                                                            aCallback.owner = assistController;
                                                                            barController.presenter = aCallback;
                                                                            // refresh() runs only after every label, flag,
                                                                            // listener, dispatcher and event listener has been
                                                                            // set. The presenter keeps the controller as
                                                                            // framingPresetModel only on this success path.
                                                                            barController.refresh();
                                                                            assistController.framingPresetModel = barController;
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131297373;
                                                                    }
                                                                }
                                                            } else {
                                                                missingId = 2131297364;
                                                            }
                                                        } else {
                                                            missingId = 2131297363;
                                                        }
                                                    }
                                                } else {
                                                    missingId = 2131297353;
                                                }
                                            } else {
                                                missingId = 2131297347;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required view was not found. Every successful path returns early
        // after storing the panel on the presenter. The message uses the resource name of
        // missingId rather than the bare number.
        ErrorHandler.throwNullPointer("Missing required view with ID: ".concat(panelView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setShutterCount(int ordinal) {
        presenter.exposureController2.setPresetIndex(ordinal);
    }

    @Override
    public final void onProgress(ControlItem focusMode, Boolean var2) {
        MonitorFragment presenter = this.presenter;

        // The switch is on ordinal(), so reordering the ControlItem constants changes which branch
        // runs. Only ordinals 0, 5 and 6 do anything; all others are ignored. var2 is unboxed in
        // each handled case, so a null Boolean throws a NullPointerException there.
        switch (focusMode.ordinal()) {
            case 0: {
                OnOffState2 assistState = var2 ? OnOffState2.On : OnOffState2.Off;
                ShootingStateUpdater exposureController = presenter.exposureController2;
                boolean assistOn = assistState == OnOffState2.On;
                // The AF assist command is enqueued while the updater's lock is held. If no dispatcher is
                // attached, no command is sent, but the on-screen focus value below is still
                // updated.
                synchronized (exposureController.lock) {
                    ControlDispatchThread cmdDispatcher = exposureController.dispatcher;
                    if (cmdDispatcher != null) {
                        AfAssistRequest command = new AfAssistRequest(AfFunction.AF_ASSIST);
                        command.value = assistOn;
                        cmdDispatcher.enqueue(command);
                    }
                }
                // Control type 1 must be an AdvancedFocusData, or the cast fails.
                AdvancedFocusData focusValue = (AdvancedFocusData) presenter.monitorLayoutController.primaryLayout.getControlByType(1);
                focusValue.mAfAssist = assistState;
                presenter.monitorLayoutController.applyFocusOperation(focusValue, CameraSettingKey2.AfAssist);
                break;
            }

            case 5: {
                OnOffState2 irisState = var2 ? OnOffState2.On : OnOffState2.Off;
                boolean irisOn = irisState.equals(OnOffState2.On);
                ShootingStateUpdater exposureController1 = presenter.exposureController2;
                // The iris choice is stored in preferences and in irisUi before the bar is shown
                // or hidden, so both hold the new state whichever path runs.
                PreferenceStore.putBoolean(PreferenceKey.IRIS_BAR_CLICK, irisOn);
                exposureController1.irisUi.irisBarClick = OnOffState2.fromBoolean(irisOn);
                AdvancedIrisData irisValue = (AdvancedIrisData) presenter.monitorLayoutController.primaryLayout.getControlByType(4);
                irisValue.irisBarClick = irisState;
                if (irisOn) {
                    // currentAbsoluteValue is narrowed to int before it is passed on. For example, 5.9
                    // becomes 5.
                    presenter.showIrisBar(irisValue, (int) irisValue.currentAbsoluteValue);
                } else {
                    // When switched off, the iris control is first scheduled to hide and then
                    // reported as changed with its Off state.
                    MonitorController monitorController = presenter.monitorLayoutController;
                    FocusType kind = FocusType.IRIS;
                    monitorController.scheduleHide(kind);
                    monitorController.onRemoteChanged(kind, irisValue);
                }
                break;
            }

            case 6: {
                OnOffState2 ndState = var2 ? OnOffState2.On : OnOffState2.Off;
                boolean ndOn = ndState.equals(OnOffState2.On);
                ShootingStateUpdater exposureController1 = presenter.exposureController2;
                // The ND choice is stored in preferences and in the NdBarValue held by shutterUi
                // before the bar is shown or hidden.
                PreferenceStore.putBoolean(PreferenceKey.ND_BAR_CLICK, ndOn);
                NdFilterData ndUi = exposureController1.ndData;
                OnOffState2 storedState = OnOffState2.fromBoolean(ndOn);
                ndUi.controlState = storedState;
                // Control type 5 must be an NdFilterData, or the cast fails.
                NdFilterData ndValue = (NdFilterData) presenter.monitorLayoutController.primaryLayout.getControlByType(5);
                ndValue.controlState = ndState;
                if (ndOn) {
                    presenter.showNdBar(ndValue, (int) ndValue.currentValue);
                } else {
                    // Switching off sends the update through routeNdUpdate tagged AdvNdBarClick,
                    // instead of the hide-then-notify sequence used for iris.
                    presenter.monitorLayoutController.routeNdUpdate(ndValue, CameraSettingKey2.AdvNdBarClick);
                }
                break;
            }

            default:
                break;
        }
    }


    /**
     * Last recording state seen by updateRecordingState, used to detect start and stop edges.
     */
    public boolean flagW;


    /**
     * Both layouts always receive the new flag. The flag panel is only refreshed while CLIP_FLAG
     * is the active control, and its enabled state comes from enabledMap, so a missing entry
     * passes null.
     */
    public final void updateClipFlag(ClipFlagValue clipFlagValue) {
        HashMap enabledMap = this.enabledMap;
        MonitorLayout primaryLayout = this.primaryLayout;
        primaryLayout.setClipFlag(clipFlagValue);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.setClipFlag(clipFlagValue);
        ControlButton controlItemType = this.activeControl;
        if (controlItemType != ControlButton.CLIP_FLAG) {
            return;
        }
        FocusType controlItemKind = FocusType.CLIP_FLAG;
        Boolean enabled = (Boolean) enabledMap.get(controlItemKind);
        primaryLayout.showClipFlag(clipFlagValue, enabled);
        secondaryLayout.showClipFlag(clipFlagValue, (Boolean) enabledMap.get(controlItemKind));
    }

    @Override
    public final void onDialogRequest(ClipFlagValue clipFlagKind) {
        AnalyticsTarget analyticsTarget;
        MonitorFragment presenter = this.presenter;
        ShootingStateUpdater shootingStateUpdater = presenter.exposureController2;
        shootingStateUpdater.zoomControlState.active = true;
        shootingStateUpdater.updateAeLock(ShootingStateUpdater.isControlLocked(shootingStateUpdater.otherSettings));
        CameraControlTask request = shootingStateUpdater.manager.newControlTask();
        String value = clipFlagKind.toString();
        request.controlType = 120;
        request.stringValue = value;
        CommandLambda onResult = new CommandLambda(12);
        onResult.owner = shootingStateUpdater;
        onResult.value = clipFlagKind;
        // The fence orders the writes to owner and value before the lambda is published through
        // request.callback, so a reader that sees the callback also sees its fields.
        VarHandle.storeStoreFence();
        request.callback = onResult;
        request.send();
        // The mapping relies on declaration order: ordinal 1 maps to OkFlag, 2 to NgFlag and 3 to
        // KeepFlag. Ordinal 0 or any other value sends the command but records no analytics, and
        // reordering ClipFlagValue changes the mapping.
        int ordinal = clipFlagKind.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    analyticsTarget = null;
                } else {
                    analyticsTarget = AnalyticsTarget.KeepFlag;
                }
            } else {
                analyticsTarget = AnalyticsTarget.NgFlag;
            }
        } else {
            analyticsTarget = AnalyticsTarget.OkFlag;
        }
        if (analyticsTarget != null) {
            new ButtonClickedEvent().sendWithValue(ActionType.Clicked, analyticsTarget, null);
        }
    }

    /**
     * The left bar is checked first, so a type configured for both bars reports LEFT. A null
     * argument or an unassigned type gives null.
     */
    public final MonitorBarPosition getBarPosition(AdvancedFocusBarType advancedFocusBarType) {
        AdvancedFocusBarType advancedFocusBarType2 = this.focusBarType;
        if (advancedFocusBarType2 != null && advancedFocusBarType2 == advancedFocusBarType) {
            return MonitorBarPosition.LEFT;
        }
        AdvancedFocusBarType advancedFocusBarType3 = this.focusBarTypeSecondary;
        if (advancedFocusBarType3 != null && advancedFocusBarType3 == advancedFocusBarType) {
            return MonitorBarPosition.RIGHT;
        }
        return null;
    }

    @Override
    public final void onFrameInfo(AdvancedIrisData frameInfo, int i) {
        this.presenter.adjustIrisStep(frameInfo, i);
    }

    @Override
    public final void onGeoInfo(GeoInfo geoInfo) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        ShootingSettings shootingSettings = shootingStateUpdater.colorTempState;
        shootingSettings.zoomUnit = geoInfo;
        shootingStateUpdater.colorTempState.apply();
    }

    @Override
    public final void onAlbumItem(ShotSettings albumItem, int i) {
        this.presenter.handleAlbumItem(albumItem, i);
    }

    /** The ND bar moved: the ND steps to the value nearest its position, which is sent. */
    @Override
    public final void setNdSettingsValue(NdFilterData ndSettings, int value) {
        this.presenter.adjustNdStep(ndSettings, value);
    }

    /**
     * Indexes outside the framing values list are ignored and send nothing; the item's toString()
     * is sent as text.
     */
    @Override
    public final void setSlideIndex(int index) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        if (index >= 0) {
            if (index < shootingStateUpdater.exposureState.framingSettings.values.size()) {
                String value = shootingStateUpdater.exposureState.framingSettings.values.get(index).toString();
                CameraControlTask request = shootingStateUpdater.manager.newControlTask();
                request.controlType = 58;
                request.stringValue = value;
                request.send();
            }
        }
    }

    /**
     * Picks the analytics action from the record availability and mode first. It then branches:
     * device record mode toggles recording locally, and any other mode reports and drives the
     * camera-side recording state.
     */
    @Override
    public final void onFinish() {
        ActionType noRecording;
        MonitorFragment monitorFragment = this.presenter;
        ScreenState screenState = monitorFragment.cameraState;
        if (screenState.recordAvailable) {
            if (screenState.forMonitorOnly) {
                noRecording = ActionType.Device;
            } else {
                // Maps the HDMI/UVC record mode to the analytics action
                switch (EnumSwitchMaps3.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode[MonitorFragment.getHdmiUvcRecordMode()
                        .ordinal()]) {
                    case 1:
                        noRecording = ActionType.Camera;
                        break;
                    case 2:
                        noRecording = ActionType.CameraAndDevice;
                        break;
                    case 3:
                        noRecording = ActionType.Device;
                        break;
                    default:
                        // An unmatched record mode goes to throwNoWhenBranchMatched; the method
                        // then returns without tracking or toggling anything.
                        ErrorHandler.throwNoWhenBranchMatched();
                        return;
                }
            }
        } else {
            noRecording = ActionType.NoRecording;
        }
        ActionType analyticsAction = noRecording;
        // In device record mode the camera-side path below is never reached, because this branch
        // always returns.
        if (monitorFragment.isDeviceRecordMode()) {
            boolean monitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
            boolean recLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
            // Sampled before toggle() runs, so false means this tap starts recording and true
            // means it stops it.
            boolean recording = monitorFragment.recordingState.isRecording();
            MonitorController monitorController = monitorFragment.monitorLayoutController;
            ScreenState cameraState = monitorFragment.cameraState;
            monitorController.updateRecordingState(
                    recording,
                    false,
                    monitorLock,
                    recLock,
                    cameraState.forMonitorOnly,
                    true,
                    recording,
                    false,
                    cameraState.recordingStateDirty);
            if (!monitorFragment.recordingState.isRecording()) {
                ButtonClickedEvent analyticsTracker = new ButtonClickedEvent();
                AnalyticsTarget analyticsTarget = AnalyticsTarget.RecStart;
                analyticsTracker.sendWithValue(analyticsAction, analyticsTarget, null);
            } else {
                // Whole seconds since recording started, on the System.nanoTime clock, so
                // startTime must come from that same clock. Example: startTime 1000 and now
                // 1065 gives 65, which is then formatted as time.
                long elapsed = (System.nanoTime() / 1000000000L) - monitorFragment.recordingState.startTime;
                ButtonClickedEvent analyticsTracker2 = new ButtonClickedEvent();
                AnalyticsTarget analyticsTarget2 = AnalyticsTarget.RecStop;
                analyticsTracker2.sendWithValue(analyticsAction, analyticsTarget2, ByteStrings.formatDuration(elapsed));
            }
            LevelMeterState levelMeterState = monitorFragment.levelMeterState;
            if (levelMeterState != null) {
                levelMeterState.onRecordingChanged(monitorFragment.recordingState.isRecording(), monitorFragment.cameraState.forMonitorOnly);
            }
            StreamRecordingController bluetoothStateHolder = monitorFragment.recordingState;
            VideoFrameRateConfig receiverConfig = monitorFragment.hdmiData.resolution;
            // Size stays null when there is no receiver config or it has no resolution limit.
            Size size = null;
            if (receiverConfig != null) {
                ResolutionLimit resolutionLimit = receiverConfig.previewConfig;
                if (resolutionLimit != null) {
                    size = resolutionLimit.size;
                }
            }
            bluetoothStateHolder.toggle(
                    size,
                    receiverConfig != null ? receiverConfig.selectedProfile.frameRate : -1,
                    true,
                    null);
            return;
        }
        // Only state index 1 (tracked as RecStop) and 2 (tracked as RecStart) produce an analytics
        // event; any other index reports nothing.
        int u = ShootingStateUpdater.stateIndex(monitorFragment.cameraState);
        if (u != 1) {
            if (u == 2) {
                ButtonClickedEvent analyticsTracker3 = new ButtonClickedEvent();
                AnalyticsTarget analyticsTarget3 = AnalyticsTarget.RecStart;
                analyticsTracker3.sendWithValue(analyticsAction, analyticsTarget3, null);
            }
        } else {
            ButtonClickedEvent analyticsTracker4 = new ButtonClickedEvent();
            AnalyticsTarget analyticsTarget4 = AnalyticsTarget.RecStop;
            ConnectorStatus clipMetadata = monitorFragment.cameraState.connectorStatus;
            RecTimeStatus recTimeStatus = clipMetadata.monitorStatus.recTime;
            // The stop event carries an empty string when the recorded time is not available.
            String string = recTimeStatus.recTimeAvailable ? ScreenState.formatRecTime(clipMetadata, recTimeStatus) : "";
            analyticsTracker4.sendWithValue(analyticsAction, analyticsTarget4, string);
        }
        LevelMeterState levelMeterState2 = monitorFragment.levelMeterState;
        if (levelMeterState2 != null) {
            levelMeterState2.onRecordingChanged(monitorFragment.cameraState.isRecording(), monitorFragment.cameraState.forMonitorOnly);
        }
        ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
        ConnectorDependencies commandQueue = shootingStateUpdater.manager;
        Logger3 log = ShootingStateUpdater.LOG;
        // The state index is read again here. Index 2 sends command 2 and starts network
        // measuring, index 1 sends command 3 and stops it, and any other index sends nothing.
        int u1 = ShootingStateUpdater.stateIndex(shootingStateUpdater.fragment.cameraState);
        if (u1 != 1) {
            if (u1 != 2) {
                return;
            }
            log.info("[Network Performance Log]:Rec started");
            CameraControlTask request = commandQueue.newControlTask();
            request.controlType = 2;
            request.send();
            shootingStateUpdater.setNetworkMeasuring(true);
            return;
        }
        log.info("[Network Performance Log]:Rec stopped");
        CameraControlTask request = commandQueue.newControlTask();
        request.controlType = 3;
        request.send();
        shootingStateUpdater.setNetworkMeasuring(false);
    }

    @Override
    public final void setMonitorBarMode(MonitorBarPosition monitorBarPosition) {
        this.presenter.setMonitorBarMode(monitorBarPosition, 4);
    }

    @Override
    public final void onLoad() {
        CameraControlTask request = this.presenter.playbackState.manager.newControlTask();
        request.controlType = 102;
        request.send();
    }

    @Override
    public final void onProgressChanged(
            ControlItem controlItem, BaseState controlValue) {
        this.presenter.showAfOptions(controlItem, controlValue);
    }

    @Override
    public final void setShootingOption(BaseLookData baseLookData, int i) {
        this.presenter.applyShootingOption(baseLookData, i);
    }

    /**
     * Returns early while a framing dialog is already open, so a second one is never stacked.
     * framingDialog is set only after show(), and the callbacks are published behind fences as in
     * onDialogRequest.
     */
    @Override
    public final void onRetry() {
        MonitorFragment presenter = this.presenter;
        if (presenter.framingDialog != null) {
            return;
        }
        FramingData otherSettingsValue =
                (FramingData) presenter.monitorLayoutController.primaryLayout.getControlByType(11);
        FramingDialogPanel panel = presenter.createContextMenu().createLineColorPanel();
        MonitorCallback onSelected = new MonitorCallback(6);
        onSelected.owner = presenter;
        VarHandle.storeStoreFence();
        panel.presenter = onSelected;
        panel.setDetailVisible(true);
        panel.bindFramingData(otherSettingsValue, presenter.framingFramePresenter.framingState);
        CallbackRouter onClose = new CallbackRouter(29);
        onClose.target = presenter;
        VarHandle.storeStoreFence();
        panel.optionList = onClose;
        panel.show();
        presenter.framingDialog = panel;
    }

    /**
     * Turns advanced focus off and lays the screen out as CAMERA_CONTROL with no assign type. The
     * final updateScreenScaling still uses the stored controlMode and touches only the primary
     * layout.
     */
    public final void applyScreenScaling(
            ScreenScalingStatus screenScalingStatus,
            boolean forMonitorOnly,
            boolean hdmiUvcMode,
            boolean framingInactive) {
        this.rootLayout2.setAdvancedFocus(false);
        MonitorLayout primaryLayout = this.primaryLayout;
        primaryLayout.setScalingFlags(forMonitorOnly, hdmiUvcMode);
        this.secondaryLayout.setScalingFlags(forMonitorOnly, hdmiUvcMode);
        applyScreenLayout(
                functionFragment.isPortrait(),
                ControlMode.CAMERA_CONTROL,
                null,
                screenScalingStatus,
                forMonitorOnly,
                framingInactive);
        primaryLayout.updateScreenScaling(screenScalingStatus, null, this.controlMode);
    }

    /** onSelectionChanged's name for applyScreenScaling when a control mode is left. */
    public final void resetControlMode(ScreenScalingStatus screenScalingStatus, boolean forMonitorOnly, boolean hdmiUvcMode, boolean framingInactive) {
        applyScreenScaling(screenScalingStatus, forMonitorOnly, hdmiUvcMode, framingInactive);
    }

    /**
     * Applies an assist panel state. It reuses the first stored graph panel position whose
     * isPortrait equals the isPortrait argument and otherwise creates a new one. A new one is only assigned to the
     * view here and is not added to GraphPanelPosStore.
     */
    public final void updateAssistPanel(
            boolean isPortrait,
            ControlMode controlMode,
            AdvancedFocusAssignType assignType,
            ScreenScalingStatus screenScalingStatus,
            boolean z2,
            boolean isQuickSettings,
            boolean z4) {
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.setAssistEnabled(isPortrait);
        this.secondaryLayout.setAssistEnabled(isPortrait);
        this.headerLayout.updateScreenState(screenScalingStatus, isPortrait, z2, z4);
        MonitorRootLayout monitorRootLayout = this.rootLayout2;
        MonitorAssistViewLayout monitorAssistViewLayout = monitorRootLayout.assistViewLayout;
        // Reuse the stored panel position for this assist state, if any
        Iterator it = GraphPanelPosStore.posList.iterator();
        Object match;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                match = next;
                if (((GraphPanelPos) next).isPortrait == isPortrait) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        GraphPanelPos graphPanelPosition = (GraphPanelPos) match;
        if (graphPanelPosition == null) {
            graphPanelPosition = new GraphPanelPos(isPortrait);
        }
        monitorAssistViewLayout.graphPanelData = graphPanelPosition;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) monitorAssistViewLayout.binding.headerView);
        // With the assist shown, the header is made VISIBLE and the graph is anchored to the inset
        // anchor on tablets or to the panel guideline otherwise. When hidden, the header is GONE
        // and the graph anchors to the bottom anchor.
        if (isPortrait) {
            monitorAssistViewLayout.binding.centerPanel.setVisibility(0);
            if (DeviceUtils.isTablet(monitorAssistViewLayout.getContext())) {
                View view = monitorAssistViewLayout.binding.insetView;
                DispatchRunnable2 task = new DispatchRunnable2(23, view);
                VarHandle.storeStoreFence();
                // On tablets the inset view gets a task that runs before its next draw, when its
                // size is known.
                androidx.core.view.OneShotPreDrawListener.add(view, task);
                int id = ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView.getId();
                constraintSet.connect(id, 4, monitorAssistViewLayout.binding.footerPanel.getId(), 3);
            } else {
                int id2 = ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView.getId();
                constraintSet.connect(id2, 4, ((Guideline) monitorAssistViewLayout.binding.scrollView).getId(), 3);
            }
        } else {
            monitorAssistViewLayout.binding.centerPanel.setVisibility(8);
            int id3 = ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView.getId();
            constraintSet.connect(id3, 4, monitorAssistViewLayout.binding.leftPanel.getId(), 3);
        }
        constraintSet.applyTo((ConstraintLayout) monitorAssistViewLayout.binding.headerView);
        GraphPanelPos graphPanelPosition2 = monitorAssistViewLayout.graphPanelData;
        // A fixed-size position restores the stored width and height. Otherwise the panel's drag
        // offset is reset to zero so it returns to its constrained place.
        if (graphPanelPosition2.hasValue()) {
            ViewGroup.LayoutParams layoutParams =
                    ((MonitorAssistGraphLayout) ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView)
                            .getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
            GraphPanelPos graphPanelPosition3 = monitorAssistViewLayout.graphPanelData;
            layoutParams2.height = graphPanelPosition3.height;
            layoutParams2.width = graphPanelPosition3.width;
            ((MonitorAssistGraphLayout) ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView).setLayoutParams(layoutParams2);
        } else {
            ((MonitorAssistGraphLayout) ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView).setTranslationX(0.0f);
            ((MonitorAssistGraphLayout) ((LayoutBindings) monitorAssistViewLayout.binding.rightPanel).scrollView).setTranslationY(0.0f);
        }
        monitorAssistViewLayout.requestLayout();
        applyScreenLayout(
                isPortrait,
                controlMode,
                assignType,
                screenScalingStatus,
                z2,
                z4);
        monitorRootLayout.setEnlarge(screenScalingStatus);
        monitorRootLayout.setAssignType(assignType);
        monitorRootLayout.setUnderHeaderVisibility(!screenScalingStatus.isHideMenu());
        // updateScreenScaling below reads this.controlMode after applyControlMode has run, not the
        // controlMode argument.
        applyControlMode(isQuickSettings);
        monitorLayout.updateScreenScaling(screenScalingStatus, assignType, this.controlMode);
    }

    /**
     * Mirrors a recording-state change into both layouts and the screen layout, and fires an auto
     * snapshot on a recording edge. The previous state comes from flagW, so a repeated call with
     * the same recording value fires nothing.
     */
    public final void updateRecordingState(
            boolean recording,
            boolean z2,
            boolean monitorLocked,
            boolean z4,
            boolean forMonitorOnly,
            boolean z6,
            boolean z7,
            boolean z8,
            boolean recordingStateDirty) {
        MonitorFragment monitorFragment = this.presenter;
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.setRecordingState(recording, z2, monitorLocked, z4);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.setRecordingState(recording, z2, monitorLocked, z4);
        this.screenLayout.setRecordingStatus(recording);
        AssistSettings bindEvent = this.pendingPresenter.cameraState.assistSettings;
        AutoSnapshotMode autoSnapshotMode = bindEvent.snapshot.autoMode;
        boolean snapshotActive = bindEvent.get(AssistType.SNAPSHOT).available;
        // flagW must be read before it is overwritten below. Reversing that order would make every
        // call look like "no change" and suppress both snapshot edges.
        boolean wasRecording = this.flagW;
        // Auto snapshot on recording start or stop
        if (!wasRecording && recording && z6 && !recordingStateDirty) {
            monitorLayout.onRecordStarted(forMonitorOnly);
            secondaryLayout.onRecordStarted(forMonitorOnly);
            if (autoSnapshotMode.containsStart() && snapshotActive) {
                monitorFragment.showSnapshotSubscriptionPrompt(false);
                monitorFragment.takeAutoSnapshot();
            }
        } else if (wasRecording && !recording && z6 && !recordingStateDirty && autoSnapshotMode.containsStop() && snapshotActive && !z8) {
            monitorFragment.showSnapshotSubscriptionPrompt(false);
            monitorFragment.takeAutoSnapshot();
        }
        // Stored after the edge checks so the next call compares against this one.
        this.flagW = recording;
        this.headerLayout.setGlobalPrevAppEnabled(!z7);
        // Clips buttons stay disabled while either z7 or monitorLocked is true.
        secondaryLayout.setClipsButtonEnabled(!z7 && !monitorLocked);
        monitorLayout.setClipsButtonEnabled(!z7 && !monitorLocked);
    }

    @Override
    public final void onDismiss() {
        this.primaryLayout.hideMenus();
        this.secondaryLayout.hideMenus();
    }

    /**
     * Each of the three sub-menus is visible only when type matches it, so at most one is shown,
     * and NONE or null hides all three.
     */
    public final void setActiveMenu(ControlButton type, boolean selected) {
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.selectControl(type, selected);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.selectControl(type, selected);
        ControlButton controlItemType = ControlButton.GAMUT_GAMMA;
        monitorLayout.setGamutGammaMenuVisibility(type == controlItemType);
        secondaryLayout.setGamutGammaMenuVisibility(type == controlItemType);
        ControlButton controlItemType2 = ControlButton.REC_FORMAT;
        monitorLayout.setRecFormatMenuVisibility(type == controlItemType2);
        secondaryLayout.setRecFormatMenuVisibility(type == controlItemType2);
        ControlButton controlItemType3 = ControlButton.OTHER_SETTINGS;
        monitorLayout.setOtherSettingsMenuVisibility(type == controlItemType3);
        secondaryLayout.setOtherSettingsMenuVisibility(type == controlItemType3);
    }

    @Override
    public final void onSync() {
        this.presenter.exposureController2.syncSettings();
    }

    @Override
    public final void onSettingsUpdate(FocusType controlItemKind) {
        scheduleHide(controlItemKind);
    }

    /** MonitorFragment's name for clearCameraControl when the exposure program locks the controls. */
    public final void resetPanels(boolean locked, boolean recording) {
        clearCameraControl(locked, recording);
    }

    /**
     * The active control and mode are reset only when in camera control mode. The white balance
     * reset and the control hiding always run.
     */
    public final void clearCameraControl(boolean locked, boolean recording) {
        if (this.controlMode == ControlMode.CAMERA_CONTROL) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
        }
        resetWhiteBalance();
        this.primaryLayout.setControlVisible(false, locked, recording);
        this.secondaryLayout.setControlVisible(false, locked, recording);
    }

    /**
     * Both layouts always receive the value. If image stabilization is the active control and is
     * no longer supported, the active control and mode are cleared and the panel hidden. Otherwise
     * the panel is refreshed.
     */
    public final void updateImageStabilization(ModeState imageStabilizationValue) {
        MonitorLayout monitorLayout = this.primaryLayout;
        HashMap hashMap = this.enabledMap;
        FocusType controlItemKind = FocusType.IMAGE_STABILIZATION;
        monitorLayout.bindImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
        MonitorLayout monitorLayout2 = this.secondaryLayout;
        monitorLayout2.bindImageStabilization(
                imageStabilizationValue,
                (Boolean) hashMap.get(controlItemKind));
        if (this.activeControl != ControlButton.IMAGE_STABILIZATION) {
            return;
        }
        if (!imageStabilizationValue.isAvailable) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
            monitorLayout.setImageStabilizationVisibility(false);
            monitorLayout2.setImageStabilizationVisibility(false);
            return;
        }
        monitorLayout.showImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
        monitorLayout2.showImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
    }

    @Override
    public final void setSettingEnabled(boolean enabled) {
        ShootingStateUpdater stateUpdater = this.presenter.exposureController2;
        // Sends the name of value 3 when enabled and 2 when disabled.
        String value = ControlCodes.valueName(enabled ? 3 : 2);
        CameraControlTask request = stateUpdater.manager.newControlTask();
        request.controlType = 73;
        request.stringValue = value;
        request.send();
    }

    @Override
    public final void setSlotIndex(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        // Same bounds rule as setSlideIndex: an out-of-range index sends nothing.
        if (i >= 0 && i < menuLists.formatOptions.entries.size()) {
            String value = menuLists.formatOptions.entries.get(i).toString();
            CameraControlTask request = shootingStateUpdater.manager.newControlTask();
            request.controlType = 84;
            request.stringValue = value;
            request.send();
        }
    }

    @Override
    public final void setPlaybackSpeed(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.frameOptions.entries.size()) {
            // Unlike the other selectors, this sends the option object rather than its text.
            MovieQuality option = (MovieQuality) menuLists.frameOptions.entries.get(i);
            CameraControlTask request = shootingStateUpdater.manager.newControlTask();
            request.controlType = 80;
            request.fileFormat = option;
            request.send();
        }
    }

    @Override
    public final void setVolume(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.modeOptions.entries.size()) {
            String value = ((ModeOption) menuLists.modeOptions.entries.get(i)).toString();
            CameraControlTask request = shootingStateUpdater.manager.newControlTask();
            request.controlType = 82;
            request.stringValue = value;
            request.send();
        }
    }

    @Override
    public final void setLiveViewText(ButtonAssignment item, String s, int i) {
        AssignableButtonTask request = this.presenter.assignableState.factory.create();
        request.actionType = 1;
        request.buttonId = item;
        request.start();
    }

    @Override
    public final void selectCodecOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        if (i >= 0) {
            if (i < shootingStateUpdater.codecOptions.values.size()) {
                String value = shootingStateUpdater.codecOptions.values.get(i).toString();
                CameraControlTask request = shootingStateUpdater.manager.newControlTask();
                request.controlType = 78;
                request.stringValue = value;
                request.send();
            }
        }
    }

    @Override
    public final void setLayoutIndex(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.groupOptions.entries.size()) {
            // The selected entry is itself a list and is sent whole.
            List list = (List) menuLists.groupOptions.entries.get(i);
            CameraControlTask request = shootingStateUpdater.manager.newControlTask();
            request.controlType = 81;
            request.codecCategories = list;
            request.send();
        }
    }

    @Override
    public final void onPlaybackCancel() {
        CameraControlTask request = this.presenter.playbackState.manager.newControlTask();
        request.controlType = 92;
        request.send();
    }

    // The framing panel's preset and slider requests (MonitorLayoutPresenter, as the layouts hand
    // them on).

    /** Selects the available preset at the index and moves the framing to it (as setDriveMode does). */
    @Override
    public final void applyFramingPreset(int index) {
        presenter.assistSettingsHolder.setIndex(index);
    }

    /** Marks the preset at the index as the current one; -1 clears the mark. */
    @Override
    public final void selectFramingPreset(int index) {
        presenter.assistSettingsHolder.setSelection(index);
    }

    /** A preset dragged to another place of the list (setResolution moves it and saves). */
    @Override
    public final void moveFramingPreset(int fromIndex, int toIndex) {
        setResolution(fromIndex, toIndex);
    }

    /**
     * A framing slider released at the index: the crop level (FramingCropLevel) or the tracking
     * speed (any other key) is sent, as the framing dialog's own sliders send them
     * (CallbackRouter.onTrackingItemSelected), and the layouts show the new value.
     */
    @Override
    public final void setFramingValue(CameraSettingKey2 settingKey, int index) {
        MonitorFragment m = this.presenter;
        FramingData data = (FramingData) primaryLayout.getControlByType(11);
        if (settingKey == CameraSettingKey2.FramingCropLevel) {
            data.cropSliderMode = data.cropSliderIndex.get(index);
            m.exposureController2.selectAfItem(index);
        } else {
            data.trackingSpeedSliderValue = (data.trackingSpeed.get(index)).longValue();
            m.exposureController2.selectValue(index);
        }
        scheduleHide(FocusType.FRAMING);
        onRemoteChanged(FocusType.FRAMING, data);
    }
    /**
     * A framing button without a setting of its own, told apart by its id (portrait binding names,
     * landscape ids): back to home closes the control, pause and restart are onStop and onReady (the
     * framing commands sent after the preset player stops), the auto framing setting icon opens the
     * framing dialog (onClose), the framing setting icon the same with its detail (onRetry), REC is
     * onFinish.
     */
    @Override
    public final void onFramingButtonClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_button_include || id == 2131296829) {
            closeActiveControl();
        } else if (id == R.id.pause_image_view || id == 2131296860) {
            onStop();
        } else if (id == R.id.volume_icon_restart_image_view || id == 2131296887) {
            onReady();
        } else if (id == R.id.auto_framing_setting_image_view || id == 2131296797) {
            onClose();
        } else if (id == R.id.setting_icon_image_view || id == 2131296892) {
            onRetry();
        } else if (id == R.id.rec_button || id == 2131296834) {
            onFinish();
        } else {
            LOG.warn("framing button without an action: " + id);
        }
    }

    /** The default preset: the framing command onReady sends at the centre after the player stops. */
    @Override
    public final void applyDefaultFramingPreset() {
        onReady();
    }

    /** The PTZ panel's speed step: the one-step framing move setAutoFocus sends, down or up. */
    @Override
    public final void stepFramingSpeed(boolean up) {
        setAutoFocus(up);
    }

    // The advanced focus panel's events (ItemSelectionCallbacks, as MonitorLayout hands them on).

    /** The first slider: the AF transition speed (setShutterCount sends it). */
    @Override
    public final void onPageSelected(int page) {
        setShutterCount(page);
    }

    /** The second slider: the AF subject shift sensitivity (setElapsedTime sends it). */
    @Override
    public final void onPositionChanged(int value) {
        setElapsedTime(value);
    }

    /** The panel's enabled state: the focus mode's on/off (setStillMode sends FOCUS_MODE). */
    @Override
    public final void onSelectAllChanged(boolean selectAll) {
        setStillMode(selectAll);
    }

    /** The panel's clear: the subject tracking is cancelled. */
    @Override
    public final void onCancel() {
        presenter.exposureController2.cancelTracking();
    }

    /** The panel's refresh: the camera's settings are read again (onSync). */
    @Override
    public final void onReset() {
        onSync();
    }

    /** The panel's confirm: the control closes and the monitor returns to its home controls. */
    @Override
    public final void onConfirm() {
        closeActiveControl();
    }
}
