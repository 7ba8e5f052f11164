/*
 * Holds the shooting state as public mutable fields, with defaults set in the constructor, and
 * derives text and lists from them. formatExposureCompensation and getDisplayText format numeric
 * values, the latter reading exposureCompensation and adding the colour temperature unit string,
 * and updateCandidates, also reached through apply, rebuilds validSteps from exposureSteps,
 * zoomUnit and exposureCompensation.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class ShootingSettings extends BaseState {
    public WhiteBalanceMode exposureMode;
    public boolean modeDisplay;
    public long exposureCompensation;
    public String label;
    public MeteringMode meteringMode;
    public TouchPoint whiteBalanceMode;
    public long maxIso;
    public long maxShutterSpeed;
    public long minExposureCompensation;
    public long maxExposureCompensation;
    public boolean autoShutter;
    public long minShutterSpeed;
    public boolean autoIso;
    public WhiteBalancePreset focusState;
    public boolean afLock;
    public boolean aeLock;
    public boolean focusLocked;
    public boolean exposureLocked;
    public boolean trackingAf;
    public boolean touchAfEnabled;
    public long minZoom;
    public long maxZoom;
    public long minIso;
    public boolean faceDetection;
    public boolean silentMode;
    public List supportedModes;
    public boolean available;
    public boolean flashEnabled;
    public List exposureSteps;
    public long timestamp;
    public GeoInfo zoomUnit;
    public List validSteps;
    public List supportedPresets;
    public List candidates;
    public List supportedZooms;
    public List focusAreas;
    public List touchAreas;
    /** Whether the white balance can be fine tuned on its two axes, or its colour temperature set (MonitorController's biaxial panel). */
    public boolean biaxialEnabled;
    public boolean colorTempEnabled;
    /** Whether the white balance switch list can be shown (MonitorController.onRemoteState). */
    public boolean visible;
    /** Whether a custom or a preset white balance is the selected one (the layouts' select buttons). */
    public boolean customSelected;
    public boolean presetSelected;
    /** The white balance shift on its two axes (biaxial fine tuning), with range, step and flags. */
    public long horizontalValue;
    public long horizontalMin;
    public long horizontalMax;
    public long horizontalStep;
    public boolean horizontalEnabled;
    public boolean horizontalSettable;
    public long verticalValue;
    public long verticalMin;
    public long verticalMax;
    public long verticalStep;
    public boolean verticalEnabled;
    public boolean verticalSettable;
    /** The manual white balance's tint (green to magenta, the TINT slider's axis); the overlay shows it as formatExposureCompensation gives it ("T+02"). */
    public long tint;

    /**
     * Every list field starts as the shared EmptyLists.INSTANCE and every enum field at a fixed
     * default, with label empty, so no reference field is null before the first update.
     */
    public ShootingSettings() {
        EmptyLists empty = EmptyLists.INSTANCE;
        this.exposureMode = WhiteBalanceMode.Auto;
        this.candidates = empty;
        this.meteringMode = MeteringMode.MemoryA;
        this.focusAreas = empty;
        this.whiteBalanceMode = TouchPoint.ColorTemperature;
        this.touchAreas = empty;
        this.exposureSteps = empty;
        this.validSteps = empty;
        this.zoomUnit = GeoInfo.Unit100;
        this.supportedZooms = empty;
        this.label = "";
        this.supportedModes = empty;
        this.focusState = WhiteBalancePreset.Invalid;
        this.supportedPresets = empty;
    }

    public static final String formatExposureCompensation(long n, boolean b) {
        // With b true the value is signed: zero gets "±", positives "+", and negatives keep the
        // minus from String.valueOf, so -3 gives "-3".
        if (b) {
            if (n == 0L) {
                return CodeTables.concatWithLong(0L, "±");
            }
            if (n > 0L) {
                return CodeTables.concatWithLong(n, "+");
            }
            return String.valueOf(n);
        }
        // With b false the text is T, a sign and at least two digits: -3 gives "T-03", 5 gives
        // "T+05", 123 gives "T+123".
        if (n < 0L) {
            return String.format(Locale.US, "T-%02d", Arrays.copyOf(new Object[] {Long.valueOf(Math.abs(n))}, 1));
        }
        return String.format(Locale.US, "T+%02d", Arrays.copyOf(new Object[] {Long.valueOf(n)}, 1));
    }

    public final String getDisplayText(Context context) {
        Objects.requireNonNull(context);
        // In modeDisplay the text follows the exposureMode ordinal: 0 a fixed string, 1 the raw
        // value with the unit, 2 empty, and any other ordinal goes to
        // ErrorHandler.throwUnexpectedBranch.
        if (this.modeDisplay) {
            switch (this.exposureMode.ordinal()) {
                case 0 -> {
                    return context.getString(R.string.display_text);
                }
                case 1 -> {
                    return this.exposureCompensation + context.getString(R.string.color_temperature_unit);
                }
                case 2 -> {
                    return "";
                }
                default -> {
                    ErrorHandler.throwUnexpectedBranch();
                    return null;
                }
            }
        }
        long value = this.exposureCompensation;
        // Only Auto rounds, to the nearest 100 up to 10000 and to the nearest 1000 above it: 5640
        // becomes 5600 and 12600 becomes 13000; other modes show the value unrounded.
        if (this.exposureMode == WhiteBalanceMode.Auto) {
            long step;
            if (value > 10000L) {
                step = 1000L;
                value = (value + 500L) / 1000L;
            } else {
                step = 100L;
                value = (value + 50L) / 100L;
            }
            value = value * step;
        }
        return value + context.getString(R.string.color_temperature_unit);
    }

    /** The zoom unit changed (MonitorController.onGeoInfo): the valid steps follow it. */
    public final void apply() {
        updateCandidates();
    }

    /**
     * Keeps the entries of exposureSteps that are multiples of zoomUnit.value, in their order, and
     * inserts exposureCompensation once before the first smaller step when it is not itself a
     * multiple. With unit 100, value 5650 and steps 6000, 5700, 5600, 5550 the result is 6000,
     * 5700, 5650, 5600; if no step is smaller, the value is left out. A unit of 0 makes the
     * remainder throw ArithmeticException.
     */
    public final void updateCandidates() {
        ArrayList list = new ArrayList();
        long unit = this.zoomUnit.value;
        boolean insertCurrent = this.exposureCompensation % unit != 0L;
        for (Object item : (List)this.exposureSteps) {
            long candidate = ((Number)item).longValue();
            if (insertCurrent && candidate < this.exposureCompensation) {
                list.add(this.exposureCompensation);
                insertCurrent = false;
            }
            if (candidate % unit == 0L) {
                list.add(candidate);
            }
        }
        // A new list replaces validSteps, so earlier references keep the old contents.
        this.validSteps = list;
    }
}
