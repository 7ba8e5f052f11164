package unnamed;

import androidx.core.graphics.Insets;

/**
 * A page of a flipper card (PageFlipper): the page object sits in its view's tag. The flipper asks
 * it for its title, tells it when it comes into view and when it is dropped, and passes the
 * window insets on to it.
 */
public interface PageLifecycle {
    String getTitle();

    void onShow();

    void onApplyInsets(Insets insets);

    void destroy();
}
