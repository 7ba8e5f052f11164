package unnamed;

import android.widget.FrameLayout;

public final class FrameOverlayPresenter extends OverlayPopup {
    public FrameOverlayPresenter(FrameLayout layout,BaseDeviceFragment fragment,int firstValue,int secondValue) {
        super(layout,fragment,firstValue,secondValue);
    }

    /** The clip transfer's name for show: the loading panel appears while the clip's metadata loads. */
    public final void clearError() {
        show();
    }
}
