/*
 * Animation listener whose behaviour depends on kind. Kind 0 shows the owning ToolbarController2's
 * toolbar when an animation starts and, unless it was cancelled, sets the toolbar to the
 * visibility held in counter when it ends. Any other kind relays one start and one end to an
 * AnimationGroup's listener.
 */
package unnamed;

public final class AnimationTask extends AnimationListenerAdapter
{
    public final int kind;
    /**
     * For kind 0 this flag marks a cancel, which skips the end-of-animation visibility change; for
     * other kinds it marks that the group's start was already relayed, so later starts are not
     * passed on.
     */
    public boolean started;
    public int counter;
    public Object owner;

    public AnimationTask(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
            {
                if (this.started) {
                    return;
                }
                ((ToolbarController2)this.owner).toolbar.setVisibility(this.counter);
                return;
            }
            default: {
                final int counter = this.counter + 1;
                this.counter = counter;
                final AnimationGroup animationGroup = (AnimationGroup)this.owner;
                // Only the end of the group's last item (for example the third of three) relays
                // the end. It then resets counter, started and running so that the group can run
                // again.
                if (counter == animationGroup.items.size()) {
                    final AnimationListener listener = animationGroup.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    this.counter = 0;
                    this.started = false;
                    animationGroup.running = false;
                }
            }
        }
    }

    @Override
    public void onAnimationCancel() {
        switch (this.kind) {
            case 0: {
                this.started = true;
            }
            default: {
            }
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (this.kind) {
            case 0: {
                ((ToolbarController2)this.owner).toolbar.setVisibility(0);
                return;
            }
            default: {
                if (this.started) {
                    return;
                }
                this.started = true;
                final AnimationListener listener = ((AnimationGroup)this.owner).listener;
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }
        }
    }
}
