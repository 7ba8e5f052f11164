/*
 * Binds the favorite button layout's views into one holder. bind casts the given view to the root
 * layout, then looks up each child id in a chain where every lookup runs only after the previous
 * one found its view. Before each lookup, id is set to the id about to be searched, so when a
 * lookup returns null the failure message names that id's resource.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFavoriteButtonLayout;

/**
 * The view-binding role of FontRequest (its kind 9), under the name its view uses: the favorite
 * button layout's image, its two license badges and its warning icon, in the order of their ids.
 */
public final class FavoriteButtonsBinding {
    public MonitorFavoriteButtonLayout root;
    public AlphaImageViewLight cameraControlFavoriteButton;
    public AlphaImageViewLight cameraControlLicenseBadge;
    public AlphaImageViewLight cameraControlLicensePBadge;
    public AlphaImageViewLight cameraControlWarningIcon;

    /**
     * The view must be a MonitorFavoriteButtonLayout, or the cast throws ClassCastException.
     */
    public static FavoriteButtonsBinding bind(View view) {
        MonitorFavoriteButtonLayout rootView = (MonitorFavoriteButtonLayout) view;
        int id = 2131297507;
        AlphaImageViewLight imageV = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(view, 2131297507);
        if (imageV != null) {
            id = 2131297514;
            AlphaImageViewLight imageD = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(view, 2131297514);
            if (imageD != null) {
                id = 2131297515;
                AlphaImageViewLight imageF = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(view, 2131297515);
                if (imageF != null) {
                    id = 2131297516;
                    if (ViewFinder.findViewByIdRecursive(view, 2131297516) != null) {
                        id = 2131297517;
                        AlphaImageViewLight imageH = (AlphaImageViewLight) ViewFinder.findViewByIdRecursive(view, 2131297517);
                        if (imageH != null) {
                            // Reached only when all five lookups succeeded, so the four image
                            // fields set below are non-null.
                            FavoriteButtonsBinding viewHolder = new FavoriteButtonsBinding();
                            viewHolder.root = rootView;
                            viewHolder.cameraControlFavoriteButton = imageV;
                            viewHolder.cameraControlLicenseBadge = imageD;
                            viewHolder.cameraControlLicensePBadge = imageF;
                            viewHolder.cameraControlWarningIcon = imageH;
                            // The fence keeps the field stores above from being reordered after
                            // later stores, such as one that hands the holder to another thread.
                            VarHandle.storeStoreFence();
                            return viewHolder;
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup failed. For example, it holds 2131297514 when
        // the first image was found but the second was not.
        ErrorHandler.failMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Null comes back here only if failMissing returns instead of throwing.
        return null;
    }
}
