/*
 * Builds ProtoMessage values, holding major, minor and scope with presence bits 1, 2 and 4 in
 * presenceBits. create sets the defaults -1 and PACKAGE without marking either as present.
 * Cloning, parsing and message merging all end in mergeFromMessage, so presence and unknown-field
 * handling live in one place.
 */
package unnamed;

import java.util.Objects;

public final class ProtoBuilder extends AbstractMessage implements MessageAccessor {
    public int presenceBits;
    public int major;
    public int minor;
    public Scope scope;

    public static ProtoBuilder create() {
        ProtoBuilder builder = new ProtoBuilder();
        builder.major = -1;
        builder.scope = Scope.PACKAGE;
        return builder;
    }

    @Override
    public final PhotoEntryBase newBuilder() {
        // Returns the built message, or throws MissingFieldException when the message reports it
        // is not initialized.
        ProtoMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw new MissingFieldException();
    }

    @Override
    public final Object clone() {
        // The fresh builder starts from the create defaults, and only fields marked present in the
        // snapshot overwrite them.
        ProtoBuilder builder = create();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public final AbstractMessage mergeFrom(Reader reader, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        ProtoMessage parsedMessage = null;
        ProtoMessage result;
        try {
            try {
                if (false) {
                    throw null;
                }
                result = (ProtoMessage) ProtoMessage.PARSER.parse(reader, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is kept so the outer handler can merge whatever was
                // read before the error, then rethrow.
                parsedMessage = (ProtoMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // Keep whatever was parsed before the failure
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
            throw e;
        }
        mergeFromMessage(result);
        return this;
    }

    @Override
    public final AbstractMessage mergeFrom(ConverterFactory genericType) {
        mergeFromMessage((ProtoMessage) genericType);
        return this;
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage message = new ProtoMessage();
        message.memoizedIsInitialized = -1;
        message.memoizedSize = -1;
        message.unknownFields = this.unknownFields;
        int presenceBits = this.presenceBits;
        int flags = 0;
        // All three values are always copied, and only the presence bits decide which of them
        // count as set.
        if ((presenceBits & 1) == 1) {
            flags = 1;
        }
        message.major = this.major;
        if ((presenceBits & 2) == 2) {
            flags |= 2;
        }
        message.minor = this.minor;
        if ((presenceBits & 4) == 4) {
            flags |= 4;
        }
        message.scope = this.scope;
        message.presenceBits = flags;
        return message;
    }

    public final void mergeFromMessage(ProtoMessage message) {
        // The shared default instance carries nothing to merge.
        if (message == ProtoMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = message.presenceBits;
        // Only fields present in the source overwrite this builder. For example, own bits 1 merged
        // with source bits 6 give bits 7, keeping this major and taking minor and scope.
        if ((bits & 1) == 1) {
            int major = message.major;
            this.presenceBits |= 1;
            this.major = major;
        }
        if ((bits & 2) == 2) {
            int minor = message.minor;
            this.presenceBits |= 2;
            this.minor = minor;
        }
        if ((bits & 4) == 4) {
            Scope scope = message.scope;
            Objects.requireNonNull(scope);
            this.presenceBits |= 4;
            this.scope = scope;
        }
        // Unknown fields accumulate rather than being replaced.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
