/*
 * Reacts only to the end of an animation, by posting a DispatchRunnable2 that carries this
 * listener to the container view; start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.lang.invoke.VarHandle;

public final class ContainerAnimationListener implements Animation.AnimationListener
{
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // The end handling runs later on the container's message queue.
        final View container = this.container;
        final DispatchRunnable2 runnable = new DispatchRunnable2(12);
        runnable.payload = this;
        // Keeps the payload store ordered before the post publishes the runnable, so the runnable
        // sees this listener.
        VarHandle.storeStoreFence();
        container.post(runnable);
    }
    
    public View animatedView;
    public ViewGroup container;
    public LazyContextResolver animatorHost;
}
