package unnamed;

/** The camera's response code to a command, as its response handler stores it for the waiting caller. */
public final class ResponseCodeSlot {
    public PtpResponseCode code;
}
