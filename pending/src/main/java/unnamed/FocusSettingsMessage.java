/*
 * Holds a serializable message: an optional int version in field 1, repeated messages in fields 2,
 * 3 and 32, repeated ints in field 31, plus extensions and preserved unknown bytes. isInitialized
 * and getSerializedSize cache their results, and writeTo emits the same fields in the same order
 * that getSerializedSize counts them, so the two must be changed together. DEFAULT_INSTANCE is the
 * shared empty message, and builders come from ClipListBuilderLite.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;

public final class FocusSettingsMessage extends ExtensibleMessage {
    public static final IndexedParser PARSER = new IndexedParser(10);
    public static final FocusSettingsMessage DEFAULT_INSTANCE;
    public int bitField;
    /**
     * 1 means known valid and 0 known invalid; any other value, such as the -1 set on the default
     * instance, makes isInitialized run its checks.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; getSerializedSize fills it once and returns the cached value from
     * then on.
     */
    public int memoizedSerializedSize;
    public RawBytes unknownFields;
    public int version;
    public List extensions;
    public List options;
    public List sensorIds;
    public List sensorValues;

    public FocusSettingsMessage() {
    }

    public FocusSettingsMessage(MergeableProperties properties) {
        super(properties);
    }

    @Override
    public final PhotoEntryBase getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        final byte byte1 = this.memoizedIsInitialized;
        if (byte1 == 1) {
            return true;
        }
        if (byte1 == 0) {
            return false;
        }

        // Each element of sensorIds, extensions and options must report itself initialized; the
        // first one that does not caches 0 and ends the check.
        for (int i = 0; i < this.sensorIds.size(); ++i) {
            if (!((ProtoMessage3)this.sensorIds.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int i = 0; i < this.extensions.size(); ++i) {
            if (!((ExtensionMessage)this.extensions.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.options.size(); ++i) {
            if (!((ProtoField)this.options.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        // Bit 0 of bitField marks version as present; with it clear, version is neither counted
        // nor written, as on the default instance.
        if ((0x1 & this.bitField) == 0x1) {
            n = (0 + CodedOutput.sizeOfInt(1, this.version));
        }
        for (int i = 0; i < this.sensorIds.size(); ++i) {
            n += CodedOutput.sizeOfMessage(2, (PhotoEntryBase) this.sensorIds.get(i));
        }
        for (int i = 0; i < this.options.size(); ++i) {
            n += CodedOutput.sizeOfMessage(3, (PhotoEntryBase) this.options.get(i));
        }
        int size1 = 0;
        for (int j = 0; j < this.sensorValues.size(); ++j) {
            // The raw list is unboxed here, so each element must be an Integer or the cast throws.
            final int t = (int)this.sensorValues.get(j);
            size1 += CodedOutput.sizeOfInteger(t);
        }
        // Two bytes per element pay for the field-31 tag, because (31 << 3) = 248 does not fit in
        // one varint byte; three values add 6 bytes beyond their own encoded sizes.
        int n2 = n + (size1 + 2 * this.sensorValues.size());
        for (int i = 0; i < this.extensions.size(); ++i) {
            n2 += CodedOutput.sizeOfMessage(32, (PhotoEntryBase) this.extensions.get(i));
        }

        final int extensionsSerializedSize2 = this.extensionsSerializedSize();
        n2 += extensionsSerializedSize2;
        n2 += this.unknownFields.size();
        return this.memoizedSerializedSize = n2;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ClipListBuilderLite.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        final ClipListBuilderLite builder = ClipListBuilderLite.create();
        builder.mergeFromBuilder(this);
        return builder;
    }

    @Override
    public final void writeTo(final CodedOutput output) {
        // Fills the size cache before any bytes are written.
        this.getSerializedSize();
        final LayoutBinder extensionWriter = this.newExtensionWriter();
        if ((0x1 & this.bitField) == 0x1) {
            output.writeInt(1, this.version);
        }
        for (int i = 0; i < this.sensorIds.size(); ++i) {
            output.writeMessage(2, (PhotoEntryBase) this.sensorIds.get(i));
        }
        for (int i = 0; i < this.options.size(); ++i) {
            output.writeMessage(3, (PhotoEntryBase) this.options.get(i));
        }

        for (int i = 0; i < this.sensorValues.size(); ++i) {
            final int t = (int)sensorValues.get(i);
            output.writeInt(31, t);
        }

        for (int i = 0; i < this.extensions.size(); ++i) {
            output.writeMessage(32, (PhotoEntryBase) this.extensions.get(i));
        }
        // Extension fields follow all declared fields, and the unknown bytes kept from parsing
        // close the output.
        extensionWriter.writeFieldsUpTo(19000, output);
        output.writeBytes(this.unknownFields);
    }

    static {
        (DEFAULT_INSTANCE = new FocusSettingsMessage()).memoizedIsInitialized = -1;
        FocusSettingsMessage.DEFAULT_INSTANCE.memoizedSerializedSize = -1;
        FocusSettingsMessage.DEFAULT_INSTANCE.unknownFields = RawBytes.EMPTY;
        // Keeps the stores above from being reordered after the stores that follow.
        VarHandle.storeStoreFence();
        FocusSettingsMessage.DEFAULT_INSTANCE.version = 6;
        // Collections.EMPTY_LIST is immutable, so adding to the shared default instance's lists
        // throws UnsupportedOperationException.
        FocusSettingsMessage.DEFAULT_INSTANCE.sensorIds = Collections.EMPTY_LIST;
        FocusSettingsMessage.DEFAULT_INSTANCE.sensorValues = Collections.EMPTY_LIST;
        FocusSettingsMessage.DEFAULT_INSTANCE.extensions = Collections.EMPTY_LIST;
        FocusSettingsMessage.DEFAULT_INSTANCE.options = Collections.EMPTY_LIST;
    }
}
