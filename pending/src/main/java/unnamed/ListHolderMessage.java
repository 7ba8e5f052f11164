/*
 * Holds a message whose only declared field is a repeated bytes field 1, plus unknown bytes; it
 * caches its serialized size, and writeTo writes each entry as tag, length and bytes in list
 * order.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ListHolderMessage extends ConverterFactory {

    public static final IndexedParser PARSER = new IndexedParser(21);
    public static final ListHolderMessage DEFAULT_INSTANCE;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public EntryList2 values;
    public RawBytes unknownFields;

    static {
        (DEFAULT_INSTANCE = new ListHolderMessage()).memoizedIsInitialized = -1;
        ListHolderMessage.DEFAULT_INSTANCE.memoizedSerializedSize = -1;
        ListHolderMessage.DEFAULT_INSTANCE.unknownFields = RawBytes.EMPTY;
        VarHandle.storeStoreFence();
        ListHolderMessage.DEFAULT_INSTANCE.values = EmptyEntryList.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        // No field needs checking, so this always reports true and only sets the cache.
        if (this.memoizedIsInitialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        for (int i = 0; i < this.values.size(); ++i) {
            final RawBytes item = this.values.getItem(i);
            n += CodedOutput.sizeOfLength(item.size());
            n += item.size();
        }
        // Adds one tag byte per entry, since field 1 with wire type 2 encodes as 10. Two entries
        // of 3 and 200 bytes, with 1- and 2-byte length prefixes, total 4 + 202 + 2 = 208.
        final int n3 = n + this.values.size();
        return this.memoizedSerializedSize = n3 + this.unknownFields.size();
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        final FieldBuilder builder = new FieldBuilder(3);
        builder.items = EmptyEntryList.EMPTY;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        final FieldBuilder builder = new FieldBuilder(3);
        builder.items = EmptyEntryList.EMPTY;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(final CodedOutput output) {
        this.getSerializedSize();
        for (int i = 0; i < this.values.size(); ++i) {
            final RawBytes item = this.values.getItem(i);
            // Wire type 2 marks a length-delimited value, matching the single tag byte counted in
            // getSerializedSize.
            output.writeTag(1, 2);
            output.writeLength(item.size());
            output.writeBytes(item);
        }
        output.writeBytes(this.unknownFields);
    }
}
