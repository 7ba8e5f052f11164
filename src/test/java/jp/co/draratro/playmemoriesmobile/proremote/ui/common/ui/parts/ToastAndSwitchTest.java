/*
 * Checks three views built without an activity. ToastView's visibility is followed across its
 * display and dismiss animations, whose listener callbacks are called by hand so no animation has
 * to run. It also checks SubscriptionDialogAlphaSwitch's disabled-click callback and
 * AlsaceTitleValueView's check icon and password mask.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastAndSwitchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toastShowsWhenDisplayStartsAndHidesWhenDismissEnds() {
        ToastView toast = new ToastView(context);
        assertEquals(View.INVISIBLE, toast.getVisibility());
        // The hold listener is handed the display animation directly, as the running animation
        // would call it.
        toast.holdListener.onAnimationStart(toast.displayAnimation);
        assertEquals(View.VISIBLE, toast.getVisibility());
        toast.holdListener.onAnimationEnd(toast.displayAnimation);
        assertEquals(View.VISIBLE, toast.getVisibility());
        // The start of the dismiss keeps the toast visible; only its end hides it.
        toast.fadeOutListener.onAnimationStart(toast.dismissAnimation);
        assertEquals(View.VISIBLE, toast.getVisibility());
        toast.fadeOutListener.onAnimationEnd(toast.dismissAnimation);
        assertEquals(View.INVISIBLE, toast.getVisibility());
    }

    @Test
    public void disabledSubscriptionSwitchReportsClicksWithoutToggling() {
        SubscriptionDialogAlphaSwitch aSwitch = new SubscriptionDialogAlphaSwitch(context);
        int[] clicks = {0};
        // The listener is a Kotlin function returning Unit, so the lambda returns
        // kotlin.Unit.INSTANCE.
        aSwitch.setOnDisabledClickListener(() -> {
            clicks[0]++;
            return kotlin.Unit.INSTANCE;
        });
        aSwitch.setEnabled(false);
        // While the switch is disabled, the click is handled (true), counted once, and leaves the
        // switch unchecked.
        assertTrue(aSwitch.performClick());
        assertEquals(1, clicks[0]);
        assertFalse(aSwitch.isChecked());

        aSwitch.setEnabled(true);
        // Once enabled, the click toggles the switch, and the disabled listener stays at one call.
        aSwitch.performClick();
        assertEquals(1, clicks[0]);
        assertTrue(aSwitch.isChecked());
    }

    /** A title-value row's check icon toggles the row's check on each tap. */
    @Test
    public void titleValueCheckIconTogglesTheCheck() {
        AlsaceTitleValueView row = new AlsaceTitleValueView(context);
        // Each tap on the icon view flips the row's checked field, from false to true and then
        // back.
        row.iconView.performClick();
        assertTrue(row.checked);
        row.iconView.performClick();
        assertFalse(row.checked);
    }

    /** A password row shows its value masked; a plain row shows no mask. */
    @Test
    public void titleValuePasswordMasksTheValue() {
        AlsaceTitleValueView row = new AlsaceTitleValueView(context);
        row.setValueTextPassword(true);
        // With no value set, the masked row gives seven x characters and the plain row gives the
        // empty string.
        assertEquals("xxxxxxx", row.getValue());
        row.setValueTextPassword(false);
        assertEquals("", row.getValue());
    }
}
