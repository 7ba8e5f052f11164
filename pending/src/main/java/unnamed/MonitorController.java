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
import androidx.constraintlayout.widget.Guideline;

import com.draratro.promobile.external.monitorassist.MonitorAssist;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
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

public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {
    public static final Logger2 LOG;
    public ImageView headerIconView;
    public View overlayView;
    public Guideline guidelineTop;
    public Guideline bottomGuideline;
    public Guideline guidelineCenter;
    public MonitorWhiteBalanceBiaxialLayout whiteBalanceBiaxialLayout;
    public MonitorFragment presenter;
    public MonitorFragment secondaryPresenter;
    public ControlButton activeControl;
    public boolean controlVisible;
    public ControlMode controlMode;
    public ControlItem focusState;
    public AdvancedFocusBarType focusBarType;
    public CameraSettingKey2 settingKey;
    public boolean bound;
    public Handler handler;
    public AdvancedFocusBarType primaryBarType;
    public AdvancedFocusBarType secondaryBarType;
    public boolean hideMenuListenerAdded;
    public boolean overlayVisible;
    public boolean primaryLayoutReady;
    public boolean secondaryLayoutReady;
    public boolean touchFocusEnabled;
    public HashMap enabledMap;
    public HashMap timerMap;
    public HashMap positionMap;
    public MonitorScreenLayout screenLayout;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorAssistViewLayout assistViewLayout;
    public MonitorRootLayout rootLayout2;
    public ConstraintLayout constraintLayout;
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
        BaseSession2 session = monitor.exposureController2;
        double stepFraction = CameraSettingsUpdater.SCREEN_SCALE_X_ALT;
        session.getClass();
        // Both offsets come from the same call, so x and y always match, and both are negated.
        int xOffset = -CameraSettingsUpdater.scaleToInt(zoomValue, stepFraction);
        int yOffset = -CameraSettingsUpdater.scaleToInt(zoomValue, stepFraction);
        FramingTask2 task = session.manager.newFramingTask();
        task.configure(10240000, 10240000, 6, 0, 0, xOffset, yOffset, true);
        task.execute();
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
    public final void setLiveViewInfo(LiveViewInfo info) {
        CameraControlTask command = presenter.exposureController2.manager.newControlTask();
        String text = info.toString();
        command.controlType = 89;
        command.stringValue = text;
        command.execute();
    }

    @Override
    public final void setFocusPosition(double focusValue) {
        BaseSession2 session = presenter.exposureController2;
        CameraControlTask command = session.manager.newControlTask();
        command.session = session;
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
        AutoFocusController player = screen.player;
        Pair pair = null;
        if (player == null) {
            MonitorScreenLayout.LOG.debug("IPlayer is null");
        } else {
            MonitorAssist.ReferencedBitmap bitmap = player.getReferencedBitmap();
            if (bitmap == null) {
                MonitorScreenLayout.LOG.debug("failed to get referencedBitmap");
            } else {
                Bitmap liveViewBitmap = bitmap.getBitmap();
                if (liveViewBitmap == null) {
                    MonitorScreenLayout.LOG.info("failed to get liveView Bitmap");
                } else {
                    Bitmap composed = Bitmap.createBitmap(MonitorConstants.thumbWidth, MonitorConstants.thumbHeight, Bitmap.Config.ARGB_8888);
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
                        List layer = (List) frame.layersByName.get("FRAMING");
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

        FramingDevicePreset devicePreset = monitor.assistSettingsHolder.selector.devicePreset;
        // The limit applies when there is no device preset, or the device preset has no paid
        // presets available, and the selector refuses another preset. The dialog and the failure
        // event appear only in supported countries. Elsewhere the method returns silently. The
        // reported count includes the preset that was refused, hence the + 1.
        if ((devicePreset != null ? !devicePreset.isAvailablePaidPreset() : true)
                && !monitor.assistSettingsHolder.selector.canAddPreset()) {
            if (SubscriptionUtil.isSupportedCountry()) {
                monitor.showSubscriptionDialog(
                        true, "Framing Preset Subscription Guide Dialog", SubscriptionType.FRAMING);
                new ButtonClickedEvent()
                        .sendStatus(
                                monitor.assistSettingsHolder.selector.getAvailablePresets().size() + 1,
                                AnalyticsTarget.FramingPresetCreateFailed);
            }
            return;
        }

        thumbnail.getClass();
        coordinate.getClass();

        AssistSettingsHolder holder = monitor.assistSettingsHolder;
        FramingPresetSelector selector = holder.selector;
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
                        (FramingPresetGroup) CollectionUtil.getOrNull(0, currentPreset.getPresetGroups());
                // The preset goes into the first group only. The device preset is saved and the
                // new preset id is selected even when no group exists.
                if (group != null) {
                    group.addPreset(preset);
                }
                PresetRepository.INSTANCE.save(currentPreset);
                selector.presetId = preset.getId();
                // The new preset is applied straight away. The second argument is true only while
                // the preset state is not locked.
                holder.applyPreset(preset, !selector.presetState.locked);
                MonitorFragment fragment = holder.presenter;
                if (fragment != null) {
                    fragment.applyLayoutList(
                            selector,
                            ArrayUtils.listOf(
                                    new FramingUpdateType[] {
                                        FramingUpdateType.PRESET_LIST,
                                        FramingUpdateType.CURRENT_INDEX_ADD
                                    }));
                }
            }
            new ButtonClickedEvent()
                    .sendStatus(selector.getAvailablePresets().size(), AnalyticsTarget.FramingPresetCreate);
        }
    }

    @Override
    public final void setShootingInfo(ShootingInfo info) {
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
    public final void updateIris(IrisSettings irisData) {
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
        primary.setIrisState(irisData, advancedFocus, (Boolean) map.get(focusType));
        secondary.setIrisState(irisData, advancedFocus, (Boolean) map.get(focusType));
        // When the bar is hidden and iris is not the active control, nothing more is done. When
        // the bar is hidden but iris is still available, the code falls through and redraws the
        // bar.
        if (!irisData.barVisible) {
            if (this.activeControl != irisControl) {
                return;
            }
            if (!irisData.available) {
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
        this.primaryLayout.showIrisBar(irisData, (Boolean) map.get(focusType), cameraControl, position, relativePosition, true);
        this.secondaryLayout.showIrisBar(irisData, (Boolean) map.get(focusType), cameraControl, position, relativePosition, true);
        IrisSettings currentIris = (IrisSettings) primary.getControlState(4);
        AdvancedFocusBarType type = this.focusBarType;
        // The popup branch runs unless the focus bar is Iris with absolute control off, or
        // Iris_Relative with relative control off. In those two cases only the touch function
        // dialog is hidden.
        if (type != AdvancedFocusBarType.Iris || currentIris.absoluteEnabled) {
            boolean ok = type == AdvancedFocusBarType.Iris_Relative
                    && !currentIris.relativeEnabled;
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
                    valid = currentIris.adjustable;
                } else {
                    valid = false;
                }
                if (valid) {
                    monitor.showControlPopup(this.focusState, currentIris);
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
        AutoFocusController player = screen.player;
        // The player is destroyed and cleared, so a repeated call skips it.
        if (player != null) {
            player.destroy();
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
        MonitorController controller = monitor.monitorLayoutController;
        ScreenScalingStatus status = monitor.getScreenScalingStatus();
        AssistSettings6 state = monitor.cameraState;
        // The last argument is true only while framing is not active.
        controller.applyScreenScaling(status, state.overlayShown, state.cameraControlEnabled,
                !monitor.exposureController2.framingStatus.active);
        monitor.monitorLayoutController.applyAssistSettings(monitor.cameraState.displaySettings);
        // Control mode is applied again only while camera control is enabled.
        if (monitor.cameraState.cameraControlEnabled) {
            monitor.monitorLayoutController.applyControlMode(monitor.shouldUseThisDevice());
        }
    }

    public final void setControlItem(ControlItem item, boolean state) {
        // Deselecting any item clears focusState to NONE, whichever item is passed.
        this.focusState = state ? item : ControlItem.NONE;
        this.primaryLayout.setControlItemSelected(item, state);
        this.secondaryLayout.setControlItemSelected(item, state);
    }

    @Override
    public final void setAutoFocus(boolean on) {
        MonitorFragment monitor = presenter;
        monitor.assistSettingsHolder.resetSelection();
        BaseSession2 session = monitor.exposureController2;
        double stepFraction = CameraSettingsUpdater.SCREEN_SCALE_Y_ALT;
        session.getClass();
        // Both values are scaled from the same 1.0 and so are equal. The flag chooses only their
        // sign.
        int zoom = CameraSettingsUpdater.scaleToInt(1.0, stepFraction);
        int focus = CameraSettingsUpdater.scaleToInt(1.0, stepFraction);
        if (on) {
            zoom = -zoom;
            focus = -focus;
        }
        FramingTask2 task = session.manager.newFramingTask();
        task.xPosition = 10240000;
        task.yPosition = 10240000;
        task.zoomValue = zoom;
        task.focusValue = focus;
        task.useLegacyCommand = true;
        task.execute();
    }

    @Override
    public final void applyLookData(BaseLookData effect, CameraSettingKey2 key) {
        this.primaryLayout.updateLook(effect, key);
        this.secondaryLayout.updateLook(effect, key);
    }

    @Override
    public final void setOnOffMode(ExposureValueType state) {
        BaseSession2 session = presenter.exposureController2;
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
        header.focusButton.setEnabled(!locked);
        header.exposureButton.setEnabled(!locked);
        // Assist and favorite buttons are only disabled here, when locking. Unlocking does not
        // enable them again in this method.
        if (locked) {
            LinearLayout[] assists = (LinearLayout[]) header.assistButtonLayouts.toArray(new LinearLayout[0]);
            int length = assists.length;
            int i = 0;
            while (i < length) {
                assists[i].setEnabled(false);
                i++;
            }
            MonitorFavoriteButtonLayout[] favorites = (MonitorFavoriteButtonLayout[]) header.favoriteButtonLayouts.toArray(new MonitorFavoriteButtonLayout[0]);
            int count = favorites.length;
            int i2 = 0;
            while (i2 < count) {
                MonitorFavoriteButtonLayout favorite = favorites[i2];
                favorite.setEnabled(false);
                favorite.setLicenseBadgeEnabled(false);
                favorite.setImageAlpha(true);
                i2++;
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
    public final void onFocusFrame(ModeOption state) {
        BaseSession2 session = presenter.exposureController2;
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
        if (!exposure.available) {
            this.activeControl = ControlButton.NONE;
            this.controlMode = ControlMode.NONE;
            primary.setEVVisibility(false);
            secondary.setEVVisibility(false);
        } else {
            primary.showExposureBar(exposure, (Boolean) map.get(focusType));
            secondary.showExposureBar(exposure, (Boolean) map.get(focusType));
        }
    }

    public final void updateNdFilter(ShotSettings shotSettings) {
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
        primary.setNdFilterState(shotSettings, advancedFocus, (Boolean) map.get(focusType));
        secondary.setNdFilterState(shotSettings, advancedFocus, (Boolean) map.get(focusType));
        // When the bar is hidden and ND is not the active control, nothing more is done. When the
        // bar is hidden but ND is still enabled, the code falls through and redraws the bar.
        if (!shotSettings.ndVisible) {
            if (this.activeControl != ndControl) {
                return;
            }
            if (!shotSettings.ndEnabled) {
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
        this.primaryLayout.showNdFilterBar(shotSettings, (Boolean) map.get(focusType), cameraControl, position, true);
        this.secondaryLayout.showNdFilterBar(shotSettings, (Boolean) map.get(focusType), cameraControl, position, true);
        ShotSettings currentNd = (ShotSettings) primary.getControlState(5);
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
                monitor.showControlPopup(this.focusState, currentNd);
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
        if (this.hideMenuListenerAdded || !stateCreator.canAdjustLayout() || scalingStatus.isHideMenu()) {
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

    public final void onNdFilterChanged(ShotSettings shotSettings, CameraSettingKey2 key) {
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
    public final void selectLongValueAt(int index) {
        CameraSettingsUpdater updater = presenter.exposureController2;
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
    public final void selectDoubleValueAt(int index) {
        CameraSettingsUpdater updater = presenter.exposureController2;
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
        if (this.overlayVisible || !stateCreator.canAdjustLayout() || scalingStatus.isHideMenu()) {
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
    public final void sendPeriodicUpdate() {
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
}
