package unnamed;

import android.graphics.Rect;

/**
 * Abstract base class to implement the strategy pattern of scoring rect pairs.
 */
public abstract class RectScorer {

    /**
     * Scores one pair of candidates; how scores rank is left to subclasses.
     */
    public abstract float getScore(RectCandidate rect1, RectCandidate rect2);

    /**
     * Get the bounds for the given rects.
     *
     * @param rect1
     * @param rect2
     * @return the bounds computed for rect1 and rect2
     */
    public abstract Rect getBounds(RectCandidate rect1, RectCandidate rect2);
}
