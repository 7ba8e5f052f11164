package unnamed;

import android.os.Bundle;

/**
 * A contents switch asked for while MainActivity is paused: onResume replays it with its
 * arguments and force flag.
 */
public final class PendingContents {
    public ContentsType contents;
    public Bundle arguments;
    public boolean forceRefresh;
}
