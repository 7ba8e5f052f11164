/*
 * Per-tag settings kept in configs, keyed by tag, whose values may be TagConfig objects or plain
 * Booleans. Reads return new TagConfig objects built from the stored ones. A tag with no entry
 * falls back to the entry for defaultTag, or to built-in values when that is missing too. Every
 * public method except getDefaultConfig synchronizes on the registry, and isEnabled holds the lock
 * across both of its lookups.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

public final class TagConfigRegistry {
    public HashMap configs;
    public String defaultTag;

    public synchronized TagConfig getConfig(String tag) {
        // getConfig expects a TagConfig under the tag; a Boolean stored there fails the cast.
        Object existing = configs.get(tag);
        if (existing != null) {
            TagConfig config = new TagConfig((TagConfig) existing);
            return config;
        }

        DefaultHolder.INSTANCE.log("No config was set for tag, %s yet. Creating a new one.", new Object[]{tag});
        TagConfig result = new TagConfig(tag, this.getDefaultConfig());
        return result;
    }

    public synchronized Boolean getBoolean(String tag, Boolean value) {
        if (configs.containsKey(tag)) {
            Object stored = configs.get(tag);
            // A TagConfig entry yields its enabled flag, and any other entry is cast to Boolean; a
            // key mapped to null returns null rather than the fallback.
            if (stored instanceof TagConfig) {
                return ((TagConfig) stored).enabled;
            }
            return (Boolean) stored;
        }
        return value;
    }

    public synchronized void setConfig(TagConfig config) {
        this.configs.remove(config.tag);

        HashMap map = this.configs;
        TagConfig someConfig = new TagConfig(config.tag, config);

        ((HashMap<String,TagConfig>)map).put(config.tag, someConfig);

        DefaultHolder.INSTANCE.log("configuration set for tag, [%s].", new Object[]{config.tag});
    }

    public boolean isEnabled(String tag) {
        synchronized (this) {
            // Two-level fallback: the tag's own entry, else the default tag's, else true. With an
            // empty map the result is true; with defaultTag stored as false and the tag absent, it
            // is false. getClass throws if the default tag maps to null.
            Boolean fallback = getBoolean(defaultTag, Boolean.TRUE);
            fallback.getClass();
            return getBoolean(tag, fallback);
        }
    }

    public TagConfig getDefaultConfig() {
        HashMap map = this.configs;
        String tagName = this.defaultTag;

        Object config = ((HashMap<String,TagConfig>)map).get(tagName);
        // When called from getConfig, this runs while the registry lock is held.
        if (config != null) {
            return new TagConfig((TagConfig) config);
        }
        DefaultHolder.INSTANCE.log("No config was set for the default tag, [%s] yet. Creating a new one.", new Object[]{tagName});

        TagConfig created = new TagConfig();
        // Built-in values used when the default tag has no entry; both size limits equal 10 × 1024
        // × 1024. The fence orders these writes before the object is returned.
        created.maxFileSize = 10485760L;
        created.enabled = false;
        created.maxFileCount = 10;
        created.flushIntervalSeconds = 60;
        created.maxBackupCount = 10;
        created.maxTotalSize = 10485760L;
        created.retentionSeconds = 60;
        created.checkMode = Defaults2.CHECK_MODE;
        created.protocolVersion = Defaults2.PROTOCOL_VERSION;
        created.tag = tagName;

        VarHandle.storeStoreFence();
        return created;
    }
}
