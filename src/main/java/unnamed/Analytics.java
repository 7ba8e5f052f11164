/*
 * Keeps one process-wide Analytics instance and builds its tracking graph the first time start3 is
 * given a context. start3 is synchronized and checks terminated, so only the first accepted call
 * builds a GroupConfig holding the database, executors, scheduler, channel buffers and two tag
 * registries. A null context throws ArgumentException, and any call after the first accepted one
 * throws StateException.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Analytics {
	public static final Analytics INSTANCE;
	public GroupConfig tracker;
	// true until start3(Context) succeeds
	public boolean terminated;

	static {
		Analytics analytics = new Analytics();
		// Starts terminated so the first start3 call is accepted.
		analytics.terminated = true;
		INSTANCE = analytics;
	}

	public static boolean isValidTag(String tag) {
		// The pattern needs at least one character, each a letter, digit, '-', '_' or '.'. For
		// example, "ui.tap-1" passes, while "", "a b" and null fail.
		return tag != null && tag.matches("^[-0-9a-zA-Z_.]+$");
	}

	public synchronized void start3(Context context) {
		if (this.terminated) {
			if (context != null) {
				// Cleared before the graph is built, so a second call is refused even if something
				// below throws.
				this.terminated = false;
				// The database is given the application context rather than the one passed in.
				Context applicationContext = context.getApplicationContext();
				DebugCallbackAdapter debugAdapter = new DebugCallbackAdapter(23);
				PlayerBridge playerBridge = new PlayerBridge(16);
				playerBridge.target = debugAdapter;
				// Each fence orders the preceding field writes before the object is stored into
				// its owner, so the object is fully set up once it is reachable.
				VarHandle.storeStoreFence();
				GroupConfig group = new GroupConfig();
				group.closed = new AtomicBoolean(false);
				group.connectionPool = new ConnectionPool(5);
				TagConfigRegistry registry = new TagConfigRegistry();
				registry.defaultTag = "Unknown";
				registry.configs = new HashMap();
				VarHandle.storeStoreFence();
				group.configRegistry = registry;
				LogDatabase database = new LogDatabase(applicationContext, "com.draratro.csx.quiver.analytics.log.db", null, 2);
				database.bridge = playerBridge;
				VarHandle.storeStoreFence();
				group.database = database;
				group.serialExecutor = new SerialTaskExecutor();
				TaskScheduler scheduler = new TaskScheduler(0);
				scheduler.lock = new Object();
				scheduler.tasks = new ArrayList();
				scheduler.random = new SecureRandom();
				scheduler.executor = Executors.newSingleThreadScheduledExecutor();
				VarHandle.storeStoreFence();
				group.scheduler = scheduler;
				ChannelBuffers buffers = new ChannelBuffers(24);
				buffers.map = new HashMap();
				buffers.lock = new Object();
				VarHandle.storeStoreFence();
				group.channelBuffers = buffers;
				TagConfigRegistry registry2 = new TagConfigRegistry();
				registry2.configs = new HashMap();
				registry2.defaultTag = "Unknown";
				VarHandle.storeStoreFence();
				group.optInRegistry = registry2;
				// The tracker is assigned only after all parts are attached to the group.
				this.tracker = group;
				BaseLayoutNode logger = DefaultHolder.INSTANCE;
				logger.info("Analytics", "Analytics started.");
				logger.verbose("Analytics", "Analytics version (%s), Core version (%s).", "5.1.1-sdp", "5.1.1-sdp");
			} else {
				DefaultHolder.INSTANCE.debug("Analytics", "context passed on during initialization is null.");
				throw new ArgumentException("Application's context cannot be null.");
			}
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Repetitive initialization attempted.");
			throw new StateException("Already initialized. start(Context) can be called only once.");
		}
	}
}
