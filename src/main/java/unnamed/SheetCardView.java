package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public final class SheetCardView extends PageFlipper {
    public View contentView;
    public AgreementManager footer;
    public AppContext cardView;
    /** The activity of the settings screen, which its rows' pages and links open from. */
    public FragmentActivity activity;

    static {
        LoggerFactory.create(SheetCardView.class.getName());
    }

    /**
     * Passes every argument to PageFlipper unchanged; contentView, footer and cardView stay null
     * until assigned.
     */
    public SheetCardView(final Context context, final FrameLayout frameLayout, final int index, final BaseDeviceFragment baseDeviceFragment) {
        super(context, frameLayout, index, baseDeviceFragment);
    }
}
