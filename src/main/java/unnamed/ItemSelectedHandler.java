/*
 * Turns a tapped row of a picker list into an action on the fragment that opened it, with the
 * constant kind choosing the branch. Kinds 0 to 3 read the row from the MonitorFragment's
 * capabilityItems, close its touch-function dialog and change monitor or camera state, sending a
 * camera control task where a mode is picked. Kind 4 writes a focus bar value into the saved focus
 * settings, and every other kind selects a network interface on a ConnectorFragment. Callers set
 * target, or for kind 4 owner, value, position and items, before a click arrives.
 */
package unnamed;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LiveViewFpsMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * kind picks the action: 0 sets the shooting mode, 1 sets live view, 2 sets the HDMI fps, 3 sets
 * framing, 4 stores the level or threshold picked for a focus bar (MonitorFragment.showValuePicker:
 * owner, the bar's value type, its position and the picker's items), 5 sets the connector's search
 * network type (ConnectorFragment's network type list: the row's type of the model's supported
 * interfaces).
 */
public final class ItemSelectedHandler implements OnItemActionListener {

    public final int kind;
    /**
     * Holds a MonitorFragment for kinds 0 to 3 and a ConnectorFragment for kinds above 4; each
     * branch casts it, so a wrong type fails with ClassCastException.
     */
    public BaseDeviceFragment target;
    /**
     * owner, value, position and items are read only by kind 4, whose rows come from items rather
     * than from the fragment's capabilityItems.
     */
    public MonitorFragment owner;
    public int value;
    public MonitorBarPosition position;
    public List items;

    public ItemSelectedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClicked(int index) {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                MonitorFragment fragment = (MonitorFragment) this.target;
                // The dialog closes first, and index must lie within capabilityItems for this
                // branch.
                fragment.touchFunctionDialog.dismiss(false);
                ShootingMode mode = (ShootingMode) fragment.capabilityItems.get(index);
                BaseViewModel session = fragment.exposureController2;
                ShootingMode modeObj = null;
                // Maps by ShootingMode declaration order, so reordering either enum changes which mode
                // gets sent. Ordinal 0 sends nothing.
                switch (mode.ordinal()) {
                    case 0: break;
                    case 1: modeObj = ShootingMode.Manual; break;
                    case 2: modeObj = ShootingMode.ProgramCreative; break;
                    case 3: modeObj = ShootingMode.ProgramAction; break;
                    case 4: modeObj = ShootingMode.Portrait; break;
                    case 5: modeObj = ShootingMode.P_A; break;
                    case 6: modeObj = ShootingMode.P_S; break;
                    case 7: modeObj = ShootingMode.MemoryRecall; break;
                    case 8: modeObj = ShootingMode.ContinuousPriorityAE; break;
                    case 9: modeObj = ShootingMode.TeleZoomContinuousPriorityAE8pics; break;
                    case 10: modeObj = ShootingMode.TeleZoomContinuousPriorityAE10pics; break;
                    case 11: modeObj = ShootingMode.ContinuousPriorityAE12pics; break;
                    case 12: modeObj = ShootingMode.FlashOff; break;
                    case 13: modeObj = ShootingMode.PictureEffect; break;
                    case 14: modeObj = ShootingMode.SlowAndQuickMotionP; break;
                    case 15: modeObj = ShootingMode.SlowAndQuickMotionA; break;
                    case 16: modeObj = ShootingMode.SlowAndQuickMotionS; break;
                    case 17: modeObj = ShootingMode.SlowAndQuickMotionM; break;
                    case 18: modeObj = ShootingMode.Automatic; break;
                    case 19: modeObj = ShootingMode.AperturePriority; break;
                    case 20: modeObj = ShootingMode.ShutterPriority; break;
                    case 21: modeObj = ShootingMode.Auto; break;
                    case 22: modeObj = ShootingMode.AutoPlus; break;
                    case 23: modeObj = ShootingMode.SportsAction; break;
                    case 24: modeObj = ShootingMode.Sunset; break;
                    case 25: modeObj = ShootingMode.NightScene; break;
                    case 26: modeObj = ShootingMode.Landscape; break;
                    case 27: modeObj = ShootingMode.Macro; break;
                    case 28: modeObj = ShootingMode.HandHeldTwilight; break;
                    case 29: modeObj = ShootingMode.NightPortrait; break;
                    case 30: modeObj = ShootingMode.AntiMotionBlur; break;
                    case 31: modeObj = ShootingMode.Pet; break;
                    case 32: modeObj = ShootingMode.Gourmet; break;
                    case 33: modeObj = ShootingMode.Fireworks; break;
                    case 34: modeObj = ShootingMode.HighSensitivity; break;
                    case 35: modeObj = ShootingMode.ThreeDSweepPanoramaShooting; break;
                    case 36: modeObj = ShootingMode.SweepPanoramaShooting; break;
                    case 37: modeObj = ShootingMode.MovieRecordingP; break;
                    case 38: modeObj = ShootingMode.MovieRecordingA; break;
                    case 39: modeObj = ShootingMode.MovieRecordingS; break;
                    case 40: modeObj = ShootingMode.MovieRecordingM; break;
                    case 41: modeObj = ShootingMode.MovieRecordingAUTO; break;
                    case 42: modeObj = ShootingMode.MovieFMode; break;
                    case 43: modeObj = ShootingMode.HighFrameRateP; break;
                    case 44: modeObj = ShootingMode.HighFrameRateA; break;
                    case 45: modeObj = ShootingMode.HighFrameRateS; break;
                    case 46: modeObj = ShootingMode.HighFrameRateM; break;
                    case 47: modeObj = ShootingMode.MovieRecordingSlowAndQuickMotionP; break;
                    case 48: modeObj = ShootingMode.MovieRecordingSlowAndQuickMotionA; break;
                    case 49: modeObj = ShootingMode.MovieRecordingSlowAndQuickMotionS; break;
                    case 50: modeObj = ShootingMode.MovieRecordingSlowAndQuickMotionM; break;
                    case 51: modeObj = ShootingMode.MovieRecordingSlowAndQuickMotionAUTO; break;
                    case 52: modeObj = ShootingMode.SlowAndQuickFMode; break;
                    case 53: modeObj = ShootingMode.Movie; break;
                    case 54: modeObj = ShootingMode.Still; break;
                    case 55: modeObj = ShootingMode.FMovieOrSlowAndQuick; break;
                    case 56: modeObj = ShootingMode.IntervalRECMovieFMode; break;
                    case 57: modeObj = ShootingMode.IntervalRECMovieP; break;
                    case 58: modeObj = ShootingMode.IntervalRECMovieA; break;
                    case 59: modeObj = ShootingMode.IntervalRECMovieS; break;
                    case 60: modeObj = ShootingMode.IntervalRECMovieM; break;
                    case 61: modeObj = ShootingMode.IntervalRECMovieAUTO; break;
                }
                // Ordinals above 61 also leave modeObj null, so nothing reaches the camera;
                // otherwise a new control task of type 79 carries the constant's toString as its
                // string value.
                if (modeObj != null) {
                    CameraControlTask command = session.manager.newControlTask();
                    String value = modeObj.toString();
                    command.controlType = 79;
                    command.stringValue = value;
                    command.send();
                }
                return;
            }
            case 1: {
                MonitorFragment fragment2 = (MonitorFragment) this.target;
                // The dialog closes before the bounds check, so an out-of-range row still closes
                // it and changes nothing else.
                fragment2.touchFunctionDialog.dismiss(false);
                if (index >= fragment2.capabilityItems.size()) {
                    return;
                }
                SwitchValue value = (SwitchValue) fragment2.capabilityItems.get(index);
                int ordinal = value.ordinal();
                PreferenceKey key = PreferenceKey.MONITOR_LIVEVIEW_ON;
                // Ordinal 3 turns live view on and always rebinds, and ordinal 4 turns it off and
                // stops it. Every other value applies the row through applyLiveViewSetting,
                // passing the row index rather than the value.
                if (ordinal == 3) {
                    PreferenceStore.put(key, Boolean.TRUE);
                    fragment2.bindStreamingInfo();
                    MonitorFragment.refreshMonitorOverlays(fragment2, true, false);
                } else if (ordinal != 4) {
                    // The old setting, true when unset, must be read before it is overwritten with
                    // true, or the rebind and overlay refresh below would never run. Example with
                    // a non-Veric stream: if the old setting is false, applyLiveViewSetting(index,
                    // true) and bindStreamingInfo run, then refreshMonitorOverlays(fragment2,
                    // true, true); if it is true, only applyLiveViewSetting runs before the
                    // return.
                    boolean sessionIndex = PreferenceStore.getBoolean(key, true);
                    PreferenceStore.put(key, Boolean.TRUE);
                    StreamSource info = fragment2.streamingInfo;
                    // For the Veric stream type, the setting is applied with false. If live view was
                    // already on, the autofocus target is cleared instead of rebinding.
                    boolean doorState = info != null && "Veric".equals(info.type);
                    ShootingStateUpdater exposure = fragment2.exposureController2;
                    if (doorState) {
                        exposure.applyLiveViewSetting(index, false);
                        if (!sessionIndex) {
                            fragment2.bindStreamingInfo();
                        } else {
                            SurfaceListener restrictions = fragment2.monitorLayoutController.screenLayout.player;
                            if (restrictions != null) {
                                restrictions.onFrameData(null);
                            }
                        }
                    } else {
                        exposure.applyLiveViewSetting(index, true);
                        if (!sessionIndex) {
                            fragment2.bindStreamingInfo();
                        }
                    }
                    // Only a change from off to on refreshes the overlays, with both flags true.
                    if (sessionIndex) {
                        return;
                    }
                    MonitorFragment.refreshMonitorOverlays(fragment2, true, true);
                } else {
                    PreferenceStore.put(key, Boolean.FALSE);
                    fragment2.monitorLayoutController.screenLayout.stopLiveView();
                    MonitorFragment.refreshMonitorOverlays(fragment2, false, false);
                }
                return;
            }
            case 2: {
                MonitorFragment fragment3 = (MonitorFragment) this.target;
                fragment3.touchFunctionDialog.dismiss(false);
                if (index >= fragment3.capabilityItems.size()) {
                    return;
                }
                LiveviewData liveData = fragment3.hdmiData;
                LiveViewFpsChecker fpsChecker = liveData.fpsChecker;
                // prevFps is taken before the selected item is replaced, so the later comparison
                // detects a real change.
                int prevFps = fpsChecker.capabilityItem.fpsValue;
                // The check above uses the fragment's list, while this one uses the checker's own
                // list. When the row exists there, it becomes current and the fps mode for its
                // high flag is saved as HDMI_UVC_LIVE_VIEW_FPS_MODE. When it is missing, the item
                // stays the same, fpsValue matches prevFps and nothing further happens.
                if (fpsChecker.capabilityItems.size() > index) {
                    fpsChecker.capabilityItem = (CapabilityItem) fpsChecker.capabilityItems.get(index);
                    LiveViewFpsMode.Companion companion = LiveViewFpsMode.Companion;
                    LiveViewFpsMode fpsMode = companion.getFpsMode(fpsChecker.capabilityItem.fpsMode.isHigh());
                    PreferenceStore.put(PreferenceKey.HDMI_UVC_LIVE_VIEW_FPS_MODE, fpsMode);
                }
                if (prevFps != fpsChecker.capabilityItem.fpsValue) {
                    MonitorFragment monitorFragment = liveData.listener;
                    monitorFragment.updateDisplayMode();
                    ScreenState assistSettings6 = monitorFragment.cameraState;
                    // A new resolution message is forwarded only in HDMI UVC mode. It is built
                    // from forMonitorOnly and the current frame rate name, or an empty name when
                    // recordingFormats is null.
                    if (assistSettings6.hdmiUvcMode) {
                        RecordingFormats recordingFormats = monitorFragment.exposureController2.recordingFormats;
                        String options = recordingFormats != null ? recordingFormats._frameRateName : "";
                        VideoFrameRateConfig message = monitorFragment.hdmiData.createResolution(assistSettings6.forMonitorOnly, options);
                        monitorFragment.monitorLayoutController.forwardToMonitor(message);
                    }
                }
                return;
            }
            case 3: {
                MonitorFragment fragment4 = (MonitorFragment) this.target;
                fragment4.touchFunctionDialog.dismiss(false);
                // The control of type 11 in the primary layout is taken as the framing data. Its
                // current mode is set and shown locally before any command is sent, and it stays
                // set even when nothing is sent.
                FramingData framingData = (FramingData) fragment4.monitorLayoutController.primaryLayout.getControlByType(11);
                FramingMode scope = (FramingMode) fragment4.capabilityItems.get(index);
                framingData.current = scope;
                fragment4.monitorLayoutController.scheduleHide(FocusType.FRAMING);
                fragment4.monitorLayoutController.onRemoteChanged(FocusType.FRAMING, framingData);
                BaseViewModel scope2 = fragment4.exposureController2;

                FramingMode scopeMode = null;
                // Maps by FramingMode declaration order. Ordinal 0 (Undefined) sends nothing.
                switch (scope.ordinal()) {
                    case 0: break;
                    case 1: scopeMode = FramingMode.Auto; break;
                    case 2: scopeMode = FramingMode.TouchKick; break;
                    case 3: scopeMode = FramingMode.TimeSequenceA; break;
                    case 4: scopeMode = FramingMode.TimeSequenceB; break;
                }
                // Ordinals above 4 also send nothing; otherwise a control task of type 115 carries
                // the mode's toString.
                if (scopeMode != null) {
                    CameraControlTask command = scope2.manager.newControlTask();
                    String value = scopeMode.toString();
                    command.controlType = 115;
                    command.stringValue = value;
                    command.send();
                }
                return;
            }
            case 4: {
                MonitorFragment fragment5 = this.owner;
                fragment5.touchFunctionDialog.dismiss(false);
                // Both ends are checked, so a negative index from the picker is ignored once the
                // dialog has closed.
                if (index < 0 || index >= this.items.size()) {
                    return;
                }
                // The picked row is stored on the bar it was opened for and saved at once; type 2
                // lists levels, type 3 thresholds (as showValuePicker builds them).
                FocusBarSettingsLoader loader = fragment5.advancedModeState;
                FocusSettings settings = loader.loadSettings();
                AdvancedFocusItem holder = settings.getItem(fragment5.monitorLayoutController.getAdvancedFocusType());
                // RIGHT writes the secondary bar; any other position, null included, writes the
                // primary bar.
                FocusBarValue bar = (FocusBarValue) (this.position == MonitorBarPosition.RIGHT ? holder.secondary : holder.primary);
                Object chosen = this.items.get(index);
                // Levels arrive as Double and are truncated by intValue, so 2.7 is stored as 2.
                // Any toIndex result other than 2 is treated as a threshold, and the row must then
                // be an Integer.
                if (StringUtils2.toIndex(this.value) == 2) {
                    bar.selectedLevel = ((Double) chosen).intValue();
                } else {
                    bar.selectedThreshold = (Integer) chosen;
                }
                // The whole FocusSettings object loaded above is saved back, not just the one bar.
                loader.saveSettings(settings);
                fragment5.refreshFocusBar(this.position);
                return;
            }
            default: {
                // Reached for kind 5 and for any other kind not listed above.
                ConnectorFragment connectorFragment = (ConnectorFragment) this.target;
                ConnectorViewModel model = connectorFragment.viewModel;
                // A viewModel that was never assigned raises Kotlin's uninitialized-property
                // exception; the throw null only marks that the branch ends there.
                if (model == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                model.selectNetworkInterface((NetworkInterfaceType) model.supportedInterfaces.get(index));
                OverlayPopup popup = connectorFragment.pendingLocationState;
                // The popup in pendingLocationState is closed after the selection, and only when
                // it is set.
                if (popup != null) {
                    popup.dismiss(false);
                }
                return;
            }
        }
    }

}
