package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Hands out one AppLogger per name. The int fields are the factory's initialization state, read
 * by classes to have the factory set up before their loggers are made.
 */
public final class LoggerFactory {

    /** Set when the factory is ready (the only state this factory has). */
    public static final int INITIALIZATION_STATE = 3;

    public static final int level = INITIALIZATION_STATE;
    public static final int logLevel = INITIALIZATION_STATE;
    public static final int defaultLevel = INITIALIZATION_STATE;
    public static final int DEFAULT_LEVEL = INITIALIZATION_STATE;
    public static final int LEVEL = INITIALIZATION_STATE;
    public static final int state = INITIALIZATION_STATE;
    public static final int STATE = INITIALIZATION_STATE;
    public static final int initState = INITIALIZATION_STATE;
    public static final int initFlag = INITIALIZATION_STATE;
    public static final int initializationState = INITIALIZATION_STATE;
    public static final int a = INITIALIZATION_STATE;

    private static final ConcurrentMap<String, AppLogger> LOGGERS = new ConcurrentHashMap<>();

    private LoggerFactory() {
    }

    public static AppLogger getLogger(String name) {
        AppLogger logger = LOGGERS.get(name);
        if (logger == null) {
            AppLogger created = new AppLogger(name);
            logger = LOGGERS.putIfAbsent(name, created);
            if (logger == null) {
                logger = created;
            }
        }
        return logger;
    }

    public static AppLogger getLogger(Class<?> type) {
        return getLogger(type.getName());
    }

    public static AppLogger create(String name) {
        return getLogger(name);
    }

    public static AppLogger createLogger(String name) {
        return getLogger(name);
    }

    public static AppLogger register(String name) {
        return getLogger(name);
    }

    public static AppLogger c(String name) {
        return getLogger(name);
    }
}
