package unnamed;

/**
 * 自定义无效参数异常类
 * 用于表示在函数调用中传入了无效参数的情况
 * 继承自 IllegalArgumentException
 */
public final class ArgumentException extends IllegalArgumentException {
    /**
     * 构造 ArgumentException 异常
     * @param message 异常信息
     * @param cause 异常的原因
     */
    /** With no cause (Analytics' argument checks). */
    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable cause) {
        // Unchecked, so handlers for IllegalArgumentException also catch it; message and cause
        // pass through unchanged.
        super(message, cause);
    }
}
