/*
 * Time-based progress for a fade. Before startTime it is 0, during fade-in it rises linearly to
 * 0.5, and once fadeOutStart is reached and non-negative it runs from 1-fadeOutAlpha up to 1.
 */
package unnamed;

public final class AnimationState {
    public long fadeOutStart;
    public float fadeOutAlpha;
    public long startTime;
    public long duration;
    public int fadeOutDuration;
    public float startValue;
    public float endValue;
    public int fadeInDuration;

    public int flags;

    public final float computeProgress(long time) {
        // Not started yet
        if (time < startTime) {
            return 0;
        }

        if (fadeOutStart >= 0 && time >= fadeOutStart) {
            float edge = (float) (time - fadeOutStart) / fadeOutDuration;
            edge = MathUtil.clamp(edge, 0, 1);
            // Example: fadeOutAlpha 0.4 halfway through fade-out gives 0.5*0.4+0.6=0.8.
            return edge * this.fadeOutAlpha + (1 - this.fadeOutAlpha);
        }

        float edge = (float) (time - startTime) / fadeInDuration;
        edge = MathUtil.clamp(edge, 0, 1);
        return edge * 0.5f;
    }
}
