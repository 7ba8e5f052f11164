/*
 * Loads media from a URI and feeds it to extractors in a loop of passes, blocking on openCondition
 * before each read. Each pass opens the data source at positionHolder's position and parses the
 * response headers. When they give a metadata interval, reads go through a
 * LengthPrefixedDataSource. The pass then initializes the extractors, applies any pending seek and
 * reads until the result is not 0 or cancelled is seen. After a pass the reached position goes
 * back into positionHolder so the next pass resumes there, and every exit path closes the data
 * source. cancelled is volatile, so the loop sees a write made from another thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.Map;

public final class ProgressiveLoader
{
    public Uri uri;
    public ByteCountingDataSource dataSource;
    public SelectionRequest extractors;
    public PlayerController playerHost;
    public OneShotLatch openCondition;
    public StreamPort positionHolder;
    public volatile boolean cancelled;
    public boolean pendingSeek;
    public long seekPosition;
    public DataSpec dataSpec;
    public TrackOutput trackOutput;
    public boolean started;
    public PlayerController playerSink;

    public final DataSpec buildDataSpec(long position)
    {
        // Builds the spec for this.uri starting at position, with the default headers and length
        // -1L; uri is checked with the message shown.
        Map emptyHeaders = Collections.EMPTY_MAP;
        Uri loadUri = this.uri;
        Map headers = PlayerController.DEFAULT_HEADERS;
        MediaUtils2.checkNotNullWithMessage("The uri must be set.", loadUri);
        return new DataSpec(loadUri, 1, null, headers, position, -1L, 6);
    }

    public final void load() throws IOException
    {
        // result carries the last extractor read code across passes: 0 keeps reading, 1 ends this
        // pass and reopens, and any other value makes load return.
        int result = 0;

        while (true)
        {
            // A new pass runs only if the previous one left 0 and no cancel has been seen.
            if (result == 0 && !this.cancelled)
            {
                ByteCountingDataSource source;

                // Breaking out of this label skips the normal completion handling and goes to the
                // cleanup that ends load.
                cancelledAfterOpen:
                {
                    try {
                        long position = this.positionHolder.position;
                        DataSpec spec = this.dataSpec = this.buildDataSpec(position);
                        long length = this.dataSource.open(spec);

                        // A cancel that lands during open is caught here, before any extraction
                        // starts.
                        if (this.cancelled)
                        {
                            break cancelledAfterOpen;
                        }

                        if (length != -1L)
                        {
                            // Turns the length reported by open into an absolute end; opening at
                            // 4000 with 6000 reported gives 10000, while -1L is passed on
                            // unchanged.
                            length += position;
                            PlayerController sink = this.playerSink;
                            Handler handler = sink.handler;
                            // The task is posted to the sink's handler rather than run on the
                            // loading thread; the fence publishes its target first.
                            DelayedTask2 task = new DelayedTask2(0);
                            task.target = sink;
                            VarHandle.storeStoreFence();
                            handler.post(task);
                        }

                        // Parsed response headers are stored on the sink and read back from there
                        // just below.
                        this.playerSink.streamHeaders = StreamHeaders.parse(this.dataSource.upstream.getResponseHeaders());
                        ByteCountingDataSource upstreamSource = this.dataSource;
                        StreamHeaders headers = this.playerSink.streamHeaders;
                        DataReader reader;
                        int interval;

                        // A metadata interval in the headers routes reads through a
                        // LengthPrefixedDataSource with this loader as output and prepares a
                        // separate track with METADATA_FORMAT; the interval must be positive.
                        if (headers != null && (interval = headers.metadataInterval) != -1)
                        {
                            LengthPrefixedDataSource prefixedSource = new LengthPrefixedDataSource();
                            reader = prefixedSource;
                            MediaUtils2.checkArgument(interval > 0);
                            prefixedSource.upstream = upstreamSource;
                            prefixedSource.blockSize = interval;
                            prefixedSource.output = this;
                            prefixedSource.buffer = new byte[1];
                            prefixedSource.remaining = interval;
                            VarHandle.storeStoreFence();
                            (this.trackOutput = this.playerSink.prepareTrackOutput(new IntBooleanKey(0, true))).setFormat(PlayerController.METADATA_FORMAT);
                        }
                        else
                        {
                            reader = upstreamSource;
                        }

                        // Extractors are set up for this pass with the chosen reader, the response
                        // headers, the start position and the absolute length.
                        this.extractors.init(reader, this.uri, this.dataSource.upstream.getResponseHeaders(), position, length, this.playerHost);

                        // When headers were parsed, a WavExtractor found by unwrap is flagged
                        // through streamHeadersPresent.
                        if (this.playerSink.streamHeaders != null)
                        {
                            Extractor extractor = (Extractor)this.extractors.extractor;
                            if (extractor != null)
                            {
                                Extractor unwrapped = extractor.unwrap();
                                if (unwrapped instanceof WavExtractor)
                                {
                                    ((WavExtractor)unwrapped).streamHeadersPresent = true;
                                }
                            }
                        }

                        // A seek requested earlier is applied once, from the current position to
                        // seekPosition, and then cleared so later passes skip it.
                        if (this.pendingSeek)
                        {
                            SelectionRequest request = this.extractors;
                            long seekTo = this.seekPosition;
                            Extractor extractor = (Extractor)request.extractor;
                            extractor.getClass();
                            extractor.seek(position, seekTo);
                            this.pendingSeek = false;
                        }

                        while (result == 0 && !this.cancelled)
                        {
                            try {
                                // Each read waits until openCondition is acquired; an interrupt
                                // while waiting is rethrown as InterruptedIOException.
                                OneShotLatch latch = this.openCondition;
                                synchronized (latch)
                                {
                                    while (!latch.acquired)
                                    {
                                        latch.wait();
                                    }
                                }
                            } catch (InterruptedException interrupted) {
                                throw new InterruptedIOException();
                            }

                            SelectionRequest request = this.extractors;
                            StreamPort holder = this.positionHolder;
                            Extractor extractor = (Extractor)request.extractor;
                            extractor.getClass();
                            ExtractorInput input = (ExtractorInput)request.input;
                            input.getClass();
                            // Reads with the extractors' input and positionHolder; the returned
                            // code drives both loops.
                            result = extractor.read(input, holder);
                            long currentPosition = this.extractors.getPosition();

                            // Past progressInterval beyond the last checkpoint, the latch is reset
                            // so the next read blocks, onContinueLoading is posted and the
                            // checkpoint moves. From 0 with 1024, reaching 1500 triggers it; 2000
                            // does not, since it is within 1500 plus 1024.
                            if (currentPosition > this.playerSink.progressInterval + position)
                            {
                                this.openCondition.reset();
                                PlayerController sink = this.playerSink;
                                sink.handler.post(sink.onContinueLoading);
                                position = currentPosition;
                            }
                        }
                    } catch (Throwable error) {
                        // On any failure the position is saved unless the last read returned 1 or
                        // the extractors report -1L. The source is then closed with close errors
                        // ignored, and the original error is rethrown.
                        if (result != 1 && this.extractors.getPosition() != -1L)
                        {
                            this.positionHolder.position = this.extractors.getPosition();
                        }

                        source = this.dataSource;

                        if (source != null)
                        {
                            try {
                                source.close();
                            } catch (IOException ignored) {
                            }
                        }

                        throw error;
                    }

                    // A 1 result is reset to 0 so the outer loop reopens the source; the
                    // extractors' position is not copied, and positionHolder keeps its current
                    // value.
                    if (result == 1)
                    {
                        result = 0;
                    }
                    else if (this.extractors.getPosition() != -1L)
                    {
                        this.positionHolder.position = this.extractors.getPosition();
                    }

                    // The source is closed before the next pass reopens it or load returns.
                    ByteCountingDataSource openedSource = this.dataSource;

                    if (openedSource != null)
                    {
                        try {
                            openedSource.close();
                        } catch (IOException ignored) {
                        }
                    }

                    // Back at the outer check, load returns unless result is 0 and no cancel was
                    // seen.
                    continue;
                }

                // Reached only through the cancel-after-open break: the position is saved and the
                // source closed, then load returns.
                if (result != 1 && this.extractors.getPosition() != -1L)
                {
                    this.positionHolder.position = this.extractors.getPosition();
                }

                source = this.dataSource;

                if (source != null)
                {
                    try {
                        source.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return;
        }
    }
}
