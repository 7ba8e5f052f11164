/*
 * Checks the subscription guide rows that UtilityHelpers.buildFilteredSettings builds for every
 * plan, and how ItemListAdapter binds them into GuideItemViewHolder rows. The first test reads the
 * row data, and the second binds the same rows into views and checks the plan texts and the
 * divider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import android.widget.FrameLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.draratro.playmemoriesmobile.proremote.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RolesSubscriptionGuideTest {

    @Test
    public void guideListsEveryFeatureRowWithItsPlanValues() {
        Context context = RuntimeEnvironment.getApplication();
        List rows = UtilityHelpers.buildFilteredSettings(context, PlanFilter.ALL);

        // With PlanFilter.ALL the guide has 19 rows; row 2 is limited to 4 on the free plan and 20
        // on premium, and its name is two strings joined by a space.
        assertEquals(19, rows.size());
        SubscriptionGuideItem clips = (SubscriptionGuideItem) rows.get(2);
        assertEquals(context.getString(2131690310) + " " + context.getString(2131690312), clips.featureName);
        assertEquals(new LimitedFeature(4), clips.freePlan);
        assertEquals(new LimitedFeature(20), clips.premiumPlan);
        SubscriptionGuideItem premiumOnly = (SubscriptionGuideItem) rows.get(6);
        // The unsupported and available markers are single shared objects, so they are checked by
        // identity.
        assertSame(NoSupportFeature.UNSUPPORTED, premiumOnly.freePlan);
        assertSame(NoSupportFeature.UNSUPPORTED, premiumOnly.basicPlan);
        assertSame(AvailableFeature.INSTANCE, premiumOnly.premiumPlan);
    }

    @Test
    public void guideRowsShowEachPlanAndHideTheLastDivider() {
        Context context = RuntimeEnvironment.getApplication();
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.items = UtilityHelpers.buildFilteredSettings(context, PlanFilter.ALL);
        FrameLayout parent = new FrameLayout(context);

        // View type 0 gives a guide row holder, where a limited value shows as its number and a
        // row that is not last keeps its divider visible (0 is View.VISIBLE).
        GuideItemViewHolder clips = (GuideItemViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(clips, 2);
        assertEquals("4", clips.cameraModel.freePlan.getText().toString());
        assertEquals(0, clips.cameraModel.divider.getVisibility());

        GuideItemViewHolder premiumOnly = (GuideItemViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(premiumOnly, 6);
        assertEquals(context.getString(R.string.subscription_guide_unsupported), premiumOnly.cameraModel.freePlan.getText().toString());
        assertEquals(context.getString(R.string.subscription_guide_available), premiumOnly.cameraModel.premiumPlan.getText().toString());
        // Rebinding the same holder to the last row hides its divider (8 is View.GONE), so a
        // reused holder takes the visibility of the row it now shows.
        adapter.onBindViewHolder(premiumOnly, adapter.getItemCount() - 1);
        assertEquals(8, premiumOnly.cameraModel.divider.getVisibility());
    }
}
