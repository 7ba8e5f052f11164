package unnamed;

import java.util.Objects;

/**
 * The Wi-Fi network of a camera to join: its SSID, passphrase and, when known, its BSSID. Two
 * configs are equal when all three are.
 */
public final class WifiConfig {
    /** No network: empty SSID and passphrase. */
    public static final WifiConfig EMPTY = new WifiConfig("", "", null);

    public final String ssid;
    public final String password;
    public final String bssid;

    public WifiConfig(String ssid, String password, String bssid) {
        this.ssid = ssid;
        this.password = password;
        this.bssid = bssid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiConfig)) {
            return false;
        }
        WifiConfig other = (WifiConfig) obj;
        return ssid.equals(other.ssid) && password.equals(other.password) && Objects.equals(bssid, other.bssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, password, bssid);
    }

    @Override
    public String toString() {
        return "WifiConfig(ssid=" + ssid + ", bssid=" + bssid + ")";
    }
}
