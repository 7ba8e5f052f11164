/*
 * A continuation that stores the resumed value, sets the sign bit of label, and re-enters
 * owner.emit with itself as the continuation.
 */
package unnamed;

/**
 * 挂起点的续体，恢复时重新进入所属 FlowOperator 的 emit
 */
public final class SuspendContinuation extends bf0 {
    public Object result;
    public int label;
    // 流操作符或代理
    public final FlowOperator owner;

    public SuspendContinuation(FlowOperator owner, af0 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * 保存恢复结果，标记为恢复状态后重新调用 emit
     */
    @Override
    public final Object n(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so label 1 becomes 0x80000001 and the
        // low bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
