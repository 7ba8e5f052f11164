/*
 * Runs in one of two modes picked by constructor. The format constructor builds a thread name,
 * runs runNamed under it and then restores the old name. The array constructor passes the array to
 * runWithArgs and logs any Exception instead of letting it propagate.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

public abstract class FormattedTask implements Runnable {
    public final Serializable payload;
    public final int mode;

    public FormattedTask(String format, Object[] args) {
        this.mode = 1;
        // Formatting with Locale.US keeps the thread name the same whatever the default locale is.
        Locale locale = Locale.US;
        this.payload = String.format(locale, format, args);
    }

    public FormattedTask(Object[] payload) {
        this.mode = 0;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    runWithArgs((Object[]) payload);
                } catch (Exception e) {
                    // Exceptions are swallowed only in this mode; from runNamed they propagate
                    // after the name is restored.
                    HandlerStateListener.log.error(e.getMessage(), e);
                }
                return;
            default:
                String originalName = Thread.currentThread().getName();
                Thread.currentThread().setName((String) this.payload);
                try {
                    runNamed();
                } finally {
                    // Runs even if runNamed throws, so the pooled thread never keeps the task's
                    // name.
                    Thread.currentThread().setName(originalName);
                }
        }
    }

    // Each subclass overrides the one its mode runs: run() never calls the other.
    public void runNamed() {}
    public void runWithArgs(Object[] args) {}
}
