package unnamed;

import java.io.EOFException;

public final class OggPageReader {

    /** Bit flag for the header type field. */
    public int headerType;
    /** Value of the granulePosition field for the page. */
    public long granulePosition;
    /** Number of lacing values on the page. */
    public int segmentCount;
    /** The total header size including the laces. */
    public int headerSize;
    /** The total page size excluding the header and laces. */
    public int payloadSize;
    public final int[] laceValues = new int[255];
    public final ParsableByteArray scratch = new ParsableByteArray(255);

    /**
     * Reads a page header from the input, returning whether it succeeded.
     *
     * @param input The input to read from.
     * @param quiet Whether to return {@code false} rather than throwing an exception if the data is
     *     not a valid header, or if the end of the input is reached.
     */
    public final boolean readPageHeader(StreamInput input, boolean quiet) throws ParseException {
        // Cleared first, so a failed capture-pattern or revision check leaves every field at zero.
        headerType = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        payloadSize = 0;

        // Read the header bytes from the input.
        ParsableByteArray scratch = this.scratch;
        // 27 bytes is the fixed page header before the lacing values.
        scratch.reset(27);
        boolean headerReadSuccessful;
        try {
            headerReadSuccessful = input.tryPeekFully(scratch.data, 0, 27, quiet);
        } catch (Exception e) {
            // Only end-of-input is swallowed, and only when quiet. Every other exception always
            // propagates.
            if (!(e instanceof EOFException) || !quiet) {
                throw e;
            }
            headerReadSuccessful = false;
        }

        if (!headerReadSuccessful
                || scratch.readUnsignedInt() != 0x4f676753) { // Capture pattern
            return false;
        }

        int revision = scratch.readUnsignedByte();
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw ParseException.create("unsupported bit stream revision");
        }

        headerType = scratch.readUnsignedByte();
        granulePosition = scratch.readLittleEndianLong();
        scratch.readLittleEndianUnsignedInt(); // Ignore bit stream serial number
        scratch.readLittleEndianUnsignedInt(); // Ignore page counter
        scratch.readLittleEndianUnsignedInt(); // Ignore CRC data
        // An unsigned byte, so at most 255 lacing values, which is the size of laceValues.
        segmentCount = scratch.readUnsignedByte();
        // Example: 3 segments give a header of 27+3 = 30 bytes.
        headerSize = segmentCount + 27;

        // Read the lacing values which tell us the length of the payload.
        scratch.reset(segmentCount);
        boolean segmentReadSuccessful;
        try {
            segmentReadSuccessful = input.tryPeekFully(scratch.data, 0, segmentCount, quiet);
        } catch (Exception e) {
            if (!(e instanceof EOFException) || !quiet) {
                throw e;
            }
            segmentReadSuccessful = false;
        }

        if (!segmentReadSuccessful) {
            return false;
        }

        // Example: laces 255, 255, 10 give a payload of 520 bytes.
        for (int i = 0; i < segmentCount; i++) {
            int segmentLength = scratch.readUnsignedByte();
            laceValues[i] = segmentLength;
            payloadSize += segmentLength;
        }

        return true;
    }

    /**
     * Advances to the next Ogg page and returns whether one was found.
     *
     * @param input The input to peek data from.
     * @param limit The position to stop searching at, or -1 for no limit.
     * @return Whether a page was found.
     */
    public final boolean findPageSync(StreamInput input, long limit) {
        // There must be no outstanding peek, since scanning starts at the read position.
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());

        ParsableByteArray scratch = this.scratch;
        scratch.reset(4);
        // The +4 keeps the whole 4-byte pattern before the limit.
        while (limit == -1 || input.getPosition() + 4 < limit) {
            boolean peeked = false;
            try {
                peeked = input.tryPeekFully(scratch.data, 0, 4, true);
            } catch (Exception e) {
                // End of input ends the search. Any other exception propagates.
                if (!(e instanceof EOFException)) {
                    throw e;
                }
            }
            if (!peeked) {
                break;
            }
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 0x4f676753) { // Sync pattern
                input.resetPeekPosition();
                return true;
            }

            // We're not at a page boundary, so advance one byte
            input.resetPeekPosition();
            if (input.skip(1) == -1) {
                break;
            }
        }

        // We failed to find another page, skip to the end of the input.
        while ((limit == -1 || input.getPosition() < limit) && input.skip(1) != -1) {
            // Do nothing.
        }
        return false;
    }
}
