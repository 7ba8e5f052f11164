package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RolesSubscriptionGuideTest {

    @Test
    public void guideListsEveryFeatureRowWithItsPlanValues() {
        Context context = RuntimeEnvironment.getApplication();
        List rows = UtilityHelpers.buildFilteredSettings(context, PlanFilter.ALL);

        assertEquals(19, rows.size());
        SubscriptionGuideItem clips = (SubscriptionGuideItem) rows.get(2);
        assertEquals(context.getString(2131690310) + " " + context.getString(2131690312), clips.featureName);
        assertEquals(new LimitedFeature(4), clips.freePlan);
        assertEquals(new LimitedFeature(20), clips.premiumPlan);
        SubscriptionGuideItem premiumOnly = (SubscriptionGuideItem) rows.get(6);
        assertSame(NoSupportFeature.UNSUPPORTED, premiumOnly.freePlan);
        assertSame(NoSupportFeature.UNSUPPORTED, premiumOnly.basicPlan);
        assertSame(AvailableFeature.INSTANCE, premiumOnly.premiumPlan);
    }
}
