/*
 * Runs a deferred TypefaceLoader.loadFont call with the key, context, options and version fields,
 * which must be set before call runs; mode decides how failures are reported.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class DelegatingCallable implements Callable {
    public final int mode;
    public String key;
    public Context context;
    public ViewBindingHolder options;
    public int version;

    public DelegatingCallable(int i) {
        this.mode = i;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return TypefaceLoader.loadFont(this.key, this.context, this.options, this.version);
            // Any mode other than 0 turns any Throwable into TypefaceOrResId(-3) instead of
            // letting it propagate.
            default:
                try {
                    return TypefaceLoader.loadFont(this.key, this.context, this.options, this.version);
                } catch (Throwable e) {
                    return new TypefaceOrResId(-3);
                }
        }
    }
}
