/*
 * Protobuf-style message with repeated submessages in field 1, a packed list of int32 values in
 * field 5, and unknown bytes kept as a ByteString. getSerializedSize computes and caches both the
 * total size and the packed payload size, and writeTo relies on that cached payload size for its
 * length prefix. Builders are CameraStatusBuilder instances whose two lists start empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListFieldMessage
        extends MessageLite {
    public static final MessageParser PARSER = new MessageParser(3);
    public static final ListFieldMessage DEFAULT_INSTANCE;
    public ByteString unknownFields;
    public List elements;
    public List packedValues;
    public int packedSize;
    public byte memoizedInitialized;
    public int memoizedSize;

    static {
        ListFieldMessage message = new ListFieldMessage();
        // -1 marks the sizes and the initialized flag as not yet computed, so the first call to
        // getSerializedSize or isInitialized fills them in.
        message.packedSize = -1;
        message.memoizedInitialized = -1;
        message.memoizedSize = -1;
        message.unknownFields = ByteString.EMPTY;
        DEFAULT_INSTANCE = message;
        List list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.elements = list;
        DEFAULT_INSTANCE.packedValues = list;
    }

    @Override
    public final boolean isInitialized() {
        byte memoizedIsInitialized = this.memoizedInitialized;
        // No required fields are checked, so the result is always true; the byte only caches that
        // answer.
        if (memoizedIsInitialized == 1) return true;
        this.memoizedInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) return size;
        int sum = 0;
        for (int i = 0; i < this.elements.size(); ++i) {
            sum += CodedOutputStream.computeMessageSize(1, (Message2) this.elements.get(i));
        }
        // Each value is its own varint: 1 takes one byte, 300 takes two and a negative int takes
        // ten. So [1, 300] gives dataSize 3, and adding the tag and the length prefix makes 5
        // bytes.
        int dataSize = 0;
        for (int i = 0; i < this.packedValues.size(); ++i) {
            int value = ((Integer) this.packedValues.get(i)).intValue();
            dataSize += CodedOutputStream.computeInt32SizeNoTag(value);
        }
        sum += dataSize;

        // Packed list: one tag byte plus the length prefix
        if (!this.packedValues.isEmpty()) {
            ++sum;
            sum += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }

        // Kept for writeTo, which writes it as the length prefix of the packed field.
        this.packedSize = dataSize;
        this.memoizedSize = sum += this.unknownFields.size();
        return sum;
    }

    @Override
    public final AbstractMessage newBuilderForType() {
        CameraStatusBuilder builder = new CameraStatusBuilder();
        builder.secondList = builder.firstList = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final AbstractMessage toBuilder() {
        CameraStatusBuilder builder = new CameraStatusBuilder();
        builder.secondList = builder.firstList = Collections.EMPTY_LIST;
        // Starts from empty lists and then copies this message's contents into the builder.
        builder.mergeFromResult(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called for its side effect: it makes sure packedSize is filled in before the length
        // prefix below uses it.
        this.getSerializedSize();
        for (int i = 0; i < this.elements.size(); ++i) {
            output.writeMessage(1, (Message2) this.elements.get(i));
        }
        if (this.packedValues.size() > 0) {
            // Tag of field 5, length-delimited (packed)
            output.writeUInt32NoTag(42);
            output.writeUInt32NoTag(this.packedSize);
        }
        for (int i = 0; i < this.packedValues.size(); ++i) {
            output.writeInt32NoTag(((Integer) this.packedValues.get(i)).intValue());
        }
        output.writeRawBytes(this.unknownFields);
    }
}
