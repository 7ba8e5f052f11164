/*
 * Models a message with three optional nested message fields numbered 1 to 3, a repeated field 4
 * and extensions, plus unknown bytes kept for re-serialization. bitField0 records which of fields
 * 1 to 3 are present, and isInitialized, getSerializedSize and writeTo all consult it. Both checks
 * are cached in memo fields where -1 means not computed, so the cached answers assume the message
 * is not changed afterwards. toBuilder merges this message into a fresh Message2Builder.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class Message2 extends ExtendableMessage {
  public static final Parser PARSER = new Parser(17);
  public static final Message2 DEFAULT_INSTANCE;
  public ByteString unknownFields;
  /**
   * Bit 0x1 marks fieldA_, 0x2 fieldB_ and 0x4 fieldC_ as set; items has no bit and counts by its
   * size.
   */
  public int bitField0;
  public ListHolderMessage fieldA_;
  public ListMessage fieldB_;
  public NestedMessage fieldC_;
  public List items;
  /**
   * Three states: -1 not checked yet, 0 known incomplete, 1 known complete.
   */
  public byte memoizedIsInitialized;
  public int memoizedSerializedSize;

  static {
    Message2 message = new Message2();
    message.memoizedIsInitialized = -1;
    message.memoizedSerializedSize = -1;
    message.unknownFields = ByteString.EMPTY;
    // The fence orders the default instance's field writes before it is published to
    // DEFAULT_INSTANCE.
    VarHandle.storeStoreFence();
    DEFAULT_INSTANCE = message;
    DEFAULT_INSTANCE.fieldA_ = ListHolderMessage.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.fieldB_ = ListMessage.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.fieldC_ = NestedMessage.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
  }

  @Override
  public final PhotoEntryBase getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only fields B and C are checked, and only when present; fieldA_ is not checked. The first
    // failure is cached as 0.
    if (((bitField0 & 0x00000002) == 0x00000002)
         && !fieldB_.isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (((bitField0 & 0x00000004) == 0x00000004)
         && !fieldC_.isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Every item in the repeated field must be initialized, so one incomplete item makes the whole
    // message incomplete.
    for (int i = 0; i < items.size(); i++) {
      if (!((ItemMessage) items.get(i)).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (!extensionsAreInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Plain assignment here equals += because size is 0 at this point.
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size = CodedOutputStream
          .computeMessageSize(1, fieldA_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
          .computeMessageSize(2, fieldB_);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
          .computeMessageSize(3, fieldC_);
    }
    // Each repeated element is sized separately under tag 4; an empty list adds nothing.
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(4, (PhotoEntryBase) items.get(i));
    }
    size += extensionsSerializedSize();
    size += unknownFields.size();
    // Cached even when 0; only -1 means not computed.
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final MessageBuilder newBuilderForType() {
    return Message2Builder.create();
  }

  @Override
  public final MessageBuilder toBuilder() {
    Message2Builder builder = Message2Builder.create();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final void writeTo(CodedOutputStream output) {
    // Called for its side effect of filling memoizedSerializedSize before anything is written.
    getSerializedSize();
    LayoutBinder
        extensionWriter = newExtensionWriter();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, fieldA_);
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, fieldB_);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, fieldC_);
    }
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(4, (PhotoEntryBase) items.get(i));
    }
    // Extensions bounded by 200 are written after field 4, then the stored unknown bytes are
    // copied out unchanged.
    extensionWriter.writeUntil(200, output);
    output.writeRawBytes(unknownFields);
  }

  public Message2() {
  }

  public Message2(ExtendableBuilder builder) {
    super(builder);
  }
}
