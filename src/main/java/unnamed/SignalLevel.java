/*
 * Maps a numeric code to a named signal level, falling back to Undefined; toString returns the
 * readable label.
 */
package unnamed;

public enum SignalLevel {
    Undefined(65535, "Undefined"),
    HighLevel(1, "High Level"),
    LowLevel(2, "Low Level"),
    MidLevel(3, "Mid Level");
    
    public final int code;
    public final String label;

    SignalLevel(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public static SignalLevel fromCode(int i) {
        for (SignalLevel level : values()) {
            // Only the low byte of the input is compared, so 257 matches HighLevel. Undefined's
            // code 65535 never equals a masked value.
            if (level.code == (i & 255)) {
                return level;
            }
        }
        // The unmasked input is logged before falling back to Undefined.
        LogUtils.logWithPrefix(i, "]", new StringBuilder("unknown value ["));
        return Undefined;
    }

    @Override
    public String toString() {
        return this.label;
    }

}
