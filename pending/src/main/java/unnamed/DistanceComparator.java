/*
 * Sorts candidates by their distance to target as given by distanceCalculator; both fields must be
 * set before use.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {

    public Candidate target;

    public DistanceCalculator distanceCalculator;

    // Orders candidates by descending distance to the target.
    @Override
    public final int compare(Object obj, Object obj2) {
        Candidate first = (Candidate) obj;
        Candidate second = (Candidate) obj2;
        DistanceCalculator distanceCalculator = this.distanceCalculator;
        Candidate target = this.target;
        float firstDistance = distanceCalculator.distance(first, target);
        // Example: distances 2 and 5 give a positive result, so the candidate at 5 sorts first.
        return Float.compare(distanceCalculator.distance(second, target), firstDistance);
    }
}
