/*
 * Enumerates live-view states with a numeric code and a label; fromValue maps a code to its
 * constant and toString returns the label.
 */
package unnamed;

/**
 * ライブビューの種類
 */
public enum LiveViewStatusType {

    Undefined(65535, "Undefined"),

    LiveViewSupportButDisableJustNow(0, "LiveView Support but Disable just now"),

    LiveViewSupportAndEnable(1, "LiveView Support and Enable"),

    LiveViewNotSupport(2, "LiveView Not Support");

    /** コード */
    public final int code;

    /** 文字列 */
    public final String label;

    /**
     * コンストラクタ
     * @param code コード
     * @param label 文字列
     */
    LiveViewStatusType(final int code, final String label) {
        this.code = code;
        this.label = label;
    }

    public static LiveViewStatusType fromValue(final int v) {
        for (final LiveViewStatusType e : LiveViewStatusType.values()) {
            // Only the low byte of v is compared, so 0x101 yields LiveViewSupportAndEnable;
            // unmatched values are logged and give Undefined.
            if (e.code == (v & 0xFF)) {
                return e;
            }
        }
        LogUtils.logWithPrefix(v, "]", new StringBuilder("unknown value ["));
        return Undefined;
    }

    @Override
    public final String toString() {
        return this.label;
    }

}
