/*
 * Holds the framing status as five fields with value semantics: a deep-copying constructor,
 * null-passing copy helpers for the nested setting and speed objects, and equals, hashCode and
 * toString over the same five fields, so a copy taken before a change compares unequal to the
 * changed source.
 */
package unnamed;

import java.util.Objects;

/**
 * The camera's framing status (CameraSettingsStatus.framing): whether framing runs, the automatic and the
 * manual framing parts, the framing mode code and whether framing can be changed now. The copy
 * constructor rebuilds each part, so a copy shares no part with its source; every part of the
 * source must be non-null.
 */
public final class ExposureItem {
    public FramingStatusBase status;
    public FramingAutoStatus autoInformation;
    public FramingManualStatus manualInformation;
    public int mode;
    public boolean editable;

    public ExposureItem() {
    }

    /**
     * Reads other.status, other.autoInformation and other.manualInformation without checks, so a
     * null part throws NullPointerException here; nested autoFraming and speed may be null, since
     * copy returns null for them.
     */
    public ExposureItem(ExposureItem other) {
        FramingStatusBase status = new FramingStatusBase();
        status.value = other.status.value;
        status.enabled = other.status.enabled;
        status.enabled2 = other.status.enabled2;
        this.status = status;
        FramingAutoStatus auto = new FramingAutoStatus();
        FramingAutoStatus otherAuto = other.autoInformation;
        // Only autoFraming and speed go through copy; scale, trackingStartMode, productionEffect
        // and mode are assigned directly.
        auto.autoFraming = copy(otherAuto.autoFraming);
        auto.scale = otherAuto.scale;
        auto.trackingStartMode = otherAuto.trackingStartMode;
        auto.productionEffect = otherAuto.productionEffect;
        auto.mode = otherAuto.mode;
        auto.speed = copy(otherAuto.speed);
        auto.isSupported = otherAuto.isSupported;
        auto.enabled = otherAuto.enabled;
        auto.enabled2 = otherAuto.enabled2;
        this.autoInformation = auto;
        FramingManualStatus manual = new FramingManualStatus();
        manual.speed = copy(other.manualInformation.speed);
        manual.supported = other.manualInformation.supported;
        manual.enabled = other.manualInformation.enabled;
        manual.enabled2 = other.manualInformation.enabled2;
        this.manualInformation = manual;
        this.mode = other.mode;
        this.editable = other.editable;
    }

    /**
     * Null stays null; otherwise a new object carrying value and both enabled flags.
     */
    private static AutoFramingSetting copy(AutoFramingSetting source) {
        if (source == null) {
            return null;
        }
        AutoFramingSetting copy = new AutoFramingSetting();
        copy.value = source.value;
        copy.enabled = source.enabled;
        copy.enabled2 = source.enabled2;
        return copy;
    }

    /**
     * Same rule for speeds, also carrying min, max and step.
     */
    private static FramingSpeed copy(FramingSpeed source) {
        if (source == null) {
            return null;
        }
        FramingSpeed copy = new FramingSpeed();
        copy.value = source.value;
        copy.min = source.min;
        copy.max = source.max;
        copy.step = source.step;
        copy.enabled = source.enabled;
        copy.enabled2 = source.enabled2;
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExposureItem)) {
            return false;
        }
        ExposureItem other = (ExposureItem) o;
        // Primitives are compared first, so a differing mode returns before any part's equals
        // runs; Objects.equals treats two null parts as equal.
        return mode == other.mode && editable == other.editable && Objects.equals(status, other.status)
                && Objects.equals(autoInformation, other.autoInformation)
                && Objects.equals(manualInformation, other.manualInformation);
    }

    @Override
    public final int hashCode() {
        // Uses exactly the fields equals compares, so equal items give equal hashes.
        return Objects.hash(status, autoInformation, manualInformation, mode, editable);
    }

    @Override
    public final String toString() {
        return "CameraStatus.CameraStatusFraming(status=" + status + ", autoInformation=" + autoInformation
                + ", manualInformation=" + manualInformation + ", mode=" + mode + ", editable=" + editable + ")";
    }
}
