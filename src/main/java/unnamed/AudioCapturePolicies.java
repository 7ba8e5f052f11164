/*
 * Sets the allowed capture policy on an AudioAttributes builder, passing the value unchanged.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioCapturePolicies {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
