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
     * Clamps f into [f2, f3] and throws if f2 > f3. A NaN f fails both comparisons and is returned
     * as is.
     */
    public static float clampFloat(float f, float f2, float f3) {
        if (f2 > f3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + '.');
        } else if (f < f2) {
            return f2;
        } else {
            return f > f3 ? f3 : f;
        }
    }

    /**
     * The differences are taken in float and only widened to double for the square root.
     */
    public static float distanceFloat(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Null-safe equality: two nulls are equal, and a null and a non-null are not.
     */
    public static boolean safeEquals(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    /**
     * Returns cachedIp while some tracked network still maps to it. Otherwise it returns the
     * mapped string of the first network whose interface is wlan0, or "" if there is none. Throws
     * if the connectivity manager was never set.
     */
    public static final String getWifiIpAddress() {
        if (!TextUtils.isEmpty(cachedIp) && containsAddress(cachedIp)) {
            return cachedIp;
        }
        LinkedHashMap linkedHashMap = NetworkMonitor.pendingCallbacks;
        // Locks the same map as containsAddress while iterating it.
        synchronized (linkedHashMap) {
            Iterator it = linkedHashMap.keySet().iterator();
            while (it.hasNext()) {
                Network network = (Network) it.next();
                ConnectivityManager connectivityManager = NetworkMonitor.connectivityManager;
                if (connectivityManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConnectivityManager");
                    throw null;
                }
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                if (linkProperties != null && Intrinsics.areEqual(linkProperties.getInterfaceName(), "wlan0")) {
                    String str = (String) NetworkMonitor.pendingCallbacks.get(network);
                    if (str != null) {
                        return str;
                    }
                }
            }
            return "";
        }
    }

    /**
     * Reads a length byte counting UTF-16 code units, then twice that many bytes, and decodes them
     * as little-endian. Any other value type returns "" without moving the buffer.
     */
    public static final String readUtf16String(ValueType valueType, ByteBuffer byteBuffer) {
        if (valueType != ValueType.STR) {
            return "";
        }
        int i = 0;
        int i2 = (byteBuffer.get() & 0xFF) * 2;
        byte[] bArr = new byte[i2];
        while (i < i2) {
            bArr[i] = byteBuffer.get();
            i++;
        }
        // When more than one code unit was read, each of the last two bytes that is zero shortens
        // the decoded length by one, so a trailing 00 00 terminator is dropped.
        if (i2 > 2) {
            int i3 = i2 - 1;
            if (bArr[i2 - 2] == 0) {
                i2--;
            }
            if (bArr[i3] == 0) {
                i2--;
            }
        }
        Charset charset = StandardCharsets.UTF_16LE;
        charset.getClass();
        return new String(bArr, 0, i2, charset);
    }

    /**
     * True when some tracked network maps to exactly this address; a null address throws.
     */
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
