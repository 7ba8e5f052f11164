/*
 * Builds TimingOptions messages with three optional fields, each tracked by a bit in presenceBits:
 * 1 for fieldType, 2 for fieldMode, 4 for level. create() sets the defaults, and mergeFromInstance
 * copies the present fields and sets their bits. buildInstance copies all three values into a new
 * message and carries the bits over as its bitField0. mergeFrom parses from a reader and merges,
 * and it keeps the partial message when a parse error occurs.
 */
package unnamed;

public final class OptionsBuilder extends AbstractMessage implements MessageBuilder {
    public int presenceBits;
    public FieldType fieldType;
    public Params fieldMode;
    public int level;

    /**
     * Use this instead of the constructor, because it sets fieldType and fieldMode to defaults
     * that buildInstance copies even when their bits are clear.
     */
    public static OptionsBuilder create() {
        OptionsBuilder newBuilder = new OptionsBuilder();
        newBuilder.fieldType = FieldType.INV;
        newBuilder.fieldMode = Params.DEFAULT_INSTANCE;
        return newBuilder;
    }

    @Override
    public final PhotoEntryBase newBuilder() {
        TimingOptions buildInstance = buildInstance();
        // Throws MissingFieldException when the built message reports it is not initialized.
        if (buildInstance.isInitialized()) {
            return buildInstance;
        }
        throw new MissingFieldException();
    }

    @Override
    public final Object clone() {
        // Only fields whose bits are set carry over, because the copy merges the built message and
        // merging skips absent fields.
        OptionsBuilder create = create();
        create.mergeFromInstance(buildInstance());
        return create;
    }

    @Override
    public final AbstractMessage mergeFrom(Reader reader, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        TimingOptions timingOptions = null;
        try {
            TimingOptions timingOptions2 = (TimingOptions) TimingOptions.PARSER.parse(reader, extensionRegistry);
            mergeFromInstance(timingOptions2);
            return this;
        } catch (InvalidProtocolBufferException e) {
            timingOptions = (TimingOptions) e.unfinishedMessage;
            throw e;
        } finally {
            // Non-null only after a parse error, so the partly read fields are merged before the
            // exception propagates.
            if (timingOptions != null) {
                mergeFromInstance(timingOptions);
            }
        }
    }

    @Override
    public final AbstractMessage mergeFrom(ConverterFactory converterFactory) {
        mergeFromInstance((TimingOptions) converterFactory);
        return this;
    }

    public final TimingOptions buildInstance() {
        int i;
        TimingOptions timingOptions = new TimingOptions();
        timingOptions.memoizedIsInitialized = (byte) -1;
        timingOptions.memoizedSize = -1;
        timingOptions.unknownFields = this.unknownFields;
        // Values are copied whatever their presence bits are; only the bits decide which fields
        // count as set. Example: presenceBits 5 gives bitField0 5, and fieldMode is still copied.
        int i2 = this.presenceBits;
        if ((i2 & 1) == 1) {
            i = 1;
        } else {
            i = 0;
        }
        timingOptions.type = this.fieldType;
        if ((i2 & 2) == 2) {
            i |= 2;
        }
        timingOptions.level = this.fieldMode;
        if ((i2 & 4) == 4) {
            i |= 4;
        }
        timingOptions.value = this.level;
        timingOptions.bitField0 = i;
        return timingOptions;
    }

    public final void mergeFromInstance(TimingOptions timingOptions) {
        if (timingOptions != TimingOptions.DEFAULT_INSTANCE) {
            if ((timingOptions.bitField0 & 1) == 1) {
                FieldType fieldType = timingOptions.type;
                // getClass() throws NullPointerException when the incoming type is null, before
                // any state changes.
                fieldType.getClass();
                this.presenceBits |= 1;
                this.fieldType = fieldType;
            }
            if ((timingOptions.bitField0 & 2) == 2) {
                Params params = timingOptions.level;
                Params params2 = this.fieldMode;
                // An already present, non-default fieldMode is merged field by field with the
                // incoming one; otherwise the incoming value replaces it.
                if ((this.presenceBits & 2) != 2 || params2 == Params.DEFAULT_INSTANCE) {
                    this.fieldMode = params;
                } else {
                    ParamsBuilder paramsBuilder = Params.newBuilder(params2);
                    paramsBuilder.mergeFrom(params);
                    this.fieldMode = paramsBuilder.build();
                }
                this.presenceBits |= 2;
            }
            if ((timingOptions.bitField0 & 4) == 4) {
                int i = timingOptions.value;
                this.presenceBits |= 4;
                this.level = i;
            }
            this.unknownFields = this.unknownFields.concat(timingOptions.unknownFields);
        }
    }
}
