/*
 * Builds monitor control parts by hand and checks label text, selection styling and how taps are
 * handed on. Each test adds children under the numeric ids the part looks up, then calls
 * onFinishInflate, because the parts bind their children there. The record status test also shows
 * that a missing child makes binding throw an IllegalStateException.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import unnamed.PresetListCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorControlPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the id, attaches the child and returns it typed, so the test can check that exact view
     * later.
     */
    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    @Test
    public void textButtonBoldsItsLabelWhileSelectedAndOnlyWhenEnabledUnlessAskedTo() {
        MonitorCameraControlTextButtonParts parts = new MonitorCameraControlTextButtonParts(context);
        LinearLayout inner = add(parts, new LinearLayout(context), 2131297487);
        StrokedTextView label = add(parts, new StrokedTextView(context), 2131297489);
        // setText comes after binding because it writes into the label bound here.
        parts.onFinishInflate();
        parts.setText("REC FORMAT");
        assertEquals("REC FORMAT", label.getText().toString());

        // Selecting the part selects the inner container and bolds the label.
        parts.setSelected(true);
        assertTrue(inner.isSelected());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        // By default bold needs the part to be both selected and enabled, so disabling drops the
        // bold even though the part stays selected.
        parts.setEnabled(false);
        assertEquals(Typeface.NORMAL, label.getTypeface().getStyle());
        // updateTypeface is called after setting the flag to restyle the label. With the flag set,
        // a selected label is bold even while disabled.
        parts.setBoldWhenSelected(true);
        parts.updateTypeface();
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
    }

    @Test
    public void recStatusShowsItsPlaceholderUntilTextAndNeedsBothChildren() {
        MonitorRecStatusParts parts = new MonitorRecStatusParts(context);
        add(parts, new ImageView(context), 2131297869);
        StrokedTextView text = add(parts, new StrokedTextView(context), 2131297870);
        parts.onFinishInflate();
        // Straight after binding, and before any setText, the text shows the placeholder 000 and
        // min on two lines.
        assertEquals("000\nmin", text.getText().toString());
        parts.setText("120\nmin");
        assertEquals("120\nmin", text.getText().toString());

        // Only the image child is added, so binding cannot find the text child and fails.
        MonitorRecStatusParts empty = new MonitorRecStatusParts(context);
        add(empty, new ImageView(context), 2131297869);
        try {
            empty.onFinishInflate();
            fail();
        } catch (IllegalStateException e) {
            // Only the message prefix is checked; the id wording after it is left free.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        }
    }

    /** A camera control item button hands a tap on its inner container to its click handler. */
    @Test
    public void itemButtonHandsATapToItsHandler() {
        MonitorCameraControlItemButton button = new MonitorCameraControlItemButton(context);
        LinearLayout container = add(button, new LinearLayout(context), 2131297415);
        add(button, new StrokedTextView(context), 2131297416);
        add(button, new StrokedTextView(context), 2131297417);
        button.onFinishInflate();
        // A one-element array lets the lambda record the button it was handed.
        MonitorCameraControlItemButton[] tapped = {null};
        // The handler is assigned after binding and still receives the tap, so the container's
        // listener reads the field at click time.
        button.clickHandler = b -> tapped[0] = b;

        container.performClick();

        assertSame(button, tapped[0]);
    }

    /** A framing preset's delete icon tells the preset list's listener that the preset was tapped. */
    @Test
    public void presetDeleteIconReachesTheListListener() {
        MonitorFramingPresetView preset = new MonitorFramingPresetView(context);
        add(preset, new AlphaImageView(context), 2131297532);
        FrameLayout deleteIcon = add(preset, new FrameLayout(context), 2131297533);
        add(preset, new View(context), 2131297540);
        add(preset, new View(context), 2131297541);
        add(preset, new AlphaImageView(context), 2131297542);
        add(preset, new View(context), 2131297543);
        preset.onFinishInflate();
        MonitorFramingPresetList list = new MonitorFramingPresetList(context);
        // The preset's callback is the list itself, so a delete tap goes from the preset to the
        // list, and the list forwards it to its own callback.
        preset.callback = list;
        int[] clicked = {0};
        // Only onPresetClicked counts; the selection and move callbacks are left empty because
        // this path must not need them.
        list.callback = new PresetListCallback() {
            @Override public void onPresetSelected(int index) { }
            @Override public void onPresetMoved(int fromIndex, int toIndex) { }
            @Override public void onPresetClicked() { clicked[0]++; }
        };

        deleteIcon.performClick();

        // One tap gives exactly one onPresetClicked.
        assertEquals(1, clicked[0]);
    }
}
