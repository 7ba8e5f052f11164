/*
 * Builds, once at class load, a fixed set of converter keys through ConverterFactory. Each key
 * ties a containing message's default instance to a field number, a value type, a default value
 * and the Java class of the value. Message-typed keys either go through createWithKey, with the
 * value default passed twice, or through createPlain, which takes no third argument. Scalar keys
 * pass null as that third argument. Field numbers are distinct only within one container: 100 and
 * 101 recur across different containers.
 */
package unnamed;

public abstract class CameraMetadataKeys {
    public static final ConverterResult booleanFieldA;
    public static final ConverterResult booleanFieldB;
    public static final ConverterResult enumFieldA;
    public static final ConverterResult enumFieldB;
    public static final ConverterResult enumFieldC;
    public static final ConverterResult integerFieldA;
    public static final ConverterResult integerFieldB;
    public static final ConverterResult integerFieldC;
    public static final ConverterResult integerFieldD;
    public static final ConverterResult integerField101;
    public static final ConverterResult messageFieldWithType;
    public static final ConverterResult optionalIntegerField;
    public static final ConverterResult primaryMessageField;
    public static final ConverterResult secondaryMessageField;

    static {
        // Default instances are read inside the static initializer, so their classes are
        // initialized before any of these keys exist.
        FocusSettingsMessage focusSettings = FocusSettingsMessage.DEFAULT_INSTANCE;
        ParsedMessage parsedMessage = ParsedMessage.DEFAULT_INSTANCE;
        ValueType2 messageType = ValueType2.MESSAGE;
        // primaryMessageField and secondaryMessageField share number 100 and ParsedMessage values
        // but hang off different containers, FocusSettingsMessage and ProtoItem.
        primaryMessageField = ConverterFactory.createWithKey(focusSettings, parsedMessage, parsedMessage, 100, messageType, ParsedMessage.class);
        ProtoItem protoItem = ProtoItem.DEFAULT_INSTANCE;
        secondaryMessageField = ConverterFactory.createWithKey(protoItem, parsedMessage, parsedMessage, 100, messageType, ParsedMessage.class);
        // This one boxed zero is the default for every INT32 key below.
        Integer zero = 0;
        ValueType2 int32Type = ValueType2.INT32;
        integerField101 = ConverterFactory.createWithKey(protoItem, zero, null, 101, int32Type, Integer.class);
        ProtoRecord protoRecord = ProtoRecord.DEFAULT_INSTANCE;
        ContentSource contentSource = ContentSource.DEFAULT_INSTANCE;
        messageFieldWithType = ConverterFactory.createWithKey(protoRecord, contentSource, contentSource, 100, messageType, ContentSource.class);
        optionalIntegerField = ConverterFactory.createWithKey(protoRecord, zero, null, 101, int32Type, Integer.class);
        Params params = Params.DEFAULT_INSTANCE;
        ProtoField protoField = ProtoField.DEFAULT_INSTANCE;
        // Despite their names, booleanFieldA, enumFieldA, enumFieldB and enumFieldC are
        // MESSAGE-typed keys; only booleanFieldB carries a BOOL value, defaulting to
        // Boolean.FALSE.
        booleanFieldA = ConverterFactory.createPlain(params, protoField, 100, messageType, ProtoField.class);
        booleanFieldB = ConverterFactory.createWithKey(params, Boolean.FALSE, null, 101, ValueType2.BOOL, Boolean.class);
        enumFieldA = ConverterFactory.createPlain(ClipMessage.DEFAULT_INSTANCE, protoField, 100, messageType, ProtoField.class);
        ProtoSection protoSection = ProtoSection.DEFAULT_INSTANCE;
        integerFieldA = ConverterFactory.createWithKey(protoSection, zero, null, 101, int32Type, Integer.class);
        // ProtoSection takes numbers 101 to 104, with 102 a ProtoRecord message and the rest
        // INT32; ProtoGroup repeats the same 101/102 pairing.
        enumFieldB = ConverterFactory.createPlain(protoSection, protoRecord, 102, messageType, ProtoRecord.class);
        integerFieldB = ConverterFactory.createWithKey(protoSection, zero, null, 103, int32Type, Integer.class);
        integerFieldC = ConverterFactory.createWithKey(protoSection, zero, null, 104, int32Type, Integer.class);
        ProtoGroup protoGroup = ProtoGroup.DEFAULT_INSTANCE;
        integerFieldD = ConverterFactory.createWithKey(protoGroup, zero, null, 101, int32Type, Integer.class);
        enumFieldC = ConverterFactory.createPlain(protoGroup, protoRecord, 102, messageType, ProtoRecord.class);
    }
}
