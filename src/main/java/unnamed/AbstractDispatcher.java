package unnamed;

import kotlin.coroutines.CoroutineContext.Key;
import java.lang.invoke.VarHandle;

// 调度器
/**
 * 实际上负责执行协程代码块的实现
 */
public abstract class AbstractDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
