/*
 * Builds Kotlin-style class metadata, or joins member collections, from a shared receiver, and
 * chooses the work by the fixed id. For id 0, invoke reads the receiver's parsed class node and
 * walks its proto once, filling a ClassDataBuilder section by section. Each section uses one
 * ReadContext made from the node's string table, type table and version-requirement table.
 * Functions and type aliases each derive a narrower context from it with their own type
 * parameters. The other ids join two lazily computed collections from the receiver. The receiver
 * field must be set before invoke is called, because every branch reads it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ClassMetadataSupplier implements Supplier {
    public ClassData receiver;
    /**
     * Fixed at construction. 0 builds class data; 1 joins declared and inherited functions; 2
     * joins declared and inherited properties; 3 joins declared functions and declared properties;
     * any other value joins extension functions and extension properties.
     */
    public final int id;

    public ClassMetadataSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // When the result is not a ClassNode, invoke returns null instead of throwing, so
                // callers must handle a null result.
                ClassResult result = this.receiver.readResult();
                ClassNode node;
                if (result instanceof ClassNode) {
                    node = (ClassNode) result;
                } else {
                    node = null;
                }
                if (node == null) {
                    return null;
                }
                ClassProto proto = node.proto;
                // All names read below, such as the class name, member names and annotation names,
                // are resolved as ids through this string table.
                StringTable strings = (StringTable) node.nameData.second;
                ClassDataBuilder classData = new ClassDataBuilder();
                // Every list field is created before anything is read, so the built object has
                // non-null, possibly empty lists even when the proto has no members of that kind.
                // The constructor arguments are only capacity hints.
                classData.typeParameters = new ArrayList<>(0);
                classData.supertypes = new ArrayList<>(1);
                classData.functions = new ArrayList<>();
                classData.properties = new ArrayList<>();
                classData.typeAliases = new ArrayList<>(0);
                classData.constructors = new ArrayList<>(1);
                classData.nestedClasses = new ArrayList<>(0);
                classData.enumEntryNames = new ArrayList<>(0);
                classData.enumEntries = new ArrayList<>(0);
                classData.sealedSubclasses = new ArrayList<>(0);
                classData.annotations = new ArrayList<>(0);
                classData.contextReceiverTypes = new ArrayList<>(0);
                classData.versionRequirements = new ArrayList<>(0);
                // Creates one ClassExtensionData per registered extension, each with its own empty
                // localDelegatedProperties list. The closing extension loop later finds an entry
                // by KEY and fills it.
                Iterable registered = ExtensionRegistry.getExtensions();
                ArrayList classExtensions = new ArrayList<>(CollectionSizes.sizeOrDefault(registered));
                for (MetadataExtension extension : (Iterable<MetadataExtension>) registered) {
                    ((JvmExtension) extension).getClass();
                    ClassExtensionData extensionData = new ClassExtensionData();
                    extensionData.localDelegatedProperties = new ArrayList<>(0);
                    // Keeps the field write on the new extension data from being reordered after
                    // the stores that later publish the object.
                    VarHandle.storeStoreFence();
                    classExtensions.add(extensionData);
                }
                classData.extensions = classExtensions;
                VarHandle.storeStoreFence();
                // A class proto without a type table fails here with NullPointerException, before
                // any member is converted.
                TypeTable typeTable = new TypeTable(Objects.requireNonNull(proto.typeTable));
                VersionRequirementTable requirementTable = VersionRequirements.create(proto.versionRequirementTable);
                ReadContext outerContext = new ReadContext(strings, typeTable, requirementTable, null, EmptyItems.INSTANCE);
                // Type parameters that belong to the class are added to this context. Functions
                // and type aliases then derive their own contexts from it.
                ReadContext context = outerContext.withTypeParameters(proto.typeParameters);
                // This list drives every annotation, signature and JVM-extension loop below. If it
                // is empty, those loops never run and all annotation lists stay empty.
                Iterable extensions = (List) context.extensions;
                TypeTable types = (TypeTable) context.types;
                StringTable names = (StringTable) context.strings;
                classData.flags = proto.flags;
                // The fqName field is an id, and className turns it into a class name through the
                // string table, as is done for the sealed subclasses further down.
                classData.name = MetadataReaders.className(names, proto.fqName);
                ArrayList typeParameters = classData.typeParameters;
                for (TypeParameterProto typeParameter : (Iterable<TypeParameterProto>) proto.typeParameters) {
                    typeParameters.add(MetadataConverters.toTypeParameter(typeParameter, context));
                }
                ArrayList supertypes = classData.supertypes;
                // Supertypes are looked up through the type table before conversion, so they must
                // be resolvable there.
                for (TypeProto supertype : (Iterable<TypeProto>) ProtoTypeUtils.supertypes(proto, types)) {
                    supertypes.add(MetadataConverters.toType(supertype, context));
                }

                ArrayList constructors = classData.constructors;
                // Each constructor gets fresh lists and its own extension data before its value
                // parameters and version requirements are converted in the class context.
                for (ConstructorProto constructorProto : (Iterable<ConstructorProto>) proto.constructors) {
                    int flags = constructorProto.flags;
                    ConstructorData constructor = new ConstructorData();
                    constructor.flags = flags;
                    constructor.valueParameters = new ArrayList<>();
                    constructor.versionRequirements = new ArrayList<>(0);
                    constructor.annotations = new ArrayList<>(0);
                    Iterable constructorRegistered = ExtensionRegistry.getExtensions();
                    ArrayList constructorExtensions = new ArrayList<>(CollectionSizes.sizeOrDefault(constructorRegistered));
                    for (MetadataExtension extension : (Iterable<MetadataExtension>) constructorRegistered) {
                        ((JvmExtension) extension).getClass();
                        constructorExtensions.add(new ConstructorExtensionData());
                    }
                    constructor.extensions = constructorExtensions;
                    VarHandle.storeStoreFence();
                    ArrayList valueParameters = constructor.valueParameters;
                    for (ValueParameterProto parameter : (Iterable<ValueParameterProto>) constructorProto.valueParameters) {
                        valueParameters.add(MetadataConverters.toValueParameter(parameter, context));
                    }
                    ArrayList constructorRequirements = constructor.versionRequirements;
                    for (Integer requirementId : (Iterable<Integer>) constructorProto.versionRequirements) {
                        constructorRequirements.add(MetadataConverters.toVersionRequirement(requirementId.intValue(), context));
                    }
                    // Runs once for each context extension. With two extensions, the constructor's
                    // annotation list gets the proto's annotations twice; with none, it stays
                    // empty.
                    for (MetadataExtension extension : (Iterable<MetadataExtension>) extensions) {
                        ((JvmExtension) extension).getClass();
                        ConstructorExtensionData extensionData =
                                (ConstructorExtensionData) ExtensionLookup.find(constructor.extensions, ConstructorExtensionData.KEY);
                        ArrayList constructorAnnotations = constructor.annotations;
                        for (AnnotationProto annotation : (Iterable<AnnotationProto>) constructorProto.annotations) {
                            constructorAnnotations.add(MetadataReaders.readAnnotation(annotation, names));
                        }
                        MethodSignature signature = JvmSignatures.constructorSignature(constructorProto, names, types);
                        if (signature != null) {
                            String signatureName = signature.name;
                            String signatureDescriptor = signature.descriptor;
                        }
                    }
                    constructors.add(constructor);
                }

                ArrayList functions = classData.functions;
                // Functions follow the same pattern as constructors and also convert type
                // parameters, receivers, the return type and an optional contract.
                for (FunctionProto functionProto : (Iterable<FunctionProto>) proto.functions) {
                    int flags = functionProto.flags;
                    names.getString(functionProto.name);
                    FunctionData function = new FunctionData();
                    function.flags = flags;
                    function.typeParameters = new ArrayList<>(0);
                    function.receiverAnnotations = new ArrayList<>(0);
                    function.contextReceiverTypes = new ArrayList<>(0);
                    function.valueParameters = new ArrayList<>();
                    function.versionRequirements = new ArrayList<>(0);
                    function.annotations = new ArrayList<>(0);
                    Iterable functionRegistered = ExtensionRegistry.getExtensions();
                    ArrayList functionExtensions = new ArrayList<>(CollectionSizes.sizeOrDefault(functionRegistered));
                    for (MetadataExtension extension : (Iterable<MetadataExtension>) functionRegistered) {
                        ((JvmExtension) extension).getClass();
                        functionExtensions.add(new FunctionExtensionData());
                    }
                    function.extensions = functionExtensions;
                    VarHandle.storeStoreFence();
                    // The function's parameters, receivers and return type are converted in this
                    // derived context. That way, references to the function's own type parameters
                    // can be looked up in it.
                    ReadContext functionContext = context.withTypeParameters(functionProto.typeParameters);
                    TypeTable functionTypes = (TypeTable) functionContext.types;
                    ArrayList functionTypeParameters = function.typeParameters;
                    for (TypeParameterProto typeParameter : (Iterable<TypeParameterProto>) functionProto.typeParameters) {
                        functionTypeParameters.add(MetadataConverters.toTypeParameter(typeParameter, functionContext));
                    }
                    // A receiver type is converted only when ProtoTypeUtils returns one. A null
                    // result skips this step.
                    TypeProto receiverType = ProtoTypeUtils.functionReceiverType(functionProto, functionTypes);
                    if (receiverType != null) {
                        MetadataConverters.toType(receiverType, functionContext);
                    }
                    ArrayList functionContextReceivers = function.contextReceiverTypes;
                    for (TypeProto type : (Iterable<TypeProto>) ProtoTypeUtils.functionContextReceiverTypes(functionProto, functionTypes)) {
                        functionContextReceivers.add(MetadataConverters.toType(type, functionContext));
                    }
                    ArrayList functionValueParameters = function.valueParameters;
                    for (ValueParameterProto parameter : (Iterable<ValueParameterProto>) functionProto.valueParameters) {
                        functionValueParameters.add(MetadataConverters.toValueParameter(parameter, functionContext));
                    }
                    MetadataConverters.toType(ProtoTypeUtils.functionReturnType(functionProto, functionTypes), functionContext);
                    // Bit 0x100 marks a contract on the function
                    if ((functionProto.presenceBits & 0x100) == 256) {
                        ContractProto contract = functionProto.contract;
                        // Any single bad effect makes invoke return null for the whole class, not
                        // just skip that function.
                        ArrayList effects = new ArrayList<>(1);
                        for (EffectProto effect : (List<EffectProto>) contract.effects) {
                            // Effects without bit 1 set are skipped silently. With the bit set but
                            // a null effectType, the code falls through to the illegal-state call
                            // after this block.
                            if ((effect.presenceBits & 1) == 1) {
                                EffectTypeProto effectType = effect.effectType;
                                if (effectType != null) {
                                    int typeOrdinal = effectType.ordinal();
                                    // Only ordinals 0, 1 and 2 are accepted. For example, ordinal
                                    // 3 reports an unmatched branch and aborts the whole build
                                    // with null.
                                    if (typeOrdinal != 0 && typeOrdinal != 1 && typeOrdinal != 2) {
                                        Errors.noWhenBranchMatched();
                                        return null;
                                    }
                                    // The invocation kind is checked only when bit 4 is set. If
                                    // that bit is set, a null kind is an error, and so is an
                                    // ordinal outside 0 to 2.
                                    if ((effect.presenceBits & 4) == 4) {
                                        InvocationKindProto kind = effect.kind;
                                        if (kind == null) {
                                            Errors.illegalState("Required value was null.");
                                            return null;
                                        }
                                        int kindOrdinal = kind.ordinal();
                                        if (kindOrdinal != 0 && kindOrdinal != 1 && kindOrdinal != 2) {
                                            Errors.noWhenBranchMatched();
                                            return null;
                                        }
                                    }
                                    EffectData effectData = new EffectData(2);
                                    ArrayList arguments = new ArrayList<>(1);
                                    VarHandle.storeStoreFence();
                                    for (ExpressionProto expression : (Iterable<ExpressionProto>) effect.arguments) {
                                        arguments.add(MetadataConverters.toEffectExpression(expression, functionContext));
                                    }
                                    // The conclusion expression is read only when bit 2 says it is
                                    // present.
                                    if ((effect.presenceBits & 2) == 2) {
                                        MetadataConverters.toEffectExpression(effect.conclusion, functionContext);
                                    }
                                    effects.add(effectData);
                                    // The continue skips the illegal-state call below, which is
                                    // reached only when bit 1 is set but effectType is null.
                                    continue;
                                }
                                Errors.illegalState("Required value was null.");
                                return null;
                            }
                        }
                    }
                    ArrayList functionRequirements = function.versionRequirements;
                    for (Integer requirementId : (Iterable<Integer>) functionProto.versionRequirements) {
                        functionRequirements.add(MetadataConverters.toVersionRequirement(requirementId.intValue(), functionContext));
                    }
                    // Like the constructor loop, this runs once per context extension. Function
                    // and receiver annotations are appended on every pass.
                    Iterator iterator = ((List) functionContext.extensions).iterator();
                    while (iterator.hasNext()) {
                        ((JvmExtension) iterator.next()).getClass();
                        StringTable functionNames = (StringTable) functionContext.strings;
                        FunctionExtensionData extensionData =
                                (FunctionExtensionData) ExtensionLookup.find(function.extensions, FunctionExtensionData.KEY);
                        ArrayList functionAnnotations = function.annotations;
                        for (AnnotationProto annotation : (Iterable<AnnotationProto>) functionProto.annotations) {
                            functionAnnotations.add(MetadataReaders.readAnnotation(annotation, functionNames));
                        }
                        ArrayList receiverAnnotations = function.receiverAnnotations;
                        for (AnnotationProto annotation : (Iterable<AnnotationProto>) functionProto.receiverAnnotations) {
                            receiverAnnotations.add(MetadataReaders.readAnnotation(annotation, functionNames));
                        }
                        MethodSignature signature = JvmSignatures.methodSignature(functionProto, functionNames, functionTypes);
                        if (signature != null) {
                            String signatureName = signature.name;
                            String signatureDescriptor = signature.descriptor;
                        }
                        // The origin name is an optional JVM extension value. When it is absent,
                        // the lookup is skipped.
                        Integer originName = (Integer) MetadataReaders.getExtension(functionProto, JvmExtensionKeys.functionOriginName);
                        if (originName != null) {
                            functionNames.getString(originName);
                        }
                    }
                    functions.add(function);
                }

                ArrayList properties = classData.properties;
                for (PropertyProto property : (Iterable<PropertyProto>) proto.properties) {
                    // Unlike functions, each property is converted in a single call in the class
                    // context, with no derived context here.
                    properties.add(MetadataConverters.toProperty(property, context));
                }

                ArrayList typeAliases = classData.typeAliases;
                for (TypeAliasProto aliasProto : (Iterable<TypeAliasProto>) proto.typeAliases) {
                    int flags = aliasProto.flags;
                    names.getString(aliasProto.name);
                    TypeAliasData typeAlias = new TypeAliasData();
                    typeAlias.flags = flags;
                    typeAlias.typeParameters = new ArrayList<>(0);
                    typeAlias.annotations = new ArrayList<>(0);
                    typeAlias.versionRequirements = new ArrayList<>(0);
                    // Type aliases keep no extension data. This loop only walks the registered
                    // extensions.
                    Iterable aliasRegistered = ExtensionRegistry.getExtensions();
                    new ArrayList<>();
                    for (MetadataExtension extension : (Iterable<MetadataExtension>) aliasRegistered) {
                        extension.getClass();
                    }
                    VarHandle.storeStoreFence();
                    // The underlying type, the expanded type, the type parameters and the version
                    // requirements of the alias are all read in this derived context.
                    ReadContext aliasContext = context.withTypeParameters(aliasProto.typeParameters);
                    TypeTable aliasTypes = (TypeTable) aliasContext.types;
                    ArrayList aliasTypeParameters = typeAlias.typeParameters;
                    for (TypeParameterProto typeParameter : (Iterable<TypeParameterProto>) aliasProto.typeParameters) {
                        aliasTypeParameters.add(MetadataConverters.toTypeParameter(typeParameter, aliasContext));
                    }
                    MetadataConverters.toType(ProtoTypeUtils.underlyingType(aliasProto, aliasTypes), aliasContext);
                    MetadataConverters.toType(ProtoTypeUtils.expandedType(aliasProto, aliasTypes), aliasContext);
                    ArrayList aliasAnnotations = typeAlias.annotations;
                    for (AnnotationProto annotation : (Iterable<AnnotationProto>) aliasProto.annotations) {
                        aliasAnnotations.add(MetadataReaders.readAnnotation(annotation, (StringTable) aliasContext.strings));
                    }
                    ArrayList aliasRequirements = typeAlias.versionRequirements;
                    for (Integer requirementId : (Iterable<Integer>) aliasProto.versionRequirements) {
                        aliasRequirements.add(MetadataConverters.toVersionRequirement(requirementId.intValue(), aliasContext));
                    }
                    Iterator iterator = ((List) aliasContext.extensions).iterator();
                    while (iterator.hasNext()) {
                        ((MetadataExtension) iterator.next()).getClass();
                    }
                    typeAliases.add(typeAlias);
                }

                // Bit 4 of the class presence bits says a companion object name is recorded.
                if ((proto.presenceBits & 4) == 4) {
                    names.getString(proto.companionObjectName);
                }
                ArrayList nestedClasses = classData.nestedClasses;
                for (Integer nameId : (Iterable<Integer>) proto.nestedClassNames) {
                    // Nested classes are kept as plain strings from the string table, not passed
                    // through className like sealed subclasses.
                    nestedClasses.add(names.getString(nameId.intValue()));
                }
                for (EnumEntryProto entry : (List<EnumEntryProto>) proto.enumEntries) {
                    // An enum entry without a name throws MetadataException. This differs from
                    // contract errors, which return null.
                    if ((entry.presenceBits & 1) != 1) {
                        throw new MetadataException("No name for EnumEntry", null);
                    }
                    // Each entry's name goes into enumEntryNames and also into a new
                    // EnumEntryData, so both lists keep the proto's entry order.
                    classData.enumEntryNames.add(names.getString(entry.name));
                    ArrayList enumEntries = classData.enumEntries;
                    String entryName = names.getString(entry.name);
                    EnumEntryData entryData = new EnumEntryData(24, false);
                    entryData.name = entryName;
                    entryData.annotations = new ArrayList<>(0);
                    Iterable entryRegistered = ExtensionRegistry.getExtensions();
                    new ArrayList<>();
                    for (MetadataExtension extension : (Iterable<MetadataExtension>) entryRegistered) {
                        extension.getClass();
                    }
                    VarHandle.storeStoreFence();
                    // Entry annotations are appended once per context extension, the same way as
                    // for constructors and functions.
                    for (MetadataExtension extension : (Iterable<MetadataExtension>) extensions) {
                        ((JvmExtension) extension).getClass();
                        for (AnnotationProto annotation : (List<AnnotationProto>) entry.annotations) {
                            ArrayList entryAnnotations = (ArrayList) entryData.annotations;
                            entryAnnotations.add(MetadataReaders.readAnnotation(annotation, names));
                        }
                    }
                    enumEntries.add(entryData);
                }

                // The underlying type is chosen in this order: a type written inline (bit 0x10),
                // then a type-table id (bit 0x20), then a lookup of the property named by bit 8.
                TypeProto underlyingType = null;
                ArrayList sealedSubclasses = classData.sealedSubclasses;
                for (Integer nameId : (Iterable<Integer>) proto.sealedSubclassNames) {
                    sealedSubclasses.add(MetadataReaders.className(names, nameId.intValue()));
                }
                if ((proto.presenceBits & 8) == 8) {
                    names.getString(proto.inlineClassUnderlyingPropertyName);
                }
                int presenceBits = proto.presenceBits;
                TypeProto declaredType;
                // Example: with presenceBits 0x30, both checks would pass, but the inline type
                // wins because it is tested first.
                if ((presenceBits & 0x10) == 16) {
                    declaredType = proto.inlineClassUnderlyingType;
                } else if ((presenceBits & 0x20) == 32) {
                    declaredType = types.get(proto.inlineClassUnderlyingTypeId);
                } else {
                    declaredType = null;
                }
                if (declaredType != null) {
                    underlyingType = declaredType;
                } else if ((proto.presenceBits & 8) == 8) {
                    // The underlying property is the single non-extension property with the recorded name
                    PropertyProto match = null;
                    boolean found = false;
                    // Properties with a receiver type, or with a name other than the recorded one,
                    // are skipped. Example: if two receiverless properties share the recorded
                    // name, the second one clears match and breaks, so no underlying type is used.
                    for (PropertyProto property : (Iterable<PropertyProto>) proto.properties) {
                        if (ProtoTypeUtils.propertyReceiverType(property, types) != null
                                || !names.getString(property.name).equals(names.getString(proto.inlineClassUnderlyingPropertyName))) {
                            continue;
                        }
                        if (found) {
                            match = null;
                            break;
                        }
                        match = property;
                        found = true;
                    }
                    if (match != null) {
                        // The chosen property's return type, read through the type table, becomes
                        // the underlying type.
                        underlyingType = ProtoTypeUtils.propertyReturnType(match, types);
                    }
                }
                if (underlyingType != null) {
                    MetadataConverters.toType(underlyingType, context);
                }
                ArrayList contextReceiverTypes = classData.contextReceiverTypes;
                for (TypeProto type : (Iterable<TypeProto>) ProtoTypeUtils.classContextReceiverTypes(proto, types)) {
                    contextReceiverTypes.add(MetadataConverters.toType(type, context));
                }
                ArrayList versionRequirements = classData.versionRequirements;
                for (Integer requirementId : (Iterable<Integer>) proto.versionRequirements) {
                    versionRequirements.add(MetadataConverters.toVersionRequirement(requirementId.intValue(), context));
                }
                // Class-level extension pass. It reads annotations, the anonymous-object origin
                // name, local delegated properties, the module name and the JVM class flags.
                for (MetadataExtension extension : (Iterable<MetadataExtension>) extensions) {
                    ((JvmExtension) extension).getClass();
                    ClassExtensionData extensionData =
                            (ClassExtensionData) ExtensionLookup.find(classData.extensions, ClassExtensionData.KEY);
                    ArrayList classAnnotations = classData.annotations;
                    for (AnnotationProto annotation : (Iterable<AnnotationProto>) proto.annotations) {
                        classAnnotations.add(MetadataReaders.readAnnotation(annotation, names));
                    }
                    Integer originName = (Integer) MetadataReaders.getExtension(proto, JvmExtensionKeys.anonymousObjectOriginName);
                    if (originName != null) {
                        names.getString(originName);
                    }
                    // Local variables stored under the JVM extension key are converted as
                    // properties in the class context and appended to the ClassExtensionData found
                    // by KEY.
                    for (PropertyProto property : (List<PropertyProto>) proto.getExtensionList(JvmExtensionKeys.localVariables)) {
                        ArrayList localDelegatedProperties = extensionData.localDelegatedProperties;
                        localDelegatedProperties.add(MetadataConverters.toProperty(property, context));
                    }
                    Number moduleName = (Integer) MetadataReaders.getExtension(proto, JvmExtensionKeys.moduleName);
                    if (moduleName != null) {
                        names.getString(moduleName.intValue());
                    }
                    Integer jvmFlags = (Integer) MetadataReaders.getExtension(proto, JvmExtensionKeys.jvmClassFlags);
                }
                // Returns the builder itself, with every list filled in the order of the proto.
                return classData;
            }
            case 1: {
                // Both values are read through getValue, which can force their lazy computation.
                // The declared collection is passed first to CollectionUtils.plus.
                Collection functions = (Collection) this.receiver.declaredFunctions.getValue();
                return CollectionUtils.plus(functions, (Collection) this.receiver.inheritedFunctions.getValue());
            }
            case 2: {
                Collection properties = (Collection) this.receiver.declaredProperties.getValue();
                return CollectionUtils.plus(properties, (Collection) this.receiver.inheritedProperties.getValue());
            }
            case 3: {
                Collection functions = (Collection) this.receiver.declaredFunctions.getValue();
                return CollectionUtils.plus(functions, (Collection) this.receiver.declaredProperties.getValue());
            }
            // Catches every id other than 0 to 3, negative ids included.
            default: {
                Collection functions = (Collection) this.receiver.extensionFunctions.getValue();
                return CollectionUtils.plus(functions, (Collection) this.receiver.extensionProperties.getValue());
            }
        }
    }
}
