/*
 * One builder class serves four list-valued message types chosen by kind: 0 ItemListMessage, 1
 * ListMessage, 2 OptionsMessage, any other value ListHolderMessage. It holds one items list, and
 * bit 0 of flags records whether that list is a private mutable copy. The merge methods set the
 * bit when they copy before appending. The build methods clear it after freezing the list, so the
 * list can be shared with the built message. mergeFrom parses a message and merges it in, clone
 * builds and merges into a fresh builder, and newBuilder builds and, for kinds 0 and 1, checks
 * initialization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldBuilder extends AbstractMessage implements MessageBuilder {
    /**
     * Fixed at construction and used by every method to choose the message type, so a builder must
     * only be merged with messages of its own kind or the casts in mergeFrom throw
     * ClassCastException.
     */
    public final int kind;

    /**
     * Bit 0 set means items is a copy this builder may mutate; clear means the list may be shared
     * with a message and must be copied before any add.
     */
    public int flags;
    /**
     * The constructor leaves this null and clone assigns an empty list; the merge methods call
     * isEmpty on it, so it must be set before any merge.
     */
    public List items;

    public FieldBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final PhotoEntryBase newBuilder(){
        // Kinds 0 and 1 throw MissingFieldException when the built message is not initialized;
        // kinds 2 and 3 call isInitialized but return the message either way.
        switch (this.kind) {
            case 0:
                ItemListMessage buildH = buildH();
                if (!buildH.isInitialized()) {
                    throw new MissingFieldException();
                }
                return buildH;
            case 1:
                ListMessage buildE = buildE();
                if (!buildE.isInitialized()) {
                    throw new MissingFieldException();
                }
                return buildE;
            case 2:
                OptionsMessage buildX = buildX();
                buildX.isInitialized();
                return buildX;
            default:
                ListHolderMessage buildF = buildF();
                buildF.isInitialized();
                return buildF;
        }
    }

    @Override
    public final Object clone() {
        FieldBuilder fieldBuilder;
        int i = this.kind;
        // Each copy starts with an empty list and bit 0 clear, so merging the built message makes
        // it share this builder's frozen list until its next append copies it. The default branch
        // constructs kind 3 and starts from EntryListAdapter.EMPTY, because that kind's list is
        // handled as EntryList2.
        switch (i) {
            case 0:
                fieldBuilder = new FieldBuilder(i);
                fieldBuilder.items = Collections.EMPTY_LIST;
                fieldBuilder.mergeH(buildH());
                return fieldBuilder;
            case 1:
                fieldBuilder = new FieldBuilder(i);
                fieldBuilder.items = Collections.EMPTY_LIST;
                fieldBuilder.mergeE(buildE());
                return fieldBuilder;
            case 2:
                fieldBuilder = new FieldBuilder(i);
                fieldBuilder.items = Collections.EMPTY_LIST;
                fieldBuilder.mergeX(buildX());
                return fieldBuilder;
            default:
                fieldBuilder = new FieldBuilder(3);
                fieldBuilder.items = EntryListAdapter.EMPTY;
                fieldBuilder.mergeF(buildF());
                return fieldBuilder;
        }
    }

    @Override
    public final AbstractMessage mergeFrom(Reader reader, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // On a parse error the partly parsed message carried by the exception is merged in the
        // finally block before the exception propagates, so fields read before the error are kept;
        // on success obj stays null and finally does nothing.
        Object obj = null;
        int i = this.kind;
        if (i == 0) {
            ItemListMessage obj2;
            try {
                obj2 = (ItemListMessage) ItemListMessage.PARSER.parse(reader, extensionRegistry);
                mergeH(obj2);
                return this;
            } catch (InvalidProtocolBufferException e) {
                obj = (ItemListMessage) e.unfinishedMessage;
                throw e;
            } finally {
                if (obj != null) {
                    mergeH((ItemListMessage) obj);
                }
            }
        } else if (i == 1) {
            ListMessage obj3;
            try {
                obj3 = (ListMessage) ListMessage.PARSER.parse(reader, extensionRegistry);
                mergeE(obj3);
                return this;
            } catch (InvalidProtocolBufferException e2) {
                obj = (ListMessage) e2.unfinishedMessage;
                throw e2;
            } finally {
                if (obj != null) {
                    mergeE((ListMessage) obj);
                }
            }
        } else if (i != 2) {
            ListHolderMessage listHolderMessage;
            try {
                listHolderMessage = (ListHolderMessage) ListHolderMessage.PARSER.parse(reader, extensionRegistry);
                mergeF(listHolderMessage);
                return this;
            } catch (InvalidProtocolBufferException e3) {
                obj = (ListHolderMessage) e3.unfinishedMessage;
                throw e3;
            } finally {
                if (obj != null) {
                    mergeF((ListHolderMessage) obj);
                }
            }
        } else {
            OptionsMessage obj4;
            try {
                obj4 = (OptionsMessage) OptionsMessage.PARSER.parse(reader, extensionRegistry);
                mergeX(obj4);
                return this;
            } catch (InvalidProtocolBufferException e4) {
                obj = (OptionsMessage) e4.unfinishedMessage;
                throw e4;
            } finally {
                if (obj != null) {
                    mergeX((OptionsMessage) obj);
                }
            }
        }
    }

    @Override
    public final AbstractMessage mergeFrom(ConverterFactory converterFactory){
        // The argument is cast to this builder's message type, so a message of another type throws
        // ClassCastException.
        int i = this.kind;
        if (i == 0) {
            mergeH((ItemListMessage) converterFactory);
            return this;
        }
        if (i == 1) {
            mergeE((ListMessage) converterFactory);
            return this;
        }
        if (i != 2) {
            mergeF((ListHolderMessage) converterFactory);
            return this;
        }
        mergeX((OptionsMessage) converterFactory);
        return this;
    }

    /**
     * The list is frozen only when this builder owns a mutable copy; it is then handed to the
     * message and bit 0 is cleared, so a later merge copies instead of changing the built message.
     * Example: after two non-empty merges items is an owned ArrayList with flags 1; building wraps
     * it and sets flags to 0; a third merge then copies it into a new ArrayList.
     */
    public ItemListMessage buildH() {
        ItemListMessage itemListMessage = new ItemListMessage();
        // -1 marks the memoized initialization and size as not yet computed.
        itemListMessage.memoizedIsInitialized = (byte) -1;
        itemListMessage.memoizedSerializedSize = -1;
        itemListMessage.unknownFields = this.unknownFields;
        if ((this.flags & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.flags &= -2;
        }
        itemListMessage.items = this.items;
        return itemListMessage;
    }

    /**
     * Same freeze-and-share steps as buildH, for ListMessage.
     */
    public ListMessage buildE() {
        ListMessage listMessage = new ListMessage();
        listMessage.memoizedIsInitialized = (byte) -1;
        listMessage.memoizedSize = -1;
        listMessage.unknownFields = this.unknownFields;
        if ((this.flags & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.flags &= -2;
        }
        listMessage.items = this.items;
        return listMessage;
    }

    /**
     * For the EntryList2 kind the owned list is replaced by its getHeader() result rather than an
     * unmodifiable wrapper, so items must hold an EntryList2 here or the cast fails.
     */
    public ListHolderMessage buildF() {
        ListHolderMessage listHolderMessage = new ListHolderMessage();
        listHolderMessage.memoizedIsInitialized = (byte) -1;
        listHolderMessage.memoizedSerializedSize = -1;
        listHolderMessage.unknownFields = this.unknownFields;
        if ((this.flags & 1) == 1) {
            this.items = ((EntryList2) this.items).getHeader();
            this.flags &= -2;
        }
        listHolderMessage.values = (EntryList2) this.items;
        return listHolderMessage;
    }

    /**
     * Same freeze-and-share steps as buildH, for OptionsMessage.
     */
    public OptionsMessage buildX() {
        OptionsMessage optionsMessage = new OptionsMessage();
        optionsMessage.memoizedIsInitialized = (byte) -1;
        optionsMessage.memoizedSize = -1;
        optionsMessage.unknownFields = this.unknownFields;
        if ((this.flags & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.flags &= -2;
        }
        optionsMessage.items = this.items;
        return optionsMessage;
    }

    /**
     * The default instance is skipped entirely, unknown fields included. An empty builder list
     * takes the incoming list by reference with bit 0 clear, which avoids a copy. Otherwise the
     * list is copied once into an ArrayList, marked owned and appended to. Example: an unowned [a]
     * merging [b] is copied, bit 0 is set, and it then holds [a, b].
     */
    public void mergeH(ItemListMessage itemListMessage) {
        if (itemListMessage != ItemListMessage.DEFAULT_INSTANCE) {
            if (!itemListMessage.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = itemListMessage.items;
                    this.flags &= -2;
                } else {
                    if ((this.flags & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.flags |= 1;
                    }
                    this.items.addAll(itemListMessage.items);
                }
            }
            // Unknown fields are appended even when the incoming list is empty.
            this.unknownFields = this.unknownFields.concat(itemListMessage.unknownFields);
        }
    }

    /**
     * Same sharing and copy-on-first-append rules as mergeH, for ListMessage.
     */
    public void mergeE(ListMessage listMessage) {
        if (listMessage != ListMessage.DEFAULT_INSTANCE) {
            if (!listMessage.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = listMessage.items;
                    this.flags &= -2;
                } else {
                    if ((this.flags & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.flags |= 1;
                    }
                    this.items.addAll(listMessage.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(listMessage.unknownFields);
        }
    }

    /**
     * The owned copy is an EntryListAdapter rather than an ArrayList, so the list keeps the
     * EntryList2 type that buildF casts to.
     */
    public void mergeF(ListHolderMessage listHolderMessage) {
        if (listHolderMessage != ListHolderMessage.DEFAULT_INSTANCE) {
            if (!listHolderMessage.values.isEmpty()) {
                if (((EntryList2) this.items).isEmpty()) {
                    this.items = listHolderMessage.values;
                    this.flags &= -2;
                } else {
                    if ((this.flags & 1) != 1) {
                        this.items = new EntryListAdapter((EntryList2) this.items);
                        this.flags |= 1;
                    }
                    ((EntryList2) this.items).addAll(listHolderMessage.values);
                }
            }
            this.unknownFields = this.unknownFields.concat(listHolderMessage.unknownFields);
        }
    }

    /**
     * Same sharing and copy-on-first-append rules as mergeH, for OptionsMessage.
     */
    public void mergeX(OptionsMessage optionsMessage) {
        if (optionsMessage != OptionsMessage.DEFAULT_INSTANCE) {
            if (!optionsMessage.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = optionsMessage.items;
                    this.flags &= -2;
                } else {
                    if ((this.flags & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.flags |= 1;
                    }
                    this.items.addAll(optionsMessage.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(optionsMessage.unknownFields);
        }
    }
}
