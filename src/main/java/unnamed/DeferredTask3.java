/*
 * Runnable whose run picks a step by kind for an AsyncRequest owner: kind 0 only checks that
 * owner.callback is non-null, kind 1 reports ResultCode.UNKNOWN with null data to onResult, kind 3
 * forwards its stored code and data, and any other kind, including the owner-only constructor's 2,
 * calls callback.onComplete.
 */
package unnamed;

public final class DeferredTask3 implements Runnable {
    public final int kind;
    public AsyncRequest owner;
    public int code;
    public Object data;

    /**
     * Leaves owner null, so owner must be assigned before run.
     */
    public DeferredTask3(int type) {
        this.kind = type;
    }

    public DeferredTask3(AsyncRequest owner) {
        this.kind = 2;
        this.owner = owner;
    }

    /**
     * Kind 3 hands data to the owner's onResult with the result code that code converts to.
     */
    public DeferredTask3(AsyncRequest owner, int code, Object data) {
        this.kind = 3;
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.callback.getClass();
                return;
            case 1:
                AsyncRequest task = this.owner;
                task.onResult(task.request, ResultCode.UNKNOWN, null);
                return;
            case 3:
                this.owner.onResult(this.owner.request, AsyncRequest.toResultCode(this.code), this.data);
                return;
            default:
                this.owner.callback.onComplete();
                return;
        }
    }
}
