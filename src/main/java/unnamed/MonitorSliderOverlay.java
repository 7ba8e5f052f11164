/*
 * Slider popup that hands a raw range to the landscape slider parts and shows scaled text. The
 * value label and the two end labels show the values divided by a divisor, either with one decimal
 * or as whole numbers, depending on the format string.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Locale;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderPartsLandscape;

public final class MonitorSliderOverlay extends OverlayPopup {
    public ComponentHolder binding;
    public String format;
    public int divisor;
    public long min;
    public long max;
    public long upperLimit;
    public long stepSize;

    /**
     * Both casts must hold: binding.secondary must be a SelectionRequest whose slider parts are
     * landscape ones, or a ClassCastException follows.
     */
    public final MonitorSliderPartsLandscape getSliderParts() {
        return (MonitorSliderPartsLandscape) ((SelectionRequest) this.binding.secondary).sliderParts;
    }

    public final void bindValues(long currentValue, long upperLimit, long stepSize, long max, int min, String displayFormat) {
        ComponentHolder binding = this.binding;
        displayFormat.getClass();
        // The fields take the parameters shifted: min holds currentValue, max holds upperLimit,
        // upperLimit holds stepSize, stepSize holds max, and divisor holds the int min.
        this.min = currentValue;
        this.max = upperLimit;
        this.upperLimit = stepSize;
        this.stepSize = max;
        this.divisor = min;
        this.format = displayFormat;
        MonitorSliderParts sliderParts = getSliderParts();
        double current = currentValue;
        double upper = upperLimit;
        double step = stepSize;
        sliderParts.setAbsoluteRange(current, upper, step);
        getSliderParts().setRange(0);
        // Double division: currentValue 25 with divisor 10 shows as 2.5, and Locale.US keeps the
        // decimal point a dot whatever the device locale. A format with neither %.1f nor %d leaves
        // every label unchanged.
        if (StringUtils.containsString(displayFormat, "%.1f")) {
            TextView label = (TextView) binding.context;
            double scale = min;
            label.setText(String.format(Locale.US, displayFormat, Arrays.copyOf(new Object[]{current / scale}, 1)));
            MonitorSliderParts parts = getSliderParts();
            // String.valueOf on a double, so an end value of 50 over divisor 10 reads 5.0.
            String endText = String.valueOf(step / scale);
            String startText = String.valueOf(upper / scale);
            parts.leftLabel.setText(startText);
            parts.rightLabel.setText(endText);
            parts.centerLabel.setText("");
            return;
        }
        // Integer division truncates, so 25 over 10 shows 2. A divisor of 0 throws
        // ArithmeticException in this branch, while the double branch above gives Infinity or NaN.
        if (StringUtils.containsString(displayFormat, "%d")) {
            TextView label = (TextView) binding.context;
            long scale = min;
            // This branch formats with the default locale, not Locale.US.
            label.setText(String.format(displayFormat, Arrays.copyOf(new Object[]{currentValue / scale}, 1)));
            MonitorSliderParts parts = getSliderParts();
            String endText = String.valueOf(stepSize / scale);
            String startText = String.valueOf(upperLimit / scale);
            parts.leftLabel.setText(startText);
            parts.rightLabel.setText(endText);
            parts.centerLabel.setText("");
        }
    }

    /**
     * Passes containerKind straight through, where the base's three-argument constructor would
     * pick 2.
     */
    public MonitorSliderOverlay(FrameLayout frameLayout, BaseDeviceFragment host, int layoutId, int containerKind) {
        super(frameLayout, host, layoutId, containerKind);
    }
}
