/*
 * Interpolator that forwards progress and interpolation to current, which both the constructor and
 * animateTo point at the owned spring model.
 */
package unnamed;

public final class SpringInterpolator
extends ProgressInterpolator {
    public final SpringModel spring;
    public SpringInterpolator2 listener;
    public AnimationInterpolator current;

    public SpringInterpolator() {
        SpringModel model = new SpringModel();
        model.forward = false;
        this.spring = model;
        this.current = this.spring;
    }

    @Override
    public final float getProgress() {
        return this.current.getProgress();
    }

    /**
     * Resets current to the spring, stores the target and starts the spring with a positive
     * distance: when the target lies above the position, velocity is negated and the distance is
     * target minus position, otherwise velocity is kept and the distance is position minus target.
     * Example: target 1 and position 0.25 give forward true and a distance of 0.75.
     */
    public final void animateTo(float target, float position, float velocity, float elapsed, float stiffness, float damping) {
        this.current = this.spring;
        this.spring.target = target;
        SpringModel model = this.spring;
        boolean forward = target > position;
        model.forward = forward;
        if (this.spring.forward) {
            this.spring.start(-velocity, target - position, stiffness, damping, elapsed);
        } else {
            this.spring.start(velocity, position - target, stiffness, damping, elapsed);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return this.current.getInterpolation(input);
    }
}
