package unnamed;

/**
 * Subject recognition in AF. The camera's code for each mode is its ordinal plus 1 (Off is 1,
 * BirdPriorityAF is 6), so the order is that of the codes.
 */
public enum SubjectRecognitionMode {
    Off,
    OnlyAF,
    PriorityAF,
    AnimalBirdPrioAF,
    AnimalPriorityAF,
    BirdPriorityAF
}
