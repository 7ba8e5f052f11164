package jp.co.draratro.playmemoriesmobile.proremote.ui.feedbackguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackGuideActivityTest {

    /** The guide's animation view reads its lottie attributes (numbered as the code numbers them) and loads the raw animation. */
    @Test
    public void guideShowsTheRawAnimation() throws Exception {
        ActivityController<FeedbackGuideActivity> screen = Robolectric.buildActivity(FeedbackGuideActivity.class).setup();
        LottieAnimationView view = screen.get().findViewById(R.id.animation_view);
        // The composition is parsed on lottie's executor and handed over on the main looper.
        for (int i = 0; i < 100 && view.getComposition() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getComposition());
        assertEquals(100, view.getComposition().getBounds().width());
        screen.destroy();
    }
}
