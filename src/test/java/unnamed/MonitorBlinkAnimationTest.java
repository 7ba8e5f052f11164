/*
 * Checks that starting an endless alpha animation on an attached view through
 * DebugCallbackAdapter.animateAlpha puts the view in SharedCaches.firstCache. Removing the view
 * from its window then drops it from both caches and gives it back its alpha from before the
 * animation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorBlinkAnimationTest {

    @Test
    public void blinkingViewLeavingItsWindowStopsAndGetsItsAlphaBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View icon = new View(activity);
        // The alpha set before the animation starts is the value the last assertion expects back.
        icon.setAlpha(0.4f);
        root.addView(icon);

        DebugCallbackAdapter.animateAlpha(true, icon, 250, ValueAnimator.INFINITE);
        assertTrue(SharedCaches.firstCache.containsKey(icon));

        // The root is the activity's content view, so removing the icon detaches it from the
        // window.
        root.removeView(icon);

        assertFalse(SharedCaches.firstCache.containsKey(icon));
        assertFalse(SharedCaches.secondCache.containsKey(icon));
        // A delta of 0 demands exactly 0.4f, not a nearby value left by the animation.
        assertEquals(0.4f, icon.getAlpha(), 0f);
    }

}
