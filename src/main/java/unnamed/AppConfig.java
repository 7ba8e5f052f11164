/*
 * Holds the app's JSON configuration in a static instance and reads settings from it by key path.
 * The getBoolean, getInt and getString helpers walk nested objects along a path and fall back to a
 * default on any miss. The static setting readers call them with fixed paths and defaults and
 * return those defaults while instance is null. readJson parses a stream into a JSONObject with an
 * empty-object fallback, and put and the copy constructor write into json.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
    /**
     * Stays null after the no-argument constructor until it is assigned.
     */
    public JSONObject json;

    /**
     * Every static setting reader consults this; while it is null they return their built-in
     * defaults.
     */
    public static AppConfig instance;

    public AppConfig() {
    }

    /**
     * Only top-level keys are copied, and each value is put as the same object, so nested JSON
     * objects are shared with the source.
     */
    public AppConfig(AppConfig appConfig) {
        if (appConfig == null) {
            AppLogger appLogger = AppLogger.instance;
            appLogger.error("ce", "copyFrom is null");
            ErrorHandler.report("copyFrom is null");
            // Throwing null raises a NullPointerException, so a null source ends construction
            // after being logged and reported.
            throw null;
        }
        this.json = new JSONObject();
        Iterator<String> iterator = appConfig.json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                this.json.put(key, appConfig.json.get(key));
            } catch (JSONException e) {
                AppLogger appLogger2 = AppLogger.instance;
                appLogger2.error("ce", "json error", e);
                // The checked JSONException is rethrown unchecked, wrapped in an
                // IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }
    }

    /**
     * Every path element but the last selects a nested object, and the last is read as the value;
     * for {"monitor", "debugIris"} that means getJSONObject("monitor") and then
     * getBoolean("debugIris"). Any missing key or wrong type returns the default, and an empty
     * path returns the default as well.
     */
    public static boolean getBoolean(JSONObject object, String[] path, boolean defaultValue) {
        if (object != null) {
            int i = 0;
            boolean value = defaultValue;
            while (i < path.length) {
                try {
                    if (i < path.length - 1) {
                        object = object.getJSONObject(path[i]);
                    } else {
                        value = object.getBoolean(path[i]);
                    }
                    i++;
                } catch (Exception e) {
                    return defaultValue;
                }
            }
            return value;
        }
        return defaultValue;
    }

    /**
     * Same path walk as getBoolean, reading the last key as an int.
     */
    public static int getInt(JSONObject object, String[] path, int defaultValue) {
        if (object != null) {
            int value = defaultValue;
            int i = 0;
            while (i < path.length) {
                try {
                    if (i < path.length - 1) {
                        object = object.getJSONObject(path[i]);
                    } else {
                        value = object.getInt(path[i]);
                    }
                    i++;
                } catch (Exception e) {
                    return defaultValue;
                }
            }
            return value;
        }
        return defaultValue;
    }

    /**
     * With no instance, or with the key missing, the level is "error". The second read happens
     * only for "debug" or "info", which can come only from a non-null instance, so instance.json
     * is not touched while instance is null.
     */
    public static String getEffectiveLogLevel() {
        String[] path = {"applicationSetting", "logLevel"};
        AppConfig appConfig = instance;
        String level = "error";
        if (appConfig != null) {
            level = getString(appConfig.json, path, "error");
        }
        if (level.equals("debug") || level.equals("info")) {
            return getString(instance.json, path, level);
        }
        return level;
    }

    public static String getLogLevel() {
        String[] path = {"applicationSetting", "logLevel"};
        AppConfig appConfig = instance;
        if (appConfig != null) {
            return getString(appConfig.json, path, "error");
        }
        return "error";
    }

    public static int getMonitorFramingPtzControlValue() {
        String[] path = {"monitor", "framingPtzControlValue"};
        AppConfig appConfig = instance;
        // 384 is returned when there is no instance or the key is missing or not an int.
        int value = 384;
        if (appConfig != null) {
            value = getInt(appConfig.json, path, 384);
        }
        Log.i("AppConfig", "getMonitorFramingPtzControlValue=" + value);
        return value;
    }

    public static int getMonitorFramingPtzStepControlValue() {
        String[] path = {"monitor", "framingPtzStepControlValue"};
        AppConfig appConfig = instance;
        int value = 192;
        if (appConfig != null) {
            value = getInt(appConfig.json, path, 192);
        }
        Log.i("AppConfig", "getMonitorFramingPtzStepControlValue=" + value);
        return value;
    }

    /**
     * Same path walk as getBoolean, reading the last key as a string.
     */
    public static String getString(JSONObject object, String[] path, String defaultValue) {
        if (object != null) {
            int i = 0;
            String value = defaultValue;
            while (i < path.length) {
                try {
                    if (i < path.length - 1) {
                        object = object.getJSONObject(path[i]);
                    } else {
                        value = object.getString(path[i]);
                    }
                    i++;
                } catch (Exception e) {
                    return defaultValue;
                }
            }
            return value;
        }
        return defaultValue;
    }

    public static boolean isJobListDebugInfoDisplay() {
        AppConfig appConfig = instance;
        boolean z = false;
        if (appConfig != null) {
            String[] path = {"joblist", "debugInfoDisplay"};
            z = getBoolean(appConfig.json, path, false);
        }
        Log.i("AppConfig", "isJobListDebugInfoDisplay=" + z);
        return z;
    }

    public static boolean isMonitorDebugInfoDisplay() {
        AppConfig appConfig = instance;
        boolean z = false;
        if (appConfig != null) {
            String[] path = {"monitor", "debugInfoDisplay"};
            z = getBoolean(appConfig.json, path, false);
        }
        Log.i("AppConfig", "isMonitorDebugInfoDisplay=" + z);
        return z;
    }

    public static boolean isMonitorDebugIris() {
        String[] path = {"monitor", "debugIris"};
        AppConfig appConfig = instance;
        boolean z = false;
        if (appConfig != null) {
            z = getBoolean(appConfig.json, path, false);
        }
        // getLogLevel returns "debug" or "info" only when instance is set, so the second read
        // below never runs with a null instance; it uses the first result as its default.
        String logLevel = getLogLevel();
        if (logLevel.equals("debug") || logLevel.equals("info")) {
            z = getBoolean(instance.json, path, z);
        }
        Log.i("AppConfig", "isMonitorDebugIris=" + z);
        return z;
    }

    public static boolean isSonyAccountForceActiveSubscription() {
        String[] path = {"sonyAccount", "forceActiveSubscription"};
        AppConfig appConfig = instance;
        boolean z = false;
        if (appConfig != null) {
            z = getBoolean(appConfig.json, path, false);
        }
        String logLevel = getLogLevel();
        if (logLevel.equals("debug") || logLevel.equals("info")) {
            z = getBoolean(instance.json, path, z);
        }
        Log.i("AppConfig", "isSonyAccountForceActiveSubscription=" + z);
        return z;
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns 0 or less, then decodes the bytes as
     * UTF-8. Any read or parse error is logged and gives an empty object. Only the byte buffer is
     * closed here; inputStream is left to the caller.
     */
    public static JSONObject readJson(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        JSONObject object = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            object = new JSONObject(new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.d("AppConfigBase", String.valueOf(e.getMessage()));
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (Exception e) {
                Log.e("AppConfigBase", e.getMessage());
            }
        }
        if (object == null) {
            try {
                object = new JSONObject("{}");
            } catch (Exception e) {
                Log.e("AppConfigBase", e.getMessage());
            }
        }
        return object;
    }

    /**
     * Only a non-empty key with a non-empty value is stored, replacing any earlier value under
     * that key. An empty or null key or value is logged and reported, and json is left unchanged.
     */
    public void put(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    this.json.put(key, value);
                    return;
                } catch (JSONException e) {
                    AppLogger appLogger = AppLogger.instance;
                    appLogger.error("ce", "json error", e);
                    throw new IllegalArgumentException(e);
                }
            }
            AppLogger appLogger2 = AppLogger.instance;
            appLogger2.error("ce", "value is null or empty");
            ErrorHandler.report("value is null or empty");
            return;
        }
        AppLogger appLogger3 = AppLogger.instance;
        appLogger3.error("ce", "key is null or empty");
        ErrorHandler.report("key is null or empty");
    }
}
