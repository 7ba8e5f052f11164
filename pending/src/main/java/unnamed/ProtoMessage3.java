/*
 * Protocol-buffer style message with scalar fields 1, 2, 5 and 6, nested messages 3, 4 and 8, a
 * repeated field 7, and extensions. The presence of each optional field is one bit of bitField0,
 * which isInitialized, getSerializedSize and writeTo all read, so a field assigned without setting
 * its bit is neither checked, counted nor written. The initialized result and the size are each
 * cached after the first computation, with -1 meaning not yet computed. Builders come from
 * ProtoMessage3Builder, and toBuilder and newBuilder seed them with this message's contents.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage3 extends ProtoMessageBase {
    public static final ProtoSchema PARSER = new ProtoSchema(27);
    public ByteBlock unknownFields;
    /**
     * Presence bits are 1 id, 2 version, 4 header, 8 flags, 16 body, 32 count and 64 footer; bits
     * 8 and 16 are out of field-number order.
     */
    public int bitField0;
    /**
     * Cached isInitialized result, where 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public int id;
    public int version;
    public Params header;
    public Params body;
    public int flags;
    public int count;
    /**
     * Repeated field 7. Elements are cast to ProtoEntry when checked and to PhotoEntryBase when
     * sized and written, and the default instance holds an empty list.
     */
    public List items;
    public ProtoField footer;
    public static final ProtoMessage3 DEFAULT_INSTANCE;

    public ProtoMessage3() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    public ProtoMessage3(MergeableProperties properties) {
        super(properties);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    @Override
    public final PhotoEntryBase getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        } else if (state == 0) {
            return false;
        } else if ((this.bitField0 & 2) != 2) {
            // the version field is required
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.bitField0 & 4) == 4 && !this.header.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.bitField0 & 16) == 16 && !this.body.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            // Every element of the repeated field must be initialized, whatever the presence bits
            // say.
            for (int i = 0; i < this.items.size(); ++i) {
                if (!((ProtoEntry) this.items.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            if ((this.bitField0 & 64) == 64 && !this.footer.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.extensionsAreInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // Any cached value other than -1 is returned unchanged. For example, with bitField0 = 3
        // only fields 1 and 2 are counted, plus extensions and unknown bytes, and that sum is
        // reused on later calls.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeIntSize(1, this.id);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeIntSize(2, this.version);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.header);
            }

            // Fields are summed in field-number order, so body (bit 16, field 4) comes before
            // flags (bit 8, field 5).
            if ((this.bitField0 & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(4, this.body);
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeIntSize(5, this.flags);
            }

            if ((this.bitField0 & 32) == 32) {
                size += CodedOutputStream.computeIntSize(6, this.count);
            }

            for (int i = 0; i < this.items.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(7, (PhotoEntryBase) this.items.get(i));
            }

            if ((this.bitField0 & 64) == 64) {
                size += CodedOutputStream.computeMessageSize(8, this.footer);
            }

            size += this.extensionsSerializedSize();
            size += this.unknownFields.size();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ProtoMessage3Builder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        ProtoMessage3Builder builder = ProtoMessage3Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Computes and caches the size before any bytes are written; the returned value itself is
        // not needed here.
        this.getSerializedSize();
        // Extensions are emitted after field 8 through this writer, bounded by 200, and the
        // retained unknown bytes go last.
        LayoutBinder writer = this.newExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt(1, this.id);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeInt(2, this.version);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeMessage(3, this.header);
        }

        if ((this.bitField0 & 16) == 16) {
            output.writeMessage(4, this.body);
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeInt(5, this.flags);
        }

        if ((this.bitField0 & 32) == 32) {
            output.writeInt(6, this.count);
        }

        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(7, (PhotoEntryBase) this.items.get(i));
        }

        if ((this.bitField0 & 64) == 64) {
            output.writeMessage(8, this.footer);
        }

        writer.writeFieldsUpTo(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    public final ProtoMessage3Builder newBuilder() {
        ProtoMessage3Builder builder = ProtoMessage3Builder.create();
        builder.mergeFrom(this);
        return builder;
    }

    static {
        // Builds the shared default instance with empty unknown bytes, zero scalars, default
        // nested messages and an immutable empty list. The fence orders the earlier stores before
        // the static field is published.
        ProtoMessage3 instance = new ProtoMessage3();
        instance.memoizedIsInitialized = -1;
        instance.memoizedSize = -1;
        instance.unknownFields = ByteBlock.EMPTY;
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE = instance;
        instance.id = 0;
        instance.version = 0;
        instance.header = Params.DEFAULT_INSTANCE;
        instance.flags = 0;
        instance.body = Params.DEFAULT_INSTANCE;
        instance.count = 0;
        instance.items = Collections.emptyList();
        instance.footer = ProtoField.DEFAULT_INSTANCE;
    }
}
