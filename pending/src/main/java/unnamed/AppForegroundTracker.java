/*
 * Tracks whether the app's UI is in the foreground and pushes each change to registered listeners.
 * A TRIM_MEMORY_UI_HIDDEN trim flips backgrounded from false to true and sends true; a created or
 * resumed activity flips it back and sends false. Each flip uses compareAndSet, so one
 * notification goes out per transition no matter how many callbacks arrive. Notifications are
 * posted as handler messages, so listeners handle them on their owners' handlers rather than
 * inside the lifecycle callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppForegroundTracker
        implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2
{
    /**
     * Single shared tracker, built once in the static initializer; notifyListeners also locks on
     * it.
     */
    public static final AppForegroundTracker instance;
    public AtomicBoolean backgrounded;
    public AtomicBoolean resumed;
    public ArrayList listeners;

    public boolean initialized;

    public AppForegroundTracker()
    {
        backgrounded = new AtomicBoolean();
        resumed = new AtomicBoolean();
        listeners = new ArrayList();
        initialized = false;
    }

    static
    {
        instance = new AppForegroundTracker();
    }

    /**
     * Posts a message with what 1 and the boxed flag as obj to each listener owner's handler,
     * holding the singleton's monitor for the whole loop; true means backgrounded, false means
     * back in the foreground.
     */
    public final void notifyListeners(boolean background)
    {
        synchronized (instance)
        {
            for (ForegroundListener listener : (ArrayList<ForegroundListener>) listeners)
            {
                Handler handler = listener.owner.handler;
                handler.sendMessage(handler.obtainMessage(1, background));
            }
        }
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Only the call that finds true swaps it and notifies; a later create or resume while
        // already in the foreground finds false and sends nothing.
        var wasBackgrounded = backgrounded.compareAndSet(true, false);
        resumed.set(true);
        if (wasBackgrounded)
        {
            notifyListeners(false);
        }
    }

    public final void onActivityDestroyed(Activity activity)
    {
    }

    public final void onActivityPaused(Activity activity)
    {
    }

    public final void onActivityResumed(Activity activity)
    {
        var wasBackgrounded = backgrounded.compareAndSet(true, false);
        resumed.set(true);
        if (wasBackgrounded)
        {
            notifyListeners(false);
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    public final void onActivityStarted(Activity activity)
    {
    }

    public final void onActivityStopped(Activity activity)
    {
    }

    public final void onConfigurationChanged(Configuration newConfig)
    {
    }

    public final void onLowMemory()
    {
    }

    public final void onTrimMemory(int level)
    {
        // Other trim levels leave the state alone.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        {
            // Fails when already backgrounded, so repeated UI_HIDDEN trims notify only once.
            if (backgrounded.compareAndSet(false, true))
            {
                resumed.set(true);
                notifyListeners(true);
            }
        }
    }
}
