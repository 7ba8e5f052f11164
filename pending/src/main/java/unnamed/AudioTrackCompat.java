/*
 * Sets the AudioTrack's preferred output device from the wrapper's deviceInfo; a null wrapper
 * passes null, which clears the preference.
 */
package unnamed;

import android.media.AudioTrack;

public abstract class AudioTrackCompat {
    public static void applyPreferredDevice(AudioTrack audioTrack,
            AudioDeviceWrapper audioDeviceWrapper) {
        audioTrack.setPreferredDevice(
                audioDeviceWrapper == null ? null : audioDeviceWrapper.deviceInfo);
    }
}
