package unnamed;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratro.promobile.external.monitorassist.MonitorAssist;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Timer;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusMapPinP;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistViewLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;

/**
 * Fragment that mirrors each monitor update to both primary and secondary MonitorLayout. It
 * forwards monitor callbacks to AssistController and MonitorSettingsHub, which turn them into
 * camera commands.
 */
public final class MonitorController extends BaseFragment2 implements MonitorListener {
    public AssistController presenter;
    public AssistController pendingPresenter;
    public Handler handler;
    public ControlUiState cameraState;
    /**
     * Keyed by ControlItemKind, with Boolean values that callers unbox or cast.
     */
    public HashMap enabledMap;
    
    /**
     * Kept in step with controlMode; both are reset to NONE together when the open item becomes
     * unavailable.
     */
    public ControlItemType activeControl;
    public ControlMode controlMode;
    
    public boolean isPendingUpdate;
    public boolean assistEnabled;
    
    public ImageView iconImage;
    public MonitorAssistViewLayout assistViewLayout;
    public MonitorRootLayout rootLayout2;
    public ConstraintLayout constraintLayout;
    public RelativeLayout overlayLayout;
    public ImageView bottomIcon;
    public TextView labelText;
    public MonitorHeaderLayout headerLayout;
    public MonitorLayout primaryLayout;
    public MonitorLayout secondaryLayout;
    public MonitorScreenLayout screenLayout;
    public View frameView;

    public final void updateExposureProgramMode(final OtherSettingsState state) {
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
        if (state.available && !isLocked) {
            yes = true;
        }

        int iconRes = state.type.getIconResId();

        hdr.exposureProgramModeButton.setEnabled(yes);
        hdr.exposureProgramModeIcon.setImageResource(iconRes);
        hdr.exposureProgramModeIcon.setEnabled(yes);
    }

    public final void updateOtherSettings(final MenuItem2 menuItem, boolean hiddenByMode, boolean hiddenByState, boolean gammaAssistOn, boolean menuEditable) {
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
        screenLayout.setGammaAssist(null, (menuItem.timerMode.ordinal() == 2) ?
                MonitorAssist.GammaAssistColorGamutType.S_Gamut3_SLog3 : MonitorAssist.GammaAssistColorGamutType.S_Gamut3_Cine_SLog3, gammaAssistOn);

        primaryLayoutObj.setAeLockStatus(menuItem.sceneMode.equals(IrisSetting.On));
        secondaryLayoutObj.setAeLockStatus(menuItem.sceneMode.equals(IrisSetting.On));

        primaryLayoutObj.setOtherSettings(menuItem);
        secondaryLayoutObj.setOtherSettings(menuItem);
        
        // The same closing rule as in updateRecFormat: an unavailable item closes its open menu
        // and clears both state fields.
        if (activeControl == ControlItemType.OTHER_SETTINGS) {
            if (menuItem.available) {
                primaryLayoutObj.showOtherSettingsMenu(menuItem, (Boolean) enabledMap.get(ControlItemKind.OTHER_SETTINGS), menuEditable);
                secondaryLayoutObj.showOtherSettingsMenu(menuItem, (Boolean) enabledMap.get(ControlItemKind.OTHER_SETTINGS), menuEditable);
            } else {
                activeControl = ControlItemType.NONE;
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

            AssistController presenter2 = assistHelper.presenter;
            if (presenter2 != null) {
                presenter2.applyLayoutList(state, BaseContent.setOf(PresetAction.PLAY));
            }

            new AnalyticsTracker().sendWithValue(AnalyticsAction.Clicked, AnalyticsLabel.FramingPresetPlay, null);
        }
    }

    @Override
    public final void onImageSize(final ImageSize imageSize, final int index) {
        // The dialog is built once. While focusBarDialog is set, later calls do nothing, and their
        // imageSize and index are dropped.
        if (this.presenter.focusBarDialog == null) {
            View findViewById;
            AssistController src = this.presenter;
            ContextMenu view = src.getContextMenu();
            view.getClass();
            HistogramController histogramController = new HistogramController((FrameLayout) view.secondary, (PanelContext) view.primary, 2131493044, 1);
            StreamSettingsListener listener = new StreamSettingsListener(0);
            listener.target = histogramController;
            // The store-store fence keeps the write of listener.target ordered before the listener
            // is published in channelListener, so the controller is never handed a listener whose
            // target is still unset. The same pattern guards the later assignments of titleViews,
            // selectedIndex, barChangeListener and stillControlListener.
            VarHandle.storeStoreFence();
            histogramController.channelListener = listener;

            findViewById = histogramController.rootView.findViewById(2131297915);
            FrameLayout rootFrame = (FrameLayout) findViewById;
            // Id reported if a required child view is missing
            int missingId = 2131297916;
            // Each lookup runs only if the view before it was found. missingId is advanced just
            // before each lookup, so on failure it names the first id that came back null, not the
            // last one tried.
            AlsaceTitleValueView view1 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297916);
            if (view1 != null) {
                missingId = 2131297917;
                AlsaceTitleValueView view2 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297917);
                if (view2 != null) {
                    missingId = 2131297918;
                    AlsaceTitleValueView view3 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297918);
                    if (view3 != null) {
                        missingId = 2131297919;
                        AlsaceTitleValueView view4 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297919);
                        if (view4 != null) {
                            missingId = 2131297920;
                            AlsaceTitleValueView view5 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297920);
                            if (view5 != null) {
                                missingId = 2131297921;
                                AlsaceTitleValueView view6 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297921);
                                if (view6 != null) {
                                    missingId = 2131297922;
                                    AlsaceTitleValueView view7 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297922);
                                    if (view7 != null) {
                                        missingId = 2131297923;
                                        AlsaceTitleValueView view8 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297923);
                                        if (view8 != null) {
                                            missingId = 2131297924;
                                            AlsaceTitleValueView view9 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297924);
                                            if (view9 != null) {
                                                missingId = 2131297925;
                                                AlsaceTitleValueView view10 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297925);
                                                if (view10 != null) {
                                                    missingId = 2131297926;
                                                    AlsaceTitleValueView view11 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297926);
                                                    if (view11 != null) {
                                                        missingId = 2131297927;
                                                        AlsaceTitleValueView view12 = (AlsaceTitleValueView) ViewFinder.findViewByIdRecursive(findViewById, 2131297927);
                                                        if (view12 != null) {
                                                            // This is reached only when all twelve title views
                                                            // exist, so the controller never receives a partly
                                                            // filled binding.
                                                            HistogramPanelBinding otherViews = new HistogramPanelBinding();
                                                            otherViews.titleValue1 = view1;
                                                            otherViews.titleValue2 = view2;
                                                            otherViews.titleValue3 = view3;
                                                            otherViews.titleValue4 = view4;
                                                            otherViews.titleValue5 = view5;
                                                            otherViews.titleValue6 = view6;
                                                            otherViews.titleValue7 = view7;
                                                            otherViews.titleValue8 = view8;
                                                            otherViews.titleValue9 = view9;
                                                            otherViews.titleValue10 = view10;
                                                            otherViews.titleValue11 = view11;
                                                            otherViews.titleValue12 = view12;
                                                            VarHandle.storeStoreFence();
                                                            histogramController.titleViews = otherViews;
                                                            // Tag each title view with the item whose ordinal matches its position
                                                            Iterator iterator = histogramController.getTitleValueViews().iterator();
                                                            int i = 0;
                                                            nextView:
                                                            while (iterator.hasNext()) {
                                                                int i2 = i + 1;
                                                                View alsaceTitleValueView = (AlsaceTitleValueView) iterator.next();
                                                                HistogramItem.Companion.getClass();
                                                                // This is a linear search for the constant whose
                                                                // ordinal equals the view's position: view 0 gets
                                                                // ordinal 0, view 1 gets ordinal 1, and so on. i
                                                                // moves on only after a match.
                                                                for (HistogramItem item : HistogramItem.values()) {
                                                                    if (item.ordinal() == i) {
                                                                        alsaceTitleValueView.setTag(item);
                                                                        i = i2;
                                                                        continue nextView;
                                                                    }
                                                                }
                                                                // This is reached when there are more title views
                                                                // than HistogramItem constants. For example, a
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
                                                            histogramController.barChangeListener = helper;

                                                            MonitorCallback callback = new MonitorCallback(26);

                                                            callback.owner = src;

                                                            VarHandle.storeStoreFence();
                                                            histogramController.stillControlListener = callback;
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
            ErrorHelper.fail("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final void onDeviceIndex(final LensInfo mode, int value) {
        MonitorSettingsHub helper = presenter.exposureController2;
        Logger3 log = MonitorSettingsHub.LOG;
        CameraCommandSender cmdMgr = helper.commandSender;

        // A mode with no entry in modeMap sends nothing and only logs a warning.
        ShutterMode shutterMode = (ShutterMode) helper.zoomUiState.modeMap.get(mode);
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
                    Object num = helper.zoomUiState.valueList.get(value);
                    ValueAvailability isAvailable = helper.zoomControlState.availability;
                    // If availability is disabled or the index lies past the availability items, a
                    // mode-specific command is sent (14 or 15). Otherwise the raw long goes out as
                    // type 16 and the method returns.
                    if (isAvailable.disabled || value >= isAvailable.items.size()) {
                        int i2 = shutterMode.ordinal();
                        if (i2 == 2) {
                            if (helper.zoomUiState.pairValues) {
                                if ((num instanceof Pair)) {
                                    Pair pair = (Pair) num;
                                    Object first = pair.first;
                                    Object second = pair.second;
                                    // A paired entry is sent only when first is a FractionValue
                                    // and second is a Long or Double. Only the second half is
                                    // sent.
                                    if ((first instanceof FractionValue) && ((second instanceof Long) || (second instanceof Double))) {

                                        CameraCommand cmd = cmdMgr.newCommand();
                                        Object value2 = pair.second;
                                        cmd.controlType = 14;
                                        cmd.objectValue = value2;
                                        cmd.send();
                                    }
                                }
                            } else if (num instanceof Long) {

                                CameraCommand cmd = cmdMgr.newCommand();

                                // An unpaired Long is scaled by 1000 before sending, so an entry
                                // of 5 goes out as 5000 under the same control type 14 as the
                                // paired path.
                                long value2 = ((Long) num).longValue() * 1000L;
                                cmd.controlType = 14;
                                cmd.objectValue = Long.valueOf(value2);
                                cmd.send();
                            }
                        } else if (i2 != 3) {
                            log.warnFormat("shutterValueControl invalid = {}", mode);
                        } else if (num instanceof Long) {

                            CameraCommand cmd = cmdMgr.newCommand();
                            long num4 = ((Long) num).longValue();
                            cmd.controlType = 15;
                            cmd.longValue = num4;
                            cmd.send();
                        }
                    } else {
                        if (num instanceof Long) {
                            CameraCommand cmd = cmdMgr.newCommand();
                            long num3 = ((Long) num).longValue();
                            cmd.controlType = 16;
                            cmd.longValue = num3;
                            cmd.send();
                        }
                        return;
                    }
                }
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
            int i3 = shutterMode.ordinal();
            if (i3 == 4) {

                CameraCommand cmd = cmdMgr.newCommand();
                long longValue3 = shutter.longValue();
                cmd.controlType = 19;
                cmd.longValue = longValue3;
                cmd.send();
            } else if (i3 != 5) {
                log.warnFormat("shutterValueControl invalid = {}", mode);
            } else {

                CameraCommand cmd = cmdMgr.newCommand();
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
        headerLayout.headerBackground.setBackgroundColor(ColorResolver.getColor(headerLayout.getContext(), visible ? 2131099960 : 2131099984));

        // With flag set, only the status area is changed, and menuArea keeps whatever visibility
        // it had.
        if (flag) {
            headerLayout.statusArea.setVisibility(View.GONE);
        } else {
            headerLayout.statusArea.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            headerLayout.menuArea.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }

        updateLayoutHeight(visible);
    }

    @Override
    public final void onCaptureEnd() {
        CameraCommand apic = this.presenter.playbackState.commandSender.newCommand();
        apic.controlType = 95;
        apic.send();
    }

    @Override
    public final void setWhiteBalanceIndex(int idx) {
        MonitorSettingsHub helper = presenter.exposureController2;

        // A negative index returns without sending. An index at or past the option count is
        // ignored in the same way.
        if (idx < 0) {
            helper.getClass();
            return;
        }

        if (idx < helper.monitorSettings.whiteBalance.options.size()) {
            String wb = ((WhiteBalanceMode) helper.monitorSettings.whiteBalance.options.get(idx)).toString();

            CameraCommand apic = helper.commandSender.newCommand();

            apic.controlType = 69;
            apic.stringValue = wb;
            apic.send();
        }
    }

    @Override
    public final void setMonitorBarPosition(final MonitorBarPosition monitorBarPosition) {
        presenter.showValuePicker(monitorBarPosition, 3);
    }

    public final void updateInfoVisibility(final boolean show, boolean flag, final FileInfo info, final boolean hideLabel) {
        TextView textView = labelText;
        RelativeLayout overlayLayout = this.overlayLayout;
        if (show) {
            overlayLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            bottomIcon.setVisibility(View.VISIBLE);
            frameView.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);

            // info is read only on the show path, so callers may pass null when hiding.
            boolean isLogCaptured = info.hasLog;

            // hideLabel takes priority over the log text, but only when flag is false.
            if (!flag && hideLabel) {
                textView.setText(2131690018);
            } else if (isLogCaptured) {
                textView.setText(2131689995);
            } else {
                textView.setText(2131689996);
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
        AssistController presenter2 = this.presenter;
        // Any running preset is stopped before the manual framing position is sent.
        presenter2.assistSettingsHolder.stopPreset();
        ConnectorCallback helper = presenter2.exposureController2;
        double scale = MonitorSettingsHub.SCREEN_SCALE_X;
        helper.getClass();
        int newX = MonitorSettingsHub.scaleToInt(x, scale);
        // Both axes are scaled with SCREEN_SCALE_X; there is no separate Y factor.
        int newY = MonitorSettingsHub.scaleToInt(y, scale);
        final FramingTask2 ctp = helper.commandSender.newFramingTask();

        ctp.setFramingParams(10240000, 10240000, 6, newX, newY, 0, 0, true);
        ctp.send();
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
        MonitorSettingsHub helper = presenter.exposureController2;
        int position = (int) (long) focusPosition;
        IrisBarState irisBar = helper.irisUi;
        (irisBar == null ? null : irisBar).distance = focusDistance;
        // commandClient is read, null-checked and used under stateLock, so the check and the
        // enqueue see the same client.
        synchronized (helper.stateLock) {
            ControlDispatchThread commandSender = helper.commandClient;
            if (commandSender != null) {
                TouchEvent point = new TouchEvent(AfFunction.IRIS_RELATIVE);
                point.value = position;
                commandSender.enqueue(point);
            }
        }
    }

    public final void updateRecFormat(final FileInfo recFormat) {
        HashMap enabledMap = this.enabledMap;
        MonitorLayout primaryLayoutObj = this.primaryLayout;
        primaryLayoutObj.setRecFormat(recFormat);
        MonitorLayout secondaryLayoutObj = this.secondaryLayout;
        secondaryLayoutObj.setRecFormat(recFormat);
        // The layouts are always updated; the menu is only reshown or closed when it is the active
        // control.
        if (activeControl != ControlItemType.REC_FORMAT) {
            return;
        }
        if (recFormat.available) {
            // Both REC_FORMAT and IMAGER_SCAN_MODE keys must be present in enabledMap. Unboxing a
            // missing entry throws NullPointerException. Either flag being true enables the menu.
            boolean value = (Boolean) enabledMap.get(ControlItemKind.REC_FORMAT) || (Boolean) enabledMap.get(ControlItemKind.IMAGER_SCAN_MODE);
            primaryLayoutObj.showRecFormatMenu(recFormat, value);
            secondaryLayoutObj.showRecFormatMenu(recFormat, value);
            return;
        }
        // If the open menu's item becomes unavailable, the menu is closed, and the active control
        // and mode are reset together.
        activeControl = ControlItemType.NONE;
        controlMode = ControlMode.NONE;
        primaryLayoutObj.setRecFormatMenuVisibility(false);
        secondaryLayoutObj.setRecFormatMenuVisibility(false);
    }

    @Override
    public final void setLiveViewState(LiveViewState enable, boolean show) {
        if (!show) {
            primaryLayout.isMenuShown();
            secondaryLayout.isMenuShown();
        }
        AssistController helper = presenter;
        AssignableSet manager = helper.assignableState.assignables;
        if (manager != null) {
            AssignableItem type = null;
            // The first assignable whose state equals enable is reset and given the new shown
            // flag. Both layouts are refreshed even when no match is found or enable is null.
            if (enable != null) {
                Iterator it = manager.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AssignableItem assistType = (AssignableItem) it.next();
                    if (assistType.state == enable) {
                        type = assistType;
                        break;
                    }
                }
            }
            if (type != null) {
                manager.reset();
                type.shown = show;
            }
            MonitorController controller = helper.monitorLayoutController;
            controller.primaryLayout.updateAssignable(enable, manager);
            controller.secondaryLayout.updateAssignable(enable, manager);
        }
    }

    public final void updateAssistBitmaps(int mode) {
        MonitorScreenLayout screenView = this.screenLayout;

        BindEvent assistState = pendingPresenter.cameraState.assistSettings;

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
        boolean peakingOn = peakingEnabled && ((FocusMapPinP) focusMapState.pinP).isOn();

        // Unlike the others, the focus map ignores magnification but is blocked by any split view,
        // including the split primary.
        boolean focusMapEnabled = peakingOn
                && !focusMapState.hidden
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
}
