/*
 * Builds a MediaFormat2 from public fields that callers set beforehand. build() copies the fields
 * across and replaces the -1 unset marker with a default for rotation, volume and the two offsets.
 * It also derives effectiveBitrate and pathCount, and reconciles label with cueList so that a
 * non-null label matches a cue entry. A storeStoreFence before returning orders every write into
 * the new format ahead of the store that publishes it.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class MediaEntryBuilder {
    public int startOffset;
    public int endOffset;
    public String id;
    public String label;
    public String language;
    public int trackFlags;
    public int usageFlags;
    public String name;
    public TrackInfo tracks;
    public String mimeType;
    public String sampleMimeType;
    public List<byte[]> entries;
    public EntryList drmInfo;
    public int rotation;
    public byte[] payload;
    public StyleSpec cues;
    /**
     * Starts as the empty list; build() branches on whether it is empty, so it must not be null
     * when build() runs.
     */
    public ImmutableList cueList;
    public int bitrate;
    public int peakBitrate;
    public int height;
    public int channels;
    public long durationUs;
    public int frameRate;
    public int sampleRate;
    public float pixelAspect;
    public float volume;
    public int colorInfo;
    public int bufferSize;
    public int maxInputSize;
    public int initialDelay;
    public int selectionFlags;
    public int roleFlags;
    public int accessibility;
    public int cryptoType;
    /**
     * Zero means not set; build() turns it into 1 when drmInfo is present.
     */
    public int pathCount;

    /**
     * Gives most numeric fields -1 as the unset marker, durationUs Long.MAX_VALUE, volume 1.0 and
     * roleFlags 1.
     */
    public MediaEntryBuilder() {
        cueList = ImmutableArrayList.EMPTY;
        bitrate = -1;
        peakBitrate = -1;
        height = -1;
        channels = -1;
        durationUs = Long.MAX_VALUE;
        frameRate = -1;
        sampleRate = -1;
        pixelAspect = -1.0F;
        volume = 1.0F;
        colorInfo = -1;
        bufferSize = -1;
        maxInputSize = -1;
        initialDelay = -1;
        selectionFlags = -1;
        roleFlags = 1;
        accessibility = -1;
        cryptoType = -1;
        pathCount = 0;
    }

    /**
     * Leaves every field at its Java default, zero or null, instead of the markers above; cueList
     * must be assigned before build(), which calls isEmpty() on it.
     */
    public MediaEntryBuilder(int i) {
    }

    public final MediaFormat2 build() {
        MediaFormat2 format = new MediaFormat2();
        format.id = id;
        String normalizedLanguage = LocaleUtil.normalizeLanguage(language);
        format.language = normalizedLanguage;
        // No cue entries but a label: the label is wrapped in a single CueEntry tagged with the
        // normalized language, so the format still has an entry matching its label.
        if (this.cueList.isEmpty() && this.label != null) {
            String label = this.label;
            CueEntry entry = new CueEntry();
            entry.language = LocaleUtil.normalizeLanguage(normalizedLanguage);
            entry.text = label;
            VarHandle.storeStoreFence();
            format.cueList = ImmutableList.of(entry);
            format.label = this.label;
        } else if (!this.cueList.isEmpty() && this.label == null) {
            ImmutableList cueList = this.cueList;
            format.cueList = cueList;
            // Prefer the entry in the format's language, else the first entry
            String label = ((CueEntry) cueList.get(0)).text;
            // Example: with entries ("en","Main") and ("fr","Principal"), a normalizedLanguage of
            // "fr" picks "Principal"; with "de" nothing matches and the first text, "Main", stays.
            for (Object item : cueList) {
                CueEntry entry = (CueEntry) item;
                if (TextUtils.equals(entry.language, normalizedLanguage)) {
                    label = entry.text;
                    break;
                }
            }
            format.label = label;
        } else {
            // When both are set, the label must be one of the entries
            boolean matches = false;
            // Reached when both are absent, which is accepted and gives an empty cue list with a
            // null label, or when both are set; then some entry's text must equal the label
            // exactly (case-sensitive), otherwise checkArgument rejects the build.
            if (this.cueList.isEmpty() && this.label == null) {
                matches = true;
            } else {
                for (int index = 0; index < this.cueList.size(); index++) {
                    if (((CueEntry) this.cueList.get(index)).text.equals(this.label)) {
                        matches = true;
                        break;
                    }
                }
            }
            Checks.checkArgument(matches);
            format.cueList = this.cueList;
            format.label = this.label;
        }
        format.trackFlags = trackFlags;
        format.usageFlags = usageFlags;
        int bitrate = format.bitrate = this.bitrate;
        int peakBitrate = this.peakBitrate;
        format.peakBitrate = peakBitrate;
        // The peak wins when set: bitrate 128000 with peakBitrate -1 gives 128000, while
        // peakBitrate 192000 gives 192000 whatever the bitrate.
        format.effectiveBitrate = peakBitrate != -1 ? peakBitrate : bitrate;
        format.name = name;
        format.tracks = tracks;
        format.mimeType = mimeType;
        format.sampleMimeType = sampleMimeType;
        format.height = height;
        format.channels = channels;
        // A null list becomes a shared empty list, so format.entries is never null.
        format.entries = entries == null ? Collections.EMPTY_LIST : entries;
        EntryList drmInfo = format.drmInfo = this.drmInfo;
        format.durationUs = durationUs;
        format.frameRate = frameRate;
        format.sampleRate = sampleRate;
        format.pixelAspect = pixelAspect;
        // An input of -1 becomes 0 for rotation and the two offsets, and 1.0 for volume; other
        // values pass through unchanged.
        format.rotation = rotation == -1 ? 0 : rotation;
        format.volume = volume == -1.0F ? 1.0F : volume;
        format.payload = payload;
        format.colorInfo = colorInfo;
        format.cues = cues;
        format.bufferSize = bufferSize;
        format.maxInputSize = maxInputSize;
        format.initialDelay = initialDelay;
        format.startOffset = startOffset == -1 ? 0 : startOffset;
        format.endOffset = endOffset != -1 ? endOffset : 0;
        format.selectionFlags = selectionFlags;
        format.roleFlags = roleFlags;
        format.accessibility = accessibility;
        format.cryptoType = cryptoType;
        // DRM data present without an explicit value defaults to 1
        if (pathCount == 0 && drmInfo != null) {
            format.pathCount = 1;
        } else {
            format.pathCount = pathCount;
        }
        VarHandle.storeStoreFence();
        return format;
    }
}
