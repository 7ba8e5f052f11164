/*
 * Static helpers that map small integer codes, counted from 1, to numbers or names, plus small
 * StringBuilder and HashMap helpers. For unknown codes, some methods throw a NullPointerException
 * through throw null, while others return the string "null", so callers must know which kind they
 * are using.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.ReflectionFactory;

public abstract class ConstantNames {
    /**
     * 1 maps to 0, 2 to 8 and 3 to 99; any other value throws.
     */
    public static int toCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 8;
        }
        if (i == 3) {
            return 99;
        }
        throw null;
    }

    /**
     * Consumes one element and returns the exception without throwing it, so the caller must throw
     * it. A null element throws NullPointerException instead.
     */
    public static ClassCastException classCastExceptionFor(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Appends the Kotlin class the factory gives for cls, and returns the whole builder contents,
     * not only the appended part.
     */
    public static String appendTypeName(ReflectionFactory typeNamer, Class cls, StringBuilder sb) {
        sb.append(typeNamer.getOrCreateKotlinClass(cls));
        return sb.toString();
    }

    /**
     * Also returns the whole builder text, which now ends with text and then c.
     */
    public static String appendAndBuild(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    /**
     * firstValue is stored under firstKey and secondValue under secondKey, so the argument order pairs each value with a
     * different key.
     */
    public static void putTwo(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey) {
        hashMap.put(firstKey, Integer.valueOf(firstValue));
        hashMap.put(secondKey, Integer.valueOf(secondValue));
    }

    /**
     * Only 1 and 2 have names; any other value throws NullPointerException.
     */
    public static String colorGamutName(int i) {
        if (i == 1) {
            return "S_GAMUT3_CINE";
        }
        if (i == 2) {
            return "S_GAMUT3";
        }
        throw null;
    }

    /**
     * Uses the same codes as onOffNameOrNull, but an unknown value throws instead of returning
     * "null".
     */
    public static String onOffName(int i) {
        if (i == 1) {
            return "ON";
        }
        if (i == 2) {
            return "OFF";
        }
        throw null;
    }

    /**
     * Covers codes 1 to 10. Any other value yields the four-letter string "null", not a null
     * reference.
     */
    public static String framingModeName(int i) {
        switch (i) {
            case 1:
                return "Undefined";
            case 2:
                return "None";
            case 3:
                return "Auto";
            case 4:
                return "Single";
            case 5:
                return "EffectSingle";
            case 6:
                return "PTZ";
            case 7:
                return "PinP";
            case 8:
                return "Multi";
            case 9:
                return "HoldCurrentPosition";
            case 10:
                return "ForceZoomOut";
            default:
                return "null";
        }
    }

    public static String onOffNameOrNull(int i) {
        if (i == 1) {
            return "ON";
        }
        if (i != 2) {
            return "null";
        }
        return "OFF";
    }

    /**
     * Covers codes 1 to 13, with the same "null" string for anything else.
     */
    public static String pairingResultName(int i) {
        switch (i) {
            case 1:
                return "SUCCESS";
            case 2:
                return "CANCELED";
            case 3:
                return "WIRELESS_MODULE_AUTH_FAILED";
            case 4:
                return "FINGER_PRINT_MISMATCH";
            case 5:
                return "CAMERA_DEVICE_AUTH_FAILED";
            case 6:
                return "REQUEST_CHANGE_SSID";
            case 7:
                return "PAIRING_FAILED";
            case 8:
                return "DEVICE_BUSY";
            case 9:
                return "NOT_SUPPORTED";
            case 10:
                return "CONNECTION_LIMIT";
            case 11:
                return "USB_SETUP_ERROR";
            case 12:
                return "NOT_SUPPORTED_LIVE_VIEW_STATUS";
            case 13:
                return "FAILED";
            default:
                return "null";
        }
    }
}
