package unnamed;

/**
 * The writer thread that MuxerRecorder.startWriterThread starts when the recording must end while
 * samples are being written (the storage is full, the audio buffer pool ran out): kind 1 stops both
 * encoders there, so the muxer is stopped and released by the last encoder to detach its track
 * (MuxerRecorder.stop) and not on the encoder thread that holds the muxer's lock.
 */
public final class WriterTask implements Runnable {
    public final int kind;
    public MuxerRecorder owner;

    public WriterTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MuxerRecorder.LOG.info("writer thread " + kind + ": stop the encoders");
        owner.stop();
    }
}
