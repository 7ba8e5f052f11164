/*
 * Lookup table from a NetworkInterfaceType ordinal to a case number: 1 for WIFI, 2 for
 * WIFI_BLUETOOTH, 3 for WIFI_TETHERING, 4 for USB_TETHERING and 5 for ETHERNET. Any other constant
 * maps to 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

public abstract class NetworkInterfaceTypeSwitchMap {

    /**
     * Sized to the enum's constant count at run time, so indexing by any constant's ordinal stays
     * in range.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType = new int[NetworkInterfaceType.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError,
        // leaves its slot at 0 and does not stop the other entries.
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_BLUETOOTH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_TETHERING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.USB_TETHERING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.ETHERNET.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
