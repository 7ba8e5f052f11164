package unnamed;

// The rest of AssistSettingsHolder: the framing task made for it (FramingTask kind 19). Only
// MonitorFragment.2.java creates and assigns it, and nothing reads it (grep of src, pending,
// stubs), so FramingTask's role here can't be read yet. It joins AssistSettingsHolder with
// FramingTask.
public final class AssistSettingsHolder extends BaseViewModel {
    public FramingTask framingTask;
}
