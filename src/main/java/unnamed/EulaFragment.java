package unnamed;

import android.os.Bundle;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

public class EulaFragment extends BaseDeviceFragment
{
    public static final Logger2 LOG;

    static
    {
        int level = LoggerFactory.level;
        LOG = LoggerFactory.getLogger(EulaFragment.class.getName());
    }

    @Override
    public final void onViewCreated(View p_view, Bundle p_bundle)
    {
        super.onViewCreated(p_view, p_bundle);
        // The overlay is created only for its constructor's effect (the EULA page goes into
        // contentFrame and the overlay joins the fragment's listeners); the reference is not kept.
        new LayoutOverlay(requireContext(), this.contentFrame, R.layout.layout_eula_view_binder, this);
        final ConnectorPanel connector = this.devicePanel;
        connector.listener = this;
        this.devicePanel.setTitle(getString(R.string.title_0171));
        LOG.log("initialized.");
        EulaLayout eulaLayout = requireView().findViewById(2131296740);
        // Runs after super.onViewCreated so the layout exists. The region comes from
        // RegionUtils.getRegionOverride() each time the view is set up.
        eulaLayout.loadRegion(RegionUtils.getRegionOverride());
    }
}
