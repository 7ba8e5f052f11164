/*
 * Builds monitor parts by hand, adding children under the numeric ids each part looks up and then
 * calling onFinishInflate. The tests check that the bound fields point at those children and that
 * selecting, enabling and pressing restyle them. Binding needs its required children: the time
 * code layout with none attached fails with a NullPointerException whose message starts with the
 * missing-view text. The remaining tests follow one part each through its setters and read back
 * text, visibility, alpha and typeface.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRecTimeCodeLayout;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorPartsBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the id, attaches the child and returns it typed, so the asserts can compare the exact
     * instance.
     */
    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    @Test
    public void assignablePartsBindItsIconLabelAndContainerAndBoldTheLabelWhileSelected() {
        MonitorAssignableParts parts = new MonitorAssignableParts(context);
        AlphaImageViewLight icon = add(parts, new AlphaImageViewLight(context), 2131297316);
        StrokedTextView label = add(parts, new StrokedTextView(context), 2131297320);
        LinearLayout container = add(parts, new LinearLayout(context), 2131297321);
        // After binding, the icon getter and the label and container fields return the very views
        // added above.
        parts.onFinishInflate();
        assertSame(icon, parts.getAssignableIcon());
        assertSame(label, parts.label);
        assertSame(container, parts.container);

        parts.setSelected(true);
        assertTrue(parts.isSelected());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        // Disabling clears the selection, dims the label to alpha 0.4 and returns it to normal
        // weight, because bold follows selection.
        parts.setEnabled(false);
        assertFalse("a disabled part drops its selection", parts.isSelected());
        assertEquals(0.4f, label.getAlpha(), 0.001f);
        assertEquals(Typeface.NORMAL, label.getTypeface().getStyle());
    }

    @Test
    public void recTimeCodeWritesTheTimeCodeIntoItsOwnTextAndNeedsEveryChild() {
        MonitorRecTimeCodeLayout layout = new MonitorRecTimeCodeLayout(context);
        ImageView icon = add(layout, new ImageView(context), 2131297855);
        add(layout, new LinearLayout(context), 2131297857);
        StrokedTextView status = add(layout, new StrokedTextView(context), 2131297871);
        StrokedTextView timeCode = add(layout, new StrokedTextView(context), 2131297934);
        layout.onFinishInflate();
        // The time code goes only into its own text; the status text stays empty.
        layout.setTimeCode("00:00:10:00");
        assertEquals("00:00:10:00", timeCode.getText().toString());
        assertEquals("", status.getText().toString());
        assertSame(icon, layout.iconView);
        // An unavailable time code hides its text as INVISIBLE, so it keeps its space.
        layout.setTimeCodeAvailable(false);
        assertEquals(View.INVISIBLE, timeCode.getVisibility());

        // Nothing is attached, so binding cannot find a required view; the catch accepts only a
        // NullPointerException whose message has the missing-view prefix.
        MonitorRecTimeCodeLayout empty = new MonitorRecTimeCodeLayout(context);
        try {
            empty.onFinishInflate();
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        }
    }

    @Test
    public void backToHomeDimsItsTextAndIconWhenDisabledAndHalfWhenPressed() {
        MonitorBackToHomeView home = new MonitorBackToHomeView(context);
        AlphaImageViewLight icon = add(home, new AlphaImageViewLight(context), 2131297333);
        StrokedTextView text = add(home, new StrokedTextView(context), 2131297335);
        home.onFinishInflate();
        // Pressing sets both the text and the icon to alpha 0.7.
        home.setPressed(true);
        assertEquals(0.7f, text.getAlpha(), 0.001f);
        assertEquals(0.7f, icon.getAlpha(), 0.001f);
        // Disabling while still pressed gives 0.4, so the disabled dimming wins over the pressed
        // one.
        home.setEnabled(false);
        assertEquals(0.4f, text.getAlpha(), 0.001f);
        assertEquals(0.4f, icon.getAlpha(), 0.001f);
    }

    @Test
    public void favoriteButtonShowsAtMostOneLicenseBadgeAndDimsOnlyItsImage() {
        MonitorFavoriteButtonLayout favorite = new MonitorFavoriteButtonLayout(context);
        AlphaImageViewLight image = add(favorite, new AlphaImageViewLight(context), 2131297507);
        AlphaImageViewLight badge = add(favorite, new AlphaImageViewLight(context), 2131297514);
        AlphaImageViewLight badgeP = add(favorite, new AlphaImageViewLight(context), 2131297515);
        add(favorite, new View(context), 2131297516);
        AlphaImageViewLight warning = add(favorite, new AlphaImageViewLight(context), 2131297517);
        favorite.onFinishInflate();
        // With both flags true only the second badge shows and the first is GONE, so at most one
        // badge is visible.
        favorite.updateLicenseBadges(true, true);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.VISIBLE, badgeP.getVisibility());
        // With the first flag false the second badge is hidden too; the first badge's state is not
        // checked here.
        favorite.updateLicenseBadges(false, true);
        assertEquals(View.GONE, badgeP.getVisibility());
        // The warning icon is hidden as GONE, so it frees its space.
        favorite.setWarningIconVisible(false);
        assertEquals(View.GONE, warning.getVisibility());
        // Disabling the layout disables only the main image; the badges keep their own enabled
        // state.
        favorite.setEnabled(false);
        assertFalse(image.isEnabled());
        assertTrue("the badges keep their own state", badge.isEnabled());
    }

    @Test
    public void sliderPopUpShowsTheValueInTheTextItsButterknifeBindingFinds() {
        MonitorSliderCurrentPopUpView popUp = new MonitorSliderCurrentPopUpView(context);
        ImageView icon = add(popUp, new ImageView(context), 2131297831);
        android.widget.TextView value = add(popUp, new android.widget.TextView(context), 2131297820);
        popUp.onFinishInflate();
        // The value is written into the TextView child, and the popUpIcon field holds the image
        // added under its id.
        popUp.setCurrentValueTextView("F4.0");
        assertEquals("F4.0", value.getText().toString());
        assertSame(icon, popUp.popUpIcon);
    }
}
