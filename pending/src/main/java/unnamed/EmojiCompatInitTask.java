/*
 * Runnable whose kind picks its action. Kind 0 returns at once, and kind 1 initializes the shared
 * EmojiProcessor inside a trace section when an instance exists. Any other kind throws a
 * NullPointerException through throw null.
 */
package unnamed;

import android.os.Trace;

public final class EmojiCompatInitTask implements Runnable {
    public final int kind;

    public EmojiCompatInitTask(int kind) {
        this.kind = kind;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiProcessor.instance != null) {
                        EmojiProcessor.get().initialize();
                    }
                } finally {
                    // Runs in finally so the trace section is closed even when initialize throws.
                    Trace.endSection();
                }
                return;
            default:
                throw null;
        }
    }
}
