package unnamed;

/**
 * The form in which two serial numbers of one camera are compared (the sign-in dialog checks a
 * scanned QR code's serial against the camera's): surrounding spaces and leading zeros are
 * dropped, so a serial written with zero padding matches the same number without it.
 */
public final class SerialNumbers {
    private SerialNumbers() {
    }

    /** null gives ""; a serial of zeros only keeps one "0". */
    public static String normalize(String serial) {
        if (serial == null) {
            return "";
        }
        String trimmed = serial.trim();
        int start = 0;
        while (start < trimmed.length() - 1 && trimmed.charAt(start) == '0') {
            start++;
        }
        return trimmed.substring(start);
    }
}
