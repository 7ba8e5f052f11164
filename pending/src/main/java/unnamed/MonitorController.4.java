package unnamed;
import android.widget.LinearLayout;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorFocusMapView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorDrawFocusFramingFrame;

// Updates the monitor screen controls and sends camera control commands for the monitor view.
public final class MonitorController extends BaseFunctionView implements CameraEventListener2 {
   public static final Logger2 LOG;
   public MonitorFragment presenter;
   public MonitorHeaderLayout headerLayout;
   public MonitorLayout primaryLayout;
   public MonitorLayout secondaryLayout;
   public LinearLayout containerLayout;
   public MonitorScreenLayout screenLayout;
   public MonitorRootLayout rootLayout2;
   public ControlMode controlMode;
   public ControlButton activeControl;
   public boolean assistEnabled;
   public boolean overlayVisible;
   public CameraSettingKey2 pendingOperation;
   public HashMap enabledMap;
   public boolean whiteBalanceSelected;
   public boolean auxiliaryFlag;

    /**
     * Every case mirrors one visibility onto both layouts. The switch uses ControlButton ordinals,
     * so reordering that enum changes which control each case drives. Ordinal 11 and any other
     * unlisted ordinal change only the meter and the mode.
     */
    public final void applyControlVisibility(ControlButton button, boolean visible, boolean meterVisible) {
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
        presenter.monitorLayoutController.applyFocusBarPositions(presenter.advancedModeState.getPositions(), presenter.getScreenScalingStatus(), presenter.cameraState.mode);
    }

    @Override
    public final void onTimeout() {
        MonitorFragment presenter = this.presenter;
        String message = presenter.getHostContext().getString(2131690099);
        // The dialog is stored on the presenter only after it has been shown.
        CameraButtonPanel dialog = presenter.getDialogManager().createDialog();
        dialog.setIconResource(2131231274);
        dialog.setMessageText(message);
        dialog.showFirstButtonDefault();
        dialog.tag = "OtherSettings Info Dialog";
        MonitorCallback callback = new MonitorCallback(23);
        callback.owner = presenter;
        // The fence orders the write of callback.owner before the write that hands the callback to
        // the dialog, so a reader that sees the listener also sees its owner.
        VarHandle.storeStoreFence();
        dialog.listener = callback;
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
        // Autofocus is stopped before the framing layers are visited. If there is no controller,
        // this step is skipped.
        AutoFocusController focusController = this.screenLayout.autoFocusController;
        if(focusController != null) {
           focusController.stop();
        }

        MonitorDrawFocusFramingFrame frame = this.screenLayout.focusFramingFrame;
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
                 Iterator iterator = frame.layersByName.values().iterator();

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
              MonitorDrawFocusFramingFrame.LOG.warn(message);
              return;
           }

        }
    }

    @Override
    public final void onMovieMode(boolean flag, MovieMode movieMode) {
        BaseSession2 session = this.presenter.exposureController2;
        boolean movie = flag;
        String stringValue = ConstantNames.nameOf(movie ? 1 : 2);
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

        CameraControlTask task = session.manager.newTask();
        task.controlType = 53;
        task.stringValue = stringValue;
        task.slot = slot;
        task.send();
    }

    @Override
    public final void onBatteryLevel(BatteryInfo info) {
        BaseSession2 session = this.presenter.exposureController2;
        // A null session throws. A null info only logs a warning and sends nothing. The flag sent
        // is true only when info equals BatteryInfo.Manual.
        if(session == null) {
           throw null;
        } else {
           boolean manual = true;
           if(info == null) {
              ShootingStateUpdater.LOG.warn("ndFilterModeControl invalid mode");
           } else {
              manual = info.equals(BatteryInfo.Manual);
              CameraControlTask task = session.manager.newTask();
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
           this.setAssistGraphVisible(graphVisible, true);
           rootLayout.setGraphType(waveform);
           rootLayout.setGraphHorizontalFlip(settings.isEnabled(AssistType.HORIZONTAL_FLIP));
           rootLayout.setGraphBackgroundOpacity(settings.waveformSetting.opacity);
        } else if (settings.isEnabled(histogram)) {
           this.setAssistGraphVisible(graphVisible, true);
           rootLayout.setGraphType(histogram);
           rootLayout.setGraphBackgroundOpacity(settings.histogramSetting.opacity);
        } else if (settings.isEnabled(focusMapType) && settings.getSetting(focusMapType).displayed && ((FocusMapPinP)focusMap.pinP).isOn()) {
           this.setAssistGraphVisible(graphVisible, true);
           rootLayout.setGraphType(focusMapType);
           rootLayout.setGraphHorizontalFlip(settings.isEnabled(AssistType.HORIZONTAL_FLIP));
           rootLayout.setGraphBackgroundOpacity(focusMap.opacity);
           boolean deSqueeze = settings.isEnabled(AssistType.DE_SQUEEZE);
           float ratio = settings.deSqueezeSetting.getRatio();
           AssistGraphBinding binding = rootLayout.assistGraphHolder.binding;
           MonitorFocusMapView focusmapView = ((MonitorAssistGraphLayout) ((AssistGraphBinding) binding.innerBinding).assistGraphLayout).getFocusmapView();
           // The view is invalidated only when the de-squeeze flag or the exact float ratio
           // changes, so unchanged settings cause no redraw.
           if (deSqueeze != focusmapView.scaleEnabled || ratio != focusmapView.scale) {
              focusmapView.scaleEnabled = deSqueeze;
              focusmapView.scale = ratio;
              focusmapView.invalidate();
           }
        } else if (settings.isEnabled(vectorScope)) {
           this.setAssistGraphVisible(graphVisible, true);
           rootLayout.setGraphType(vectorScope);
           rootLayout.setGraphBackgroundOpacity(settings.vectorScopeSetting.opacity);
        } else {
           this.setAssistGraphVisible(false, false);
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
           if (settings.isEnabled(falseColor) && settings.getSetting(falseColor).active) {
              falseColorOn = true;
           } else {
              falseColorOn = false;
           }
           AssistType elZone = AssistType.EL_ZONE;
           boolean elZoneOn;
           if (settings.isEnabled(elZone) && settings.getSetting(elZone).active) {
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
              rootLayout.colorReferenceBar.setImageResource(2131231099);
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
    public final void onCardStatus(CardStatus status) {
        ShootingStateUpdater updater = this.presenter.exposureController2;
        // shouldApply is true when the status differs from the iris UI's current status. Extended
        // mode selects control type 5, and otherwise type 4.
        boolean changed = !status.equals(updater.irisUi.currentStatus);
        boolean extended = updater.irisUi.extendedMode;
        ConnectorDependencies manager = updater.manager;
        if(extended) {
           CameraControlTask task = manager.newTask();
           task.controlType = 5;
           task.shouldApply = changed;
           task.send();
        } else {
           CameraControlTask task = manager.newTask();
           task.controlType = 4;
           task.shouldApply = changed;
           task.send();
        }
    }

    @Override
    public final void setStillMode(boolean z) {
        CameraControlTask task = this.presenter.exposureController2.manager.newTask();
        task.controlType = 22;
        task.booleanValue = z;
        task.send();
    }

    public final void updateFramingDisplay(FramingData framing) {
        MonitorLayout primary = this.primaryLayout;
        MonitorLayout secondary = this.secondaryLayout;
        HashMap map = this.enabledMap;
        FocusType key = FocusType.FRAMING;
        Object value = map.get(key);
        primary.updateFramingLayout(framing, (Boolean)value);
        Object o1 = this.enabledMap.get(key);
        secondary.updateFramingLayout(framing, (Boolean)o1);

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
        FilterSwitchType type;
        // StorageInfo ordinals 0, 1 and 2 map to Preset, Step and Variable. Any other ordinal is
        // reported and nothing is sent.
        switch (storageInfo.ordinal()) {
            case 0:
                type = FilterSwitchType.Preset;
                break;
            case 1:
                type = FilterSwitchType.Step;
                break;
            case 2:
                type = FilterSwitchType.Variable;
                break;
            default:
                ErrorHandler.noBranchMatched();
                return;
        }
        // The client is read and used under stateLock, so it cannot change between the null check
        // and enqueue. When there is no client, the command is dropped.
        synchronized(updater.stateLock) {
           ControlDispatchThread thread = updater.commandClient;
           if(thread != null) {
              String payload = type.toString();
              ControlCommand command = new ControlCommand(AfFunction.ND_FILTER_SWITCH_SETTING);
              command.value = payload;
              thread.enqueue(command);
           }

        }
    }

    public final void forwardToMonitor(FocusInfo parameter) {
        AutoFocusController controller = this.screenLayout.autoFocusController;
        // Without an autofocus controller, the focus info is dropped.
        if (controller != null) {
            controller.update(parameter);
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
                            selectable = gain.modeSelectable;
                            break;
                        default:
                            break;
                        case 20:
                            selectable = gain.valueSelectable;
                            break;
                        case 21:
                            selectable = gain.baseSelectable;
                            break;
                        case 22:
                            selectable = gain.indexSelectable;
                    }

                    if(selectable) {
                        presenter.showSettingDialog(pendingOperation, gain);
                    } else {
                        presenter.closeCurrentDialog();
                    }
            }
        }

     }

}
