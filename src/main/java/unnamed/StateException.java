package unnamed;

/**
 * 不正な状態を表す例外。
 */
public final class StateException extends IllegalStateException {
    // メッセージなし
    public StateException() {
    }


    /**
     * メッセージを設定し、例外を生成する。
     *
     * @param  s  メッセージ。
     */
    public StateException(final String s) {
        super(s);
    }


    /**
     * メッセージと原因を設定し、例外を生成する。
     *
     * @param  message  メッセージ
     * @param  cause    原因
     */
    public StateException(final String message, final Throwable cause) {
        // Keeps the cause, so the original failure appears in the stack trace.
        super(message, cause);
    }

}
