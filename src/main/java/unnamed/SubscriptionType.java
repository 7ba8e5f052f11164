package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * A function that the subscription guide dialog (ActionListView.bind) introduces: its titles (the
 * main title is its row's feature name in the plan table) and image, the rows of the plan table it lists (guideItems, the PlanFilter of the same name) and the
 * value its opening sends to analytics.
 */
public enum SubscriptionType {
    SNAPSHOT(R.string.feature_name_035f, PlanFilter.SNAPSHOT, "Snapshot"),
    FRAMING(R.string.feature_name_0351, PlanFilter.FRAMING, "FramingPreset"),
    HDMI_UVC(R.string.feature_name_0355, PlanFilter.HDMI_UVC, "HighResMonitoring"),
    OVERLAY(R.string.feature_name_035c, PlanFilter.OVERLAY, "ImageOverlay"),
    EL_ZONE(R.string.feature_name, PlanFilter.EL_ZONE, "ElZone");

    public final int titleResId = R.string.subscription_guide_title;
    public final int mainTitleResId;
    public final int imageResId = R.drawable.subscription_guide_image;
    public final PlanFilter guideItems;
    public final String analyticsName;

    SubscriptionType(int mainTitleResId, PlanFilter guideItems, String analyticsName) {
        this.mainTitleResId = mainTitleResId;
        this.guideItems = guideItems;
        this.analyticsName = analyticsName;
    }
}
