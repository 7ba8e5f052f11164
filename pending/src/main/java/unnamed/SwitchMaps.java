/*
 * Holds three ordinal-to-label tables for switch statements. Each array is sized to its enum's
 * value count, and its slots are filled with case numbers starting at 1. Any slot left unset stays
 * 0. All filling happens once in the static initializer, so the tables are complete before a
 * switch first reads them. The NetworkInterfaceType map is filled by ordinal, so it follows that
 * enum's constants even if their order changes.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.NetworkInterfaceType;

/**
 * 
 *         Lookup tables that translate ordinals into switch case labels.
 * 
 */
public abstract class SwitchMaps {

    /**
     * Slots 2, 0, 1 and 3 receive labels 1, 2, 3 and 4, in that order.
     */
    public static final int[] indexMap;
    /**
     * Only slots 0, 2 and 10 get labels 1, 2 and 3; every other StateType ordinal reads 0 and so
     * matches no case label.
     */
    public static final int[] $SwitchMap$unnamed$StateType;
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType;
    
    static {
        // Slot 3 is written below, so the length returned by StringUtils2.values(4) must be at
        // least 4.
        indexMap =
                new int[StringUtils2.values(4).length];

        try
            {
            indexMap[2] = 1;
            }
        catch (NoSuchFieldError localNoSuchFieldError)
            {
            }

        try
            {
            indexMap[0] = 2;
            }
        catch (NoSuchFieldError localNoSuchFieldError1)
            {
            }

        try
            {
            indexMap[1] = 3;
            }
        catch (NoSuchFieldError localNoSuchFieldError2)
            {
            }

        try
            {
            indexMap[3] = 4;
            }
        catch (NoSuchFieldError localNoSuchFieldError3)
            {
            }

        $SwitchMap$unnamed$StateType =
                new int[StateType.values().length];

        try
            {
            $SwitchMap$unnamed$StateType[0] = 1;
            }
        catch (NoSuchFieldError localNoSuchFieldError4)
            {
            }

        try
            {
            $SwitchMap$unnamed$StateType[2] = 2;
            }
        catch (NoSuchFieldError localNoSuchFieldError5)
            {
            }

        try
            {
            $SwitchMap$unnamed$StateType[10] = 3;
            }
        catch (NoSuchFieldError localNoSuchFieldError6)
            {
            }

        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType =
                new int[NetworkInterfaceType.values().length];

        // Each constant is looked up by name at run time. If it is missing from the loaded enum,
        // NoSuchFieldError is caught and its slot stays 0 instead of failing class initialization.
        try
            {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.ETHERNET.ordinal()] = 1;
            }
        catch (NoSuchFieldError localNoSuchFieldError7)
            {
            }

        try
            {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.USB.ordinal()] = 2;
            }
        catch (NoSuchFieldError localNoSuchFieldError8)
            {
            }

        try
            {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI.ordinal()] = 3;
            }
        catch (NoSuchFieldError localNoSuchFieldError9)
            {
            }

        try
            {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_BLUETOOTH.ordinal()] = 4;
            }
        catch (NoSuchFieldError localNoSuchFieldError10)
            {
            }

        try
            {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.WIFI_TETHERING.ordinal()] = 5;
            }
        catch (NoSuchFieldError localNoSuchFieldError11)
            {
            }

        try
            {
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.USB_TETHERING.ordinal()] = 6;
            }
        catch (NoSuchFieldError localNoSuchFieldError12)
            {
            }

        try
            {
            // NONE takes the last label, 7; for example, a switch on WIFI reads label 3 from this
            // table.
            $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$NetworkInterfaceType[NetworkInterfaceType.NONE.ordinal()] = 7;
            }
        catch (NoSuchFieldError localNoSuchFieldError13)
            {
            }
    }
}
