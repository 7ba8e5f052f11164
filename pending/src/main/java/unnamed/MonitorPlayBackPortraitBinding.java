/*
 * Binds a portrait playback monitor layout by finding its child views by resource id and keeping
 * them in public fields. bind checks each required view in a fixed order. It starts with an
 * included part bound through MonitorPartsBinding.bindBackToHome, then a ConstraintLayout, then
 * seven pairs of a FrameLayout and an AlphaImageViewLight. It returns a filled instance only when
 * every lookup succeeds. The first lookup that returns null ends the chain, and that lookup's id
 * becomes a resource name in the failure message. The root view must also be a
 * MonitorPlayBackPortraitLayout, or the final cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.portrait.MonitorPlayBackPortraitLayout;

public final class MonitorPlayBackPortraitBinding {
    /**
     * Holds the binding made from the included view, which is the first view bind looks up.
     */
    public MonitorPartsBinding includedBinding;
    /**
     * frame1 to frame7 hold FrameLayout views and image1 to image7 hold AlphaImageViewLight views.
     * bind finds all of them under the root and sets them once, so none is null in a binding that
     * bind returns.
     */
    public FrameLayout frame1;
    public AlphaImageViewLight image1;
    public FrameLayout frame2;
    public AlphaImageViewLight image2;
    public FrameLayout frame3;
    public AlphaImageViewLight image3;
    public FrameLayout frame4;
    public AlphaImageViewLight image4;
    public FrameLayout frame5;
    public AlphaImageViewLight image5;
    public FrameLayout frame6;
    public AlphaImageViewLight image6;
    public FrameLayout frame7;
    public AlphaImageViewLight image7;

    /**
     * Each lookup is nested inside the null check of the one before it, so no later lookup runs
     * once a view is missing. The instance is built only in the innermost branch.
     */
    public static MonitorPlayBackPortraitBinding bind(View view) {
        // id always holds the id of the lookup being attempted. After a failed check it therefore
        // names the missing view for the message at the end, and every failed check falls through
        // to that one shared exit.
        int id;
        id = 2131297786;
        View includedView = MediaUtils.findViewByIdRecursive(view, 2131297786);
        if (includedView != null) {
            // The included view is bound into its own binding before the ConstraintLayout is
            // looked up. That binding is kept and later stored in includedBinding.
            MonitorPartsBinding included = MonitorPartsBinding.bindBackToHome(includedView);
            id = 2131297787;

            // This ConstraintLayout is only checked for presence. No field stores it, but binding
            // still stops if it is missing.
            ConstraintLayout toolbar = (ConstraintLayout) MediaUtils.findViewByIdRecursive(view, id);
            if (toolbar != null) {
                id = 2131297791;
                FrameLayout frame1 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                if (frame1 != null) {
                    id = 2131297792;
                    AlphaImageViewLight image1 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                    if (image1 != null) {
                        id = 2131297795;
                        FrameLayout frame2 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                        if (frame2 != null) {
                            id = 2131297796;
                            AlphaImageViewLight image2 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                            if (image2 != null) {
                                id = 2131297799;
                                FrameLayout frame3 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                                if (frame3 != null) {
                                    id = 2131297800;
                                    AlphaImageViewLight image3 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                                    if (image3 != null) {
                                        id = 2131297803;
                                        FrameLayout frame4 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                                        if (frame4 != null) {
                                            id = 2131297804;
                                            AlphaImageViewLight image4 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                                            if (image4 != null) {
                                                id = 2131297807;
                                                FrameLayout frame5 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                                                if (frame5 != null) {
                                                    id = 2131297808;
                                                    AlphaImageViewLight image5 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                                                    if (image5 != null) {
                                                        id = 2131297811;
                                                        FrameLayout frame6 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                                                        if (frame6 != null) {
                                                            id = 2131297812;
                                                            AlphaImageViewLight image6 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                                                            if (image6 != null) {
                                                                id = 2131297815;
                                                                FrameLayout frame7 = (FrameLayout) MediaUtils.findViewByIdRecursive(view, id);
                                                                if (frame7 != null) {
                                                                    id = 2131297816;
                                                                    AlphaImageViewLight image7 = (AlphaImageViewLight) MediaUtils.findViewByIdRecursive(view, id);
                                                                    if (image7 != null) {
                                                                        // The root is cast only after every child has been
                                                                        // found. A root of the wrong type therefore fails
                                                                        // with a ClassCastException rather than the
                                                                        // missing-view message. rootView is not kept in any
                                                                        // field.
                                                                        MonitorPlayBackPortraitLayout rootView = (MonitorPlayBackPortraitLayout) view;
                                                                        MonitorPlayBackPortraitBinding monitorPlayBackPortraitBinding = new MonitorPlayBackPortraitBinding();
                                                                        monitorPlayBackPortraitBinding.includedBinding = included;
                                                                        monitorPlayBackPortraitBinding.frame1 = frame1;
                                                                        monitorPlayBackPortraitBinding.image1 = image1;
                                                                        monitorPlayBackPortraitBinding.frame2 = frame2;
                                                                        monitorPlayBackPortraitBinding.image2 = image2;
                                                                        monitorPlayBackPortraitBinding.frame3 = frame3;
                                                                        monitorPlayBackPortraitBinding.image3 = image3;
                                                                        monitorPlayBackPortraitBinding.frame4 = frame4;
                                                                        monitorPlayBackPortraitBinding.image4 = image4;
                                                                        monitorPlayBackPortraitBinding.frame5 = frame5;
                                                                        monitorPlayBackPortraitBinding.image5 = image5;
                                                                        monitorPlayBackPortraitBinding.frame6 = frame6;
                                                                        monitorPlayBackPortraitBinding.image6 = image6;
                                                                        monitorPlayBackPortraitBinding.frame7 = frame7;
                                                                        monitorPlayBackPortraitBinding.image7 = image7;
                                                                        // Orders all the field stores above before any later
                                                                        // store of the returned reference, so the fields are
                                                                        // written before the binding is handed on.
                                                                        VarHandle.storeStoreFence();
                                                                        return monitorPlayBackPortraitBinding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the last attempted id into its
        // resource name. For example, if the image for pair 3 is missing, the message names that
        // image's id, and no later pair is looked up.
        String missingId = view.getResources().getResourceName(id);
        // null is returned only if failRequired returns normally rather than throwing.
        ErrorHandler.failRequired("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
