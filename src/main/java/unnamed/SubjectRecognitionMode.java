package unnamed;

import android.content.Context;

import jp.co.draratro.playmemoriesmobile.proremote.R;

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
    BirdPriorityAF;

    /** The built-in label the monitor's face/eye AF list shows when the camera gives none. */
    public final String getLabel(Context context) {
        switch (this) {
            case OnlyAF:
                return context.getString(R.string.subject_recognition_only_af);
            case PriorityAF:
                return context.getString(R.string.subject_recognition_priority_af);
            case AnimalBirdPrioAF:
                return context.getString(R.string.subject_recognition_animal_bird);
            case AnimalPriorityAF:
                return context.getString(R.string.subject_recognition_animal);
            case BirdPriorityAF:
                return context.getString(R.string.subject_recognition_bird);
            default:
                return context.getString(R.string.subject_recognition_off);
        }
    }
}
