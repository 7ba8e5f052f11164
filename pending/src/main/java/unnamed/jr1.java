/*
 * Continuation step that calls the stored function once with its argument and this object, then
 * hands back the resumed result. The label l moves from 0 to 1 to 2, so each phase runs only once.
 */
package unnamed;

public final class jr1 extends ki3 {
    public int l;
    public final uc1 m;
    public final af0 n;

    public jr1(af0 continuation, af0 argument, uc1 function) {
        super(continuation);
        this.m = function;
        this.n = argument;
    }

    @Override // unnamed.ki3
    public final Object n(Object obj) {
        int state = this.l;
        if (state == 0) {
            this.l = 1;
            m32.N(obj);
            uc1 function = this.m;
            t34.f(2, function);
            return function.l(this.n, this);
        } else if (state == 1) {
            this.l = 2;
            m32.N(obj);
            return obj;
        } else {
            // A third resume reports the completed state and returns null.
            jt0.i("This coroutine had already completed");
            return null;
        }
    }
}
