/*
 * Builds one of two message types chosen by kind: 0 builds PhotoEntry and any other value builds
 * ParsedMessage. Both types share the same shape of two int values, a presence bit field and
 * unknown fields. The builder state is bitField, the two values and the inherited unknownFields.
 * Merging copies in only the fields that the source marks as present. Building copies the state
 * out into a fresh message. Parsing, cloning and newBuilder all pass through these two steps.
 */
package unnamed;

public final class MessageBuilder2 extends bf1 implements ei2 {

    /**
     * Each switch below tests only for 0, so every value other than 0 behaves like 1.
     */
    public final int kind;
    /**
     * Bit 1 marks firstValue as set and bit 2 marks secondValue as set; the merges set these bits
     * and the builds copy them into presenceBits.
     */
    public int bitField;
    public int firstValue;
    public int secondValue;

    public MessageBuilder2(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final PhotoEntryBase newBuilder() {
        // Builds the message for this kind and runs checkInitialized on it before returning.
        switch (kind){
            case 0:{
                return newBuilder0();
            }
            default:{
                return newBuilder1();
            }
        }
    }

    private PhotoEntry newBuilder0(){
        PhotoEntry result = buildFirst();
        result.checkInitialized();
        return result;
    }

    private ParsedMessage newBuilder1(){
        ParsedMessage result = buildSecond();
        result.checkInitialized();
        return result;
    }

    @Override
    public final Object clone() {
        // Copies by building a message from the current state and merging it into a new builder of
        // the same kind. A value is carried over only when its presence bit is set. The built
        // message is a new object and never the default instance, so the merge always runs.
        switch (kind){
            case 0:{
                MessageBuilder2 copy = new MessageBuilder2(0);
                copy.mergeFirst(buildFirst());
                return copy;
            }
            default:{
                MessageBuilder2 copy = new MessageBuilder2(1);
                copy.mergeSecond(buildSecond());
                return copy;
            }
        }
    }

    @Override
    public final bf1 mergeFrom(j70 input,
                               l41 extensionRegistry)
            throws InvalidProtocolBufferException{
        // Parses a whole message and merges it into this builder, returning the builder.
        switch (kind){
            case 0:{
                PhotoEntry partial = null;
                PhotoEntry parsed;
                try {
                    parsed = (PhotoEntry) PhotoEntry.PARSER.parse(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partial = (PhotoEntry) e.unfinished;
                    throw e;
                } finally {
                    // keep whatever was read before the failure
                    if (partial != null) {
                        mergeFirst(partial);
                    }
                }
                // Reached only when parsing succeeded.
                mergeFirst(parsed);
                return this;
            }
            default:{
                ParsedMessage partial = null;
                ParsedMessage parsed;
                try {
                    parsed = (ParsedMessage) ParsedMessage.PARSER.parse(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partial = (ParsedMessage) e.unfinished;
                    throw e;
                } finally {
                    // keep whatever was read before the failure
                    if (partial != null) {
                        mergeSecond(partial);
                    }
                }
                mergeSecond(parsed);
                return this;
            }
        }
    }

    @Override
    public final bf1 mergeFrom(ConverterFactory other) {
        // The argument is cast to this kind's message type, so passing the other type throws
        // ClassCastException.
        switch (kind){
            case 0:{
                return mergeFrom0(other);
            }
            default:{
                return mergeFrom1(other);
            }
        }
    }

    private MessageBuilder2 mergeFrom0(ConverterFactory other) {
        mergeFirst((PhotoEntry) other);
        return this;
    }

    private MessageBuilder2 mergeFrom1(ConverterFactory other) {
        mergeSecond((ParsedMessage) other);
        return this;
    }

    /**
     * Copies both values and the unknownFields reference unconditionally, but carries over only
     * the presence bits that are set. For example, bitField 2 with firstValue 7 gives a PhotoEntry
     * with firstValue 7 and presenceBits 2, so its first value is marked as unset.
     */
    public PhotoEntry buildFirst() {
        PhotoEntry result = new PhotoEntry();
        // Starts the memoized initialization flag and the memoized size at -1 on the new message.
        result.memoizedIsInitialized = (byte)-1;
        result.memoizedSize = -1;
        // The message and the builder share the same unknownFields object from here on.
        result.unknownFields = this.unknownFields;
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }

        result.firstValue = this.firstValue;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }

        result.secondValue = this.secondValue;
        result.presenceBits = to_bitField;
        return result;
    }

    /**
     * Same steps as buildFirst, applied to ParsedMessage.
     */
    public ParsedMessage buildSecond() {
        ParsedMessage result = new ParsedMessage();
        result.memoizedIsInitialized = (byte)-1;
        result.memoizedSize = -1;
        result.unknownFields = this.unknownFields;
        int from_bitField = this.bitField;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }

        result.firstValue = this.firstValue;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }

        result.secondValue = this.secondValue;
        result.presenceBits = to_bitField;
        return result;
    }

    /**
     * Skips the shared default instance. Otherwise it copies each value whose presence bit is set
     * in other, ORs that bit into bitField and merges other's unknown fields. Fields unset in
     * other leave this builder's values alone. For example, other with presenceBits 1 and
     * firstValue 5 sets bit 1 and firstValue 5 and leaves secondValue as it was.
     */
    public void mergeFirst(PhotoEntry other) {
        if (other != PhotoEntry.DEFAULT_INSTANCE) {
            if ((other.presenceBits & 1) == 1) {
                this.bitField |= 1;
                this.firstValue = other.firstValue;
            }

            if ((other.presenceBits & 2) == 2) {
                this.bitField |= 2;
                this.secondValue = other.secondValue;
            }

            this.unknownFields = this.unknownFields.merge(other.unknownFields);
        }
    }

    /**
     * Same rules as mergeFirst, applied to ParsedMessage.
     */
    public void mergeSecond(ParsedMessage other) {
        if (other != ParsedMessage.DEFAULT_INSTANCE) {
            if ((other.presenceBits & 1) == 1) {
                this.bitField |= 1;
                this.firstValue = other.firstValue;
            }

            if ((other.presenceBits & 2) == 2) {
                this.bitField |= 2;
                this.secondValue = other.secondValue;
            }

            this.unknownFields = this.unknownFields.merge(other.unknownFields);
        }
    }
}
