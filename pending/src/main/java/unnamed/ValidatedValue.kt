/*
 * Wraps a value that resolve returns as is; withTag keeps this object when the predicate accepts
 * the value, and otherwise returns a LogValueTask carrying the value, tag, mode and a
 * ValidationException.
 */
package unnamed

import java.lang.invoke.VarHandle

/**
 * 持有一个值；withTag() 在 predicate 不成立时返回带异常信息的 LogValueTask。
 */
class ValidatedValue : EqualityUtil() {
    var source: AppContext2? = null
    var mode: Int = 0
    var value: Any? = null

    override fun resolve(): Any? = value

    override fun withTag(tag: String, predicate: ValueMapper2): EqualityUtil {
        val current = value

        // The predicate must return a Boolean; any other result throws ClassCastException.
        if (predicate.map(current) as Boolean) {
            return this
        }

        val currentMode = mode
        // Mode 0 fails here, before any LogValueTask is built.
        if (currentMode == 0) {
            throw NullPointerException()
        }

        return LogValueTask().apply {
            value = current
            this@apply.tag = tag
            state = currentMode
            val exception = ValidationException("$tag value: $current")
            // 去掉栈顶两帧，让异常指向调用方
            exception.stackTrace = exception.stackTrace.drop(2).toTypedArray()
            failure = exception

            // Orders the field writes above before any later store that publishes the new task.
            VarHandle.storeStoreFence()
        }
    }
}
