/*
 * Models a clip whose length in seconds is computed from timecode strings during construction,
 * before the base class is built. resolveUri rebuilds the same timecode to format a frame count.
 * isLocal requires passing the filters, being downloadable as MP4, and being a proxy. getClipInfo
 * turns related-clip availability into a message id, and equality uses the file name or the umid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public class ChunkClip extends MediaClip {
    /**
     * Shared by all instances; equals writes caught exceptions to it.
     */
    public static final Logger3 logger;

    /**
     * The formats isDownloadable accepts, matched case-sensitively with equals: only "MP4".
     */
    public final String[] supportedFormats;

    /**
     * The percent given at construction, kept so copy and resolveUri can rebuild the same timecode
     * when umid is empty.
     */
    public final double ratio;


    public ChunkClip(double percent, ProxyResolution videoClipType, String id, String organizationPageId, String socialReposityWebPageId, String dlKey, String proxyMP4UserName, String highlightStartPosition, String clipName, String clipInfo, String singleClipURL, String proxyMP4Password, String proxyMP4Domain, String profileExtensionViewPageId, String proxyMP4URL, String presetGuid, String localDLPath, List entries, List pageList, String[] audios) {
        // frameSeconds receives percent, singleClipURL, clipInfo and presetGuid as its ratio, fps,
        // duration and umid. It must be static because no instance exists yet inside the super
        // argument list.
        super(frameSeconds(percent, singleClipURL, clipInfo, presetGuid), videoClipType, id, organizationPageId, socialReposityWebPageId, dlKey, proxyMP4UserName, highlightStartPosition, clipName, clipInfo, singleClipURL, proxyMP4Password, proxyMP4Domain, profileExtensionViewPageId, proxyMP4URL, presetGuid, localDLPath, entries, pageList, audios);

        String[] strArr = new String[1];
        strArr[0] = "MP4";
        supportedFormats = strArr;
        ratio = percent;
    }

    @Override
    public final int getSortOrder() {
        return 1;
    }

    @Override
    public final boolean isDownloadable() {
        String format = getFormat();
        // Without an nrtMetadataUri and without a local path the format is never checked.
        if(nrtMetadataUri == null && !hasLocalPath()) {
            return false;
        }

        String[] formats = supportedFormats;
        for (String it : formats) {
            if(format.equals(it)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isLocal() {
        // The checks run in order and stop at the first failure, so isDownloadable is not called
        // for a clip that fails the filters.
        if(matchesFilters() == false) {
            return false;
        }
        if(isDownloadable() == false) {
            return false;
        }
        if(isProxy() == true) {
            return true;
        }
        return false;
    }

    /** The player's name for isLocal: the clip plays itself. */
    public final boolean isChunked() {
        return isLocal();
    }

    /** The player's name for findPlayableClip: the related clip that plays in this one's place. */
    public final MediaClip getParentClip() {
        return findPlayableClip();
    }

    @Override
    public ChunkClip copy() {
        // New list and array copies keep the URI lists and audio types independent of this clip;
        // selected and index are assigned directly, not copied.
        ChunkClip clip = new ChunkClip(ratio, getVideoClipType(), clipUri, nrtMetadataUri, getThumbnailUri(), getDriveKey(), getUserName(), getPassword(), getDateCreated(), duration, fps, getFormat(), status, getType(), getCodec(), umid, chunkingRec, new ArrayList<>(transferUriList), new ArrayList<>(downloadUriList), Arrays.copyOf(getAudioTypes(), getAudioTypes().length));
        clip.selected = selected;
        clip.index = index;
        return clip;
    }

    @Override
    public final String resolveUri(String spawnerGuid) {
        // An argument equal to either source string is returned unchanged without building a
        // timecode.
        if(fps.equals(spawnerGuid) || duration.equals(spawnerGuid)) {
            return spawnerGuid;
        }

        SmpteTimecode vc;
        // The timecode is built as in frameSeconds: from the frame rate text when umid is non-empty,
        // otherwise from the ratio as text.
        if(umid.isEmpty() == false) {
            vc = new SmpteTimecode(fps, duration, true);
        }
        else {
            vc = new SmpteTimecode(String.valueOf(ratio), duration, false);
        }
        // Without a track base or current timecode the result is an empty string. Otherwise the
        // count passed is one past lastFrameNumber, e.g. 299 gives 300 frames formatted at the
        // chosen frame rate.
        ClipTimeBase videoTrack = vc.clipTimeBase;
        if(videoTrack != null && vc.currentTimecode != null) {
            TimecodeSource frameRate = SmpteTimecode.getFrameRateInfo(videoTrack.frameRate, vc.currentTimecode.dropFrame, vc.trackAutoFrameRate);
            return ClipTime.formatFrames(frameRate, SmpteTimecode.lastFrameNumber(vc.clipTimeBase) + 1);
        }
        return "";
    }

    // pairs the availability flag with a message resource id, -1 when available
    @Override
    public Pair3 getClipInfo() {
        // root_umid is the default. An available related clip gives (true, -1). An unavailable
        // proxy that fails the filters gets fallback_id, and one that passes keeps root_umid.
        Integer messageId = R.string.root_umid;
        Integer fallbackId = R.string.fallback_id;
        Integer noMessageId = -1;
        boolean available = hasRelatedClip();
        Boolean availableFlag = available;
        if(!available) {
            if(isProxy()) {
                if(!matchesFilters()) {
                    messageId = fallbackId;
                }
            }
            else {
                // For a non-proxy clip only the first related clip is consulted. None gives
                // message_id_016a; one failing the filters gives fallback_id; a passing
                // Mp4ContentItem gives message_id; any other passing clip keeps root_umid.
                ArrayList list = relatedClipList;
                MediaClip first;
                if(list.isEmpty()) {
                    first = null;
                }
                else {
                    first = (MediaClip)list.get(0);
                }
                if(first == null) {
                    messageId = R.string.message_id_016a;
                }
                else if(first.matchesFilters()) {
                    if(first instanceof Mp4ContentItem) {
                        messageId = R.string.message_id;
                    }
                }
                else {
                    messageId = fallbackId;
                }
            }
        }
        else {
            messageId = noMessageId;
        }
        return new Pair3(availableFlag, messageId);
    }

    @Override
    public final boolean equals(Object other) {
        try {
            // Any MediaClip can match, not only a ChunkClip. Which key is compared depends on this
            // clip's hasLocalPath, not the other clip's.
            if(!(other instanceof MediaClip)) {
                return false;
            }
            MediaClip anotherVirtualClip = (MediaClip)other;
            // Clips with a local path compare by file name, others by umid; any exception
            // during comparison is logged and treated as unequal.
            if(hasLocalPath() == true) {
                return getFileName(false).equals(anotherVirtualClip.getFileName(false));
            }
            return umid.equals(anotherVirtualClip.umid);
        }
        catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    // computes the length handed to the base constructor
    private static double frameSeconds(double ratio, String fps, String duration, String umid) {
        SmpteTimecode vc;

        // A non-empty umid means the fps text is parsed with the flag set to true. Otherwise ratio
        // becomes text and false is passed.
        if(umid.isEmpty() == false) {
            vc = new SmpteTimecode(fps, duration, true);
        }
        else {
            vc = new SmpteTimecode(String.valueOf(ratio), duration, false);
        }
        int frameRate = vc.frameCount;
        ClipTimeBase videoTrack = vc.clipTimeBase;
        LtcTimecode currentFrame = vc.currentTimecode;
        if(videoTrack != null && currentFrame != null) {
            // frameCount is converted to seconds at the rate chosen from the track rate, the
            // drop-frame flag and the auto-rate flag. A missing track base or current timecode
            // yields 0.0.
            return SmpteTimecode.getFrameRateInfo(videoTrack.frameRate, currentFrame.dropFrame, vc.trackAutoFrameRate).toSeconds(frameRate);
        }
        else {
            return 0.0;
        }
    }


    static {
        int i = LoggerFactory.state;
        // Named by the class's full name and set once when the class loads.
        logger = LoggerFactory.getLogger(ChunkClip.class.getName());
    }
}
