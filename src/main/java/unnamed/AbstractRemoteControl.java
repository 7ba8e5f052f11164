package unnamed;

public abstract class AbstractRemoteControl
{
    public static final int INVALID_ID = 0;
    
    public abstract void release();
    
    public abstract void connect();
    
    public abstract void setListener(final StatusListener statusListener);
    
    public abstract void disconnect();
    
    public abstract void refresh();
    
    public abstract void selectItem(final int p0);
    
    public abstract void setRange(final int p0, final int p1);
    
    public abstract void showMessage(final String p0, final String p1, final String p2);
    
    public abstract void pause();
    
    public abstract void resume();
    
    public abstract void beginScrub();
    
    public abstract void endScrub();
    
    public abstract boolean isActive();
    
    public abstract boolean isReady();
    
    /**
     * Default stop behaviour is simply release(), so a subclass that does not override stopCurrent
     * gets whatever its release implementation does.
     */
    public void stopCurrent() {
        this.release();
    }
    
    static {
        // Runs once when this class is initialized, before any subclass instance can be created,
        // so LoggerFactory is loaded and queried by then; neither the level nor the logger is
        // kept.
        final int level = LoggerFactory.level;
        LoggerFactory.getLogger(AbstractRemoteControl.class.getName());
    }
}
