/*
 * Holds one shared logger obtained from LoggerFactory.c under the name "datashare".
 */
package unnamed;

public abstract class DataShareLog {
    public static final Logger2 LOGGER;

    static {
        LOGGER = LoggerFactory.c("datashare");
    }
}
