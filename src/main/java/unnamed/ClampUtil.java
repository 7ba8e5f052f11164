/*
 * Static helpers: float clamping and distance, null-tolerant equality, Wi-Fi address lookup over
 * NetworkMonitor.pendingCallbacks (a Network-to-address map locked on itself), decoding
 * byte-prefixed UTF-16LE strings, and a filter check delegated to ItemCollector.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class ClampUtil {
    public static WifiManager wifiManager;
    public static String cachedIp = "";

    /**
     * Clamps value into [min, max] and throws if min > max. A NaN value fails both comparisons and is returned
     * as is.
     */
    public static float clampFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * Differences are widened to double and the root narrowed back; e.g. (0,0) to (3,4) gives 5.
     */
    public static float distanceFloat(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Identity comes first, so two nulls are equal; a null first argument with a non-null second
     * gives false.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    public static final String getWifiIpAddress() {
        // The cached address is reused only while some network in the map still maps to it;
        // otherwise the map is scanned.
        if (!TextUtils.isEmpty(cachedIp) && containsAddress(cachedIp)) {
            return cachedIp;
        }
        LinkedHashMap linkedHashMap = NetworkMonitor.pendingCallbacks;
        synchronized (linkedHashMap) {
            Iterator it = linkedHashMap.keySet().iterator();
            while (it.hasNext()) {
                Network network = (Network) it.next();
                ConnectivityManager connectivityManager = NetworkMonitor.connectivityManager;
                if (connectivityManager == null) {
                    // If the connectivity manager was never set, a Kotlin uninitialized-property
                    // exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("mConnectivityManager");
                    throw null;
                }
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                // Only a network on interface wlan0 counts; a null mapped address lets the scan
                // continue.
                if (linkProperties != null && Intrinsics.areEqual(linkProperties.getInterfaceName(), "wlan0")) {
                    String ipAddress = (String) NetworkMonitor.pendingCallbacks.get(network);
                    if (ipAddress != null) {
                        return ipAddress;
                    }
                }
            }
            return "";
        }
    }

    public static final String readUtf16String(ValueType valueType, ByteBuffer byteBuffer) {
        // Any non-STR type returns an empty string without reading, leaving the buffer position
        // unchanged.
        if (valueType != ValueType.STR) {
            return "";
        }
        int i = 0;
        // The first byte is an unsigned count of UTF-16 units, doubled into bytes; e.g. 0x03 reads
        // 6 more bytes, and too few remaining bytes make get throw.
        int length = (byteBuffer.get() & 0xFF) * 2;
        byte[] bytes = new byte[length];
        while (i < length) {
            bytes[i] = byteBuffer.get();
            i++;
        }
        // For more than two bytes, a zero second-to-last byte and a zero last byte each drop one
        // byte, so 6 bytes ending 00 00 decode as 2 characters.
        if (length > 2) {
            int lastIndex = length - 1;
            if (bytes[length - 2] == 0) {
                length--;
            }
            if (bytes[lastIndex] == 0) {
                length--;
            }
        }
        Charset charset = StandardCharsets.UTF_16LE;
        charset.getClass();
        return new String(bytes, 0, length, charset);
    }

    public static final boolean containsAddress(String address) {
        address.getClass();
        Network network = null;
        LinkedHashMap linkedHashMap = NetworkMonitor.pendingCallbacks;
        synchronized (linkedHashMap) {
            Iterator it = NetworkMonitor.pendingCallbacks.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Network next = (Network) it.next();
                // Matches when the network's mapped address equals the given string, and the first
                // match ends the scan.
                if (!(!Intrinsics.areEqual(NetworkMonitor.pendingCallbacks.get(next), address))) {
                    network = next;
                    break;
                }
            }
        }
        return network != null;
    }

    public static final boolean matchesFilter(ItemCollector collector, FqName fqName) {
        collector.getClass();
        fqName.getClass();
        return collector.accepts(fqName);
    }
}
