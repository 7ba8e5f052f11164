/*
 * Failure kinds, each holding a fixed int code from 0 to 4 in declaration order.
 */
package unnamed;

public enum InitiatorFailure {
    Undefined(0),
    FailRejectedInitiator(1),
    FailBusy(2),
    FailUnspecified(3),
    FailNotSupported(4);

    public final int code;

    InitiatorFailure(int i) {
        this.code = i;
    }
}
