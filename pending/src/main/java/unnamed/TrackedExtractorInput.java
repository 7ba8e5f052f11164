/*
 * The offset view passes every read, peek and skip straight to the wrapped input and subtracts the
 * offset only from the reported length and positions. As an extractor output it forwards tracks
 * and end of tracks, but wraps seek maps. The bit set keeps indexes 0 to 63 in bits and sends
 * larger ones, less 64, to the next block, creating blocks as needed. recordException reuses next
 * for a pending exception and bits for its deadline.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

// Multi-purpose class selected by kind: kind 4 wraps an input and subtracts a position offset,
// kind 1 is a bit set stored in 64-bit blocks chained through next.
public final class TrackedExtractorInput implements StreamInput, ExtractorOutput {
    public final int kind;
    /**
     * Shared slot whose type depends on use: the wrapped input, the next 64-bit block, a
     * CopyOnWriteArrayList, or a pending exception; each method casts it to the type it expects.
     */
    public Object next;
    /**
     * Likewise shared: the position offset, this block's 64 bits, or the elapsed-realtime deadline
     * used by recordException.
     */
    public long bits;

    public TrackedExtractorInput(StreamInput input, long position) {
        this.kind = 4;
        this.next = input;
        // The wrapped input must already be at or past the offset; e.g. an input at 1000 with
        // offset 1000 makes getPosition report 0.
        boolean reachedPosition = input.getPosition() >= position;
        Assertions.checkArgument(reachedPosition);
        this.bits = position;
    }

    public TrackedExtractorInput(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.bits = 0;
                break;
            default:
                this.next = new CopyOnWriteArrayList<>();
        }
    }

    public TrackedExtractorInput(int kind, boolean dummy) {
        this.kind = kind;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return ((ExtractorOutput) this.next).track(id, type);
    }

    @Override
    public void setSeekMap(SeekMap seekMap) {
        // The downstream output receives a wrapper built from this object and the map rather than
        // the map itself.
        SeekMap offsetMap = new OffsetSeekTable(this, seekMap, seekMap);
        ((ExtractorOutput) this.next).setSeekMap(offsetMap);
    }

    @Override
    public long getLength() {
        // Length, position and peek position are shifted by the offset, while byte counts from
        // read, skip and peek pass through unshifted.
        return ((StreamInput) next).getLength() - bits;
    }

    @Override
    public int skip(int i) {
        return ((StreamInput) next).skip(i);
    }

    @Override
    public boolean tryReadFully(byte[] data, int offset, int length, boolean allowEndOfInput) {
        return ((StreamInput) next).tryReadFully(data, offset, length, allowEndOfInput);
    }

    @Override
    public int read2(byte[] data, int offset, int length) {
        return ((StreamInput) next).read2(data, offset, length);
    }

    @Override
    public void resetPeekPosition() {
        ((StreamInput) next).resetPeekPosition();
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) next).endTracks();
    }

    @Override
    public long getPosition() {
        return ((StreamInput) next).getPosition() - bits;
    }

    @Override
    public void advancePeekPosition(int len) {
        ((StreamInput) next).advancePeekPosition(len);
    }

    @Override
    public boolean tryPeekFully(byte[] data, int offset, int length, boolean allowEndOfInput) {
        return ((StreamInput) next).tryPeekFully(data, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        return ((StreamInput) next).getPeekPosition() - bits;
    }

    @Override
    public void peekFully(byte[] data, int offset, int length) {
        ((StreamInput) next).peekFully(data, offset, length);
    }

    @Override
    public void skipFully(int len) {
        ((StreamInput) next).skipFully(len);
    }

    public void clearBit(int index) {
        // Indexes past this block go down the chain less 64; with no next block the bit already
        // counts as clear, so no block is created, unlike setBit and getBit.
        if (index >= 64) {
            TrackedExtractorInput next = (TrackedExtractorInput) this.next;
            if (next != null) {
                next.clearBit(index - 64);
            }
            return;
        }
        long j = 1L << index;
        bits = bits & (j ^ -1);
    }

    /**
     * Counts the set bits whose index is below to; e.g. to = 70 with a next block gives all 64
     * bits here plus next.cardinality(6), which counts that block's bits 0 to 5.
     */
    public int cardinality(int to) {
        TrackedExtractorInput overflow = (TrackedExtractorInput) this.next;
        long j = bits;
        if (overflow == null) {
            if (to >= 64) {
                return Long.bitCount(j);
            }
            return Long.bitCount(((1L << to) - 1) & j);
        }
        if (to < 64) {
            return Long.bitCount(((1L << to) - 1) & j);
        }
        return Long.bitCount(j) + overflow.cardinality(to - 64);
    }

    public void ensureOverflow() {
        if ((TrackedExtractorInput) this.next == null) {
            this.next = new TrackedExtractorInput(1);
        }
    }

    public boolean getBit(int i) {
        if (i >= 64) {
            // Reading past 63 creates missing blocks, so even getBit can lengthen the chain.
            ensureOverflow();
            return ((TrackedExtractorInput) this.next).getBit(i - 64);
        }

        return ((1L << i) & bits) != 0L ? true : false;
    }

    @Override
    public int read(byte[] data, int offset, int length) throws HttpDataSourceException, SourceReadException, InputReadException, StreamReadException, DataReadException, DataSourceException {
        return ((StreamInput) this.next).read(data, offset, length);
    }

    @Override
    public void readFully(byte[] data, int offset, int length) {
        ((StreamInput) this.next).readFully(data, offset, length);
    }

    public void insertBit(int i, boolean b) {
        if (i >= 64) {
            ensureOverflow();
            ((TrackedExtractorInput) this.next).insertBit(i - 64, b);
            return;
        } else {
            boolean removed = (bits & 0x8000000000000000L) != 0 ? true : false;
            long j = (1L << i) - 1;
            // Keeps the bits below i and shifts bits i to 63 up by one; e.g. bits 0b1011 with i =
            // 1 become 0b10101 before bit i is set or cleared.
            bits = (((bits) & (j ^ -1)) << 1) | ((bits) & j);
            if (b) {
                setBit(i);
            } else {
                clearBit(i);
            }

            // The bit shifted out of the top moves into the next block.
            if (removed || ((TrackedExtractorInput) this.next) != null) {
                // Runs even when the carried bit is 0 if a next block exists, so every later block
                // shifts up by one as well.
                ensureOverflow();
                ((TrackedExtractorInput) this.next).insertBit(0, removed);
            }
        }
    }

    /**
     * Returns the old value of the bit and shifts every higher bit down by one across the whole
     * chain.
     */
    public boolean removeBit(int index) {
        boolean removed;
        if (index >= 64) {
            ensureOverflow();
            return ((TrackedExtractorInput) this.next).removeBit(index - 64);
        } else {
            removed = (bits & (1L << index)) != 0 ? true : false;
            bits = (bits) & ((1L << index) ^ -1);
            long j = (1L << index) - 1;
            // The upper part never has bit 0 set, being masked off or, for index 0, just cleared,
            // so rotating right fills bit 63 with 0; e.g. bits 0b10110 with index 1 become 0b1010.
            bits = ((bits) & j) | Long.rotateRight((bits) & (j ^ -1), 1);
            TrackedExtractorInput next = (TrackedExtractorInput) this.next;
            if (next != null) {
                // Pulls the next block's lowest bit up into bit 63 here, then removes it from that
                // block so its contents shift down too.
                if (next.getBit(0)) {
                    setBit(63);
                }
                ((TrackedExtractorInput) this.next).removeBit(0);
            }

            return removed;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Later blocks print first with xx between blocks, so higher indexes sit on the
                // left; toBinaryString drops leading zeros, e.g. a lone block holding 5 prints
                // 101.
                if ((TrackedExtractorInput) next == null) {
                    return Long.toBinaryString(bits);
                } else {
                    return ((TrackedExtractorInput) next).toString() + "xx" + Long.toBinaryString(bits);
                }

            default:
                return super.toString();
        }
    }

    public void clearAll() {
        bits = 0;
        TrackedExtractorInput next = (TrackedExtractorInput) this.next;
        if (next != null) {
            next.clearAll();
        }
    }

    public void setBit(int index) {
        if (index >= 64) {
            ensureOverflow();
            ((TrackedExtractorInput) this.next).setBit(index - 64);
            return;
        }

        long j = 1L << index;
        bits |= j;
    }

    // Collects exceptions and rethrows the first one, with later ones suppressed, once 100 ms have passed since it was recorded.
    public void recordException(Exception e) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The first exception and a deadline 100 ms later are stored. Before the deadline
            // every call, the first included, returns without throwing, and an exception passed
            // then is not kept.
            if ((Exception) this.next == null) {
                this.next = e;
                bits = (100 + elapsedRealtime);
            }

            if (elapsedRealtime >= bits) {
                // Only the exception passed on the call that reaches the deadline is attached as
                // suppressed, unless it is the stored one; next is cleared before the throw, so
                // the following call starts a new window.
                if ((Exception) this.next != e) {
                    ((Exception) this.next).addSuppressed(e);
                }

                Exception next = (Exception) this.next;
                this.next = null;
                throw next;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    /**
     * Erasure makes the cast unchecked, so checked exceptions leave recordException without a
     * throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
