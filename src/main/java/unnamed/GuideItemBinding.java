package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The views of one subscription guide row (ItemListAdapter, ActionListView): the feature's name,
 * what the free, basic and premium plans give it, and the divider below the row. The caller adds
 * root to its parent.
 */
public final class GuideItemBinding {
    public View root;
    public TextView featureName;
    public TextView freePlan;
    public TextView basicPlan;
    public TextView premiumPlan;
    public View divider;

    public static GuideItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_subscription_guide, parent, false);
        GuideItemBinding binding = new GuideItemBinding();
        binding.root = root;
        binding.featureName = root.findViewById(R.id.guide_item_feature_name);
        binding.freePlan = root.findViewById(R.id.guide_item_free_plan);
        binding.basicPlan = root.findViewById(R.id.guide_item_basic_plan);
        binding.premiumPlan = root.findViewById(R.id.guide_item_premium_plan);
        binding.divider = root.findViewById(R.id.guide_item_divider);
        return binding;
    }

    /** Shows the row's feature and, for each plan, its limit, or whether it offers the feature. */
    public void bind(SubscriptionGuideItem item) {
        featureName.setText(item.featureName);
        showPlan(freePlan, item.freePlan);
        showPlan(basicPlan, item.basicPlan);
        showPlan(premiumPlan, item.premiumPlan);
    }

    private static void showPlan(TextView cell, CamConstants plan) {
        if (plan instanceof LimitedFeature) {
            cell.setText(String.valueOf(plan.value));
        } else if (plan instanceof AvailableFeature) {
            cell.setText(R.string.subscription_guide_available);
        } else {
            cell.setText(R.string.subscription_guide_unsupported);
        }
    }
}
