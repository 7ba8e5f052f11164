/*
 * Decodes class or package metadata into a pair of name-table metadata and a parsed protobuf
 * message, and derives JVM-style names and descriptors for constructors, methods and fields.
 * Loading reads a delimited name-table message and then the main message from the same byte
 * stream, using the shared extension registry. The signature readers use name and descriptor
 * indices stored in extensions when they are present. Otherwise they build a descriptor from
 * resolved types, and return null when a type has no descriptor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * An auxiliary class that knows how to load class/package metadata.
 * The latter is represented with a pair of a corresponding {@link unnamed.ClassMetadata} and a protobuf message.
 */
public final class ClassMetadataLoader {

    /**
     * Every parse in this class uses this registry. The static initializer fills it before any
     * method can run, so each load sees all fourteen extensions.
     */
    public static final ExtensionRegistry registry = new ExtensionRegistry();

    static {
        registry.extensions = new HashMap<>();
        registry.add(CameraMetadataKeys.constructorSignature);
        registry.add(CameraMetadataKeys.methodSignature);
        registry.add(CameraMetadataKeys.auxiliaryProperty);
        registry.add(CameraMetadataKeys.propertySignature);
        registry.add(CameraMetadataKeys.flags);
        registry.add(CameraMetadataKeys.api);
        registry.add(CameraMetadataKeys.param);
        registry.add(CameraMetadataKeys.ir);
        registry.add(CameraMetadataKeys.judge);
        registry.add(CameraMetadataKeys.is_operator);
        registry.add(CameraMetadataKeys.ctor_param);
        registry.add(CameraMetadataKeys.named_argument);
        registry.add(CameraMetadataKeys.named_argument_value);
        registry.add(CameraMetadataKeys.judge_info);
    }

    /**
     * Returns the constructor name and descriptor, or null when a parameter type has no
     * descriptor.
     */
    public static StringPair readConstructorSignature(
            FocusSettingsMessage classProto,
            SessionContext nameTable,
            MonitorHostAdapter typeTable) {
        String name;
        String desc;
        ParsedMessage info = (ParsedMessage) DataBindings.getField(classProto, CameraMetadataKeys.constructorSignature);
        // Bit 1 of presenceBits marks a stored name index and bit 2 a stored descriptor index. For
        // example, presenceBits 3 uses both, while 2 keeps the default name <init> but reads the
        // descriptor.
        if (info != null && (info.presenceBits & 1) == 1)
            name = nameTable.getString(info.firstValue);
        else
            name = "<init>";
        if (info != null && (info.presenceBits & 2) == 2)
            desc = nameTable.getString(info.secondValue);
        else {
            // Without a stored descriptor, one is built from sensorIds, with each entry resolved
            // as a value parameter type.
            Iterable parameters = classProto.sensorIds;
            ArrayList paramDescList = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters));
            for (ProtoMessage3 parameter : (Iterable<ProtoMessage3>) parameters) {
                String paramDesc = readTypeDescriptor(UtilityHelpers.resolveValueParameterType(parameter, typeTable), nameTable);
                if (paramDesc == null) {
                    return null;
                }

                paramDescList.add(paramDesc);
            }

            String paramDescs = CollectionUtil.joinToString(paramDescList, "", "(", ")V", null, 56);
            desc = paramDescs;
        }

        return new StringPair(name, desc);
    }

    /**
     * Returns the field name and descriptor, or null in three cases: the field has no
     * propertySignature extension, onlyAuxiliary is set and no auxiliary detail exists, or the
     * type has no descriptor.
     */
    public static PropertyInfo readFieldInfo(
            ProtoRecord field,
            SessionContext nameTable,
            MonitorHostAdapter typeTable,
            boolean onlyAuxiliary) {
        ContentSource fieldExt = (ContentSource) DataBindings.getField(field, CameraMetadataKeys.propertySignature);
        if (fieldExt == null) {
            return null;
        }
        ContentSourceDetail auxiliary = (fieldExt.presenceBits & 1) == 1 ? fieldExt.detail : null;
        if (auxiliary == null && onlyAuxiliary) {
            return null;
        } else {
            // Name and descriptor fall back independently, so a detail with only bit 2 set still
            // takes the name from field.nameIndex.
            int nameId = auxiliary != null && (auxiliary.presenceBits & 1) == 1 ? auxiliary.firstValue : field.nameIndex;
            String desc;
            if (auxiliary != null && (auxiliary.presenceBits & 2) == 2) {
                desc = nameTable.getString(auxiliary.secondValue);
            } else {
                desc = readTypeDescriptor(UtilityHelpers.resolvePropertyReturnType(field, typeTable), nameTable);
                if (desc == null) {
                    return null;
                }
            }

            String name = nameTable.getString(nameId);
            PropertyInfo info = new PropertyInfo(29);
            info.name = name;
            info.desc = desc;
            // The fence keeps the writes to name and desc from being reordered after the store
            // that publishes info, so another thread that sees the object also sees both fields.
            VarHandle.storeStoreFence();
            return info;
        }
    }

    /**
     * Returns the method name and descriptor. When no descriptor is stored, it lists the receiver
     * type first, then the parameters, then the return type.
     */
    public static StringPair readMethodSignature(
            ProtoItem function,
            SessionContext nameTable,
            MonitorHostAdapter typeTable) {
        ParsedMessage info = (ParsedMessage) DataBindings.getField(function, CameraMetadataKeys.methodSignature);
        int nameId = info != null && (info.presenceBits & 1) == 1 ? info.firstValue : function.nameIndex;
        String desc;
        if (info != null && (info.presenceBits & 2) == 2) {
            desc = nameTable.getString(info.secondValue);
        } else {
            List receiverTypes = ListUtil.listOfNotNull(UtilityHelpers.resolveReceiverType(function, typeTable));
            Iterable parameters = function.parameters;
            ArrayList parameterTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters));
            for (ProtoMessage3 parameter : (Iterable<ProtoMessage3>) parameters) {
                parameterTypes.add(UtilityHelpers.resolveValueParameterType(parameter, typeTable));
            }
            ArrayList allTypes = CollectionUtil.plus(receiverTypes, parameterTypes);
            ArrayList paramDescList = new ArrayList<>(CollectionSizes.sizeOrDefault(allTypes));

            for (Params type : (ArrayList<Params>) allTypes) {
                String paramDesc = readTypeDescriptor(type, nameTable);
                if (paramDesc == null) {
                    return null;
                }

                paramDescList.add(paramDesc);
            }

            String returnDesc = readTypeDescriptor(UtilityHelpers.resolveFunctionReturnType(function, typeTable), nameTable);
            if (returnDesc == null) {
                return null;
            }

            String paramDescs = CollectionUtil.joinToString(
                    paramDescList,
                    "", "(", ")", null, 56);

            // Unlike constructors, the resolved return descriptor follows the closing parenthesis;
            // receiver I, parameter J and return Z give (IJ)Z.
            desc = paramDescs.concat(returnDesc);
        }

        return new StringPair(nameTable.getString(nameId), desc);
    }

    /**
     * Unboxes the flags extension to an int and asks LogHolder.LOG whether its flag is set, so the
     * extension must be present.
     */
    public static final boolean hasVisibilityFlag(ProtoRecord prop) {
        return LogHolder.LOG.isFlagSet(
                ((Number) prop.getField(CameraMetadataKeys.flags)).intValue());
    }

    public static String readTypeDescriptor(Params type, SessionContext nameTable) {
        // A type without an address yields null, and each signature reader above passes that on as
        // a null result.
        return type.hasAddress() ? TypeNames.toDescriptor(nameTable.lookup(type.address)) : null;
    }

    /**
     * The name table must be read first, because both messages share the input stream's position.
     */
    public static final Pair2 loadClassMetadata(String[] data, String[] nameTable) {
        try {
            byte[] bytes = StringCodec.toBytes(data);
            ByteArrayInputStream input = new ByteArrayInputStream(bytes);
            ClassMetadata metadata = readNameTable(input, nameTable);
            // parsePartialFrom accepts missing required fields, so initialization is checked right
            // after; the partial message is attached to the thrown exception.
            BaseMessage message = ClassProto.PARSER.parsePartialFrom(input, registry);
            if (!message.isInitialized()) {
                String text = new MissingFieldException().getMessage();
                InvalidMessageException exception = new InvalidMessageException(text);
                exception.unfinishedMessage = message;
                throw exception;
            }
            ClassProto classProto = (ClassProto) message;
            return new Pair2(metadata, classProto);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ClassMetadata readNameTable(
            ByteArrayInputStream input,
            String[] nameTable) {
        Object companion = ClassMetadata.Companion;
        // parseDelimitedFrom reads a length-prefixed message and leaves the stream just after it,
        // ready for the class or package parse.
        ListFieldMessage nameClasses = (ListFieldMessage) ListFieldMessage.PARSER.parseDelimitedFrom(
                input, registry);
        List packedValues = nameClasses.packedValues;
        Set set = packedValues.isEmpty() ? EmptySet.INSTANCE : CollectionUtil.toSet(packedValues);
        List stringIndexedRanges = nameClasses.elements;
        ArrayList stringIndices = new ArrayList<>();
        stringIndices.ensureCapacity(stringIndexedRanges.size());
        // Each record is repeated as many times as its count says.
        for (ElementCount elementCount : (List<ElementCount>) stringIndexedRanges) {
            int count = elementCount.count;
            // A record with count 3 is added three times, and a count of zero or less adds
            // nothing.
            for (int i = 0; i < count; ++i)
                stringIndices.add(elementCount);
        }
        // The capacity was sized to the number of records, but expansion can make the list larger
        // or smaller, so any spare capacity is trimmed.
        stringIndices.trimToSize();
        ClassMetadata metadata = new ClassMetadata();
        metadata.strings = nameTable;
        metadata.indices = set;
        metadata.records = stringIndices;
        VarHandle.storeStoreFence();
        return metadata;
    }

    /**
     * Follows the same steps as loadClassMetadata, but parses the rest of the stream as a package
     * message.
     */
    public static final Pair2 loadPackageMetadata(String[] data, String[] nameTable) {
        try {
            byte[] bytes = StringCodec.toBytes(data);
            ByteArrayInputStream input = new ByteArrayInputStream(bytes);
            ClassMetadata metadata = readNameTable(input, nameTable);
            BaseMessage message = PackageProto.PARSER.parsePartialFrom(input, registry);
            if (!message.isInitialized()) {
                String text = new MissingFieldException().getMessage();
                InvalidMessageException exception = new InvalidMessageException(text);
                exception.unfinishedMessage = message;
                throw exception;
            }
            PackageProto packageProto = (PackageProto) message;
            return new Pair2(metadata, packageProto);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // this method never returns. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
