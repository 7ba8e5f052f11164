/*
 * Collects field values for a ConfigMessage. Values arrive through mergeFrom, either from another
 * message or parsed from a Reader, and buildPartial copies them into a new message. bitField0
 * records which fields were set (1 behavior, 4 mode, 8 policy). Bit 2 means entries is this
 * builder's own mutable copy. buildPartial freezes entries and clears bit 2, so the builder and
 * the built message can share that list, and the next merge that appends copies it first.
 * newBuilder() builds and then checks initialization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder
extends AbstractMessage
implements ConfigAccessor {
    public int bitField0;
    public ReturnBehavior behavior;
    public List entries;
    public Visibility mode;
    public CallLimit policy;

    /**
     * Starts with constant defaults and the shared immutable empty list; bit 2 is clear, so the
     * first append makes a copy.
     */
    public static ConfigBuilder newBuilder2() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.behavior = ReturnBehavior.RETURNS_CONSTANT;
        builder.entries = Collections.EMPTY_LIST;
        builder.mode = Visibility.DEFAULT_INSTANCE;
        builder.policy = CallLimit.AT_MOST_ONCE;
        return builder;
    }

    @Override
    public final ProtoMessage newBuilder() {
        ConfigMessage result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Reached when the built message reports isInitialized() as false.
        throw new MissingFieldException();
    }

    @Override
    public final Object clone() {
        ConfigBuilder builder = newBuilder2();
        // Calling buildPartial here also freezes this builder's entries list as a side effect.
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    @Override
    public final AbstractMessage mergeFrom(Reader reader, ExtensionLookup extensionLookup) throws InvalidProtocolBufferException {
        ConfigMessage configMessage = null;
        try {
            try {
                configMessage = (ConfigMessage)ConfigMessage.PARSER.parsePartialFrom(reader, extensionLookup);
            }
            catch (InvalidProtocolBufferException parseException2) {
                // Keep whatever was parsed before the failure.
                configMessage = (ConfigMessage)parseException2.unfinishedMessage;
                throw parseException2;
            }
        }
        catch (Throwable throwable) {
            // Any failure, whether from parsing or not, first merges whatever partial message was
            // obtained and then propagates the original throwable.
            if (configMessage != null) {
                this.mergeFrom(configMessage);
            }
            throw throwable;
        }
        this.mergeFrom(configMessage);
        return this;
    }

    @Override
    public final AbstractMessage mergeFrom(ConverterFactory converterFactory) {
        // The cast fails with ClassCastException for any other ConverterFactory.
        this.mergeFrom((ConfigMessage)converterFactory);
        return this;
    }

    public final ConfigMessage buildPartial() {
        boolean bl = true;
        ConfigMessage result = new ConfigMessage();
        result.initializedState = -1;
        result.serializedSize = -1;
        result.unknownFields = this.unknownFields;
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        // Builder bit 1 becomes message bit 1; builder bits 4 and 8 become message bits 2 and 4.
        if ((from_bitField0_ & 1) != 1) {
            bl = false;
        }
        to_bitField0_ = bl ? 1 : 0;
        result.mode = this.behavior;
        if ((this.bitField0 & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= -3;
        }
        result.entries = this.entries;
        if ((this.bitField0 & 4) == 4) {
            to_bitField0_ |= 2;
        }
        result.options = this.mode;
        if ((this.bitField0 & 8) == 8) {
            to_bitField0_ |= 4;
        }
        result.level = this.policy;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public final void mergeFrom(ConfigMessage message) {
        if (message == ConfigMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 1) == 1) {
            ReturnBehavior behavior = message.mode;
            // getClass() throws NullPointerException on a null value before any builder state
            // changes.
            behavior.getClass();
            this.bitField0 |= 1;
            this.behavior = behavior;
        }
        if (!message.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                // The incoming list is shared rather than copied, and bit 2 is cleared so that a
                // later append copies it first.
                this.entries = message.entries;
                this.bitField0 &= -3;
            } else {
                // Copy to a mutable list before appending.
                if ((this.bitField0 & 2) != 2) {
                    this.entries = new ArrayList(this.entries);
                    this.bitField0 |= 2;
                }
                this.entries.addAll(message.entries);
            }
        }
        if ((message.bitField0 & 2) == 2) {
            Visibility visibility = message.options;
            // A present, non-default value is combined field by field through OptionsBuilder;
            // otherwise the incoming value replaces it.
            if ((this.bitField0 & 4) == 4 && this.mode != Visibility.DEFAULT_INSTANCE) {
                OptionsBuilder optionsBuilder = OptionsBuilder.newBuilder2();
                optionsBuilder.mergeFrom(this.mode);
                optionsBuilder.mergeFrom(visibility);
                this.mode = optionsBuilder.buildPartial();
            } else {
                this.mode = visibility;
            }
            this.bitField0 |= 4;
        }
        if ((message.bitField0 & 4) == 4) {
            CallLimit level = message.level;
            level.getClass();
            this.bitField0 |= 8;
            this.policy = level;
        }
        // Unknown fields accumulate across merges in merge order.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
