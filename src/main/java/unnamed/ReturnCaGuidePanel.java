package unnamed;

import android.widget.CheckBox;
import android.widget.FrameLayout;

public final class ReturnCaGuidePanel extends OverlayPopup {
    public CheckBox doNotShowAgain;
    /** The guide was shown to the user (onShown); a dismiss after that ends it for this session. */
    public boolean accepted;

    public ReturnCaGuidePanel(FrameLayout layout, BaseDeviceFragment fragment, int layoutResId, int containerKind) {
        super(layout, fragment, layoutResId, containerKind);
    }

    @Override
    public final void onShown() {
        this.accepted = true;
    }

    @Override
    public final void onDismiss() {
        // Writes FALSE only when accepted is set. Otherwise the stored preference is left as it
        // was.
        if (accepted) {
            PreferenceStore.put(PreferenceKey.SHOW_RETURN_CA_GUIDE_DIALOG_CURRENT, Boolean.FALSE);
        }
    }
}
