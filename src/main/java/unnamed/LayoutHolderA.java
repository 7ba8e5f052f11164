package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding of the subscription guide item included in the account layouts: the item itself (which
 * AccountController fills through an AgreementManager), its leading icon, whose start margin the
 * account layouts clear, and its title text, which they align.
 */
public final class LayoutHolderA {
    public final ViewGroup guideLayout;
    public final View guideAnchor;
    public final TextView guideTextView;

    private LayoutHolderA(ViewGroup guideLayout) {
        this.guideLayout = guideLayout;
        // The same views that AgreementManager binds as the item's icon and title.
        this.guideAnchor = guideLayout.findViewById(2131296670);
        this.guideTextView = (TextView) guideLayout.findViewById(2131296673);
    }

    /** Binds the included guide item; the view is the include's root. */
    public static LayoutHolderA bind(View view) {
        return new LayoutHolderA((ViewGroup) view);
    }
}
