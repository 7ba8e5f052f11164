/*
 * Routes the events of one monitor control item to the layout's presenter, with the fixed index
 * given at construction choosing what each callback does. One class serves as toggle, button,
 * list-selection and change listener, and each index gives meaning to only some of these
 * callbacks. The layout field must be assigned before any callback fires, because every method
 * reads it without a null check. Each callback changes a state object held by the layout in place
 * and then hands it to the presenter. Selection paths call onSettingsUpdate first, then
 * onRemoteChanged, then one more presenter setter.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorCameraControlItemButton;

/**
 * A single handler exists per control item, and its index decides which state object on the layout
 * it touches.
 */
public final class CameraControlHandler implements ButtonPressedListener, ValueSelectedListener, ChangeListener, BooleanListener {
    /**
     * Selects the branch in every callback. For example, 6 selects the gain dual-gain toggle in
     * onChanged, and 14 selects the iris list in onValueSelected.
     */
    public final int index;
    /**
     * Not set by the constructor, so it must be assigned before the first callback or the method
     * throws a NullPointerException.
     */
    public MonitorLayout layout;

    public CameraControlHandler(int index) {
        this.index = index;
    }

    @Override
    public void onChanged(boolean enabled) {
        int controlIndex = this.index;
        IrisSetting on = IrisSetting.On;
        IrisSetting off = IrisSetting.Off;
        MonitorLayout view = this.layout;
        // Only index 6 uses the passed value. Every other index takes the shutter path below.
        if (controlIndex == 6) {
            IrisSetting value = enabled ? on : off;
            view.colorState.state = value;
            view.presenter.onSettingsUpdate(ControlItemKind.GAIN);
            view.presenter.onRemoteChanged(ControlItemKind.GAIN, view.colorState);
            // The bracket position is the index of the new value in [On, Off], so enabled gives 0
            // and disabled gives 1.
            view.presenter.onBracketInfo(view.colorState.bracketInfo, SettingValue.GainDualGain, Arrays.asList(new IrisSetting[]{on, off}).indexOf(value));
            return;
        }
        {
            // The shutter state is toggled; the passed value is not used here
            boolean toggled = !view.shutterState.state.equals(on);
            view.presenter.onSettingsUpdate(ControlItemKind.SHUTTER);
            ShutterInfo info = view.shutterState;
            // Throws a NullPointerException if shutterState is null, before any state is written.
            info.getClass();
            // Flips the state: a previous On becomes Off, and any other previous value becomes On.
            info.state = toggled ? on : off;
            view.presenter.onRemoteChanged(ControlItemKind.SHUTTER, view.shutterState);
            // The still-mode flag follows the new toggle, so it is true exactly when the state
            // became On.
            view.presenter.setStillMode(toggled);
            return;
        }
    }

    @Override
    public void onButtonPressed(MonitorCameraControlItemButton button) {
        int controlIndex = this.index;
        SettingValue targetKind = SettingValue.GainBaseIso;
        MonitorLayout view = this.layout;
        // Indexes 3 and 5 both send GainBaseIso, and 4 sends GainBaseSensitivity, all with
        // colorState. Index 7 sends WhiteBalanceSwitch with focusState, and any other index sends
        // ShutterMode with shutterState.
        switch (controlIndex) {
            case 3:
                view.presenter.onContentsChanged(targetKind, view.colorState);
                return;
            case 4:
                view.presenter.onContentsChanged(SettingValue.GainBaseSensitivity, view.colorState);
                return;
            case 5:
                view.presenter.onContentsChanged(targetKind, view.colorState);
                return;
            default:
                view.presenter.onContentsChanged(SettingValue.ShutterMode, view.shutterState);
                return;
            case 7:
                view.presenter.onContentsChanged(SettingValue.WhiteBalanceSwitch, view.focusState);
                return;
        }
    }

    @Override
    public void onValueSelected(int position) {
        int controlIndex = this.index;
        MonitorLayout view = this.layout;
        switch (controlIndex) {
            case 0:
                view.presenter.onSettingsUpdate(ControlItemKind.EV);
                ExposureValue state = view.exposureState;
                state.index = position;
                // The position is not range-checked, and the list entry must be an Integer or the
                // cast throws.
                Object entry = state.values.get(position);
                state.label = ExposureValue.formatValue((Integer) entry, false);
                // The presenter receives the list position, not the formatted value.
                view.presenter.setRecordingTime(position);
                return;
            case 10:
                view.presenter.onSettingsUpdate(ControlItemKind.FPS);
                Object entry2 = view.extraState.values.get(position);
                ExposureValue2 vo2 = view.extraState;
                // The entry must be a Long. The label is its plain decimal text, so 30 gives "30".
                long fps = (Long) entry2;
                vo2.value = fps;
                vo2.text = String.valueOf(fps);
                view.presenter.onRemoteChanged(ControlItemKind.FPS, view.extraState);
                view.presenter.setExposureMode(position);
                return;
            case 14:
                view.presenter.onSettingsUpdate(ControlItemKind.IRIS);
                FrameInfo iris = view.irisSettings;
                // Stored before the label is built, because the label logic reads iris.index
                // rather than position.
                iris.index = position;
                Context context = view.getContext();
                context.getClass();
                String text;
                // An unavailable or empty value list falls back to a string resource instead of a
                // number.
                if (iris.available) {
                    List vals = iris.values;
                    vals.getClass();
                    if (!vals.isEmpty()) {
                        List vals2 = iris.values;
                        vals2.getClass();
                        int size = vals2.size();
                        // -1.0 stays only when the index is past the end of the list, and it is
                        // then formatted as a number, for example "F-1.0".
                        double val = -1.0;
                        if (size > iris.index) {
                            List vals3 = iris.values;
                            vals3.getClass();
                            val = ((Number) vals3.get(iris.index)).doubleValue();
                        }
                        String prefix = iris.positive ? "T" : "F";
                        // The last entry (when last is set) and any locked state show a resource
                        // string instead of a number.
                        if ((iris.index != size - 1 || !iris.last) && !iris.locked) {
                            // Locale.US keeps '.' as the separator. Values of 10 or more drop
                            // decimals (11.0 gives "F11"), and smaller values keep one (5.6 gives
                            // "F5.6").
                            if (val >= 10.0) {
                                text = prefix + String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(val)}, 1));
                            } else {
                                text = prefix + String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(val)}, 1));
                            }
                        } else {
                            text = context.getString(2131689640);
                            text.getClass();
                        }
                    } else {
                        text = context.getString(2131690094);
                        text.getClass();
                    }
                } else {
                    text = context.getString(2131690094);
                    text.getClass();
                }
                iris.label = text;
                view.presenter.onRemoteChanged(ControlItemKind.IRIS, view.irisSettings);
                view.presenter.setSceneMode(position);
                return;
            case 17:
                view.presenter.onSettingsUpdate(ControlItemKind.WB_TINT);
                Object entry3 = view.focusState.tintValues.get(position);
                RemoteState rs = view.focusState;
                // Tint entries must be Longs, and the same number is both stored and formatted.
                long tintVal = (Long) entry3;
                rs.tintValue = tintVal;
                String label = RemoteState.formatTint(tintVal, false);
                label.getClass();
                rs.tintLabel = label;
                view.presenter.onRemoteChanged(ControlItemKind.WB_TINT, view.focusState);
                // Unlike the other cases, this passes the tint value rather than the list
                // position.
                view.presenter.setZoomRatio(tintVal);
                return;
            case 19:
                view.presenter.onSettingsUpdate(ControlItemKind.WB);
                RemoteState rs2 = view.focusState;
                Object preset = rs2.presets.get(position);
                // A null preset throws here, before selectedPreset is replaced.
                preset.getClass();
                rs2.selectedPreset = (FocusState) preset;
                view.presenter.onRemoteChanged(ControlItemKind.WB, view.focusState);
                view.presenter.setPeakingLevel(position);
                return;
            case 21:
                view.presenter.onSettingsUpdate(ControlItemKind.ND);
                AlbumItem nd = view.ndSettings;
                nd.selectedIndex = position;
                view.presenter.onRemoteChanged(ControlItemKind.ND, nd);
                // The active flag decides whether the position is sent as an aperture index or a
                // shutter speed index. onRemoteChanged has already run either way.
                if (view.ndSettings.active) {
                    view.presenter.setApertureIndex(position);
                    return;
                } else {
                    view.presenter.setShutterSpeedIndex(position);
                    return;
                }
            default:
                {
                    // A position beyond the options is ignored without any presenter call,
                    // including onSettingsUpdate.
                    if (view.modeChangeState.options.size() > position) {
                        view.presenter.onSettingsUpdate(ControlItemKind.IMAGE_STABILIZATION);
                        ImageStabilizationValue mode = view.modeChangeState;
                        Object opt = mode.options.get(position);
                        mode.selected = (String) opt;
                        view.modeChangeState.selectedIndex = position;
                        view.presenter.onRemoteChanged(ControlItemKind.IMAGE_STABILIZATION, view.modeChangeState);
                        view.presenter.setBurstCount(position);
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public void notifyChanged() {
        int controlIndex = this.index;
        ControlItemKind bucket = ControlItemKind.SHUTTER;
        MonitorLayout view = this.layout;
        // Indexes 12 and 13 break out to the shutter push after the switch. Each listed index
        // pushes its own state, and any other index pushes image stabilization.
        switch (controlIndex) {
            case 12:
            case 13:
                break;
            case 1:
                view.presenter.onRemoteChanged(ControlItemKind.EV, view.exposureState);
                return;
            case 2:
                view.presenter.onRemoteChanged(ControlItemKind.GAIN, view.colorState);
                return;
            case 11:
                view.presenter.onRemoteChanged(ControlItemKind.FPS, view.extraState);
                return;
            case 15:
                view.presenter.onRemoteChanged(ControlItemKind.IRIS, view.irisSettings);
                return;
            case 16:
                RemoteState rs = view.focusState;
                // The candidates are recomputed before the push, so the presenter receives the
                // updated state.
                rs.updateCandidates();
                view.presenter.onRemoteChanged(ControlItemKind.WB_TEMP, view.focusState);
                return;
            case 18:
                view.presenter.onRemoteChanged(ControlItemKind.WB_TINT, view.focusState);
                return;
            case 20:
                view.presenter.onRemoteChanged(ControlItemKind.WB, view.focusState);
                return;
            case 22:
                view.presenter.onRemoteChanged(ControlItemKind.ND, view.ndSettings);
                return;
            default:
                {
                    view.presenter.onRemoteChanged(ControlItemKind.IMAGE_STABILIZATION, view.modeChangeState);
                    return;
                }
        }
        // Reached only for indexes 12 and 13.
        view.presenter.onRemoteChanged(bucket, view.shutterState);
    }
}
