/*
 * Keeps one shared instance whose factory field is filled once, when the class loads, with a new
 * oa2 built with argument 0 and given an empty ConcurrentHashMap.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;

public final class LoggerBootstrap {

    public static final LoggerBootstrap INSTANCE = new LoggerBootstrap();

    public static final String VERSION = "1.6.99";

    /**
     * Class.getName gives the binary class name, so nested classes appear with a dollar sign.
     */
    public static final String FACTORY_CLASS_NAME = oa2.class.getName();

    public oa2 factory;

    static {
        LoggerBootstrap slf4jLoggerFactory = INSTANCE;
        oa2 logFileListener1 = new oa2(0);
        logFileListener1.map = new ConcurrentHashMap<>();
        slf4jLoggerFactory.factory = logFileListener1;
        try {
            // The fence stops the field writes above from being reordered after any later stores
            // made by this thread.
            VarHandle.storeStoreFence();
        } catch (NoSuchFieldError nsfe) {
            StorageUtil.warn("This version of SLF4J requires log4j version 1.2.12 or later. See also http://www.slf4j.org/codes.html#log4j_version");
            VarHandle.storeStoreFence();
        }
    }
}
