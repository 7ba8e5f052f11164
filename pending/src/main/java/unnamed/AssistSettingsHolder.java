package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * The monitor screen's framing preset session (MonitorFragment.assistSettingsHolder): it holds the
 * preset selection (presetSelector, with the camera's stored presets and how they play), the main
 * thread handler the preset player posts the list refresh to (DispatchRunnable 21), the framing
 * task made for it and the screen whose layouts show the preset list (fragment).
 */
public final class AssistSettingsHolder extends BaseSession2 {
    public MonitorFragment fragment;
    public FramingPresetSelector presetSelector;
    public FramingTask framingTask;
    public Handler handler;

    public AssistSettingsHolder(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }
}
