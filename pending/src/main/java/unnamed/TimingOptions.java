/*
 * Protocol-buffer-style message holding an enum type (field 1), a nested level (field 2) and an
 * int value (field 3). Each field counts as present only when its bitField0 bit (1, 2, 4) is set.
 * getSerializedSize sums the present fields plus the retained unknown bytes and caches the total.
 * writeTo fills that cache first, then writes present fields in field-number order and appends the
 * unknown bytes.
 */
package unnamed;

public final class TimingOptions
extends ConverterFactory {
    public static final ProtoSchema PARSER;
    public static final TimingOptions DEFAULT_INSTANCE;
    public int bitField0;
    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed; once set, the total is returned without looking at the fields again.
     */
    public int memoizedSize = -1;
    public TimingType type;
    public Params level;
    public int value;
    public ByteData unknownFields = ByteData.EMPTY;

    static {
        PARSER = new ProtoSchema(23);
        DEFAULT_INSTANCE = new TimingOptions();
        TimingOptions.DEFAULT_INSTANCE.type = TimingType.INV;
        TimingOptions.DEFAULT_INSTANCE.level = Params.DEFAULT_INSTANCE;
        TimingOptions.DEFAULT_INSTANCE.value = 0;
    }

    @Override
    public final boolean isInitialized() {
        byte by = this.memoizedIsInitialized;
        if (by == 1) return true;
        if (by == 0) {
            return false;
        }
        // Only a present level can make the message uninitialized; type and value never do.
        if ((this.bitField0 & 2) == 2 && !this.level.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int n;
        int n2 = this.memoizedSize;
        if (n2 != -1) {
            return n2;
        }
        n2 = 0;
        if ((this.bitField0 & 1) == 1) {
            n2 = 0 + CodedOutputStream.computeEnumSize(1, this.type.number);
        }
        n = n2;
        if ((this.bitField0 & 2) == 2) {
            n = n2 + CodedOutputStream.computeMessageSize(2, this.level);
        }
        n2 = n;
        if ((this.bitField0 & 4) == 4) {
            n2 = n + CodedOutputStream.computeIntSize(3, this.value);
        }
        // For example, with only value set, the total is computeIntSize(3, value) plus the size of
        // the unknown bytes.
        this.memoizedSize = n = n2 + this.unknownFields.size();
        return n;
    }

    @Override
    public final AbstractMessage newBuilderForType() {
        return TimingOptionsBuilder.create();
    }

    @Override
    public final AbstractMessage toBuilder() {
        TimingOptionsBuilder optionsBuilder = TimingOptionsBuilder.create();
        optionsBuilder.mergeFromInstance(this);
        return optionsBuilder;
    }

    @Override
    public final void writeTo(CodedOutputStream clock) {
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            clock.writeEnum(1, this.type.number);
        }
        if ((this.bitField0 & 2) == 2) {
            clock.writeMessage(2, this.level);
        }
        if ((this.bitField0 & 4) == 4) {
            clock.writeInt(3, this.value);
        }
        clock.writeBytes(this.unknownFields);
    }

}
