package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * The views of the center marker panel's layout: the type's title/value row and the eight line
 * colour buttons.
 */
public final class CenterMarkerBinding {
    public View valueView;
    public Button blueButton;
    public Button cyanButton;
    public Button grayButton;
    public Button greenButton;
    public Button magentaButton;
    public Button redButton;
    public Button whiteButton;
    public Button yellowButton;
}
