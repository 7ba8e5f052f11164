package unnamed;

import android.view.View;

/**
 * What the framing layouts ask of the monitor layout that holds them: clicks on their buttons, the
 * preset list (save, apply, apply the default one, play and stop the presets), the transition
 * setting to show, the rec lock, the HDMI/UVC record settings, the PTZ panel's slider steps
 * (setActive: false for a step down, true for a step up; setLevel: the slider's value) and moves,
 * the framing buttons and sliders, and the preset list's selection and reordering.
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

    /**
     * The PTZ panel's circle or a direction area was moved: x and y are the offset as fractions
     * (-1..1) of the panel's radius, right and down positive; (0, 0) when it is let go.
     */
    void onFramingPtzPanelMove(float x, float y);

    /** The PTZ panel was disabled while it was in use: no move may stay running. */
    void onFramingPtzPanelDeactivate();

    /** A PTZ direction area is pressed (the area's tag, as a Direction of the same order). */
    void onFramingPtzDirectionPressed(Direction direction);

    /** The pressed PTZ direction area is let go. */
    void onFramingPtzDirectionReleased();

    /** A framing item button (framing operation mode, crop level, tracking speed) was tapped. */
    void requestFramingSetting(CameraSettingKey key);

    /** A framing slider of the key (crop level, tracking speed) was released at the index. */
    void requestFramingValue(CameraSettingKey key, int index);

    /** A set preset of the preset list was tapped: the list marks it selected. */
    void selectPreset(int index);

    /** A preset was dragged from one place of the preset list to another. */
    void movePreset(int fromIndex, int toIndex);
}
