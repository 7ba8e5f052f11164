/*
 * Decides whether an audio format may be played under the spatial audio settings held by an
 * AudioOwner, which must be set before apply is called. Settings, override flag and spatializer
 * holder are all read while holding owner.lock. Formats that need no spatialization pass at once;
 * multichannel Dolby mime types pass when no usable spatializer exists; any other multichannel
 * format passes only when the platform Spatializer is available, enabled and supports it for
 * owner.spatializerFormat.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatialAudioFilter implements ObjectFilter
{
    public AudioOwner owner;

    @Override
    public final boolean apply(Object t)
    {
        var owner = this.owner;
        var format = (MediaFormat2) t;
        boolean result;
        synchronized (owner.lock)
        {
            result = true;
            // When the feature is off or overridden, or channelCount is 2 or less, the format is
            // always accepted.
            if (owner.settings.enabled
                    && !owner.overridden
                    && format.channelCount > 2)
            {
                boolean dolbyFormat = false;
                String mimeType = format.sampleMimeType;
                if (mimeType != null)
                {
                    switch (mimeType)
                    {
                        case "audio/eac3-joc":
                        case "audio/ac3":
                        case "audio/ac4":
                        case "audio/eac3":
                            dolbyFormat = true;
                            break;
                        default:
                            break;
                    }
                }
                SpatializerHolder spatializerHolder = owner.spatializerHolder;
                // Usable means SDK 32 or later, where the Spatializer class exists, plus a
                // non-null holder whose available flag is set.
                boolean spatializerUnusable = MathUtil.SDK_INT < 32
                        || spatializerHolder == null
                        || !spatializerHolder.available;
                // Dolby formats are accepted when no usable spatializer exists
                if (!(dolbyFormat && spatializerUnusable))
                {
                    // spatializerUnusable is tested first, so the holder is never cast or called
                    // when it is null or the SDK is below 32. Example: a 6-channel audio/opus
                    // format with no holder is rejected here, while a 6-channel audio/ac3 format
                    // skipped this block and passed.
                    if (spatializerUnusable
                            || !((Spatializer) spatializerHolder.spatializer).isAvailable()
                            || !((Spatializer) owner.spatializerHolder.spatializer).isEnabled()
                            || !owner.spatializerHolder.supports(owner.spatializerFormat, format))
                    {
                        result = false;
                    }
                }
            }
        }
        return result;
    }
}
