/*
 * Builds ClipMessage values by merging fields from other messages or a parsed stream. The bitField
 * has two jobs: bits 1, 2, 4 and 8 record which of the four scalar fields have been set, and bits
 * 0x10 and 0x20 mark primaryItems and secondaryItems as mutable lists owned by this builder.
 * mergeFrom overwrites only the scalars the source marks as present and appends list items,
 * copying a shared list before the first append. buildPartial copies the presence bits into a new
 * message and freezes any owned list, so the builder and the built message can share lists safely.
 * build adds the initialization check, and clone goes through buildPartial and mergeFrom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClipMessageBuilder extends MergeableProperties
{

    /**
     * Bits 1 to 8 flag the set scalars; 0x10 and 0x20 are set only while the matching list is a
     * private ArrayList that may be appended to in place.
     */
    public int bitField;
    public int primaryValue;
    public int secondaryValue;
    public boolean flag;
    public TransferDirection direction;
    public List primaryItems;
    public List secondaryItems;

    public final void mergeFrom(ClipMessage clipmessage)
    {
        if(clipmessage == ClipMessage.DEFAULT_INSTANCE)
            return;
        // Only fields whose presence bit is set in the source overwrite this builder; for example,
        // presence 5 copies primaryValue and flag and leaves secondaryValue and direction alone.
        int presence = clipmessage.bitField;
        if((presence & 1) == 1)
        {
            int i = clipmessage.primaryValue;
            bitField = 1 | bitField;
            primaryValue = i;
        }
        if((presence & 2) == 2)
        {
            int j = clipmessage.secondaryValue;
            bitField = 2 | bitField;
            secondaryValue = j;
        }
        if((presence & 4) == 4)
        {
            boolean flag1 = clipmessage.flag;
            bitField = 4 | bitField;
            flag = flag1;
        }
        if((presence & 8) == 8)
        {
            TransferDirection transferdirection = clipmessage.direction;
            // The getClass call throws NullPointerException on a null direction before the
            // presence bit is set.
            transferdirection.getClass();
            bitField = 8 | bitField;
            direction = transferdirection;
        }
        if(!clipmessage.primaryItems.isEmpty())
        {
            if(primaryItems.isEmpty())
            {
                // The source list is adopted by reference, not copied; -17 clears bit 0x10 so that
                // a later append first copies it into a new ArrayList.
                primaryItems = clipmessage.primaryItems;
                bitField = -17 & bitField;
            } else
            {
                // Copy a shared list before appending to it
                if((bitField & 0x10) != 16)
                {
                    primaryItems = new ArrayList(primaryItems);
                    bitField = bitField | 0x10;
                }
                primaryItems.addAll(clipmessage.primaryItems);
            }
        }
        if(!clipmessage.secondaryItems.isEmpty())
        {
            if(secondaryItems.isEmpty())
            {
                secondaryItems = clipmessage.secondaryItems;
                // -33 clears bit 0x20, the same shared-list rule as for primaryItems.
                bitField = -33 & bitField;
            } else
            {
                if((bitField & 0x20) != 32)
                {
                    secondaryItems = new ArrayList(secondaryItems);
                    bitField = bitField | 0x20;
                }
                secondaryItems.addAll(clipmessage.secondaryItems);
            }
        }
        mergeExtensionFields(clipmessage);
        // Unknown fields are appended after the ones already held, never replaced.
        unknownFields = unknownFields.concat(clipmessage.unknownFields);
    }

    @Override
    public final PhotoEntryBase build()
    {
        // buildPartial never checks required fields, so build is the only path here that throws
        // MissingFieldException.
        ClipMessage clipmessage = buildPartial();
        if(!clipmessage.isInitialized())
            throw new MissingFieldException();
        else
            return clipmessage;
    }

    @Override
    public final Object clone()
    {
        // The snapshot freezes this builder's lists, so the clone and this builder share them
        // until either one appends and makes its own copy.
        ClipMessageBuilder clipmessagebuilder = create();
        ClipMessage clipmessage = buildPartial();
        clipmessagebuilder.mergeFrom(clipmessage);
        return clipmessagebuilder;
    }

    @Override
    public final AbstractMessage mergeFrom(Reader reader, ExtensionRegistry extensionregistry) throws MessageParseException
    {
        ClipMessage clipmessage = null;
        ClipMessage parsed;
        try
        {
            try
            {
                if(false)
                    throw (MessageParseException)null;
                parsed = (ClipMessage)ClipMessage.PARSER.parse(reader, extensionregistry);
            }
            catch(MessageParseException exception)
            {
                // A parse failure carries the message read so far; it is kept here so the outer
                // handler can merge it before rethrowing.
                clipmessage = (ClipMessage)exception.partialMessage;
                throw exception;
            }
        }
        catch(Throwable throwable)
        {
            // Keep whatever was read before the failure
            if(clipmessage != null)
                mergeFrom(clipmessage);
            throw throwable;
        }
        // A successful parse is merged into the current state rather than replacing it.
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final AbstractMessage mergeFrom(ConverterFactory converterfactory)
    {
        // Any argument that is not a ClipMessage throws ClassCastException.
        mergeFrom((ClipMessage)converterfactory);
        return this;
    }

    public final ClipMessage buildPartial()
    {
        ClipMessage clipmessage = new ClipMessage(this);
        clipmessage.memoizedIsInitialized = -1;
        clipmessage.memoizedSize = -1;
        clipmessage.memoizedHashCode = -1;
        clipmessage.unknownFields = unknownFields;
        // Only bits 1 to 8 reach the message, so the ownership bits stay in the builder; for
        // example, a builder bitField of 0x15 gives the message a bitField of 5.
        int i = bitField;
        int j;
        int l;
        int i1;
        int j1;
        if((i & 1) == 1)
            j = 1;
        else
            j = 0;
        // Scalars are copied whatever their presence bit says, so an unset field carries the
        // builder's current value.
        clipmessage.primaryValue = primaryValue;
        l = j;
        if((i & 2) == 2)
            l = j | 2;
        clipmessage.secondaryValue = secondaryValue;
        i1 = l;
        if((i & 4) == 4)
            i1 = l | 4;
        clipmessage.flag = flag;
        j1 = i1;
        if((i & 8) == 8)
            j1 = i1 | 8;
        clipmessage.direction = direction;
        if((bitField & 0x10) == 16)
        {
            // Wrapping the owned list and clearing its bit makes the builder treat it as shared,
            // so a later merge copies it instead of changing the list the built message holds.
            primaryItems = Collections.unmodifiableList(primaryItems);
            bitField = -17 & bitField;
        }
        clipmessage.primaryItems = primaryItems;
        if((bitField & 0x20) == 32)
        {
            secondaryItems = Collections.unmodifiableList(secondaryItems);
            bitField = -33 & bitField;
        }
        clipmessage.secondaryItems = secondaryItems;
        clipmessage.bitField = j1;
        return clipmessage;
    }

    public static ClipMessageBuilder create()
    {
        ClipMessageBuilder clipmessagebuilder = new ClipMessageBuilder();
        // A new builder starts with direction INV and both lists pointing at the shared empty list
        // with no ownership bits, so the first non-empty merge adopts the source list.
        clipmessagebuilder.direction = TransferDirection.INV;
        clipmessagebuilder.secondaryItems = clipmessagebuilder.primaryItems = Collections.EMPTY_LIST;
        return clipmessagebuilder;
    }
}
