/*
 * Abstract Android Service base adding only the constant DEFAULT_FLAGS, set to 0.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_FLAGS = 0;
}
