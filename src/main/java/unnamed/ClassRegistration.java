/*
 * Creates a logger named after this class at class initialization, without keeping it.
 */
package unnamed;

public final class ClassRegistration extends JsonHelper
{
    static {
        LoggerFactory.createLogger(ClassRegistration.class.getName());
    }
}
