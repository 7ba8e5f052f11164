package unnamed;

/**
 * The rest of MonitorFragment: its fields that no file reads or writes, whose types exist nowhere
 * (view models, states and helpers that this version never creates). They stand here unchanged.
 */
public class MonitorFragment {
    public RecordingViewModel recordingViewModel;
    public ConnectionViewModel connectionViewModel;
    public PresetListState presetListState;
    public RemoteSettings remoteSettings;
    public MonitorSettingsState monitorSettingsState;
    public ZoomState zoomState;
    public GyroMonitoringView gyroMonitoringView;
    public LiveViewAnimator liveViewAnimator;
    public SettingsObserver settingsObserver;
    public LoadingEffect loadingEffect;
    public KeyboardController currentKeyboard;
    public OverlayController overlayController;
    public GestureHandler gestureHandler;
    public ToastPresenter toastPresenter;
    public ExposureState exposureState;
    public PresetState presetState;
    public ShootingState shootingState;
    public AbstractFragment infoPanel;
    public AbstractFragment menuPanel;
}
