/*
 * Reads one layout state from XML attributes, a layout reference plus optional width and height
 * bounds, and tests whether a screen size falls inside them. A bound left unset stays NaN and
 * isInside skips it, so a state with no bounds accepts every size.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

/**
 * Represents a screen layout state defined in XML.
 * Each state can have screen size constraints and references a layout resource.
 */
public final class LayoutStateParams {

    /**
     * Stays -1 when the XML carries no reference attribute, because the lookup below falls back to
     * the current value.
     */
    public int constraintId = -1;
    /**
     * NaN marks a bound as unset.
     */
    public float minX = Float.NaN;
    public float maxX = Float.NaN;
    public float minY = Float.NaN;
    public float maxY = Float.NaN;

    public LayoutStateParams(Context context, XmlResourceParser parser) {
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                ConstraintLayoutStyleable.LAYOUT_STATE_ATTRS);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // Indices are positions in LAYOUT_STATE_ATTRS: 0 is the reference, and 1 to 4 fill
            // maxY, minY, maxX and minX in that order.
            if (index == 0) {
                constraintId = typedArray.getResourceId(index, constraintId);
                String resourceType = context.getResources().getResourceTypeName(constraintId);
                context.getResources().getResourceName(constraintId);
                "layout".equals(resourceType);
            } else if (index == 1) {
                // getDimension gives pixels, so these bounds are compared with pixel sizes.
                maxY = typedArray.getDimension(index, maxY);
            } else if (index == 2) {
                minY = typedArray.getDimension(index, minY);
            } else if (index == 3) {
                maxX = typedArray.getDimension(index, maxX);
            } else if (index == 4) {
                minX = typedArray.getDimension(index, minX);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray goes back to the framework here and must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * Checks if the given screen dimensions fall within this layout's constraints.
     */
    public final boolean isInside(float screenWidth, float screenHeight) {
        // Example: with minX 600 and the rest NaN, a 480-wide screen fails at once, while a
        // 720-wide one goes on to the height and width-maximum checks.
        if (!Float.isNaN(minX) && screenWidth < minX) {
            return false;
        }
        if (!Float.isNaN(minY) && screenHeight < minY) {
            return false;
        }
        if (!Float.isNaN(maxX) && screenWidth > maxX) {
            return false;
        }
        // All bounds are inclusive: a height exactly equal to maxY still counts as inside.
        return Float.isNaN(maxY) || !(screenHeight > maxY);
    }
}
