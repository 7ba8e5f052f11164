/*
 * Outcome codes: NO_ERROR, then four failure kinds, each with a Japanese description.
 */
package unnamed;

public enum ErrorCode4 {
    NO_ERROR,
    /**
     * サービス利用不可
     */
    UNAVAILABLE_SERVICE,
    /**
     * トークン期限切れ
     */
    TOKEN_EXPIRED,
    /**
     * ライセンス不正
     */
    INVALID_LICENCE,
    /**
     * その他エラー
     */
    OTHER_ERROR,
}
