package unnamed;

import kotlin.coroutines.CoroutineContext;
/**
 * 把异常交给自身上下文处理的任务类
 */
public class DelegatingErrorHandler extends AbstractCancellableJob {

    /**
     * 处理异常
     *
     * @param e 要处理的异常
     * @return 始终为 true，表示异常已被处理
     */
    @Override
    public final boolean handleException(Throwable e) {
        //调用上下文处理错误的方法
        ClassFinder.handleError(this.context, e);
        return true;
    }

    /**
     * 构造函数
     *
     * @param parentContext 父上下文
     * @param active 是否处于活动状态
     */
    public DelegatingErrorHandler(CoroutineContext parentContext, boolean active) {
        // The class is open but handleException is final, so every subclass sends its errors to
        // its context.
        super(parentContext, active);
    }
}
