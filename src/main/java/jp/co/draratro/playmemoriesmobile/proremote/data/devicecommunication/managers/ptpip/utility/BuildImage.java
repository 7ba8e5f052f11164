/*
 * Static checks of device traits from android.os.Build: SDK level thresholds and manufacturer name
 * matches.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers.ptpip.utility;

import android.os.Build;
import android.text.TextUtils;

public class BuildImage {

    private static Object lock = new Object();
    
    public static boolean isSupportedDevice() {
        return true;     
    }

    public static boolean isAndroid14OrLater() {
        // Each check is an at-least test, so on SDK 35 the 14 and 15 checks are true and the 16
        // check is false.
        return Build.VERSION.SDK_INT >= 34;
    }

    public static boolean isAndroid15OrLater() {
        return Build.VERSION.SDK_INT >= 35;
    }

    public static boolean isAndroid16OrLater() {
        return Build.VERSION.SDK_INT >= 36;
    }

    public static boolean isOnePlus() {
        // A lower-cased substring match, so any case of the name matches; a null or empty
        // manufacturer gives false.
        return (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("oneplus"));
    }

    public static boolean isRealme() {
        return (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("realme"));
    }

    public static boolean isOppo() {
        return (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("oppo"));
    }
}
