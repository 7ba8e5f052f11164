package unnamed;

/**
 * アクションログ処理で発生する例外。
 */
public final class ActionLogException extends Exception {

    /** エラーコード。 */
    public MediaFormat2 errorCode;

    /**
     * エラーコードとメッセージを指定して {@code ActionLogException} を構築する。
     *
     * @param errorCode エラーコード
     * @param message   エラーメッセージ
     */
    public ActionLogException(MediaFormat2 errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 既存の例外を原因として {@code ActionLogException} を構築する。
     *
     * @param cause 元となる例外
     */
    public ActionLogException(Throwable cause) {
        // Built from a cause, errorCode stays null, so readers of errorCode must handle null.
        super(cause);
    }
}
