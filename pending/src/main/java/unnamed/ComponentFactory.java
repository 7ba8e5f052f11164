/*
 * Builds a listener holder that ties the given controller to a fresh keyframe animation taken from
 * owner. It adds that animation to the layer and subscribes the holder to it. owner must be set
 * before create is called.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComponentFactory implements ProcessorFactory {
    public ListValue owner;

    @Override
    public final InvalidateListener create(Controller onRequestInstallCallbackStub, LottieComposition lottieComposition, BaseLayer solidLayer) {
        DrawableCallbackHolder drawableCallbackHolder = new DrawableCallbackHolder();
        drawableCallbackHolder.drawable = onRequestInstallCallbackStub;
        KeyframeAnimation animatableIntegerValue = owner.getMediaSource();
        drawableCallbackHolder.animator = animatableIntegerValue;
        solidLayer.addAnimation(animatableIntegerValue);
        animatableIntegerValue.addListener(drawableCallbackHolder);
        // The store-store fence orders the field writes above before the holder is handed out.
        VarHandle.storeStoreFence();
        return drawableCallbackHolder;
    }
}
