package unnamed;

import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * A view binding whose fields depend on the layout it binds:
 * - the monitor header's toolbar (bindToolbar): its RelativeLayout root and the
 *   AlphaImageViewLight icons on its left and right; every view is required, a missing one names
 *   its id;
 * - the QR camera scanner's panel (QrCameraScanner.viewBinding): the container the preview is
 *   fitted into, the scanner view shown while the camera runs, and the TextureView the camera
 *   previews into;
 * - the portrait assignable panel (bind): its back-to-home view and its twelve assignable panels,
 *   each bound as MonitorPartsBinding does the landscape panel's, under the landscape panel's ids.
 */
public final class PanelViews {
    public Object toolbarLayout;
    public Object leftIcon;
    public Object rightIcon;
    public RelativeLayout container;
    public View scannerView;
    public TextureView textureView;
    public MonitorPartsBinding backToHome;
    public MonitorPartsBinding panel0;
    public MonitorPartsBinding panel1;
    public MonitorPartsBinding panel2;
    public MonitorPartsBinding panel3;
    public MonitorPartsBinding panel4;
    public MonitorPartsBinding panel5;
    public MonitorPartsBinding panel6;
    public MonitorPartsBinding panel7;
    public MonitorPartsBinding panel8;
    public MonitorPartsBinding panel9;
    public MonitorPartsBinding panel10;
    public MonitorPartsBinding panel11;

    /** Every view is required; a missing one names its id. */
    public static PanelViews bind(View view) {
        PanelViews views = new PanelViews();
        views.backToHome = MonitorPartsBinding.bindBackToHome(required(view, R.id.home_view));
        views.panel0 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view0));
        views.panel1 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view1));
        views.panel2 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view2));
        views.panel3 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view3));
        views.panel4 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view4));
        views.panel5 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view5));
        views.panel6 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view6));
        views.panel7 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view7));
        views.panel8 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view8));
        views.panel9 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view9));
        views.panel10 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view10));
        views.panel11 = MonitorPartsBinding.bindAssignableParts(required(view, R.id.panel_view11));
        return views;
    }

    public static PanelViews bindToolbar(View view) {
        PanelViews views = new PanelViews();
        views.toolbarLayout = view;
        views.leftIcon = required(view, R.id.monitor_header_toolbar_left_icon);
        views.rightIcon = required(view, R.id.monitor_header_toolbar_right_icon);
        return views;
    }

    private static View required(View root, int id) {
        View found = ViewLookup.findViewByIdRecursive(root, id);
        if (found == null) {
            ErrorHandler.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
