package unnamed;

/**
 * Time-driven animation. Callers ask whether it is running, read its duration and sample a value
 * at a given time.
 */
public interface AnimationInterpolator {

    /**
     * @return whether the animation is running.
     */
    boolean isRunning();


    /**
     * Specifies the duration of animation.
     *
     * @return duration of animation
     */
    float getDuration();


    /**
     * Depending on the type of Interpolation, the value is calculated and returned
     * based on the given time.
     *
     * @param mCurrentTime the current time
     * @return It returns the value depending on the type of Interpolation
     */
    float getInterpolation(float mCurrentTime);
}
