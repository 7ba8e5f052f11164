/*
 * Holds a group config in target and a unique tag in payload. Its state is kept in an
 * AtomicReference that starts at TaskState.READY, so the state can be read and swapped atomically.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsDispatcher {
    public Object state;
    public Object payload;
    public Object target;

    public AnalyticsDispatcher(GroupConfig groupConfig, String uniqueTag) {
        AtomicReference logState = new AtomicReference<>();
        this.state = logState;
        this.target = groupConfig;
        this.payload = uniqueTag;
        logState.set(TaskState.READY);
    }
}
