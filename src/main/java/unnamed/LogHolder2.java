/*
 * Holds one static logger named after this class, created when the class is first initialized.
 */
package unnamed;

public abstract class LogHolder2 {

    public static final Logger2 LOG = LoggerFactory.getLogger(LogHolder2.class.getName());
}
