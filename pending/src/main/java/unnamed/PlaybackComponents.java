/*
 * Groups a listener, decoder and renderer in public mutable fields with no behavior.
 */
package unnamed;

public final class PlaybackComponents {
    public LockFacade3 listener;
    public MediaDecoder decoder;
    public FrameRenderer renderer;
}
