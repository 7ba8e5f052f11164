/*
 * Base for listeners that receive change, event and timer dispatches, with public fields for an
 * event count and an elapsed time.
 */
package unnamed;

public abstract class DispatchListener implements Cloneable
{
    public int eventCount;
    public long elapsedTime;
    
    public abstract void dispatchChange(final androidx.databinding.a sender, final int value, final int start, final int end, final long time);
    
    public abstract void dispatchEvent(final androidx.databinding.a sender, final int start, final int end);
    
    public abstract void dispatchTimer(final int eventId, final long time);
}
