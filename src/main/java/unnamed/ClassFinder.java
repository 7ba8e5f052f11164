package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * Shared checks and log lines of the lower layers: the checks throw when a condition does not
 * hold, the log calls write to android.util.Log under the caller's tag.
 */
public final class ClassFinder {

    private ClassFinder() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws naming the value when it is null. */
    public static <T> T checkNotNull(String name, T value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** Throws naming the value when it is null or empty. */
    public static String checkNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " must not be null or empty");
        }
        return value;
    }

    /** fromIndex..toIndex must lie within 0..size and not be reversed. */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** A class by its name, other types by their own text. */
    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** A JSON integer (held as Integer or Long) as a Long; anything else, null included, gives null. */
    public static Long toLong(Object value) {
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        return null;
    }

    /** The named field when it holds a string; null when it is missing or of another type. */
    public static String getString(String name, JSONObject json) {
        Object value = json.opt(name);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Whether value is a JSON array whose elements are all of the kind named: "long" (Integer or
     * Long), "integer" (Integer) or "string" (String). An empty array passes.
     */
    public static boolean isArrayOf(String kind, Object value) {
        if (!(value instanceof JSONArray)) {
            return false;
        }
        JSONArray array = (JSONArray) value;
        for (int i = 0; i < array.length(); i++) {
            Object element = array.opt(i);
            boolean matches;
            if ("long".equals(kind)) {
                matches = toLong(element) != null;
            } else if ("integer".equals(kind)) {
                matches = element instanceof Integer;
            } else if ("string".equals(kind)) {
                matches = element instanceof String;
            } else {
                matches = false;
            }
            if (!matches) {
                return false;
            }
        }
        return true;
    }

    /**
     * The opening transition of a screen started with its enter and exit animations in the
     * intent extras (as BaseBindingActivity.navigateToMain starts the main screen): from API 34
     * the started screen sets them itself, below it the starting one has already done so.
     */
    public static void overrideTransition(Activity activity, int enterAnim, int exitAnim) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
        }
    }

    /** The name the guide screens (FeedbackGuideActivity, InitialSubscriptionGuideActivity) use. */
    public static void applyTransition(Activity activity, int enterAnim, int exitAnim) {
        overrideTransition(activity, enterAnim, exitAnim);
    }

    /**
     * The info line of a clip list cell (ClipListItemGrid, ClipListItemList): while the clip can
     * be played (getClipInfo's flag), its creation date as the player's clip info shows it (T and
     * Z become spaces, the zone offset is dropped); otherwise the message getClipInfo names for why
     * it cannot.
     */
    public static CharSequence getClipInfoText(Context context, MediaClip clip) {
        Pair3 info = clip.getClipInfo();
        if (!(Boolean) info.first) {
            return context.getString((Integer) info.second);
        }
        String date = clip.getDateCreated();
        if (date == null) {
            return "";
        }
        return date.replaceAll("[TZ]", " ").replaceAll("[\\+\\-]\\d\\d:?\\d\\d", "");
    }

    /**
     * The first-run subscription guide's first section: the plan table's features that the free
     * plan has (in full or limited), under the free plan's header.
     */
    public static List getPrimaryItems(Context context) {
        return planSection(context, 0, R.string.subscription_guide_free_plan, R.string.subscription_guide_free_plan_subtitle);
    }

    /** The second section: the features that the basic plan adds to the free plan. */
    public static List getSecondaryItems(Context context) {
        return planSection(context, 1, R.string.subscription_guide_basic_plan, R.string.subscription_guide_basic_plan_subtitle);
    }

    /** The third section: the features that only the premium plan has. */
    public static List getTertiaryItems(Context context) {
        return planSection(context, 2, R.string.subscription_guide_premium_plan, R.string.subscription_guide_premium_plan_subtitle);
    }

    /** A header, then each row of the plan table whose lowest plan with the feature is plan. */
    private static List planSection(Context context, int plan, int titleRes, int subtitleRes) {
        List section = new ArrayList();
        section.add(new HeaderEntry(context.getString(titleRes), context.getString(subtitleRes), null));
        for (Object row : UtilityHelpers.buildFilteredSettings(context, PlanFilter.ALL)) {
            SubscriptionGuideItem item = (SubscriptionGuideItem) row;
            int lowest = !(item.freePlan instanceof NoSupportFeature) ? 0
                    : !(item.basicPlan instanceof NoSupportFeature) ? 1 : 2;
            if (lowest == plan) {
                section.add(new ItemEntry(item.featureName));
            }
        }
        return section;
    }
}
