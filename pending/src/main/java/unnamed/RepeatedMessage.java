/*
 * A protobuf-style message with a repeated message field 1 (params) and an optional int32 field 2
 * (value) whose presence is bit 0 of bitField0. getSerializedSize and isInitialized memoize their
 * results, with -1 marking "not computed yet". writeTo first calls getSerializedSize, then writes
 * the fields in field-number order and appends the unknown fields. Builders come from
 * Builder.create, and toBuilder merges this message into one.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends ConverterFactory {
    public static final MessageParser PARSER = new MessageParser(26);
    public static final RepeatedMessage defaultInstance;
    /**
     * Tri-state cache: -1 unknown, 0 not initialized, 1 initialized.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public List params;
    public int value;
    public int bitField0;
    public ByteData unknownFields;

    static {
        // Only the default instance gets the initial field values
        RepeatedMessage repeatedMessage = new RepeatedMessage();
        repeatedMessage.memoizedIsInitialized = (byte) -1;
        repeatedMessage.memoizedSerializedSize = -1;
        repeatedMessage.unknownFields = ByteData.EMPTY;
        VarHandle.storeStoreFence();
        defaultInstance = repeatedMessage;
        // The default instance gets value -1, but bit 0 of bitField0 stays unset, so that value is
        // neither sized nor written.
        defaultInstance.params = Collections.EMPTY_LIST;
        defaultInstance.value = -1;
    }

    public static Builder newBuilder(RepeatedMessage repeatedMessage) {
        Builder builder = Builder.create();
        builder.mergeFromTypeB(repeatedMessage);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // Once stored, the size is returned as it is; nothing here resets the cache.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.params.size(); i3++) {
            // Each params element is sized as a field-1 message.
            i2 += CodedOutput.computeMessageSize(1, (PhotoEntryBase) this.params.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            i2 += CodedOutput.computeInt32Size(2, this.value);
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Initialized only if every params element is; an empty list counts as initialized.
        for (int i = 0; i < this.params.size(); i++) {
            if (!((Params) this.params.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        return Builder.create();
    }

    @Override
    public final BuilderBase toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its caching side effect; the result is discarded.
        getSerializedSize();
        for (int i = 0; i < this.params.size(); i++) {
            output.writeMessage(1, (PhotoEntryBase) this.params.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(2, this.value);
        }
        output.writeRawBytes(this.unknownFields);
    }
}
