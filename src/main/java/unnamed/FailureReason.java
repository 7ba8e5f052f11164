/*
 * Enumerates failure outcomes with None first; any code that relies on ordinal() depends on this
 * declaration order.
 */
package unnamed;

public enum FailureReason {
    None, Unknown, TimeOut, CommandFailure, CommandFailureForNoMedia, CommandFailureForNoContentsInMedia,
    CommandFailureForOther, GattDisconnected, WaitingCameraStateFailure;

    FailureReason() {

    }
}
