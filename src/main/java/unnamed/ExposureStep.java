package unnamed;

/**
 * The camera's exposure step: how many iris steps make one stop. AdvancedIrisData.tableFor picks
 * the f-number table by the ordinal (quarter, third, half steps), and the iris picker bars put a
 * large tick on every stepCount-th entry.
 */
public enum ExposureStep {
    EXPOSURE_STEP_ONE_FOURTH(4),
    EXPOSURE_STEP_ONE_THIRD(3),
    EXPOSURE_STEP_ONE_HALF(2);

    /** Steps in one stop. */
    public final int stepCount;

    ExposureStep(int stepCount) {
        this.stepCount = stepCount;
    }
}
