/*
 * Turns stored stroke settings into a StrokePainter attached to a layer. capType and joinType
 * indices are mapped to Paint caps and joins and passed to the constructor together with the miter
 * limit, opacity and dash settings. Three keyframe animations are then taken from the width,
 * offset and color sources. Each one is stored on the painter, registers the painter as its
 * listener and is added to the base layer.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class StrokeContentFactory implements ProcessorFactory {

    public String name;
    public int capType;
    public ListValue dashAnimation;
    public ProducerFactory colorAnimation;
    public ListValue dashOffsetAnimation;
    public boolean hidden;
    public float miterLimit;
    public ProducerFactory offsetAnimation;
    public ProducerFactory opacityAnimation;
    public int blendMode;
    public ArrayList dashPattern;
    public int joinType;
    public ProducerFactory widthAnimation;


    @Override
    public final InvalidateListener create(Controller controller, AnimationComposition composition, DrawingLayer baseLayer) {
        Paint.Cap localCap;
        // Index 0 maps to BUTT, 1 to ROUND, and any other index to SQUARE.
        switch (StringUtils2.toIndex(this.capType)) {
            case 0:
                localCap = Paint.Cap.BUTT;
                break;
            case 1:
                localCap = Paint.Cap.ROUND;
                break;
            default:
                localCap = Paint.Cap.SQUARE;
                break;
        }

        Paint.Join localJoin;
        // Index 0 maps to MITER, 1 to ROUND and 2 to BEVEL; any other index leaves the join null,
        // and that null is passed to the painter.
        switch (StringUtils2.toIndex(this.joinType)) {
            case 0:
                localJoin = Paint.Join.MITER;
                break;
            case 1:
                localJoin = Paint.Join.ROUND;
                break;
            case 2:
                localJoin = Paint.Join.BEVEL;
                break;
            default:
                localJoin = null;
        }

        StrokePainter localGradientFillContent = new StrokePainter(controller, baseLayer, localCap, localJoin, this.miterLimit, this.opacityAnimation, this.dashAnimation, this.dashPattern, this.dashOffsetAnimation);

        localGradientFillContent.linearCache = new SparseCache();
        localGradientFillContent.radialCache = new SparseCache();
        localGradientFillContent.bounds = new RectF();
        localGradientFillContent.name = this.name;
        localGradientFillContent.type = this.blendMode;
        localGradientFillContent.hidden = this.hidden;
        // Viewport size divided by 32 and truncated toward zero; for example, 100 gives 3.
        localGradientFillContent.scale = ((int) (controller.viewport.getSize() / 32.0F));
        // The painter is registered as listener so value changes reach it, and the cast requires
        // the source to yield a KeyframeInterpolator. widthAnimation fills colors, offsetAnimation
        // fills startPoint and colorAnimation fills endPoint.
        FrameAnimation localKeyframeAnimation1 = this.widthAnimation.getMediaSource();
        localGradientFillContent.colors = ((KeyframeInterpolator) localKeyframeAnimation1);
        localKeyframeAnimation1.addListener(localGradientFillContent);
        baseLayer.addAnimation(localKeyframeAnimation1);
        FrameAnimation localKeyframeAnimation2 = this.offsetAnimation.getMediaSource();
        localGradientFillContent.startPoint = ((KeyframeInterpolator) localKeyframeAnimation2);
        localKeyframeAnimation2.addListener(localGradientFillContent);
        baseLayer.addAnimation(localKeyframeAnimation2);
        FrameAnimation localKeyframeAnimation3 = this.colorAnimation.getMediaSource();
        localGradientFillContent.endPoint = ((KeyframeInterpolator) localKeyframeAnimation3);
        localKeyframeAnimation3.addListener(localGradientFillContent);
        baseLayer.addAnimation(localKeyframeAnimation3);
        VarHandle.storeStoreFence();
        return localGradientFillContent;
    }
}
