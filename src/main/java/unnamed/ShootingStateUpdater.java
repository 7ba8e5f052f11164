package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Consumer;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The monitor's session: it holds the shooting state that the camera last reported for each
 * monitor control (focus, iris, ND, shutter, gain, white balance, zoom, recording formats, the
 * option lists of the pickers), and sends the position-type changes (iris, ND, AF subject shift,
 * AF transition speed, tracking cancel, white balance shift) through the control dispatcher. The
 * monitor fragment creates it, wires its lock, handler and dispatcher, and reads its states when
 * it draws or when a picker index is chosen (the index-based commands look the value up in the
 * option lists held here).
 */
public final class ShootingStateUpdater extends BaseViewModel implements Consumer {
    public static final Logger3 LOG = LoggerFactory.getLogger(ShootingStateUpdater.class.getName());

    /**
     * The framing moves are sent in the camera's framing units, in which the frame's centre is
     * 10240000: a full move (1.0) across the screen covers half of the range, the zoom and focus
     * speeds and the direction keys a sixteenth of it.
     */
    public static final double SCREEN_SCALE_X = 10240000.0d;
    public static final double SCREEN_SCALE_X_ALT = SCREEN_SCALE_X / 16.0d;
    public static final double SCREEN_SCALE_Y_ALT = SCREEN_SCALE_X / 16.0d;
    public static final double directionScale = SCREEN_SCALE_X / 16.0d;

    // wiring set by the monitor fragment
    public MonitorFragment fragment;
    public Object lock = new Object();
    public ControlDispatchThread dispatcher;
    public Handler handler;
    public int liveviewState;
    public int requestState;
    public int pendingMode;
    public LiveviewImageQualityType imageQuality;
    public final HashMap featureFlags = new HashMap();

    // the states of the monitor's controls
    public AdvancedFocusData afSettings = new AdvancedFocusData();
    public AdvancedIrisData irisUi = new AdvancedIrisData();
    public NdFilterData ndData = new NdFilterData();
    public ShotSettings shutterUi = new ShotSettings();
    public GainData isoUiState = new GainData();
    public GainData gain = new GainData();
    public ExposureSettings zoomUiState = new ExposureSettings();
    public ExposureSettings shutter = new ExposureSettings();
    public ShutterSettings zoom = new ShutterSettings();
    public ShootingSettings whiteBalanceSettings = new ShootingSettings();
    public ShootingSettings colorTempState = new ShootingSettings();
    public ExposureValue exposureValue = new ExposureValue();
    public ModeState imageStabilization = new ModeState();
    public BaseLookData gamutGamma = new BaseLookData();
    public VariableParameter fps = new VariableParameter();
    public VariableParameter frameRateUi = new VariableParameter();
    public FramingData framing = new FramingData();
    public RecordingFormats recordingFormats = new RecordingFormats();
    public StreamData stream = new StreamData();
    public CameraCapabilities otherSettings = new CameraCapabilities();
    public ClipFlagValue clipFlag;
    public ListState programModeUi = new ListState();
    public ListState listState = new ListState();

    // the option lists of the pickers, filled from the camera's candidates
    public final ShutterOptions shutterState = new ShutterOptions();
    public final ExposureOptions exposureState = new ExposureOptions();
    public final Selector isoState = new Selector();
    public final Selector streamingState = new Selector();
    public final MonitorOptions monitorSettings = new MonitorOptions();
    public final PictureProfileOptions pictureProfileState = new PictureProfileOptions();
    public final SettingOptions settingOptions = new SettingOptions();
    public final ValueList frameRateModeUi = new ValueList();
    public final ValueList powerOffTimes = new ValueList();
    public final ValueList exposureSteps = new ValueList();
    public final ValueList focalLengths = new ValueList();
    public final ValueList codecOptions = new ValueList();
    public final ValueList recordingValues = new ValueList();
    public final List whiteBalancePresets = new ArrayList();
    public final LutSettings lutSettings = new LutSettings();
    public final StreamState streamState = new StreamState();
    public final ZoomControl zoomControlState = new ZoomControl();
    public final RecordingOptions recordingState = new RecordingOptions();
    public final CaptureOptions captureSettings = new CaptureOptions();
    public SlotStatus slotStatus;
    public boolean framingActive;
    public boolean networkMeasuring;

    public ShootingStateUpdater(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }

    /** A list of the candidates a selector offers. */
    public static final class Candidates {
        public List candidates = new ArrayList();
    }

    public static final class Selector {
        public final Candidates selector = new Candidates();
    }

    /** The user LUT slots the camera offers. */
    public static final class LutSettings {
        public final ListState slots = new ListState();
    }

    /** The media slot numbers the stream settings go to, by the stream targets' order. */
    public static final class StreamState {
        public final StreamSlots slots = new StreamSlots();
    }

    public static final class StreamSlots {
        public List slotNumbers = new ArrayList();
    }

    /** The zoom control: whether it is being operated and which values the camera takes. */
    public static final class ZoomControl {
        public boolean active;
        public final ValueAvailability availability = new ValueAvailability();
        /** The zoom position as the overlay band shows it; "0" (the band's hidden value) until the camera gives one. */
        public String value = "0";
    }

    public static final class RecordingOptions {
        public final AdvancedHdrStatusChangeBroadcaster resolutionList = new AdvancedHdrStatusChangeBroadcaster();
        public final MenuLists menuLists = new MenuLists();
    }

    public static final class CaptureOptions {
        public final ImageSizeSetting imageSize = new ImageSizeSetting();
    }

    public static final class ShutterOptions {
        public final ValueList longOptions = new ValueList();
        public final ValueList doubleOptions = new ValueList();
        public final Candidates nameSelector = new Candidates();
        public final Candidates codeSelector = new Candidates();
    }

    public static final class ExposureOptions {
        public List candidates = new ArrayList();
        // the values go out under the second command of the setting
        public boolean alternateCommand;
        public final ValueList framingSettings = new ValueList();
    }

    public static final class MonitorOptions {
        public final ValueList hdrLevels = new ValueList();
        public final ValueList selfTimerDurations = new ValueList();
        public final ValueList windLevels = new ValueList();
        public final ValueList whiteBalance = new ValueList();
        public final Candidates prioritySetting = new Candidates();
    }

    public static final class PictureProfileOptions {
        public final Candidates aspectSetting = new Candidates();
        public final ValueList compressionSetting = new ValueList();
        public final ValueList firstOptions = new ValueList();
        public final ValueList secondOptions = new ValueList();
        public final ValueList thirdOptions = new ValueList();
    }

    /** The sensitivity pickers: ISO and ASA (each a list of candidates), EV, AAI, ND and TV. */
    public static final class SettingOptions {
        public final SensitivityOptions iso = new SensitivityOptions();
        public final SensitivityOptions asa = new SensitivityOptions();
        public final ListState ev = new ListState();
        public final ListState aai = new ListState();
        public final ListState nd = new ListState();
        public final ListState tv = new ListState();
    }

    public static final class SensitivityOptions {
        public final ListState candidates = new ListState();
    }

    /** A framing move of value in the given scale, rounded to the nearest unit. */
    public static int scaleToInt(double value, double scale) {
        return (int) Math.round(value * scale);
    }

    /** One step of a direction key: the move of value in the scale, cut to whole units. */
    public static int scaleStep(double value, double scale) {
        return (int) (value * scale);
    }

    /** The sensitivities in the order of their level (the enum's order), the list left as it is. */
    public static List sortByLevel(List items) {
        ArrayList sorted = new ArrayList(items);
        Collections.sort(sorted, Comparator.comparingInt(item -> ((Enum) item).ordinal()));
        return sorted;
    }

    /**
     * Sends the new iris position; a newer one waiting in the dispatcher replaces it. Without a
     * dispatcher (no camera session) nothing is sent.
     */
    public final void setIrisPosition(long position) {
        IrisPositionRequest request = new IrisPositionRequest(AfFunction.IRIS_POSITION_SETTING);
        request.value = position;
        enqueue(request);
    }

    public final void setIris(long position) {
        setIrisPosition(position);
    }

    public final void setNdFilterPosition(long position) {
        NdPositionRequest request = new NdPositionRequest(AfFunction.ND_FILTER_POSITION_SETTING);
        request.value = position;
        enqueue(request);
    }

    public final void setNd(long position) {
        setNdFilterPosition(position);
    }

    public final void setAfSubjectShiftSensitivity(long value) {
        SubjectShiftRequest request = new SubjectShiftRequest(AfFunction.AF_SUBJ_SHIFT_SENS);
        request.value = value;
        enqueue(request);
    }

    public final void setPresetIndex(int speed) {
        TransitionSpeedRequest request = new TransitionSpeedRequest(AfFunction.AF_TRANSITION_SPEED);
        request.value = speed;
        enqueue(request);
    }

    /** Sends the focus area picked in the AF options (FocusAreaMode shares its names); Invalid sends nothing. */
    public final void setFocusArea(FocusAreaType area) {
        if (area != FocusAreaType.Invalid) {
            FocusAreaRequest request = new FocusAreaRequest(AfFunction.FOCUS_AREA);
            request.value = area.name();
            enqueue(request);
        }
    }

    /** Sends the face/eye (subject recognition) AF mode picked in the AF options. */
    public final void setFaceEyeAf(SubjectRecognitionMode mode) {
        ChildRecord request = new ChildRecord(AfFunction.FACE_EYE_AF);
        request.label = mode.name();
        enqueue(request);
    }

    public final void cancelTracking() {
        enqueue(new ControlRequest(AfFunction.TRACKING_CANCEL) {
        });
    }

    /**
     * Sends the white balance shift of the axes whose flag is set (A/B, G/M); an axis whose flag is
     * false is left as it is.
     */
    public final void setAdvancedPosition(long shiftA, long shiftB, boolean sendA, boolean sendB) {
        if (sendA) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 38;
            task.longValue = shiftA;
            task.send();
        }
        if (sendB) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 37;
            task.longValue = shiftB;
            task.send();
        }
    }

    /**
     * Starts the control dispatcher for the connected camera when the monitor's view is created
     * (MonitorFragment.onViewCreated): the position-type changes above go through it.
     */
    public final void startDispatcher() {
        synchronized (this.lock) {
            this.dispatcher = new ControlDispatchThread();
            this.dispatcher.startRunning2();
        }
    }

    /**
     * Stops it when the monitor's view goes (onDestroyView): requests still waiting are dropped
     * and later ones are not queued.
     */
    public final void stopDispatcher() {
        synchronized (this.lock) {
            this.dispatcher.stopRunning2();
            this.dispatcher = null;
        }
    }

    private void enqueue(ControlRequest request) {
        synchronized (this.lock) {
            ControlDispatchThread thread = this.dispatcher;
            if (thread != null) {
                thread.enqueue(request);
            }
        }
    }

    /** Sends the ISO value at index of the ISO candidates; an index past the list sends nothing. */
    public final void setSelectedIndex(int index) {
        List candidates = this.settingOptions.iso.candidates.items;
        if (index >= 0 && index < candidates.size()) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 41;
            task.gainIso = (CameraGainIso) candidates.get(index);
            task.send();
        }
    }

    /** Sends the exposure compensation step at index. */
    public final void selectIndex(int index) {
        List steps = this.exposureSteps.values;
        if (index >= 0 && index < steps.size()) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 27;
            task.longValue = (Long) steps.get(index);
            task.send();
        }
    }

    /** Sends the self-timer duration at index, by its name. */
    public final void setTimerDelay(int index) {
        List durations = this.monitorSettings.selfTimerDurations.values;
        if (index >= 0 && index < durations.size()) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 76;
            task.stringValue = durations.get(index).toString();
            task.send();
        }
    }

    /** Sends the framing tracking speed chosen at index in the framing dialog. */
    public final void selectValue(int index) {
        List speeds = this.framing.trackingSpeed;
        if (speeds != null && index >= 0 && index < speeds.size()) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 116;
            task.longValue = ((Number) speeds.get(index)).longValue();
            task.send();
        }
    }

    /**
     * Sends the framing crop size chosen at index in the framing dialog as the camera's framing
     * scale (SMALL, MEDIUM, LARGE are Low, Mid, High, as ValueMapper reads them); INVALID sends nothing.
     */
    public final void selectAfItem(int index) {
        List items = this.framing.cropSliderIndex;
        if (items != null && index >= 0 && index < items.size() && items.get(index) != AutoFocusItem.INVALID) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 112;
            task.stringValue = FramingScale.values()[((AutoFocusItem) items.get(index)).ordinal() + 1].toString();
            task.send();
        }
    }

    /**
     * The monitor's states that the camera's property store gives as the monitor starts:
     * - the user LUT slots: the user base looks the camera lets be chosen to edit
     *   (SelectUserBaseLooktoEdit, which the LUT import needs, as CameraLiveViewSettings lists it),
     *   numbered from 1, so index i of the list is slot i + 1; without a camera, or while it offers
     *   none, the list is empty and every slot is refused;
     * - the framing transition speed (framing.timestamp) and its range (framing.manualSpeed): the
     *   manual framing speed that FRAMING_SPEED_MANUAL sets (EframingSpeedPTZ), its range form and
     *   current value; left as they are while the camera gives no range.
     */
    public final void readCamera(CameraFocusStateReader camera) {
        CameraPropertyStore store = null;
        if (camera != null) {
            synchronized (camera.lock) {
                store = camera.cameraSettings;
            }
        }
        this.lutSettings.slots.items = store == null ? new ArrayList() : store.getAvailableValues(CameraPropertyCode.SelectUserBaseLooktoEdit);
        RangeValue range = store == null ? null : store.getRangeValue(CameraPropertyCode.EframingSpeedPTZ);
        Long speed = store == null ? null : store.getCurrentValue(CameraPropertyCode.EframingSpeedPTZ);
        if (range != null && speed != null) {
            FramingSpeed manual = new FramingSpeed();
            manual.min = range.minimum;
            manual.max = range.maximum;
            manual.step = range.step;
            manual.value = speed;
            this.framing.manualSpeed = manual;
            this.framing.timestamp = speed;
        }
        readHeaderLists(store);
        if (store != null) {
            readRecordingFormats(store);
            readOtherSettings(store);
            readFraming(store);
        }
        if (store != null) {
            readLookAndStream(store);
        }
        showLookAndStream();
        // A camera that takes clip flags starts with the clip unflagged (it reports no flag).
        if (store != null && this.clipFlag == null && store.isEventSupported(SdiControlCode.SetClipFlag)) {
            this.clipFlag = ClipFlagValue.Clear;
            showClipFlag();
        }
    }

    /**
     * The lists the monitor header's buttons open, from the camera's property store (empty
     * without a camera):
     * - Mode (programModeUi): the exposure program modes the camera lists, the current one as its
     *   type; the button shows while there are any (hasMore), usable while the mode can be set;
     * - Focus (afSettings' touch functions): the camera's touch operations that are monitor touch
     *   functions (TouchFunction.fromCameraAfMode), the current one chosen, usable while the camera
     *   lets the touch operation be set;
     * - Quality (otherSettings' live view choices): High and Low while the camera lets its live view
     *   image quality be set, the one chosen being the quality the stream opens with.
     */
    private void readHeaderLists(CameraPropertyStore store) {
        ListState modes = this.programModeUi;
        modes.items = store == null ? new ArrayList() : store.getListedExposureModes();
        Long program = store == null ? null : store.getCurrentValue(CameraPropertyCode.ExposureProgramMode);
        modes.type = program == null ? ShootingMode.Undefined : CameraPropertyStore.parseExposureProgram(program);
        modes.hasMore = !modes.items.isEmpty();
        modes.enabled = store != null && store.isSettable(CameraPropertyCode.ExposureProgramMode);
        ArrayList<TouchFunction> functions = new ArrayList<>();
        if (store != null) {
            for (Long value : (List<Long>) store.getAvailableValues(CameraPropertyCode.TouchOperation)) {
                TouchFunction function = TouchFunction.fromCameraAfMode(CameraPropertyStore.parseTouchOperation(value));
                if (function != TouchFunction.Invalid && !functions.contains(function)) {
                    functions.add(function);
                }
            }
        }
        Long touch = store == null ? null : store.getCurrentValue(CameraPropertyCode.TouchOperation);
        this.afSettings.mTouchFunctionList = functions;
        this.afSettings.mTouchFunction = touch == null ? TouchFunction.Off : TouchFunction.fromCameraAfMode(CameraPropertyStore.parseTouchOperation(touch));
        this.afSettings.mEnableTouchFunction = store != null && store.isSettable(CameraPropertyCode.TouchOperation);
        CameraCapabilities live = this.otherSettings;
        live.supportsSwitchOn = store != null && store.isSettable(CameraPropertyCode.LiveviewImageQuality);
        live.supportedSwitchValues = live.supportsSwitchOn ? List.of(SwitchValue.High, SwitchValue.Low) : new ArrayList();
        live.focusSwitch = "High".equals(PreferenceStore.instance.get(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL, "Low")) ? SwitchValue.High : SwitchValue.Low;
    }

    /** The clip flag button and panel show the clip's flag (updateClipFlag). */
    public final void showClipFlag() {
        final MonitorFragment target = this.fragment;
        final ClipFlagValue flag = this.clipFlag;
        if (target != null && this.handler != null) {
            this.handler.post(() -> target.monitorLayoutController.updateClipFlag(flag));
        }
    }

    /** What the gamut/gamma and stream buttons show of the camera's state (null: nothing yet). */
    private String lookAndStreamShown;

    /**
     * The gamut/gamma and stream buttons show, from the monitor's start, whether the camera offers
     * them (applyGamma, applyStream): until a camera's status reaches them they are dimmed. They,
     * and their open control, show the camera's look and stream again when either changed.
     */
    private void showLookAndStream() {
        final MonitorFragment target = this.fragment;
        String shown = this.gamutGamma.enabled + this.gamutGamma.displayValue + this.stream.enabled + this.stream.streamName;
        if (shown.equals(this.lookAndStreamShown) || target == null || this.handler == null) {
            return;
        }
        this.lookAndStreamShown = shown;
        final BaseLookData look = this.gamutGamma;
        final StreamData streamState = this.stream;
        this.handler.post(() -> {
            target.monitorLayoutController.applyGamma(look, false, false);
            target.monitorLayoutController.applyStream(streamState);
        });
    }

    /**
     * The camera's base look (the gamut/gamma control) and the stream setting it streams to
     * (the stream control), each usable while the camera lets it be set:
     * - the base looks it offers, by the name of the gamma each outputs (CineGammaMode's gamma
     *   codes), are the look list's rows (choices, baseLookMap) and the values its pick sends
     *   (shutterState.codeSelector, PRESET_BASELOOK); the button and the menu's first row show the
     *   look now;
     * - its stream settings ("Stream 1", ...) are the stream list's targets, of the camera's
     *   protocol (StreamProtocol 1 RTMP, 2 SRT), and the numbers its pick sends
     *   (streamingState's pairs, STREAM_DESTINATION_SELECT; streamState's slots); the button
     *   shows the setting now.
     */
    public final void readLookAndStream(CameraPropertyStore store) {
        BaseLookData look = this.gamutGamma;
        List<Long> looks = store.getAvailableValues(CameraPropertyCode.BaseLookValue);
        Long lookNow = store.getCurrentValue(CameraPropertyCode.BaseLookValue);
        LinkedHashMap lookNames = new LinkedHashMap();
        for (Long value : looks) {
            lookNames.put(value, lookName(value));
        }
        look.enabled = store.isSettable(CameraPropertyCode.BaseLookValue);
        look.baseLookMap = lookNames;
        look.choices = new ArrayList(lookNames.values());
        look.currentBaseLook = lookNow;
        look.selectedIndex = looks.indexOf(lookNow);
        look.lookName = lookNow == null ? null : lookName(lookNow);
        look.displayValue = look.lookName;
        look.title1 = this.context.getString(jp.co.draratro.playmemoriesmobile.proremote.R.string.look_base_look) + ": " + (look.lookName == null ? "" : look.lookName);
        this.shutterState.codeSelector.candidates = new ArrayList(looks);
        StreamData streamData = this.stream;
        List<Long> settings = store.getAvailableValues(CameraPropertyCode.TargetStreamingDestinationSelect);
        Long settingNow = store.getCurrentValue(CameraPropertyCode.TargetStreamingDestinationSelect);
        Long protocol = store.getCurrentValue(CameraPropertyCode.StreamProtocol);
        ArrayList targets = new ArrayList();
        ArrayList pairs = new ArrayList();
        ArrayList slots = new ArrayList();
        for (Long value : settings) {
            StreamSetting target = new StreamSetting();
            target.type = protocol != null && protocol == 2L ? RecordingMode.SRT : RecordingMode.RTMP;
            target.displayName = this.context.getString(jp.co.draratro.playmemoriesmobile.proremote.R.string.look_stream_setting, value);
            targets.add(target);
            pairs.add(new android.util.Pair(value.intValue(), target.displayName));
            slots.add(value.intValue());
        }
        streamData.enabled = store.isSettable(CameraPropertyCode.TargetStreamingDestinationSelect);
        streamData.isAvailable = streamData.enabled;
        streamData.targets = targets;
        streamData.selectedIndex = settings.indexOf(settingNow);
        streamData.streamName = streamData.selectedIndex < 0 ? null : ((StreamSetting) targets.get(streamData.selectedIndex)).displayName;
        this.streamingState.selector.candidates = pairs;
        this.streamState.slots.slotNumbers = slots;
    }

    /** A base look's name: the gamma its code names in CineGammaMode (S-Log3 for 11), else the code. */
    public static String lookName(long code) {
        return code > 0 && code < CineGammaMode.values().length ? CineGammaMode.values()[(int) code].name().replace('_', '-') : String.valueOf(code);
    }

    // The rec format menu's lists and names from the camera, and a pick sent back.

    /** The camera's values behind the rec format lists' rows (codec, frame rate, record setting), by the lists' order. */
    public final List recCodecValues = new ArrayList(), recFrameRateValues = new ArrayList(), recQualityValues = new ArrayList();

    /**
     * The recording formats from the camera: each list holds the labels of the values the camera
     * offers (movie file format, recording frame rate, recording setting), each name the label of
     * the value it has now; usable while the camera lets one of them be set. Pushed to the layouts
     * when a name or the usability changed.
     */
    public final void readRecordingFormats(CameraPropertyStore store) {
        RecordingFormats formats = this.recordingFormats;
        String shown = formats.enabled + formats._codecName + formats._frameRateName + formats._qualityName;
        formats._codecs = recFormatList(store, CameraPropertyCode.FileFormatMovie, this.recCodecValues);
        formats._frameRates = recFormatList(store, CameraPropertyCode.RecordingFrameRateSetting, this.recFrameRateValues);
        formats._qualities = recFormatList(store, CameraPropertyCode.RecordingSettingMovie, this.recQualityValues);
        formats._codecName = recFormatLabel(store, CameraPropertyCode.FileFormatMovie, store.getCurrentValue(CameraPropertyCode.FileFormatMovie));
        formats._frameRateName = recFormatLabel(store, CameraPropertyCode.RecordingFrameRateSetting, store.getCurrentValue(CameraPropertyCode.RecordingFrameRateSetting));
        formats._qualityName = recFormatLabel(store, CameraPropertyCode.RecordingSettingMovie, store.getCurrentValue(CameraPropertyCode.RecordingSettingMovie));
        formats.enabled = store.isSettable(CameraPropertyCode.FileFormatMovie) || store.isSettable(CameraPropertyCode.RecordingFrameRateSetting)
                || store.isSettable(CameraPropertyCode.RecordingSettingMovie);
        if (!shown.equals(formats.enabled + formats._codecName + formats._frameRateName + formats._qualityName)) {
            pushControl(FocusType.REC_FORMAT, formats, false);
        }
    }

    private List recFormatList(CameraPropertyStore store, CameraPropertyCode code, List values) {
        ArrayList read = new ArrayList();
        ArrayList labels = new ArrayList();
        for (Object raw : store.getAvailableValues(code)) {
            Enum value = recFormatValue(code, (Long) raw);
            read.add(value);
            labels.add(recFormatLabel(store, code, (Long) raw));
        }
        synchronized (values) {
            values.clear();
            values.addAll(read);
        }
        return labels;
    }

    private static Enum recFormatValue(CameraPropertyCode code, Long raw) {
        return code == CameraPropertyCode.FileFormatMovie ? CameraPropertyStore.parseMovieCodec(raw)
                : code == CameraPropertyCode.RecordingFrameRateSetting ? CameraPropertyStore.parseVideoFrameRate(raw) : CameraPropertyStore.parseMovieBitrate(raw);
    }

    private String recFormatLabel(CameraPropertyStore store, CameraPropertyCode code, Long raw) {
        if (raw == null) {
            return "";
        }
        Enum value = recFormatValue(code, raw);
        return code == CameraPropertyCode.FileFormatMovie ? RecordingFormats.getCodecName((MovieFileFormat) value, this.context)
                : code == CameraPropertyCode.RecordingFrameRateSetting ? RecordingFormats.getFrameRateName((FrameRateMode) value, false, this.context)
                : RecordingFormats.getQualityName((MovieFormat) value, this.context);
    }

    /** Sends the rec format value picked in a list (its row index) as the camera setting of that list. */
    public final void sendRecFormat(CameraSettingKey2 key, int index) {
        List values = key == CameraSettingKey2.RecFormatCodecCategory ? this.recCodecValues
                : key == CameraSettingKey2.RecFormatFrameRate ? this.recFrameRateValues : key == CameraSettingKey2.RecFormatRecordSetting ? this.recQualityValues : null;
        if (values == null) {
            return;
        }
        Object picked;
        synchronized (values) {
            if (index < 0 || index >= values.size()) {
                return;
            }
            picked = values.get(index);
        }
        CameraControlTask task = this.manager.newControlTask();
        // FILE_FORMAT_MOVIE, RECORDING_FRAME_RATE_SETTING, RECORDING_SETTING_MOVIE
        task.controlType = key == CameraSettingKey2.RecFormatCodecCategory ? 82 : key == CameraSettingKey2.RecFormatFrameRate ? 83 : 84;
        task.stringValue = picked.toString();
        task.send();
    }

    // The other settings menu's rows from the camera. A row's pick goes out through the
    // controller's send of that setting (CameraEventListener2), which reads the lists filled here.

    /** The other settings with a list, in the menu's row order, and the camera property of each. */
    public static final CameraSettingKey2[] OTHER_SETTING_KEYS = {CameraSettingKey2.OtherSettingsPositionKeySetting,
            CameraSettingKey2.OtherSettingsAutoPowerOffTemperature, CameraSettingKey2.OtherSettingsExposureControlType,
            CameraSettingKey2.OtherSettingsDRangeOptimizer, CameraSettingKey2.OtherSettingsMeteringMode,
            CameraSettingKey2.OtherSettingsShootingMode, CameraSettingKey2.OtherSettingsColorGamut};
    private static final CameraPropertyCode[] OTHER_SETTING_CODES = {CameraPropertyCode.PositionKeySetting,
            CameraPropertyCode.AutoPowerOFFTemperature, CameraPropertyCode.ExposureCtrlType, CameraPropertyCode.DynamicRangeOptimizer,
            CameraPropertyCode.ExposureMeteringMode, CameraPropertyCode.MovieShootingMode, CameraPropertyCode.MovieShootingModeColorGamut};

    /**
     * The other settings from the camera: each one the camera has lists the labels of the values it
     * offers (otherSettingChoices) and the label of the one it has now (otherSettingValues); the
     * list the controller's send of that setting reads holds the values, in the same order. The AE
     * lock (sceneMode) is the camera's AE lock indication. Usable while the camera has one of
     * them, as the monitor's presets count it (CameraLiveViewSettings). Pushed to the layouts when
     * a value or the usability changed.
     */
    public final void readOtherSettings(CameraPropertyStore store) {
        CameraCapabilities others = this.otherSettings;
        String shown = others.enabled + " " + others.otherSettingValues + others.sceneMode;
        boolean enabled = store.isOperationSupported(CameraPropertyCode.AELockIndication)
                || store.isOperationSupported(CameraPropertyCode.CinematicVlogSetting);
        for (int i = 0; i < OTHER_SETTING_KEYS.length; i++) {
            CameraPropertyCode code = OTHER_SETTING_CODES[i];
            List values = new ArrayList();
            List labels = new ArrayList();
            for (Object raw : store.getAvailableValues(code)) {
                Object value = otherSettingValue(code, (Long) raw);
                values.add(value);
                labels.add(otherSettingLabel(value));
            }
            setOtherSettingList(OTHER_SETTING_KEYS[i], values);
            others.otherSettingChoices.put(OTHER_SETTING_KEYS[i], labels);
            Long now = store.getCurrentValue(code);
            if (now == null) {
                others.otherSettingValues.remove(OTHER_SETTING_KEYS[i]);
            } else {
                others.otherSettingValues.put(OTHER_SETTING_KEYS[i], otherSettingLabel(otherSettingValue(code, now)));
            }
            enabled |= store.isOperationSupported(code);
        }
        Long aeLock = store.getCurrentValue(CameraPropertyCode.AELockIndication);
        others.sceneMode = aeLock == null ? OnOffState2.Invalid : (aeLock & 0xff) == OnOffCode.On.code ? OnOffState2.On : OnOffState2.Off;
        others.enabled = enabled;
        if (!shown.equals(others.enabled + " " + others.otherSettingValues + others.sceneMode)) {
            pushControl(FocusType.OTHER_SETTINGS, others, false);
        }
    }

    /** A camera value of an other setting as the controller's send names it (the auto power off temperature: its number). */
    private static Object otherSettingValue(CameraPropertyCode code, Long raw) {
        switch (code) {
            case PositionKeySetting:
                for (PriorityMode mode : PriorityMode.values()) {
                    if (mode != PriorityMode.Undefined && ShutterModeCodec.positionKeyCode(mode.ordinal() + 1) == (raw & 0xff)) {
                        return mode;
                    }
                }
                return PriorityMode.Undefined;
            case ExposureCtrlType:
                return CameraPropertyStore.parseFlexibleExpMode(raw);
            case DynamicRangeOptimizer:
                return CameraPropertyStore.parseDroMode(raw);
            case ExposureMeteringMode:
                return CameraPropertyStore.parseMeteringMode(raw);
            case MovieShootingMode:
                return ExposureMode.valueOf(CameraPropertyStore.parseMovieShootingMode(raw).name());
            case MovieShootingModeColorGamut:
                ColorGamut gamut = CameraPropertyStore.parseColorGamut(raw);
                return gamut == null ? "" : gamut.name();
            default:
                return raw;
        }
    }

    /** The text a value shows: the metering mode's own label, else the other settings' label of its name (res/values/strings_other.xml), else its name. */
    private String otherSettingLabel(Object value) {
        if (value instanceof MeteringMode) {
            return ((MeteringMode) value).convert(this.context);
        }
        String name = value instanceof Long ? "apo_temperature_" + value : value.toString();
        int id = this.context.getResources().getIdentifier("other_value_" + name.toLowerCase(), "string", this.context.getPackageName());
        return id != 0 ? this.context.getString(id) : name;
    }

    /**
     * The framing from the camera: supported while it has its framing, usable while that
     * is on; the framing modes it offers (the operation mode dialog's rows) and the one it has now
     * (the Framing button's and the operation mode button's text), the mode choosable while it can
     * be set. Pushed to the layouts when one of them changed.
     */
    public final void readFraming(CameraPropertyStore store) {
        FramingData data = this.framing;
        String shown = data.available + " " + data.current + data.operationModeAvailable + data.presets;
        Long on = store.getCurrentValue(CameraPropertyCode.CameraEframing);
        data.supported = store.isOperationSupported(CameraPropertyCode.CameraEframing);
        data.available = data.supported && on != null && (on & 0xff) == OnOffCode.On.code;
        ArrayList<FramingMode> modes = new ArrayList<>();
        for (Object raw : store.getAvailableValues(CameraPropertyCode.EframingModeAuto)) {
            modes.add(CameraPropertyStore.parseIntervalMode((Long) raw));
        }
        data.presets = modes;
        Long mode = store.getCurrentValue(CameraPropertyCode.EframingModeAuto);
        data.current = mode == null ? FramingMode.Undefined : CameraPropertyStore.parseIntervalMode(mode);
        data.operationModeAvailable = data.available && store.isSettable(CameraPropertyCode.EframingModeAuto);
        boolean slidersChanged = readFramingSliders(store);
        boolean rowsChanged = readFramingRows(store);
        this.framingActive = data.available;
        if (slidersChanged || rowsChanged || !shown.equals(data.available + " " + data.current + data.operationModeAvailable + data.presets)) {
            pushControl(FocusType.FRAMING, data, false);
        }
    }

    /**
     * The framing sliders from the camera: the crop sizes it offers and the one it has
     * (EframingScaleAuto, which selectAfItem sets; INVALID while it reports none), and the auto
     * framing speeds and the one it has (EframingSpeedAuto, which selectValue sets; the speed is
     * left as it is while it reports none), each usable while framing is and the camera lets it be
     * set. Tells whether one of them changed.
     */
    private boolean readFramingSliders(CameraPropertyStore store) {
        FramingData data = this.framing;
        String shown = slidersShown(data);
        ArrayList<AutoFocusItem> sizes = new ArrayList<>();
        for (Object raw : store.getAvailableValues(CameraPropertyCode.EframingScaleAuto)) {
            sizes.add(cropSizeOf((Long) raw));
        }
        data.cropSliderIndex = sizes;
        Long size = store.getCurrentValue(CameraPropertyCode.EframingScaleAuto);
        data.cropSliderMode = size == null ? AutoFocusItem.INVALID : cropSizeOf(size);
        data.cropSliderEnabled = data.available && store.isSettable(CameraPropertyCode.EframingScaleAuto);
        data.trackingSpeed = new ArrayList<Number>(store.getAvailableValues(CameraPropertyCode.EframingSpeedAuto));
        Long speed = store.getCurrentValue(CameraPropertyCode.EframingSpeedAuto);
        if (speed != null) {
            data.trackingSpeedSliderValue = speed;
        }
        data.trackingSpeedSliderEnabled = data.available && store.isSettable(CameraPropertyCode.EframingSpeedAuto);
        return !shown.equals(slidersShown(data));
    }

    /** The sliders' values and choices as one text, to tell a change. */
    private static String slidersShown(FramingData data) {
        return data.cropSliderIndex + " " + data.cropSliderMode + data.cropSliderEnabled + data.trackingSpeed + " "
                + data.trackingSpeedSliderValue + data.trackingSpeedSliderEnabled;
    }

    /** The crop size of a camera framing scale (Low, Mid, High are SMALL, MEDIUM, LARGE, as selectAfItem sends them). */
    private static AutoFocusItem cropSizeOf(Long raw) {
        FramingScale scale = CameraPropertyStore.parseLevelHighMidLow(raw);
        return scale == FramingScale.Undefined ? AutoFocusItem.INVALID : AutoFocusItem.values()[scale.ordinal() - 1];
    }

    /**
     * The framing dialog's rows from the camera, each from the property its pick sets and usable
     * while framing is and the camera lets it be set: the HDMI crop (EframingHDMICrop) and the
     * recording crop (EframingRecordingImageCrop), CROP while on; the tracking start modes it offers
     * and the one it has (EframingTrackingStartMode); the production effects it offers and the one
     * it has (EframingProductionEffect). Tells whether one of them changed.
     */
    private boolean readFramingRows(CameraPropertyStore store) {
        FramingData data = this.framing;
        String shown = rowsShown(data);
        data.cropLevel = cropOf(store.getCurrentValue(CameraPropertyCode.EframingHDMICrop));
        data.cropLevelEnabled = data.available && store.isSettable(CameraPropertyCode.EframingHDMICrop);
        data.trackingSpeedOption = cropOf(store.getCurrentValue(CameraPropertyCode.EframingRecordingImageCrop));
        data.trackingSpeedEnabled = data.available && store.isSettable(CameraPropertyCode.EframingRecordingImageCrop);
        ArrayList<TrackingMode> modes = new ArrayList<>();
        for (Object raw : store.getAvailableValues(CameraPropertyCode.EframingTrackingStartMode)) {
            modes.add(trackingModeOf((Long) raw));
        }
        data.framingRates = modes;
        Long mode = store.getCurrentValue(CameraPropertyCode.EframingTrackingStartMode);
        data.framingRate = mode == null ? TrackingMode.INVALID : trackingModeOf(mode);
        data.framingRateEnabled = data.available && store.isSettable(CameraPropertyCode.EframingTrackingStartMode);
        ArrayList<FocusOption> effects = new ArrayList<>();
        for (Object raw : store.getAvailableValues(CameraPropertyCode.EframingProductionEffect)) {
            effects.add(effectOf((Long) raw));
        }
        data.focusAreas = effects;
        Long effect = store.getCurrentValue(CameraPropertyCode.EframingProductionEffect);
        data.focusArea = effect == null ? FocusOption.INVALID : effectOf(effect);
        data.focusAreaEnabled = data.available && store.isSettable(CameraPropertyCode.EframingProductionEffect);
        return !shown.equals(rowsShown(data));
    }

    private static String rowsShown(FramingData data) {
        return data.cropLevel + " " + data.cropLevelEnabled + data.trackingSpeedOption + data.trackingSpeedEnabled + data.framingRates
                + data.framingRate + data.framingRateEnabled + data.focusAreas + data.focusArea + data.focusAreaEnabled;
    }

    /** A crop setting's row value: CROP while the camera has it on, else INVALID (the picker's other choice). */
    private static FramingOption cropOf(Long raw) {
        return raw != null && CameraPropertyStore.parseOnOffState(raw) == OnOffState.On ? FramingOption.CROP : FramingOption.INVALID;
    }

    /** The tracking start mode of a camera value (Auto, Manual; INVALID for another), as setTrackingMode sends them. */
    private static TrackingMode trackingModeOf(Long raw) {
        TrackingStartMode mode = CameraPropertyStore.parseAutoManual(raw);
        return mode == TrackingStartMode.Undefined ? TrackingMode.INVALID : TrackingMode.values()[mode.ordinal() - 1];
    }

    /** The production effect of a camera value (Off, 15 s, 30 s; INVALID for another), as onTrackingItemSelected sends them. */
    private static FocusOption effectOf(Long raw) {
        ZoomMode effect = CameraPropertyStore.parseIntervalZoom(raw);
        return effect == ZoomMode.Undefined ? FocusOption.INVALID : FocusOption.values()[effect.ordinal() - 1];
    }

    /** Puts the values of an other setting into the list its send reads (MonitorController). */
    private void setOtherSettingList(CameraSettingKey2 key, List values) {
        switch (key) {
            case OtherSettingsPositionKeySetting:
                this.monitorSettings.prioritySetting.candidates = values; // setNoiseReduction: POSITION_KEY_SETTING
                break;
            case OtherSettingsAutoPowerOffTemperature:
                this.monitorSettings.selfTimerDurations.values = values; // setSelfTimerIndex: AUTO_POWER_OFF_TEMP
                break;
            case OtherSettingsExposureControlType:
                this.codecOptions.values = values; // selectCodecOption: EXPOSURE_CONTROL_TYPE
                break;
            case OtherSettingsDRangeOptimizer:
                this.monitorSettings.whiteBalance.values = values; // setWhiteBalanceIndex: DYNAMIC_RANGE_OPTIMIZER
                break;
            case OtherSettingsMeteringMode:
                this.isoState.selector.candidates = values; // setPictureQuality: EXPOSURE_METERING_MODE
                break;
            case OtherSettingsShootingMode:
                this.monitorSettings.windLevels.values = values; // setWindLevel: SHOOTING_MODE
                break;
            default:
                this.monitorSettings.hdrLevels.values = values; // setHdrLevel: SHOOTING_MODE_COLOR_GAMUT
                break;
        }
    }

    /** Selects the LUT slot (the camera counts slots from 1). */
    public final void selectSlot(int index) {
        if (index >= 0 && index < this.lutSettings.slots.items.size()) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 53;
            task.slot = index + 1;
            task.send();
        }
    }

    public final void setNetworkMeasuring(boolean measuring) {
        this.networkMeasuring = measuring;
        LOG.info("[Network Performance Log]:measuring = " + measuring);
    }

    /**
     * Applies the live view quality at index of the live view menu (otherSettings' switch values);
     * On and Off are handled by the menu itself. The quality is stored as the one the stream opens
     * with and as the settings page's, and with sendToCamera it is also set on the camera (the
     * Veric stream picks its level from the stored quality instead).
     */
    public final void applyLiveViewSetting(int index, boolean sendToCamera) {
        List values = this.otherSettings.getSwitchValues();
        if (index < 0 || index >= values.size()) {
            return;
        }
        SwitchValue value = (SwitchValue) values.get(index);
        if (value != SwitchValue.High && value != SwitchValue.Low) {
            return;
        }
        PreferenceStore.put(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY_ACTUAL, value.name());
        // The settings page's live view quality is the same setting: it shows the pick, and the
        // next start opens with it.
        PreferenceStore.put(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY, value.name());
        this.otherSettings.focusSwitch = value;
        if (sendToCamera) {
            CameraControlTask task = this.manager.newControlTask();
            task.controlType = 74;
            task.stringValue = value.name();
            task.send();
        }
    }

    /** Locks or unlocks the auto exposure. */
    public final void updateAeLock(boolean locked) {
        CameraControlTask task = this.manager.newControlTask();
        task.controlType = locked ? 70 : 71;
        task.send();
    }

    public final boolean isFocusBarEnabled() {
        return this.afSettings.enabled;
    }

    public final boolean isIrisBarEnabled() {
        return this.irisUi.irisBarClick == OnOffState2.On;
    }

    public final boolean isNdBarEnabled() {
        return this.ndData.controlState == OnOffState2.On;
    }

    /** The focus bar view applies while the camera lets the focus value be controlled. */
    public final boolean shouldShowAdvancedFocus() {
        return this.afSettings.mEnableAdvFocusValueControl;
    }

    /** The iris bar view applies while the camera takes an absolute or a relative iris value. */
    public final boolean shouldShowAdvancedIris() {
        return this.irisUi.enableAbsoluteValue || this.irisUi.enableRelativeValue;
    }

    /** The ND bar view applies while ND is enabled with a range other than 0..0. */
    public final boolean shouldShowAdvancedNdFilter() {
        NdFilterData nd = this.ndData;
        return nd.enabled && (nd.minValue != 0L || nd.maxValue != 0L);
    }

    /**
     * Hands the state kept for key again to the monitor's layouts, on the handler's thread (the
     * camera's events arrive on other threads). Keys whose state is not kept here are ignored.
     */
    public final void refreshFunction(CameraSettingKey key) {
        final FocusType type;
        final BaseState state;
        switch (key) {
            case FOCUS:
                type = FocusType.FOCUS;
                state = this.afSettings;
                break;
            case IRIS:
                type = FocusType.IRIS;
                state = this.irisUi;
                break;
            case ND:
                type = FocusType.ND;
                state = this.ndData;
                break;
            case FRAMING:
                type = FocusType.FRAMING;
                state = this.framing;
                break;
            case GAIN:
                type = FocusType.GAIN;
                state = this.gain;
                break;
            case FPS:
                type = FocusType.FPS;
                state = this.fps;
                break;
            case GAMUT_GAMMA:
                type = FocusType.GAMUT_GAMMA;
                state = this.gamutGamma;
                break;
            case WB:
                type = FocusType.WB;
                state = this.whiteBalanceSettings;
                break;
            default:
                return;
        }
        final MonitorFragment target = this.fragment;
        if (target == null || this.handler == null) {
            return;
        }
        this.handler.post(() -> target.monitorLayoutController.onRemoteChanged(type, state));
    }

    public final void refresh(CameraSettingKey key) {
        refreshFunction(key);
    }

    /** Refreshes every control the layouts show. */
    public final void syncSettings() {
        for (CameraSettingKey key : new CameraSettingKey[] {CameraSettingKey.FOCUS, CameraSettingKey.IRIS,
                CameraSettingKey.ND, CameraSettingKey.FRAMING, CameraSettingKey.GAIN, CameraSettingKey.FPS,
                CameraSettingKey.GAMUT_GAMMA, CameraSettingKey.WB}) {
            refreshFunction(key);
        }
    }

    /**
     * Whether the record mode holds the shooting controls: while the camera does not let the
     * recording formats be changed, the lock's settings push leaves every control as it is,
     * together. Without a recording format state nothing is held.
     */
    public static boolean isControlDisabled(RecordingFormats recordMode) {
        return recordMode != null && !recordMode.enabled;
    }

    /**
     * Whether the camera's AE lock is on, as the session keeps it: the other settings' AE lock
     * (sceneMode, which the layouts show by setAeLockStatus and the other settings menu toggles).
     * The clip flag request sends it again, so the camera keeps the lock the screen shows.
     */
    public static boolean isControlLocked(CameraCapabilities otherSettings) {
        return otherSettings != null && OnOffState2.On.equals(otherSettings.sceneMode);
    }

    /**
     * What the camera-side REC button does, by the camera's REC state of its last status: 1 stops
     * (the camera records), 2 starts (it does not), 0 does nothing (no camera status yet).
     */
    public static int stateIndex(ScreenState cameraState) {
        ConnectorStatus status = cameraState.connectorStatus;
        if (status == null || status.cameraDeviceStatus == null) {
            return 0;
        }
        return cameraState.isRecording() ? 1 : 2;
    }

    /**
     * Hands the kept state of one control to the monitor's layouts again (the monitor lock's
     * settings push), on the handler's thread as refreshFunction does. A held (disabled) control
     * is left as the lock change left it, until the camera reports it again; a state not received
     * yet is skipped.
     */
    private void pushControl(final FocusType type, final BaseState state, boolean disabled) {
        final MonitorFragment target = this.fragment;
        if (disabled || state == null || target == null || this.handler == null) {
            return;
        }
        this.handler.post(() -> target.monitorLayoutController.onRemoteChanged(type, state));
    }

    public final void updateIso(GainData iso, boolean disabled) {
        pushControl(FocusType.GAIN, iso, disabled);
    }

    public final void updateShutter(ExposureSettings shutter, boolean disabled) {
        pushControl(FocusType.SHUTTER, shutter, disabled);
    }

    public final void updateNdFilter(NdFilterData nd, boolean disabled) {
        pushControl(FocusType.ND, nd, disabled);
    }

    public final void updateIris(AdvancedIrisData iris, boolean disabled) {
        pushControl(FocusType.IRIS, iris, disabled);
    }

    public final void updateFocusMode(AdvancedFocusData focus, boolean disabled) {
        pushControl(FocusType.FOCUS, focus, disabled);
    }

    public final void updateWhiteBalance(ShootingSettings whiteBalance, boolean disabled) {
        pushControl(FocusType.WB, whiteBalance, disabled);
    }

    public final void updateGain(GainData gain, boolean disabled) {
        pushControl(FocusType.GAIN, gain, disabled);
    }

    /** The exposure compensation (EV) control. */
    public final void updateExposureIndex(ExposureValue exposure, boolean disabled) {
        pushControl(FocusType.EV, exposure, disabled);
    }

    /** The framing's subject tracking control. */
    public final void updateTracking(FramingData tracking, boolean disabled) {
        pushControl(FocusType.FRAMING, tracking, disabled);
    }

    /**
     * The audio level meter, whose place the lock change may have freed (the primary layout
     * shows it only with no active control): shown while the camera records and the menus are
     * visible, as the display switch shows it.
     */
    public final void updateAudio(boolean recording, boolean disabled) {
        final MonitorFragment target = this.fragment;
        if (disabled || target == null || this.handler == null) {
            return;
        }
        final boolean visible = recording && !target.getScreenScalingStatus().isHideMenu();
        this.handler.post(() -> target.monitorLayoutController.setAudioLevelMeter(visible));
    }

    /**
     * The time code display: offered when the camera's monitor status lists TIMECODE and live view
     * is on (the fragment's own rule); left as it is while the controls are held.
     */
    public final void updateTimecode(ConnectorStatus status, boolean disabled) {
        final MonitorFragment target = this.fragment;
        if (disabled || target == null || this.handler == null) {
            return;
        }
        final boolean available = status != null && status.monitorStatus != null
                && status.monitorStatus.monitorAvailability.contains(CameraMode.TIMECODE) && target.isLiveViewOn();
        this.handler.post(() -> {
            MonitorController layouts = target.monitorLayoutController;
            layouts.secondaryLayout.setTimeCodeAvailable(available);
            layouts.primaryLayout.setTimeCodeAvailable(available);
        });
    }

    /**
     * The focus state behind the screen: touch focus, which the lock switched off, is offered
     * again as the AF state allows, with the focus frames (MonitorController.applyFocusState).
     */
    public final void updateFocusStatus(final AdvancedFocusData focus, boolean disabled) {
        final MonitorFragment target = this.fragment;
        if (disabled || focus == null || target == null || this.handler == null) {
            return;
        }
        this.handler.post(() -> target.monitorLayoutController.applyFocusState(focus));
    }

    /**
     * The media slots on the layouts' rec status parts, from the camera's monitor status (its media
     * list, one MediaSize per slot). The slot icons take their second form (icon type 1) while the
     * camera records.
     */
    public final void updateMedia(ConnectorStatus status, boolean disabled) {
        final MonitorFragment target = this.fragment;
        if (disabled || status == null || status.monitorStatus == null || status.monitorStatus.mediaSizeList == null
                || target == null || this.handler == null) {
            return;
        }
        final List media = status.monitorStatus.mediaSizeList;
        final int iconType = status.cameraDeviceStatus != null && status.cameraDeviceStatus.recording ? 1 : 0;
        this.handler.post(() -> {
            MonitorController layouts = target.monitorLayoutController;
            layouts.primaryLayout.updateMediaStatus(iconType, media);
            layouts.secondaryLayout.updateMediaStatus(iconType, media);
        });
    }

    /**
     * The HDMI/UVC record mode control (camera / this device; the layouts' record mode row, bound
     * as the "battery" view), shown in HDMI/UVC mode only. After the lock change it is enabled
     * only while the record mode is selectable; the icons take the stored record mode's alphas.
     */
    public final void updateBattery(final boolean shown, boolean disabled, boolean selectable) {
        final MonitorFragment target = this.fragment;
        if (disabled || target == null || this.handler == null) {
            return;
        }
        final boolean enabled = shown && selectable;
        final boolean monitorOnly = target.cameraState.forMonitorOnly;
        this.handler.post(() -> {
            MonitorController layouts = target.monitorLayoutController;
            layouts.secondaryLayout.setHdmiUvcRecordSettingsViewVisibility(shown);
            layouts.primaryLayout.setHdmiUvcRecordSettingsViewVisibility(shown);
            layouts.secondaryLayout.setHdmiUvcRecordModeEnabled(enabled);
            layouts.primaryLayout.setHdmiUvcRecordModeEnabled(enabled);
            layouts.secondaryLayout.setHdmiUvcRecordModeIconAlpha(monitorOnly);
            layouts.primaryLayout.setHdmiUvcRecordModeIconAlpha(monitorOnly);
        });
    }

    public final void updateRecordMode(RecordingFormats recordMode, boolean disabled) {
        pushControl(FocusType.REC_FORMAT, recordMode, disabled);
    }

    /**
     * The proxy recording, which the camera reports inside the recording formats (the rec status
     * proxy part is filled by updateMedia): pushed as IMAGER_SCAN_MODE, which the layouts handle
     * together with REC_FORMAT.
     */
    public final void updateProxy(RecordingFormats recordMode, boolean disabled) {
        pushControl(FocusType.IMAGER_SCAN_MODE, recordMode, disabled);
    }

    /**
     * The controls the lock's settings push names no one by one: zoom, image stabilization,
     * gamut/gamma, the variable frame rate, the stream and the other settings menu.
     */
    public final void updateCommonControls(boolean disabled) {
        pushControl(FocusType.ZOOM, this.zoom, disabled);
        pushControl(FocusType.IMAGE_STABILIZATION, this.imageStabilization, disabled);
        pushControl(FocusType.GAMUT_GAMMA, this.gamutGamma, disabled);
        pushControl(FocusType.FPS, this.fps, disabled);
        pushControl(FocusType.STREAM, this.stream, disabled);
        pushControl(FocusType.OTHER_SETTINGS, this.otherSettings, disabled);
    }

    /** The camera status applyStatus last took: only the parts that changed since are pushed. */
    public CameraSettingsStatus appliedStatus;

    /** Whether a reported status part differs from the one applied before (null: not reported). */
    private static boolean changed(Object before, Object now) {
        return now != null && !now.equals(before);
    }

    /**
     * A new camera status (the monitor status' camera part, which the monitor status carries): each
     * control whose part the camera reports and that changed since the last applied status (every
     * reported one when forced, as when the monitor starts) has its kept state handed to the
     * layouts again, as the lock's settings push does.
     */
    public final void applyStatus(CameraSettingsStatus status, MonitorStatus monitor, boolean force) {
        if (status == null) {
            return;
        }
        final CameraSettingsStatus last = force || this.appliedStatus == null ? new CameraSettingsStatus() : this.appliedStatus;
        // A copy: the reader changes the connection's status in place.
        this.appliedStatus = new CameraSettingsStatus(status);
        readShutter(status.shutter);
        readExposure(status.ev);
        readIris(status.iris);
        readFocus(status.focus);
        readFocusPosition(status.advFocus);
        readZoom(status.zoom);
        readIso(status.gain);
        readGain(status.gain);
        readWhiteBalance(status.wb);
        readColorTemperature(status.wb);
        readFps(status.fps);
        readNd(status.nd);
        readImageStabilization(status.imageStabilization);
        if (changed(last.iris, status.iris) || changed(last.advIris, status.advIris)) {
            pushControl(FocusType.IRIS, this.irisUi, false);
        }
        if (changed(last.nd, status.nd) || changed(last.advNd, status.advNd)) {
            pushControl(FocusType.ND, this.ndData, false);
        }
        if (changed(last.focus, status.focus) || changed(last.advFocus, status.advFocus)) {
            pushControl(FocusType.FOCUS, this.afSettings, false);
        }
        if (changed(last.shutter, status.shutter)) {
            pushControl(FocusType.SHUTTER, this.shutter, false);
        }
        if (changed(last.zoom, status.zoom)) {
            pushControl(FocusType.ZOOM, this.zoom, false);
        }
        if (changed(last.wb, status.wb)) {
            pushControl(FocusType.WB, this.whiteBalanceSettings, false);
        }
        if (changed(last.gain, status.gain)) {
            pushControl(FocusType.GAIN, this.gain, false);
        }
        if (changed(last.ev, status.ev)) {
            pushControl(FocusType.EV, this.exposureValue, false);
        }
        if (changed(last.gamma, status.gamma)) {
            pushControl(FocusType.GAMUT_GAMMA, this.gamutGamma, false);
        }
        if (changed(last.imageStabilization, status.imageStabilization)) {
            pushControl(FocusType.IMAGE_STABILIZATION, this.imageStabilization, false);
        }
        if (changed(last.fps, status.fps)) {
            pushControl(FocusType.FPS, this.fps, false);
        }
        if (changed(last.framing, status.framing)) {
            pushControl(FocusType.FRAMING, this.framing, false);
        }
        if (changed(last.others, status.others)) {
            pushControl(FocusType.OTHER_SETTINGS, this.otherSettings, false);
        }
    }

    /**
     * A connection event with the camera's status (as the camera's reader reads each property
     * change into it): the controls take the camera's state and the changed ones are shown
     * (applyStatus), and the time code and media slots follow the monitor status.
     */
    @Override
    public void onEvent(CameraDevice2 device, ConnectorStatus status) {
        if (status == null || status.monitorStatus == null || status.monitorStatus.cameraStatus == null) {
            return;
        }
        applyStatus(status.monitorStatus.cameraStatus, status.monitorStatus, false);
        updateStatus(status.monitorStatus);
        readCamera(ConnectionManager2.instance.getWirelessPtpManager(device)); // the settings read from the camera's store
    }

    /**
     * The shutter control (and the overlay's shutter, zoomUiState) from the camera's shutter
     * status: settable while the camera's speed is, its mode, and the speed as the monitor writes
     * it: 1/250 for a fraction, 2.5 for a speed in seconds, "-" (not shown) while none is known.
     */
    public final void readShutter(CameraStatusShutter status) {
        if (status == null || status.speed == null) {
            return;
        }
        this.shutter.isAvailable = status.speed.enabled2;
        this.shutter.modeSettable = !status.isLockChangeSpeedOrAngleMode;
        if (status.shutterModeStatus != null) {
            this.shutter.mode = status.shutterModeStatus.mode;
        }
        android.util.Pair speed = status.speed.extendedValue;
        if (speed == null) {
            this.shutter.shutterText = "-";
        } else {
            this.shutter.shutterText = shutterText(speed.second);
        }
        // The camera's speeds: the shutter wheel lists them, and a pick sends the pair's second
        // half (n of 1/n, or the seconds) through the shutter control's mode (onDeviceIndex).
        ArrayList values = new ArrayList();
        for (Object offered : status.speed.extendedValueList != null ? status.speed.extendedValueList : new ArrayList()) {
            android.util.Pair rational = (android.util.Pair) offered;
            ExposureValue fraction = new ExposureValue();
            boolean fractionOfASecond = rational.first == NumberKind.FractionNumber;
            fraction.numerator = fractionOfASecond ? 1L : Math.round((Double) rational.second * 10.0);
            fraction.denominator = fractionOfASecond ? (Long) rational.second : 10L;
            values.add(new android.util.Pair(fraction, rational.second));
        }
        this.shutter.valueList = values;
        this.shutter.pairValues = true;
        HashMap modes = new HashMap();
        if (this.shutter.mode != null) {
            modes.put(ShutterControl.Shutter, this.shutter.mode);
        }
        this.shutter.shutterModes = modes;
        this.zoomUiState = this.shutter;
    }

    /** A shutter speed as the monitor writes it: 1/250 for n of 1/n (a Long), 2.5 for seconds. */
    public static String shutterText(Object speed) {
        return speed instanceof Long ? "1/" + speed : String.valueOf(speed);
    }

    /**
     * The iris control from the camera's f-number: usable while the camera takes one, labelled
     * as the monitor writes f-numbers (F2.8, F11), in third steps unless the iris holds another.
     */
    public final void readIris(Iris iris) {
        if (iris == null || iris.irisValueStatus == null) {
            return;
        }
        this.irisUi.enabled = iris.irisValueStatus.enabled2;
        if (iris.irisValueStatus.value > 0.0) {
            ExposureStep step = this.irisUi.exposureStep != null ? this.irisUi.exposureStep : ExposureStep.EXPOSURE_STEP_ONE_THIRD;
            this.irisUi.label = AdvancedIrisData.formatFNumber(iris.irisValueStatus.value, step);
        }
        // The camera's f-numbers (x100): the iris wheel lists them, and a pick sends the one at
        // its index (setSceneMode's candidates).
        ArrayList fNumbers = new ArrayList();
        for (Object offered : iris.irisValueStatus.valueList != null ? iris.irisValueStatus.valueList : new ArrayList()) {
            fNumbers.add(((Long) offered) / 100.0);
        }
        this.exposureState.candidates = fNumbers;
        this.irisUi.fNumbers = fNumbers;
        // The iris mode (the monitor's iris position, Auto or Manual), changeable while the camera
        // can set it.
        if (iris.autoSetting != null) {
            this.irisUi.irisPosition = iris.autoSetting.value == 1 ? ModeOption.Auto : iris.autoSetting.value == 2 ? ModeOption.Manual : null;
            this.irisUi.isAuto = iris.autoSetting.value == 1;
            this.irisUi.isManual = iris.autoSetting.value == 2;
            this.irisUi.isIrisPositionEnabled = iris.autoSetting.isAvailable;
        }
    }

    /**
     * The gain control (and the overlay's ISO, isoUiState) in ISO mode from the camera's ISO:
     * usable while the camera reports one; 0 is AUTO.
     */
    public final void readIso(CameraGainStatus gain) {
        if (gain == null || gain.isoValue == null || gain.isoValue.isoValue == null) {
            return;
        }
        NumValue iso = gain.isoValue.isoValue;
        IsoValue shown = new IsoValue();
        shown.value = iso.value;
        shown.isAuto = iso.valid && iso.value == 0L;
        this.gain.mType = SensitivityType.ISO;
        this.gain.mCurrentIsoValue = shown;
        this.gain.mIsEnableIso = iso.valid;
        this.gain.enabled = iso.valid;
        // The camera's ISO values: the wheel lists them, and a pick sends the one at its index.
        List candidates = gain.isoValue.valueList != null ? gain.isoValue.valueList : new ArrayList();
        this.settingOptions.iso.candidates.items = candidates;
        ArrayList<IsoValue> listed = new ArrayList<>();
        for (Object candidate : candidates) {
            CameraGainIso offered = (CameraGainIso) candidate;
            IsoValue value = new IsoValue();
            value.value = offered.value;
            value.isAuto = offered.isAuto;
            value.isExtended = offered.isExtended;
            listed.add(value);
        }
        this.gain.mIsoValueList = listed;
        this.isoUiState = this.gain;
    }

    /**
     * The gain control's auto/manual mode (none while the camera has no gain control setting) and,
     * for a camera in gain (dB) or exposure index (EI) mode, its value as the overlay reads it: the
     * gain with its unit (6dB), the exposure index as a number (800); a gain is usable while the
     * camera reports it. A camera in neither mode keeps the ISO readIso took.
     */
    public final void readGain(CameraGainStatus gain) {
        if (gain == null || gain.mode == null || gain.type == null || gain.dbValue == null || gain.eiGain == null) {
            return;
        }
        this.gain.mMode = gain.mode.mode == 1 ? ModeOption.Auto : gain.mode.mode == 2 ? ModeOption.Manual : null;
        this.gain.mIsAuto = this.gain.mMode == ModeOption.Auto;
        boolean ei = gain.eiGain.isAvailable;
        boolean db = !ei && gain.type.gainType == 2;
        this.gain.mCurrentEIValue = ei ? String.valueOf(gain.eiGain.value) : null;
        this.gain.mCurrentGainValue = db ? gain.dbValue.value + "dB" : null;
        this.gain.mIsEnableEI = ei;
        this.gain.mIsEnableGain = db && gain.dbValue.minValue.valid;
        if (ei || db) {
            this.gain.mType = ei ? SensitivityType.EI : SensitivityType.GAIN;
            this.gain.enabled = ei || this.gain.mIsEnableGain;
        }
        // The camera's gains and exposure indexes: the dB and EI wheels list them as the value
        // texts read, and a pick sends the one at its index (sendSettingStep's GAIN and EI lists).
        ArrayList dbs = new ArrayList();
        ArrayList<String> dbTexts = new ArrayList<>();
        for (Object offered : gain.dbValue.valueList != null ? gain.dbValue.valueList : new ArrayList()) {
            dbs.add(offered);
            dbTexts.add(offered + "dB");
        }
        this.settingOptions.asa.candidates.items = dbs;
        this.gain.mGainValueList = dbTexts;
        ArrayList eis = new ArrayList();
        ArrayList<String> eiTexts = new ArrayList<>();
        for (Object offered : gain.eiGain.valueList != null ? gain.eiGain.valueList : new ArrayList()) {
            eis.add(offered);
            eiTexts.add(String.valueOf(offered));
        }
        this.settingOptions.ev.items = eis;
        this.gain.mEIValueList = eiTexts;
    }

    /**
     * The white balance control: the camera's preset (the monitor's preset of the same name;
     * Invalid for Undefined, Auto and Preset, which no preset names), usable while the camera
     * reports its white balance.
     */
    public final void readWhiteBalance(WhiteBalance wb) {
        if (wb == null || wb.preset == null || wb.preset.whiteBalance == null) {
            return;
        }
        WhiteBalancePreset shown = WhiteBalancePreset.Invalid;
        for (WhiteBalancePreset preset : WhiteBalancePreset.values()) {
            if (preset.name().equals(wb.preset.whiteBalance.name())) {
                shown = preset;
            }
        }
        this.whiteBalanceSettings.focusState = shown;
        this.whiteBalanceSettings.available = wb.preset.enabled2;
        // The WB button and its menu show usable by enabled (bindWhiteBalanceControl, updateWhiteBalanceUi).
        this.whiteBalanceSettings.enabled = wb.preset.enabled2;
        this.whiteBalanceSettings.label = wb.preset.whiteBalance.name();
        // The camera's presets the monitor can name: the white balance wheel lists them, and a
        // pick sends the one at its index (the controller's preset send, setPeakingLevel).
        ArrayList presets = new ArrayList();
        for (Object mode : wb.preset.whiteBalanceList != null ? wb.preset.whiteBalanceList : new ArrayList()) {
            for (WhiteBalancePreset preset : WhiteBalancePreset.values()) {
                if (preset != WhiteBalancePreset.Invalid && preset.name().equals(((WhiteBalanceMode) mode).name())) {
                    presets.add(preset);
                }
            }
        }
        this.whiteBalancePresets.clear();
        this.whiteBalancePresets.addAll(presets);
        this.whiteBalanceSettings.supportedPresets = presets;
    }

    /**
     * The colour temperature (the colour temperature view's state, and the white balance panel's,
     * whose slider shows it): available while the camera offers CTemp among its white balance
     * values, settable while the camera lets it be set; Manual while the camera's white balance is
     * CTemp (Auto for AWB, else Preset), its value in kelvin and the values of its range, highest
     * first, in the camera's step (the valid steps are those of the unit).
     */
    public final void readColorTemperature(WhiteBalance wb) {
        if (wb == null || wb.preset == null || wb.atw == null || wb.atw.colorTemperature == null) {
            return;
        }
        ColorTemperatureRange range = wb.atw.colorTemperature;
        ArrayList steps = new ArrayList();
        if (range.step > 0 && range.valueMinMax != null) {
            for (long kelvin = (Long) range.valueMinMax.second; kelvin >= (Long) range.valueMinMax.first; kelvin -= range.step) {
                steps.add(kelvin);
            }
        }
        this.colorTempState.available = wb.preset.whiteBalanceList != null && wb.preset.whiteBalanceList.contains(WhiteBalanceMode.CTemp);
        this.colorTempState.focusState = this.whiteBalanceSettings.focusState;
        for (ShootingSettings state : new ShootingSettings[] {this.colorTempState, this.whiteBalanceSettings}) {
            state.exposureMode = wb.atw.isAwb ? WhiteBalanceMode.Auto : wb.preset.whiteBalance == WhiteBalanceMode.CTemp ? WhiteBalanceMode.Manual : WhiteBalanceMode.Preset;
            state.exposureCompensation = range.value;
            state.colorTempEnabled = range.enabled2;
            state.exposureSteps = steps;
            state.apply();
        }
    }

    /**
     * The focus control is usable while the camera lets its focus mode be set; its mode (mAfRange,
     * which the tracking cancel and the focus mode send compare with) is manual for the camera's
     * manual focus (getFocusModeNow 3), else auto.
     */
    public final void readFocus(CameraFocusStatus focus) {
        if (focus == null || focus.mode == null) {
            return;
        }
        this.afSettings.enabled = focus.mode.enabled2;
        this.afSettings.mAfRange = focus.mode.mode == 3 ? FocusMode.Manual : FocusMode.Auto;
    }

    /**
     * The focus bar (the Focus button opens it): shown while the camera has a follow focus
     * position, usable while it can be set, with the camera's range and its focus position now.
     */
    public final void readFocusPosition(AdvFocus focus) {
        if (focus == null || focus.focusValue == null) {
            return;
        }
        CameraStatusAdvancedFocusValue position = focus.focusValue;
        this.afSettings.mIsSupportedFocusValueControl = position.valueEnable;
        this.afSettings.mEnableAdvFocusValueControl = position.valueEnable && position.enabled2;
        this.afSettings.mCurrentAdvFocusValue = position.focusValue;
        if (position.valueMinMax != null && position.valueMinMax.first != null && position.valueMinMax.second != null) {
            this.afSettings.mMinAdvFocusValue = ((Number) position.valueMinMax.first).longValue();
            this.afSettings.mMaxAdvFocusValue = ((Number) position.valueMinMax.second).longValue();
        }
    }

    /**
     * The zoom control: usable while the camera's zoom can be operated, its magnification as the
     * button and the zoom slider show it (x1.0), and the zoom setting's choices (the zoom menu's
     * item button lists them), settable while the camera lets it be set. The camera offers no
     * digital extender here, so that item stays unusable.
     */
    public final void readZoom(Zoom zoom) {
        if (zoom == null || zoom.valueStatus == null || zoom.settingStatus == null) {
            return;
        }
        this.zoom.isAvailable = zoom.valueStatus.enabled;
        this.zoom.enabled = zoom.valueStatus.enabled;
        this.zoom.label = String.format(java.util.Locale.US, "x%.1f", zoom.valueStatus.value);
        this.zoom.modeAvailable = zoom.settingStatus.isAvailable && zoom.settingStatus.enabled2;
        this.zoom.modeChoices = zoom.settingStatus.valueList != null ? new ArrayList(zoom.settingStatus.valueList) : new ArrayList();
        this.zoom.modeSelected = zoom.settingStatus.value;
    }

    /** The EV control from the camera's exposure compensation, which counts in 1/1000 EV. */
    public final void readExposure(Ev ev) {
        if (ev == null) {
            return;
        }
        this.exposureValue.isAvailable = ev.isAvailable;
        this.exposureValue.numerator = ev.value;
        this.exposureValue.denominator = 1000L;
        // The camera's compensation values (1/1000 EV): the EV wheel lists them, and a pick sends
        // the one at its index (setRecordingTime's list).
        ArrayList steps = new ArrayList();
        for (Object offered : ev.valueList != null ? ev.valueList : new ArrayList()) {
            steps.add(((Long) offered).intValue());
        }
        this.powerOffTimes.values = steps;
        this.exposureValue.values = steps;
    }

    /**
     * The FPS control (and the overlay's, frameRateUi) from the camera's S&Q frame rate: usable
     * while the camera lets it be set, shown as the rate with its unit (60fps). The FPS wheel
     * lists the camera's rates, and a pick sends the one at its index (setExposureMode's list).
     */
    public final void readFps(CameraStatusFps status) {
        if (status == null || status.sAndQFrameRate == null) {
            return;
        }
        RecordingCropState rate = status.sAndQFrameRate;
        this.fps.enabled = rate.enabled2;
        this.fps.value = rate.value;
        this.fps.suffix = this.context.getString(R.string.overlay_fps_unit);
        this.fps.displayText = rate.value + this.fps.suffix;
        this.fps.options = new ArrayList(rate.valueList);
        this.frameRateModeUi.values = this.fps.options;
        this.frameRateUi = this.fps;
    }

    /**
     * The ND control from the camera's ND filter value (the factor's denominator): usable while
     * the camera lets it be set, its values the ND wheel lists; a pick sends the one at its index
     * (setApertureIndex's list, ND_VALUE); auto while the camera's ND mode is Auto (1).
     */
    public final void readNd(NdStatus nd) {
        if (nd == null || nd.value == null) {
            return;
        }
        this.ndData.isAvailable = nd.value.enabled2;
        this.ndData.enabled = nd.value.enabled2;
        this.ndData.currentValue = nd.value.value;
        this.ndData.ndAuto = nd.mode != null && nd.mode.primary == 1;
        ArrayList<FocusValueEntry> values = new ArrayList<>();
        for (Object offered : nd.value.valueList) {
            FocusValueEntry entry = new FocusValueEntry();
            entry.value = (Long) offered;
            entry.label = ShutterValueFormatter.formatLabel(entry.value);
            values.add(entry);
        }
        this.ndData.values = values;
        this.shutterState.longOptions.values = new ArrayList(nd.value.valueList);
    }

    /**
     * The image stabilization control from the camera's movie steady shot: usable while the
     * camera lets it be set, its mode (the monitor's StabilizationModeItem of the same name) and the modes
     * the camera offers, which the menu's mode row lists, and its level (LiveViewInfo) and the
     * levels offered, which the second row lists.
     */
    public final void readImageStabilization(ImageStabilization status) {
        if (status == null || status.steadyShot == null) {
            return;
        }
        this.imageStabilization.isAvailable = status.steadyShot.enabled2;
        this.imageStabilization.networkInfo = StabilizationModeItem.valueOf(status.steadyShot.value.name());
        ArrayList<StabilizationModeItem> modes = new ArrayList<>();
        for (Object offered : status.steadyShot.valueList) {
            modes.add(StabilizationModeItem.valueOf(((StabilizationMode) offered).name()));
        }
        this.imageStabilization.modes = modes;
        if (status.levelMode != null) {
            this.imageStabilization.liveViewInfo = LiveViewInfo.valueOf(status.levelMode.value.name());
            ArrayList<LiveViewInfo> levels = new ArrayList<>();
            for (LevelMode offered : status.levelMode.valueList) {
                levels.add(LiveViewInfo.valueOf(offered.name()));
            }
            this.imageStabilization.levels = levels;
        }
    }

    /**
     * A new monitor status: the time code display and the media slots, by the rules of the lock
     * push's updateTimecode and updateMedia (the slot icons take their second form while the
     * camera records).
     */
    public final void updateStatus(MonitorStatus monitor) {
        final MonitorFragment target = this.fragment;
        if (monitor == null || target == null || this.handler == null) {
            return;
        }
        final boolean timecode = monitor.monitorAvailability != null
                && monitor.monitorAvailability.contains(CameraMode.TIMECODE) && target.isLiveViewOn();
        final List media = monitor.mediaSizeList;
        final int iconType = target.cameraState.isRecording() ? 1 : 0;
        this.handler.post(() -> {
            MonitorController layouts = target.monitorLayoutController;
            layouts.secondaryLayout.setTimeCodeAvailable(timecode);
            layouts.primaryLayout.setTimeCodeAvailable(timecode);
            if (media != null) {
                layouts.primaryLayout.updateMediaStatus(iconType, media);
                layouts.secondaryLayout.updateMediaStatus(iconType, media);
            }
        });
    }

    /**
     * The answer of the white balance command this session is the callback of: on a failure the
     * white balance is shown again as the camera still has it.
     */
    @Override
    public void accept(Object result) {
        if (result instanceof BackgroundTaskResult && !((BackgroundTaskResult) result).success) {
            refreshFunction(CameraSettingKey.WB);
        }
    }
}
