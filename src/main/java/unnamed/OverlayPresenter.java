package unnamed;

/** Told when an overlay popup has been dismissed; animate is the dismiss call's own flag. */
public interface OverlayPresenter {
    void handleDismiss(boolean animate);
}
