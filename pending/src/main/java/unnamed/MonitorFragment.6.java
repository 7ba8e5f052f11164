package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusAssignType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ControlMode;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.ScreenScalingStatus;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;

/**
 * This class represents the Monitor Screen.
 *
 */
public class MonitorFragment extends BaseDeviceFragment {

    public static final Logger2 LOG;
    public ExposureController exposureController;
    public DisplayConfig displayConfig;
    public HistogramView focusController;
    public ScreenState cameraState;
    public ShootingStateUpdater exposureController2;
    public FocusBarSettingsLoader advancedModeState;
    public LiveviewData hdmiData;
    public StreamRecordingController recordingState;
    public OverlayImageLoader backgroundWorker;
    public MonitorController monitorLayoutController;
    public List<CapabilityItem> capabilityItems;
    public SelectItemDialogPresenter touchFunctionDialog;
    public AssistSettingsPanel focusMapOverlay;
    public CameraSettingsViewModel cameraConnection;
    /** The Image Uri. */
    public Uri imageUri = null;
    /** The Image Stream. */
    public InputStream imageStream = null;
    public boolean waitingAuth = false;

    public final ViewLayoutListener frameListener;
    public final ItemListener dialogFactory;

    /**
     * Copies the feet and meter tables and the value range of {@link AdvancedFocusData}
     * into the bar at the given position.
     *
     * @param im the imager whose bar settings are updated
     */
    public final void updateHistogramBar(final AdvancedFocusData af, ImagerType im,
                                         final MonitorBarPosition position) {

        final ArrayList feetValues = af.feetValueTable;
        final ArrayList meterValues = af.meterValueTable;
        // If these values are floating point, the cast drops the fraction toward zero: 9.7 becomes
        // 9 and -2.5 becomes -2.
        final int afMax = (int) af.maxAdvFocusValue;
        final int afMin = (int) af.minAdvFocusValue;

        final AdvancedFocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(im);

        FocusBarValue barValueToUpdate;
        // RIGHT updates the secondary bar value; any other position, including null, updates the
        // primary one.
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        // The bar holds references to the source lists, so later changes to those lists show
        // through the bar.
        barValueToUpdate.feetValues = feetValues;
        barValueToUpdate.meterValues = meterValues;
        barValueToUpdate.max = afMax;
        barValueToUpdate.min = afMin;
    }

    /**
     * Copies the thresholds and the value range of {@link AdvancedIrisData}
     * into the bar at the given position.
     *
     * @param im the imager whose bar settings are updated
     */
    public final void updateLevelBar(final AdvancedIrisData ai, ImagerType im,
                                     final MonitorBarPosition position) {

        final ArrayList values = ai.absoluteValueThresholdTable;
        final int aiMax = (int) ai.maxAbsoluteValue;
        final int aiMin = (int) ai.minAbsoluteValue;

        final AdvancedFocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(im);

        FocusBarValue barValueToUpdate;
        // Same position rule as updateHistogramBar.
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        // The threshold list is shared by reference in the same way as the focus tables.
        barValueToUpdate.thresholds = values;
        barValueToUpdate.max = aiMax;
        barValueToUpdate.min = aiMin;
    }

    /**
     * Copies the values and the value range of {@link ShotSettings}
     * into the bar at the given position.
     *
     * @param im the imager whose bar settings are updated
     */
    public final void updateWaveformBar(final ShotSettings wm, ImagerType im,
                                        final MonitorBarPosition position) {

        final ArrayList values = wm.valueTable;
        final int wmMax = (int) wm.maxValue;
        final int wmMin = (int) wm.minValue;

        final AdvancedFocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(im);

        FocusBarValue barValueToUpdate;
        // Same position rule as updateHistogramBar.
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        // The value list is shared by reference in the same way as the focus tables.
        barValueToUpdate.values = values;
        barValueToUpdate.max = wmMax;
        barValueToUpdate.min = wmMin;
    }

    /**
     * Opens a value picker for the bar at the given position, preselecting the value the bar
     * currently holds.
     */
    public final void showValuePicker(final MonitorBarPosition position, int type) {

        final AdvancedFocusSettings settings = advancedModeState.loadSettings();
        final AdvancedFocusItem item = settings.getItem(monitorLayoutController.getAdvancedFocusType());

        FocusBarValue barValueToUpdate = null;
        if (position == MonitorBarPosition.RIGHT) {
            barValueToUpdate = (FocusBarValue) item.secondary;
        } else {
            barValueToUpdate = (FocusBarValue) item.primary;
        }

        final ArrayList items;
        final List<String> labels;
        final int indexToSelect;

        // Only types mapping to 2 (levels) or 3 (thresholds) have choices. Any other type leaves
        // labels null, so no dialog opens and the bar is not marked.
        switch (StringUtils2.toIndex(type)) {
            case 2:
                ArrayList<Double> values = new ArrayList<>(
                    Arrays.asList((Double[]) IntStream.rangeClosed(1, 15).mapToDouble(i -> (double) i).boxed().toArray(Double[]::new)));
                // Reversed so the largest level is the first row. The list reads 15.0 down to 1.0,
                // and a selected level of 15.0 maps to index 0.
                Collections.reverse(values);

                labels = (List) values.stream()
                    .map(new BarLabelMapper(22))
                    .collect(Collectors.toList());

                items = values;
                // indexOf gives -1 when the stored level is not one of the listed values, and that
                // -1 is passed on as the initial selection.
                indexToSelect = values.indexOf(barValueToUpdate.selectedLevel);
                break;
            case 3:
                final ArrayList<Integer> abstractValues = new ArrayList<>(Arrays.asList(50, 75, 100, 125, 150, 200, 250, 300, 350));
                if (AppConfig.isMonitorDebugIris()) {
                    // With the debug flag the list holds 13 entries and, after the reversal, 5000
                    // is the first row. Without it, 350 comes first and 50 last.
                    abstractValues.addAll(new ArrayList<>(Arrays.asList(1000, 2000, 3000, 5000)));
                }

                Collections.reverse(abstractValues);

                labels = (List) abstractValues.stream().map(new BarLabelMapper(23)).collect(Collectors.toList());
                items = abstractValues;
                indexToSelect = abstractValues.indexOf(barValueToUpdate.selectedThreshold);
                break;
            default:
                labels = null;
                items = null;
                indexToSelect = -1;
        }

        // The bar is marked before the dialog opens. The dialog handlers carry the type and
        // position, and the selection handler also carries the item list, so a choice maps back to
        // this same bar.
        if (labels != null && !labels.isEmpty()) {
            monitorLayoutController.updateFocusBar(position, type, true);

            ItemSelectedHandler itemSelectedHandler = new ItemSelectedHandler(4);
            itemSelectedHandler.owner = this;
            itemSelectedHandler.value = type;
            itemSelectedHandler.position = position;
            itemSelectedHandler.items = items;
            InnerDismissListener innerDismissListener = new InnerDismissListener((byte) 0, 3);
            innerDismissListener.owner = this;
            innerDismissListener.position = position;
            innerDismissListener.value = type;
            this.touchFunctionDialog = createOptionDialog(labels, indexToSelect, itemSelectedHandler, innerDismissListener);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // Without a layout controller the handler returns before anything else, so the superclass
        // never sees this configuration change either.
        if (monitorLayoutController == null) {
            return;
        }
        super.onConfigurationChanged(newConfig);

        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        AdvancedFocusAssignType advFocusType = null;
        if (monitorLayoutController.getAdvancedFocusType() != null) {
            AdvancedFocusSettings advSettings = advancedModeState.loadSettings();
            advFocusType = advSettings.getItem(monitorLayoutController.getAdvancedFocusType()).getAssignType();
        }

        final MonitorController mlc = monitorLayoutController;
        final ScreenScalingStatus screenScalingStatus = getScreenScalingStatus();
        final boolean assistGraphEnabled = cameraState.assistMode.isEnabled();
        final boolean locked = cameraState.locked;
        final boolean useThisDevice = shouldUseThisDevice();
        final ListState programMode = exposureController2.programModeUi;
        // Counted as ready only when the program mode list exists and is not loading.
        final boolean programModeReady = programMode != null && !programMode.isLoading;

        mlc.updateAssistPanel(isPortrait, mlc.controlMode, advFocusType, screenScalingStatus,
            locked, useThisDevice, programModeReady);
        // Both flags are cleared before the layout listeners are added again for the new
        // orientation.
        mlc.hideMenuListenerAdded = false;
        mlc.overlayVisible = false;
        if (!screenScalingStatus.isHideMenu()) {
            // The assist graph shows only when assist mode is enabled and the controller allows
            // it. In the hide-menu status it is always hidden.
            mlc.setAssistGraphVisible(!assistGraphEnabled || !mlc.assistEnabled ? false : true, false);
            mlc.addInitialLayoutListener(screenScalingStatus);
            mlc.addSecondaryLayoutListener(screenScalingStatus);
        } else {
            mlc.setAssistGraphVisible(false, false);
        }

        exposureController2.refreshFunction(CameraSettingKey.EXPOSURE_PROGRAM_MODE);
        // While recording, the display mode is updated; otherwise the other settings are refreshed
        // instead.
        if (cameraState.isRecording) {
            final LiveViewFpsChecker fpsChecker = hdmiData.fpsChecker;
            updateDisplayMode();
        } else {
            exposureController2.refreshFunction(CameraSettingKey.OTHER_SETTINGS);
        }

        final BaseScreenState state = cameraState;
        final ScreenContext screenContext = state.screenContext;
        final StateTask refreshTask = new StateRefreshTask(screenContext.activity, screenContext.fragment);
        refreshTask.state = state;
        refreshTask.execute();

        // Layout sizes are recomputed only when the menus are visible and the assist panel is
        // open.
        if (!getScreenScalingStatus().isHideMenu() && focusMapOverlay != null) {
            updateLayoutSizes(isPortrait);
        }

        Resources resources = requireHostContext().getResources();
        if (focusController != null) {
            focusController.resize(
                resources.getDimensionPixelSize(2131165483), resources.getDimensionPixelSize(2131165475)
            );
        }

        // The overlay image is reloaded on the loader's executor, and only while the overlay
        // assist type is active.
        if (cameraState.assistMode.isActive(AssistType.OVERLAY)) {
            final OverlayImageLoader loader = backgroundWorker;
            final ExecutorService executor = loader.executor;
            final OverlayRefreshTask task = new OverlayRefreshTask(22);
            task.loader = loader;
            executor.submit(task);
        }
    }

    /**
     * Shows or hides the exposure program info for the current list state, and lays out the
     * indicators once loading is done.
     */
    public final void updateExposureProgramInfo(ListState modeList, RecordingFormats formats, boolean isRecording) {
        // A null mode list, a list with hasMore false, or null formats leave the display
        // unchanged.
        if (modeList == null || !modeList.hasMore || formats == null) {
            return;
        }

        // The info panels are left as they are while the exposure program dialog is open.
        if (isDialogShowing("Exposure Program Dialog")) {
            return;
        }

        // While the list is still loading, the info is hidden and the indicators are not laid out
        // again.
        if (modeList.isLoading) {
            monitorLayoutController.updateInfoVisibility(false, modeList.items.isEmpty(), formats, isRecording);
            return;
        }

        monitorLayoutController.updateInfoVisibility(true, modeList.items.isEmpty(), formats, isRecording);
        monitorLayoutController.layoutIndicators();
    }

    /** This function is executed when specific events occur.
     *
     * @param  action The action event
     */
    @Override
    public final void onAction(final String action) {
        SelectItemDialogPresenter presenter;
        String title;
        switch (action) {
            case "liveview image quality":
                showLiveviewQualityDialog(exposureController2.otherSettingsUi);
                break;
            case "lock": {
                final boolean isMonitorLock = PreferenceStore.getBoolean(PreferenceKey.MONITOR_LOCK, false);
                final boolean unlocked = !isMonitorLock;
                MonitorController controller = monitorLayoutController;
                ScreenState model = cameraState;
                DeviceManager manager = model.manager;
                // With no device manager, the monitor counts as controllable.
                boolean controllable = manager == null ? true : manager.connection.controllable;
                controller.applyLockState(unlocked, controllable,
                    model.locked, model.isRecording,
                    recordingState.isRunning() && shouldUseThisDevice()
                );
                // The settings push and the state refresh run only when the stored preference says
                // locked. The layout was given the inverse, unlocked, just above.
                if (isMonitorLock) {
                    if (!cameraState.locked) {
                        final ShootingStateUpdater updater = exposureController2;
                        // Every control below gets this same disabled flag, taken from the record
                        // mode setting, so they all switch together.
                        final boolean disabled = ShootingStateUpdater.isControlDisabled(updater.recordModeSetting);
                        updater.updateIso(updater.isoSetting, disabled);
                        updater.updateShutter(updater.shutterSetting, updater.shutterAngleSetting, updater.getShutterMode(), disabled);
                        updater.updateNdFilter(updater.ndFilterSetting, disabled);
                        updater.updateIris(updater.irisSetting, updater.irisRangeSetting, updater.getIrisMode(), disabled);
                        updater.updateFocusMode(updater.focusModeSetting, updater.focusStatus.area.mode, disabled);
                        updater.updateWhiteBalance(updater.whiteBalanceSetting, disabled);
                        updater.updateGain(updater.gainSetting, disabled);
                        updater.updateExposureIndex(updater.exposureIndexSetting, updater.baseIsoSetting,
                            updater.focusStatus.magnifier, updater.getExposureIndexMode(), disabled);
                        final TrackingSetting tracking = updater.trackingSetting;
                        final FocusStatus focusStatus = updater.focusStatus;
                        updater.updateTracking(tracking, focusStatus.area, focusStatus.magnifier, disabled);
                        updater.updateAudio(updater.audioSetting, disabled);
                        updater.updateTimecode(updater.timecodeSetting, disabled);
                        updater.updateRecordMode(updater.recordModeSetting, disabled);
                        updater.updateFocusStatus(updater.focusStatus, ShootingStateUpdater.toFocusType(updater.focusModeSetting),
                            updater.trackingSetting.target, disabled);
                        updater.updateProxy(updater.proxySetting, updater.recordModeSetting.format.frameRate, disabled);
                        updater.updateMedia(updater.mediaSetting, disabled);
                        final BatterySetting battery = updater.batterySetting;
                        final RecordModeSetting recordMode = updater.recordModeSetting;
                        // With no record mode setting, the battery control is treated as
                        // selectable.
                        updater.updateBattery(battery, disabled, recordMode == null || recordMode.selectable);
                        updater.updateCommonControls(disabled);
                    }
                    final BaseScreenState state = cameraState;
                    final ScreenContext screenContext = state.screenContext;
                    final MainActivity mainActivity = screenContext.activity;
                    final BaseDeviceFragment fragment = screenContext.fragment;
                    final StateTask refreshTask = new StateRefreshTask(mainActivity, fragment);
                    refreshTask.state = state;
                    refreshTask.execute();
                    monitorLayoutController.headerLayout.setFavoriteButton(cameraState.assistMode);
                }
                if (cameraState.isRecording) {
                    final LiveViewFpsChecker fpsChecker = hdmiData.fpsChecker;
                    updateDisplayMode();

                    // The record button is refreshed only when this device is the active one, but
                    // the audio meter is turned on for any recording.
                    if (isThisDeviceActive()) {
                        // Recording is allowed only when storage is not full and an HDMI output is
                        // known.
                        final boolean ableToRecord = !FileSizeChecker.isStorageFull(FileSizeChecker.getStorageState())
                            && hdmiData.hdmiOutput != null;
                        final boolean recordButtonLocked = PreferenceStore.getBoolean(PreferenceKey.MONITOR_REC_LOCK, false);
                        final boolean isRecording = recordingState.isRunning();
                        final ScreenState state = cameraState;
                        monitorLayoutController.updateRecordingState(isRecording, ableToRecord, unlocked, recordButtonLocked,
                            state.locked, false, isRecording, false, state.shootingMode);
                    }
                    monitorLayoutController.setAudioLevelMeter(true);
                }
                break;
            }
            case "prev app":
                launchPreviousApp();
                break;
            case "switch display": {
                final ScreenScalingStatus nextStatus = getScreenScalingStatus().getNextStatus();
                // The next status is stored first. Every layout call below is passed nextStatus
                // directly rather than reading it back.
                PreferenceStore.put(PreferenceKey.MONITOR_SCREEN_SCALE, nextStatus);
                AdvancedFocusAssignType assignType = null;
                if (monitorLayoutController.getAdvancedFocusType() != null) {
                    AdvancedFocusSettings settings = advancedModeState.loadSettings();
                    assignType = settings.getItem(monitorLayoutController.getAdvancedFocusType()).getAssignType();
                }
                final MonitorController layout = monitorLayoutController;
                final boolean assistGraphEnabled = cameraState.assistMode.isEnabled();
                final ColorTempState colorTempState = exposureController2.colorTempState;
                final ScreenState model = cameraState;
                final boolean locked = model.locked;
                final boolean recording = model.isRecording;
                final boolean useThisDevice = shouldUseThisDevice();
                final ListState programMode = exposureController2.programModeUi;
                final boolean programModeReady = programMode != null && !programMode.isLoading;

                layout.addInitialLayoutListener(nextStatus);
                layout.addSecondaryLayoutListener(nextStatus);
                final ControlMode mode = layout.controlMode;
                final MonitorRootLayout rootLayout = layout.rootLayout;
                // The locked layout is applied only while locked; the unlocked case relies on the
                // calls that follow.
                if (locked) {
                    layout.applyLockedLayout(locked, recording);
                }
                rootLayout.setUnderHeaderVisibility(!nextStatus.isHideMenu());
                layout.updateScreenLayout(
                    layout.containerView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT,
                    mode, assignType, nextStatus, locked, programModeReady);
                layout.menuPanel.applyScreenScaling(nextStatus, assignType, layout.controlMode);
                rootLayout.setEnlarge(nextStatus);
                layout.setDeviceControlEnabled(useThisDevice);
                // The audio meter shows only while recording and while the menus are visible.
                layout.setAudioLevelMeter(recording && !nextStatus.isHideMenu());
                // In the hide-menu status, both the assist graph and the colour temperature view
                // are hidden whatever their settings.
                if (nextStatus.isHideMenu()) {
                    layout.setAssistGraphVisible(false, false);
                    layout.setColorTempVisible(false, false);
                } else {
                    layout.setAssistGraphVisible(assistGraphEnabled && layout.assistEnabled, false);
                    layout.setColorTempVisible(layout.isColorTempVisible(colorTempState), false);
                }

                final ButtonClickedEvent event = new ButtonClickedEvent();
                int dispValue = 2;
                // The status ordinal is mapped through STATUS_INDEX. Mapped values 1 and 3 are
                // reported as they are, and 2 keeps the initial dispValue of 2. An unmatched value
                // returns without sending the event, but the new status has already been stored
                // and applied to the layout.
                switch (ScreenScalingMapping.STATUS_INDEX[nextStatus.ordinal()]) {
                    case 1:
                        dispValue = 1;
                        break;
                    case 2:
                        break;
                    case 3:
                        dispValue = 3;
                        break;
                    default:
                        Checks.noMatchingBranch();
                        return;
                }
                event.send(dispValue, AnalyticsTarget.Disp);
                break;
            }
            case "global menu": {
                final AppContext activity = getHostActivity();
                if (activity instanceof MainActivity) {
                    final MainActivity mainActivity = (MainActivity) activity;
                    // This acts as a toggle: the first press creates the global menu and the next
                    // one dismisses it. Hosts other than MainActivity ignore the action.
                    if (mainActivity.globalMenu == null) {
                        mainActivity.initGlobalMenu();
                    } else {
                        mainActivity.globalMenu.dismiss(false);
                    }
                }
                break;
            }
            case "exposure": {
                final ListState programMode = exposureController2.programModeUi;
                // Nothing happens when the program mode list is missing or empty. Otherwise the
                // info, status, setting and value panels are hidden before the dialog opens, and
                // updateExposureProgramInfo leaves them alone while that dialog shows.
                if (programMode != null && !programMode.items.isEmpty()) {
                    final MonitorController layout = monitorLayoutController;
                    layout.infoPanel.setVisibility(View.GONE);
                    layout.statusPanel.setVisibility(View.GONE);
                    layout.settingPanel.setVisibility(View.GONE);
                    layout.valuePanel.setVisibility(View.GONE);
                    showExposureProgramDialog(exposureController2.programModeUi);
                }
                break;
            }
            case "assist mode":
                // This acts as a toggle: an open assist panel is dismissed, otherwise a new one is
                // built and shown.
                if (focusMapOverlay != null) {
                    focusMapOverlay.dismiss(false);
                } else {
                    final PanelFactory factory = createContextMenu();
                    final FrameLayout container = (FrameLayout) factory.container;
                    final BaseDeviceFragment fragment = (BaseDeviceFragment) factory.fragment;
                    final LifecycleHost owner = fragment.getViewOwner();
                    final AssistSettingsPanel panel = new AssistSettingsPanel(container, fragment, 2131493082, 3);
                    final androidx.lifecycle.b itemsData = panel.itemsData = new androidx.lifecycle.b(EmptyItemList.INSTANCE);

                    final View panelView = panel.rootView.findViewById(2131297219);
                    final int bindingType = AssistPanelBinding.VIEW_TYPE;
                    final AssistPanelBinding binding = (AssistPanelBinding) BindingFactory.DEFAULT.bind(panelView, 2131493082);
                    panel.binding = binding;
                    binding.setLifecycleOwner(owner);
                    final View background = binding.background;
                    final float alpha = UiConstants.PANEL_ALPHA;
                    background.setAlpha(alpha);
                    final View contentView = panel.contentView;
                    final String titleText = StringUtils2.concat(contentView.getContext().getString(2131690128), "/",
                        contentView.getContext().getString(2131690131));
                    final TextView titleView = binding.title;
                    titleView.setText(titleText);
                    titleView.setAlpha(alpha);

                    final AssistItemAdapter adapter = new AssistItemAdapter(AssistItemDiff.INSTANCE, 2);
                    adapter.lifecycleOwner = owner;
                    adapter.panel = panel;
                    final RecyclerView recyclerView = binding.list;
                    recyclerView.setAdapter(adapter);
                    // The cast requires the list's animator to be a SimpleItemAnimator. With
                    // change animations off, rows updated in place are redrawn without a
                    // cross-fade.
                    final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

                    // keeps the adapter in sync with the panel's item list
                    final AdapterUpdater updater = new AdapterUpdater(7);
                    updater.adapter = adapter;
                    final ObserverWrapper observer = new ObserverWrapper(2);
                    observer.callback = updater;
                    itemsData.e(owner, observer);

                    panel.setAssistItems(getAssistItems());
                    final AssistItemClickHandler clickHandler = new AssistItemClickHandler();
                    clickHandler.owner = this;
                    panel.itemClickHandler = clickHandler;
                    panel.setItemListener(dialogFactory);
                    MonitorCallback focusMapOverlayDismissListener = new MonitorCallback(1);
                    focusMapOverlayDismissListener.owner = this;
                    panel.onDismiss = focusMapOverlayDismissListener;
                    panel.setSize(
                        getHostResources().getDimensionPixelSize(2131165321),
                        getHostResources().getDimensionPixelSize(2131165464)
                    );
                    panel.prepare();
                    // The title is given the number of active assist types.
                    panel.updateTitle(cameraState.assistMode.getActiveTypes().size());
                    panel.show();
                    // Stored before the layout sizes are recomputed. onConfigurationChanged
                    // likewise recomputes them only while this panel is open.
                    focusMapOverlay = panel;

                    updateLayoutSizes(isPortrait());
                }
                break;
            case "hdmi uvc liveview fps": {
                final LiveViewFpsChecker hdmiChecker = hdmiData.fpsChecker;
                final ArrayList<SelectItemDialogItem> dialogItems = new ArrayList<>();
                final List<CapabilityItem> capabilities = hdmiChecker.items;
                for (final CapabilityItem capabilityItem : capabilities) {
                    title = StringUtils2.concat(requireHostContext().getString(2131690296), ": ", capabilityItem.label);
                    dialogItems.add(
                        new SelectItemDialogItem(title, false, capabilityItem.iconId, false, false, false, false, false, "", false)
                    );
                }
                // This is -1 when the current value is not among the capability items, so no row
                // is selected.
                final int selectedIndex = hdmiChecker.items.indexOf(hdmiChecker.current);
                // There are three cases. With no dialog, one is built and shown. With a dialog
                // whose list is not ready, its rows and selection are replaced. With a ready list
                // nothing changes, and the resize below is skipped.
                if (touchFunctionDialog == null) {
                    // Kept beside the rows so a selected row index can be matched back to its
                    // capability item; both lists are in the same order.
                    this.capabilityItems = capabilities;
                    presenter = createContextMenu().createRecyclerPanel(false);
                    presenter.itemData.update(dialogItems);
                    FpsSelectedHandler handler = new FpsSelectedHandler(2);
                    handler.target = this;
                    presenter.onItemSelected = handler;
                    presenter.selectOnly(selectedIndex);

                    MonitorCallback dismissListener = new MonitorCallback(19);
                    dismissListener.owner = this;
                    presenter.onDismiss = dismissListener;
                    presenter.maxLines = 1;
                    presenter.tag = "Hdmi Uvc Liveview Capability Dialog";
                    presenter.setSize(getHostResources().getDimensionPixelSize(2131165682), 0);
                    presenter.show();
                    touchFunctionDialog = presenter;

                } else if (!touchFunctionDialog.isRecyclerReady()) {
                    this.capabilityItems = capabilities;
                    touchFunctionDialog.itemData.update(dialogItems);
                    touchFunctionDialog.selectOnly(selectedIndex);

                } else {
                    // no op
                    break;
                }
                touchFunctionDialog.setListSize(
                    getHostResources().getDimensionPixelSize(2131165464), getHostResources().getDimensionPixelSize(2131165599)
                );
                break;
            }
            case "touch function": {
                final AdvancedFocusData data = exposureController2.afSettings;
                showTouchFunctionDialog(data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens or refreshes the picker for one user LUT key. Keys other than input, output and offset
     * do nothing.
     */
    public final void showUserLutDialog(BaseLookData data, CameraSettingKey2 key, int instantaneouslyValue) {
        List items;
        int selectedIndex;
        // ordinals of the user LUT input, output and offset keys
        switch (key.ordinal()) {
            case 57:
                items = data.inputItems;
                // This is -1 when the current input value is not among the items.
                selectedIndex = items.indexOf(data.inputValue);
                // With no dialog open, a new input list is built and shown. An existing dialog
                // only has its items and selection replaced and keeps its listeners.
                if (this.touchFunctionDialog == null) {
                    SelectItemDialogPresenter inputPanel = createContextMenu().createRecyclerPanel(true);
                    inputPanel.setItems(items);
                    inputPanel.selectOnly(selectedIndex);
                    inputPanel.setSelectedIndex(selectedIndex);
                    inputPanel.tag = "UserLUT Input Dialog";
                    ListItemSelectListener selectItemListener = new ListItemSelectListener(0);
                    selectItemListener.presenter = this;
                    selectItemListener.items = items;
                    selectItemListener.selectedIndex = instantaneouslyValue;
                    inputPanel.onItemSelected = selectItemListener;
                    MonitorCallback dismissListener = new MonitorCallback(7);
                    dismissListener.owner = this;
                    inputPanel.onDismiss = dismissListener;
                    inputPanel.show();
                    touchFunctionDialog = inputPanel;
                } else {
                    touchFunctionDialog.setItems(items);
                    touchFunctionDialog.selectOnly(selectedIndex);
                }
                break;
            case 58:
                items = data.outputItems;
                selectedIndex = items.indexOf(data.outputValue);
                // Same create-or-reuse rule as the input list.
                if (this.touchFunctionDialog == null) {
                    SelectItemDialogPresenter outputPanel = createContextMenu().createRecyclerPanel(true);
                    outputPanel.setItems(items);
                    outputPanel.selectOnly(selectedIndex);
                    outputPanel.setSelectedIndex(selectedIndex);
                    outputPanel.tag = "UserLUT Output Dialog";
                    ListItemSelectListener selectItemListener = new ListItemSelectListener(1);
                    selectItemListener.presenter = this;
                    selectItemListener.items = items;
                    selectItemListener.selectedIndex = instantaneouslyValue;
                    outputPanel.onItemSelected = selectItemListener;
                    MonitorCallback dismissListener = new MonitorCallback(8);
                    dismissListener.owner = this;
                    outputPanel.onDismiss = dismissListener;
                    outputPanel.show();
                    touchFunctionDialog = outputPanel;
                } else {
                    touchFunctionDialog.setItems(items);
                    touchFunctionDialog.selectOnly(selectedIndex);
                }
                break;
            case 59:
                items = data.offsetItems;
                selectedIndex = items.indexOf(data.offsetValue);
                // Same create-or-reuse rule as the input list.
                if (this.touchFunctionDialog == null) {
                    SelectItemDialogPresenter offsetPanel = createContextMenu().createRecyclerPanel(true);
                    offsetPanel.setItems(items);
                    offsetPanel.selectOnly(selectedIndex);
                    offsetPanel.setSelectedIndex(selectedIndex);
                    offsetPanel.tag = "UserLUT Offset Dialog";
                    ListItemSelectListener selectItemListener = new ListItemSelectListener(2);
                    selectItemListener.presenter = this;
                    selectItemListener.items = items;
                    selectItemListener.selectedIndex = instantaneouslyValue;
                    offsetPanel.onItemSelected = selectItemListener;
                    MonitorCallback dismissListener = new MonitorCallback(9);
                    dismissListener.owner = this;
                    offsetPanel.onDismiss = dismissListener;
                    offsetPanel.show();
                    touchFunctionDialog = offsetPanel;
                } else {
                    touchFunctionDialog.setItems(items);
                    touchFunctionDialog.selectOnly(selectedIndex);
                }
                break;
            default:
                break;
        }
    }

}
