/*
 * Builds the rows of a plan comparison table and optionally narrows them to one subset. Each row
 * pairs a localized feature name with three plan columns, each holding NoSupportFeature,
 * AvailableFeature or a LimitedFeature with a number. The filter's ordinal chooses between the
 * full list, the rows limited or unsupported in the freePlan column, and rows matched by a single
 * feature name.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public abstract class UtilityHelpers {

    public static List buildFilteredSettings(Context context, PlanFilter filter) {
        NoSupportFeature unsupported = NoSupportFeature.UNSUPPORTED;
        AvailableFeature available = AvailableFeature.INSTANCE;
        // Nineteen rows in a fixed order; the first four names join two strings with a space. The
        // second column is the one read as freePlan below.
        List items = ArrayUtils.listOf(new SubscriptionGuideItem[]{
                new SubscriptionGuideItem(StringUtils2.concat(context.getString(2131690310), " ", context.getString(2131690309)), new LimitedFeature(1), new LimitedFeature(1), new LimitedFeature(1)),
                new SubscriptionGuideItem(StringUtils2.concat(context.getString(2131690310), " ", context.getString(2131690311)), new LimitedFeature(1), new LimitedFeature(2), new LimitedFeature(2)),
                new SubscriptionGuideItem(StringUtils2.concat(context.getString(2131690310), " ", context.getString(2131690312)), new LimitedFeature(4), new LimitedFeature(4), new LimitedFeature(20)),
                new SubscriptionGuideItem(StringUtils2.concat(context.getString(2131690310), " ", context.getString(2131690316)), new LimitedFeature(1), new LimitedFeature(1), new LimitedFeature(20)),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(R.string.feature_name_035f)), unsupported, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690330)), unsupported, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690331)), unsupported, unsupported, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(R.string.feature_name_035c)), unsupported, unsupported, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(R.string.feature_name_0355)), unsupported, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690334)), unsupported, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690319)), available, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690320)), available, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690304)), available, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(R.string.feature_name)), unsupported, unsupported, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690336)), available, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690327)), available, available, available),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(R.string.feature_name_0351)), new LimitedFeature(2), new LimitedFeature(10), new LimitedFeature(10)),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690322)), new LimitedFeature(2), new LimitedFeature(2), new LimitedFeature(10)),
                new SubscriptionGuideItem(Objects.requireNonNull(context.getString(2131690307)), available, available, available)
        });
        int ordinal = filter.ordinal();
        // Ordinal 0 returns this same list object, not a copy.
        if (ordinal != 0) {
            if (ordinal == 1) {
                ArrayList result = new ArrayList();
                for (Object obj : items) {
                    CamConstants plan = ((SubscriptionGuideItem) obj).freePlan;
                    // Only three column kinds are used here, so this keeps the rows whose free
                    // column is not AvailableFeature; with the rows above that gives thirteen,
                    // including the first ten and the two LimitedFeature rows near the end.
                    if ((plan instanceof NoSupportFeature) || (plan instanceof LimitedFeature)) {
                        result.add(obj);
                    }
                }
                return result;
            }
            if (ordinal == 2) {
                ArrayList result = new ArrayList();
                for (Object obj2 : items) {
                    // Ordinals 2 to 6 each keep rows whose name equals one resource string, read
                    // again for every row; any row whose name has the same text is kept as well.
                    if (((SubscriptionGuideItem) obj2).featureName.equals(context.getString(R.string.feature_name_035f))) {
                        result.add(obj2);
                    }
                }
                return result;
            }
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal == 6) {
                            ArrayList result = new ArrayList();
                            for (Object obj3 : items) {
                                if (((SubscriptionGuideItem) obj3).featureName.equals(context.getString(R.string.feature_name))) {
                                    result.add(obj3);
                                }
                            }
                            return result;
                        }
                        // An ordinal above 6 calls ErrorHandler.failUnexpected and returns null,
                        // so callers get no list.
                        ErrorHandler.failUnexpected();
                        return null;
                    }
                    ArrayList result = new ArrayList();
                    for (Object obj4 : items) {
                        if (((SubscriptionGuideItem) obj4).featureName.equals(context.getString(R.string.feature_name_035c))) {
                            result.add(obj4);
                        }
                    }
                    return result;
                }
                ArrayList result = new ArrayList();
                for (Object obj5 : items) {
                    if (((SubscriptionGuideItem) obj5).featureName.equals(context.getString(R.string.feature_name_0355))) {
                        result.add(obj5);
                    }
                }
                return result;
            }
            ArrayList result = new ArrayList();
            for (Object obj6 : items) {
                if (((SubscriptionGuideItem) obj6).featureName.equals(context.getString(R.string.feature_name_0351))) {
                    result.add(obj6);
                }
            }
            return result;
        }
        return items;
    }

    /**
     * A null argument calls ErrorHandler.failNull with a fixed message; any other value passes
     * silently.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            ErrorHandler.failNull("null reference");
        }
    }
}
