/*
 * Builder that collects three lists and two sub-messages, from parsing or merging, and freezes
 * them into a BuiltMessage. Bits 1, 2 and 4 of flags1 mark a list this builder owns as its own
 * ArrayList, and bits 8 and 16 mark that repeatedMessage or metadataMessage was set. mergeMessage
 * copies a list before its first append. buildPartial wraps owned lists as unmodifiable, clears
 * their bits and passes the same references to the message, so the next append copies again. Start
 * from newBuilder4, since mergeMessage and buildPartial call methods on the fields it fills.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder3 extends MergeableProperties {

    public MetadataMessage metadataMessage;

    public RepeatedMessage repeatedMessage;

    /**
     * Null until newBuilder4 stores the shared immutable empty list here; the same holds for
     * secondItems and thirdItems.
     */
    public List firstItems = null;

    /**
     * Bits 1, 2 and 4 mean firstItems, secondItems or thirdItems is an owned mutable copy; bits 8
     * and 16 mean repeatedMessage or metadataMessage holds a merged value.
     */
    public int flags1;

    public List secondItems = null;

    public List thirdItems = null;

    public static MessageBuilder3 newBuilder4()
    {
        MessageBuilder3 messageBuilder3 = new MessageBuilder3();
        List emptyList = Collections.EMPTY_LIST;
        messageBuilder3.firstItems = emptyList;
        messageBuilder3.secondItems = emptyList;
        messageBuilder3.thirdItems = emptyList;
        messageBuilder3.repeatedMessage = RepeatedMessage.defaultInstance;
        messageBuilder3.metadataMessage = MetadataMessage.defaultInstance;
        return messageBuilder3;
    }

    @Override
    public final Message2 build()
    {
        // buildPartial freezes this builder's lists even when the check then throws
        // MissingFieldException.
        BuiltMessage builtMessage = buildPartial();
        if (!builtMessage.isInitialized())
        {
            throw new MissingFieldException();
        } else
        {
            return builtMessage;
        }
    }

    @Override
    public final Object clone()
    {
        MessageBuilder3 messageBuilder3 = newBuilder4();
        // The fresh builder's lists are empty, so it takes the same frozen list references;
        // buildPartial has also cleared this builder's owned bits, so each side copies before its
        // next append.
        messageBuilder3.mergeMessage(buildPartial());
        return messageBuilder3;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry)
        throws InvalidProtocolBufferException
    {
        BuiltMessage builtMessage = null;
        try
        {
            BuiltMessage builtMessage1 = (BuiltMessage)BuiltMessage.parser.parsePartialFrom(codedInputStream, extensionRegistry);
            builtMessage = builtMessage1;
        }
        catch (InvalidProtocolBufferException e)
        {
            // Keep whatever was parsed before the failure
            builtMessage = (BuiltMessage)e.unfinishedMessage;
            throw e;
        }
        finally
        {
            // Runs on success and on failure, so a partly parsed message is merged before the
            // exception leaves; a null unfinished message merges nothing.
            if (builtMessage != null)
            {
                mergeMessage(builtMessage);
            }
        }
        return this;
    }

    @Override
    public final AbstractMessage mergeFrom(MessageLite messagelite)
    {
        // A MessageLite of any other type throws ClassCastException.
        mergeMessage((BuiltMessage)messagelite);
        return this;
    }

    public final BuiltMessage buildPartial()
    {
        BuiltMessage message = new BuiltMessage(this);
        message.memoizedIsInitialized = -1;
        message.memoizedSize = -1;
        message.unknownFields = unknownFields;
        // builderBits keeps flags1 as it was before the list bits are cleared, and bits 8 and 16
        // are read from it. For example, flags1 25 (bits 1, 8 and 16) wraps firstItems, leaves
        // flags1 at 24 and sets message.flags to 3.
        int builderBits = flags1;
        int bits = 1;
        if ((builderBits & 1) == 1)
        {
            // Builder and message now share one unmodifiable list; clearing bit 1 makes the next
            // append in mergeMessage copy it first.
            firstItems = Collections.unmodifiableList(firstItems);
            flags1 = builderBits & -2;
        }
        message.firstItems = firstItems;
        if ((flags1 & 2) == 2)
        {
            secondItems = Collections.unmodifiableList(secondItems);
            flags1 = flags1 & -3;
        }
        message.secondItems = secondItems;
        if ((flags1 & 4) == 4)
        {
            thirdItems = Collections.unmodifiableList(thirdItems);
            flags1 = flags1 & -5;
        }
        message.thirdItems = thirdItems;
        if ((builderBits & 8) != 8)
        {
            bits = 0;
        }
        message.repeatedMessage = repeatedMessage;
        if ((builderBits & 0x10) == 16)
        {
            bits |= 2;
        }
        message.metadataMessage = metadataMessage;
        message.flags = bits;
        return message;
    }

    public final void mergeMessage(BuiltMessage otherBuilt)
    {
        // Merging the default instance changes nothing, not even extensions or unknown fields.
        if (otherBuilt == BuiltMessage.defaultInstance)
        {
            return;
        }
        if (!otherBuilt.firstItems.isEmpty())
        {
            // An empty list takes the other message's list without copying and clears the owned
            // bit. A non-empty one is copied once, marked owned, then extended: ours [a] unowned
            // plus theirs [b] gives a new ArrayList [a, b].
            if (firstItems.isEmpty())
            {
                firstItems = otherBuilt.firstItems;
                flags1 = flags1 & -2;
            } else
            {
                if ((flags1 & 1) != 1)
                {
                    firstItems = new ArrayList(firstItems);
                    flags1 = flags1 | 1;
                }
                firstItems.addAll(otherBuilt.firstItems);
            }
        }
        if (!otherBuilt.secondItems.isEmpty())
        {
            if (secondItems.isEmpty())
            {
                secondItems = otherBuilt.secondItems;
                flags1 = flags1 & -3;
            } else
            {
                if ((flags1 & 2) != 2)
                {
                    secondItems = new ArrayList(secondItems);
                    flags1 = flags1 | 2;
                }
                secondItems.addAll(otherBuilt.secondItems);
            }
        }
        if (!otherBuilt.thirdItems.isEmpty())
        {
            if (thirdItems.isEmpty())
            {
                thirdItems = otherBuilt.thirdItems;
                flags1 = flags1 & -5;
            } else
            {
                if ((flags1 & 4) != 4)
                {
                    thirdItems = new ArrayList(thirdItems);
                    flags1 = flags1 | 4;
                }
                thirdItems.addAll(otherBuilt.thirdItems);
            }
        }
        if ((otherBuilt.flags & 1) == 1)
        {
            RepeatedMessage repeatedmessage1 = otherBuilt.repeatedMessage;
            // A set, non-default sub-message is merged field by field; otherwise the incoming one
            // replaces it. Bit 8 is set either way.
            if ((flags1 & 8) == 8 && repeatedMessage != RepeatedMessage.defaultInstance)
            {
                Builder repeatedmessage1Builder = RepeatedMessage.toBuilder(repeatedMessage);
                repeatedmessage1Builder.mergeFrom(repeatedmessage1);
                repeatedMessage = repeatedmessage1Builder.buildPartial();
            } else
            {
                repeatedMessage = repeatedmessage1;
            }
            flags1 = flags1 | 8;
        }
        if ((otherBuilt.flags & 2) == 2)
        {
            MetadataMessage metadatamessage1 = otherBuilt.metadataMessage;
            if ((flags1 & 0x10) == 16 && metadataMessage != MetadataMessage.defaultInstance)
            {
                FieldBuilder fieldbuilder = new FieldBuilder(2);
                fieldbuilder.items = Collections.EMPTY_LIST;
                fieldbuilder.mergeFrom(metadataMessage);
                fieldbuilder.mergeFrom(metadatamessage1);
                metadataMessage = fieldbuilder.buildPartial();
            } else
            {
                metadataMessage = metadatamessage1;
            }
            flags1 = flags1 | 0x10;
        }
        mergeExtensionFields(otherBuilt);
        // Unknown fields keep this builder's first, followed by the other message's.
        unknownFields = unknownFields.concat(otherBuilt.unknownFields);
    }
}
