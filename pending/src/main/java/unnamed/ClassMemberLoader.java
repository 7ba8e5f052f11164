/*
 * Lazily computes the pieces of a Kotlin class's reflection data, with caseIndex choosing which
 * piece compute() returns. Case 0 builds a ClassData for container and fills its lazy and soft
 * properties with new suppliers that share this container and the new ClassData. Later reads of
 * those properties come back through compute() with cases 1 to 9, or through FunctionLoader and
 * ClassMetadataSupplier. The container field must be set before compute() runs, and case 5 also
 * reads a ClassData through container.data.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Metadata;

public final class ClassMemberLoader implements Supplier {
    /**
     * Fixed at construction; selects the branch of compute(). Values 0 to 8 have their own case,
     * and every other value falls to the default branch that wraps members.
     */
    public final int caseIndex;
    /**
     * The class every branch reads. Case 0 sets it on each new loader before the fence that
     * precedes publishing that loader.
     */
    public KClassImpl2 container;

    public ClassMemberLoader(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object compute() {
        switch (this.caseIndex) {
            case 0:
                ClassData classData = new ClassData(this.container);
                // PUBLICATION mode is used for the metadata and for one FunctionLoader. The other
                // properties are soft properties created with a null initial value.
                LazyMode lazyMode = LazyMode.PUBLICATION;
                KClassImpl2 container = this.container;
                ClassMetadataSupplier classMetadataSupplier = new ClassMetadataSupplier(0);
                classMetadataSupplier.source = classData;
                // storeStoreFence keeps the field writes into the new supplier ahead of the store
                // that hands it to a property. A thread that reaches the supplier through
                // classData therefore sees source or container already set. The same write, fence,
                // publish order repeats for each supplier below.
                VarHandle.storeStoreFence();
                classData.lazyMetadata = MediaUtils.createByKind(lazyMode, classMetadataSupplier);
                // Each ClassMemberLoader made here gets the same container, and its number picks
                // the branch below that fills the property: 5 resolvedClass, 7 simpleName, 8
                // packageName, 1 to 4 the four member collections.
                ClassMemberLoader classMemberLoader = new ClassMemberLoader(5);
                classMemberLoader.container = container;
                VarHandle.storeStoreFence();
                classData.resolvedClass = UtilityHelpers.createSoftProperty(null, classMemberLoader);
                ClassMemberLoader classMemberLoader2 = new ClassMemberLoader(6);
                classMemberLoader2.container = container;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, classMemberLoader2);
                ClassMemberLoader classMemberLoader3 = new ClassMemberLoader(7);
                classMemberLoader3.container = container;
                VarHandle.storeStoreFence();
                classData.simpleName = UtilityHelpers.createSoftProperty(null, classMemberLoader3);
                ClassMemberLoader classMemberLoader4 = new ClassMemberLoader(8);
                classMemberLoader4.container = container;
                VarHandle.storeStoreFence();
                classData.packageName = UtilityHelpers.createSoftProperty(null, classMemberLoader4);
                ClassMemberLoader classMemberLoader5 = new ClassMemberLoader(9);
                classMemberLoader5.container = container;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, classMemberLoader5);
                // FunctionLoaders need both the new classData and the container, so both are
                // written before the fence.
                FunctionLoader functionLoader = new FunctionLoader(1);
                functionLoader.classData = classData;
                functionLoader.container = container;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, functionLoader);
                FunctionLoader functionLoader2 = new FunctionLoader(2);
                functionLoader2.classData = classData;
                functionLoader2.container = container;
                VarHandle.storeStoreFence();
                MediaUtils.createByKind(lazyMode, functionLoader2);
                FunctionLoader functionLoader3 = new FunctionLoader(3);
                functionLoader3.classData = classData;
                functionLoader3.container = container;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, functionLoader3);
                FunctionLoader functionLoader4 = new FunctionLoader(4);
                functionLoader4.classData = classData;
                functionLoader4.container = container;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, functionLoader4);
                FunctionLoader functionLoader5 = new FunctionLoader(0);
                functionLoader5.container = container;
                functionLoader5.classData = classData;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, functionLoader5);
                ClassMemberLoader classMemberLoader6 = new ClassMemberLoader(1);
                classMemberLoader6.container = container;
                VarHandle.storeStoreFence();
                classData.declaredMembers = UtilityHelpers.createSoftProperty(null, classMemberLoader6);
                ClassMemberLoader classMemberLoader7 = new ClassMemberLoader(2);
                classMemberLoader7.container = container;
                VarHandle.storeStoreFence();
                classData.declaredStaticMembers = UtilityHelpers.createSoftProperty(null, classMemberLoader7);
                ClassMemberLoader classMemberLoader8 = new ClassMemberLoader(3);
                classMemberLoader8.container = container;
                VarHandle.storeStoreFence();
                classData.inheritedMembers = UtilityHelpers.createSoftProperty(null, classMemberLoader8);
                ClassMemberLoader classMemberLoader9 = new ClassMemberLoader(4);
                classMemberLoader9.container = container;
                VarHandle.storeStoreFence();
                classData.inheritedStaticMembers = UtilityHelpers.createSoftProperty(null, classMemberLoader9);
                ClassMetadataSupplier classMetadataSupplier2 = new ClassMetadataSupplier(1);
                classMetadataSupplier2.source = classData;
                VarHandle.storeStoreFence();
                classData.declarationScope = UtilityHelpers.createSoftProperty(null, classMetadataSupplier2);
                ClassMetadataSupplier classMetadataSupplier3 = new ClassMetadataSupplier(2);
                classMetadataSupplier3.source = classData;
                VarHandle.storeStoreFence();
                classData.staticScope = UtilityHelpers.createSoftProperty(null, classMetadataSupplier3);
                ClassMetadataSupplier classMetadataSupplier4 = new ClassMetadataSupplier(3);
                classMetadataSupplier4.source = classData;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, classMetadataSupplier4);
                ClassMetadataSupplier classMetadataSupplier5 = new ClassMetadataSupplier(4);
                classMetadataSupplier5.source = classData;
                VarHandle.storeStoreFence();
                UtilityHelpers.createSoftProperty(null, classMetadataSupplier5);
                // A last fence orders every store into classData before the object is returned to
                // a caller that may share it.
                VarHandle.storeStoreFence();
                return classData;
            case 1:
                // Cases 1 to 4 vary two choices. Cases 1 and 3 use the declared member scope and
                // cases 2 and 4 the context's static scope. Cases 1 and 2 ask for DECLARED members
                // and cases 3 and 4 for INHERITED.
                return this.container.loadMembers(this.container.getContext().getScope().getDeclaredScope(), MemberKind.DECLARED);
            case 2:
                DataProvider staticScope = this.container.getContext().getStaticScope();
                return this.container.loadMembers(staticScope, MemberKind.DECLARED);
            case 3:
                return this.container.loadMembers(this.container.getContext().getScope().getDeclaredScope(), MemberKind.INHERITED);
            case 4:
                DataProvider staticScope2 = this.container.getContext().getStaticScope();
                return this.container.loadMembers(staticScope2, MemberKind.INHERITED);
            case 5:
                HashSet hashSet = KClassImpl2.EXCLUDED_NAMES;
                ClassIdHolder classId = this.container.getClassId();
                Class<?> cls = this.container.jClass;
                // The ClassData's holder computes the ClassProto, whose binding supplies both the
                // lookup context and the dispatcher used below.
                ClassDataHolder classDataHolder = ((ClassData) this.container.data.getValue()).holder;
                ReflectedProperty delegateProperty = ModuleDataHolder.delegates[0];
                Object objInvoke = classDataHolder.compute();
                ClassProto classProto = (ClassProto) objInvoke;
                CodecBinding codecBinding = classProto.binding;
                EvalContext evalContext = (EvalContext) codecBinding.context;
                ClassResult classResult;
                // A local class that carries the Kotlin Metadata annotation is resolved through
                // the dispatcher, and any other class through ClassFinder. A non-null result from
                // either is returned at once.
                if (classId.local && cls.isAnnotationPresent(Metadata.class)) {
                    RequestDispatcher requestDispatcher = (RequestDispatcher) codecBinding.dispatcher;
                    Set set = RequestDispatcher.SUPPORTED_KINDS;
                    classResult = requestDispatcher.send(classId, null);
                } else {
                    classResult = ClassFinder.findClass(evalContext, classId);
                }
                if (classResult != null) {
                    return classResult;
                }
                // Synthetic classes skip the header lookup and get a KClass built straight from
                // classId and the proto.
                if (cls.isSynthetic()) {
                    return KClassImpl2.createKClass(classId, classProto);
                }
                ClassHeader classHeader = DeviceUtils.findClassHeader(cls);
                // With no header, or a header with no kind, the switch key becomes -1, which
                // shares the "Unresolved class" report with table value 6.
                ClassKind kind = classHeader != null ? (ClassKind) classHeader.metadata.kind : null;
                switch (kind == null ? -1 : KClassStatusHolder.$SwitchMap$unnamed$ClassKind[kind.ordinal()]) {
                    case -1:
                    case 6:
                        ErrorReporter.report("Unresolved class: ", cls, " (kind = ", kind);
                        return null;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // Table values 1 to 4 get a KClass, value 5 is reported as an unknown
                        // class and gives null, and any other value goes to noBranchMatched.
                        return KClassImpl2.createKClass(classId, classProto);
                    case 5:
                        ErrorReporter.report("Unknown class: ", cls, " (kind = ", kind);
                        return null;
                    default:
                        BranchErrors.noBranchMatched();
                        return null;
                }
            case 6:
                // Case 6 keeps each annotation unless the Java name of its annotation class is in
                // EXCLUDED_NAMES, then returns a list built from the kept ones.
                Annotation[] annotations2 = this.container.jClass.getAnnotations();
                ArrayList arrayList = new ArrayList();
                for (Annotation annotation2 : annotations2) {
                    if (!KClassImpl2.EXCLUDED_NAMES.contains(BytecodeTypeMapper.getJavaClass(BytecodeTypeMapper.annotationClass(annotation2)).getName())) {
                        arrayList.add(annotation2);
                    }
                }
                return CollectionUtils.toList(arrayList);
            case 7:
                Class<?> cls2 = this.container.jClass;
                // Case 7 gives anonymous classes no simple name. Non-local classes take the short
                // name stored in their classId.
                if (cls2.isAnonymousClass()) {
                    return null;
                }
                ClassIdHolder classId2 = this.container.getClassId();
                if (!classId2.local) {
                    return classId2.getShortClassName().asString();
                }
                // local classes carry their enclosing member's name as a prefix
                String simpleName = cls2.getSimpleName();
                Method enclosingMethod = cls2.getEnclosingMethod();
                if (enclosingMethod != null) {
                    // Example: simpleName "run$Helper" with enclosing method "run" is cut after
                    // "run$", giving "Helper". The constructor branch works the same way, and with
                    // neither enclosing member the text after a dollar is used.
                    return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + '$');
                }
                Constructor<?> enclosingConstructor = cls2.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + '$');
                }
                return StringUtils.substringAfterDollar(simpleName);
            case 8:
                Class<?> cls3 = this.container.jClass;
                // Case 8 returns null for anonymous and for local classes, and otherwise the
                // package's fully qualified name from the classId.
                if (cls3.isAnonymousClass()) {
                    return null;
                }
                ClassIdHolder classId3 = this.container.getClassId();
                if (classId3.local) {
                    return null;
                }
                return classId3.packageFqName.unsafe.fqName;
            default:
                // The default branch wraps each member from getMembers() in a MemberWrapper bound
                // to container. The list is presized from sizeOrDefault.
                Iterable members = this.container.getMembers();
                ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(members));
                for (ValueSource valueSource : (Iterable<ValueSource>) members) {
                    arrayList2.add(new MemberWrapper(this.container, valueSource));
                }
                return arrayList2;
        }
    }
}
