/*
 * Represents a message with enum field 1, repeated message field 2, optional message field 3 and
 * enum field 4, plus unknown bytes carried through unchanged. getCount computes the encoded size
 * once and caches it, and applyValue calls it first and then writes the fields in the same order.
 * isInitialized checks the nested messages and memoizes the answer. The two builder methods return
 * either a fresh builder or one seeded from this message, and the static block sets up the shared
 * default instance with both caches at -1.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends ConverterFactory {
    public static final ProtoSchema PARSER;
    public static final ConfigMessage DEFAULT_INSTANCE;
    public ByteString unknownFields;
    /**
     * Presence bits: 1 for mode, 2 for options, 4 for level; for example 5 means mode and level
     * are set and options is absent.
     */
    public int bitField0;
    public ReturnBehavior mode;
    /**
     * Has no presence bit, so an empty list simply contributes nothing to size or output.
     */
    public List entries;
    public Visibility options;
    public CallLimit level;
    public byte initializedState;
    public int serializedSize;

    @Override
    public final boolean isInitialized() {
        // Memoized result: -1 means not yet checked, 0 false, 1 true. The default instance starts
        // at -1.
        byte b = this.initializedState;
        if (b == 1) {
            return true;
        } else if (b == 0) {
            return false;
        } else {
            // The first uninitialized entry stores 0 and returns false; an empty list passes
            // straight through.
            for (int index = 0; index < this.entries.size(); ++index) {
                if (!((Visibility) this.entries.get(index)).isInitialized()) {
                    this.initializedState = 0;
                    return false;
                }
            }

            // options is checked only when present, as tracked by bit 2.
            if ((this.bitField0 & 2) == 2) {
                if (!this.options.isInitialized()) {
                    this.initializedState = 0;
                    return false;
                }
            }
            this.initializedState = 1;
            return true;
        }
    }

    @Override
    public final int getCount() {
        // -1 means not yet computed. The cache is never cleared, so fields must not change after
        // the first call.
        int cached = this.serializedSize;
        if (cached != -1) {
            return cached;
        } else {
            int size = 0;
            // Bits 1, 2 and 4 mark fields 1, 3 and 4 as present, and the repeated field 2 has no
            // bit. Fields and order must match applyValue.
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.mode.number);
            }
            for (int index = 0; index < this.entries.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(2, (PhotoEntryBase) this.entries.get(index));
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(3, this.options);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeEnumSize(4, this.level.number);
            }
            // Unknown bytes count by their length, matching the final writeUnknownFields call.
            size += this.unknownFields.size();
            this.serializedSize = size;
            return size;
        }
    }

    @Override
    public final MessageBuilder getPrimaryValue() {
        return ConfigBuilder.newBuilder2();
    }

    @Override
    public final MessageBuilder getSecondaryValue() {
        ConfigBuilder builder = ConfigBuilder.newBuilder2();
        // The builder starts with this message's values rather than empty ones.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void applyValue(CodedOutputStream clock) {
        // Fills the size cache before anything is written.
        this.getCount();
        if ((this.bitField0 & 1) == 1) {
            clock.writeEnum(1, this.mode.number);
        }
        // Entries go out in list order, each tagged as field 2.
        for (int i = 0; i < this.entries.size(); ++i) {
            clock.writeMessage(2, (PhotoEntryBase) this.entries.get(i));
        }
        if ((this.bitField0 & 2) == 2) {
            clock.writeMessage(3, this.options);
        }
        if ((this.bitField0 & 4) == 4) {
            clock.writeEnum(4, this.level.number);
        }
        // Unknown fields are written last, after every known field.
        clock.writeUnknownFields(this.unknownFields);
    }

    static {
        PARSER = new ProtoSchema(12);
        (DEFAULT_INSTANCE = new ConfigMessage()).initializedState = -1;
        DEFAULT_INSTANCE.serializedSize = -1;
        DEFAULT_INSTANCE.unknownFields = ByteString.EMPTY;
        VarHandle.storeStoreFence();
        DEFAULT_INSTANCE.mode = ReturnBehavior.RETURNS_CONSTANT;
        // bitField0 stays 0 here, so these defaults are never written: on the default instance
        // getCount yields 0 and applyValue emits no fields.
        DEFAULT_INSTANCE.entries = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.options = Visibility.PUBLIC;
        DEFAULT_INSTANCE.level = CallLimit.AT_MOST_ONCE;
    }
}
