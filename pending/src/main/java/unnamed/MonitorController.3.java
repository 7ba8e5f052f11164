package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;

/**
 * モニター画面のコントローラー.
 */
public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {

    public static final Logger2 LOG;

    public MonitorScreenLayout screenLayout;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorRecTimeCodeLayout recTimeCodeLayout;
    public MonitorWhiteBalanceBiaxialLayout whiteBalanceBiaxialLayout;
    public MonitorRootLayout rootLayout2;
    public ConstraintLayout constraintLayout;
    public TextView statusText;

    /**
     * controlMode and activeControl are reset to NONE together whenever the active control's
     * settings become unavailable.
     */
    public ControlMode controlMode;
    public ControlButton activeControl;
    public MonitorFragment presenter;
    public RelativeLayout overlayLayout;
    public AdvancedFocusBarType focusBarType;

    public AdvancedFocusBarType focusBarTypeSecondary;
    public boolean isPendingUpdate;
    public AdvancedFocusBarType focusBarTypeTertiary;
    /**
     * flagV gates isBiaxialAdjustable and is cleared by resetWhiteBalance.
     */
    public boolean flagV;
    /**
     * startChangeTimer sets these flags to TRUE per type, and the apply methods pass them to both
     * layouts.
     */
    public HashMap<FocusType, Boolean> enabledMap;
    /**
     * Holds one Timer and one TimerTask per FocusType; startChangeTimer cancels the old pair
     * before replacing it.
     */
    public HashMap<FocusType, Timer> timerMap;
    public HashMap<FocusType, TimerTask> stateMap;
    public boolean bound;
    public ControlItem focusState;
    public TextView labelText;
    public CameraSettingKey2 pendingOperation;
    public Handler handler;
    public MonitorFragment pendingPresenter;
    public boolean assistEnabled;
    public boolean hideMenuListenerAdded;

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
        if (settings != null && settings.isAvailable && activeControl == ControlButton.WB && flagV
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
        primaryLayout.setShutterInfo(setting, this.enabledMap.get(FocusType.SHUTTER));
        secondaryLayout.setShutterInfo(setting, this.enabledMap.get(FocusType.SHUTTER));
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
                        monitorFragment.openSettingDialog(CameraSettingKey2.ShutterMode, shutterSettings);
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
            // Ordinal 25 follows primaryDialogEnabled and 26 follows secondaryDialogEnabled. The
            // early return above guarantees that one of the two applies.
            viewId = pendingOperation.ordinal();
            if (viewId != 25) {
                if (viewId == 26) {
                    shouldOpenDialog = zoomSettings.secondaryDialogEnabled;
                }
            } else {
                shouldOpenDialog = zoomSettings.primaryDialogEnabled;
            }
            if (shouldOpenDialog) {
                monitorFragment.openSettingDialog(pendingOperation, zoomSettings);
            } else {
                monitorFragment.closeCurrentDialog();
            }
        }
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

        this.screenLayout.setEnableTouchFocus(focusData.touchFocusAvailable);

        // Recolor the framing frames for the new touch function
        final TouchFunction framingFunction = focusData.touchFunction;
        final MonitorDrawFocusFramingFrame framingFrame = this.screenLayout.focusFramingFrame;
        framingFrame.touchFunction = framingFunction;
        int frameColor = MonitorDrawFocusFramingFrame.FRAME_COLOR;
        int frameSubColor = MonitorDrawFocusFramingFrame.FRAME_SUB_COLOR;
        // TouchFunction ordinal 3 selects the alternate frame colours, and every other touch
        // function keeps the default pair. This depends on the enum's declaration order.
        if (framingFunction.ordinal() == 3) {
            frameColor = MonitorDrawFocusFramingFrame.ALT_FRAME_COLOR;
            frameSubColor = MonitorDrawFocusFramingFrame.ALT_FRAME_SUB_COLOR;
        }
        // The frame lists are walked while holding frameLock, so this recolouring does not
        // interleave with other code that locks framesByKey through the same monitor.
        synchronized (framingFrame.frameLock) {
            Iterator iterator = framingFrame.framesByKey.values().iterator();
            while (iterator.hasNext()) {
                for (FocusFrame frame : (List<FocusFrame>) iterator.next()) {
                    int kind = frame.getKind();
                    // Frames of kind 0 are skipped. Only kinds whose FrameKinds ordinal is 0 are
                    // recoloured; all other frames keep their colours.
                    if (kind != 0 && FrameKinds.ordinal(kind) == 0) {
                        frame.setPrimaryColor(frameColor);
                        frame.setSecondaryColor(frameSubColor);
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
            if (!focusData2.enableAdvFocusValueControl) {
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
                    shouldOpenDialog2 = focusData2.enableAfAssist;
                    break;
                case 1:
                    shouldOpenDialog2 = focusData2.enableFocusArea;
                    break;
                case 2:
                    shouldOpenDialog2 = focusData2.enableTransitionSpeed;
                    break;
                case 3:
                    shouldOpenDialog2 = focusData2.enableFaceEyeAf;
                    break;
                case 4:
                    shouldOpenDialog2 = focusData2.enableSubjShiftSensitive;
                    break;
                case 7:
                    shouldOpenDialog2 = focusData2.isCinematicVlog;
                    break;
                default:
                    shouldOpenDialog2 = false;
                    break;
            }
            MonitorFragment monitorFragment = this.presenter;
            if (shouldOpenDialog2) {
                monitorFragment.openFocusDialog(this.focusState, focusData2);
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
            touchFunction = focusData.touchFunction;
        }
        boolean b = false;
        // The toggle stays disabled while the monitor is locked, even when touch and assist are
        // available.
        if (focusData.enableTouchFunction && this.screenLayout.isTouchAvailable() && this.assistEnabled && !boolean1) {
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
                iconResource = 2131231431;
                break;
            case 2:
            case 4:
            case 6:
                iconResource = 2131231430;
                break;
            case 3:
                iconResource = 2131231427;
                break;
            default:
                iconResource = 2131231429;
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
            if (!shootingSettings.isAvailable) {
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
                        monitorFragment.openSettingDialog(CameraSettingKey2.WhiteBalanceSwitch, shootingSettings2);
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
    public final void startChangeTimer(FocusType focusType) {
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
    public final void onFocusRequest(final AdvancedFocusData focusData, final CameraSettingKey2 settingKey) {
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
                        startChangeTimer(focusType);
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
    public final void onMonitorResume() {
        LOG.info("Monitor Controller onResume");
        this.hideMenuListenerAdded = DisplayOptions.isStatusVisible();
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
        Logger2 log = MonitorScreenLayout.LOG;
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
        final DiffReader exposureController2 = this.presenter.exposureController2;
        final CameraControlTask create = exposureController2.commandClient.create();
        create.owner = exposureController2;
        create.sourceId = 31;
        create.state = visible;
        create.start();
    }

    @Override
    public final void setMonitorBarTime(final MonitorBarPosition monitorBarPosition, final long nowTime) {
        final MonitorFragment presenter = this.presenter;
        final ImagerType imager = presenter.monitorLayoutController.getCurrentImager();
        final MultiModeHolder modeHolder = presenter.advancedModeState.getCurrentModes().forImager(imager);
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
            presenter.monitorLayoutController.applyBarModes(presenter.advancedModeState.getCurrentModes(), presenter.getBarLayout(), presenter.barState.values);
            presenter.refreshBar(monitorBarPosition);
        }
        // A time of -1 also resets the bar. This runs even when no bar mode is set for the
        // position.
        if (nowTime == -1L) {
            presenter.resetBar(monitorBarPosition);
        }
    }

    @Override
    public final void setDigitalZoom(final ExposureMode2 exposureMode2, final double doubleValue) {
        final DiffReader exposureController2 = this.presenter.exposureController2;
        ShootingStateUpdater.LOG.debug("shutterValueControl mode = " + exposureMode2 + " value = " + doubleValue);
        // Only ECS mode sends the value. Other modes are logged above and then dropped.
        if (!exposureMode2.equals(ExposureMode2.ECS)) {
            return;
        }
        final CameraControlTask create = exposureController2.commandClient.create();
        create.sourceId = 17;
        create.value = doubleValue;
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
            final CameraControlTask create = exposureController2.commandClient.create();
            create.sourceId = 103;
            create.code = intValue;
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
                final String string = ((QualityOption) exposureController2.isoState.selector.candidates.get(n)).toString();
                final CameraControlTask create = exposureController2.commandClient.create();
                create.sourceId = 77;
                create.textValue = string;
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
                final String string = ((ColorToneOption) exposureController2.shutterState.nameSelector.candidates.get(n)).toString();
                final CameraControlTask create = exposureController2.commandClient.create();
                create.sourceId = 63;
                create.textValue = string;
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
        final ConnectorDependencies commandClient = exposureController2.commandClient;
        // alternateCommand only picks between the two command ids; both receive the same scaled
        // value.
        if (j) {
            final CameraControlTask create = commandClient.create();
            create.sourceId = 7;
            create.value = n2;
            create.start();
        }
        else {
            final CameraControlTask create2 = commandClient.create();
            create2.sourceId = 6;
            create2.value = n2;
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
                final CameraControlTask create = exposureController2.commandClient.create();
                create.sourceId = 60;
                create.code = longValue;
                create.start();
            }
        }
    }

    @Override
    public final void setFlashMode(final int n) {
        final MonitorFragment presenter = this.presenter;
        final CameraButtonPanel create = presenter.getDialogBuilder().create();
        create.setIconResource(2131231273);
        create.showMessageResource(2131690193);
        final DialogActionHandler listener = new DialogActionHandler(0);
        listener.fragment = presenter;
        listener.index = n;
        // The fence orders the stores to the listener's fields before the store that publishes the
        // listener into the dialog. Any thread that sees the listener therefore also sees its
        // fragment and index.
        VarHandle.storeStoreFence();
        create.setPositiveAction(listener);
        create.showDefaultAction();
        create.tag = "Framing Preset Delete Dialog";
        final MonitorCallback monitorCallback = new MonitorCallback(16);
        monitorCallback.monitorController = presenter;
        // Same ordering for the dismiss callback before it is attached.
        VarHandle.storeStoreFence();
        create.onDismissCallback = monitorCallback;
        create.show();
        presenter.focusAssistPresenter = create;
    }

    @Override
    public final void updateSettingValue(final CameraSettingValue value, final CameraSettingKey2 settingKey) {
        primaryLayout.updateSettingValue(value, settingKey);
        secondaryLayout.updateSettingValue(value, settingKey);
    }

    @Override
    public final void setPendingWhiteBalance(final WhiteBalanceValue value) {
        // Only stores the value on the white balance settings; no command is sent here.
        final ShootingSettings whiteBalanceSettings = this.presenter.exposureController2.whiteBalanceSettings;
        whiteBalanceSettings.pendingValue = value;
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
                    ListDialog listDialog = monitorFragment.getDialogBuilder().createListDialog(true);
                    listDialog.adapter.submitItems(list);
                    PresetSelectAction selectAction = new PresetSelectAction();
                    selectAction.fragment = monitorFragment;
                    selectAction.items = list;
                    VarHandle.storeStoreFence();
                    listDialog.onItemSelected = selectAction;
                    MonitorCallback dismissCallback = new MonitorCallback(12);
                    dismissCallback.monitorController = monitorFragment;
                    VarHandle.storeStoreFence();
                    listDialog.onDismissCallback = dismissCallback;
                    listDialog.tag = "Framing Preset Setting Dialog";
                    listDialog.show();
                    // Storing the dialog here is what keeps a second preset list from opening.
                    monitorFragment.touchFunctionDialog = listDialog;
                    return;
                }
            } else if (monitorFragment.transitionSpeedDialog == null) {
                FramingSettingData settingData = (FramingSettingData) monitorFragment.monitorLayoutController.primaryLayout.getControlByType(11);
                SpeedDialog speedDialog = monitorFragment.getDialogBuilder().createSpeedDialog();
                SpeedDialogBinding binding = speedDialog.binding;
                ((ImageView) binding.backButton).setVisibility(0);
                ConstraintEditor constraintEditor = new ConstraintEditor();
                View contentLayout = (LinearLayout) binding.contentLayout;
                ConstraintLayout rootLayout = (ConstraintLayout) binding.root;
                // Place the content next to the back button
                constraintEditor.cloneFrom(rootLayout);
                constraintEditor.connect(contentLayout.getId(), 4, ((ImageView) binding.backButton).getId(), 4);
                constraintEditor.connectWithMargin(contentLayout.getId(), 6, ((ImageView) binding.backButton).getId(), 7,
                        speedDialog.rootView.getContext().getResources().getDimensionPixelSize(2131165549));
                constraintEditor.connect(contentLayout.getId(), 3, ((ImageView) binding.backButton).getId(), 3);
                constraintEditor.applyTo(rootLayout);
                BackClickAction backAction = new BackClickAction(1);
                backAction.fragment = monitorFragment;
                VarHandle.storeStoreFence();
                ((ImageView) binding.backButton).setOnClickListener(backAction);
                ((TextView) binding.titleText).setText(speedDialog.resolveString(2131690425) + " : ");
                speedDialog.setSettings(settingData);
                MonitorCallback selectCallback = new MonitorCallback(10);
                selectCallback.monitorController = monitorFragment;
                VarHandle.storeStoreFence();
                speedDialog.onValueSelected = selectCallback;
                MonitorCallback dismissCallback = new MonitorCallback(11);
                dismissCallback.monitorController = monitorFragment;
                VarHandle.storeStoreFence();
                speedDialog.onDismissCallback = dismissCallback;
                speedDialog.setOffset(monitorFragment.hostContext().getResources().getDimensionPixelSize(2131165547), 0);
                speedDialog.tag = "Framing Transition Speed Dialog";
                speedDialog.show();
                monitorFragment.transitionSpeedDialog = speedDialog;
                return;
            }
        } else if (monitorFragment.transSmoothDialog == null) {
            // The list order fixes the row positions: the first string is row 0 and the second is
            // row 1.
            ArrayList list = new ArrayList<>(Arrays.asList(new String[]{monitorFragment.loadString(2131690131), monitorFragment.loadString(2131690128)}));
            ListDialog listDialog = monitorFragment.getDialogBuilder().createListDialog(true);
            DialogHeaderBinding header = listDialog.header;
            listDialog.setHeader(true, monitorFragment.loadString(2131690423));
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
            listDialog.onItemSelected = selectAction;
            MonitorCallback dismissCallback = new MonitorCallback(5);
            dismissCallback.monitorController = monitorFragment;
            VarHandle.storeStoreFence();
            listDialog.onDismissCallback = dismissCallback;
            listDialog.tag = "Framing Trans Smooth Dialog";
            TransitionSetting transition = monitorFragment.assistSettingsHolder.framingState.transition;
            Context context = monitorFragment.hostContext();
            String string;
            if (transition.smoothEnabled) {
                string = context.getString(2131690131);
            } else {
                string = context.getString(2131690128);
            }
            // The selected row is found by its text. The label chosen from smoothEnabled must
            // equal one of the two list entries; otherwise indexOf yields -1 and no row matches.
            listDialog.setSelectedIndex(list.indexOf(string));
            listDialog.setOffset(monitorFragment.hostContext().getResources().getDimensionPixelSize(2131165546), 0);
            listDialog.show();
            monitorFragment.transSmoothDialog = listDialog;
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
        // Every key other than FramingOperationMode must arrive with FramingSettingData, as this
        // cast requires.
        final FramingSettingData settingData = (FramingSettingData) state;
        final SliderDialog currentDialog = monitorFragment.exposureController;
        // An open slider dialog is reused and only receives the new settings. Its tag and the
        // layouts' selection marks stay as they were.
        if (currentDialog == null) {
            final MonitorController controller = monitorFragment.monitorLayoutController;
            controller.primaryLayout.setSettingSelected(settingKey, true);
            controller.secondaryLayout.setSettingSelected(settingKey, true);
            final SliderDialog dialog = monitorFragment.getDialogBuilder().createSliderDialog();
            dialog.setSettings(settingKey, settingData);
            final SliderAction sliderAction = new SliderAction();
            sliderAction.fragment = monitorFragment;
            sliderAction.settingKey = settingKey;
            VarHandle.storeStoreFence();
            ((MonitorAutoFocusSlider) ((SliderBinding) dialog.binding.sliderPart).slider).onValueChangeListener = sliderAction;
            final SliderAction dismissAction = new SliderAction();
            dismissAction.fragment = monitorFragment;
            dismissAction.settingKey = settingKey;
            VarHandle.storeStoreFence();
            dialog.onDismissCallback = dismissAction;
            dialog.setOffset(monitorFragment.hostContext().getResources().getDimensionPixelSize(2131165762), 0);
            // FramingCropLevel gets its own tag; every other key is tagged as the tracking speed
            // dialog.
            dialog.tag = settingKey == CameraSettingKey2.FramingCropLevel ? "Framing Crop Level Dialog" : "Framing Afr Tracking Speed Dialog";
            dialog.show();
            monitorFragment.exposureController = dialog;
            return;
        }
        currentDialog.setSettings(settingKey, settingData);
    }

    @Override
    public final void setFeatureEnabled(final boolean b) {
        final CameraControlTask create = this.presenter.exposureController2.commandClient.create();
        create.sourceId = 9;
        // The command carries the inverse flag, so enabling sends disabled = false.
        create.disabled = !b;
        create.start();
    }

    @Override
    public final void setFrameSize(final ButtonAssignment buttonAssignment, final int n, int n2) {
        final AssignableButtonTask create = this.presenter.assignableState.factory.create();
        create.instanceId = 2;
        create.sourceValue = buttonAssignment;
        create.index = n;
        create.start();
    }

}
