/*
 * Holds process-wide discovery state in static fields: a timer, a running flag, a set of device
 * URLs with its lock, a dispatcher, an address helper and a cache. It also turns
 * device-description URLs into camera entries, fetching each description in turn and keeping only
 * the PTP-capable devices.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Timer;

public final class DeviceDiscovery {
    public static volatile Timer timer;

    public static final DeviceDiscovery INSTANCE = new DeviceDiscovery();

    public static final NetworkAddressFinder helper = new NetworkAddressFinder();
    public static final ActionDispatcher executor = new ActionDispatcher(3);

    public static volatile boolean running = true;

    public static final LinkedHashSet deviceUrls = new LinkedHashSet<>();
    public static final Object lock = new Object();

    public static final AdvancedFocusItem cache;

    static {
        AdvancedFocusItem holder = new AdvancedFocusItem(12);
        holder.primary = new LinkedHashMap<>();
        holder.secondary = new ArrayList<>();
        // The fence orders the holder's map and list stores before cache publishes it, so readers
        // never see a half-filled holder.
        VarHandle.storeStoreFence();
        cache = holder;
    }

    public static final ArrayList<CameraDeviceInfo> resolveDeviceUrls(LinkedHashSet<String> recentDeviceUrls) {
        ArrayList<CameraDeviceInfo> devices = new ArrayList<>();

        String networkInterfaceName = NetworkBinder.getNetworkInterfaceName();
        // A stored interface-name preference overrides the name reported by NetworkBinder, which
        // serves only as the default; every device returned carries this same name.
        networkInterfaceName = (String) PreferenceStore.INSTANCE.get(
                PreferenceKey.CURRENT_NETWORK_INTERFACE_NAME, networkInterfaceName);

        for (String ddUrl : recentDeviceUrls) {
            MediaUtils.getTagFor(INSTANCE).info("SSDP_DDXML_RESOLVE_BEGIN ddUrl=" + ddUrl);
            long start = System.currentTimeMillis();
            // Each fetch runs synchronously, so the total time grows with the number of URLs; the
            // begin and end logs bracket each fetch with its elapsed milliseconds.
            XmlParser description = XmlParser.fetch(ddUrl);
            long elapsed = System.currentTimeMillis() - start;
            MediaUtils.getTagFor(INSTANCE).info("SSDP_DDXML_RESOLVE_END ddUrl=" + ddUrl
                    + " success=" + (description != null) + " elapsed=" + elapsed + "ms");
            // A null result counts as a failed fetch and is skipped, as is a description without
            // PTP transfer support; the list follows the set's iteration order and is empty for an
            // empty set.
            if (description != null && description.supportsPtpTransfer) {
                devices.add(new CameraDeviceInfo(networkInterfaceName,
                        description, ddUrl));
                MediaUtils.getTagFor(INSTANCE).info("PTP-IP Device Found(" + description
                        .getHost() + ").");
            }
        }

        return devices;
    }
}
