/*
 * A single shared instance reads from an in-memory map first and then, for keys of storageType 1,
 * from the preferences file, caching each value it decodes there. Writes update the map and, for
 * those keys, the file, as Base64 text of the serialized value. Storing null removes the key. init
 * clears the map, so values kept before it are dropped. Every static helper goes to the one
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings, one value per PreferenceKey. A key of storageType 1 is kept in the app's
 * shared preferences file (the value serialized), so it outlives the process; a key of
 * storageType 2 is kept in memory only. A value that is not Serializable is kept as its text.
 * Until init(Context) is called, every value is kept in memory.
 */
public final class PreferenceStore {

    public static final String FILE_NAME = "PreferenceStore";

    /**
     * All nine alias fields point at this same object, so they share one map, one file and one
     * lock.
     */
    public static final PreferenceStore instance = new PreferenceStore();
    public static final PreferenceStore INSTANCE = instance;
    public static final PreferenceStore store = instance;
    public static final PreferenceStore shared = instance;
    public static final PreferenceStore preferences = instance;
    public static final PreferenceStore DEFAULT = instance;
    public static final PreferenceStore storage = instance;
    public static final PreferenceStore cache = instance;
    public static final PreferenceStore enumStore = instance;

    public static final AppLogger log = LoggerFactory.getLogger(PreferenceStore.class.getName());

    /** Values read or written in this process, by key. */
    private final Map<PreferenceKey, Serializable> values = new HashMap<>();

    private SharedPreferences file;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        // This locks the same monitor as the synchronized methods, so no call sees the new file
        // next to values cached before it.
        synchronized (instance) {
            instance.file = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // Clearing the map makes later reads come from the file, and any value stored before
            // init is lost here.
            instance.values.clear();
        }
    }

    private static boolean persisted(PreferenceKey key) {
        return key.storageType == 1;
    }

    /**
     * A cached value wins over the file. A file entry that cannot be decoded gives defaultValue
     * and is not cached, so each later read tries the file again.
     */
    public synchronized Serializable get(PreferenceKey key, Serializable defaultValue) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        if (file != null && persisted(key) && file.contains(key.name())) {
            Serializable value = decode(file.getString(key.name(), null));
            if (value != null) {
                values.put(key, value);
                return value;
            }
        }
        return defaultValue;
    }

    public Serializable getValue(PreferenceKey key, Serializable defaultValue) {
        return get(key, defaultValue);
    }

    public Serializable getEnum(PreferenceKey key, Serializable defaultValue) {
        return get(key, defaultValue);
    }

    public Serializable getSerializable(PreferenceKey key, Serializable defaultValue) {
        return get(key, defaultValue);
    }

    private synchronized void store(PreferenceKey key, Object value) {
        if (value == null) {
            delete(key);
            return;
        }
        // A value that is not Serializable is kept as its toString text, so a later get returns a
        // String and not the original type.
        Serializable kept = value instanceof Serializable ? (Serializable) value : value.toString();
        values.put(key, kept);
        if (file != null && persisted(key)) {
            // The map is updated first, so get sees the new value at once, while apply writes the
            // file in the background.
            file.edit().putString(key.name(), encode(kept)).apply();
        }
    }

    private synchronized void delete(PreferenceKey key) {
        values.remove(key);
        // The file entry is removed whatever the key's storageType.
        if (file != null) {
            file.edit().remove(key.name()).apply();
        }
    }

    private synchronized boolean has(PreferenceKey key) {
        // Unlike get, this reports true for a file entry that cannot be decoded.
        return values.containsKey(key) || (file != null && persisted(key) && file.contains(key.name()));
    }

    static String encode(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot store " + value.getClass().getName(), e);
        }
        // With NO_WRAP the text has no line breaks, and decode reads it with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    static Serializable decode(String text) {
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            log.warn("Stored value cannot be read: " + e);
            return null;
        }
    }

    public static void put(PreferenceKey key, Object value) {
        instance.store(key, value);
    }

    public static void set(PreferenceKey key, Object value) {
        instance.store(key, value);
    }

    public static void save(PreferenceKey key, Object value) {
        instance.store(key, value);
    }

    public static void write(PreferenceKey key, Object value) {
        instance.store(key, value);
    }

    public static void putBoolean(PreferenceKey key, boolean value) {
        instance.store(key, value);
    }

    public static void setBoolean(PreferenceKey key, boolean value) {
        instance.store(key, value);
    }

    public static void putString(PreferenceKey key, String value) {
        instance.store(key, value);
    }

    public static void putInt(PreferenceKey key, int value) {
        instance.store(key, value);
    }

    public static boolean getBoolean(PreferenceKey key, boolean defaultValue) {
        // Unboxing throws ClassCastException when the key holds something other than a Boolean,
        // for example a String stored with putString.
        return (Boolean) instance.get(key, defaultValue);
    }

    public static boolean boolValue(PreferenceKey key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean contains(PreferenceKey key) {
        return instance.has(key);
    }

    public static void remove(PreferenceKey key) {
        instance.delete(key);
    }
}
