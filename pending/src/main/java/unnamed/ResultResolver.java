/*
 * Resolves a media format, reports whether it is supported, and ranks it by priority.
 */
package unnamed;

public interface ResultResolver {
    DebugCallbackAdapter DEFAULT_CONFIG = new DebugCallbackAdapter(8);

    ResolveResult resolve(MediaFormat2 mediaFormat2);

    boolean isSupported(MediaFormat2 mediaFormat2);

    int getPriority(MediaFormat2 mediaFormat2);
}
