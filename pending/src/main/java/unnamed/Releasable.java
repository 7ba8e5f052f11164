/*
 * A delegate whose release only dereferences fragment, throwing NullPointerException when it is
 * unset.
 */
package unnamed;

public final class Releasable implements ChildFragmentDelegate {
    public HostFragment fragment;

    @Override
    public final void release() {
        this.fragment.getClass();
    }
}
