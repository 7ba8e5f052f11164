/*
 * Message holding a list of item entries, written as repeated field 1 with any unknown bytes
 * appended. Whether it is initialized and its encoded size are each computed once and then cached.
 * applyValue calls getCount first so that the size is cached before writing. A shared default
 * instance with an empty list is built in the static block.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends ConverterFactory {
    public static final ListMessage DEFAULT_INSTANCE;
    public static final ProtoSchema PARSER = new ProtoSchema(19);

    static {
        ListMessage defaultInstance = new ListMessage();
        // -1 marks both cached values as not yet computed.
        defaultInstance.memoizedIsInitialized = (byte) -1;
        defaultInstance.memoizedSize = -1;
        defaultInstance.unknownFields = ByteBlock.EMPTY;
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.items = Collections.EMPTY_LIST;
    }
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public ByteBlock unknownFields;
    public List items;

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 is returned at once. Any other value, -1 here, triggers a scan of the
        // items that stops at the first uninitialized one and caches the answer.
        byte flag = memoizedIsInitialized;
        if (flag == 1) {
            return true;
        }
        if (flag == 0) {
            return false;
        }

        for (int i = 0; i < items.size(); ++i) {
            if (!(((ItemMessage) items.get(i)).isInitialized())) {
                memoizedIsInitialized = (byte) 0;
                return false;
            }
        }

        memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getCount() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < items.size(); ++i) {
                // Each item adds its encoded size as field 1. For example, if computeMessageSize
                // returns 12 and 22 and there are 3 unknown bytes, 37 is cached.
                size += MessageWriter.computeMessageSize(1, (PhotoEntryBase) items.get(i));
            }

            size += unknownFields.size();
            // Nothing here clears the cache, so items must not change after the first call.
            memoizedSize = size;
            return size;
        }
    }

    @Override
    public final BaseBuilder getPrimaryValue() {
        FieldBuilder builder = new FieldBuilder(1);
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final BaseBuilder getSecondaryValue() {
        FieldBuilder builder = new FieldBuilder(1);
        builder.items = Collections.EMPTY_LIST;
        // Starts from an empty list and merges this message in, whereas getPrimaryValue returns
        // the empty builder as it is.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void applyValue(MessageWriter target) {
        // Fills the size cache before the items are written.
        getCount();

        for (int i = 0; i < items.size(); ++i) {
            target.writeMessage(1, (PhotoEntryBase) items.get(i));
        }

        target.writeBytes(unknownFields);
    }
}
