/*
 * Computes one of many lazily built values, chosen by the int field size and read from the object
 * in focus. get() switches on size, casts focus to the type that branch expects, and builds or
 * fetches the result. The second constructor fixes size at 20, so get() creates a
 * CollectFlowContinuation owned by the given item. The first constructor leaves focus null, so it
 * must be assigned before get() runs, or any branch that reads a field of it throws
 * NullPointerException. Any Throwable from a branch, checked or not, leaves get() unchanged
 * through sneakyThrow.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComputationTask implements ValueProvider {

    /**
     * Selects the branch of get(). Values 0 to 27 each have their own case, and any other value,
     * negative included, falls to the default, which reads a LazyHolder.
     */
    public final int size;

    /**
     * Input for the selected branch. Its runtime type must match the cast in that branch, or get()
     * throws ClassCastException.
     */
    public Object focus;

    public ComputationTask(int size) {
        this.size = size;
    }

    public ComputationTask(LazyStateItem lazyState) {
        this.size = 20;
        this.focus = lazyState;
    }

    @Override
    public final Object get() {
        try {
            // Fallbacks shared by the branches: case 0 returns emptyList when there is no version,
            // and cases 14 and 15 return emptyMap when no mapping applies. hash is used only by
            // case 3, and result is reset after each member in case 0.
            List emptyList = EmptyListSingleton.INSTANCE;
            Object emptyMap = EmptyMapSingleton.INSTANCE;
            int hash = 0;
            Object result = null;
            switch (this.size) {
                case 0: {
                    // Builds one substituted constructor descriptor per member of the version's
                    // member list. A member is skipped when the substitution or getSubstitution
                    // yields null, or when its value parameters don't resolve, so the returned
                    // list can be shorter than the member list.
                    DecodedEntry decodedFunction = (DecodedEntry) this.focus;
                    ClassResult classResult = decodedFunction.getVersion();
                    if (classResult != null) {
                        Iterable memberList = classResult.getMemberList();
                        ArrayList destination = new ArrayList<>();
                        for (Member member : (Iterable<Member>) memberList) {
                            ConstructorFactory factory = ConstructorDescriptorImpl.FACTORY;
                            ContentSource source = decodedFunction.contentSource;
                            AnnotationSet annotations = LazyListState2.EMPTY;
                            TypeSubstitutor2 substitution;
                            // The substitution is rebuilt from the function's type arguments for
                            // each member. It is null only when getVersion() returns null at this
                            // point.
                            if (decodedFunction.getVersion() == null) {
                                substitution = null;
                            } else {
                                substitution = TypeSubstitutor2.create(decodedFunction.getTypeArguments());
                            }
                            if (substitution != null) {
                                Member subst = member.getSubstitution(substitution);
                                if (subst != null) {
                                    AnnotationList annotationsOfSubst = member.getAnnotations();
                                    int readInt = member.getReadInt();
                                    // A read value of zero ends the whole call with a
                                    // NullPointerException instead of skipping just this member.
                                    if (readInt == 0) {
                                        throw null;
                                    }
                                    SourceType sourceType = decodedFunction.getSourceType();
                                    Descriptor newDecl = new ConstructorDescriptorImpl(source, decodedFunction, subst, null, annotationsOfSubst, readInt, sourceType);
                                    Descriptor subbedMember = subst;

                                    List valueParameters = member.getValueParameters();
                                    if (valueParameters == null) {
                                        Descriptor.reportNull(28);
                                        throw null;
                                    }

                                    // Value parameters are resolved against the new descriptor
                                    // under the same substitution. A null list drops this member,
                                    // and no descriptor is stored for it.
                                    ArrayList newG0 = Descriptor.resolveValueParameters(newDecl, valueParameters, substitution, false, false, null);
                                    if (newG0 != null) {
                                        ValueParameterInfo annotationParam = MediaUtils.makeUnion(TypeChecks.asType(subbedMember.returnType.getPreceding()), decodedFunction.getTypeAnnotations());
                                        ValueParameter originalDefaultValue = member.defaultValue;

                                        // A default value is created only when the member has one,
                                        // with its type substituted invariantly.
                                        ValueParameter defaultValue = originalDefaultValue != null ? KeyframeParser2.createSubstitutedType(newDecl, substitution.getType(originalDefaultValue.getType(), TypeVariance.INVARIANT), annotations) : null;

                                        ClassResult existingContainerParam = decodedFunction.getVersion();
                                        List repackedList;
                                        if (existingContainerParam != null) {
                                            // Each type parameter becomes a new ValueParameter.
                                            // Its owner carries the substituted type and the old
                                            // owner's key, and its name is a fixed pattern
                                            // followed by "_" and its position, so the first gets
                                            // _0 and the second _1.
                                            Iterable valueParamIterable = member.getTypeParameters();
                                            int var92 = CollectionSizes.sizeOrDefault(valueParamIterable);
                                            ArrayList container = new ArrayList<>(var92);
                                            int index = 0;
                                            for (Object oldValParam : valueParamIterable) {
                                                int nextIndex = index + 1;
                                                // index turns negative only after int overflow past
                                                // Integer.MAX_VALUE elements, where the overflow
                                                // helper ends iteration.
                                                if (index < 0) {
                                                    ArrayHelpers.throwIndexOverflow();
                                                    throw null;
                                                }
                                                ValueParameter valueParamCast = (ValueParameter) oldValParam;
                                                TypeRef newType = substitution.getType(valueParamCast.getType(), TypeVariance.INVARIANT);
                                                ContentOwner valueOwner = valueParamCast.getOwnerRef();
                                                CacheKey valueKey = ((TypeParameterOwner) valueOwner).getKey();

                                                TypeParameterOwner ownerClone = new TypeParameterOwner(existingContainerParam, newType, valueKey);
                                                NameKey prefix = TextPatterns.contextReceiverKey;
                                                CacheKey dotIndex = CacheKey.identifier(TextPatterns.nonAlnumPattern + "_" + index);
                                                container.add(new ValueParameter(existingContainerParam, ownerClone, annotations, dotIndex));
                                                index = nextIndex;
                                            }
                                            repackedList = container;
                                        } else {
                                            repackedList = emptyList;
                                        }

                                        // Only a descriptor that reaches setUsage is stored in
                                        // result, and the modality passed here is FINAL.
                                        newDecl.setUsage(defaultValue, null, repackedList, decodedFunction.getVisibility(), newG0, annotationParam, ModalityKind.FINAL, decodedFunction.visibility);
                                        result = newDecl;
                                    }
                                }
                            }
                            // result is cleared after each member, so a member that fails a check
                            // does not re-add the previous member's descriptor.
                            if (result != null) {
                                destination.add(result);
                            }
                            result = null;
                        }
                        emptyList = destination;
                    }
                    return emptyList;
                }

                case 1:
                    return new ItemListState(((ScopeHolder) this.focus).getItems());

                case 2: {
                    TypeParamHolder typeParamHolder = (TypeParamHolder) this.focus;
                    // The scope's name is the fixed prefix plus the holder's name as a string, and
                    // the scope intersects the parameter's upper bounds.
                    String scopeName = "Scope for type parameter " + ((CacheKey) typeParamHolder.cold).asString();
                    return MediaUtils.createIntersectionScope(scopeName, ((UpperBoundSource) typeParamHolder.bounds).getUpperBounds());
                }

                case 3: {
                    Map headerMap = (Map) this.focus;
                    // Each entry adds valueHash XOR (keyHash * 127) to a plain int sum. Entry
                    // order does not change the result, and an empty map gives 0. For example, key
                    // hash 1 with Integer value 5 adds 5 ^ 127 = 122. A null value throws
                    // NullPointerException at hashCode().
                    for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
                        String normalizedKey = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Array values hash by content, like annotation members
                        hash += (value instanceof boolean[] ? Arrays.hashCode((boolean[]) value)
                                : value instanceof char[] ? Arrays.hashCode((char[]) value)
                                : value instanceof byte[] ? Arrays.hashCode((byte[]) value)
                                : value instanceof short[] ? Arrays.hashCode((short[]) value)
                                : value instanceof int[] ? Arrays.hashCode((int[]) value)
                                : value instanceof float[] ? Arrays.hashCode((float[]) value)
                                : value instanceof long[] ? Arrays.hashCode((long[]) value)
                                : value instanceof double[] ? Arrays.hashCode((double[]) value)
                                : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode())
                                ^ normalizedKey.hashCode() * 127;
                    }
                    return hash;
                }

                case 4: {
                    LazyScope lazyScope = (LazyScope) this.focus;
                    // Looks up the member for the scope's key on its owner and returns that
                    // member's data.
                    return lazyScope.owner.findMember(lazyScope.key).getData();
                }

                case 5: {
                    TypeRef createTypeProjection = ((ProjectedType) this.focus).getType();
                    return createTypeProjection;
                }

                case 6: {
                    // Builds a fresh RenderingOptions from the current one. Each non-static
                    // declared field holding a MapperBase is set on the copy to a property created
                    // from that mapper's value, and other fields keep the copy's initial values.
                    RenderingOptions options = ((OptionsRenderer) this.focus).options;
                    RenderingOptions data = new RenderingOptions();
                    FieldIterator it2 = KeyframeParser2.asIterator(RenderingOptions.class.getDeclaredFields());
                    while (it2.hasNext()) {
                        Field field = (Field) it2.next();
                        // skip static fields
                        if ((field.getModifiers() & 8) == 0) {
                            // setAccessible lets private fields be read and written. Reflective
                            // access can throw checked exceptions, which reach the caller through
                            // sneakyThrow.
                            field.setAccessible(true);
                            Object obj = field.get(options);

                            MapperBase mapper;
                            if (obj instanceof MapperBase) {
                                mapper = (MapperBase) obj;
                            } else {
                                mapper = null;
                            }
                            if (mapper == null) {
                                continue;
                            }
                            String name2 = field.getName();
                            name2.startsWith("is");
                            KClass classInfo = ReflectionRegistry.INSTANCE.classFor(RenderingOptions.class);
                            field.getName();
                            String capitalize = field.getName();
                            if (capitalize.length() > 0) {
                                Character.toUpperCase(capitalize.charAt(0));
                                capitalize.substring(1);
                            }
                            ((Delegate) classInfo).getType();
                            field.set(data, data.createProperty(mapper.value));
                        }
                    }
                    OptionsRenderer defaults = OptionsRenderer.DEFAULT;
                    // The two fixed names are added to the copied filter names, and the set is
                    // stored through the delegate of property slot 36 before the copy is locked.
                    LinkedHashSet filterNames = CollectionUtil.union(data.getFilterNames(), ArrayHelpers.listOf(new FqName[]{ServiceLocator.EMPTY, ServiceLocator.THROWABLES}));
                    PropertyRef property = RenderingOptions.PROPERTIES[36];
                    data.filterDelegate.setValue(property, filterNames);
                    // locked is set only after every write to the copy. The source options are
                    // only read, so they stay as they were.
                    data.locked = true;
                    return new OptionsRenderer(data);
                }

                case 7: {
                    ResourceHolder fieldResolver = (ResourceHolder) this.focus;
                    // Gathers names from three sources into one set, so duplicates collapse:
                    // property and parameter members of every type in the scope holder, then names
                    // resolved from each item's and each record's name index through the codec
                    // context's resolver.
                    HashSet namedContents = new HashSet<>();
                    GenerationContext context = (GenerationContext) fieldResolver.context;
                    ScopeHolder scopeHolder = context.scopeHolder;
                    CodecContext codecContext = context.codecContext;
                    ClassData classData = context.classData;
                    Iterator iterator = scopeHolder.getTypes().iterator();
                    while (iterator.hasNext()) {
                        for (DeclarationItem descriptor : (Collection<DeclarationItem>) MediaUtils.getAllFunctions(((TypeRef) iterator.next()).getMemberScope(), null, 3)) {
                            // Only property and parameter items contribute names, and other
                            // descriptor kinds are skipped.
                            if (!(descriptor instanceof PropertyItem) && !(descriptor instanceof ParameterItem)) {
                                continue;
                            }
                            namedContents.add(((NamedElement) descriptor).getName());
                        }
                    }
                    for (ProtoItem valueParamProtoCast : (Iterable<ProtoItem>) classData.itemList) {
                        namedContents.add(DataBindings.resolveName((SessionContext) codecContext.resolver, valueParamProtoCast.nameIndex));
                    }
                    for (ProtoRecord typeAliasProtoCast : (Iterable<ProtoRecord>) classData.recordList) {
                        namedContents.add(DataBindings.resolveName((SessionContext) codecContext.resolver, typeAliasProtoCast.nameIndex));
                    }
                    return CollectionUtil.union(namedContents, namedContents);
                }

                case 8: {
                    CacheSession cacheSession = (CacheSession) this.focus;
                    // With no extra keys the branch returns null. Otherwise it merges the used
                    // keys, the cache's entry keys and the extra keys.
                    Set finder = cacheSession.getExtraKeys();
                    return finder != null ? CollectionUtil.union(CollectionUtil.union(cacheSession.getUsedKeys(), cacheSession.cache.entries.keySet()), finder) : result;
                }

                case 9: {
                    // Walks the table's keys in LinkedHashMap insertion order, drops local ones
                    // and those in SUPPORTED_KINDS, and converts the rest to strings in the same
                    // order.
                    Iterable pending = ((LinkedHashMap) ((TableOwner) this.focus).table.map).keySet();
                    ArrayList entryBytes = new ArrayList<>();
                    for (Object object : pending) {
                        ClassIdHolder classId = (ClassIdHolder) object;
                        if (!classId.local && !ClassGroups.SUPPORTED_KINDS.contains(classId)) {
                            entryBytes.add(object);
                        }
                    }
                    int newBytes2 = CollectionSizes.sizeOrDefault(entryBytes);
                    ArrayList newBytes3 = new ArrayList<>(newBytes2);
                    for (ClassIdHolder classId2 : (ArrayList<ClassIdHolder>) entryBytes) {
                        newBytes3.add(classId2.asString());
                    }
                    return newBytes3;
                }

                case 10: {
                    ContentWrapper converterEntry = (ContentWrapper) this.focus;
                    CodecContext annotationConverter = converterEntry.codecContext;
                    // Loads the annotations of the wrapped container through the codec's loader
                    // and returns them as a list.
                    return ListHelpers.toList(((AnnotationLoader) ((CodecBinding) annotationConverter.components).loader).loadAnnotations(converterEntry.container, (SessionContext) annotationConverter.resolver));
                }

                case 11: {
                    Pipeline builtProcessor = (Pipeline) this.focus;
                    Collection typeHints = new HashSet<>();
                    // For every member name in the scope, collects functions and variables with
                    // non-tracked lookup. The HashSet drops an item that is returned more than
                    // once.
                    for (CacheKey element : (Set<CacheKey>) builtProcessor.scope.members.getNames()) {
                        LookupMode no = LookupMode.FOR_NON_TRACKED_SCOPE;
                        typeHints.addAll(builtProcessor.collectFunctions(element, no));
                        typeHints.addAll(builtProcessor.collectVariables(element, no));
                    }
                    return typeHints;
                }

                case 12:
                    return (List) this.focus;

                case 13: {
                    LazyMemberScope grouping = (LazyMemberScope) this.focus;

                    // The result is the scope's own descriptors followed by whatever ends up in
                    // extensionFunctions. That list is shared by every resolver created below.
                    List descriptors = grouping.computeAllDescriptors();

                    ArrayList extensionFunctions = new ArrayList<>(3);
                    ModuleOwner platformModuleDescriptor = grouping.containingDeclaration;

                    Iterable types = platformModuleDescriptor.getModuleContext().getTypes();
                    ArrayList allTypeMembersFastPath = new ArrayList<>();

                    for (TypeRef builtInType : (Iterable<TypeRef>) types) {
                        // Gathers all functions from each built-in type of the module, and only
                        // NamedElement items go on to grouping.
                        CollectionAdders.addAllTo(allTypeMembersFastPath, MediaUtils.getAllFunctions(builtInType.getMemberScope(), null, 3));
                    }
                    ArrayList builtInExtensionFunctions = new ArrayList<>();
                    for (Object element : allTypeMembersFastPath) {
                        if (element instanceof NamedElement) {
                            builtInExtensionFunctions.add(element);
                        }
                    }

                    // group members by name
                    LinkedHashMap bucketForEachMember = new LinkedHashMap<>();
                    // LinkedHashMap keeps the order in which names first appear, so collect is
                    // called in that order.
                    for (Object newButchedMember : builtInExtensionFunctions) {
                        CacheKey name = ((NamedElement) newButchedMember).getName();
                        Object bucket = bucketForEachMember.get(name);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            bucketForEachMember.put(name, bucket);
                        }
                        ((List) bucket).add(newButchedMember);
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) bucketForEachMember.entrySet()) {
                        CacheKey functionName = (CacheKey) entry.getKey();
                        Iterable functions = (List) entry.getValue();

                        // split each name group by whether the member is a ViewState2
                        LinkedHashMap byKind = new LinkedHashMap<>();
                        for (Object function : functions) {
                            // The key is true for ViewState2 members, so each name group splits
                            // into at most two lists.
                            Boolean isViewState = (NamedElement) function instanceof ViewState2;
                            Object group = byKind.get(isViewState);
                            if (group == null) {
                                group = new ArrayList<>();
                                byKind.put(isViewState, group);
                            }
                            ((List) group).add(function);
                        }

                        for (Map.Entry potentialExtension : (Set<Map.Entry>) byKind.entrySet()) {
                            boolean isExtensionExpectation = (Boolean) potentialExtension.getKey();
                            List possibleConformances = (List) potentialExtension.getValue();

                            ContributedStrategy collectedFromSourceDescriptors = ContributedStrategy.INSTANCE;
                            Collection v42;
                            // Only the ViewState2 group is paired with the source descriptors of
                            // the same name. Each element of descriptors is cast to ViewState2
                            // here, so an element of another type throws ClassCastException.
                            if (isExtensionExpectation) {
                                ArrayList hasExtensionReceiver = new ArrayList<>();
                                Iterator iterator = descriptors.iterator();
                                while (iterator.hasNext()) {
                                    Object v43 = iterator.next();
                                    if (TypeChecks.areEqual(((NamedDeclaration) (ViewState2) v43).getName(), functionName)) {
                                        hasExtensionReceiver.add(v43);
                                    }
                                }
                                v42 = hasExtensionReceiver;
                            } else {
                                v42 = emptyList;
                            }
                            ScopeResolver resolver = new ScopeResolver();
                            resolver.scopes = extensionFunctions;
                            resolver.owner = grouping;
                            // The fence keeps the stores to scopes and owner from being reordered
                            // after the later stores that hand the resolver to collect.
                            VarHandle.storeStoreFence();
                            collectedFromSourceDescriptors.collect(functionName, possibleConformances, v42, platformModuleDescriptor, resolver);
                        }
                    }

                    // extensionFunctions is copied before being appended, so the returned list
                    // does not depend on later changes to it.
                    return ListHelpers.plus(descriptors, CamConstants.copyOf(extensionFunctions));
                }

                case 14: {
                    ArgumentHolderBase inputStream = (EnumArgumentHolder) this.focus;
                    Map mappings = PrimitiveMapping.ENTRIES;
                    ArgumentValue auxiliaryType = inputStream.value;
                    EnumLiteral annotationConverter3;
                    if (auxiliaryType instanceof EnumLiteral) {
                        annotationConverter3 = (EnumLiteral) auxiliaryType;
                    } else {
                        annotationConverter3 = null;
                    }
                    TargetKind kMutableSet;
                    EnumValueRef annotationConverter2;
                    // An enum literal whose name appears in BY_NAME becomes a map from VALUE to an
                    // enum reference. Any other value, or an unknown name, gives the empty map.
                    if (annotationConverter3 != null && (kMutableSet = (TargetKind) PrimitiveMapping.BY_NAME.get(CacheKey.identifier(annotationConverter3.entry.name()).asString())) != null) {
                        FqName target = ServiceLocator.TARGET;
                        FqName parent = target.parent();
                        CacheKey shortName = target.unsafe.getShortName();
                        // The class id is built from the parent and short name of TARGET, and the
                        // entry name is the matched kind's name.
                        ClassIdHolder classId = new ClassIdHolder(parent, shortName);
                        CacheKey entryName = CacheKey.identifier(kMutableSet.name());
                        annotationConverter2 = new EnumValueRef(classId, entryName);
                    } else {
                        annotationConverter2 = null;
                    }
                    if (annotationConverter2 != null) {
                        result = Collections.singletonMap(AnnotationConverterFactory.VALUE, annotationConverter2);
                    }
                    return result != null ? result : emptyMap;
                }

                case 15: {
                    ArgumentValue auxiliaryType2 = ((ElementHolder) this.focus).value;
                    MappedArgument oVar2;
                    // A list value is looked up by its elements and an enum literal by its class
                    // id. A found mapping is returned under TYPE_MAPPINGS, otherwise the empty
                    // map.
                    if (auxiliaryType2 instanceof ListValue) {
                        Map mappings = PrimitiveMapping.ENTRIES;
                        oVar2 = PrimitiveMapping.lookup(((ListValue) auxiliaryType2).getElements());
                    } else if (auxiliaryType2 instanceof EnumLiteral) {
                        Map mappings = PrimitiveMapping.ENTRIES;
                        oVar2 = PrimitiveMapping.lookup(TypeChecks.toClassId(auxiliaryType2));
                    } else {
                        oVar2 = null;
                    }
                    if (oVar2 != null) {
                        result = Collections.singletonMap(AnnotationConverterFactory.TYPE_MAPPINGS, oVar2);
                    }
                    return result != null ? result : emptyMap;
                }

                case 16: {
                    JvmBuiltInsLoader deserializationComponentsForJava = (JvmBuiltInsLoader) this.focus;
                    BuiltInsFactory fVar = deserializationComponentsForJava.builtInsFactory;
                    // The factory runs once: it is cleared after compute, so a second call for the
                    // same loader throws AssertionError. A compute that throws leaves the factory
                    // set.
                    if (fVar == null) {
                        throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                    }
                    LoadedBuiltIns jvmBuiltIns = (LoadedBuiltIns) fVar.compute();
                    deserializationComponentsForJava.builtInsFactory = null;
                    return jvmBuiltIns;
                }

                case 17: {
                    ClassMembersHolder fieldCapture = (ClassMembersHolder) this.focus;
                    ClassProperties classProperties = fieldCapture.classProperties;
                    // Reads the header map through the first entry of PROPERTY_REFS and resolves
                    // each header. Headers that resolve to null are dropped before filterValid and
                    // conversion to an array.
                    Iterable headers = ((Map) UtilityHelpers.getValue(classProperties.headerStore, ClassProperties.PROPERTY_REFS[0])).values();
                    ArrayList annotationProvider = new ArrayList<>();
                    for (ClassHeader annotationProvider3 : (Iterable<ClassHeader>) headers) {
                        ScopeDescriptorImpl annotationProvider4 = ((ResolverHolder) fieldCapture.binding.source).resolver.resolve(classProperties, annotationProvider3);
                        if (annotationProvider4 != null) {
                            annotationProvider.add(annotationProvider4);
                        }
                    }
                    return (DataProvider[]) UtilityHelpers.filterValid(annotationProvider).toArray(new DataProvider[0]);
                }

                case 18:
                    return ContainerUtils.toDescriptors(((DeclarationContainer) this.focus).getDeclarations());

                case 19: {
                    LazyProviderOwner owner = (LazyProviderOwner) this.focus;
                    // Cases 19 to 21 each create a new object, store the owner and fence before
                    // returning, so the owner store is not reordered past the store that publishes
                    // the object.
                    LazyStateProvider provider = new LazyStateProvider();
                    provider.owner = owner;
                    VarHandle.storeStoreFence();
                    return provider;
                }

                case 20: {
                    LazyStateItem owner = (LazyStateItem) this.focus;
                    CollectFlowContinuation continuation = new CollectFlowContinuation();
                    continuation.owner = owner;
                    VarHandle.storeStoreFence();
                    return continuation;
                }

                case 21: {
                    StatusDelegateOwner owner = (StatusDelegateOwner) this.focus;
                    StatusDelegateSetting setting = new StatusDelegateSetting();
                    setting.owner = owner;
                    VarHandle.storeStoreFence();
                    return setting;
                }

                case 22: {
                    // Wraps each upper bound in an UpperBoundRef, in bound order, with a null
                    // second argument.
                    Iterable holder = ((TypeParameterHolder2) this.focus).typeParameter.getUpperBounds();
                    int typeParameterIndex = CollectionSizes.sizeOrDefault(holder);
                    ArrayList pack = new ArrayList<>(typeParameterIndex);
                    for (TypeRef typeRefClone : (Iterable<TypeRef>) holder) {
                        pack.add(new UpperBoundRef(typeRefClone, null));
                    }
                    return pack;
                }

                case 23: {
                    ValueProvider listExt = ((ListHolder) this.focus).provider;
                    // A missing provider yields null instead of a list.
                    return listExt != null ? (List) listExt.get() : result;
                }

                case 24:
                    return (DataProvider) ((ModuleScopeHolder) this.focus).scope.get(ScopeKeys.KEY);

                case 25:
                    return DeviceUtils.toFqName((TypeParameterNode) ((TypeParameterWrapper) this.focus).descriptor);

                case 26: {
                    ScopeWrapper v8 = (ScopeWrapper) this.focus;
                    // Substitutes across all functions of the wrapped scope, using the same query
                    // arguments as cases 7 and 13.
                    return v8.substituteAll(MediaUtils.getAllFunctions(v8.scope, null, 3));
                }

                case 27: {
                    // Builds a cannot-compute-erased-bound error whose only argument is the
                    // holder's string form.
                    String[] args = new String[1];
                    ErasedBoundHolder var4 = (ErasedBoundHolder) this.focus;
                    ErrorKind kind = ErrorKind.CANNOT_COMPUTE_ERASED_BOUND;
                    args[0] = var4.toString();
                    return ErrorMessages.create(kind, args);
                }

                default:
                    return (List) ((LazyHolder) this.focus).lazyValue.getValue();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Writing throw here lets the compiler treat this
            // path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from reflective field access) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, and the erased cast cannot fail, so the
        // caught object itself is thrown with its own stack trace.
        throw (T) thrown;
    }
}
