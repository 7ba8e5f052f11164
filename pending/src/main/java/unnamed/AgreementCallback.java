/*
 * Logs each agreement result code and counts it in the ProcessState held by
 * LogPolicy.pendingEvent, under that event's lock. Code 1 counts as a success and any other code
 * counts as the other outcome. The third result of a round clears the pending target. Then, if the
 * event was built, it sends the opt-in event; otherwise, if any result was not a success, it
 * flushes the opting-info scheduler. The String constructor always gives type 1, whose toString
 * returns the name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementCallback {
    /**
     * Both constants have type 1, so toString returns "VERTICAL" or "HORIZONTAL".
     */
    public static final AgreementCallback VERTICAL_TYPE = new AgreementCallback("VERTICAL");
    public static final AgreementCallback HORIZONTAL_TYPE = new AgreementCallback("HORIZONTAL");
    public final int type;
    public String name;
    public AgreementCallback(String str) {
        this.type = 1;
        this.name = str;
    }

    /**
     * Only type 2 gets a name. Any other value leaves name null, so onResult logs "null" for it
     * and toString falls back to Object's form.
     */
    public AgreementCallback(int i) {
        this.type = i;
        switch (i) {
            case 2:
                this.name = "DATA_SHARE2";
                break;
        }
    }

    /**
     * Codes 1 to 7 map to log labels, and any other value is logged as "null". Only code 1 raises
     * first; every other code, unknown ones included, raises second.
     */
    public void onResult(int i) {
        String str;
        final Logger2 log = AppLogger.of(this);
        StringBuilder append = new StringBuilder("RegisterAgreementCallback. ").append(this.name).append(", ");
        switch (i) {
            case 1:
                str = "SUCCESS";
                break;
            case 2:
                str = "CANCELED";
                break;
            case 3:
                str = "NOT_FOUND";
                break;
            case 4:
                str = "NETWORK_TIMEOUT";
                break;
            case 5:
                str = "UNAUTHORIZED";
                break;
            case 6:
                str = "RESTRICTED";
                break;
            case 7:
                str = "FAILURE";
                break;
            default:
                str = "null";
                break;
        }
        log.debug(append.append(str).toString());
        MonitorEvent monitorEvent = LogPolicy.pendingEvent;
        // One lock around the counters and the target reset keeps concurrent callbacks from losing
        // a count or finishing a round twice.
        synchronized (monitorEvent) {
            ProcessState processState = (ProcessState) monitorEvent.target;
            // A null target means no round is pending, or the round already completed and was
            // cleared, so the result is only logged.
            if (processState == null) {
                AppLogger.of(this).debug("illegal state");
                return;
            }
            if (i == 1) {
                processState.first++;
            } else {
                processState.second++;
            }
            // all three agreement results have arrived
            if (processState.first + processState.second == 3) {
                // Example: results 1, 1, 7 give first 2 and second 1, a sum of 3. With built false
                // and second above 0, the scheduler is flushed. Clearing the target makes any
                // later callback log "illegal state".
                monitorEvent.target = null;
                if (monitorEvent.built) {
                    // The built flag is reset before sending, so the opt-in event goes out once
                    // per built event.
                    monitorEvent.built = false;
                    LogPolicy logPolicy = LogPolicy.INSTANCE;
                    LogPolicy.send(LogPolicy.OPT_IN_EVENT);
                } else if (processState.second > 0) {
                    PendingTasks scheduler = LogPolicy.optingInfoSendScheduler;
                    if (scheduler != null) {
                        scheduler.flush();
                    } else {
                        // An unset scheduler raises the uninitialized-property exception; the
                        // throw after it cannot be reached.
                        Intrinsics.throwUninitializedPropertyAccessException("optingInfoSendScheduler");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Only type 1 returns the name; other types use Object.toString.
     */
    public final String toString() {
        switch (this.type) {
            case 1:
                return this.name;
            default:
                return super.toString();
        }
    }
}
