package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;

/**
 * The global menu's binding as its readers see it (MenuDrawerBinding fills it from the layout):
 * per entry the row that is clicked (Menu), its label (Text) and its selection image (Icon);
 * dialogMenu and dialogText are the feedback entry.
 */
public abstract class MenuViews extends ViewDataBinding {
    public ConstraintLayout connectorMenu;
    public TextView connectorText;
    public ImageView connectorIcon;
    public ConstraintLayout monitorMenu;
    public TextView monitorText;
    public ImageView monitorIcon;
    public ConstraintLayout browserMenu;
    public AlphaImageView browserBackground;
    public TextView browserText;
    public ImageView browserIcon;
    public ConstraintLayout jobListMenu;
    public TextView jobListText;
    public ImageView jobListIcon;
    public ConstraintLayout accountMenu;
    public TextView accountText;
    public ImageView accountIcon;
    public ConstraintLayout settingsMenu;
    public TextView settingsText;
    public ImageView settingsIcon;
    public LinearLayout dialogMenu;
    public TextView dialogText;

    protected MenuViews(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
