package unnamed;

import java.util.List;

/**
 * What a local clip deletion hands back: the clips deleted, those that could not be deleted,
 * those not reached before the task was cancelled, and the clips loaded again afterwards (empty
 * when no reload was asked for).
 */
public final class DeleteResult {
    public final List removed;
    public final List remaining;
    public final List unprocessed;
    public final ClipResult selection;

    public DeleteResult(List removed, List remaining, List unprocessed, ClipResult selection) {
        this.removed = removed;
        this.remaining = remaining;
        this.unprocessed = unprocessed;
        this.selection = selection;
    }
}
