package unnamed;

import java.util.Objects;

/**
 * The wireless module's connection status (WirelessModuleStatus.connection): a status code, its
 * detail and a range, which the monitor's recording status entry 3 shows. It starts with status
 * 0, no detail and an empty range; ConnectorStatus.copy() copies it.
 */
public final class ConnectionDetails {
    public int status;
    public String detail;
    public int rangeStart;
    public int rangeEnd;

    public ConnectionDetails() {
    }

    public ConnectionDetails(ConnectionDetails source) {
        this.status = source.status;
        this.detail = source.detail;
        this.rangeStart = source.rangeStart;
        this.rangeEnd = source.rangeEnd;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConnectionDetails)) {
            return false;
        }
        ConnectionDetails other = (ConnectionDetails) o;
        return status == other.status && rangeStart == other.rangeStart && rangeEnd == other.rangeEnd
                && Objects.equals(detail, other.detail);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, detail, rangeStart, rangeEnd);
    }

    @Override
    public final String toString() {
        return "ConnectionDetails(mStatus=" + status + ", mDetail=" + detail + ", mRange=" + rangeStart + "-" + rangeEnd + ")";
    }
}
