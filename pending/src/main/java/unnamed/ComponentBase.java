/*
 * Abstract base that keeps a session context, monitor host adapter and session settings, all fixed
 * at construction; toString prints the simple class name, a colon and a space, then whatever
 * contribute returns.
 */
package unnamed;

public abstract class ComponentBase {
    public final SessionContext context;
    public final MonitorHostAdapter config;
    public final SessionSettings resources;

    public ComponentBase(SessionContext context, final MonitorHostAdapter config, final SessionSettings resources) {
        this.context = context;
        this.config = config;
        this.resources = resources;
    }

    public abstract FqName contribute();

    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + this.contribute();
    }
}
