/*
 * Builds a ShapePathContent from stored shape settings. It creates the content's path and
 * measuring objects, then turns each stored source into an animation. Each animation is registered
 * with the layer, and the content is subscribed to its changes. Shape type 1 also gets an inner
 * radius and inner roundness, while other types leave both null. A store-store fence precedes each
 * return.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.lang.invoke.VarHandle;

public final class PathDrawableFactory implements ProcessorFactory {
    public String name;
    /**
     * This is copied to shapeType, and only the value 1 brings pathFour and pathSix into use.
     */
    public int mode;
    public ListValue pathOne;
    public PlaybackSource pathTwo;
    public ListValue pathThree;
    public ListValue pathFour;
    public ListValue pathFive;
    public ListValue pathSix;
    public ListValue pathSeven;
    /**
     * flagOne becomes the content's hidden flag, and flagTwo becomes its reversed flag.
     */
    public boolean flagOne;
    public boolean flagTwo;

    @Override
    public final ContentElement create(Controller callback, Composition composition, AnimatedLayer layer) {
        ShapePathContent content = new ShapePathContent();
        content.path = new Path();
        content.scratchPath = new Path();
        content.pathMeasure = new PathMeasure();
        content.tangentPos = new float[2];
        content.shapeContainer = new PositionKeyframes();
        content.callback = callback;
        content.name = name;
        int shapeType = mode;
        content.shapeType = shapeType;
        content.hidden = flagOne;
        content.reversed = flagTwo;
        // pathOne feeds points, pathTwo position, pathThree rotation, pathFive outer radius and
        // pathSeven outer roundness.
        FloatAnimation points = pathOne.getMediaSource();
        content.points = points;
        ValueAnimation position = pathTwo.getMediaSource();
        content.position = position;
        FloatAnimation rotation = pathThree.getMediaSource();
        content.rotation = rotation;
        FloatAnimation outerRadius = pathFive.getMediaSource();
        content.outerRadius = outerRadius;
        FloatAnimation outerRoundness = pathSeven.getMediaSource();
        content.outerRoundness = outerRoundness;
        // The inner radius and roundness only apply to shape type 1
        if (shapeType == 1) {
            FloatAnimation innerRadius = pathFour.getMediaSource();
            content.innerRadius = innerRadius;
            FloatAnimation innerRoundness = pathSix.getMediaSource();
            content.innerRoundness = innerRoundness;
        } else {
            content.innerRadius = null;
            content.innerRoundness = null;
        }
        // The inner pair is added only for type 1, because for other types those fields were just
        // set to null.
        layer.addAnimation(points);
        layer.addAnimation(position);
        layer.addAnimation(rotation);
        layer.addAnimation(outerRadius);
        layer.addAnimation(outerRoundness);
        if (shapeType == 1) {
            layer.addAnimation(content.innerRadius);
            layer.addAnimation(content.innerRoundness);
        }
        points.addListener(content);
        position.addListener(content);
        rotation.addListener(content);
        outerRadius.addListener(content);
        outerRoundness.addListener(content);
        if (shapeType == 1) {
            content.innerRadius.addListener(content);
            content.innerRoundness.addListener(content);
            // The fence orders all the field writes above before any later store, such as
            // publishing the returned reference.
            VarHandle.storeStoreFence();
            return content;
        }
        VarHandle.storeStoreFence();
        return content;
    }
}
