/*
 * Holds a list of nested messages encoded as field 1, in protocol-buffer style. isInitialized
 * caches whether every item is initialized, getCount caches the encoded size, and applyValue
 * writes each item and then the retained unknown-field bytes. Builders start from an empty list
 * and copy this message's contents in through mergeFrom.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends ConverterFactory {
    public static final ItemListMessage DEFAULT_INSTANCE;
    public static final ProtoSchema PARSER = new ProtoSchema(11);
    public List items;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public ByteSequence unknownFields;

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        // Both memo fields start at -1, meaning "not computed yet".
        defaultInstance.memoizedIsInitialized = (byte) -1;
        defaultInstance.memoizedSerializedSize = -1;
        defaultInstance.unknownFields = ByteSequence.EMPTY;
        // Orders the field stores above before DEFAULT_INSTANCE is published on the next line.
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.items = Collections.emptyList();
    }

    public final FieldBuilder toFieldBuilder() {
        FieldBuilder myBuilder = new FieldBuilder(0);
        myBuilder.items = Collections.emptyList();
        myBuilder.mergeFrom(this);
        return myBuilder;
    }

    @Override
    public final BuilderBase newBuilderForType() {
        FieldBuilder myBuilder = new FieldBuilder(0);
        myBuilder.items = Collections.emptyList();
        return myBuilder;
    }

    @Override
    public final boolean isInitialized() {
        // Tri-state cache: 1 is known initialized, 0 is known uninitialized, and anything else
        // (the -1 start value) forces the check below.
        int i = this.memoizedIsInitialized;
        if (i == 1) {
            return true;
        }
        if (i == 0) {
            return false;
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (!((ConfigMessage) this.items.get(i2)).isInitialized()) {
                // The false result is cached as soon as the first uninitialized item is found, so
                // later items are not checked.
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final BuilderBase toBuilder() {
        FieldBuilder myBuilder = new FieldBuilder(0);
        myBuilder.items = Collections.emptyList();
        myBuilder.mergeFrom(this);
        return myBuilder;
    }

    @Override
    public final void applyValue(CodedOutputStream output) {
        // Computes and caches the total size before writing; the returned value itself is not used
        // here.
        getCount();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (PhotoEntryBase) this.items.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getCount() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: two items each costing 5 bytes from computeMessageSize (tag, length and
        // payload) plus 3 unknown-field bytes give 13, which is cached for later calls.
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i2 += CodedOutputStream.computeMessageSize(1, (PhotoEntryBase) this.items.get(i3));
        }
        int size = i2 + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }
}
