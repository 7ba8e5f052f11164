/*
 * Rejects every format: isSupported returns false, resolve throws, getPriority returns 1, and
 * flush and release do nothing. Three helpers build objects whose fields are all set before a
 * store-store fence and the return. buildPlan turns a name's type parameters and a list of results
 * into a matcher. createMethodInfo joins a class, method, parameters and return type into a
 * signature. createRequest links a ModuleScopeHolder to a ScopeCache through a task that points
 * back at the holder.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The rest of DebugCallbackAdapter: the roles whose types are still missing (ResultResolver,
// LifecycleListener, DeviceInfoListener: a copy of a media library's subtitle parser factory that
// supports no format), the content source constructor, and copies of kotlin-reflect code
// (buildPlan, createMethodInfo, createRequest), which nothing outside the library copies calls.
public final class DebugCallbackAdapter implements ResultResolver, LifecycleListener, DeviceInfoListener {
    public final int kind;

    public DebugCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Every instance built from a content source gets kind 2, whatever the source holds.
     */
    public DebugCallbackAdapter(ContentSource contentSource){
        this(2);
        String defaultName = ContentSource.DEFAULT_NAME;
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }

    @Override
    public CueParser resolve(MediaFormat2 mediaFormat2) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public int getPriority(MediaFormat2 mediaFormat2) {
        return 1;
    }
    @Override
    public boolean isSupported(MediaFormat2 mediaFormat2) {
        return false;
    }
    @Override
    public void flush() {}

    @Override
    public void release() {}

    public Matcher2 buildPlan(Name name, List list) {
        // getClass throws NullPointerException on a null argument, so both inputs must be
        // non-null.
        name.getClass();
        list.getClass();
        List parameters = name.getParameters();
        parameters.getClass();
        // Only the last parameter decides the path; an empty parameter list gives null and takes
        // the array path.
        TypeParam last = (TypeParam) CollectionUtil.lastOrNull(parameters);
        // 最后一个参数为捕获参数时，按参数到结果的映射构建
        if (last != null && last.isCaptured()) {
            Iterable iterable = name.getParameters();
            iterable.getClass();
            ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
            for (TypeParam typeParam : (Iterable<TypeParam>) iterable) {
                arrayList.add(typeParam.getTypeConstructor());
            }
            // Each parameter's type constructor is paired with the list entry at the same
            // position, and the pairs become the matcher's map.
            Map map = CollectionSorter.toMap(CollectionUtil.zip(arrayList, list));
            MappedMatcher matcher = new MappedMatcher(1);
            matcher.map = map;
            VarHandle.storeStoreFence();
            return matcher;
        }
        // Every list element must be a Result2, or toArray throws ArrayStoreException.
        return new ArrayLookupRule((TypeParam[]) parameters.toArray(new TypeParam[0]), (Result2[]) list.toArray(new Result2[0]), false);
    }

    public static final NameAndSignature createMethodInfo(String className, String name, String parameters, String returnType) {
        ArrayList entries = SignatureRegistry.entries;
        CacheKey methodName = CacheKey.identifier(name);
        NameAndSignature info = new NameAndSignature();
        info.className = className;
        info.methodName = methodName;
        info.parameters = parameters;
        info.returnType = returnType;
        String signature = methodName + "(" + parameters + ")" + returnType;
        info.signature = className + "." + signature;
        VarHandle.storeStoreFence();
        return info;
    }
    public static ModuleScopeHolder createRequest(ModuleDescriptor moduleDescriptor, ContentSource contentSource, ValueMapper2 valueMapper2) {
        contentSource.getClass();
        ModuleScopeHolder moduleScopeHolder = new ModuleScopeHolder();
        moduleScopeHolder.module = moduleDescriptor;
        moduleScopeHolder.mapper = valueMapper2;
        // The task's payload is the holder itself, so the cache built next and the holder refer to
        // each other.
        ComputationTask computationTask = new ComputationTask(24);
        computationTask.payload = moduleScopeHolder;
        // 保证写入顺序
        VarHandle.storeStoreFence();
        moduleScopeHolder.scopeCache = new ScopeCache(contentSource, computationTask);
        VarHandle.storeStoreFence();
        return moduleScopeHolder;
    }

}
