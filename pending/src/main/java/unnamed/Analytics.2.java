/*
 * Exposes config, dispatcher, tracker and per-tag opt-in state of a running analytics instance.
 * Every method is synchronized on the instance and first checks terminated, throwing
 * StateException once it is set. Tagged methods then pass the tag through isValidTag and throw
 * ArgumentException when it fails. Config goes through tracker.configRegistry, and opt-in flags go
 * through tracker.optInRegistry, whose configs map holds one Boolean per tag. optIn2 and optOut
 * write that map, and getDispatcher and getTracker read it through isEnabled before handing out an
 * object.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicReference;

// The rest of Analytics: the analytics library's calls that the program never makes (it starts the
// library through start3 and reads terminated): the current and per-tag config, the dispatcher and
// tracker of a tag, and the opt-in and opt-out of a tag. Moved here unchanged.
final class Analytics {
	/**
	 * Locks are taken in a fixed order: the instance monitor from the method modifier first, then
	 * the config registry's own monitor.
	 */
	public synchronized Config getConfig() {
		if (!this.terminated) {
			TagConfigRegistry registry = (TagConfigRegistry) tracker.configRegistry;
			Config config;
			synchronized (registry) {
				// The read happens under the registry's monitor so it is serialized with any other
				// code that locks the same registry object.
				config = registry.getCurrentConfig();
			}
			return config;
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to get current config on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}

	/**
	 * Returns the registry's config for a valid tag whether or not that tag is opted in.
	 */
	public synchronized Config getConfigForTag(String tag) {
		if (!this.terminated) {
			if (isValidTag(tag)) {
				// No opt-in check here, unlike getDispatcher and getTracker.
				return ((TagConfigRegistry) tracker.configRegistry).getConfig(tag);
			} else {
				DefaultHolder.INSTANCE.error("Analytics", "Trying to get current config for invalid tag: [%s].", tag);
				throw new ArgumentException("Invalid tag. Must match, ^[-0-9a-zA-Z_.]+$");
			}
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to get current config on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}

	/**
	 * Builds a new AnalyticsDispatcher bound to the shared tracker group on every successful call.
	 */
	public synchronized AnalyticsDispatcher getDispatcher(String tag) {
		if (!this.terminated) {
			if (isValidTag(tag)) {
				// A tag not enabled in the opt-in registry throws instead of getting a dispatcher.
				if (((TagConfigRegistry) tracker.optInRegistry).isEnabled(tag)) {
					return new AnalyticsDispatcher(tracker, tag);
				} else {
					DefaultHolder.INSTANCE.debug("Analytics", "Trying to get tracker instance on opted-out Analytics.");
					throw new StateException("Analytics opted-out. Call optIn()/optIn(String) first.");
				}
			} else {
				DefaultHolder.INSTANCE.error("Analytics", "Trying to get dispatcher instance with invalid tag: [%s].", tag);
				throw new ArgumentException("Invalid tag. Must match, ^[-0-9a-zA-Z_.]+$");
			}
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to get dispatcher instance on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}

	/**
	 * Writes TRUE for the tag, replacing any FALSE an earlier optOut stored. A repeated call
	 * leaves the same value.
	 */
	public synchronized void optIn2(String tag) {
		if (!this.terminated) {
			if (isValidTag(tag)) {
				TagConfigRegistry registry = (TagConfigRegistry) tracker.optInRegistry;
				Boolean enabled = Boolean.TRUE;
				synchronized (registry) {
					// The map is written under the registry's monitor, matching the locking optOut
					// uses for the same map.
					registry.configs.put(tag, enabled);
				}
				DefaultHolder.INSTANCE.verbose("Analytics", "Analytics opted in for tag, [%s].", tag);
			} else {
				DefaultHolder.INSTANCE.error("Analytics", "Trying to opt in for invalid tag: [%s].", tag);
				throw new ArgumentException("Invalid tag. Must match, ^[-0-9a-zA-Z_.]+$");
			}
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to opt in on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}

	/**
	 * Unlike optIn2, this method also queues an OptOutTask for the tag on the serial executor
	 * before changing the flag.
	 */
	public synchronized void optOut(String tag) {
		if (!this.terminated) {
			if (isValidTag(tag)) {
				((SerialTaskExecutor) tracker.serialExecutor).submitTask(new OptOutTask(tracker, tag, null));
				// The opt-out task is submitted first; the flag is set to false only after
				// submission returns.
				TagConfigRegistry registry = (TagConfigRegistry) tracker.optInRegistry;
				Boolean disabled = Boolean.FALSE;
				synchronized (registry) {
					// Writing FALSE replaces any TRUE stored by optIn2, so the map's last value
					// for a tag is the one from the latest opt call.
					registry.configs.put(tag, disabled);
				}
				DefaultHolder.INSTANCE.verbose("Analytics", "Analytics opted out for tag, [%s].", tag);
			} else {
				DefaultHolder.INSTANCE.error("Analytics", "Trying to opt out for invalid tag: [%s].", tag);
				throw new ArgumentException("Invalid tag. Must match, ^[-0-9a-zA-Z_.]+$");
			}
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to opt out on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}

	/**
	 * The config is handed straight to the registry. This method does no null check and takes no
	 * registry lock of its own.
	 */
	public synchronized void setConfig(Config config) {
		if (!this.terminated) {
			((TagConfigRegistry) tracker.configRegistry).setConfig(config);
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to set config on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}

	/**
	 * Returns a fresh ResultBuilder tied to the shared tracker group and the given tag, after the
	 * same terminated, tag and opt-in checks as getDispatcher.
	 */
	public synchronized ResultBuilder getTracker(String tag) {
		if (!this.terminated) {
			if (isValidTag(tag)) {
				if (((TagConfigRegistry) this.tracker.optInRegistry).isEnabled(tag)) {
					GroupConfig group = this.tracker;
					// Each call builds a new tracker in the READY state; trackers are not cached.
					ResultBuilder result = new ResultBuilder(3);
					// The status lives in its own AtomicReference, so later state changes go
					// through that reference rather than through a plain field.
					AtomicReference reference = new AtomicReference();
					result.statusRef = reference;
					result.group = group;
					result.tag = tag;
					reference.set(TaskState.READY);
					// The fence keeps the field and status stores above from being reordered after
					// later stores, such as the one that publishes the returned object.
					VarHandle.storeStoreFence();
					return result;
				} else {
					DefaultHolder.INSTANCE.debug("Analytics", "Trying to get tracker instance on opted-out Analytics.");
					throw new StateException("Analytics opted-out. Call optIn()/optIn(String) first.");
				}
			} else {
				DefaultHolder.INSTANCE.error("Analytics", "Trying to get tracker instance with invalid tag: [%s].", tag);
				throw new ArgumentException("Invalid tag. Must match, ^[-0-9a-zA-Z_.]+$");
			}
		} else {
			DefaultHolder.INSTANCE.debug("Analytics", "Trying to get tracker instance on terminated Analytics.");
			throw new StateException("Already terminated. Call start(Context) first.");
		}
	}
}
