/*
 * Builds one size-bounded state from an XML element. The constructor reads the element's
 * attributes against ConstraintLayoutStyleable.STATE_ATTRS, and matches later tests a width and
 * height against the four bounds it stored. A bound left unset stays NaN and matches ignores it.
 * When attribute index 0 names a layout resource, that layout is inflated here and passed to f of
 * a new od0 kept in constraintSet.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintStateConfig {
    public float maxWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxHeight = Float.NaN;
    public float minWidth = Float.NaN;
    public int layoutId = -1;
    public od0 constraintSet;
    public ConstraintStateConfig(Context context, XmlResourceParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ConstraintLayoutStyleable.STATE_ATTRS);
        int count = a.getIndexCount();
        for (int ii = 0; ii < count; ii++) {
            // getIndex gives the position within STATE_ATTRS, so indexes 0 to 4 fill the fields
            // below and any other index is only logged.
            int attr = a.getIndex(ii);
            if (attr == 0) {
                layoutId = a.getResourceId(attr, layoutId);
                // Only a resource whose type name is layout gets inflated; any other type leaves
                // constraintSet null, though layoutId still holds the id.
                String type = context.getResources().getResourceTypeName(layoutId);
                context.getResources().getResourceName(layoutId);
                if ("layout".equals(type)) {
                    constraintSet = new od0();
                    // Inflates with no parent and casts the root to ConstraintLayout, so a layout
                    // whose root is another view type throws ClassCastException here.
                    constraintSet.f((ConstraintLayout) LayoutInflater.from(context).inflate(layoutId, null));
                }
            } else if (attr == 1) {
                minWidth = a.getDimension(attr, minWidth);
            } else if (attr == 2) {
                minHeight = a.getDimension(attr, minHeight);
            } else if (attr == 3) {
                maxHeight = a.getDimension(attr, maxHeight);
            } else if (attr == 4) {
                maxWidth = a.getDimension(attr, maxWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Hands the TypedArray back to the system; it must not be read after this.
        a.recycle();
    }

    /**
     * Returns false at the first set bound that the size falls outside of. With all four bounds
     * NaN, as when the element gave none, any size matches.
     */
    public final boolean matches(float width, float height) {

        if (!Float.isNaN(maxWidth)) {
            if (width < maxWidth) {
                return false;
            }
        }
        if (!Float.isNaN(minHeight)) {
            if (height < minHeight ) {
                return false;
            }
        }
        if (!Float.isNaN(maxHeight)) {
            if (width > maxHeight) {
                return false;
            }
        }
        if (!Float.isNaN(minWidth)) {
            //noinspection RedundantIfStatement
            if (height > minWidth ) {
                return false;
            }
        }
        return true;
    }
}
