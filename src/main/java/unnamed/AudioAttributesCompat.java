/*
 * Sets the spatialization behavior on an AudioAttributes.Builder; callers must run on a platform
 * version that has this builder method.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesCompat {
    public static void applySpatialization(AudioAttributes.Builder builder, int behavior)
    {
        builder.setSpatializationBehavior(behavior);
    }
}
