/*
 * Builds a FillContent for a layer from the stored fill settings. It allocates the content's
 * caches, path, paint and scratch collections, then copies the name, hidden flag and fill rule. It
 * obtains keyframe animations for color, opacity, start point and end point from the
 * ProducerFactory fields. Each animation gets the content as its listener and is registered with
 * the layer. A length animation is added the same way only when the layer reports a dash pattern.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class ShapeFillModel implements ProcessorFactory {
    public ProducerFactory endPoint;
    public ProducerFactory fillColor;
    public int fillRule;
    public Path.FillType fillType;
    public boolean hidden;
    public String name;
    public ProducerFactory opacity;
    public ProducerFactory startPoint;

    @Override
    public final InvalidateListener create(Controller controller, ob2 composition, BaseLayer layer) {
        FillContent content = new FillContent();
        content.firstCache = new KeyedCache();
        content.secondCache = new KeyedCache();
        content.path = new Path();
        content.paint = new FillPaint(1, 0);
        content.rect = new RectF();
        content.stops = new ArrayList();
        content.currentAlpha = 0;
        content.layer = layer;
        content.name = this.name;
        content.hidden = this.hidden;
        content.controller = controller;
        content.fillRule = this.fillRule;
        content.path.setFillType(this.fillType);
        // The step count is the composition's b() divided by 32 and truncated, so 100 gives 3 and
        // anything below 32 gives 0.
        content.cacheSteps = (int) (composition.b() / 32.0F);
        KeyframeAnimation colorAnimation = this.fillColor.getMediaSource();
        // These casts fix the runtime types each factory must produce; a different type throws
        // ClassCastException before the content is returned.
        content.colorAnimation = (KeyframeInterpolator) colorAnimation;
        colorAnimation.addListener(content);
        layer.addAnimation(colorAnimation);
        KeyframeAnimation opacityAnimation = this.opacity.getMediaSource();
        content.opacityAnimation = (IntegerKeyframeInterpolator) opacityAnimation;
        opacityAnimation.addListener(content);
        layer.addAnimation(opacityAnimation);
        KeyframeAnimation startPointAnimation = this.startPoint.getMediaSource();
        content.startPointAnimation = (KeyframeInterpolator) startPointAnimation;
        startPointAnimation.addListener(content);
        layer.addAnimation(startPointAnimation);
        KeyframeAnimation endPointAnimation = this.endPoint.getMediaSource();
        content.endPointAnimation = (KeyframeInterpolator) endPointAnimation;
        endPointAnimation.addListener(content);
        layer.addAnimation(endPointAnimation);
        // Without a dash pattern, lengthAnimation is never assigned here, so the content has no
        // length animation.
        if (layer.getDashPattern() != null) {
            ListValue listValue = (ListValue) layer.getDashPattern().value;
            content.lengthAnimation = listValue.getMediaSource();
            content.lengthAnimation.addListener(content);
            layer.addAnimation(content.lengthAnimation);
        }
        // The store-store fence keeps the writes to content's fields above from being reordered
        // after any later store of the returned reference.
        VarHandle.storeStoreFence();
        return content;
    }
}
