package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The views of the aspect marker panel's layout: the ratio's title/value row, the transparency
 * slider's holder with its label and value texts, and the eight line colour buttons.
 */
public final class AspectMarkerBinding {
    public View aspectRatioView;
    public SelectionRequest sliderHolder;
    public Button blueButton;
    public Button cyanButton;
    public Button grayButton;
    public Button greenButton;
    public Button magentaButton;
    public Button redButton;
    public Button whiteButton;
    public Button yellowButton;
    public TextView titleView;
    public TextView valueLabel;
}
