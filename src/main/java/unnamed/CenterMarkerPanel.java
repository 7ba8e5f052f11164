/*
 * Popup panel for center marker settings. bindState copies the marker type and line color from the
 * stored settings, shows the type's text in the value view and selects the color button whose tag
 * is that color. Dismissing this panel also dismisses parentPanel when one is set. binding must be
 * assigned before bindState or getButtons run, since both read its views without checks.
 */
package unnamed;

import android.graphics.Point;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.CenterMarkerType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

public final class CenterMarkerPanel extends OverlayPopup {
    public CenterMarkerBinding binding;
    public CenterMarkerListener listener;
    public SelectItemDialogPresenter parentPanel;
    public Point touchPoint;
    public CenterMarkerType centerMarkerType;
    public LineColor lineColor;

    public CenterMarkerPanel(FrameLayout parentLayout, BaseDeviceFragment baseDeviceFragment, int HandlerEvent, int HandlerEvent2) {
        super(parentLayout, baseDeviceFragment, HandlerEvent, HandlerEvent2);
    }

    @Override
    public final void onDismiss() {
        OverlayPopup parent = this.parentPanel;
        if (parent != null) {
            // Passes false to the parent's dismiss; with no parentPanel, nothing else is
            // dismissed.
            parent.dismiss(false);
        }
    }

    public final void bindState(AssistSettings proRemoteSharedPreferences) {
        // getClass() makes null settings throw before any field of this panel changes.
        proRemoteSharedPreferences.getClass();
        CenterMarkerSettings hoge = proRemoteSharedPreferences.centerMarker;
        this.centerMarkerType = hoge.centerMarkerType;
        this.lineColor = hoge.lineColor;
        ((AlsaceTitleValueView) this.binding.valueView).setValue(this.centerMarkerType.getString(this.parentLayout.getContext()));
        for (Button button : getButtons()) {
            // Compares by reference: buttons tagged with the same LineColor object are selected
            // and all others cleared, so if none matches, all end unselected.
            button.setSelected(this.lineColor == button.getTag());
        }
    }

    public final List<Button> getButtons() {
        // Builds a new list on each call, in the order blue, cyan, gray, green, magenta, red,
        // white, yellow, casting each binding field to Button.
        return ArrayUtils.asList(new Button[] {
                (Button) this.binding.blueButton,
                (Button) this.binding.cyanButton,
                (Button) this.binding.grayButton,
                (Button) this.binding.greenButton,
                (Button) this.binding.magentaButton,
                (Button) this.binding.redButton,
                (Button) this.binding.whiteButton,
                (Button) this.binding.yellowButton
        });
    }
}
