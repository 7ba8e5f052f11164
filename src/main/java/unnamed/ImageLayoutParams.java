/*
 * ConstraintLayout layout parameters extended with weight, lock, offset, rotation, skew, scale,
 * padding and margin values.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLayoutParams extends ConstraintLayout.LayoutParams {
    public float weight;
    public boolean locked;
    public float offsetX;
    public float offsetY;
    public float rotation;
    public float skew;
    public float scaleX;
    public float scaleY;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public float margin;

    public ImageLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height. Weight and both scales start at 1, and
        // every other extra starts at 0.
        super(-2, -2);
        this.weight = 1.0f;
        this.locked = false;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.rotation = 0.0f;
        this.skew = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.paddingLeft = 0.0f;
        this.paddingTop = 0.0f;
        this.paddingRight = 0.0f;
        this.paddingBottom = 0.0f;
        this.margin = 0.0f;
    }

    public ImageLayoutParams(Context context, AttributeSet width) {
        // The extra fields are not set here, so they keep Java defaults: weight and scale are 0
        // rather than 1.
        super(context, width);
    }
}
