/*
 * The bar view is built by hand with no inflation: four button layouts, each holding its icon or
 * text child, are added under the resource ids the view binds in onFinishInflate. The bar's
 * listener is then swapped through its cache field for one that logs each callback. Five taps are
 * replayed in order, and the log is compared as one list, so both which callback fires and the
 * order they fire in are checked. getButtonLayout numbers the buttons from 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarSettingSeparateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The separate picker bar setting view binds its four buttons and tells the bar's listener each
 * tap: the first two toggle their selection, the third hides the bar, the fourth shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorPickerBarSettingTest {

    /**
     * The id is set before the view joins its parent, so the bar's lookup by id in onFinishInflate
     * can find it. The view is returned so a nested child can be added to it in the same line.
     */
    private static <T extends View> T add(ViewGroup parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void buttonTapsReachTheBarListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorPickerBarSettingSeparateView bar = new MonitorPickerBarSettingSeparateView(activity);
        LinearLayout max = add(bar, new LinearLayout(activity), R.id.max_button_layout);
        add(max, new AlphaImageView(activity), R.id.max_button_icon);
        LinearLayout min = add(bar, new LinearLayout(activity), R.id.min_button_layout);
        add(min, new AlphaImageView(activity), R.id.min_button_icon);
        LinearLayout speed = add(bar, new LinearLayout(activity), R.id.speed_button_layout);
        add(speed, new StrokedTextView(activity), R.id.speed_button_text);
        LinearLayout magnification = add(bar, new LinearLayout(activity), R.id.magnification_button_layout);
        add(magnification, new StrokedTextView(activity), R.id.magnification_button_text);
        // onFinishInflate is called directly because nothing is inflated from XML. It comes after
        // all eight views are in place, so every lookup by id has something to bind.
        bar.onFinishInflate();

        List<String> events = new ArrayList<>();
        // The listener is replaced after binding, so the one the bar set up for itself never
        // receives these taps.
        bar.cache = new Cache() {
            @Override
            public void onBarLeftChanged(boolean selected) {
                events.add("changed " + selected);
            }

            @Override
            public void onBarLeftToggled(boolean selected) {
                events.add("toggled " + selected);
            }

            @Override
            public void onBarLeftHidden() {
                events.add("hidden");
            }

            @Override
            public void onBarLeftShown() {
                events.add("shown");
            }
        };

        // The max button is tapped twice to show that it toggles: the first tap reports true and
        // the second reports false.
        max.performClick();
        max.performClick();
        min.performClick();
        speed.performClick();
        magnification.performClick();

        assertEquals(List.of("changed true", "changed false", "toggled true", "hidden", "shown"), events);
        // Index 1 is the max layout and index 4 is the magnification layout, in the order the bar
        // numbers its buttons.
        assertEquals(max, bar.getButtonLayout(1));
        assertEquals(magnification, bar.getButtonLayout(4));
    }
}
