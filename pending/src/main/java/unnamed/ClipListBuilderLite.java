/*
 * Accumulates the fields of a ClipMessage, a version number and four item lists, and builds or
 * merges messages from them. Messages come in through mergeFrom, either parsed from a MessageInput
 * or passed in directly, and both routes end in mergeFromBuilder; buildPartial hands the current
 * state out as a new ClipMessage. bitField records what the builder owns: mask 1 means the version
 * was set, and masks 2, 4, 8 and 16 mean the matching list is a private mutable copy. Lists stay
 * shared with merged or built messages until a write needs a copy, so buildPartial and
 * mergeFromBuilder must keep those bits in step with the list fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClipListBuilderLite extends MessageBuilderParent {
    public int bitField;
    public int version;
    public List primaryItems;
    public List secondaryItems;
    public List tertiaryItems;
    public List quaternaryItems;

    /**
     * Each builder starts with version 6, every list pointing at the shared immutable empty list
     * and no ownership bits set, so the first merge of non-empty items adopts the incoming list
     * instead of copying it.
     */
    public static ClipListBuilderLite create() {
        ClipListBuilderLite builder = new ClipListBuilderLite();
        builder.version = 6;
        List empty = Collections.emptyList();
        builder.primaryItems = empty;
        builder.secondaryItems = empty;
        builder.tertiaryItems = empty;
        builder.quaternaryItems = empty;
        return builder;
    }

    @Override
    public final Object clone() {
        // buildPartial also freezes this builder's owned lists and clears their bits, so after
        // cloning both builders share the same lists, and the next write to either one copies
        // first.
        ClipListBuilderLite clipListBuilderLite = create();
        clipListBuilderLite.mergeFromBuilder(buildPartial());
        return clipListBuilderLite;
    }

    @Override
    public final BuilderType mergeFrom(MessageInput codedInputStream, ExtensionLookup extensionRegistry)
            throws MessageParseException {
        // Whatever was parsed is merged in the finally block before the error propagates,
        // including a partial message carried by a parse error; the catch stores that message and
        // rethrows.
        ClipMessage clipMessage = null;
        try {
            try {
                ClipMessage parsePartialFrom = (ClipMessage) ClipMessage.parser.parsePartialFrom(codedInputStream, extensionRegistry);
                clipMessage = parsePartialFrom;
            } catch (MessageParseException e) {
                clipMessage = (ClipMessage) e.partialMessage;
                throw e;
            }
        } finally {
            if (clipMessage != null) {
                mergeFromBuilder(clipMessage);
            }
        }
        return this;
    }

    @Override
    public final BuilderType mergeFrom(MessageBase message) {
        // Because of the cast, only ClipMessage instances can be merged, and other MessageBase
        // types fail with ClassCastException.
        mergeFromBuilder((ClipMessage) message);
        return this;
    }

    @Override
    public final MessageResult newBuilder() {
        // The built message is returned only when isInitialized reports it complete; otherwise
        // MessageNotInitializedException is thrown and nothing is returned.
        ClipMessage buildPartial = buildPartial();
		boolean initialized = buildPartial.isInitialized();
        if (initialized) {
            return buildPartial;
        }
		throw new MessageNotInitializedException();
    }

    public final ClipMessage buildPartial() {
        // The memoized values are reset to -1 so the new message computes them afresh, and the
        // unknown field data is passed by reference.
        ClipMessage clipMessage = new ClipMessage(this);
        clipMessage.memoizedSize = -1;
        clipMessage.memoizedState = -1;
        clipMessage.unknownFields = unknownFieldData;

        // flag is 1 only when mask 1 (version set) is on, and it is stored as the message's
        // presence; for example, bitField 5 gives 1 and bitField 4 gives 0.
        int i = bitField;
        int flag = 1;
        if ((i & 1) != 1) {
            flag = 0;
        }

        clipMessage.version = version;
        // An owned list is frozen before the message receives it, and its bit is cleared because
        // the message now shares it; -3 is ~2, so bitField 6 becomes 4, and a later merge copies
        // the list again instead of writing into the message's data.
        if ((i & 2) == 2) {
            primaryItems = Collections.unmodifiableList(primaryItems);
            bitField &= -3;
        }
        clipMessage.primaryItems = primaryItems;
        // The other lists go through the same freeze-and-release step with masks -5, -9 and -17,
        // which are ~4, ~8 and ~16.
        if ((bitField & 4) == 4) {
            secondaryItems = Collections.unmodifiableList(secondaryItems);
            bitField &= -5;
        }
        clipMessage.secondaryItems = secondaryItems;
        if ((bitField & 8) == 8) {
            tertiaryItems = Collections.unmodifiableList(tertiaryItems);
            bitField &= -9;
        }
        clipMessage.tertiaryItems = tertiaryItems;
        if ((bitField & 16) == 16) {
            quaternaryItems = Collections.unmodifiableList(quaternaryItems);
            bitField &= -17;
        }
        clipMessage.quaternaryItems = quaternaryItems;
        clipMessage.presence = flag;
        return clipMessage;
    }

    public final void mergeFromBuilder(ClipMessage clipMessage) {
        // Merging the default instance changes nothing, extensions and unknown fields included.
        if (clipMessage != ClipMessage.defaultInstance) {
			// The version is copied only when the source marks it present, and mask 1 then records
			// it here.
			boolean hasVersion = (clipMessage.presence & 1) == 1 ? true : false;
            if (hasVersion) {
                int i = clipMessage.version;
                bitField |= 1;
                version = i;
            }
            if (!clipMessage.primaryItems.isEmpty()) {
				// When nothing is stored locally, the incoming list is adopted by reference and
				// marked not owned, so no copy is made until a later merge has to append.
				if (primaryItems.isEmpty()) {
                    List list = clipMessage.primaryItems;
                    primaryItems = list;
					bitField &= -3;
                } else {
                    // Before the first append, a shared list is copied into an ArrayList and bit 2
                    // is set, so later merges append to that copy directly; for example, a shared
                    // local [a] merged with an incoming [b] becomes an owned [a, b].
                    if ((bitField & 2) != 2) {
                        ArrayList arrayList = new ArrayList(primaryItems);
                        primaryItems = arrayList;
						bitField |= 2;
                    }
                    List list = primaryItems;
                    list.addAll(clipMessage.primaryItems);
                }
            }
            // The remaining three lists follow the same adopt, or copy then append, rule with
            // masks 4, 8 and 16.
            if (!clipMessage.secondaryItems.isEmpty()) {
                if (secondaryItems.isEmpty()) {
                    List list2 = clipMessage.secondaryItems;
                    secondaryItems = list2;
					bitField &= -5;
                } else {
                    if ((bitField & 4) != 4) {
                        ArrayList arrayList2 = new ArrayList(secondaryItems);
                        secondaryItems = arrayList2;
						bitField |= 4;
                    }
                    List list = secondaryItems;
					list.addAll(clipMessage.secondaryItems);
                }
            }
            if (!clipMessage.tertiaryItems.isEmpty()) {
                if (tertiaryItems.isEmpty()) {
                    List list3 = clipMessage.tertiaryItems;
                    tertiaryItems = list3;
					bitField &= -9;
                } else {
                    if ((bitField & 8) != 8) {
                        ArrayList arrayList3 = new ArrayList(tertiaryItems);
                        tertiaryItems = arrayList3;
						bitField |= 8;
                    }
                    List list = tertiaryItems;
					list.addAll(clipMessage.tertiaryItems);
                }
            }
            if (!clipMessage.quaternaryItems.isEmpty()) {
                if (quaternaryItems.isEmpty()) {
                    List list4 = clipMessage.quaternaryItems;
                    quaternaryItems = list4;
					bitField &= -17;
                } else {
                    if ((bitField & 16) != 16) {
                        List arrayList4 = new ArrayList(quaternaryItems);
                        quaternaryItems = arrayList4;
						bitField |= 16;
                    }
                    List list = quaternaryItems;
					list.addAll(clipMessage.quaternaryItems);
                }
            }
			// Extensions and unknown fields are merged last, with the incoming message's unknown
			// bytes concatenated after the builder's own.
			mergeExtensions(clipMessage);
			unknownFieldData = unknownFieldData.concat(clipMessage.unknownFields);
        }
    }
}
