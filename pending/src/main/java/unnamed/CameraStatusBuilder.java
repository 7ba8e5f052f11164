/*
 * Collects two repeated list fields and unknown fields from ListFieldMessage instances and builds
 * new messages from them. A merge either takes the incoming list by reference, when the builder's
 * own list is empty, or copies into a private ArrayList before appending. Bit 1 of bitField marks
 * firstList as that private mutable copy, and bit 2 does the same for secondList. buildPartial
 * wraps owned lists as unmodifiable and clears the bits, so a later merge copies again rather than
 * changing a list a built message holds. clone, mergeFromMessage and mergeFrom all feed through
 * mergeFromResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraStatusBuilder extends MessageBuilderBase implements MessageAccessor {
    public List firstList;
    /**
     * Ownership flags: bit 1 set means firstList is this builder's own ArrayList and may be
     * appended to in place, and bit 2 means the same for secondList.
     */
    public int bitField;
    public List secondList;


    public final void mergeFromResult(ListFieldMessage other) {
        // The shared default instance is skipped outright, so its unknown fields are not
        // concatenated either.
        if (other == ListFieldMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.elements.isEmpty()) {
            if (this.firstList.isEmpty()) {
                // The incoming list is taken as is, with no copy, so the builder must not append
                // to it; clearing bit 1 (-2 is all ones except bit 1) records that.
                this.firstList = other.elements;
                this.bitField &= -2;
            } else {
                // Example: after taking another message's list, bit 1 is 0, so the next non-empty
                // merge copies it into a new ArrayList, sets bit 1, and only then appends.
                if ((this.bitField & 1) != 1) {
                    this.firstList = new ArrayList(this.firstList);
                    this.bitField |= 1;
                }
                this.firstList.addAll(other.elements);
            }
        }
        if (!other.packedValues.isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = other.packedValues;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.secondList = new ArrayList(this.secondList);
                    this.bitField |= 2;
                }
                this.secondList.addAll(other.packedValues);
            }
        }

        // Unknown fields are appended after this builder's own, keeping the order of the merges.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    @Override
    public final PhotoEntryBase newBuilder() {
        ListFieldMessage buildPartial = buildPartial();
        // Unlike buildPartial, this path runs the message's verifyInitialized check before
        // returning it.
        buildPartial.verifyInitialized();
        return buildPartial;
    }

    public final ListFieldMessage buildPartial() {
        ListFieldMessage listFieldMessage = new ListFieldMessage();
        listFieldMessage.packedSize = -1;
        listFieldMessage.memoizedInitialized = -1;
        listFieldMessage.memoizedSize = -1;
        listFieldMessage.unknownFields = this.unknownFields;
        if ((this.bitField & 1) == 1) {
            // The builder keeps the now unmodifiable list; clearing the bit makes any later append
            // copy it first, so the built message's list stays unchanged.
            this.firstList = Collections.unmodifiableList(this.firstList);
            this.bitField &= -2;
        }
        listFieldMessage.elements = this.firstList;
        if ((this.bitField & 2) == 2) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            this.bitField &= -3;
        }
        listFieldMessage.packedValues = this.secondList;
        return listFieldMessage;
    }

    @Override
    public final Object clone() {
        CameraStatusBuilder copy = new CameraStatusBuilder();
        // The copy starts from empty lists, so merging a fresh snapshot makes it share the
        // unmodifiable lists, and each builder copies before its next append.
        copy.firstList = Collections.emptyList();
        copy.secondList = Collections.emptyList();
        copy.mergeFromResult(buildPartial());
        return copy;
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(ConverterFactory message) {
        mergeFromResult((ListFieldMessage) message);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFrom(Reader codedInputStream, ExtensionLookup extensionRegistryLite) throws InvalidProtocolBufferException {
        ListFieldMessage listFieldMessage = null;
        try {
            try {
                // On success the parsed message is merged like any other; on a parse error the
                // catch below keeps what was read.
                ListFieldMessage listFieldMessage2 = (ListFieldMessage) ListFieldMessage.PARSER.parse(codedInputStream, extensionRegistryLite);
                mergeFromResult(listFieldMessage2);
                return this;
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                listFieldMessage = (ListFieldMessage) e.partialMessage;
                throw e;
            }
        } catch (Throwable th) {
            // On any failure, the partial message saved from a InvalidProtocolBufferException is merged before
            // rethrowing, so fields read before the error stay in this builder.
            if (listFieldMessage != null) {
                mergeFromResult(listFieldMessage);
            }
            throw th;
        }
    }
}
