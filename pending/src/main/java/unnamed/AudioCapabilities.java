/*
 * Turns the platform's direct-playback audio profiles for a set of attributes into an
 * EncodingSupport, and picks the first device those attributes route to. getDirectProfiles gathers
 * channel masks per encoding into a map, then builds one EncodingProfile per map entry through a
 * list builder. getDefaultDevice returns null rather than throwing when the device query fails or
 * finds nothing.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AudioCapabilities {

    // Collects the channel masks of each directly supported encoding
    public static EncodingSupport getDirectProfiles(AudioManager audioManager, AudioAttributesHolder audioAttributesHolder) {
        List<AudioProfile> directProfilesForAttributes = audioManager.getDirectProfilesForAttributes((AudioAttributes) audioAttributesHolder.getAttributes().audioAttributes);
        Object defaultSupport = EncodingSupport.DEFAULT;
        HashMap<Integer, Set<Integer>> hashMap = new HashMap<>();
        // Encoding 2 always appears in the result with mask 12, even when no profile lists it;
        // masks reported for 2 are added to this seed set.
        hashMap.put(2, new HashSet(AppSettings.asList(12)));
        for (int i = 0; i < directProfilesForAttributes.size(); i++) {
            AudioProfile audioProfile = directProfilesForAttributes.get(i);
            // Profiles with encapsulation type 1 are skipped outright.
            if (audioProfile.getEncapsulationType() != 1) {
                int format = audioProfile.getFormat();
                if (MathUtil.isPcmEncoding(format) || EncodingSupport.KNOWN_ENCODINGS.containsKey(format)) {
                    // A format listed by several profiles gets the union of their masks, so
                    // duplicates collapse; e.g. masks {4, 12} and then {12} give {4, 12}.
                    if (hashMap.containsKey(format)) {
                        Set<Integer> set = hashMap.get(format);
                        set.getClass();
                        set.addAll(AppSettings.asList(audioProfile.getChannelMasks()));
                    } else {
                        hashMap.put(format, new HashSet(AppSettings.asList(audioProfile.getChannelMasks())));
                    }
                }
            }
        }
        FrameSource frameSource = ItemLists.builder();
        // HashMap order is unspecified, so the profiles are not built in encoding order.
        for (Map.Entry<Integer, Set<Integer>> entry : hashMap.entrySet()) {
            Object defaultProfile = EncodingProfile.DEFAULT;
            int intValue = entry.getKey();
            Set<Integer> value = entry.getValue();

            EncodingProfile audioProfileObject = new EncodingProfile(intValue, value);
            frameSource.add(audioProfileObject);
        }
        return new EncodingSupport(frameSource.build());
    }

    public static RoutedAudioDevice getDefaultDevice(AudioManager audioManager, AudioAttributesHolder audioAttributesHolder) {
        List<AudioDeviceInfo> audioDevicesForAttributes;
        try {
            audioDevicesForAttributes = audioManager.getAudioDevicesForAttributes((AudioAttributes) audioAttributesHolder.getAttributes().audioAttributes);
        } catch (RuntimeException e) {
            // A RuntimeException from the query is treated the same as finding no device.
            return null;
        }
        if (audioDevicesForAttributes.isEmpty()) {
            return null;
        }
        return new RoutedAudioDevice(audioDevicesForAttributes.get(0));
    }
}
