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
 *   previews into.
 */
public final class PanelViews {
    public Object toolbarLayout;
    public Object leftIcon;
    public Object rightIcon;
    public RelativeLayout container;
    public View scannerView;
    public TextureView textureView;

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
