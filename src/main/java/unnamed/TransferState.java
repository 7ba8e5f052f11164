/*
 * Holds the playback and transfer state of one media clip: its loaded metadata, a list of
 * timestamped entries, and start, end, length and maximum timecodes. reset restores defaults with
 * no metadata, loadXml parses clip XML and derives the entries and range from it, and setRange
 * moves the range afterward. isReady and buildSource depend on which metadata is present, so the
 * state is ready only once metadata is set. transferClips separately converts media clips into
 * ClipInfo records for a transfer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransferState
    extends BaseSession
{
    public static final Logger2 LOG;
    
    static {
        LOG = LoggerFactory.getLogger(TransferState.class.getName());
    }
    
    /**
     * Builds one ClipInfo per clip from its file name, drive key, duration and transfer URI list,
     * logging each clip. The input list is read as MediaClip items.
     */
    public static ArrayList transferClips(final ArrayList list) {
        final ArrayList<ClipInfo> clipInfos = new ArrayList<ClipInfo>();
        for (final MediaClip mediaClip : (ArrayList<MediaClip>) list) {
            final String fileName = mediaClip.getFileName(false);
            final String duration = mediaClip.duration;
            final List transferUriList = mediaClip.transferUriList;
            TransferState.LOG.info("transferClip clipName=" + fileName + " pathList=" + transferUriList + " dur=" + duration + " totalChunkNum=" + mediaClip.getChunkCount());
            final String fileName2 = mediaClip.getFileName(false);
            final String driveKey = mediaClip.getDriveKey();
            mediaClip.getChunkCount();
            clipInfos.add(new ClipInfo(fileName2, driveKey, duration, transferUriList));
        }
        return clipInfos;
    }
    
    public NrtMetadata clipXmlData;
    public ArrayList clipList;
    public ClipTime clipStart;
    public LocalClipMetadata clipXmlSource;
    public SmpteTimecode maxTime;
    public SortComparator clipComparator;
    public long timestamp;
    public SmpteTimecode rangeEnd;
    public SmpteTimecode rangeLength;
    public SmpteTimecode rangeStart;
    /** Whether the played clip is already uploaded (the player's upload menu item is off then). */
    public boolean uploaded;
    /**
     * Whether the transfer player offers "partial upload" once the clip XML is loaded. Nothing in
     * the program enables partial upload, so it stays false and the item stays off.
     */
    public boolean partialEnabled;
    /**
     * The player of the clip (VideoPlayerController, whose playbackSource is this state): ready
     * once the clip is loaded, which the transfer screen's download and upload items need; a
     * transfer refreshes it first, dropping a pending seek.
     */
    public AbstractRemoteControl device;
    
    public TransferState(final MediaClip mediaClip, final MonitorEventHandler delegate) {
        super(mediaClip, delegate);
    }

    @Override
    public final void reset() {
        super.reset();
        this.clipXmlData = null;
        this.clipXmlSource = null;
        this.clipStart = new SmpteTimecode(0, null);
        this.rangeStart = new SmpteTimecode(0, null);
        this.rangeEnd = new SmpteTimecode(1, null);
        this.rangeLength = new SmpteTimecode(1, null);
        this.maxTime = new SmpteTimecode(1000, null);
        this.clipList = new ArrayList();
        this.callbacks = new NoOpDeviceCallbacks(25);
    }

    @Override
    public final boolean isReady() {
        // A new source is built on every call.
        final ClipSource source = this.buildSource();
        return source != null && source.isValid();
    }

    public final ClipSource buildSource() {
        // clipXmlData takes precedence over clipXmlSource when both are set.
        final NrtMetadata clipXmlData = this.clipXmlData;
        if (clipXmlData != null) {
            final MultiRoleHandler handler = new MultiRoleHandler(4);
            handler.target = clipXmlData;
            return handler;
        }
        final LocalClipMetadata clipXmlSource = this.clipXmlSource;
        if (clipXmlSource != null) {
            final LocalClipSource source = new LocalClipSource(26);
            source.localMetadata = clipXmlSource;
            return source;
        }
        return null;
    }

    /**
     * Timecodes use the loaded XML's ltcTable, or none before loadXml. The length is end frames
     * minus start frames, floored at 0: 100 to 250 gives 150, and 250 to 100 gives 0.
     */
    public final void setRange(final int start, final int end) {
        this.rangeStart = new SmpteTimecode(start, (this.clipXmlData != null) ? this.clipXmlData.ltcTable : null);
        this.rangeEnd = new SmpteTimecode(end, (this.clipXmlData != null) ? this.clipXmlData.ltcTable : null);
        int frameIndex;
        if (this.rangeStart.frameCount < this.rangeEnd.frameCount) {
            frameIndex = this.rangeEnd.frameCount - this.rangeStart.frameCount;
        }
        else {
            frameIndex = 0;
        }
        this.rangeLength = new SmpteTimecode(frameIndex, (this.clipXmlData != null) ? this.clipXmlData.ltcTable : null);
    }

    /**
     * clipList must already exist, since reset creates it, and entries are appended to it rather
     * than replacing it.
     */
    public final void loadXml(final TaggedText taggedText) {
        TransferState.LOG.info("Player Clip Nrt XmlData:" + taggedText.text);
        this.clipXmlData = new NrtMetadata(XmlDocument.parse(taggedText.text));
        for (final KlvTextItem klvTextItem : (ArrayList<KlvTextItem>) this.clipXmlData.klvTable.getItems()) {
            final SmpteTimecode timecode = new SmpteTimecode(klvTextItem.index, this.clipXmlData.ltcTable);
            klvTextItem.getText();
            final ClipEntry entry = new ClipEntry();
            entry.time = timecode;
            this.clipList.add(entry);
            // Adding stops once the list holds 126 entries, counting entries left from earlier
            // loads.
            if (126 <= this.clipList.size()) {
                break;
            }
        }
        this.clipXmlData.klvTable.getItems().size();
        this.clipStart = new SmpteTimecode(0, this.clipXmlData.ltcTable);
        this.rangeStart = new SmpteTimecode(0, this.clipXmlData.ltcTable);
        int frameCount;
        // A duration that isn't an integer counts as 0 frames, which puts the range end at
        // normalizeFrame(-1, true) and maxTime at -1. A duration of 300 instead gives
        // normalizeFrame(299, true) and 299.
        try {
            frameCount = Integer.parseInt(this.clipXmlData.duration);
        }
        catch (NumberFormatException ex) {
            frameCount = 0;
        }
        this.rangeEnd = new SmpteTimecode(this.clipXmlData.klvTable.normalizeFrame(frameCount - 1, true), this.clipXmlData.ltcTable);
        int totalFrames;
        try {
            totalFrames = Integer.parseInt(this.clipXmlData.duration);
        }
        catch (NumberFormatException ex2) {
            totalFrames = 0;
        }
        this.maxTime = new SmpteTimecode(totalFrames - 1, this.clipXmlData.ltcTable);
        // The length is computed as in setRange, floored at 0.
        int frameIndex;
        if (this.rangeStart.frameCount < this.rangeEnd.frameCount) {
            frameIndex = this.rangeEnd.frameCount - this.rangeStart.frameCount;
        }
        else {
            frameIndex = 0;
        }
        this.rangeLength = new SmpteTimecode(frameIndex, this.clipXmlData.ltcTable);
        // Entries end up sorted by clipComparator.
        Collections.sort(this.clipList, this.clipComparator);
    }

}
