/*
 * Builds a ShapeContent2 for a render layer. The content gets a fresh Path and trim-path holder
 * and is linked to the controller and this factory. Keyframe sources are taken from the start and
 * end producers and registered with the layer, and the content subscribes to both sources'
 * updates.
 */
package unnamed;

import android.graphics.Path;

import java.lang.invoke.VarHandle;

public final class PathNodeFactory implements ContentFactory {
    public String name;
    public ProducerFactory endSource;
    public PlaybackSource startSource;
    public boolean closed;
    public boolean hidden;

    @Override
    public final DrawContent create(Controller controller, AnimationComposition composition, RenderLayer renderLayer) {
        ShapeContent2 shapeContent2 = new ShapeContent2();
        shapeContent2.path = new Path();
        shapeContent2.trimPaths = new PositionKeyframes();
        shapeContent2.name = this.name;
        shapeContent2.drawable = controller;
        KeyframeSource startAnimation = this.startSource.getMediaSource();
        // Throws ClassCastException if the start producer's source is not a KeyframeInterpolator.
        shapeContent2.position = (KeyframeInterpolator) startAnimation;
        KeyframeSource endAnimation = this.endSource.getMediaSource();
        shapeContent2.scale = endAnimation;
        shapeContent2.shape = this;
        renderLayer.addAnimation(startAnimation);
        renderLayer.addAnimation(endAnimation);
        startAnimation.addListener(shapeContent2);
        endAnimation.addListener(shapeContent2);
        VarHandle.storeStoreFence();
        return shapeContent2;
    }
}
