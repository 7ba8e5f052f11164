/*
 * Builds the constructor models of a reflected class when kind is 0. Each declared constructor
 * that passes ConstructorFilter becomes a ConstructorModel with resolved annotations, value
 * parameters and type parameters. A constructor over the owner's components is added when
 * needsDefaultConstructor asks for one and no existing constructor has its signature. If the list
 * is still empty and the class is an annotation type, one constructor is synthesized from its
 * methods. The final list goes through the parent context's constructorAugmenter, so owner and
 * context must be set before compute runs.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MemberFinder implements ValueSupplier {
    /**
     * Only 0 builds constructors; any other value makes compute return an empty mutable list.
     */
    public final int kind;
    public ClassMemberScope owner;
    public ResourceHolder context;

    public MemberFinder(int k) {
        kind = k;
    }

    @Override
    public final Object compute() {
        switch (kind) {
            case 0: {
                // owner.context drives annotation, parameter and type mapping below, while
                // this.context (parent) only supplies the augmenter at the end.
                ClassMemberScope owner = this.owner;
                ResourceHolder parent = this.context;

                final EmptyNameSet n = TypeUtil.EMPTY_NAMES;
                Owner ownerInfo = owner.ownerInfo;
                ResourceHolder ctx = owner.context;
                ClassResult cls = owner.descriptor;

                Constructor[] ctors = ownerInfo.klass.getDeclaredConstructors();

                final ElementSequence copy = ArgsConverter.asSequence(ctors);
                FilteredSequence filtered = new FilteredSequence(copy, false, ConstructorFilter.INSTANCE);

                ConstructorFunction f = ConstructorFunction.INSTANCE;
                Collection ctorList = FlowUtils.toList(new MappedSequence(filtered, f));

                ArrayList result = new ArrayList<>(ctorList.size());

                for (ConstructorImpl item : (Collection<ConstructorImpl>) ctorList) {
                    AnnotationGroup member = UtilityHelpers.resolveAnnotations(ctx, item);

                    ConstructorModel findResult = ConstructorModel.create(cls, member, false, TypeUtil.sourceOf(item));

                    // The child context gets the new model and the class's type-parameter count;
                    // list3 below likewise puts the class's type parameters before the
                    // constructor's own.
                    ResourceHolder childContext = AppSettings.childContext(ctx, findResult, item, cls.typeParameters().size(), (ParameterResolver) ctx.parameterResolver);
                    Constructor reflectedCtor = item.constructor;
                    Type[] types = reflectedCtor.getGenericParameterTypes();

                    List param;
                    // A constructor with no generic parameter types gets an empty parameter list
                    // and skips the annotation alignment below.
                    if (types.length == 0) {
                        param = EmptyLists.EMPTY;
                    } else {
                        Class declaringClass = reflectedCtor.getDeclaringClass();
                        // Inner (non-static) classes take the outer instance as an extra first parameter
                        if (declaringClass.getDeclaringClass() != null
                                && !Modifier.isStatic(declaringClass.getModifiers())) {
                            // Example: Outer.Inner(Outer o, int x) reports [Outer, int]; copying
                            // from index 1 leaves [int].
                            types = (Type[]) ArgsConverter.copyOfRange(types, 1, types.length);
                        }

                        Annotation[][] parameterAnnotations = reflectedCtor.getParameterAnnotations();
                        // Fewer annotation rows than types means rows cannot be matched to
                        // parameters; the constructor goes to Failures.illegalState and, if that
                        // returns, compute gives null for the whole class rather than a partial
                        // list.
                        if (parameterAnnotations.length < types.length) {
                            Failures.illegalState("Illegal generic signature: ", reflectedCtor);
                            return null;
                        }

                        // Extra rows are trimmed from the front so the last rows line up with the
                        // types: 3 rows and 2 types keep rows 1 and 2.
                        if (parameterAnnotations.length > types.length) {
                            parameterAnnotations = (Annotation[][]) ArgsConverter.copyOfRange(parameterAnnotations,
                                    parameterAnnotations.length - types.length,
                                    parameterAnnotations.length);
                        }

                        param = item.valueParameters(types, parameterAnnotations, reflectedCtor.isVarArgs());
                    }

                    // typeBuilder.target is the resolved parameter list, and typeBuilder.built
                    // feeds setSynthesizedParameterNames below.
                    MonitorEvent typeBuilder = DescriptorSource.resolveValueParameters(childContext, findResult, param);
                    List list1 = cls.typeParameters();
                    ArrayList typeParameters = item.getTypeParameters();

                    int listSize = CollectionSizes.sizeOrDefault(typeParameters);
                    ArrayList list2 = new ArrayList<>(listSize);
                    // Each constructor type variable is resolved through the child context's
                    // lookup, in declaration order.
                    for (TypeVariableAnnotated annotated : (ArrayList<TypeVariableAnnotated>) typeParameters) {
                        TypeParameterModel v = ((TypeParameterLookup) childContext.typeParameterLookup).resolve(annotated);
                        list2.add(v);
                    }

                    // Class type parameters come first, then the constructor's: class <T> with
                    // constructor <U> gives [T, U].
                    ArrayList list3 = CollectionUtil.plus(list1, list2);
                    findResult.initialize((List) typeBuilder.target, VisibilityMapper.toVisibility(item.visibility()), list3);
                    findResult.setStableParameterNames(false);
                    findResult.setSynthesizedParameterNames(typeBuilder.built);
                    // Every constructor model built here, reflected or synthesized, returns the
                    // class's default type.
                    findResult.setReturnType(cls.defaultType());
                    result.add(findResult);
                }

                // The synthesized constructor takes one parameter per component of the owner, in
                // component order, indexed from 0.
                boolean needsDefault = ownerInfo.needsDefaultConstructor();
                Class klass = ownerInfo.klass;

                // The label lets the duplicate check below drop the synthesized constructor with
                // break while compute carries on.
                addDefault: {
                    if (needsDefault) {
                        ConstructorModel newDesc = ConstructorModel.create(cls, n, true, TypeUtil.sourceOf(ownerInfo));

                        ArrayList params = ownerInfo.components();
                        ArrayList rhsList = new ArrayList<>(params.size());
                        TypeAttrs mode = MiscUtils.typeAttributes(UsageKind.COMMON, false, null, 6);

                        int paramIdx = 0;
                        for (ComponentModel component : (ArrayList<ComponentModel>) params) {
                            TypeModel kotlinType = ((ResourceHolder) ctx.typeMapper).mapType(component.getType(), mode);
                            NameRef name = component.getName();
                            SourceInfo defaultAttr = TypeUtil.sourceOf(component);
                            rhsList.add(new ValueParameterModel(newDesc, null, paramIdx, n, name, kotlinType, false, false, false, null, defaultAttr));
                            paramIdx++;
                        }

                        newDesc.setSynthesizedParameterNames(false);

                        VisibilityKind mode2 = cls.visibility();
                        // A class visibility of REPLACED is given to the constructor as
                        // REPLACEMENT; any other visibility is copied as is.
                        if (mode2.equals(VisibilityKinds.REPLACED)) {
                            mode2 = VisibilityKinds.REPLACEMENT;
                        }

                        newDesc.initializeParameters(rhsList, mode2);
                        newDesc.setStableParameterNames(false);
                        newDesc.setReturnType(cls.defaultType());

                        // Skip the default constructor if one with the same signature already exists
                        String signature = UtilityHelpers.signatureOf(newDesc, 2);
                        // The mode-2 signature is compared with each constructor already in
                        // result; the first match leaves the block, so an existing constructor
                        // with the same signature is kept instead of the synthesized one.
                        if (!result.isEmpty()) {
                            Iterator iterator = result.iterator();
                            while (iterator.hasNext()) {
                                if (UtilityHelpers.signatureOf((CallableModel) iterator.next(), 2).equals(signature)) {
                                    break addDefault;
                                }
                            }
                        }

                        result.add(newDesc);
                    }
                }

                ConstructorAugmenter augmenter = ((ResolverComponents) parent.components).constructorAugmenter;
                List members;
                // Reached only when nothing was found or synthesized: annotation types get one
                // constructor made from their methods, any other class gets none.
                if (result.isEmpty()) {
                    boolean ann = klass.isAnnotation();
                    klass.isInterface();

                    ConstructorModel dummy;
                    if (!ann) {
                        dummy = null;
                    } else {
                        ResourceHolder typeMapper = (ResourceHolder) ctx.typeMapper;

                        dummy = ConstructorModel.create(cls, n, true, TypeUtil.sourceOf(ownerInfo));

                        List paramList;
                        if (ann) {
                            List methods = ownerInfo.methods();
                            ArrayList list4 = new ArrayList<>(methods.size());
                            paramList = list4;

                            TypeAttrs mode = MiscUtils.typeAttributes(UsageKind.COMMON, true, null, 6);
                            ArrayList bucketDefault = new ArrayList<>();
                            ArrayList bucketNoDefault = new ArrayList<>();

                            // Methods named PRIMARY_NAME go to bucketDefault, all others to
                            // bucketNoDefault, each keeping its order from methods().
                            for (Object reflMethod : methods) {
                                if (MiscUtils.areEqual(((MethodModel) reflMethod).getName(), NameConstants.PRIMARY_NAME)) {
                                    bucketDefault.add(reflMethod);
                                    continue;
                                }
                                bucketNoDefault.add(reflMethod);
                            }

                            bucketDefault.size();

                            // Only the first PRIMARY_NAME method becomes a parameter, and always
                            // at index 0.
                            MethodModel valueParam = (MethodModel) CollectionUtil.firstOrNull(bucketDefault);
                            if (valueParam != null) {
                                Type javaType = valueParam.method.getGenericReturnType();
                                JavaTypeModel wrapped = ReflectTypes.wrap(javaType);
                                TypePair pair;
                                // An array return type maps to an array type with its element type
                                // in pair.second; other types leave pair.second null.
                                if (wrapped instanceof ArrayTypeModel) {
                                    ArrayTypeModel arrayType = (ArrayTypeModel) wrapped;
                                    MappedArrayType mapped = typeMapper.mapArrayType(arrayType, mode, true);
                                    TypeModel element = typeMapper.mapType(arrayType.componentType, mode);
                                    pair = new TypePair(mapped, element);
                                } else {
                                    TypeModel mapped = typeMapper.mapType(wrapped, mode);
                                    pair = new TypePair(mapped, null);
                                }
                                owner.addValueParameter(list4, dummy, 0, valueParam, (TypeModel) pair.first, (TypeModel) pair.second);
                            }

                            // The other methods follow from offset: with primary-named value, then
                            // a and b, indexes are 0, 1, 2; without value, a and b get 0 and 1.
                            int offset = valueParam != null ? 1 : 0;
                            int index = 0;
                            for (MethodModel annMethod : (ArrayList<MethodModel>) bucketNoDefault) {
                                Type type = annMethod.method.getGenericReturnType();
                                owner.addValueParameter(list4, dummy, index + offset, annMethod, typeMapper.mapType(ReflectTypes.wrap(type), mode), null);
                                index++;
                            }
                        } else {
                            paramList = Collections.EMPTY_LIST;
                        }

                        dummy.setSynthesizedParameterNames(false);
                        VisibilityKind sourceKind = cls.visibility();
                        if (sourceKind.equals(VisibilityKinds.REPLACED)) {
                            sourceKind = VisibilityKinds.REPLACEMENT;
                        }

                        dummy.initializeParameters(paramList, sourceKind);
                        // Its parameters come from the annotation's method names, so this
                        // constructor marks its names stable, unlike the others built here.
                        dummy.setStableParameterNames(true);
                        dummy.setReturnType(cls.defaultType());
                    }

                    // dummy is null here for any class that is not an annotation type.
                    members = ListHelper.singletonOrEmpty(dummy);
                } else {
                    members = result;
                }

                // The parent context's augmenter receives the list, and its result, converted to a
                // list, is what compute returns.
                return CollectionUtil.toList(augmenter.augment(parent, members));
            }
            default: {
                return CollectionUtil.toMutableList(new ArrayList<>());
            }
        }
    }
}
