package unnamed;

/**
 * The rest of MuxerRecorder: its worker handler, which nothing sets or reads (the muxer writes on
 * its callers' threads and on the writer thread of startWriterThread).
 */
public final class MuxerRecorder {
    public WorkerHandler handler;
}
