/*
 * Accumulates fields for a ProtoMessage2 and builds it. Bit 1 of bitField0 records that value was
 * set, and bit 2 records that items is a private mutable list this builder may append to.
 * buildPartial freezes items and clears bit 2, so a later merge copies the list before adding to
 * it instead of changing a list that a built message holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends MergeableProperties {
    public int bitField0;
    public int value;
    public List items;

    @Override
    public final PhotoEntryBase newBuilder() {
        ProtoMessage2 message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw new MissingFieldException();
    }

    @Override
    public final Object clone() {
        MessageBuilder copy = new MessageBuilder();
        // Starts from an empty list so the merge below either shares or copies the source items.
        // Note that the buildPartial call also freezes this builder's own list.
        copy.items = Collections.EMPTY_LIST;
        copy.mergeFrom(buildPartial());
        return copy;
    }

    @Override
    public final bf1 mergeFrom(j70 input, l41 registry) throws InvalidProtocolBufferException {
        ProtoMessage2 partial = null;
        ProtoMessage2 parsed;
        try {
            try {
                parsed = (ProtoMessage2) ProtoMessage2.PARSER.parsePartialFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // Only a parse error carries a partial message, which the outer catch merges in
                // before rethrowing. Any other failure is rethrown with nothing merged.
                partial = (ProtoMessage2) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // keep whatever was parsed before the failure
            if (partial != null) {
                mergeFrom(partial);
            }
            throw e;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final bf1 mergeFrom(ConverterFactory messageLite) {
        mergeFrom((ProtoMessage2) messageLite);
        return this;
    }

    public final ProtoMessage2 buildPartial() {
        ProtoMessage2 message = new ProtoMessage2(this);
        message.memoizedIsInitialized = -1;
        message.memoizedSize = -1;
        message.unknownFields = unknownFields;
        int i = this.bitField0;
        // sequence is copied even when bit 1 is clear. Only the built message's bitField0 records
        // whether the value was actually set.
        int i2 = (i & 1) != 1 ? 0 : 1;
        message.sequence = value;
        if ((i & 2) == 2) {
            items = Collections.unmodifiableList(items);
            this.bitField0 &= -3;
        }
        message.items = items;
        message.bitField0 = i2;
        return message;
    }

    public final void mergeFrom(ProtoMessage2 message) {
        if (message == ProtoMessage2.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 1) == 1) {
            int m = message.sequence;
            this.bitField0 |= 1;
            value = m;
        }
        if (!message.items.isEmpty()) {
            // An empty builder list adopts the incoming list itself without copying it. Bit 2 is
            // cleared so that the next append makes a copy first.
            if (items.isEmpty()) {
                items = message.items;
                this.bitField0 &= -3;
            } else {
                if ((this.bitField0 & 2) != 2) {
                    items = new ArrayList(items);
                    this.bitField0 |= 2;
                }
                items.addAll(message.items);
            }
        }
        mergeBaseFields(message);
        unknownFields = unknownFields.merge(message.unknownFields);
    }
}
