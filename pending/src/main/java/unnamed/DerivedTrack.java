/*
 * Builds a track that is never prepared, finished, seekable or muted, and hands out the sink,
 * timeline, status holder and buffer pool it was built with. The constructor passes the first five
 * arguments and the settings to AbstractTrack, then stores the collaborators. It throws
 * NullPointerException on a null required argument or a zero stream index. newCopy and
 * newTrackCopy both go through createCopy, which reuses every collaborator and the mute flag and
 * swaps in a new key, format, stream index, session key and settings.
 */
package unnamed;

public final class DerivedTrack extends AbstractTrack implements CombinedCallback {
    public final Timestamp keyStore;
    public final ExtraData bufferPool;
    public final FocusSettingsMessage outputSink;
    public final MonitorHostAdapter statusHolder;
    public final SessionContext timeline;

    public DerivedTrack(ClassResult itemKey, ValueSource format, Annotations sessionKey, boolean mute, int streamIndex, FocusSettingsMessage sink, SessionContext timeline, MonitorHostAdapter surface, Timestamp recorder, ExtraData clock, SessionSettings settings) {
        // A null settings becomes SessionSettings.DEFAULT before it reaches AbstractTrack, and
        // super runs before any check below, so AbstractTrack sees the arguments unchecked.
        super(itemKey, format, sessionKey, mute, streamIndex, settings == null ? SessionSettings.DEFAULT : settings);
        if (itemKey == null) {
            // throw null raises a NullPointerException; the same form guards sessionKey, sink,
            // timeline, surface and recorder, while format and clock are not checked, so
            // bufferPool may be null.
            throw null;
        }
        if (sessionKey == null) {
            throw null;
        }
        // Zero is the only stream index rejected; negative values pass.
        if (streamIndex == 0) {
            throw null;
        }
        if (sink == null) {
            throw null;
        }
        if (timeline == null) {
            throw null;
        }
        if (surface == null) {
            throw null;
        }
        if (recorder == null) {
            throw null;
        }
        this.outputSink = sink;
        this.timeline = timeline;
        this.statusHolder = surface;
        this.keyStore = recorder;
        this.bufferPool = clock;
    }

    @Override
    public final Track newCopy(int streamType, Annotations effectMode, FileInfo2 itemIdentity, ViewState2 rendererIndex, CacheKey uuid, SessionSettings settings) {
        // The arguments are reordered to fit createCopy's order; uuid is not passed on.
        return createCopy(itemIdentity, rendererIndex, streamType, effectMode, settings);
    }

    @Override
    public final PhotoEntryBase getOutputSink() {
        return this.outputSink;
    }

    @Override
    public final AbstractTrack newTrackCopy(int streamType, Annotations effectMode, FileInfo2 itemIdentity, ViewState2 rendererIndex, CacheKey uuid, SessionSettings settings) {
        // Same delegation as newCopy, typed as AbstractTrack for callers of this override.
        return createCopy(itemIdentity, rendererIndex, streamType, effectMode, settings);
    }

    /**
     * itemKey and format are cast to ClassResult and ValueSource, so other implementations of
     * FileInfo2 or ViewState2 fail with ClassCastException; a null format passes the cast.
     */
    public final DerivedTrack createCopy(FileInfo2 itemKey, ViewState2 format, int streamIndex, Annotations sessionKey, SessionSettings settings) {
        if (itemKey == null) {
            throw null;
        }
        if (streamIndex == 0) {
            throw null;
        }
        if (sessionKey == null) {
            throw null;
        }
        // The copy reuses this track's sink, timeline, status holder, recorder and buffer pool by
        // reference, and this.muted rather than any new value.
        DerivedTrack copy = new DerivedTrack((ClassResult) itemKey, (ValueSource) format, sessionKey, this.muted, streamIndex, this.outputSink, this.timeline, this.statusHolder, this.keyStore, this.bufferPool, settings);
        // inheritedState is assigned after construction, so the copy refers to the same state
        // object as this track.
        copy.inheritedState = this.inheritedState;
        return copy;
    }

    @Override
    public final boolean isPrepared() {
        // Constant false, like isFinished and isSeekable below, whatever the track was built with.
        return false;
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final SessionContext getTimeline() {
        return this.timeline;
    }

    @Override
    public final MonitorHostAdapter getStatusHolder() {
        return this.statusHolder;
    }

    @Override
    public final ExtraData getBufferPool() {
        return this.bufferPool;
    }

    @Override
    public final boolean isMuted() {
        // Returns false even when mute was true at construction; the flag still reaches
        // AbstractTrack and is forwarded to copies through this.muted.
        return false;
    }
}
