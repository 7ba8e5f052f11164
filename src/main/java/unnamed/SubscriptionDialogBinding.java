/*
 * Data-binding base for a settings row: its fields hold the row's views, from layouts and icons to
 * a check box, a switch and text views, plus controller and presenter references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaCheckBox;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.SubscriptionDialogAlphaSwitch;

public abstract class SubscriptionDialogBinding extends ViewDataBinding {
    /**
     * Always 0; it is set in the static block below rather than inline.
     */
    public static final int DEFAULT_VALUE;
    public AssistListItem controller;
    public AssistSettingsPanel presenter;
    public ConstraintLayout rowLayout;
    public ImageView arrowIcon;
    public AlphaCheckBox checkBox;
    public ImageView leadingIcon;
    public ImageView checkIcon;
    public ConstraintLayout switchLayout;
    public ConstraintLayout detailLayout;
    public View divider;
    public ImageView infoIcon;
    public SubscriptionDialogAlphaSwitch subscriptionSwitch;
    public ImageView endIcon;
    public TextView titleText;
    public TextView valueText;
    public AlphaImageView alphaIcon;
    public TextView detailText;
    public ImageView firstActionIcon;
    public ImageView secondActionIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Hands the binding component, root view and n, ViewDataBinding's count of observed local
     * fields, straight to the superclass.
     */
    public SubscriptionDialogBinding(Object object, View view, int n) {
        super(object, view, n);
    }
}
