/*
 * Static string helpers. They cover hex encoding, clock-style durations, URL path encoding, file
 * extensions, fixed-position masking, date formatting and blank checks. The helpers share no state
 * except the logger that encodeUrl uses to report encoding failures.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ByteStrings {

  public static final Logger3 logger = LoggerFactory.getLogger(ByteStrings.class.getName());

    /**
     * The 52 ASCII letters as bytes, uppercase A to Z followed by lowercase a to z.
     */
    public static final byte[] ALPHABET = new byte[]{
        (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M',
        (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z',
        (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm',
        (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z'
    };

    /**
     * Each byte is masked to 0..255 and written as two lowercase hex digits, so {0x0A, (byte)
     * 0xFF} gives "0aff". An empty array gives "" and a null array throws NullPointerException.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() < 2) {
                sb.append("0");
            }
            sb.append(hexString);
        }
        return sb.toString();
    }


    /**
     * 3725 seconds is 62 minutes, which becomes "01:02:05". Hours have no cap, so 360000 gives
     * "100:00:00".
     */
    public static String formatDuration(long totalSeconds) {
        long totalMinutes = totalSeconds / 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        long seconds = totalSeconds % 60;
        Locale locale = Locale.US;
        return String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);

    }

  /** Null for a null or empty string, else the string itself. */
  public static String emptyToNull(String str) {
    return str == null || str.isEmpty() ? null : str;
  }

  public static String encodeUrl(String str) {
        if (!str.startsWith("http")) {
            return str;
        }

        StringBuilder sb = new StringBuilder();

        Uri uri = Uri.parse(str);

        sb.append(uri.getScheme());
        sb.append("://");

        // The authority already holds any user info ("user:pw@host:port").
        if (uri.getAuthority() != null) {
            sb.append(uri.getAuthority());
        }

        // Encodes what follows the rebuilt prefix segment by segment; empty segments from doubled
        // or trailing slashes are dropped.
        // Only the path is encoded; the query and fragment follow it as they are.
        for (String segment : str.substring(sb.length()).split("[?#]", 2)[0].split("/")) {
            if (!segment.isEmpty()) {
                sb.append("/");
                try {
                    // URLEncoder writes spaces as '+' for forms; paths need %20. A literal '+' is
                    // already escaped to %2B, so the replace cannot change it.
                    segment = URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the segment is logged and then appended in its raw form.
                    logger.error(e.getMessage(), e);
                }
                sb.append(segment);
            }
        }
        // The query and fragment are taken in their already-encoded form, so they are not encoded
        // a second time.
        if (uri.getEncodedQuery() != null) sb.append('?').append(uri.getEncodedQuery());
        if (uri.getEncodedFragment() != null) sb.append('#').append(uri.getEncodedFragment());
        return sb.toString();
    }

    /**
     * Returns the text from the last dot on, dot included, so "a.tar.gz" gives ".gz". It returns
     * null for null, for an empty string, and for a name with no dot or ending in a dot.
     */
    public static String extractExtension(String str) {
        if (str == null || str.length() <= 0 || !str.matches(".*\\.[^.]+$")) {
            return null;
        }
        return str.substring(str.lastIndexOf("."), str.length());
    }


    /**
     * Keeps the length unchanged and overwrites characters 26 to 31 with six zeros. Strings
     * shorter than 32 give null.
     */
    public static String maskSuffix(String str) {
        if (str.length() < 32) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, 26));
        sb.append("000000");
        sb.append(str.substring(32));
        return sb.toString();
    }

    /**
     * Uses the JVM default time zone. An offset of "+0900" is rewritten as "+09:00", and a zero
     * offset becomes a trailing "Z".
     */
    public static String formatIsoDate(Date date) {
        String dateTime = formatDate(date, "yyyy-MM-dd'T'HH:mm:ss");
        String offset = formatDate(date, "Z");
        if (offset.equals("+0000")) {
            return dateTime + "Z";
        }
        return new StringBuilder(dateTime).append(offset.substring(0, 3)).append(":").append(offset.substring(3, offset.length())).toString();
    }

    /**
     * A new formatter is built on each call, so calls can run concurrently; it uses English names
     * and the default time zone.
     */
    public static String formatDate(Date date, String str) {
        return new SimpleDateFormat(str, Locale.ENGLISH).format(date);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /** True for null, an empty string or one of whitespace only. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * str is decimal epoch milliseconds; for "1500" the last two fields are 01 and 500. Null or
     * empty input is returned as is, and non-numeric input throws NumberFormatException.
     */
    public static String formatTimestamp(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS").
                format(new Date(Long.parseLong(str)));
    }
}
