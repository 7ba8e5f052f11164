/*
 * Checks the alpha that the Alpha views take as their enabled and pressed states change, and the
 * spinner child that ProgressImage adds and removes with its visibility; each view is built on the
 * application context alone.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ProgressSpinnerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlphaWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alphaWidgetsDimWhenDisabledAndRecover() {
        // The same disable and re-enable check runs on each class; its simple name is the
        // assertion message, so a failure names the class that failed.
        View[] views = {new AlphaView(context), new AlphaSwitch(context), new AlphaCheckBox(context)};
        for (View view : views) {
            view.setEnabled(false);
            assertTrue(view.getClass().getSimpleName(), view.getAlpha() < 1f);
            view.setEnabled(true);
            // A delta of 0 requires exactly 1f, full opacity, once the view is enabled again.
            assertEquals(view.getClass().getSimpleName(), 1f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void alphaFrameLayoutDimsPressedLessThanDisabled() {
        AlphaFrameLayout frame = new AlphaFrameLayout(context);
        frame.setEnabled(true);
        frame.setPressed(true);
        float pressed = frame.getAlpha();
        // The frame is still pressed while disabled, so disabled must dim further than pressed
        // alone.
        frame.setEnabled(false);
        float disabled = frame.getAlpha();
        assertTrue(pressed < 1f);
        assertTrue(disabled < pressed);
        frame.setEnabled(true);
        frame.setPressed(false);
        assertEquals(1f, frame.getAlpha(), 0f);
    }

    @Test
    public void progressImageHoldsOneSpinnerOnlyWhileVisible() {
        ProgressImage image = new ProgressImage(context);
        image.setVisibility(View.VISIBLE);
        // Setting VISIBLE twice must still leave a single spinner.
        image.setVisibility(View.VISIBLE);
        assertEquals(1, image.getChildCount());
        assertTrue(image.getChildAt(0) instanceof ProgressSpinnerView);
        // The spinner's owner field points back at the image that holds it.
        assertSame(image, image.spinner.owner);
        image.setVisibility(View.GONE);
        assertEquals(0, image.getChildCount());
    }
}
