package unnamed;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of the guide frame colour dialog's layout (LayoutBinder.createButtonGrid): the eight
 * line colour buttons and the dialog's title text.
 */
public final class ButtonGridBinding {
    public Button blueButton;
    public Button cyanButton;
    public Button grayButton;
    public Button greenButton;
    public Button magentaButton;
    public Button redButton;
    public Button whiteButton;
    public Button yellowButton;
    public TextView messageView;
}
