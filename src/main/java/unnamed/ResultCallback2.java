package unnamed;

import java.util.ArrayList;

/**
 * Single-method callback that receives a raw ArrayList through accept.
 */
public interface ResultCallback2
{
    public abstract void accept(ArrayList list);
}
