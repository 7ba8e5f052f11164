/*
 * Holds a message with two optional int fields, a lazily cached serialized size, and unknown bytes
 * kept as a ByteString. getCount computes the size once and stores it in memoizedSize. applyValue
 * calls getCount first, then writes the present fields. toBuilder and getSecondaryValue pass a
 * message to a new builder through mergeSecond, while getPrimaryValue returns a builder without
 * doing so.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Message with two optional int fields, numbered 1 and 2. Bit 0 of presenceBits marks the first as
 * set, bit 1 the second.
 */
public final class ParsedMessage extends ConverterFactory {
    public static final ProtoSchema PARSER;

    public static final ParsedMessage DEFAULT_INSTANCE;

    public int presenceBits;

    public int firstValue;

    public int secondValue;

    public byte memoizedIsInitialized;

    public int memoizedSize;

    public ByteString unknownFields;

    static {
        PARSER = new ProtoSchema(1);

        ParsedMessage r = new ParsedMessage();
        // -1 means initialization and size have not been computed yet.
        r.memoizedIsInitialized = -1;
        r.memoizedSize = -1;
        r.unknownFields = ByteString.EMPTY;
        // The fence orders the stores above before DEFAULT_INSTANCE is published.
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE = r;
        r.firstValue = 0;
        r.secondValue = 0;
    }

    public static MessageBuilder2 toBuilder(ParsedMessage message) {
        MessageBuilder2 builder;
        builder = new MessageBuilder2(1);
        builder.mergeSecond(message);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == 1) {
            return true;
        }
        // No check runs before this, so the result is always true; caching 1 lets later calls
        // return early.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getCount() {
        int count = memoizedSize;
        if (count != -1) {
            return count;
        }
        count = 0;
        // Example: with presenceBits == 2 this block is skipped, so the size covers only field 2
        // plus the unknown bytes.
        if ((presenceBits & 1) == 1) {
            count = CodedOutputStream.computeFieldSize(1, firstValue);
        }
        if ((presenceBits & 2) == 2) {
            count += CodedOutputStream.computeFieldSize(2, secondValue);
        }
        count += unknownFields.size();
        memoizedSize = count;
        return count;
    }

    @Override
    public final AbstractMessage getPrimaryValue() {
        return new MessageBuilder2(1);
    }

    @Override
    public final AbstractMessage getSecondaryValue() {
        return toBuilder(this);
    }

    @Override
    public final void applyValue(CodedOutputStream output) {
        // Fills the size cache first. Fields are then written in field-number order, with unknown
        // bytes appended last.
        getCount();

        if ((presenceBits & 1) == 1) {
            output.writeField(1, firstValue);
        }
        if ((presenceBits & 2) == 2) {
            output.writeField(2, secondValue);
        }
        output.writeRawBytes(unknownFields);
    }
}
