/*
 * Fans the b() callback out to every om in listeners, in list order, while c(...) does nothing.
 * The listeners list must be assigned before b or addListener runs, since neither method creates
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements xd0, om
{
    public ArrayList listeners;
    public boolean enabled;
    public g71 first;
    public g71 second;
    public g71 third;
    public int count;

    @Override
    public final void b()
    {
        ArrayList list = this.listeners;

        for (int i = 0; i < list.size(); ++i)
        {
            ((om)list.get(i)).b();
        }
    }

    @Override
    public final void c(List contentsBefore, List contentsAfter)
    {
    }

    public final void addListener(om listener)
    {
        this.listeners.add(listener);
    }
}
