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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.util.Map;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FocusUnit;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import android.content.Context;
import android.util.Size;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.Guideline;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AutoSnapshotMode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAssistGraphLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;

/**
 * Fragment that mirrors each monitor update to both primary and secondary MonitorLayout. It
 * forwards monitor callbacks to AssistController and MonitorSettingsHub, which turn them into
 * camera commands.
 */
/**
 * Monitor listener that forwards user actions to the presenter's controllers as queued commands
 * and mirrors state into both the primary and secondary layouts, which are always updated
 * together.
 */
public final class MonitorController2 extends BaseFragment2 implements MonitorListener {
    public AssistController presenter;
    /**
     * updateRecordingState reads the camera bind event from this presenter, not from presenter.
     */
    public MonitorFragment pendingPresenter;
    public Handler handler;
    public ControlUiState cameraState;

    /**
     * Keyed by ControlItemKind with Boolean values; a kind without an entry yields null to the
     * layouts.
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
                IrisRequest point = new IrisRequest(AfFunction.IRIS_RELATIVE);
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
    public boolean bound;
    public TextView statusText;

    @Override
    public final void setAudioMonitor(boolean on) {
        AssistController assistController = presenter;
        // When turning off, the settings holder is reset and its selection set to -1 (none) before
        // the command is sent, so no stale selection stays active after disabling.
        if (!on) {
            assistController.assistSettingsHolder.reset();
            assistController.assistSettingsHolder.setSelection(-1);
        }

        CameraCommand cmd = assistController.exposureController2.commandSource.create();
        // The command type is fixed; only booleanValue carries the new on/off state.
        cmd.controlType = 110;
        cmd.booleanValue = on;
        cmd.send();
        // The analytics event is sent after send() returns, using Enable or Disable with the
        // Framing label.
        AnalyticsAction action = on ? AnalyticsAction.Enable : AnalyticsAction.Disable;
        (new AnalyticsTracker()).sendWithValue(action, AnalyticsLabel.Framing, null);
    }

    @Override
    public final void onFocusLock() {
        AssistController assistController = presenter;
        AdvancedFocusType advType = assistController.monitorLayoutController.getAdvancedFocusType();
        JBinderFolderHandler controller = assistController.getPanelHost();
        AdvancedFocusBarController barController = new AdvancedFocusBarController((FrameLayout) controller.container,
                (PanelContext) controller.panelContext, 2131492992, 1);
        // Labels start empty and are overwritten from the persisted settings below, before
        // refresh() runs.
        barController.lastSetting = "";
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
                                                                            HashMap<AdvancedFocusType, Boolean> featureMap = new HashMap<>();
                                                                            // supportsAllBars is decided from the camera info.
                                                                            // It is a separate check from
                                                                            // barController.isAdvancedSupported(), which the
                                                                            // visibility loop uses.
                                                                            boolean isAdvanced = CameraFeatures.supportsAllBars(assistController.getCameraInfo());
                                                                            ShootingStateUpdater exposureController = assistController.exposureController2;
                                                                            AdvancedFocusType irisType = AdvancedFocusType.IRIS_TYPE;
                                                                            AdvancedFocusType focusType = AdvancedFocusType.FOCUS_TYPE;
                                                                            AdvancedFocusType ndType = AdvancedFocusType.ND_TYPE;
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
                                                                            for (Map.Entry<AdvancedFocusType, Boolean> entry : featureMap.entrySet()) {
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
                                                                            FocusSettings persistedSettings = assistController.advancedModeState.getSettings();
                                                                            FocusSettings settings = new FocusSettings();
                                                                            settings.firstBars = persistedSettings.firstBars.copy();
                                                                            settings.secondBars = persistedSettings.secondBars.copy();
                                                                            settings.thirdBars = persistedSettings.thirdBars.copy();
                                                                            FocusUnit unit = settings.unit = persistedSettings.unit;
                                                                            settings.backgroundColor = persistedSettings.backgroundColor;
                                                                            barController.focusSettings = settings;
                                                                            // The unit label depends on a Context, so it is
                                                                            // resolved through the parent view instead of being
                                                                            // stored in the settings.
                                                                            String label = unit.getString(barController.parent.getContext());
                                                                            barController.lastSetting = label;
                                                                            // The show* fields are filled by position, not by
                                                                            // their names. showFocus and showIris come from the
                                                                            // first group's primary and secondary. showNd and
                                                                            // showBar1 come from the second group, and showBar2
                                                                            // and showBar3 from the third. Keep this pairing
                                                                            // when editing the checkbox bindings below.
                                                                            BarItem firstPrimary = (BarItem) settings.firstBars.primary;
                                                                            AdvancedFocusBarType firstPrimaryType = firstPrimary.type;
                                                                            barController.bar1Primary = barController.getLabel(firstPrimaryType);
                                                                            BarItem firstSecondary = (BarItem) settings.firstBars.secondary;
                                                                            AdvancedFocusBarType firstSecondaryType = firstSecondary.type;
                                                                            barController.bar1Secondary = barController.getLabel(firstSecondaryType);
                                                                            BarItem firstPrimaryItem = (BarItem) settings.firstBars.primary;
                                                                            barController.showFocus = firstPrimaryItem.visible;
                                                                            BarItem firstSecondaryItem = (BarItem) settings.firstBars.secondary;
                                                                            barController.showIris = firstSecondaryItem.visible;
                                                                            BarItem secondPrimary = (BarItem) settings.secondBars.primary;
                                                                            AdvancedFocusBarType secondPrimaryType = secondPrimary.type;
                                                                            barController.bar2Primary = barController.getLabel(secondPrimaryType);
                                                                            BarItem secondSecondary = (BarItem) settings.secondBars.secondary;
                                                                            AdvancedFocusBarType secondSecondaryType = secondSecondary.type;
                                                                            barController.bar2Secondary = barController.getLabel(secondSecondaryType);
                                                                            BarItem secondPrimaryItem = (BarItem) settings.secondBars.primary;
                                                                            barController.showNd = secondPrimaryItem.visible;
                                                                            BarItem secondSecondaryItem = (BarItem) settings.secondBars.secondary;
                                                                            barController.showBar1 = secondSecondaryItem.visible;
                                                                            BarItem thirdPrimary = (BarItem) settings.thirdBars.primary;
                                                                            AdvancedFocusBarType thirdPrimaryType = thirdPrimary.type;
                                                                            barController.bar3Primary = barController.getLabel(thirdPrimaryType);
                                                                            BarItem thirdSecondary = (BarItem) settings.thirdBars.secondary;
                                                                            AdvancedFocusBarType thirdSecondaryType = thirdSecondary.type;
                                                                            barController.bar3Secondary = barController.getLabel(thirdSecondaryType);
                                                                            BarItem thirdPrimaryItem = (BarItem) settings.thirdBars.primary;
                                                                            barController.showBar2 = thirdPrimaryItem.visible;
                                                                            BarItem thirdSecondaryItem = (BarItem) settings.thirdBars.secondary;
                                                                            barController.showBar3 = thirdSecondaryItem.visible;
                                                                            // This replaces the WHITE default set when the
                                                                            // controller was created. The selection loop below
                                                                            // reads backgroundColor, so this assignment must
                                                                            // come first.
                                                                            barController.backgroundColor = settings.backgroundColor;
                                                                            barController.focusButtons.button7.setText(barController.lastSetting);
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
                                                                            EventDispatcher dispatcher = new EventDispatcher(27);
                                                                            dispatcher.target = assistController;
                                                                            barController.dispatcher = dispatcher;
                                                                            MonitorCallback aCallback = new MonitorCallback(14);
                                                                            aCallback.owner = assistController;
                                                                            barController.eventListener = aCallback;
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
        Failures.raiseNullPointer("Missing required view with ID: ".concat(panelView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setShutterCount(int ordinal) {
        presenter.exposureController2.setPresetIndex(ordinal);
    }

    @Override
    public final void onProgress(FocusState2 focusMode, Boolean var2) {
        AssistController presenter = this.presenter;

        // The switch is on ordinal(), so reordering the FocusState2 constants changes which branch
        // runs. Only ordinals 0, 5 and 6 do anything; all others are ignored. var2 is unboxed in
        // each handled case, so a null Boolean throws a NullPointerException there.
        switch (focusMode.ordinal()) {
            case 0: {
                IrisSetting assistState = var2 ? IrisSetting.On : IrisSetting.Off;
                ShootingStateUpdater exposureController = presenter.exposureController2;
                boolean assistOn = assistState == IrisSetting.On;
                // The AF assist command is enqueued while commandLock is held. If no dispatcher is
                // attached, no command is sent, but the on-screen focus value below is still
                // updated.
                synchronized (exposureController.commandLock) {
                    CameraCommandDispatcher cmdDispatcher = exposureController.commandDispatcher;
                    if (cmdDispatcher != null) {
                        FunctionCommand command = new FunctionCommand(AfFunction.AF_ASSIST);
                        command.enabled = assistOn;
                        cmdDispatcher.enqueue(command);
                    }
                }
                // Control type 1 must be a FocusBarValue, or the cast fails.
                FocusBarValue focusValue = (FocusBarValue) presenter.monitorLayoutController.primaryLayout.getControlByType(1);
                focusValue.afAssist = assistState;
                presenter.monitorLayoutController.applyFocusOperation(focusValue, SettingValue.AfAssist);
                break;
            }

            case 5: {
                IrisSetting irisState = var2 ? IrisSetting.On : IrisSetting.Off;
                boolean irisOn = irisState.equals(IrisSetting.On);
                ShootingStateUpdater exposureController1 = presenter.exposureController2;
                // The iris choice is stored in preferences and in irisUi before the bar is shown
                // or hidden, so both hold the new state whichever path runs.
                PreferenceStore.putBoolean(PreferenceKey.IRIS_BAR_CLICK, irisOn);
                exposureController1.irisUi.state = IrisSetting.boolValues(irisOn);
                IrisBarValue irisValue = (IrisBarValue) presenter.monitorLayoutController.primaryLayout.getControlByType(4);
                irisValue.state = irisState;
                if (irisOn) {
                    // currentValue is narrowed to int before it is passed on. For example, 5.9
                    // becomes 5.
                    presenter.showIrisBar(irisValue, (int) irisValue.currentValue);
                } else {
                    // When switched off, the iris control is first scheduled to hide and then
                    // reported as changed with its Off state.
                    MonitorController monitorController = presenter.monitorLayoutController;
                    ControlItemKind kind = ControlItemKind.IRIS;
                    monitorController.scheduleHide(kind);
                    monitorController.onRemoteChanged(kind, irisValue);
                }
                break;
            }

            case 6: {
                IrisSetting ndState = var2 ? IrisSetting.On : IrisSetting.Off;
                boolean ndOn = ndState.equals(IrisSetting.On);
                ShootingStateUpdater exposureController1 = presenter.exposureController2;
                // The ND choice is stored in preferences and in the NdBarValue held by shutterUi
                // before the bar is shown or hidden.
                PreferenceStore.putBoolean(PreferenceKey.ND_BAR_CLICK, ndOn);
                NdBarValue ndUi = exposureController1.shutterUi;
                IrisSetting storedState = IrisSetting.boolValues(ndOn);
                ndUi.state = storedState;
                // Control type 5 must be an NdBarValue, or the cast fails.
                NdBarValue ndValue = (NdBarValue) presenter.monitorLayoutController.primaryLayout.getControlByType(5);
                ndValue.state = ndState;
                if (ndOn) {
                    presenter.showNdBar(ndValue, (int) ndValue.currentValue);
                } else {
                    // Switching off sends the update through routeNdUpdate tagged AdvNdBarClick,
                    // instead of the hide-then-notify sequence used for iris.
                    presenter.monitorLayoutController.routeNdUpdate(ndValue, SettingValue.AdvNdBarClick);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * The secondary type is the one getBarPosition reports as RIGHT.
     */
    public AdvancedFocusBarType focusBarTypeSecondary;
    /**
     * The primary type, reported by getBarPosition as LEFT.
     */
    public AdvancedFocusBarType focusBarType;

    public boolean flagV;
    /**
     * Last recording state seen by updateRecordingState, used to detect start and stop edges.
     */
    public boolean flagW;
    public MonitorRecTimeCodeLayout recTimeCodeLayout;
    public LinearLayout containerLayout;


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
        ControlItemType controlItemType = this.activeControl;
        if (controlItemType != ControlItemType.CLIP_FLAG) {
            return;
        }
        ControlItemKind controlItemKind = ControlItemKind.CLIP_FLAG;
        Boolean bool = (Boolean) enabledMap.get(controlItemKind);
        primaryLayout.showClipFlag(clipFlagValue, bool);
        secondaryLayout.showClipFlag(clipFlagValue, (Boolean) enabledMap.get(controlItemKind));
    }

    @Override
    public final void onDialogRequest(ClipFlagKind clipFlagKind) {
        AnalyticsTarget analyticsTarget;
        MonitorFragment presenter = this.presenter;
        ShootingStateUpdater shootingStateUpdater = presenter.exposureController2;
        shootingStateUpdater.zoomControlState.active = true;
        shootingStateUpdater.updateAeLock(ShootingStateUpdater.isControlLocked(shootingStateUpdater.recordingState));
        CommandRequest request = shootingStateUpdater.commandQueue.obtain();
        String value = clipFlagKind.toString();
        request.code = 120;
        request.text = value;
        CommandLambda onResult = new CommandLambda(12);
        onResult.owner = shootingStateUpdater;
        onResult.value = clipFlagKind;
        // The fence orders the writes to owner and value before the lambda is published through
        // request.onResult, so a reader that sees the callback also sees its fields.
        VarHandle.storeStoreFence();
        request.onResult = onResult;
        request.send();
        // The mapping relies on declaration order: ordinal 1 maps to OkFlag, 2 to NgFlag and 3 to
        // KeepFlag. Ordinal 0 or any other value sends the command but records no analytics, and
        // reordering ClipFlagKind changes the mapping.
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
            new AnalyticsTracker().track(AnalyticsAction.Clicked, analyticsTarget, null);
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
    public final void onFrameInfo(FrameInfo frameInfo, int i) {
        this.presenter.handleFrameInfo(frameInfo, i);
    }

    @Override
    public final void onGeoInfo(GeoInfo geoInfo) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        ShootingSettings shootingSettings = shootingStateUpdater.colorTempState;
        shootingSettings.geoInfo = geoInfo;
        shootingStateUpdater.colorTempState.apply();
    }

    @Override
    public final void onAlbumItem(AlbumItem albumItem, int i) {
        this.presenter.handleAlbumItem(albumItem, i);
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
                String value = ((ItemValue) shootingStateUpdater.exposureState.framingSettings.values.get(index)).toString();
                CommandRequest request = shootingStateUpdater.commandQueue.obtain();
                request.code = 58;
                request.text = value;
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
        AnalyticsAction noRecording;
        MonitorFragment monitorFragment = this.presenter;
        ScreenState screenState = monitorFragment.cameraState;
        if (screenState.recordAvailable) {
            if (screenState.deviceRecord) {
                noRecording = AnalyticsAction.Device;
            } else {
                // Maps the HDMI/UVC record mode to the analytics action
                switch (RecordModeSwitchMap.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$HdmiUvcRecordMode[MonitorFragment.getHdmiUvcRecordMode()
                        .ordinal()]) {
                    case 1:
                        noRecording = AnalyticsAction.Camera;
                        break;
                    case 2:
                        noRecording = AnalyticsAction.CameraAndDevice;
                        break;
                    case 3:
                        noRecording = AnalyticsAction.Device;
                        break;
                    default:
                        // An unmatched record mode goes to throwNoMatch; the method then returns
                        // without tracking or toggling anything.
                        WhenBranches.throwNoMatch();
                        return;
                }
            }
        } else {
            noRecording = AnalyticsAction.NoRecording;
        }
        AnalyticsAction analyticsAction = noRecording;
        // In device record mode the camera-side path below is never reached, because this branch
        // always returns.
        if (monitorFragment.isDeviceRecordMode()) {
            boolean monitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
            boolean recLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
            // Sampled before toggle() runs, so false means this tap starts recording and true
            // means it stops it.
            boolean recording = monitorFragment.recordingState.isRecording();
            MonitorController monitorController = monitorFragment.monitorController;
            ScreenState cameraState = monitorFragment.cameraState;
            monitorController.updateRecordingState(
                    recording,
                    false,
                    monitorLock,
                    recLock,
                    cameraState.deviceRecord,
                    true,
                    recording,
                    false,
                    cameraState.externalRecording);
            if (!monitorFragment.recordingState.isRecording()) {
                AnalyticsTracker analyticsTracker = new AnalyticsTracker();
                AnalyticsTarget analyticsTarget = AnalyticsTarget.RecStart;
                analyticsTracker.track(analyticsAction, analyticsTarget, null);
            } else {
                // Whole seconds since recording started, on the System.nanoTime clock, so
                // startSeconds must come from that same clock. Example: startSeconds 1000 and now
                // 1065 gives 65, which is then formatted as time.
                long elapsed = (System.nanoTime() / 1000000000L) - monitorFragment.recordingState.startSeconds;
                AnalyticsTracker analyticsTracker2 = new AnalyticsTracker();
                AnalyticsTarget analyticsTarget2 = AnalyticsTarget.RecStop;
                analyticsTracker2.track(analyticsAction, analyticsTarget2, ByteStrings.toTimeFormat(elapsed));
            }
            LevelMeterState levelMeterState = monitorFragment.levelMeterState;
            if (levelMeterState != null) {
                levelMeterState.onRecordingChanged(monitorFragment.recordingState.isRecording(), monitorFragment.cameraState.deviceRecord);
            }
            BluetoothStateHolder bluetoothStateHolder = monitorFragment.recordingState;
            ReceiverConfig receiverConfig = monitorFragment.receiverState.config;
            // Size stays null when there is no receiver config or it has no resolution limit.
            Size size = null;
            if (receiverConfig != null) {
                ResolutionLimit resolutionLimit = receiverConfig.resolution;
                if (resolutionLimit != null) {
                    size = resolutionLimit.size;
                }
            }
            bluetoothStateHolder.toggle(
                    size,
                    receiverConfig != null ? receiverConfig.format.frameRate : -1,
                    true,
                    null);
            return;
        }
        // Only state index 1 (tracked as RecStop) and 2 (tracked as RecStart) produce an analytics
        // event; any other index reports nothing.
        int u = ControlCodes.stateIndex(monitorFragment.exposureController2.recState);
        if (u != 1) {
            if (u == 2) {
                AnalyticsTracker analyticsTracker3 = new AnalyticsTracker();
                AnalyticsTarget analyticsTarget3 = AnalyticsTarget.RecStart;
                analyticsTracker3.track(analyticsAction, analyticsTarget3, null);
            }
        } else {
            AnalyticsTracker analyticsTracker4 = new AnalyticsTracker();
            AnalyticsTarget analyticsTarget4 = AnalyticsTarget.RecStop;
            ClipMetadata clipMetadata = monitorFragment.cameraState.clipMetadata;
            RecTimeStatus recTimeStatus = clipMetadata.timecode.recTime;
            // The stop event carries an empty string when the recorded time is not available.
            String string = recTimeStatus.available ? ScreenState.formatRecTime(clipMetadata, recTimeStatus) : "";
            analyticsTracker4.track(analyticsAction, analyticsTarget4, string);
        }
        LevelMeterState levelMeterState2 = monitorFragment.levelMeterState;
        if (levelMeterState2 != null) {
            levelMeterState2.onRecordingChanged(monitorFragment.cameraState.isRecording(), monitorFragment.cameraState.deviceRecord);
        }
        ShootingStateUpdater shootingStateUpdater = monitorFragment.exposureController2;
        CommandQueue commandQueue = shootingStateUpdater.commandQueue;
        Logger3 log = ShootingStateUpdater.LOG;
        // The state index is read again here. Index 2 sends command 2 and starts network
        // measuring, index 1 sends command 3 and stops it, and any other index sends nothing.
        int u1 = ControlCodes.stateIndex(shootingStateUpdater.recState);
        if (u1 != 1) {
            if (u1 != 2) {
                return;
            }
            log.info("[Network Performance Log]:Rec started");
            CommandRequest request = commandQueue.obtain();
            request.code = 2;
            request.send();
            shootingStateUpdater.setNetworkMeasuring(true);
            return;
        }
        log.info("[Network Performance Log]:Rec stopped");
        CommandRequest request = commandQueue.obtain();
        request.code = 3;
        request.send();
        shootingStateUpdater.setNetworkMeasuring(false);
    }

    @Override
    public final void setMonitorBarMode(MonitorBarPosition monitorBarPosition) {
        this.presenter.setMonitorBarMode(monitorBarPosition, 4);
    }

    @Override
    public final void onLoad() {
        CommandRequest request = this.presenter.playbackState.commandQueue.obtain();
        request.code = 102;
        request.send();
    }

    @Override
    public final void onProgressChanged(
            ControlItem controlItem, ControlValue controlValue) {
        this.presenter.handleProgressChanged(controlItem, controlValue);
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
        OtherSettingsValue otherSettingsValue =
                (OtherSettingsValue) presenter.monitorController.primaryLayout.getControlValue(11);
        FramingDialogPanel panel = presenter.getPanelHost().getFramingPanel();
        PanelSelectLambda onSelected = new PanelSelectLambda(6);
        onSelected.owner = presenter;
        VarHandle.storeStoreFence();
        panel.onSelected = onSelected;
        panel.setEditable(true);
        panel.bind(otherSettingsValue, presenter.layoutState.displayMode);
        PanelCloseLambda onClose = new PanelCloseLambda(26);
        onClose.owner = presenter;
        VarHandle.storeStoreFence();
        panel.onClose = onClose;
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
            boolean z,
            boolean z2,
            boolean z3) {
        this.rootLayout2.setAdvancedFocus(false);
        MonitorLayout primaryLayout = this.primaryLayout;
        primaryLayout.setScalingFlags(z, z2);
        this.secondaryLayout.setScalingFlags(z, z2);
        applyScreenLayout(
                AssistPanelConfig.isVisible(),
                ControlMode.CAMERA_CONTROL,
                null,
                screenScalingStatus,
                z,
                z3);
        primaryLayout.updateScreenScaling(screenScalingStatus, null, this.controlMode);
    }

    /**
     * Applies an assist panel state. It reuses the first stored graph panel position whose
     * assistVisible equals z and otherwise creates a new one. A new one is only assigned to the
     * view here and is not added to GraphPanelPosStore.
     */
    public final void updateAssistPanel(
            boolean z,
            ControlMode controlMode,
            AdvancedFocusAssignType assignType,
            ScreenScalingStatus screenScalingStatus,
            boolean z2,
            boolean z3,
            boolean z4) {
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.setAssistEnabled(z);
        this.secondaryLayout.setAssistEnabled(z);
        this.headerLayout.updateScreenState(screenScalingStatus, z, z2, z4);
        MonitorRootLayout monitorRootLayout = this.rootLayout2;
        MonitorAssistViewLayout monitorAssistViewLayout = monitorRootLayout.assistView;
        // Reuse the stored panel position for this assist state, if any
        Iterator it = GraphPanelPosStore.positions.iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                obj = next;
                if (((GraphPanelPosition) next).assistVisible == z) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        GraphPanelPosition graphPanelPosition = (GraphPanelPosition) obj;
        if (graphPanelPosition == null) {
            graphPanelPosition = new GraphPanelPosition(z);
        }
        monitorAssistViewLayout.graphPanelData = graphPanelPosition;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f((ConstraintLayout) monitorAssistViewLayout.binding.root);
        // With the assist shown, the header is made VISIBLE and the graph is anchored to the inset
        // anchor on tablets or to the panel guideline otherwise. When hidden, the header is GONE
        // and the graph anchors to the bottom anchor.
        if (z) {
            monitorAssistViewLayout.binding.headerView.setVisibility(0);
            if (DeviceUtils.isTablet(monitorAssistViewLayout.getContext())) {
                View view = monitorAssistViewLayout.binding.insetView;
                ViewLambda task = new ViewLambda(23);
                task.target = view;
                VarHandle.storeStoreFence();
                // On tablets the inset view gets a task that runs before its next draw, when its
                // size is known.
                PreDrawTasks.add(view, task);
                int id = monitorAssistViewLayout.binding.graphView.getId();
                constraintSet.g(id, 4, monitorAssistViewLayout.binding.insetAnchor.getId(), 3);
            } else {
                int id2 = monitorAssistViewLayout.binding.graphView.getId();
                constraintSet.g(id2, 4, ((Guideline) monitorAssistViewLayout.binding.panel).getId(), 3);
            }
        } else {
            monitorAssistViewLayout.binding.headerView.setVisibility(8);
            int id3 = monitorAssistViewLayout.binding.graphView.getId();
            constraintSet.g(id3, 4, monitorAssistViewLayout.binding.bottomAnchor.getId(), 3);
        }
        constraintSet.b((ConstraintLayout) monitorAssistViewLayout.binding.root);
        GraphPanelPosition graphPanelPosition2 = monitorAssistViewLayout.graphPanelData;
        // A fixed-size position restores the stored width and height. Otherwise the panel's drag
        // offset is reset to zero so it returns to its constrained place.
        if (graphPanelPosition2.hasFixedSize()) {
            ViewGroup.LayoutParams layoutParams =
                    ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel)
                            .getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams2 = (PanelLayoutParams) layoutParams;
            GraphPanelPosition graphPanelPosition3 = monitorAssistViewLayout.graphPanelData;
            layoutParams2.height = graphPanelPosition3.height;
            layoutParams2.width = graphPanelPosition3.width;
            ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel).setLayoutParams(layoutParams2);
        } else {
            ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel).setTranslationX(0.0f);
            ((MonitorAssistGraphLayout) ((ViewBinder) monitorAssistViewLayout.binding.graphBinding).panel).setTranslationY(0.0f);
        }
        monitorAssistViewLayout.requestLayout();
        applyScreenLayout(
                z,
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
        applyControlMode(z3);
        monitorLayout.updateScreenScaling(screenScalingStatus, assignType, this.controlMode);
    }

    /**
     * Mirrors a recording-state change into both layouts and the screen layout, and fires an auto
     * snapshot on a recording edge. The previous state comes from flagW, so a repeated call with
     * the same z fires nothing.
     */
    public final void updateRecordingState(
            boolean z,
            boolean z2,
            boolean z3,
            boolean z4,
            boolean z5,
            boolean z6,
            boolean z7,
            boolean z8,
            boolean z9) {
        MonitorFragment monitorFragment = this.presenter;
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.setRecordingState(z, z2, z3, z4);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.setRecordingState(z, z2, z3, z4);
        this.screenLayout.setRecordingStatus(z);
        BindEvent bindEvent = this.pendingPresenter.cameraState.bindEvent;
        AutoSnapshotMode autoSnapshotMode = bindEvent.config.autoSnapshotMode;
        boolean snapshotActive = bindEvent.isActive(AssistType.SNAPSHOT);
        // flagW must be read before it is overwritten below. Reversing that order would make every
        // call look like "no change" and suppress both snapshot edges.
        boolean wasRecording = this.flagW;
        // Auto snapshot on recording start or stop
        if (!wasRecording && z && z6 && !z9) {
            monitorLayout.onRecordStarted(z5);
            secondaryLayout.onRecordStarted(z5);
            if (autoSnapshotMode.containsStart() && snapshotActive) {
                monitorFragment.showSnapshotSubscriptionPrompt(false);
                monitorFragment.takeAutoSnapshot();
            }
        } else if (wasRecording && !z && z6 && !z9 && autoSnapshotMode.containsStop() && snapshotActive && !z8) {
            monitorFragment.showSnapshotSubscriptionPrompt(false);
            monitorFragment.takeAutoSnapshot();
        }
        // Stored after the edge checks so the next call compares against this one.
        this.flagW = z;
        this.headerLayout.setGlobalPrevAppEnabled(!z7);
        // Clips buttons stay disabled while either z7 or z3 is true.
        secondaryLayout.setClipsButtonEnabled(!z7 && !z3);
        monitorLayout.setClipsButtonEnabled(!z7 && !z3);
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
    public final void setActiveMenu(ControlItemType type, boolean z) {
        MonitorLayout monitorLayout = this.primaryLayout;
        monitorLayout.selectControl(type, z);
        MonitorLayout secondaryLayout = this.secondaryLayout;
        secondaryLayout.selectControl(type, z);
        ControlItemType controlItemType = ControlItemType.GAMUT_GAMMA;
        monitorLayout.setGamutGammaMenuVisibility(type == controlItemType);
        secondaryLayout.setGamutGammaMenuVisibility(type == controlItemType);
        ControlItemType controlItemType2 = ControlItemType.REC_FORMAT;
        monitorLayout.setRecFormatMenuVisibility(type == controlItemType2);
        secondaryLayout.setRecFormatMenuVisibility(type == controlItemType2);
        ControlItemType controlItemType3 = ControlItemType.OTHER_SETTINGS;
        monitorLayout.setOtherSettingsMenuVisibility(type == controlItemType3);
        secondaryLayout.setOtherSettingsMenuVisibility(type == controlItemType3);
    }

    @Override
    public final void onSync() {
        this.presenter.exposureController2.syncSettings();
    }

    @Override
    public final void onSettingsUpdate(ControlItemKind controlItemKind) {
        scheduleHide(controlItemKind);
    }

    /**
     * The active control and mode are reset only when in camera control mode. The white balance
     * reset and the control hiding always run.
     */
    public final void clearCameraControl(boolean z, boolean z2) {
        if (this.controlMode == ControlMode.CAMERA_CONTROL) {
            this.activeControl = ControlItemType.NONE;
            this.controlMode = ControlMode.NONE;
        }
        resetWhiteBalance();
        this.primaryLayout.setControlVisible(false, z, z2);
        this.secondaryLayout.setControlVisible(false, z, z2);
    }

    /**
     * Both layouts always receive the value. If image stabilization is the active control and is
     * no longer supported, the active control and mode are cleared and the panel hidden. Otherwise
     * the panel is refreshed.
     */
    public final void updateImageStabilization(ImageStabilizationValue imageStabilizationValue) {
        MonitorLayout monitorLayout = this.primaryLayout;
        HashMap hashMap = this.enabledMap;
        ControlItemKind controlItemKind = ControlItemKind.IMAGE_STABILIZATION;
        monitorLayout.bindImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
        MonitorLayout monitorLayout2 = this.secondaryLayout;
        monitorLayout2.bindImageStabilization(
                imageStabilizationValue,
                (Boolean) hashMap.get(controlItemKind));
        if (this.activeControl != ControlItemType.IMAGE_STABILIZATION) {
            return;
        }
        if (!imageStabilizationValue.supported) {
            this.activeControl = ControlItemType.NONE;
            this.controlMode = ControlMode.NONE;
            monitorLayout.setImageStabilizationVisibility(false);
            monitorLayout2.setImageStabilizationVisibility(false);
            return;
        }
        monitorLayout.showImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
        monitorLayout2.showImageStabilization(imageStabilizationValue, (Boolean) hashMap.get(controlItemKind));
    }

    @Override
    public final void setSettingEnabled(boolean z) {
        StateUpdater stateUpdater = this.presenter.exposureController2;
        // Sends the name of value 3 when enabled and 2 when disabled.
        String value = ControlCodes.valueName(z ? 3 : 2);
        CommandRequest request = stateUpdater.commandQueue.obtain();
        request.code = 73;
        request.text = value;
        request.send();
    }

    @Override
    public final void selectFormatOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        // Same bounds rule as setSlideIndex: an out-of-range index sends nothing.
        if (i >= 0 && i < menuLists.formatOptions.entries.size()) {
            String value = ((FormatOption) menuLists.formatOptions.entries.get(i)).toString();
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 84;
            request.text = value;
            request.send();
        }
    }

    @Override
    public final void selectFrameOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.frameOptions.entries.size()) {
            // Unlike the other selectors, this sends the option object rather than its text.
            FrameOption option = (FrameOption) menuLists.frameOptions.entries.get(i);
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 80;
            request.item = option;
            request.send();
        }
    }

    @Override
    public final void setFeatureEnabled(boolean z) {
        StateUpdater stateUpdater = this.presenter.exposureController2;
        CommandRequest request = stateUpdater.commandQueue.obtain();
        // The updater is attached as the request source along with the flag.
        request.source = stateUpdater;
        request.code = 33;
        request.flag = z;
        request.send();
    }

    @Override
    public final void selectModeOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.modeOptions.entries.size()) {
            String value = ((ModeOption) menuLists.modeOptions.entries.get(i)).toString();
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 82;
            request.text = value;
            request.send();
        }
    }

    @Override
    public final void onPlaybackItem(PlaybackItem item, String s, int i) {
        PlaybackRequest request = this.presenter.playbackController.requestQueue.newRequest();
        request.type = 1;
        request.item = item;
        request.send();
    }

    @Override
    public final void setDisplayInfo(DisplayInfo displayInfo) {
        this.primaryLayout.applyDisplayInfo(displayInfo);
        this.secondaryLayout.applyDisplayInfo(displayInfo);
    }

    @Override
    public final void selectCodecOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        if (i >= 0) {
            if (i < shootingStateUpdater.recordSettings.codecOptions.values.size()) {
                String value = ((CodecOption) shootingStateUpdater.recordSettings.codecOptions.values.get(i)).toString();
                CommandRequest request = shootingStateUpdater.commandQueue.obtain();
                request.code = 78;
                request.text = value;
                request.send();
            }
        }
    }

    @Override
    public final void selectGroupOption(int i) {
        ShootingStateUpdater shootingStateUpdater = this.presenter.exposureController2;
        MenuLists menuLists = shootingStateUpdater.recordingState.menuLists;
        if (i >= 0 && i < menuLists.groupOptions.entries.size()) {
            // The selected entry is itself a list and is sent whole.
            List list = (List) menuLists.groupOptions.entries.get(i);
            CommandRequest request = shootingStateUpdater.commandQueue.obtain();
            request.code = 81;
            request.items = list;
            request.send();
        }
    }

    @Override
    public final void onPlaybackCancel() {
        CommandRequest request = this.presenter.playbackState.commandQueue.obtain();
        request.code = 92;
        request.send();
    }
}
