/*
 * CenteredConstraintLayout places its anchor view so that the view's centre sits on the point
 * given to setCenter, but it keeps the view inside the layout's bounds. The view is 40 by 20. At
 * (100, 50) its left is 100 - 20 = 80 and its top is 50 - 10 = 40. At (195, 5) the left would be
 * 175, which would end at 215, so it is held at 200 - 40 = 160, and the top of -5 is held at 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorPopupLayoutTest {

    @Test
    public void popupIsCentredOnItsPointAndKeptInside() {
        CenteredConstraintLayout layout = new CenteredConstraintLayout(RuntimeEnvironment.getApplication());
        View content = new View(layout.getContext());
        layout.addView(content, new ConstraintLayout.LayoutParams(40, 20));
        layout.anchorView = content;

        layout.setCenter(new Point(100, 50));
        layOut(layout);
        assertEquals(80, content.getLeft());
        assertEquals(40, content.getTop());
        assertEquals(40, content.getWidth());

        // near the right edge the popup stops at the edge instead of leaving the screen
        layout.setCenter(new Point(195, 5));
        layOut(layout);
        assertEquals(160, content.getLeft());
        assertEquals(0, content.getTop());
    }

    /**
     * The layout is measured at exactly 200 by 100 and placed at the origin, which fixes the
     * bounds the clamping works against.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
    }
}
