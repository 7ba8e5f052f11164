/*
 * Builds type objects from a constructor, its arguments and annotations, wraps reflected values as
 * constant values, approximates captured and intersection types, decodes typed values from a
 * ByteBuffer and picks a lazy holder by mode. buildType chooses a member scope for the
 * constructor's classifier kind, then hands off to createSimpleType. Both createSimpleType and
 * createTypeWithScope wrap the result in ScopedBinding only when annotations are present.
 * approximateCapturedType and approximateIntersection call each other to reach nested intersection
 * supertypes. readValue relies on readArrayLength to check each declared array length against the
 * bytes left before it allocates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

// The rest of MediaUtils: the pieces of Kotlin's reflection internals (types, scopes, constant
// values), Kotlin's lazy factory, and the stream setting value reader, which wait for their
// classes (kotlin-reflect copies; AdvancedFocusItem and ClampUtil for readValue).
public abstract class MediaUtils {
    /**
     * Uses the classifier's own type constructor and always passes nullable as false.
     */
    public static final AbstractSimpleType createTypeFor(Annotations2 annotations, ClassResult classifier, List typeArguments) {
        TypeConstructor constructor = classifier.getTypeConstructor();
        return buildType(annotations, constructor, typeArguments, false);
    }

    public static AbstractSimpleType buildType(Annotations2 annotations, TypeConstructor constructor, List arguments, boolean nullable) {
        MemberScope memberScope;
        // Shortcut: with no annotations, no arguments and a non-nullable request, the classifier's
        // existing type from getParams is returned and nothing new is built.
        if (annotations.isEmpty() && arguments.isEmpty() && !nullable && constructor.getClassifier() != null) {
            StreamingController classifier = constructor.getClassifier();
            AbstractSimpleType refined = classifier.getParams();
            return refined;
        }
        StreamingController cached = constructor.getClassifier();
        // The scope depends on the classifier kind. A type parameter borrows its params' scope, a
        // class uses a refined or plain scope, and a DecodedEntry gets a new scope named after it.
        if (cached instanceof TypeParameterDescriptor) {
            memberScope = ((TypeParameterDescriptor) cached).getParams().getMemberScope();
        } else if (cached instanceof ClassResult) {
            int flags = ReflectionUtils.DEFAULT_FLAGS;
            EvalContext containingDeclarationForPackageMembers = ClassifierUtils.getEvalContext(cached);
            ReflectionUtils.checkNotDeprecated(containingDeclarationForPackageMembers);
            // Without arguments the unsubstituted scope is used. With arguments, a substitutor
            // built from the constructor and the argument list is applied to the scope.
            if (arguments.isEmpty()) {
                ClassResult prototypeSource = (ClassResult) cached;
                ClassResult owner = null;
                TypeSubstitutor2 key = TypeSubstitutor2.DEFAULT;
                if (prototypeSource instanceof ClassResult) {
                    owner = prototypeSource;
                }
                if (owner != null) {
                    // A non-null refined scope wins. A null one falls back to the class's
                    // unsubstituted scope.
                    MemberScope refinedScope = owner.getRefinedScope(key);
                    if (refinedScope != null) {
                        memberScope = refinedScope;
                    } else {
                        MemberScope unsubstitutedMemberScope = prototypeSource.getUnsubstitutedMemberScope();
                        memberScope = unsubstitutedMemberScope;
                    }
                } else {
                    MemberScope unsubstitutedMemberScope2 = prototypeSource.getUnsubstitutedMemberScope();
                    memberScope = unsubstitutedMemberScope2;
                }
            } else {
                ClassResult prototypeSource2 = (ClassResult) cached;
                Matcher2 substitutor = TypeSubstitutor.Companion.create(constructor, arguments);
                ClassResult owner2 = null;
                TypeSubstitutor2 key2 = TypeSubstitutor2.DEFAULT;
                if (prototypeSource2 instanceof ClassResult) {
                    owner2 = prototypeSource2;
                }
                if (owner2 != null) {
                    // Same rule as the no-argument branch, but both the refined and the fallback
                    // scope take the substitutor.
                    MemberScope refinedScope2 = owner2.getRefinedScope(substitutor, key2);
                    if (refinedScope2 != null) {
                        memberScope = refinedScope2;
                    } else {
                        MemberScope substitutedMemberScope = prototypeSource2.getSubstitutedMemberScope(substitutor);
                        memberScope = substitutedMemberScope;
                    }
                } else {
                    MemberScope substitutedMemberScope2 = prototypeSource2.getSubstitutedMemberScope(substitutor);
                    memberScope = substitutedMemberScope2;
                }
            }
        } else if (cached instanceof DecodedEntry) {
            memberScope = ScopeFactory.createScope(ScopeKind.SCOPE_FOR_ABBREVIATION_TYPE, true, ((DecodedEntry) cached).getName().value);
        } else {
            // Any other classifier, including a null one, is accepted only for an intersection
            // constructor. Otherwise IllegalStateException is thrown, naming both the classifier
            // and the constructor.
            if (!(constructor instanceof IntersectionTypeConstructor)) {
                throw new IllegalStateException("Unsupported classifier: " + cached + " for constructor: " + constructor);
            }
            // The intersection's scope is built from the member scopes of all its supertypes.
            memberScope = createIntersectionScope("member scope for intersection type", ((IntersectionTypeConstructor) constructor).supertypes);
        }
        // ActionRunner with mode 0 keeps the constructor as its target. The fence orders that
        // field store before the runner is handed to the new type.
        ActionRunner forNonFatalErrors = new ActionRunner(0);
        forNonFatalErrors.target = constructor;
        VarHandle.storeStoreFence();
        return createSimpleType(annotations, constructor, arguments, nullable, memberScope, forNonFatalErrors);
    }

    /**
     * Unlike buildType, the scope comes from the caller and no classifier is consulted. The runner
     * is built with mode 1.
     */
    public static final AbstractSimpleType createTypeWithScope(Annotations2 annotations, TypeConstructor constructor, List arguments, boolean nullable, MemberScope memberScope) {
        ActionRunner forNonFatalErrors = new ActionRunner(1);
        forNonFatalErrors.target = constructor;
        VarHandle.storeStoreFence();
        AbstractSimpleType simpleType = new SimpleTypeImpl(constructor, arguments, nullable, memberScope, forNonFatalErrors);
        // An empty annotation set returns the bare SimpleTypeImpl. Otherwise ScopedBinding carries
        // the annotations around it.
        if (annotations.isEmpty()) {
            return simpleType;
        }
        return new ScopedBinding(simpleType, annotations);
    }

    /**
     * Final assembly step for buildType. refinedConstructor is passed through unchanged.
     */
    public static final AbstractSimpleType createSimpleType(Annotations2 annotations, TypeConstructor constructor, List arguments, boolean nullable, MemberScope memberScope, ValueMapper2 refinedConstructor) {
        AbstractSimpleType simpleType = new SimpleTypeImpl(constructor, arguments, nullable, memberScope, refinedConstructor);
        if (annotations.isEmpty()) {
            return simpleType;
        }
        return new ScopedBinding(simpleType, annotations);
    }

    public static final AbstractSimpleType makeUnion(AbstractSimpleType lower, AbstractSimpleType upper) {
        // When EqualityUtil.isTrivial accepts lower, upper is dropped and lower alone is returned.
        if (EqualityUtil.isTrivial(lower)) {
            return lower;
        }
        return new BoundPair(lower, upper);
    }

    public static final ArrayList substituteParameters(ArrayList newTypes, List oldParameters, ViewState2 newOwner) {
        newTypes.size();
        oldParameters.size();
        // Pairs each new type with the old parameter at the same position and copies that
        // parameter under newOwner with the new type.
        ArrayList pairs = CollectionUtils.zip(newTypes, oldParameters);
        int sizeOf = CollectionSizes.sizeOrDefault(pairs);
        ArrayList arrayList3 = new ArrayList(sizeOf);
        Iterator it3 = pairs.iterator();
        while (it3.hasNext()) {
            Pair pair = (Pair) it3.next();
            AbstractKotlinType newType = (AbstractKotlinType) pair.first;
            ParameterInfo parameter = (ParameterInfo) pair.second;
            int i5 = parameter.index;
            Annotations annotations = parameter.getAnnotations();
            CacheKey name = parameter.getName();
            boolean declaredVarargParameter = parameter.isVarargs();
            boolean noInline = parameter.flag1;
            boolean crossinline = parameter.flag2;
            AbstractKotlinType defaultValue;
            // A default value is kept only when the old parameter had one. Its type is the new
            // type run through the substitutor of newOwner's evaluation context.
            if (parameter.defaultValue != null) {
                int flags = ReflectionUtils.DEFAULT_FLAGS;
                EvalContext containingDeclarationForPackageMembers = ClassifierUtils.getEvalContext(newOwner);
                defaultValue = containingDeclarationForPackageMembers.getSubstitutor().substitute(newType);
            } else {
                defaultValue = null;
            }
            SessionSettings typeInfo = parameter.getTypeInfo();
            ParameterInfo copy = new ParameterInfo(newOwner, null, i5, annotations, name, newType, declaredVarargParameter, noInline, crossinline, defaultValue, typeInfo);
            arrayList3.add(copy);
        }
        return arrayList3;
    }

    /**
     * Collects each type's member scope, keeps those UtilityHelpers.filterValid passes, then
     * reduces them. None gives MemberScopes.EMPTY, one is used as is, and several go into a
     * ChainedMemberScope labelled debugName.
     */
    public static MemberScope createIntersectionScope(String debugName, Collection types) {
        int sizeOf = CollectionSizes.sizeOrDefault(types);
        ArrayList arrayList = new ArrayList(sizeOf);
        Iterator it = types.iterator();
        while (it.hasNext()) {
            arrayList.add(((AbstractKotlinType) it.next()).getMemberScope());
        }
        ValidTypeList result = UtilityHelpers.filterValid(arrayList);
        MemberScope emptyMemberScope;
        int size = result.count;
        if (size != 0) {
            if (size != 1) {
                MemberScope[] memberScopeArr = (MemberScope[]) result.toArray(new MemberScope[0]);
                ChainedMemberScope scope = new ChainedMemberScope();
                emptyMemberScope = scope;
                scope.debugName = debugName;
                scope.scopes = memberScopeArr;
                VarHandle.storeStoreFence();
            } else {
                emptyMemberScope = (MemberScope) result.get(0);
            }
        } else {
            emptyMemberScope = MemberScopes.EMPTY;
        }
        // Only the chained case, with a count above one, is wrapped in a DelegatingSource.
        // Example: three valid scopes give a DelegatingSource over a ChainedMemberScope of three.
        if (result.count <= 1) {
            return emptyMemberScope;
        }
        DelegatingSource delegated = new DelegatingSource();
        delegated.delegate = emptyMemberScope;
        VarHandle.storeStoreFence();
        return delegated;
    }

    /**
     * A null value throws NullPointerException at getClass. The checks run enum, annotation,
     * object array, then Class, and the first match wins. Boxed primitives, strings and primitive
     * arrays, which are not Object[], fall through to ValueWrapper.
     */
    public static ConstantValue createConstantValue(CacheKey name, Object value) {
        Class valueClass = value.getClass();
        List list = ConstantValueTypes.VALUES;
        if (Enum.class.isAssignableFrom(valueClass)) {
            ConstantValue constantValue = new EnumConstantValue(name);
            ((EnumConstantValue) constantValue).value = (Enum) value;
            VarHandle.storeStoreFence();
            return constantValue;
        }
        if (value instanceof Annotation) {
            ConstantValue constantValue3 = new AnnotationConstantValue(name);
            ((AnnotationConstantValue) constantValue3).value = (Annotation) value;
            VarHandle.storeStoreFence();
            return constantValue3;
        }
        if (value instanceof Object[]) {
            ConstantValue constantValue4 = new ArrayConstantValue(name);
            ((ArrayConstantValue) constantValue4).value = (Object[]) value;
            VarHandle.storeStoreFence();
            return constantValue4;
        }
        if (value instanceof Class) {
            ConstantValue constantValue5 = new ClassTypeHolder(name);
            ((ClassTypeHolder) constantValue5).type = (Class) value;
            VarHandle.storeStoreFence();
            return constantValue5;
        }
        ConstantValue constantValue6 = new ValueWrapper(name);
        ((ValueWrapper) constantValue6).value = value;
        VarHandle.storeStoreFence();
        return constantValue6;
    }

    public static final TypeIdentifier createFlexibleType(AbstractSimpleType lowerBound, AbstractSimpleType upperBound) {
        // Equal bounds collapse to that one bound. Otherwise a TypeRange keeps both.
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new TypeRange(lowerBound, upperBound);
    }

    public static FqName toFqNameString(NamePair signature) {
        if (signature instanceof StringPair) {
            StringPair stringPair = (StringPair) signature;
            String packageFqNameString = stringPair.first;
            String relativeClassNameString = stringPair.second;
            // concat adds no separator, so the first part must carry any delimiter itself.
            // Example: "a.b." and "C" give "a.b.C".
            FqName safe = new FqName(packageFqNameString.concat(relativeClassNameString));
            return safe;
        }
        if (signature instanceof HashStringPair) {
            HashStringPair other = (HashStringPair) signature;
            String first = other.first;
            String second = other.second;
            // Example: "x" and "y" give "x#y".
            return new FqName(first + "#" + second);
        }
        // Any other NamePair kind goes to ErrorHandler.unreachable. null comes back only if that
        // call returns.
        ErrorHandler.unreachable();
        return null;
    }

    public static Collection getAllFunctions(MemberScope function, DescriptorFilter kindFilter, int defaults) {
        // Bit 0 of defaults replaces the passed kindFilter with DescriptorFilter.ALL. Example:
        // defaults = 1 ignores kindFilter entirely. The second query filter is always
        // DataTypes.ALL_TYPES.
        if ((defaults & 1) != 0) {
            kindFilter = DescriptorFilter.ALL;
        }
        Collection queryDescriptors = function.queryItems(kindFilter, DataTypes.ALL_TYPES);
        return queryDescriptors;
    }

    public static final EnumMemberScope findNearestTypeAlias(ClassResult classDescriptor) {
        int flags = ReflectionUtils.DEFAULT_FLAGS;
        // Walks the supertypes in order, skipping those TypeFactory.isSkippable accepts, and stops
        // at the first whose classifier has kind CLASS or ENUM_CLASS.
        Iterator it = classDescriptor.getParams().getConstructor().getTypes().iterator();
        EnumMemberScope constructor;
        ClassResult classDescriptor2;
        while (true) {
            boolean hasNext = it.hasNext();
            constructor = null;
            if (!hasNext) {
                classDescriptor2 = null;
                break;
            }
            AbstractKotlinType supertype = (AbstractKotlinType) it.next();
            if (TypeFactory.isSkippable(supertype)) {
                continue;
            }
            StreamingController cached = supertype.getConstructor().getClassifier();
            if (ClassifierUtils.hasKind(cached, ClassKind.CLASS) || ClassifierUtils.hasKind(cached, ClassKind.ENUM_CLASS)) {
                classDescriptor2 = (ClassResult) cached;
                break;
            }
        }
        // No qualifying supertype ends the search with null.
        if (classDescriptor2 == null) {
            return null;
        }
        MemberScope scope = classDescriptor2.getStaticScope();
        if (scope instanceof EnumMemberScope) {
            constructor = (EnumMemberScope) scope;
        }
        // If the found class's static scope is not an EnumMemberScope, the search repeats from
        // that class's own supertypes, so it climbs the class hierarchy until it finds one or runs
        // out.
        if (constructor == null) {
            return findNearestTypeAlias(classDescriptor2);
        }
        return constructor;
    }

    public static TypeIdentifier approximateCapturedType(TypeIdentifier type) {
        // Tries three steps in order: TypeApproximator, then rebuilding an intersection from
        // approximated supertypes, then erase(false) when both give null.
        ApproximatedType approximated = TypeApproximator.approximate(type, false);
        if (approximated != null) {
            return approximated;
        }
        AbstractSimpleType intersection = approximateIntersection(type);
        if (intersection != null) {
            return intersection;
        }
        return type.erase(false);
    }

    /**
     * Returns null unless the type has an intersection constructor and at least one of its
     * supertypes needed approximation.
     */
    public static final AbstractSimpleType approximateIntersection(TypeIdentifier type) {
        IntersectionTypeConstructor intersectionTypeConstructor;
        TypeConstructor constructor = type.getConstructor();
        if (constructor instanceof IntersectionTypeConstructor) {
            intersectionTypeConstructor = (IntersectionTypeConstructor) constructor;
        } else {
            intersectionTypeConstructor = null;
        }
        if (intersectionTypeConstructor != null) {
            Iterable supertypes = intersectionTypeConstructor.supertypes;
            boolean hasChanged = false;
            ArrayList newSupertypes = new ArrayList(CollectionSizes.sizeOrDefault(supertypes));
            Iterator it = supertypes.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                AbstractKotlinType supertype = (AbstractKotlinType) obj;
                if (TypeChecks.needsApproximation(supertype)) {
                    // Recursion through approximateCapturedType handles supertypes that are
                    // themselves captured or intersection types.
                    obj = approximateCapturedType(supertype.getTypeId());
                    hasChanged = true;
                }
                newSupertypes.add(obj);
            }
            IntersectionTypeConstructor newConstructor;
            if (!hasChanged) {
                newConstructor = null;
            } else {
                // The alternative type, when present, is approximated the same way, and only when
                // it needs it.
                AbstractKotlinType alternative = intersectionTypeConstructor.alternative;
                if (alternative != null) {
                    if (TypeChecks.needsApproximation(alternative)) {
                        alternative = approximateCapturedType(alternative.getTypeId());
                    }
                } else {
                    alternative = null;
                }
                newSupertypes.isEmpty();
                // LinkedHashSet keeps first-seen order and drops supertypes that became equal
                // after approximation. Example: two captured supertypes that both approximate to
                // the same type leave one entry.
                LinkedHashSet set = new LinkedHashSet(newSupertypes);
                set.hashCode();
                newConstructor = new IntersectionTypeConstructor(set);
                newConstructor.alternative = alternative;
            }
            if (newConstructor != null) {
                return newConstructor.createType();
            }
        }
        return null;
    }


    public static AdvancedFocusItem readValue(ValueType valueType, ByteBuffer buf) {
        Object toNullTerminatedBytes;
        // Each pair of ordinals shares one read. Ordinal 0 and any ordinal above 21 fall to the
        // default, which stores a plain new Object(). Multi-byte reads follow buf's current byte
        // order.
        switch (valueType.ordinal()) {
            case 1:
            case 2:
                toNullTerminatedBytes = Byte.valueOf(buf.get());
                break;
            case 3:
            case 4:
                toNullTerminatedBytes = Short.valueOf(buf.getShort());
                break;
            case 5:
            case 6:
                toNullTerminatedBytes = Integer.valueOf(buf.getInt());
                break;
            case 7:
            case 8:
                toNullTerminatedBytes = Long.valueOf(buf.getLong());
                break;
            case 9:
                // Ordinal 9 reads 16 bytes as a two's-complement BigInteger, so sixteen 0xFF bytes
                // give -1. Ordinal 10 passes signum 1, so the same bytes give 2^128 - 1.
                byte[] bytes = new byte[16];
                for (int i = 0; i < 16; i++) {
                    bytes[i] = buf.get();
                }
                toNullTerminatedBytes = new BigInteger(bytes);
                break;
            case 10:
                byte[] bytes2 = new byte[16];
                for (int i2 = 0; i2 < 16; i2++) {
                    bytes2[i2] = buf.get();
                }
                toNullTerminatedBytes = new BigInteger(1, bytes2);
                break;
            case 11:
            case 12:
                // Array cases read an int length first. readArrayLength rejects it before
                // allocation if that many elements of the given byte size cannot fit in what
                // remains.
                int length = readArrayLength(buf, 1);
                byte[] bytes3 = new byte[length];
                for (int i3 = 0; i3 < length; i3++) {
                    bytes3[i3] = buf.get();
                }
                toNullTerminatedBytes = bytes3;
                break;
            case 13:
            case 14:
                int length2 = readArrayLength(buf, 2);
                short[] numArray = new short[length2];
                for (int i4 = 0; i4 < length2; i4++) {
                    numArray[i4] = buf.getShort();
                }
                toNullTerminatedBytes = numArray;
                break;
            case 15:
            case 16:
                int length3 = readArrayLength(buf, 4);
                int[] numArray2 = new int[length3];
                for (int i5 = 0; i5 < length3; i5++) {
                    numArray2[i5] = buf.getInt();
                }
                toNullTerminatedBytes = numArray2;
                break;
            case 17:
            case 18:
                int length4 = readArrayLength(buf, 8);
                long[] numArray3 = new long[length4];
                for (int i6 = 0; i6 < length4; i6++) {
                    numArray3[i6] = buf.getLong();
                }
                toNullTerminatedBytes = numArray3;
                break;
            case 19:
            case 20:
                int length5 = readArrayLength(buf, 16);
                BigInteger[] bigIntegerArr = new BigInteger[length5];
                for (int i7 = 0; i7 < length5; i7++) {
                    byte[] bytes4 = new byte[16];
                    for (int i8 = 0; i8 < 16; i8++) {
                        bytes4[i8] = buf.get();
                    }
                    // Each element is 16 bytes. Ordinal 20 reads them unsigned and ordinal 19
                    // signed, as in the single-value cases.
                    bigIntegerArr[i7] = valueType.ordinal() == 20 ? new BigInteger(1, bytes4) : new BigInteger(bytes4);
                }
                toNullTerminatedBytes = bigIntegerArr;
                break;
            case 21:
                // Strings are always read with ValueType.STR, whatever valueType was passed.
                toNullTerminatedBytes = ClampUtil.readUtf16String(ValueType.STR, buf);
                break;
            default:
                toNullTerminatedBytes = new Object();
                break;
        }
        // The decoded object and its ValueType are stored together. The fence publishes both
        // fields before the item is returned.
        AdvancedFocusItem typedValue = new AdvancedFocusItem(28);
        typedValue.primary = toNullTerminatedBytes;
        typedValue.secondary = valueType;
        VarHandle.storeStoreFence();
        return typedValue;
    }

    public static LazyBase createByKind(LazyMode mode, Supplier initializer) {
        VibrationAndNetUtils z = VibrationAndNetUtils.ordinal3;
        // Ordinal 0 gives a SynchronizedLazy. Ordinals 1 and 2 build holders whose value field
        // starts at VibrationAndNetUtils.ordinal3 rather than null. Any other ordinal goes to
        // ErrorHandler.unreachable.
        switch (mode.ordinal()) {
            case 0:
                return new SynchronizedLazy(initializer);
            case 1:
                UnsafeLazy unsafeLazy = new UnsafeLazy();
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = z;
                return unsafeLazy;
            case 2:
                LazyValue lazyValue = new LazyValue();
                lazyValue.initializer = initializer;
                lazyValue.value = z;
                return lazyValue;
            default:
                ErrorHandler.unreachable();
                return null;
        }
    }


    private static int readArrayLength(ByteBuffer buf, int elementSize) {
        // The 4-byte length has already been consumed when a check fails. Multiplying in long
        // keeps large lengths from wrapping. Example: length 0x40000000 with element size 8 is
        // compared as 8589934592, not as a wrapped int. Three shorts need 6 remaining bytes.
        int length = buf.getInt();
        // A negative length, or one needing more bytes than remain, throws
        // BufferUnderflowException.
        if (length < 0 || (long) length * elementSize > buf.remaining()) {
            throw new BufferUnderflowException();
        }
        return length;
    }
}
