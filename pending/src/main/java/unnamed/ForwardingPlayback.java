/*
 * Passes each of its five an3 calls to delegate and returns the result unchanged. delegate must be
 * set before any call, or the call throws NullPointerException.
 */
package unnamed;

public final class ForwardingPlayback implements an3 {
    public an3 delegate;
    public yo1 timer;

    @Override
    public final boolean a() {
        return delegate.a();
    }

    @Override
    public final long e() {
        return delegate.e();
    }

    @Override
    public final boolean j(SegmentBounds segmentBounds) {
        return delegate.j(segmentBounds);
    }

    @Override
    public final long k() {
        return delegate.k();
    }

    @Override
    public final void o(long position) {
        delegate.o(position);
    }
}
