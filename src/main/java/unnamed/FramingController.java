package unnamed;

import android.view.View;

/**
 * What the framing layouts ask of the monitor layout that holds them: clicks on their buttons, the
 * preset list (save, apply, apply the default one, play and stop the presets), the transition
 * setting to show, the rec lock, the HDMI/UVC record settings, and the PTZ panel's slider steps
 * (setActive: false for a step down, true for a step up; setLevel: the slider's value).
 */
public interface FramingController {
    void requestClick(View view);

    void requestSavePreset();

    void applyPreset(int index);

    void requestApplyDefaultPreset();

    void startPresetPlayback();

    void stopPresetPlayback();

    void requestTransitionType(FramingTransitionType type);

    void requestRecLock(boolean locked);

    void requestHdmiUvcRecordSettingsCameraMode(View view);

    void setActive(boolean active);

    void setLevel(double level);
}
