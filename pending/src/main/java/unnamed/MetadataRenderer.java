/*
 * Reads metadata samples from its source, decodes them with a decoder created per stream, and
 * delivers each decoded EntryList once playback reaches its presentation time. render holds at
 * most one decoded item in pendingMetadata and hands it to a Handler as message 1 or directly to
 * renderMetadata, which applies the entries to the player's config and posts events. Times are
 * made stream-local with streamOffsetUs, which onStreamChanged sets and onDisabled resets to the
 * unset marker. Nested entries are unwrapped recursively by decodeMetadata.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends AbstractRenderer implements Handler.Callback {

    /**
     * Reusable sample buffer shared by render and decodeMetadata; each use clears it first.
     */
    public PositionTracker inputBuffer;
    /**
     * Supplies both format checks and decoder creation.
     */
    public AppContext2 capabilities;
    /**
     * Subtracted from positions to get stream-local time; -9223372036854775807L marks it unset.
     */
    public long streamOffsetUs;
    public boolean inputEnded;
    public boolean outputEnded;
    public DataBindings decoder;
    /**
     * At most one decoded item waits here; render reads no new sample until it has been delivered.
     */
    public EntryList pendingMetadata;
    /**
     * Copied from each new format the source reports and written into the buffer's position before
     * decoding.
     */
    public long subsampleOffsetUs;
    public VideoSurfaceCallback player;
    /**
     * When non-null, delivery goes through this handler instead of a direct renderMetadata call.
     */
    public Handler handler;

    public MetadataRenderer(int type) {
        super(type);
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isReady() {
        // Always ready, so this renderer never holds back playback.
        return true;
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final void onDisabled() {
        this.pendingMetadata = null;
        this.decoder = null;
        // The unset marker makes toLocalTimeUs fail its state check until onStreamChanged sets an
        // offset again.
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long paramLong, boolean paramBoolean) {
        // Dropping the pending item after a position reset keeps metadata from the old position
        // from being delivered; clearing both flags lets reading resume.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void render(long l1, long l2) {
        boolean assertions = true;
        // The loop repeats only after an item was delivered, so several due items can go out in
        // one call; otherwise a single pass runs.
        while (assertions == true) {
            PositionTracker localPositionTracker = this.inputBuffer;
            // A new sample is read only while input continues and nothing is pending.
            if ((!this.inputEnded) && (this.pendingMetadata == null))
            {
                localPositionTracker.clear();
                LayoutBinder localLayoutBinder = this.formatHolder;
                localLayoutBinder.reset();
                // The -4 branch handles a filled buffer and the -5 branch a new format in the
                // holder; any other result skips straight to the delivery check.
                int i = readSource(localLayoutBinder, localPositionTracker, 0);
                if (i == -4)
                {
                    // Flag 4 on the buffer marks end of input, and such a buffer is not decoded.
                    if (localPositionTracker.isFlagSet(4)) {
                        this.inputEnded = true;
                    }else if (localPositionTracker.timeUs >= startTimeUs) {
                        localPositionTracker.position = this.subsampleOffsetUs;
                        localPositionTracker.flip();
                        DataBindings localDataBindings = this.decoder;
                        int sdk = MathUtil.SDK_INT;
                        EntryList localMetadata = localDataBindings.decode(localPositionTracker);
                        if (localMetadata != null){
                            // Capacity matches the top-level entry count; nested unwrapping may
                            // add more.
                            ArrayList localArrayList = new ArrayList(localMetadata.entries.length);
                            decodeMetadata(localMetadata, localArrayList);
                            // If unwrapping leaves no entries, nothing is stored, so an empty item
                            // is never delivered.
                            if (!localArrayList.isEmpty()){
                                EntryList localMetadata2 = new EntryList(toLocalTimeUs(localPositionTracker.timeUs), (MetadataEntry[]) localArrayList.toArray(new MetadataEntry[0]));
                                this.pendingMetadata = localMetadata2;
                            }
                        }
                    }

                }else if (i == -5)
                {
                    MediaFormat2 localFormat = (MediaFormat2) localLayoutBinder.secondary;
                    // getClass serves as a null check and throws if the holder carries no format.
                    localFormat.getClass();
                    this.subsampleOffsetUs = localFormat.subsampleOffsetUs;
                }
            }
            EntryList localMetadata = this.pendingMetadata;
            assertions = false;
            // Due when its local time is at or before the current position in local time. For
            // example, offset 1000 and position 5000 give 4000, so an item at 3500 is sent and one
            // at 4500 waits.
            if ((localMetadata != null) && (localMetadata.presentationTimeUs <= toLocalTimeUs(l1)))
            {
                localMetadata = this.pendingMetadata;
                Handler localHandler = this.handler;
                if (localHandler != null) {
                    localHandler.obtainMessage(1, localMetadata).sendToTarget();
                }else{
                    renderMetadata(localMetadata);
                }
                this.pendingMetadata = null;
                assertions = true;
            }
            // Output ends only after input has ended and the last pending item has gone out.
            if ((this.inputEnded) && (this.pendingMetadata == null)) {
                this.outputEnded = true;
            }
        }
    }

    @Override
    public final int supportsFormat(MediaFormat2 paramFormat) {
        if (this.capabilities.supportsFormat(paramFormat)) {
            // Supported formats report 4 when tileSize is 0 and 2 otherwise; unsupported formats
            // report 0.
            int i = paramFormat.tileSize == 0 ? 4 : 2;
            return createCapabilities(i,0,0,0);
        }
        return createCapabilities(0,0,0,0);
    }

    /**
     * Flattens entries into paramList. An entry whose format the factory supports is decoded from
     * its raw bytes, and the result is recursed into; a null decode result adds nothing. Entries
     * without a supported format are added unchanged.
     */
    public final void decodeMetadata(EntryList paramMetadata, ArrayList paramList) {
        AppContext2 localMetadataDecoderFactory = this.capabilities;
        PositionTracker localDecoderInputBuffer = this.inputBuffer;
        for (int i = 0; i < paramMetadata.entries.length; i++)
        {
            Object entries = paramMetadata.entries[i];
            MetadataEntry localEntry = (MetadataEntry) entries;
            MediaFormat2 localFormat = localEntry.getFormat();
            if ((localFormat) != null && localMetadataDecoderFactory.supportsFormat(localFormat)) {
                DataBindings localMetadataDecoder = localMetadataDecoderFactory.createDecoder(localFormat);
                byte[] arrayOfByte = localEntry.getData();
                // getClass serves as a null check on the entry's data.
                arrayOfByte.getClass();
                // Clear, size, fill and flip leave the buffer holding only this entry's bytes,
                // positioned at the start for the decoder.
                localDecoderInputBuffer.clear();
                localDecoderInputBuffer.setSize(arrayOfByte.length);
                localDecoderInputBuffer.data.put(arrayOfByte);
                localDecoderInputBuffer.flip();
                EntryList localMetadata = localMetadataDecoder.decode(localDecoderInputBuffer);
                if (localMetadata != null){
                    decodeMetadata(localMetadata, paramList);
                }
            }else {
                paramList.add(localEntry);
            }
        }
    }

    @Override
    public final void onStreamChanged(MediaFormat2[] paramArrayOfFormat, long paramLong1, long paramLong2) {
        // The decoder is created from the first format only.
        this.decoder = this.capabilities.createDecoder(paramArrayOfFormat[0]);
        EntryList localMetadata = this.pendingMetadata;
        if (localMetadata != null){
            MetadataEntry[] localEntryArray = localMetadata.entries;
            long l1 = localMetadata.presentationTimeUs;
            // Rebases a pending item from the old offset to the new one: old offset plus old time
            // minus new offset. For example, offset 0 and time 500 with a new offset of 200 give
            // 300. A new EntryList is built only when the time changes.
            long l2 = this.streamOffsetUs + l1 - paramLong2;
            this.pendingMetadata = l1 != l2 ? new EntryList(l2, localEntryArray) : localMetadata;
        }
        this.streamOffsetUs = paramLong2;
    }

    public final long toLocalTimeUs(long x) {
        boolean _assert = true;
        // Both the given time and the stream offset must differ from the unset marker, or
        // checkStateFlag fails.
        StateChecks.checkStateFlag(x != -9223372036854775807L);
        if (this.streamOffsetUs == -9223372036854775807L)
            _assert = false;
        StateChecks.checkStateFlag(_assert);

        return x-this.streamOffsetUs;
    }

    /**
     * Applies every entry to a builder made from the current config and stores the result. Event
     * 14 is posted only when the rebuilt config differs from lastConfig; lastConfig is updated
     * first, so repeated identical metadata posts no further change event. Event 28, carrying the
     * metadata, is always posted, and then the dispatcher is flushed.
     */
    public final void renderMetadata(EntryList paramMetadata) {
        VideoSurfaceCallback localEventDispatcher = this.player;
        ConfigRepository localAudioRendererEventListenerDispatcher = localEventDispatcher.renderer;
        ConfigData oldConfig = localAudioRendererEventListenerDispatcher.configData;
        DispatchState dispatcher = localAudioRendererEventListenerDispatcher.dispatchState;
       IrisFocusControlPortraitBinding newAudioConfigBuilder = oldConfig.toBuilder();
        for (int i = 0; i < paramMetadata.entries.length; i++)
        {
            Object entries =paramMetadata.entries[i];
            MetadataEntry entry = (MetadataEntry) entries;
            entry.applyTo(newAudioConfigBuilder);
        }
        localAudioRendererEventListenerDispatcher.configData = newAudioConfigBuilder.build();
        ConfigData localAudioConfig = localAudioRendererEventListenerDispatcher.build();
        if (!localAudioConfig.equals(localAudioRendererEventListenerDispatcher.lastConfig))
        {

            localAudioRendererEventListenerDispatcher.lastConfig = localAudioConfig;
            DialogListener runnableRunnable = new DialogListener(17);
            runnableRunnable.payload = localEventDispatcher;
            // The fence orders the payload write before the runnable is handed to the dispatcher.
            VarHandle.storeStoreFence();
            dispatcher.post(14, runnableRunnable);
        }
        DialogListener runnableRunnable2 = new DialogListener(18);
        runnableRunnable2.payload = paramMetadata;
        VarHandle.storeStoreFence();
        dispatcher.post(28, runnableRunnable2);
        dispatcher.flush();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only message 1, which render sends, is handled; any other message logs a warning and
        // returns false.
        if (msg.what == 1) {
            renderMetadata((EntryList) msg.obj);
            return true;
        }
        DebugLog.warn();
        return false;
    }
}
