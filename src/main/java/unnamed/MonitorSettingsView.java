/*
 * Overlay panel for the aspect marker: it offers a fixed list of ratios, eight colour buttons
 * whose selection mirrors the settings' line colour, and a slider row showing transparency as a
 * percentage. applySettings refreshes the slider text and the colour selection from one
 * AssistSettings, and dismissing the overlay also closes any open selection popup.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AspectMarkerRatio;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

public final class MonitorSettingsView extends OverlayPopup {
    public Owner colorPicker;
    public AspectMarkerBinding binding;
    public SelectItemDialogPresenter popup;
    public AspectMarkerRatio aspectRatio;
    public Point markerPoint;
    public LineColor lineColor;

    /**
     * Builds a new list on every call holding these fifteen ratios in this fixed display order, so
     * callers may modify it freely.
     */
    public static ArrayList getAspectMarkerRatios() {
        final ArrayList list = new ArrayList();
        list.add(AspectMarkerRatio.X9_16);
        list.add(AspectMarkerRatio.X4_5);
        list.add(AspectMarkerRatio.X1_1);
        list.add(AspectMarkerRatio.X4_3);
        list.add(AspectMarkerRatio.X13_9);
        list.add(AspectMarkerRatio.X14_9);
        list.add(AspectMarkerRatio.X15_9);
        list.add(AspectMarkerRatio.X16_9);
        list.add(AspectMarkerRatio.X17_9);
        list.add(AspectMarkerRatio.X1_66_1);
        list.add(AspectMarkerRatio.X1_85_1);
        list.add(AspectMarkerRatio.X1_91_1);
        list.add(AspectMarkerRatio.X2_1);
        list.add(AspectMarkerRatio.X2_35_1);
        list.add(AspectMarkerRatio.X2_39_1);
        return list;
    }

    public MonitorSettingsView(final FrameLayout frameLayout, final BaseDeviceFragment baseDeviceFragment, final int layoutResId, final int containerKind) {
        super(frameLayout, baseDeviceFragment, layoutResId, containerKind);
    }

    @Override
    public final void onDismiss() {
        // Guards against no popup having been set.
        if (this.popup != null) {
            this.popup.dismiss(false);
        }
    }

    public final List getButtons() {
        // Eight buttons in a fixed order; updateColorSelection walks exactly these.
        return ArrayUtils.listOf(new Button[]{(Button)this.binding.blueButton, (Button)this.binding.cyanButton, (Button)this.binding.grayButton, (Button)this.binding.greenButton, (Button)this.binding.magentaButton, (Button)this.binding.redButton, (Button)this.binding.whiteButton, (Button)this.binding.yellowButton});
    }

    public final void updateColorSelection(final AssistSettings assistSettings) {
        // Caches the colour before the loop, so lineColor also reflects the last applied settings.
        this.lineColor = assistSettings.aspectMarker.lineColor;
        final Iterator iterator = this.getButtons().iterator();
        while (iterator.hasNext()) {
            final View view = (Button)iterator.next();
            // Reference comparison: a button is selected only if its tag is the very same
            // LineColor object and every other button is cleared, so with distinct tags at most
            // one stays selected.
            view.setSelected(this.lineColor == view.getTag());
        }
    }

    public final void updateSliderLabels(final AssistSettings assistSettings) {
        // Only the aspectMarker part of the settings is read here.
        final AssistLineSettings lineSettings = assistSettings.aspectMarker;
        final AspectMarkerBinding binding = this.binding;
        final StringBuilder sb = new StringBuilder();
        // The title reads the localized horizontal_title string followed by " : ".
        sb.append(this.parentLayout.getContext().getResources().getString(R.string.horizontal_title));
        sb.append(" : ");
        ((TextView)binding.titleView).setText((CharSequence)sb.toString());
        final StringBuilder percentText = new StringBuilder();
        // Transparency shown as a percentage, for example 40 gives "40%".
        percentText.append(lineSettings.transparency);
        percentText.append("%");
        ((TextView)binding.valueLabel).setText((CharSequence)percentText.toString());
        ((MonitorSliderPartsLandscape)((SelectionRequest)binding.sliderHolder).root).setRange(0);
        ((MonitorSliderPartsLandscape)((SelectionRequest)binding.sliderHolder).root).setAbsoluteRange(lineSettings.transparency, 100.0, 0.0);
    }

    /** Owner's refresh after a change: the same two steps the assist panel runs on opening. */
    public final void applySettings(final AssistSettings assistSettings) {
        this.updateSliderLabels(assistSettings);
        this.updateColorSelection(assistSettings);
    }
}
