/*
 * Static wrappers around org.json that catch JSONException, print the stack trace and return a
 * fallback instead of throwing. The fallback is an empty object or array, false, 0, 0.0, null or a
 * caller-supplied default. Path lookups resolve all but the last key through getNestedObject and
 * then read the last key from the object found. Other helpers copy JSON by reserializing it, read
 * an object from a stream as UTF-8, remove array elements by rebuilding the array and convert an
 * object to a string map.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonHelper {

    /**
     * Size of each chunk readJson reads; it does not limit the total size.
     */
    private static final int BUFFER_MAX_SIZE = 128;
    private static final Logger2 log = LoggerFactory.getLogger(JsonHelper.class.getName());


    /**
     * An out-of-range index or a non-object value yields a new empty object, so callers see no
     * difference between missing and empty.
     */
    public static JSONObject getJSONObject(JSONArray jsonArray, int index) {
        try {
            return jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Malformed content returns defaultValue, which may be null.
     */
    public static JSONObject createJSONObject(String content, JSONObject defaultValue) {
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


    /**
     * A missing key or a value that is not a boolean gives false.
     */
    public static boolean getBoolean(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static double getDouble(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    public static int getInt(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A missing key gives null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Follows keys[0] through keys[n-2] with getJSONObject and returns the object that holds the
     * last key, without reading that key. For example, keys {"a","b","c"} return the object at
     * a.b, and a single key returns jsonObject itself. An empty array, or a step that is missing
     * or not an object, returns null.
     */
    public static JSONObject getNestedObject(JSONObject jsonObject, String[] keys) {
        JSONObject nestedObject = null;
        try {
            JSONObject tempObject = jsonObject;
            for (int i = 0; i < keys.length; i++) {
                if (i < keys.length - 1) {
                    tempObject = tempObject.getJSONObject(keys[i]);
                } else {
                    nestedObject = tempObject;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            nestedObject = null;
        }
        return nestedObject;
    }


    // region Copy Json
    public static JSONArray copyJSONArraybject(JSONArray origin) {
        // Reserializing and reparsing gives a deep copy that shares no nested objects with origin.
        try {
            return new JSONArray(origin.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public static JSONObject copyJSONObject(JSONObject origin) {
        try {
            return new JSONObject(origin.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
    // endregion

    // region Create Json
    public static JSONObject createJSONObject(String content) {
        // Same as the two-argument overload, but the fallback is a new empty object.
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    // endregion

    // region Get Json

    public static boolean getBoolean(JSONObject jsonObject, String[] keys, boolean defaultBool) {
        JSONObject nestedObject;
        // Starting from the default means any failure returns it, including a null from
        // getNestedObject, where the broad catch takes the NullPointerException, and an empty keys
        // array.
        boolean bool = defaultBool;
        try {
            nestedObject = getNestedObject(jsonObject, keys);
            bool = nestedObject.getBoolean(keys[keys.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public static double getDouble(JSONObject jsonObject, String[] keys, double defaultDouble) {
        JSONObject nestedObject;
        // Same path rules as the boolean form; any failure keeps defaultDouble.
        double dbl = defaultDouble;
        try {
            nestedObject = getNestedObject(jsonObject, keys);
            dbl = nestedObject.getDouble(keys[keys.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dbl;
    }


    public static int getInt(JSONObject jsonObject, String[] keys, int defaultInt) {
        JSONObject nestedObject;
        // Same path rules; any failure keeps defaultInt.
        int integer = defaultInt;
        try {
            nestedObject = getNestedObject(jsonObject, keys);
            integer = nestedObject.getInt(keys[keys.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integer;
    }


    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key or a non-array value gives a new empty array.
            return new JSONArray();
        }
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getJSONObject(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static String getString(JSONObject jsonObject, String[] keys, String defaultString) {
        JSONObject nestedObject;
        // Same path rules; any failure keeps defaultString.
        String str = defaultString;
        try {
            nestedObject = getNestedObject(jsonObject, keys);
            str = nestedObject.getString(keys[keys.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    // endregion

    // region Get JsonArray

    public static String getStringArray(JSONArray jsonArray, int index) {
        try {
            return jsonArray.getString(index);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    // endregion

    // region Put Json

    public static void putArrayObject(JSONArray jsonArray, Object value) {
        jsonArray.put(value);
    }

    public static void putBoolean(JSONObject jsonObject, String key, boolean value) {
        try {
            // putOpt does nothing when the key or value is null; the boxed boolean is never null,
            // so only a null key skips the put.
            jsonObject.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putDouble(JSONObject jsonObject, String key, double value) {
        try {
            // org.json rejects NaN and infinite doubles with JSONException; the trace is printed
            // and the object is left unchanged.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putInt(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putObject(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // endregion

    public static JSONObject readJson(InputStream inputStream) {
        // Reads the stream to its end in 128-byte chunks, decodes the bytes as UTF-8 and parses
        // them; any failure returns null. Only the internal output buffer is closed, so the caller
        // keeps ownership of inputStream.
        ByteArrayOutputStream output = null;
        JSONObject obj = null;

        try {
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_MAX_SIZE];
            int read;
            // The loop ends when read returns -1 at end of stream.
            while ((read = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }

            obj = new JSONObject(new String(output.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            obj = null;
        } finally {
            ClosableRegistry.closeQuietly(output);
        }
        return obj;
    }

    /**
     * Copies every element except the one at index into a new array, leaving jsonArray unchanged;
     * an out-of-range index copies everything. If an exception occurs, the partial copy built so
     * far is returned.
     */
    public static JSONArray removeArrayObject(JSONArray jsonArray, int index) {
        JSONArray newJSONArray = new JSONArray();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i != index) {
                    newJSONArray.put(jsonArray.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newJSONArray;
    }

    public static boolean removeJSONParameter(JSONObject jsonObject, String key) {
        // remove returns the previous value, so true means the key was present.
        return jsonObject.remove(key) != null;
    }

    /**
     * Unlike the other helpers, this is an instance method. It logs each key and value, and each
     * value is read through getString, so a failed read stores null for that key rather than
     * ending the loop.
     */
    public Map<String, String> convertJsonObjectToMapString(JSONObject jsonObject) {
        log.info("convertJsonObjectToMapString");
        Map<String, String> map = new HashMap<>();
        Iterator<String> allKeys = jsonObject.keys();
        try {
            // Traversing through all the
            // keys of the object.
            while (allKeys.hasNext()) {
                String key = allKeys.next();
                log.info("key = " + key);
                String value = JsonHelper.getString(jsonObject, key);
                log.info("value = " + value);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
