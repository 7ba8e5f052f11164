/*
 * Maps each NetworkInterfaceType constant, indexed by ordinal, to a case number from 1 to 5 for
 * switch statements. The array has one slot per constant, and any slot not assigned stays 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

public abstract class NetworkTypeSwitchMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType = new int[NetworkInterfaceType.values().length];
  static {
    // Each assignment is wrapped on its own, so a constant missing at runtime raises
    // NoSuchFieldError. The error is caught and only that slot stays 0, while the later
    // assignments still run.
    try {
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.ETHERNET.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.USB_TETHERING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_TETHERING.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_BLUETOOTH.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }
}
