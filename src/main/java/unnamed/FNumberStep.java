package unnamed;

/**
 * One entry of an f-number table: the aperture value in 1/256 stop units from F1, and the label
 * shown for it ("F2.8").
 */
public final class FNumberStep {

    public final long value;
    public final String label;

    public FNumberStep(long value, String label) {
        this.value = value;
        this.label = label;
    }
}
