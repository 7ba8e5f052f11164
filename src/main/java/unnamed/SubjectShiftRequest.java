package unnamed;

/**
 * The AF subject shift sensitivity (AF_SUBJ_SHIFT_SENS).
 */
public final class SubjectShiftRequest extends ControlRequest {
    public long value;

    public SubjectShiftRequest(AfFunction kind) {
        super(kind);
    }
}
