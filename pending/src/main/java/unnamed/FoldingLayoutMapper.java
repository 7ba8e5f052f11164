/*
 * Turns a window layout info's display features into a WindowLayoutData whose list holds only the
 * folding features that pass the type, state and bounds checks. mapLayoutInfo walks the features
 * in order and hands each FoldingFeature to mapFoldingFeature, which returns null to drop it. Both
 * methods need the Activity, since the bounds check compares each feature with the activity's
 * current window bounds.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class FoldingLayoutMapper {

    /**
     * Type 1 maps to Joiner.FOLD and 2 to Joiner.HINGE; state 1 maps to ClipIdentity.FLAT and 2 to
     * ClipIdentity.HALF_OPENED. Any other type or state returns null before the bounds are read.
     */
    public static FoldingFeature2 mapFoldingFeature(Activity activityContext, FoldingFeature feature) {
        ClipIdentity joiner;
        Joiner orientation;
        activityContext.getClass();

        int type = feature.getType();

        if (type != 1) {
            orientation = (type == 2) ? Joiner.HINGE : null;
        } else {
            orientation = Joiner.FOLD;
        }

        if (orientation == null) {
            return null;
        }
        switch (feature.getState()) {
            case 1: {
                joiner = ClipIdentity.FLAT;
                break;
            }
            case 2: {
                joiner = ClipIdentity.HALF_OPENED;
                break;
            }
            default: {
                return null;
            }
        }

        Rect bounds1 = feature.getBounds();
        bounds1.getClass();
        int left = bounds1.left;
        int top = bounds1.top;
        int right = bounds1.right;
        int bottom = bounds1.bottom;
        Rect bounds2 = activityContext.getWindowManager().getCurrentWindowMetrics().getBounds();
        bounds2.getClass();
        int windowLeft = bounds2.left;
        int windowTop = bounds2.top;
        int windowRight = bounds2.right;
        int windowBottom = bounds2.bottom;
        Rect rect = new Rect(windowLeft, windowTop, windowRight, windowBottom);
        // Only a non-empty feature that spans the full width or height of the window,
        // without covering the whole window, is reported.
        boolean valid = (bottom - top == 0) && (right - left == 0);
        boolean partial = (right - left == rect.width()) || (bottom - top == rect.height());
        boolean hasOverlap = (right - left >= rect.width()) || (bottom - top >= rect.height());
        boolean fullyContained = (right - left == rect.width()) && (bottom - top == rect.height());

        // Example with window 0,0,1080,2340: a feature at 0,1160,1080,1180 is 1080 wide, matching
        // the window, and 20 high, so it is kept. A feature at 0,0,1080,2340 matches both sides
        // and is dropped, and 0,0,0,0 is dropped. A zero-width feature spanning the full 2340
        // height still passes.
        if (valid || !partial || !hasOverlap || fullyContained) {
            return null;
        }
        // getBounds() is read again here, and requireNonNull throws NullPointerException if it
        // returns null.
        WindowBounds bounds = new WindowBounds((Rect) Objects.requireNonNull(feature.getBounds()));

        return new FoldingFeature2(bounds, orientation, joiner);
    }

    public static WindowLayoutData mapLayoutInfo(Activity activityContext, WindowLayoutInfo layoutInfo) {
        activityContext.getClass();
        layoutInfo.getClass();
        List<DisplayFeature> featuresList = layoutInfo.getDisplayFeatures();
        featuresList.getClass();
        List<FoldingFeature2> displayFeatures = new ArrayList<>();
        Iterator iterator = featuresList.iterator();

        while (iterator.hasNext()) {
            DisplayFeature feature = (DisplayFeature) iterator.next();
            FoldingFeature2 foldingFeature = null;
            // Features that are not FoldingFeature, and folding ones mapped to null, are skipped;
            // accepted ones keep their input order.
            if (feature instanceof FoldingFeature) {
                feature.getClass();
                foldingFeature = mapFoldingFeature(activityContext, (FoldingFeature) feature);
            }
            if (foldingFeature == null) {
                continue;
            }
            displayFeatures.add(foldingFeature);
        }

        WindowLayoutData obj = new WindowLayoutData();
        obj.displayFeatures = displayFeatures;
        VarHandle.storeStoreFence();

        return obj;
    }
}
