/*
 * Builds and merges ProtoMessage values. flags records which fields are set and which lists this
 * builder owns as mutable copies; buildPartial turns that into the message's bitField and freezes
 * owned lists, while mergeOptions copies set fields, merges nested Params and appends lists,
 * copying a borrowed list before its first append. mergeFrom runs ProtoMessage.PARSER and merges
 * the result, merging any partial message before rethrowing a parse error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestOptionsBuilder extends MergeableProperties {

    /**
     * Bits 1 version, 2 level, 8 headParams, 16 headCount, 32 tailParams and 64 tailCount mark
     * fields as set; bits 4, 128, 256 and 512 mean items, tags, keys and values2 are private
     * mutable lists.
     */
    public int flags;
    public int version;
    public int level;
    public List items;
    public Params headParams;
    public int headCount;
    public Params tailParams;
    public int tailCount;
    public List tags;
    public List keys;
    public List values2;

    public static RequestOptionsBuilder create() {
        RequestOptionsBuilder builder = new RequestOptionsBuilder();
        // version starts at 6 with bit 1 clear, so the value is not marked present in a built
        // message until a merge sets it.
        builder.version = 6;
        // Every list starts as the shared empty list with its owned bit clear, so it is replaced
        // or copied rather than appended to in place.
        List emptyList = Collections.emptyList();
        builder.items = emptyList;
        Params defaultInstance = Params.DEFAULT_INSTANCE;
        builder.headParams = defaultInstance;
        builder.tailParams = defaultInstance;
        builder.tags = emptyList;
        builder.keys = emptyList;
        builder.values2 = emptyList;
        return builder;
    }


    @Override
    public PhotoEntryBase newBuilder() {
        // Builds the message and throws MissingFieldException when the message reports itself
        // uninitialized.
        ProtoMessage buildPartial = buildPartial();
        boolean isInitialized = buildPartial.isInitialized();
        if (isInitialized) {
            return buildPartial;
        } else {
            throw new MissingFieldException();
        }
    }


    @Override
    public Object clone() {
        // buildPartial freezes this builder's owned lists first, so the clone and this builder
        // then hold the same unmodifiable lists and each copies before appending.
        RequestOptionsBuilder builder = create();
        ProtoMessage partial = buildPartial();
        builder.mergeOptions(partial);
        return builder;
    }

    // ----- Main parsing method -----
    @Override
    public AbstractMessage mergeFrom(Reader reader, ExtensionRegistry extensionRegistry)

            throws InvalidProtocolBufferException {
        ProtoMessage parsedMessage = null;
        ProtoMessage message;
        try {
            // On success only the parsed message is merged; on failure the partial message is
            // merged in finally and the exception still propagates.
            message = (ProtoMessage) ProtoMessage.PARSER.parse(reader, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
            parsedMessage = (ProtoMessage) exception.partialMessage;
            throw exception;
        } finally {
            // keep whatever was read before the failure
            if (parsedMessage != null) {
                this.mergeOptions(parsedMessage);
            }
        }
        this.mergeOptions(message);
        return this;
    }


    @Override
    public AbstractMessage mergeFrom(ConverterFactory converter) {
        // A converter that is not a ProtoMessage throws ClassCastException.
        this.mergeOptions((ProtoMessage) converter);
        return this;
    }

    public final ProtoMessage buildPartial() {
        ProtoMessage result = new ProtoMessage(this);
        result.memoizedInitState = -1;
        result.memoizedSerializedSize = -1;
        UnknownFieldSet unknownFieldSet = this.unknownFields;
        result.unknownFields = unknownFieldSet;
        int counter = this.flags;
        // Bit 4 of flags marks list ownership, not presence, so later builder bits shift down one
        // place: flags 1|8|64 = 73 gives part1 1|4|32 = 37.
        int part1 = 1;

        if ((counter & 1) != 1) {
            part1 = 0;
        }
        result.version = this.version;
        if ((counter & 2) == 2) {
            part1 |= 2;
        }
        result.level = this.level;

        // Wrapping and clearing bit 4 lets the message share the list; a later append in
        // mergeOptions finds the bit clear and copies first, so the built message never changes.
        if ((counter & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items); // returns view of items.
            this.flags &= -5;
        }

        result.items = this.items;

        if ((counter & 8) == 8) {
            part1 |= 4;
        }
        result.headParams = this.headParams;

        if ((counter & 16) == 16) {
            part1 |= 8;
        }
        result.headCount = this.headCount;

        if ((counter & 32) == 32) {
            part1 |= 16;
        }
        result.tailParams = this.tailParams;

        if ((counter & 64) == 64) {
            part1 |= 32;
        }

        result.tailCount = this.tailCount;

        // Same freeze for tags, keys and values2; flags is read directly here because only bit 4
        // can have changed since counter was taken.
        if ((this.flags & 128) == 128) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.flags &= -129;
        }

        result.tags = this.tags;
        if ((this.flags & 256) == 256) {
            this.keys = Collections.unmodifiableList(this.keys);
            this.flags &= -257;
        }

        result.keys = this.keys;

        if ((this.flags & 512) == 512) {
            this.values2 = Collections.unmodifiableList(this.values2);
            this.flags &= -513;
        }

        result.values2 = this.values2;
        result.bitField = part1;
        return result;
    }

    public final void mergeOptions(ProtoMessage other) {

        // Merging the default instance changes nothing; it is recognised by identity.
        if (other == ProtoMessage.DEFAULT_INSTANCE)
            return;

        int otherBitField = other.bitField;

        // Message bits map back to builder bits: 1 to 1, 2 to 2, 4 to 8, 8 to 16, 16 to 32 and 32
        // to 64.
        if ((otherBitField & 1) == 1) {
            int otherVersion = other.version;
            this.flags |= 1;
            this.version = otherVersion;
        }

        if ((otherBitField & 2) == 2) {
            int otherLevel = other.level;
            this.flags |= 2;
            this.level = otherLevel;
        }

        if (!other.items.isEmpty()) {

            // An empty own list is replaced by the other's list itself, with bit 4 cleared because
            // that list is borrowed. Example: this [a] borrowed and other [b] gives a new
            // ArrayList [a], bit 4 set, then [a, b].
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.flags &= -5;

            } else {

                // we represent immutable lists with an unmodifiableList
                // so if the current instance is immutable...
                if ((this.flags & 4) != 4) {

                    // make it mutable
                    this.items = new ArrayList(this.items);
                    // add flag to represent that the current instance is mutable.
                    this.flags |= 4;
                }

                this.items.addAll(other.items);
            }
        }

        if ((other.bitField & 4) == 4) {

            Params headParamsCandidate = other.headParams;

            // Taken whole when no head params were set or they are the default instance; otherwise
            // merged field by field into a copy of the current value.
            if ((this.flags & 8) != 8 || this.headParams == Params.DEFAULT_INSTANCE) {
                this.headParams = headParamsCandidate;
            } else {
                ParamsBuilder createdBuilder = Params.newBuilder(headParams);
                createdBuilder.merge(headParamsCandidate);
                this.headParams = createdBuilder.buildPartial();
            }

            this.flags |= 8;
        }
        if ((other.bitField & 8) == 8) {
            int otherHeadCount = other.headCount;
            this.flags |= 16;
            this.headCount = otherHeadCount;
        }
        if ((other.bitField & 16) == 16) {

            Params tailParamsCandidate = other.tailParams;

            // Same rule as headParams, guarded by bit 32.
            if ((this.flags & 32) != 32 || this.tailParams == Params.DEFAULT_INSTANCE) {
                this.tailParams = tailParamsCandidate;
            } else {
                ParamsBuilder createdBuilder = Params.newBuilder(tailParams);
                createdBuilder.merge(tailParamsCandidate);
                this.tailParams = createdBuilder.buildPartial();
            }

            this.flags |= 32;
        }
        if ((other.bitField & 32) == 32) {

            int tailCandidate = other.tailCount;

            this.flags |= 64;
            this.tailCount = tailCandidate;
        }

        if (!other.tags.isEmpty()) {
            // tags, keys and values2 follow the items rule with bits 128, 256 and 512.
            if (this.tags.isEmpty()) {

                this.tags = other.tags;

                this.flags &= -129;
            } else {

                if ((this.flags & 128) != 128) {
                    this.tags = new ArrayList(this.tags);
                    this.flags |= 128;
                }

                this.tags.addAll(other.tags);
            }
        }

        if (!other.keys.isEmpty()) {
            if (this.keys.isEmpty()) {

                this.keys = other.keys;

                this.flags &= -257;
            } else {

                if ((this.flags & 256) != 256) {
                    this.keys = new ArrayList(this.keys);
                    this.flags |= 256;
                }

                this.keys.addAll(other.keys);
            }
        }

        if (!other.values2.isEmpty()) {
            if (this.values2.isEmpty()) {

                this.values2 = other.values2;

                this.flags &= -513;
            } else {

                if ((this.flags & 512) != 512) {
                    this.values2 = new ArrayList(this.values2);
                    this.flags |= 512;
                }

                this.values2.addAll(other.values2);
            }
        }

        // Extensions are merged next; unknown fields are concatenated with this builder's own
        // first.
        this.mergeExtensions(other);

        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

}
