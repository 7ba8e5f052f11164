/*
 * Base for messages that carry unknown fields, empty by default, and merge from a reader or
 * another message.
 */
package unnamed;

public abstract class AbstractMessage implements Cloneable, MessageLiteBuilder {

    public ByteSequence unknownFields = ByteSequence.EMPTY;

    public abstract PhotoEntryBase newBuilder();

    public abstract AbstractMessage mergeFrom(Reader input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;

    public abstract AbstractMessage mergeFrom(MessageLite message);
}
