package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/**
 * The guide frame colour dialog (LayoutBinder.createButtonGrid, MonitorFragment.exposureControl):
 * eight buttons, each tagged with its LineColor; the selected colour's button is highlighted.
 */
public final class ExposureLockController extends OverlayPopup {
    public ButtonGridBinding grid;
    public GuideFrameColorListener listener;
    public LineColor selectedColor;

    public ExposureLockController(FrameLayout parentLayout, BaseDeviceFragment baseDeviceFragment, int layoutId, int mode) {
        super(parentLayout, baseDeviceFragment, layoutId, mode);
    }

    /**
     * Selects the button whose tag is the given colour (compared by reference) and deselects the
     * others.
     */
    public final void setLineColor(LineColor color) {
        this.selectedColor = color;
        for (Button button : getButtons()) {
            button.setSelected(color == button.getTag());
        }
    }

    /**
     * Always returns the eight buttons in a fixed order.
     */
    public final List<Button> getButtons() {
        return ArrayUtils.asList(new Button[] {
                this.grid.blueButton,
                this.grid.cyanButton,
                this.grid.grayButton,
                this.grid.greenButton,
                this.grid.magentaButton,
                this.grid.redButton,
                this.grid.whiteButton,
                this.grid.yellowButton
        });
    }
}
