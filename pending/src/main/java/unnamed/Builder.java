/*
 * Accumulates field values through the mergeFrom and mergeFromType methods, then turns them into a
 * finished message with newBuilder or buildPartial; the type given to the constructor decides
 * which message class every switch targets. Both paths share bitField0, list and intField but give
 * the bits opposite roles. For type 0, bit 0x1 marks intField as set and 0x2 marks list as a
 * private mutable copy; for other types, 0x1 marks the private copy and 0x2 marks intField.
 * Building wraps the list read-only and clears its ownership bit, so a later merge copies before
 * appending instead of changing a list a built message already holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder shared by {@link ProtoField} (type 0) and {@link MessageWrapper} (any other type).
 */
public final class Builder extends MessageBuilder implements MessageWrapperOrBuilder {

  /**
   * Presence and list-ownership bits; which bit means what depends on type, as mergeFromTypeA and
   * mergeFromTypeB show.
   */
  public int bitField0;
  /**
   * May be a list shared with a merged message or a built result; it is appended to only after
   * being copied into an ArrayList and having its ownership bit set.
   */
  public List list;
  public int intField;
  public final int type;

  public Builder(final int type) {
      super();

      this.type = type;
  }

  /**
   * Constructs a new builder for {@link MessageWrapper}
   */
  public static Builder create() {
      // Type 1 selects the MessageWrapper paths; a builder made with new Builder(0) has no list
      // until a caller assigns one, as clone does.
      final Builder builder = new Builder(1);
      builder.list = Collections.emptyList();
      builder.intField = -1;

      return builder;
  }

  @Override
  public PhotoEntryBase newBuilder() {
      // Both branches build without further copying and refuse a result whose isInitialized is
      // false by throwing MessageNotInitializedException.
      switch (type) {
          case 0: {
              final ProtoField result = buildPartial();
              if (!result.isInitialized()) {
                  throw new MessageNotInitializedException();
              }
              return result;
          }
          default: {
              final MessageWrapper result = buildPartialOther();
              if (!result.isInitialized()) {
                  throw new MessageNotInitializedException();
              }
              return result;
          }
      }
  }

  @Override
  public Object clone() {
      switch (type) {
          case 0: {
              final Builder builder = new Builder(0);
              builder.list = Collections.emptyList();
              // The copy merges a partial build of this builder, which freezes this builder's
              // list, so both builders then share one read-only list until either appends.
              builder.mergeFromTypeA(buildPartial());
              return builder;
          }
          default: {
              final Builder builder = create();
              builder.mergeFromTypeB(buildPartialOther());
              return builder;
          }
      }
  }

    @Override
    public MessageBuilder mergeFrom(MessageReader input, ExtensionLookup registry) throws InvalidMessageException {
        switch (type) {
            case 0: {
                ProtoField unfinished = null;
                ProtoField parsed;
                try {
                    try {
                        parsed = (ProtoField) ProtoField.PARSER.parsePartialFrom(input, registry);
                    } catch (InvalidMessageException e) {
                        // The partial message read before the error rides on the exception; any
                        // other throwable leaves unfinished null, so nothing is merged.
                        unfinished = (ProtoField) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable e) {
                    // keep whatever was read before the failure
                    if (unfinished != null) {
                        mergeFromTypeA(unfinished);
                    }
                    throw e;
                }
                mergeFromTypeA(parsed);
                return this;
            }
            default: {
                MessageWrapper unfinished = null;
                MessageWrapper parsed;
                try {
                    try {
                        parsed = (MessageWrapper) MessageWrapper.PARSER.parsePartialFrom(input, registry);
                    } catch (InvalidMessageException e) {
                        unfinished = (MessageWrapper) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable e) {
                    // keep whatever was read before the failure
                    if (unfinished != null) {
                        mergeFromTypeB(unfinished);
                    }
                    throw e;
                }
                mergeFromTypeB(parsed);
                return this;
            }
        }
    }

    @Override
    public MessageBuilder mergeFrom(ConverterFactory message) {
        switch (type) {
            case 0: {
                this.mergeFromTypeA((ProtoField) message);
                return this;
            }
            default: {
                this.mergeFromTypeB((MessageWrapper) message);
                return this;
            }
        }
    }

    public ProtoField buildPartial() {
        ProtoField result = new ProtoField();
        // -1 marks both memo fields as not yet computed on the new message.
        result.memoizedIsInitialized = -1;
        result.memoizedSerializedSize = -1;
        result.unknownFields = unknownFields;
        int from = bitField0;
        int to = 1;
        // Result bit 0x1 is 1 only when builder bit 0x1 (intField set) is on. Example: bitField0
        // 0x3 gives a result bitField0 of 1 and a read-only list, and leaves the builder's
        // bitField0 at 0x1.
        if ((from & 0x1) != 0x1) {
            to = 0;
        }
        result.intField = intField;
        // Bit 0x2 means the builder owns a mutable copy; freezing it and clearing the bit makes
        // the next merge copy again before adding.
        if ((from & 0x2) == 0x2) {
            list = Collections.unmodifiableList(list);
            bitField0 &= ~0x2;
        }
        result.list = list;
        result.bitField0 = to;
        return result;
    }

    public MessageWrapper buildPartialOther() {
        MessageWrapper result = new MessageWrapper();
        result.memoizedIsInitialized = -1;
        result.memoizedSerializedSize = -1;
        result.unknownFields = unknownFields;
        int from = bitField0;
        if ((from & 0x1) == 0x1) {
            list = Collections.unmodifiableList(list);
            bitField0 &= ~0x1;
        }
        result.items = list;
        // Here bit 0x2 is the intField flag and it maps to result bit 0x1, the reverse of
        // buildPartial.
        int to = (from & 0x2) != 0x2 ? 0 : 1;
        result.id = intField;
        result.bitField0 = to;
        return result;
    }

    public void mergeFromTypeA(ProtoField protoField) {
        // Merging the default instance changes nothing, so it returns before touching
        // unknownFields.
        if (protoField == ProtoField.DEFAULT_INSTANCE) {
            return;
        }
        if ((protoField.bitField0 & 0x1) == 0x1) {
            int value = protoField.intField;
            bitField0 |= 0x1;
            intField = value;
        }
        if (!protoField.list.isEmpty()) {
            // An empty builder list is replaced by the incoming one without copying, and the
            // ownership bit is cleared because the list belongs to the message. Example: builder
            // [a] merged with [b, c] copies [a] into an ArrayList, sets bit 0x2 and appends to
            // give [a, b, c].
            if (list.isEmpty()) {
                list = protoField.list;
                bitField0 &= ~0x2;
            } else {
                if ((bitField0 & 0x2) != 0x2) {
                    list = new ArrayList<>(list);
                    bitField0 |= 0x2;
                }
                list.addAll(protoField.list);
            }
        }
        // Unknown bytes accumulate in merge order, with the builder's own bytes first.
        unknownFields = unknownFields.concat(protoField.unknownFields);
    }

    public void mergeFromTypeB(final MessageWrapper message) {
        if (message == MessageWrapper.DEFAULT_INSTANCE) {
          return;
        }
        if (!message.items.isEmpty()) {
          if (list.isEmpty()) {
            list = message.items;
            bitField0 &= ~0x1;
          } else {
            // Same copy-before-append rule as mergeFromTypeA, with 0x1 as the ownership bit for
            // this type.
            if ((bitField0 & 0x1) != 0x1) {
              list = new ArrayList<>(list);
              bitField0 |= 0x1;
            }
            list.addAll(message.items);
          }
        }
        if ((message.bitField0 & 0x1) == 0x1) {
          int value = message.id;
          // The message's presence bit 0x1 becomes builder bit 0x2 for this type.
          bitField0 |= 0x2;
          intField = value;
        }
        unknownFields = unknownFields.concat(message.unknownFields);
      }
}
