package unnamed;

import java.util.Objects;

/**
 * The name of the lens on the camera (MonitorStatus.lensModelName); empty until the camera
 * reports it.
 */
public final class LensModelInfo {
    public String value;

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof LensModelInfo && Objects.equals(value, ((LensModelInfo) o).value));
    }

    @Override
    public final int hashCode() {
        return 59 + (value == null ? 43 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "MonitorStatus.LensModelName(mValue=" + value + ")";
    }
}
