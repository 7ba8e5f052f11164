/*
 * A render layer that hands bounds, drawing and key-path resolution to one ContentRenderer. When a
 * PropertyAnimator is set, it routes property values to the animator's callbacks and supplies the
 * shadow style used for drawing. It falls back to the parent layer's matte when this layer has
 * none.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ContentLayer extends RenderLayer {
    public SessionListener parentLayer;
    public ContentRenderer content;
    public PropertyAnimator propertyAnimator;

    public ContentLayer(ClickListenerController controller, LayerModel layerModel) {
        super(controller, layerModel);
    }

    @Override
    public final void updateBounds(RectF rectF, Matrix matrix, boolean z) {
        super.updateBounds(rectF, matrix, z);
        // The super call runs first. The content then receives this layer's layerMatrix rather
        // than the matrix passed in.
        this.content.updateBounds(rectF, this.layerMatrix, z);
    }

    @Override
    public final void applyPropertyValue(AdvancedFocusItem property, Object value) {
        PropertyAnimator propertyAnimator = this.propertyAnimator;
        super.applyPropertyValue(property, value);
        PointF pointF = Property.ORIGIN;
        // Values are compared by reference, and at most one branch runs. Every branch is skipped
        // when no animator is set, so only the super call applies.
        if (value == Integer.valueOf(5) && propertyAnimator != null) {
            propertyAnimator.primaryAnimation.setCallback(property);
        }
        else if (value == Property.AUXILIARY_KEY && propertyAnimator != null) {
            propertyAnimator.setAuxiliaryCallback(property);
        }
        else if (value == Property.SECONDARY_KEY && propertyAnimator != null) {
            propertyAnimator.secondaryAnimation.setCallback(property);
        }
        else if (value == Property.TERTIARY_KEY && propertyAnimator != null) {
            propertyAnimator.tertiaryAnimation.setCallback(property);
        }
        else if (value == Property.QUATERNARY_KEY && propertyAnimator != null) {
            propertyAnimator.quaternaryAnimation.setCallback(property);
        }
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int i, ShadowStyle shadowStyle) {
        PropertyAnimator propertyAnimator = this.propertyAnimator;
        // With an animator, the style it resolves for this matrix and alpha replaces the incoming
        // shadowStyle; otherwise the incoming style is drawn as given.
        ShadowStyle resolvedStyle = propertyAnimator != null ? propertyAnimator.resolveStyle(matrix, i) : shadowStyle;
        this.content.draw(canvas, matrix, i, resolvedStyle);
    }

    @Override
    public final CallbackRouter getMatte() {
        CallbackRouter callbackRouter = this.layerModel.matte;
        // When this layer's model has no matte, parentLayer must be set, since its model's matte
        // is returned instead.
        return callbackRouter != null ? callbackRouter : this.parentLayer.layerModel.matte;
    }

    @Override
    public final void resolveKeyPath(ContentPath keyPath, int i, ArrayList arrayList, ContentPath keyPath2) {
        // Key-path resolution is left wholly to the content renderer.
        this.content.onLink(keyPath, i, arrayList, keyPath2);
    }
}
