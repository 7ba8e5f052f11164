/*
 * Maps a device name to a lowercase name or an "admin" role, using a FunctionTable loaded once by
 * getInstance. resolveName and getAdminRole query it in the same order: lookup with true first,
 * then with false, and only a supported entry counts. Both methods return "" for a null name or
 * when neither lookup yields a supported entry.
 */
package unnamed;

import java.util.HashMap;

public final class DeviceNameResolver {
    public static final Logger2 logger;
    public static DeviceNameResolver instance;
    public FunctionTable userStore;



    static {
        int level = LoggerFactory.a;
        String name = DeviceNameResolver.class.getName();
        logger = LoggerFactory.getLogger(name);
        instance = null;
    }

    /**
     * Lazily created and not synchronized. The function table's records ship with the program
     * (assets/function_table.txt, in FunctionTable.parse's form: the main table's records on the
     * first line, the fallback table's on an optional second); without them every lookup finds
     * nothing (no built-in sign-in, no function granted).
     */
    public static DeviceNameResolver getInstance() {
        if (instance == null) {
            DeviceNameResolver manager = new DeviceNameResolver();
            logger.debug("Constructor");
            FunctionTable table = new FunctionTable();
            table.mainTable = new HashMap();
            table.fallbackTable = new HashMap();
            // The reader is closed on every path. An I/O or runtime failure is logged and leaves
            // both tables as the empty maps set above.
            try (java.io.BufferedReader records = new java.io.BufferedReader(new java.io.InputStreamReader(
                    AppInitializer.appContext.getAssets().open("function_table.txt"), java.nio.charset.StandardCharsets.UTF_8))) {
                String main = records.readLine();
                String fallback = records.readLine();
                // Blank or missing lines are skipped, so the matching table stays empty.
                if (main != null && !main.trim().isEmpty()) {
                    table.mainTable = FunctionTable.parse(main);
                }
                if (fallback != null && !fallback.trim().isEmpty()) {
                    table.fallbackTable = FunctionTable.parse(fallback);
                }
            } catch (java.io.IOException | RuntimeException e) {
                logger.error("no function table: " + e);
            }
            manager.userStore = table;
            // The instance is stored even if loading failed, so a failed load is not retried.
            instance = manager;
        }
        return instance;
    }

    /**
     * Returns the supported entry's name in lowercase: an entry named "ABC" gives "abc".
     */
    public final String resolveName(String name) {
        FunctionTable backend = this.userStore;
        String result = "";
        if (name == null) {
            // A null name yields "".
            backend.getClass();
        } else {
            boolean directRole = true;
            if (backend.lookup(directRole, name) != null) {
                DeviceCapability info = backend.lookup(directRole, name);
                if (info != null ? info.supported : false) {
                    DeviceCapability info2 = backend.lookup(true, name);
                    if (info2 != null) {
                        result = info2.name;
                    } else {
                        result = name;
                    }
                    return result.toLowerCase();
                }
            }
            // The second lookup is tried only when the first found nothing or an unsupported
            // entry.
            if (backend.lookup(false, name) != null) {
                DeviceCapability info = backend.lookup(false, name);
                if (info != null ? info.supported : false) {
                    DeviceCapability info2 = backend.lookup(false, name);
                    if (info2 != null) {
                        result = info2.name;
                    } else {
                        result = name;
                    }
                    return result.toLowerCase();
                }
            }
            result = "";
        }
        return result.toLowerCase();
    }

    /**
     * Gives "admin" when either lookup finds a supported entry, in the same order as resolveName.
     */
    public final String getAdminRole(String name) {
        FunctionTable backend = this.userStore;
        if (name == null) {
            backend.getClass();
            return "";
        }
        boolean directRole = true;
        if (backend.lookup(directRole, name) != null) {
            DeviceCapability info = backend.lookup(directRole, name);
            if (info != null ? info.supported : false) {
                return "admin";
            }
        }
        if (backend.lookup(false, name) != null) {
            DeviceCapability info = backend.lookup(false, name);
            if (info != null ? info.supported : false) {
                return "admin";
            }
        }
        return "";
    }
}
