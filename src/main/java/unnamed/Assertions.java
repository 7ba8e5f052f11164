package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Locale;
import java.util.UUID;

import jp.co.draratro.playmemoriesmobile.proremote.data.devicecommunication.managers.ptpip.utility.BuildImage;

/**
 * Checks, trace lines and small shared helpers of the lower layers. The checks throw the usual
 * exception when a condition does not hold; the trace calls write to android.util.Log under
 * "Assertions", with the calling method's name where asked.
 */
public final class Assertions {

    public static final String TAG = "Assertions";

    /** Receives a reserved two-byte word that a parser skips (DataCollector's property descriptions). */
    public static final byte[] EMPTY_WORD_BUFFER = new byte[2];

    /** The bond characteristic's write payload (BondingGattCallback); MediaUtils2 holds it. */
    public static final byte[] ATOM_HEADER_BYTES = MediaUtils2.ATOM_HEADER_BYTES;

    private Assertions() {
    }

    // Checks.

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkStateFlag(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The index must lie in [0, limit). */
    public static int checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException("index " + index + ", limit " + limit);
        }
        return index;
    }

    public static int checkNotNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }

    // Trace lines.

    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // [0] getStackTrace, [1] caller(), [2] the Assertions method, [3] its caller.
        return stack.length > 3 ? stack[3].getClassName() + "." + stack[3].getMethodName() : "?";
    }

    private static String join(String head, Object[] args) {
        StringBuilder text = new StringBuilder(head);
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                text.append(i == 0 ? ": " : ", ").append(args[i]);
            }
        }
        return text.toString();
    }

    public static void logDebugCall(Object... args) {
        Log.d(TAG, join(caller(), args));
    }

    public static void logDebugMessage(String message) {
        Log.d(TAG, message);
    }

    public static void debugFunctionCall(String message) {
        Log.d(TAG, caller() + ": " + message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    public static void logMethodEntry() {
        Log.d(TAG, "enter " + caller());
    }

    public static void logMethodCall() {
        Log.d(TAG, "call " + caller());
    }

    public static void logWithCaller(Object... args) {
        Log.d(TAG, join(caller(), args));
    }

    public static void trace(Object... args) {
        Log.v(TAG, join(caller(), args));
    }

    public static void traceEnter() {
        Log.v(TAG, "enter " + caller());
    }

    public static void traceMessage(String message, Object value) {
        Log.v(TAG, caller() + ": " + message + " " + value);
    }

    // Helpers.

    /** Devices whose Bluetooth stack needs createBond instead of the bond write (pairing workaround). */
    public static boolean isOemDevice() {
        return BuildImage.isOnePlus() || BuildImage.isRealme() || BuildImage.isOppo();
    }

    /** Whether the UUID's text starts with the given prefix, in either case. */
    public static boolean uuidStartsWith(UUID uuid, String prefix) {
        return uuid != null && uuid.toString().toUpperCase(Locale.ROOT).startsWith(prefix.toUpperCase(Locale.ROOT));
    }

    /** The service's first characteristic whose UUID starts with the prefix, or null. */
    public static BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, String prefix) {
        if (service == null) {
            return null;
        }
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            if (uuidStartsWith(characteristic.getUuid(), prefix)) {
                return characteristic;
            }
        }
        return null;
    }

    /** The bundle's value under the key when it is of the given type, else null. */
    public static <T extends Serializable> T M(Bundle bundle, String key, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.getSerializable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    // Data binding adapters.

    public static void bindChecked(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }

    /** Sets the text only when it differs from the shown one (null stands for empty). */
    public static void bindText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(text, old) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }

    public static void bindSelected(View view, boolean selected) {
        if (view.isSelected() != selected) {
            view.setSelected(selected);
        }
    }
}
