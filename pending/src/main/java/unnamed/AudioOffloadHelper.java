/*
 * Asks AudioManager whether the given format and attributes can be played in offload mode and
 * wraps the answer in an OffloadSupport value. A zero answer returns the shared NONE constant; any
 * other answer builds a new object that records support, gapless ability and the caller's gapless
 * requirement.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import java.lang.invoke.VarHandle;

/**
 * Queries the platform for audio offload support.
 */
public abstract class AudioOffloadHelper {

    public static OffloadSupport getOffloadSupport(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean gaplessSupportRequired) {
        int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
        if (offloadSupport == 0) {
            return OffloadSupport.NONE;
        } else {
            // Gapless is set only when the platform returned 2 and MathUtil.SDK_INT exceeds 32;
            // every other nonzero answer counts as supported without gapless.
            boolean gapless = MathUtil.SDK_INT > 32 && offloadSupport == 2;

            OffloadSupport supports = new OffloadSupport();
            supports.supported = true;
            supports.gapless = gapless;
            supports.gaplessSupportRequired = gaplessSupportRequired;
            // The store-store fence orders the field writes before the reference is returned and
            // possibly shared with other threads.
            VarHandle.storeStoreFence();
            return supports;
        }
    }
}
