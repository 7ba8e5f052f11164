/*
 * Lookup table for switching on NetworkInterfaceType. It is indexed by a constant's ordinal and
 * yields a case number from 1 to 6. The table is filled once, in the static initializer, in the
 * order ETHERNET, USB_TETHERING, WIFI_TETHERING, WIFI, WIFI_BLUETOOTH, NONE. A constant that is
 * not listed keeps 0, which matches no case.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * NetworkInterfaceType の switch 用対応表
 */
public abstract class NetworkInterfaceTypeMapping {
    /**
     * Sized from values() when the class loads, so every constant of the enum as loaded has a
     * slot; for example, WIFI.ordinal() indexes the value 4.
     */
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType = new int[NetworkInterfaceType.values().length];

    static {
        // Each assignment has its own try. A NoSuchFieldError, raised when a constant is absent
        // from the enum loaded at runtime, skips only that entry and leaves its slot at 0.
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.ETHERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.USB_TETHERING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_TETHERING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_BLUETOOTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
