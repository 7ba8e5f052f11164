/*
 * A protocol buffer message with an optional int field 1 (sequence), a repeated message field 2
 * (items), extensions and unknown fields. isInitialized and getSerializedSize cache their results
 * in memo fields. writeTo computes the size first, then writes fields 1 and 2, the extensions and
 * the unknown bytes in that order.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage2 extends AbstractMessage {
    public static final ProtoMessage2 DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser(13);
    /**
     * Bit 0 records whether sequence is present. No other bit is read here.
     */
    public int bitField0;
    public List items;
    /**
     * -1 means not yet checked, 0 means known uninitialized, and 1 means known initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed.
     */
    public int memoizedSize;
    public int sequence;
    public ByteString unknownFields;

    static {
        ProtoMessage2 message = new ProtoMessage2();
        message.memoizedIsInitialized = -1;
        message.memoizedSize = -1;
        message.unknownFields = ByteString.EMPTY;
        // The fence orders the stores made so far before the instance is published in
        // DEFAULT_INSTANCE.
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE = message;
        message.sequence = 0;
        message.items = Collections.EMPTY_LIST;
    }

    @Override
    public final Message2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // The first item that is not initialized, or any uninitialized extension, caches 0 so
        // later calls return false at once.
        for (int index = 0; index < this.items.size(); index++) {
            if (!((MessageField) this.items.get(index)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        // Field 1 counts only when bit 0 is set. Each item then adds its field-2 size, and the
        // extension and unknown-field sizes are added last.
        if ((this.bitField0 & 1) == 1) {
            total = 0 + CodedOutputStream.computeIntSize(1, this.sequence);
        }
        for (int index = 0; index < this.items.size(); index++) {
            total += CodedOutputStream.computeMessageSize(2, (Message2) this.items.get(index));
        }
        int withExtensions = extensionsSerializedSize() + total;
        int size = this.unknownFields.size() + withExtensions;
        // Nothing here resets the cached size, so the fields must not change after the first call.
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final BuilderType newBuilderForType() {
        MessageBuilder builder = new MessageBuilder();
        // A new builder starts with an empty, shared items list.
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final BuilderType toBuilder() {
        MessageBuilder builder = new MessageBuilder();
        builder.items = Collections.EMPTY_LIST;
        // Copies this message's contents into the new builder.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // The result is unused. The call fills memoizedSize before any bytes are written.
        getSerializedSize();
        ExtensionWriter extensionWriter = newExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt(1, this.sequence);
        }
        for (int index = 0; index < this.items.size(); index++) {
            codedOutputStream.writeMessage(2, (Message2) this.items.get(index));
        }
        // Extensions up to field number 200 go after the regular fields, and the unknown-field
        // bytes always come last.
        extensionWriter.writeFieldsUpTo(200, codedOutputStream);
        codedOutputStream.writeBytes(this.unknownFields);
    }

    public ProtoMessage2() {
    }

    public ProtoMessage2(MessageBuilderParent parent) {
        super(parent);
    }
}
