package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.View;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorAutoFocusSlider;

/**
 * Hosts the live-view monitor. It holds every overlay popup so applyExposureProgram can dismiss
 * them all at once. touchFunctionDialog is one list dialog reused by several settings, and
 * capabilityItems holds the raw values matching that dialog's rows.
 */
public class MonitorFragment extends BaseDeviceFragment {
    public final ValueHandler autoFocusHandler;
    public final ItemListener dialogFactory;
    public ControlPanel animator;
    public AdvancedFocusBarController framingPresetModel;
    public MonitorController monitorLayoutController;
    public HistogramController focusBarDialog;
    public FramingDialogPanel framingDialog;
    public CameraStatus cameraStatus;
    public ExposureController exposureController;
    public MonitorOpacityPart liveViewStats;
    public AutoSnapshotViewHolder loadingIndicator;
    public ZebraPanel monitorRecorder;
    public SelectItemDialogPresenter falseColorSelector;
    public ShutterFreezeHolder assistStatusHolder;
    public CameraButtonPanel focusAssistPresenter;
    public AssistSettingsPanel focusMapOverlay;
    public HistogramView focusController;
    public FocusMapPanel frameSettings;
    public ExposureLockController exposureControl;
    public CenterMarkerPanel cameraController;
    public MonitorSettingsView cameraConnection;
    public SelectItemDialogPresenter touchFunctionDialog;
    public List capabilityItems;
    public AssistSettings6 cameraState;
    public ShootingStateUpdater exposureController2;
    public InputStream imageStream = null;
    public AssistSettingsHolder assistSettingsHolder;
    public SceneController framingFramePresenter;
    public TimeCodeController playbackState;
    public PeakingController assignableState;
    public FocusBarSettingsLoader advancedModeState;
    public DisplayConfig displayConfig;
    public StreamRecordingController recordingState;
    public LiveviewData hdmiData;

    /**
     * Sends the option at a list position as a camera command, choosing the list from the
     * command's ordinal. An index outside the list sends nothing and gives no feedback, so callers
     * cannot tell a dropped request from a sent one.
     */
    public final void sendSettingStep(SensitivityType sensitivityType, CameraSettingKey2 command, int index) {
        ShootingStateUpdater ss = this.exposureController2;
        ConnectorDependencies connectorDependencies = ss.dependencies;
        switch (command.ordinal()) {
            case 18:
                // Within this command the sensitivity type picks the list and command: 0 uses ISO
                // candidates with command 41, 1 uses ASA candidates with 40, and 2 uses the EV
                // items with 42.
                switch (sensitivityType.ordinal()) {
                    case 0: {
                        if ((index < 0) || (index >= ss.settingOptions.iso.candidates.items.size())) {
                            break;
                        }
                        GainIso gainIso = (GainIso) ss.settingOptions.iso.candidates.items.get(index);
                        CommandTask task = connectorDependencies.newCommand();
                        task.commandId = 41;
                        task.gainIso = gainIso;
                        task.execute();
                        break;
                    }
                    case 1: {
                        if ((index < 0) || (index >= ss.settingOptions.asa.candidates.items.size())) {
                            break;
                        }
                        Long value = (Long) ss.settingOptions.asa.candidates.items.get(index);
                        CommandTask task = connectorDependencies.newCommand();
                        task.commandId = 40;
                        task.longValue = value;
                        task.execute();
                        break;
                    }
                    case 2: {
                        if ((index < 0) || (index >= ss.settingOptions.ev.items.size())) {
                            break;
                        }
                        Long evConfig = (Long) ss.settingOptions.ev.items.get(index);
                        CommandTask task = connectorDependencies.newCommand();
                        task.commandId = 42;
                        task.longValue = evConfig;
                        task.execute();
                        break;
                    }
                    default:
                        ShootingStateUpdater.LOG.debug("gainControl not type " + sensitivityType);
                        break;
                }
                break;
            case 19: {
                if ((index < 0) || (index >= ss.settingOptions.aai.items.size())) {
                    break;
                }
                // The index addresses the list as returned by sortByLevel, not the raw items
                // order, so callers must count positions in level order. The bounds check uses the
                // raw list's size.
                GainSensitivity range = (GainSensitivity) ShootingStateUpdater.sortByLevel(ss.settingOptions.aai.items).get(index);
                CommandTask task = connectorDependencies.newCommand();
                String setValue = range.toString();
                task.commandId = 43;
                task.stringValue = setValue;
                task.execute();
                break;
            }
            case 20: {
                if ((index < 0) || (index >= ss.settingOptions.nd.items.size())) {
                    break;
                }
                // Same rule as the previous case: the position refers to the level-sorted order.
                GainSensitivity level = (GainSensitivity) ShootingStateUpdater.sortByLevel(ss.settingOptions.nd.items).get(index);
                CommandTask task = connectorDependencies.newCommand();
                String selection = level.toString();
                task.commandId = 44;
                task.stringValue = selection;
                task.execute();
                break;
            }
            case 21: {
                if ((index < 0) || (index >= ss.settingOptions.tv.items.size())) {
                    break;
                }
                Long shutterSpeed = (Long) ss.settingOptions.tv.items.get(index);
                CommandTask task = connectorDependencies.newCommand();
                task.commandId = 45;
                task.longValue = shutterSpeed;
                task.execute();
                break;
            }
            case 22: {
                // Position 0 means On and position 1 means Off. This branch has no range check
                // like the other branches.
                OnOffState2[] aplMode = new OnOffState2[]{OnOffState2.On, OnOffState2.Off};
                List<OnOffState2> optionList = Arrays.asList(aplMode);
                OnOffState2 option = optionList.get(index);
                CommandTask task = connectorDependencies.newCommand();
                boolean operationMode = option.isOn();
                task.commandId = 46;
                task.boolValue = operationMode;
                task.execute();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Imports a LUT into a slot. The index is zero-based and checked against the slot list; an
     * out-of-range index starts nothing and no callback fires. The camera command gets a one-based
     * slot (index 0 becomes slot 1), while the callback keeps the zero-based index.
     */
    public final void startLutImport(String targetFile, InputStream stream, int index) {
        ShootingStateUpdater substate = this.exposureController2;
        if (index >= 0 && index < substate.lutSettings.slots.items.size()) {
            ConnectorDependencies a = substate.dependencies;
            ImportCommand task = new ImportCommand(a.connection, a.scheduler);
            task.updater = substate;
            task.fileName = targetFile;
            task.stream = stream;
            task.slot = index + 1;
            LutImportTask lutTask = new LutImportTask();
            lutTask.updater = substate;
            lutTask.fileName = targetFile;
            lutTask.index = index;
            // Orders the writes to lutTask's fields before it is published through task.callback,
            // so a thread that reads the callback sees them filled in.
            VarHandle.storeStoreFence();
            task.callback = lutTask;
            task.showProgress = true;
            task.cancelable = true;
            task.execute();
        }
    }

    /**
     * Moves the iris to the table step nearest the requested value, limited by both the camera's
     * range and any visible Iris bar's range. -1 in maxValue or minValue means no bar limit.
     */
    public final void adjustIrisStep(AdvancedIrisData iris, int step) {
        ImagerType mode = this.monitorLayoutController.getAdvancedFocusType();
        long maxValue = -1L;
        long minValue = -1L;
        if (mode != null) {
            BarSettings settings = this.advancedModeState.loadSettings().getBarsFor(mode);
            AdvancedFocusBarType type = AdvancedFocusBarType.Iris;
            FocusBarValue value = settings.findVisibleBar(type);
            if (value != null) {
                maxValue = value.rangeMax;
                minValue = value.rangeMin;
            }
        }
        ShootingStateUpdater updater = this.exposureController2;
        MonitorFragment target = updater.fragment;
        Logger l = ShootingStateUpdater.LOG;
        AdvancedIrisData clone = iris.copy();
        long valueToUse = step;
        String closestFnoStr = AdvancedIrisData.formatFno(valueToUse, clone.fnoTable);
        int valueIndex = AdvancedIrisData.indexOfFno(closestFnoStr, clone.steps);
        // The step has no entry in the table. The unchanged iris is reported back so the UI
        // returns to the real value, and no command is sent.
        if (valueIndex == -1) {
            l.warn("fno list value not found in table = " + closestFnoStr);
            target.onUpdateIris(iris, CameraSettingKey2.AdvIrisAbsoluteValue);
            return;
        }
        FNumberStep fno = (FNumberStep) clone.steps.get(valueIndex);
        long stepValue = fno.value;
        // The effective bounds are the tighter of the camera range and the bar range. Example:
        // camera 100..1000 and bar 200..800 give 200..800, so a table value of 900 is sent as 800.
        long upperBound = updater.irisData.maxValue;
        if (maxValue != -1L && maxValue < upperBound) {
            upperBound = maxValue;
        }
        long lowerBound = updater.irisData.minValue;
        if (minValue != -1L && minValue > lowerBound) {
            lowerBound = minValue;
        }
        // The close position is passed through unchanged; anything else snaps to the table value within bounds.
        if (!clone.hasCloseValue || valueToUse != clone.closeValue()) {
            if (stepValue > upperBound) {
                valueToUse = upperBound;
            } else if (stepValue < lowerBound) {
                valueToUse = lowerBound;
            } else {
                valueToUse = stepValue;
            }
        }
        // setIris is called before the UI update, and the UI receives a copy showing the value
        // actually sent, not the requested step.
        long currentIris = updater.irisData.currentValue;
        l.debug("advIrisStepControl. current = " + currentIris + ". new = " + valueToUse);
        updater.setIris(valueToUse);
        AdvancedIrisData updated = clone.copy();
        updated.setCurrentValue(valueToUse);
        target.onUpdateIris(updated, CameraSettingKey2.AdvIrisAbsoluteValue);
    }

    /**
     * Snaps the requested ND value to the nearest selectable entry, then clamps it to the camera
     * range narrowed by any visible Nd bar.
     */
    public final void adjustNdStep(ShotSettings settings, int index) {
        ImagerType layoutType = this.monitorLayoutController.getAdvancedFocusType();
        long upperLimit = -1L;
        long lowerLimit = -1L;
        if (layoutType != null) {
            BarSettings widget = this.advancedModeState.loadSettings().getBarsFor(layoutType);
            AdvancedFocusBarType type = AdvancedFocusBarType.Nd;
            FocusBarValue valueIfVisible = widget.findVisibleBar(type);
            if (valueIfVisible != null) {
                upperLimit = valueIfVisible.rangeMin;
                lowerLimit = valueIfVisible.rangeMax;
            }
        }
        ShootingStateUpdater updater = this.exposureController2;
        Logger l = ShootingStateUpdater.LOG;
        ShotSettings currentFilterDensity = updater.ndData;
        boolean done = currentFilterDensity.enabled;
        // Runs only when ND is enabled and the range is not 0..0; anything else just logs an error
        // and sends nothing.
        if (done && (currentFilterDensity.minValue != 0L || currentFilterDensity.maxValue != 0L)) {
            ShotSettings controlState = settings.copy();
            List<FocusValueEntry> viewItems = controlState.values;
            boolean isDb = controlState.isDb;
            boolean stepMode = controlState.controlMode == StorageInfo.Step;
            // The search starts at value 0 with a distance equal to index itself. An entry wins
            // only if it is at least as close as that, and a later entry wins ties. Example:
            // non-step values 0,2,4,6 with index 5 give distances 5,3,1,1, so 6 is chosen. A
            // negative index matches nothing and stays at 0 before clamping.
            int nearestVal = 0;
            int closestDiff = index;
            int listIdx = 0;
            // In step mode only every 6th (dB) or 4th entry is selectable.
            for (FocusValueEntry listItem : viewItems) {
                int currentValue = (int) listItem.value;
                int difference = Math.abs(index - currentValue);
                int onset = isDb ? 6 : 4;
                if (!stepMode) {
                    if (closestDiff >= difference) {
                        nearestVal = currentValue;
                        closestDiff = difference;
                    }
                } else if ((listIdx % onset == 0) && (closestDiff >= difference)) {
                    nearestVal = currentValue;
                    closestDiff = difference;
                }
                listIdx = listIdx + 1;
            }
            long desiredValue = nearestVal;
            long filterSetting = currentFilterDensity.maxValue;
            if ((upperLimit != -1L) && (upperLimit < filterSetting)) {
                filterSetting = upperLimit;
            }
            long densitySetting = currentFilterDensity.minValue;
            if ((lowerLimit != -1L) && (lowerLimit > densitySetting)) {
                densitySetting = lowerLimit;
            }
            // The upper bound is checked first, so if the bounds cross, a value above both ends up
            // at the upper one.
            if (desiredValue > filterSetting) {
                desiredValue = filterSetting;
            } else if (desiredValue < densitySetting) {
                desiredValue = densitySetting;
            }
            long densityValue = currentFilterDensity.currentValue;
            l.debug("ndStepControl. current = " + densityValue + ". new = " + desiredValue);
            updater.setNd(desiredValue);
            ShotSettings finalShotSetting = controlState.copy();
            finalShotSetting.currentValue = desiredValue;
            updater.fragment.onUpdateNdFilter(finalShotSetting, CameraSettingKey2.AdvNdValue);
            return;
        }
        l.error("ndStepControl invalid state. enabled = {}. min = {}. max = {}", done, currentFilterDensity.minValue, currentFilterDensity.maxValue);
    }

    /**
     * AF transition speed and subject-shift sensitivity use a slider popup. Other AF items use the
     * shared list dialog, and only ordinals 1 (area type) and 2 (face/eye) fill it; any other item
     * shows nothing.
     */
    public final void showAfOptions(ControlItem ck, BaseState state) {
        if (ck != ControlItem.AF_TRANSITION_SPEED && ck != ControlItem.AF_SUBJ_SHIFT_SENS) {
            int ordinal = ck.ordinal();
            ArrayList items = null;
            ArrayList itemTitles;
            int current;
            if (ordinal == 1) {
                AdvancedFocusData focusData;
                // A null state means the stored focus data is used instead.
                if (state != null) {
                    focusData = (AdvancedFocusData) state;
                } else {
                    focusData = this.exposureController2.focusData;
                }
                items = new ArrayList<>(focusData.areaTypes);
                itemTitles = new ArrayList<>();
                for (int idx = 0; idx < items.size(); idx = idx + 1) {
                    FocusAreaType entry = (FocusAreaType) items.get(idx);
                    itemTitles.add(entry.getLabel(this.requireContext()));
                }
                current = items.indexOf(focusData.areaType);
                FocusAreaType[] defaultTypes = new FocusAreaType[3];
                defaultTypes[0] = FocusAreaType.Wide;
                defaultTypes[1] = FocusAreaType.Zone;
                defaultTypes[2] = FocusAreaType.FlexibleSpot;
                List<FocusAreaType> fallbackTypes = Arrays.asList(defaultTypes);
                List<FocusAreaType> typeList = new ArrayList<>(fallbackTypes);
                List<Object> labelList = new ArrayList<>();
                for (FocusAreaType item : typeList) {
                    labelList.add(item.getLabel(this.requireContext()));
                }
                int screenWidth = this.getResources().getDimensionPixelSize(2131165877);
                int layoutHeight = this.getResources().getDimensionPixelSize(2131165876);
                new Size(screenWidth, layoutHeight);
            } else if (ordinal == 2) {
                AdvancedFocusData focusData;
                if (state != null) {
                    focusData = (AdvancedFocusData) state;
                } else {
                    focusData = this.exposureController2.focusData;
                }
                items = new ArrayList<>(focusData.faceEyeOptions);
                itemTitles = new ArrayList<>();
                for (Object mappedValue : items) {
                    Context contextVal = this.requireContext();
                    FaceEyeAf temp = (FaceEyeAf) mappedValue;
                    String content;
                    // A label from the camera's faceEyeLabels replaces the built-in label. The
                    // built-in label is used when the map or the entry is missing.
                    HashMap stateList = focusData.faceEyeLabels;
                    if (stateList == null) {
                        content = temp.getLabel(contextVal);
                    } else {
                        String subTitle = (String) stateList.get(temp);
                        if (subTitle == null) {
                            content = temp.getLabel(contextVal);
                        } else {
                            content = subTitle;
                        }
                    }
                    itemTitles.add(content);
                }
                // current is -1 when the active setting is not in the offered list, so nothing is
                // preselected.
                current = items.indexOf(focusData.faceEyeSetting);
            } else {
                current = -1;
                itemTitles = null;
            }
            // With no dialog, one is created and the item is highlighted. If a dialog exists but
            // is hidden, its rows are replaced. If it is showing, it is left alone so the list
            // does not change while the user is choosing.
            if ((itemTitles != null) && (itemTitles.size() > 0)) {
                SelectItemDialogPresenter dialog = this.touchFunctionDialog;
                if (dialog == null) {
                    this.monitorLayoutController.setItemSelected(ck, true);
                    // Stored alongside the titles so a chosen row index maps back to the value at
                    // the same position.
                    this.capabilityItems = items;
                    BaseLookCallback dismissCallback = new BaseLookCallback(4);
                    dismissCallback.host = this;
                    dismissCallback.key = ck;
                    VarHandle.storeStoreFence();
                    MultiModeHolder optionDialog = new MultiModeHolder(17);
                    optionDialog.secondary = this;
                    optionDialog.primary = ck;
                    VarHandle.storeStoreFence();
                    this.touchFunctionDialog = this.createOptionDialog(itemTitles, current, dismissCallback, optionDialog);
                    return;
                }
                if (!dialog.isShowing()) {
                    this.capabilityItems = items;
                    SelectItemDialogPresenter presenter = this.touchFunctionDialog;
                    presenter.setItems(itemTitles);
                    presenter.setSelection(current);
                }
            }
            return;
        }
        // Unlike the list path, there is no fallback to stored focus data; the given state is cast
        // directly.
        AdvancedFocusData sensor = (AdvancedFocusData) state;
        ExposureController dialog = this.exposureController;
        if (dialog == null) {
            this.monitorLayoutController.setItemSelected(ck, true);
            ExposureController controller = this.createContextMenu().createExposureController();
            controller.bindState(ck, sensor);
            // Two separate callbacks: one sets the slider's position strategy and one is the
            // controller's listener. Both carry this fragment and the item.
            FocusSliderCallback sliderListener = new FocusSliderCallback();
            sliderListener.fragment = this;
            sliderListener.item = ck;
            VarHandle.storeStoreFence();
            ((MonitorAutoFocusSlider) ((SliderViewBinding) controller.holder.sliderBinding).slider).positionStrategy = sliderListener;
            FocusSliderCallback callback = new FocusSliderCallback();
            callback.fragment = this;
            callback.item = ck;
            VarHandle.storeStoreFence();
            controller.listener = callback;
            controller.setLayout(this.requireContext().getResources().getDimensionPixelSize(2131165762), 0);
            controller.show();
            this.exposureController = controller;
            return;
        }
        // An existing slider popup is only rebound to the new state, not recreated or
        // repositioned.
        dialog.bindState(ck, sensor);
    }

    /**
     * Opens or refreshes the shared list dialog for a camera setting chosen by ordinal. An empty
     * option list (unavailable setting or unhandled ordinal) leaves the dialog untouched.
     */
    public final void showSettingOptions(CameraSettingKey2 option, BaseState state) {
        List optionList = new ArrayList<>();
        int ordinal = option.ordinal();
        List items = null;
        int currentValue = -1;
        if (ordinal == 12) {
            ShootingSettings exposureSettings;
            if (state != null) {
                exposureSettings = (ShootingSettings) state;
            } else {
                exposureSettings = this.exposureController2.shootingSettings;
            }
            if (exposureSettings.available) {
                items = exposureSettings.options;
                Stream options = items.stream();
                ProjectionFunction typeMapper = new ProjectionFunction(2);
                typeMapper.owner = this;
                VarHandle.storeStoreFence();
                optionList = (List) options.map(typeMapper).collect(Collectors.toList());
                currentValue = exposureSettings.options.indexOf(exposureSettings.meteringMode);
            }
        } else if (ordinal == 23) {
            ShutterModeSettings shutterModes;
            if (state != null) {
                shutterModes = (ShutterModeSettings) state;
            } else {
                shutterModes = this.exposureController2.shutterModeSettings;
            }
            if (shutterModes.available) {
                items = shutterModes.modes;
                Stream modes = items.stream();
                ProjectionFunction selector = new ProjectionFunction(1);
                selector.owner = this;
                VarHandle.storeStoreFence();
                optionList = (List) modes.map(selector).collect(Collectors.toList());
                currentValue = shutterModes.modes.indexOf(shutterModes.currentMode);
            }
        } else if (ordinal == 19 || ordinal == 20) {
            GainData gainData;
            if (state != null) {
                gainData = (GainData) state;
            } else {
                gainData = this.exposureController2.gainData;
            }
            // In EI mode only base ISO is offered. Otherwise base sensitivity is preferred and
            // base ISO is the fallback.
            if (gainData.sensitivityType.equals(SensitivityType.EI)) {
                if (gainData.mIsAvailableBaseIso) {
                    items = gainData.baseIsoList;
                    optionList = (List) items.stream().map(new ValueMapper(0)).collect(Collectors.toList());
                    // optionList holds display values here, so the current value is converted with
                    // toDisplayValue before the search; comparing raw values would give -1.
                    currentValue = optionList.indexOf(GainData.toDisplayValue(gainData.baseIsoValue));
                }
            } else if (!gainData.mIsAvailableBaseSense) {
                if (gainData.mIsAvailableBaseIso) {
                    items = gainData.baseIsoList;
                    optionList = (List) items.stream().map(new ValueMapper(0)).collect(Collectors.toList());
                    currentValue = optionList.indexOf(GainData.toDisplayValue(gainData.baseIsoValue));
                }
            } else {
                optionList = gainData.baseSensitivityList;
                currentValue = optionList.indexOf(gainData.baseSensitivityValue);
                // For these lists the rows and the values are the same list.
                items = optionList;
            }
        } else if (ordinal == 25) {
            ShutterSettings shutterInfo;
            if (state != null) {
                shutterInfo = (ShutterSettings) state;
            } else {
                shutterInfo = this.exposureController2.shutterSettings;
            }
            if (shutterInfo.modeAvailable) {
                optionList = shutterInfo.modeChoices;
                currentValue = optionList.indexOf(shutterInfo.modeSelected);
                items = optionList;
            }
        } else if (ordinal == 26) {
            ShutterSettings shutterInfo;
            if (state != null) {
                shutterInfo = (ShutterSettings) state;
            } else {
                shutterInfo = this.exposureController2.shutterSettings;
            }
            if (shutterInfo.extenderAvailable) {
                optionList = shutterInfo.extenderChoices;
                currentValue = optionList.indexOf(shutterInfo.extenderSelected);
                items = optionList;
            }
        }
        if (!optionList.isEmpty()) {
            SelectItemDialogPresenter dialog = this.touchFunctionDialog;
            if (dialog == null) {
                MonitorController dialogView = this.monitorLayoutController;
                dialogView.selectedSettingKey = option;
                dialogView.primaryPanel.applySetting(option, true);
                dialogView.secondaryPanel.applySetting(option, true);
                this.capabilityItems = items;
                BaseLookCallback listener = new BaseLookCallback(7);
                listener.host = this;
                listener.key = option;
                VarHandle.storeStoreFence();
                MultiModeHolder optionHolder = new MultiModeHolder(16);
                optionHolder.secondary = this;
                optionHolder.primary = option;
                VarHandle.storeStoreFence();
                // The title depends on the ordinal. Ordinal 12 gets the empty title.
                int titleOrdinal = option.ordinal();
                String text;
                if (titleOrdinal == 19 || titleOrdinal == 20) {
                    text = "Gain ISO EI List Dialog";
                } else if (titleOrdinal == 23) {
                    text = "Shutter Mode List Dialog";
                } else if (titleOrdinal == 25) {
                    text = "Zoom Setting Dialog";
                } else if (titleOrdinal == 26) {
                    text = "Digital Extender Magnification Dialog";
                } else {
                    text = "";
                }
                SelectItemDialogPresenter presenter = this.createOptionDialog(optionList, currentValue, listener, optionHolder);
                presenter.title = text;
                this.touchFunctionDialog = presenter;
                return;
            }
            if (!dialog.isShowing()) {
                this.capabilityItems = items;
                SelectItemDialogPresenter presenter = this.touchFunctionDialog;
                presenter.setItems(optionList);
                presenter.setSelection(currentValue);
            }
        }
    }

    /**
     * Builds the warning task on the calling thread and runs it on the UI thread; the fence makes
     * the task's fields visible before it is posted.
     */
    public final void scheduleStorageWarning(int i, boolean z) {
        StorageWarningTask task = new StorageWarningTask();
        task.fragment = this;
        task.mode = i;
        task.locked = z;
        VarHandle.storeStoreFence();
        this.postToUi(task);
    }

    /**
     * Applies a new exposure-program state. While it is not loading (needsUpdate), controls are
     * locked, every popup except the exposure program dialog is closed, and panels are reset. A
     * null state or one without hasMore unlocks the controls instead.
     */
    public final void applyExposureProgram(ListState state) {
        boolean needsUpdate;
        if (state != null && state.hasMore) {
            boolean empty = state.items.isEmpty();
            // A change not started by the user, or an empty program list, closes an open program
            // dialog so it cannot show stale choices.
            if (this.isDialogShowing("Exposure Program Dialog") && (!state.fromUser || empty)) {
                this.touchFunctionDialog.dismiss(false);
            }
            this.monitorLayoutController.updateExposureProgramMode(state);
            needsUpdate = !state.isLoading;
            RecordingFormats formats = this.exposureController2.recordingFormats;
            ConnectorStatus connector = this.cameraState.connectorStatus;
            // With no connector status, remote control is treated as enabled.
            this.updateExposureProgramView(state, formats, connector == null ? true : connector.monitorStatus.remoteControlEnabled);
            // While the program dialog stays open for a user change, all four control bars are
            // hidden.
            if (this.isDialogShowing("Exposure Program Dialog") && state.fromUser && !empty) {
                MonitorController layout = this.monitorLayoutController;
                layout.leftControlBar.setVisibility(View.GONE);
                layout.rightControlBar.setVisibility(View.GONE);
                layout.bottomControlBar.setVisibility(View.GONE);
                layout.topControlBar.setVisibility(View.GONE);
                this.showExposureProgramDialog(state);
                OverlayPopup programDialog = this.touchFunctionDialog;
                if (programDialog != null) {
                    int width = this.getResources().getDimensionPixelSize(2131165464);
                    int height = this.getResources().getDimensionPixelSize(2131165599);
                    programDialog.setSize(width, height);
                }
            }
        } else {
            this.monitorLayoutController.updateExposureProgramMode(state);
            needsUpdate = false;
        }
        // Read before popups are closed; capabilities are applied only when present.
        CameraCapabilities caps = this.exposureController2.capabilities;
        MonitorController ui = this.monitorLayoutController;
        if (needsUpdate) {
            ui.setControlsLocked(true, this.getScreenScalingStatus(), this.cameraState.isActive);
            // The shared dialog is closed only when it is not the exposure program dialog, which
            // stays open across updates.
            if (this.touchFunctionDialog != null && !this.isDialogShowing("Exposure Program Dialog")) {
                this.touchFunctionDialog.dismiss(false);
            }
            OverlayPopup framePopup = this.framingPresetModel;
            if (framePopup != null) {
                framePopup.dismiss(false);
            }
            OverlayPopup selector = this.falseColorSelector;
            if (selector != null) {
                selector.dismiss(false);
            }
            OverlayPopup recorderPanel = this.monitorRecorder;
            if (recorderPanel != null) {
                recorderPanel.dismiss(false);
            }
            OverlayPopup configPanel = this.frameSettings;
            if (configPanel != null) {
                configPanel.dismiss(false);
            }
            OverlayPopup opacityPanel = this.liveViewStats;
            if (opacityPanel != null) {
                opacityPanel.dismiss(false);
            }
            OverlayPopup lockPanel = this.exposureControl;
            if (lockPanel != null) {
                lockPanel.dismiss(false);
            }
            OverlayPopup centerPanel = this.cameraController;
            if (centerPanel != null) {
                centerPanel.dismiss(false);
            }
            OverlayPopup dialog = this.exposureController;
            if (dialog != null) {
                dialog.dismiss(false);
            }
            OverlayPopup barPopup = this.focusBarDialog;
            if (barPopup != null) {
                barPopup.dismiss(false);
            }
            OverlayPopup connPanel = this.cameraConnection;
            if (connPanel != null) {
                connPanel.dismiss(false);
            }
            OverlayPopup statusPopup = this.cameraStatus;
            if (statusPopup != null) {
                statusPopup.dismiss(false);
            }
            OverlayPopup framingWindow = this.framingDialog;
            if (framingWindow != null) {
                framingWindow.dismiss(false);
            }
            OverlayPopup progressDialog = this.loadingIndicator;
            if (progressDialog != null) {
                progressDialog.dismiss(false);
            }
            OverlayPopup statusDialog = this.assistStatusHolder;
            if (statusDialog != null) {
                statusDialog.dismiss(false);
            }
            OverlayPopup optionPanel = this.focusAssistPresenter;
            if (optionPanel != null) {
                optionPanel.dismiss(false);
            }
            OverlayPopup afPopup = this.focusMapOverlay;
            if (afPopup != null) {
                afPopup.dismiss(false);
            }
            OverlayPopup focusPopup = this.focusController;
            if (focusPopup != null) {
                focusPopup.dismiss(false);
            }
            OverlayPopup animPopup = this.animator;
            if (animPopup != null) {
                animPopup.dismiss(false);
            }
            MonitorController layoutController = this.monitorLayoutController;
            AssistSettings6 screenData = this.cameraState;
            layoutController.resetPanels(screenData.isActive, screenData.layoutMode);
            this.closeUserLutDialogs();
        } else {
            ui.setControlsLocked(false, this.getScreenScalingStatus(), this.cameraState.isActive);
        }
        MonitorController layoutCtrl = this.monitorLayoutController;
        ConnectorStatus status = this.cameraState.connectorStatus;
        boolean hasSettings;
        if (status == null) {
            hasSettings = false;
        } else {
            MonitorStatus monitor = status.monitorStatus;
            CameraMode mode = CameraMode.TIMECODE;
            hasSettings = monitor.availableModes.contains(mode);
        }
        // Time code needs the connector to list the TIMECODE mode and live view to be on.
        boolean timeCodeAvailable = hasSettings && this.isLiveViewOn();
        layoutCtrl.secondaryPanel.setTimeCodeAvailable(timeCodeAvailable);
        layoutCtrl.primaryPanel.setTimeCodeAvailable(timeCodeAvailable);
        HeaderState currentState = this.cameraState.headerState;
        if (currentState != null) {
            this.monitorLayoutController.updateHeader(currentState, needsUpdate);
        }
        MonitorController viewLayout = this.monitorLayoutController;
        AssistSettings6 appState = this.cameraState;
        CameraDevice2 device = appState.device;
        ConnectorStatus connectorStatus = appState.connectorStatus;
        boolean displayState = appState.isActive;
        // The indicator is on when recording, then streaming, then the monitor is busy. isActive
        // is used only when the device or connector status is missing, and a missing monitorStatus
        // leaves it off.
        if (device != null && connectorStatus != null) {
            displayState = device.isRecording();
            if (!displayState) {
                displayState = device.isStreaming();
                if (!displayState) {
                    MonitorStatus monitorStatus = connectorStatus.monitorStatus;
                    if (monitorStatus != null) {
                        displayState = monitorStatus.busy;
                    }
                }
            }
        }
        // Throws if the fragment has no view, before any status indicators are changed.
        this.requireView();
        viewLayout.updateStatusIndicators(displayState, needsUpdate, this.cameraState.isActive);
        if (caps != null) {
            MonitorController controller = this.monitorLayoutController;
            AssistSettings6 dataCopy = this.cameraState;
            controller.updateCapabilities(caps, needsUpdate, dataCopy.layoutMode, dataCopy.isActive, true);
        }
        this.updateLockState(needsUpdate);
    }
}
