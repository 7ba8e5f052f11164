/*
 * Binds one control item's eleven views by looking up each id in IDS anywhere under the given
 * root, then storing the views in the fields in array order. The lookup stops at the first id with
 * no view, reports that id's resource name through ErrorHandler.failMissing and returns null, so a
 * caller gets either a fully filled binding or null, never a partial one.
 */
package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The views of one camera control item (MonitorCameraControlParts), looked up under its root.
 * Every view is required: the first missing one is reported and no binding is returned.
 */
public final class ControlPartsBinding {
    public View autoIcon;
    public View blinkIcon;
    public View text;
    public View image;
    public View valueText;
    public View valueImage;
    public View infoContainer;
    public View infoText;
    public View valueIcon;
    public View bottomPanel;
    public View frame;

    /**
     * Position matters: the view found for IDS[i] goes into the field that is set from views[i]
     * below, so reordering this array without the assignments would put views in the wrong fields.
     */
    private static final int[] IDS = {
            R.id.cameraControlItemButtonAutoIcon,
            R.id.cameraControlItemButtonBokehIcon,
            R.id.cameraControlItemButtonTitle,
            R.id.cameraControlItemButtonImage,
            R.id.cameraControlItemButtonValue,
            R.id.cameraControlItemButtonValueImage,
            R.id.cameraControlItemButtonSubValueLayout,
            R.id.cameraControlItemButtonSubValueText,
            R.id.cameraControlItemButtonDeltaIcon,
            R.id.cameraControlItemButtonTitleLayout,
            R.id.cameraControlItemButtonHightlight,
    };

    public static ControlPartsBinding bind(View root) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewLookup.findViewByIdRecursive(root, IDS[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full package:type/name text for the report.
                ErrorHandler.failMissing("Missing required view with ID: ".concat(root.getResources().getResourceName(IDS[i])));
                return null;
            }
        }
        ControlPartsBinding binding = new ControlPartsBinding();
        binding.autoIcon = views[0];
        binding.blinkIcon = views[1];
        binding.text = views[2];
        binding.image = views[3];
        binding.valueText = views[4];
        binding.valueImage = views[5];
        binding.infoContainer = views[6];
        binding.infoText = views[7];
        binding.valueIcon = views[8];
        binding.bottomPanel = views[9];
        binding.frame = views[10];
        return binding;
    }
}
