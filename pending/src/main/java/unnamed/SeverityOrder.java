package unnamed;

/**
 * Holds no state. A stable sort over these leaves their order unchanged.
 */
public final class SeverityOrder implements Comparable<SeverityOrder> {

    // Every instance ranks at the same severity, so comparisons are always equal.
    @Override
    public final int compareTo(SeverityOrder n) {
        return Severity.ERROR.compareTo(Severity.ERROR);
    }
}
