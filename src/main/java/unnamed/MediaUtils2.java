/*
 * Logs through tag-based helpers and classifies Bluetooth camera peers. The logging helpers take a
 * tag from CamConstants, either the current tag or a caller's stack frame. They check isLoggable
 * and route each message by level index to android.util.Log or a Logger2 from LoggerFactory. The
 * peer helpers read a BluetoothPeerInfo's bond state, CameraState version and remote-event flags,
 * and getConnectionType also reads a global linked-app preference. isSameDevice compares two peers
 * by these derived values. Small helpers cover bundles, checkboxes and decoding a Wi-Fi info
 * string.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState;

/**
 * Static helpers for logging, Bluetooth peers and bundles. The parsing, curve and font helpers
 * and the abstract members are in MediaUtils2.2.java.
 */
public abstract class MediaUtils2 {
    public static final byte[] ATOM_HEADER_BYTES = {6, 8, 1, 0, 0, 0, 0};

    /**
     * The tag and method name come from the frame three entries down the current stack. Adding or
     * removing a call layer between the logged method and here changes which frame that is. The
     * same holds for logMethodEntry, logDebugCall, trace and logMethodCall. The message is logged
     * at level 2.
     */
    public static void logWithCaller(Object... args) {
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        String tag = CamConstants.tagFor(element);
        logAtLevel2(tag, formatCallMessage(tag, element, args));
    }

    public static void logWarning(String message) {
        String tag = CamConstants.currentTag();
        if (!isLoggable(5, tag))
            return;
        logAtLevel(tag, message, 5);
    }

    /**
     * Appends the method name and then the arguments in parentheses to the builder that
     * LogUtils.appendPair(tag, ".") returns. Arguments are separated by ", " and null prints as
     * "null", so the arguments "a" and null end the message with method(a, null).
     */
    public static String formatCallMessage(String tag, StackTraceElement element, Object... args) {
        StringBuilder builder = LogUtils.appendPair(tag, ".");
        builder.append(element.getMethodName());
        builder.append('(');
        for (int i = 0; i < args.length; i++) {
            if (i == 0) {
                String str = "null";
                builder.append((args[i] != null) ? args[i].toString() : str);
                continue;
            }
            builder.append(", ");
            builder.append((args[i] != null) ? args[i].toString() : "null");
        }
        builder.append(')');
        return builder.toString();
    }

    /**
     * From API 34 the typed getter is used. Below that the untyped getter is used and clazz is not
     * checked, so a value of another type is returned as it is.
     */
    public static final Serializable getSerializableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT > 33)
            return bundle.getSerializable(key, clazz);
        Serializable serializable = bundle.getSerializable(key);
        if (serializable != null)
            return serializable;
        return null;
    }

    /**
     * Drops the first three bytes and reads the rest as US-ASCII, so a 5-byte input gives a
     * 2-character string. An input shorter than 3 bytes makes the array size negative and throws.
     */
    public static String decodeWifiInfo(byte[] rawInfo) {
        int escapeBytes = 3;
        byte[] strippedBytes = new byte[rawInfo.length - escapeBytes];
        System.arraycopy(rawInfo, escapeBytes, strippedBytes, 0, strippedBytes.length);
        String str = new String(strippedBytes, StandardCharsets.US_ASCII);
        logDebugCall(new Object[]{"wifiInfoStr = ".concat(str)});
        return str;
    }

    public static void logDebugMessage(String message) {
        String tag = CamConstants.currentTag();
        if (!isLoggable(3, tag))
            return;
        logAtLevel(tag, message, 3);
    }

    /**
     * Null gives false; otherwise the device's bond state must equal 12.
     */
    public static boolean isBonded(BluetoothPeerInfo bluetoothPeerInfo) {
        if (bluetoothPeerInfo == null)
            return false;
        return (bluetoothPeerInfo.device.getBondState() == 12);
    }

    /**
     * Devices match on model id (CameraState.version), remote-control flag, connection type and
     * whether each has advertising data. The int flags only mark presence. Null arguments throw.
     */
    public static boolean isSameDevice(BluetoothPeerInfo bluetoothPeerInfo1, BluetoothPeerInfo bluetoothPeerInfo2) {
        int cameraState1;
        int cameraState2;
        CameraState cameraState = bluetoothPeerInfo1.cameraState;
        if (cameraState.version == bluetoothPeerInfo2.cameraState.version &&
                isSmartphoneRemote(bluetoothPeerInfo1) == isSmartphoneRemote(bluetoothPeerInfo2) && getConnectionType(bluetoothPeerInfo1) == getConnectionType(bluetoothPeerInfo2)) {
            if (bluetoothPeerInfo1.advertisingData == null) {
                cameraState1 = 1;
            } else {
                cameraState1 = 0;
            }
            if (bluetoothPeerInfo2.advertisingData == null) {
                cameraState2 = 1;
            } else {
                cameraState2 = 0;
            }
            if (cameraState1 == cameraState2)
                return true;
        }
        return false;
    }

    /**
     * Maps the level through StringUtils2.logLevelIndex, then calls Log.isLoggable with a
     * priority. Indexes 0 to 2 all check priority 4, so those three levels are on or off together;
     * index 3 checks 5 and index 4 checks 6. Any other index is never loggable.
     */
    public static boolean isLoggable(int logLevel, String tag) {
        switch (StringUtils2.logLevelIndex(logLevel)) {
            case 0:
                return Log.isLoggable(tag, 4);
            case 1:
                return Log.isLoggable(tag, 4);
            case 2:
                return Log.isLoggable(tag, 4);
            case 3:
                return Log.isLoggable(tag, 5);
            case 4:
                return Log.isLoggable(tag, 6);
            default:
                return false;
        }
    }

    /**
     * The SmartphoneRemoteControl event must be both supported and enabled. Null gives false.
     */
    public static boolean isSmartphoneRemote(BluetoothPeerInfo bluetoothPeerInfo) {
        if (bluetoothPeerInfo != null) {
            CameraState cameraState = bluetoothPeerInfo.cameraState;
            RemoteEventType remoteEventType = RemoteEventType.SmartphoneRemoteControl;
            if (cameraState.supports(remoteEventType) && bluetoothPeerInfo.cameraState.isEnabled(remoteEventType))
                return true;
        }
        return false;
    }

    /**
     * True where the Bluetooth pairing discovery grace (waitForPairingDiscoveryGrace) is skipped:
     * below Android 12 (API 31), which has no BLUETOOTH_SCAN permission, the permission that each
     * of its steps (reading, cancelling and starting classic discovery) needs.
     */
    public static boolean shouldSkipDiscovery() {
        return Build.VERSION.SDK_INT < 31;
    }

    /**
     * Logs only when isLoggable passes for level 4 and StringUtils2.logLevelIndex(4) is 3, in
     * which case the exception goes to warnWithException. Any other index drops it without output.
     */
    public static void logException(String tag, Exception ex) {
        if (!isLoggable(4, tag))
            return;
        Logger2 logger = LoggerFactory.getLogger(tag);
        switch (StringUtils2.logLevelIndex(4)) {
            case 3:
                logger.warnWithException(tag, ex);
                return;
        }
    }

    /**
     * Re-checks isLoggable itself, so the checks made by callers are repeated here. Index 0
     * bypasses the Logger2 and calls Log.v directly. Indexes 1 to 4 call info, debug, warn and
     * error, and any other index logs nothing.
     */
    public static void logAtLevel(String tag, String message, int level) {
        if (!isLoggable(level, tag))
            return;
        Logger2 logger = LoggerFactory.getLogger(tag);
        switch (StringUtils2.logLevelIndex(level)) {
            case 0:
                Log.v(tag, message);
                return;
            case 1:
                logger.info(message);
                return;
            case 2:
                logger.debug(message);
                return;
            case 3:
                logger.warn(message);
                return;
            case 4:
                logger.error(message);
                return;
        }
    }

    /**
     * Calls setChecked only when the requested state differs from the current one.
     */
    public static void setCheckedIfChanged(CompoundButton compoundButton, boolean checked) {
        if (compoundButton.isChecked() != checked)
            compoundButton.setChecked(checked);
    }

    /**
     * Logs only tag, dot and the calling method's name at level 1. The message is built before the
     * level check.
     */
    public static void logMethodEntry() {
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        String tag = CamConstants.tagFor(element);
        String message = LogUtils.appendPair(tag, ".").append(element.getMethodName()).toString();
        if (!isLoggable(1, tag))
            return;
        logAtLevel(tag, message, 1);
    }

    /**
     * Same frame and message format as logWithCaller, but logged at level 1 after its own
     * isLoggable check.
     */
    public static void logDebugCall(Object... args) {
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        String tag = CamConstants.tagFor(element);
        String message = formatCallMessage(tag, element, args);
        if (!isLoggable(1, tag))
            return;
        logAtLevel(tag, message, 1);
    }

    /** logDebugCall under the name the transaction builders (SdioTransaction) call. */
    public static void trace(Object... args) {
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        String tag = CamConstants.tagFor(element);
        String message = formatCallMessage(tag, element, args);
        if (!isLoggable(1, tag))
            return;
        logAtLevel(tag, message, 1);
    }

    public static void logInfo(String message) {
        String tag = CamConstants.currentTag();
        if (!isLoggable(1, tag))
            return;
        logAtLevel(tag, message, 1);
    }

    /**
     * The calling method's name, without arguments, logged at level 2 through logAtLevel2.
     */
    public static void logMethodCall() {
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        String tag = CamConstants.tagFor(element);
        logAtLevel2(tag, LogUtils.appendPair(tag, ".").append(element.getMethodName()).toString());
    }

    /**
     * The message passes through CamConstants.sanitizeMessage before it is logged at level 4.
     */
    public static void logError(String message) {
        String tag = CamConstants.currentTag();
        if (!isLoggable(4, tag))
            return;
        logAtLevel(tag, CamConstants.sanitizeMessage(message), 4);
    }

    public static void logVerbose(String message) {
        String tag = CamConstants.currentTag();
        if (!isLoggable(2, tag))
            return;
        logAtLevel(tag, message, 2);
    }

    public static void logAtLevel2(String tag, String message) {
        if (!isLoggable(2, tag))
            return;
        logAtLevel(tag, message, 2);
    }

    /**
     * Classifies a peer, checked in priority order. The linked-app preference gives 5 for every
     * peer, and a bonded device gives 4. A model version of at least 25856 with Pairing supported
     * and enabled gives 2, and a version below 25856 gives 1. Pairing supported but disabled on an
     * unbonded device gives 3. A null peer, or a newer device without Pairing support, stays at 1.
     */
    public static int getConnectionType(BluetoothPeerInfo bluetoothPeerInfo) {
        int ret = 1;
        if (bluetoothPeerInfo != null) {
            // LinkedAppState.NOT_LINK is passed as the default for when the preference holds no
            // value.
            boolean isLinked = ((LinkedAppState) PreferenceStore.store.get(PreferenceKey.LINKED_CREATORS_APP,
                    LinkedAppState.NOT_LINK)).isLinkedCreatorsApp();

            if (isLinked) {
                ret = 5;
            }
            else if (isBonded(bluetoothPeerInfo)) {
                ret = 4;
            }
            else {
                CameraState cameraState = bluetoothPeerInfo.cameraState;
                boolean isSuppPairingInfo = cameraState.version >= 25856 && cameraState.supports(RemoteEventType.Pairing) ? bluetoothPeerInfo.cameraState.isEnabled(RemoteEventType.Pairing) : false;
                if (isSuppPairingInfo) {
                    ret = 2;
                }
                else {
                    int version = bluetoothPeerInfo.cameraState.version;
                    if (version < 25856) {
                        ret = 1;
                    }
                    else if (bluetoothPeerInfo.cameraState.supports(RemoteEventType.Pairing)
                            && !bluetoothPeerInfo.cameraState.isEnabled(RemoteEventType.Pairing)
                            && !isBonded(bluetoothPeerInfo)) {
                        ret = 3;
                    }
                }
            }
        }

        return ret;
    }
}
