/*
 * A Supplier whose create() result depends on the index given at construction, shared through
 * seven static instances numbered 0 to 6. Index 0 returns the first ServiceLoader implementation
 * and index 6 returns all of them, each falling back to null with a warning when none is found.
 * Index 1 builds and initializes a new BuiltInsModule on every call, and 3 returns the value of
 * the module's lazy holder. Index 2 returns EmptyLists.EMPTY, 4 a one-entry deprecation map, and 5
 * Object.class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * 用于延迟初始化和提供不同类型的对象
 * 根据编号返回服务加载结果、默认的构建模块、注解参数等
 */
public final class LazyProvider implements Supplier {
    public final int index;

    public LazyProvider(int index) {
        this.index = index;
    }

    // 通过 ServiceLoader 加载构建
    public static final LazyProvider BUILT_INS_LOADER = new LazyProvider(0);
    // 提供默认的构建
    public static final LazyProvider DEFAULT_BUILT_INS = new LazyProvider(1);
    /**
     * Supplies EmptyLists.EMPTY.
     */
    public static final LazyProvider DEFAULT_SETS = new LazyProvider(2);
    // 提供共享的构建模块实例
    public static final LazyProvider BUILT_IN_FUNCTIONS = new LazyProvider(3);
    // 提供弃用信息
    public static final LazyProvider DEPRECATED_MAP = new LazyProvider(4);
    // 提供 Object 类
    public static final LazyProvider OBJECT_CLASS = new LazyProvider(5);
    // 提供元数据扩展实现
    public static final LazyProvider METADATA_EXTENSIONS = new LazyProvider(6);

    // 按编号创建对应的对象
    @Override
    public final Object create() {
        // Any index outside 0 to 6 reaches the default branch, where throw null raises
        // NullPointerException.
        switch (this.index) {
            case 0:
                BuiltInsHolder holder = BuiltInsHolder.INSTANCE;
                // Loads with the interface's own class loader, not the thread's context loader.
                ServiceLoader loader = ServiceLoader.load(MarkerInterface.class, MarkerInterface.class.getClassLoader());
                loader.getClass();

                MarkerInterface builtIns = (MarkerInterface)CollectionUtil.firstOrNull(loader);
                if(builtIns != null) {
                    return builtIns;
                } else {
                    DebugLog.warn("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                    return null;
                }
            case 1:
                BuiltInsModule module = new BuiltInsModule(new ContentSource("DefaultBuiltIns"));
                module.initialize();
                return module;
            case 2:
                // Reading these statics has no effect on the returned value, but it may run class
                // initialization of the classes that hold them.
                Set classKinds = KotlinMetadataReader.CLASS_KINDS;
                return EmptyLists.EMPTY;
            case 3:
                LazyHolder lazyHolder = LazyHolder.INSTANCE;
                return (BuiltInsModule)BuiltInsModule.lazyInstance.getValue();
            case 4:
                rz1[] properties = AllValueArgumentsAnnotation.propertyDescriptors;
                // The map holds a single entry whose value is the quoted string "Deprecated in
                // Java", and singletonMap makes it immutable.
                Map map = Collections.singletonMap(AnnotationConverterFactory.MESSAGE, new QuotedStringValue("Deprecated in Java"));
                map.getClass();
                return map;
            case 5:
                rz1[] descriptors = vx1.propertyDescriptors;
                return Object.class;
            case 6:
                MetadataExtensionsHolder extensionsHolder = MetadataExtensionsHolder.INSTANCE;
                ServiceLoader loader1 = ServiceLoader.load(MetadataExtension.class, MetadataExtension.class.getClassLoader());
                loader1.getClass();

                // Unlike index 0, this returns every implementation found, in load order.
                List list = CollectionUtil.toList(loader1);
                if (!list.isEmpty()) {
                    return list;
                }

                DebugLog.warn("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                return null;
            default:
                throw null;
        }
    }

}
