/*
 * Lists the network interface types, each mapped to a display label and to a message shown when
 * that interface is unsupported.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

import android.content.Context
import jp.co.draratro.playmemoriesmobile.proremote.R

enum class NetworkInterfaceType {
    WIFI,
    WIFI_TETHERING,
    USB_TETHERING,
    ETHERNET,

    WIFI_BLUETOOTH,
    USB,

    NONE,
    ;

    /**
     * Returns the localized label; NONE yields an empty string instead of reading a resource.
     */
    fun toString(context: Context): String {
        return when (this) {
            WIFI -> context.getString(R.string.TM_CONFIG_WIFI)
            WIFI_TETHERING -> context.getString(R.string.TM_CONFIG_WIFI_TETHERING)
            USB_TETHERING -> context.getString(R.string.TM_CONFIG_USB_TETHERING)
            ETHERNET -> context.getString(R.string.TM_CONFIG_ETHERNET)
            WIFI_BLUETOOTH -> context.getString(R.string.TM_CONFIG_WIFI_BLUETOOTH)
            USB -> context.getString(R.string.TM_CONFIG_USB)
            NONE -> ""
        }
    }

    /**
     * NONE is the only value that returns null, meaning there is no unsupported message to show.
     */
    fun getDisabledMessage(context: Context): String? {
        return when (this) {
            WIFI -> context.getString(R.string.TM_CN_UNSUPPORT_WIFI)
            WIFI_TETHERING -> context.getString(R.string.TM_CN_UNSUPPORT_WIFI_TETHERING)
            USB_TETHERING -> context.getString(R.string.TM_CN_UNSUPPORT_USB_TETHERING)
            ETHERNET -> context.getString(R.string.TM_CN_UNSUPPORT_ETHERNET)
            WIFI_BLUETOOTH -> context.getString(R.string.TM_CN_UNSUPPORT_BT)
            USB -> context.getString(R.string.TM_CN_UNSUPPORT_USB)
            NONE -> null
        }
    }
}
