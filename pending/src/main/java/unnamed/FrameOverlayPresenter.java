package unnamed;

import android.widget.FrameLayout;

public final class FrameOverlayPresenter extends OverlayPopup {
    public FrameOverlayPresenter(FrameLayout layout,BaseDeviceFragment fragment,int firstValue,int secondValue) {
        super(layout,fragment,firstValue,secondValue);
    }
}
