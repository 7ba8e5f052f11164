package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.View;

/**
 * Screen judgments the layouts make: a tablet is a screen whose smallest width is 600dp or more
 * (MainActivity recreates itself when this judgment changes), portrait is the current orientation.
 */
public final class DeviceUtils {

    /** Smallest screen width, in dp, from which the tablet layouts are used. */
    public static final int TABLET_MIN_WIDTH_DP = 600;

    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /** A small screen is one below the tablet width (MonitorController picks its focus view by it). */
    public static boolean isSmallScreen(Context context) {
        return !isTablet(context);
    }

    /** A large screen is one of Android's large or extra-large screen size classes. */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whether the monitor's status panel stands beside the picture, taking
     * monitor_status_panel_place of the width, so that the assist bars start to its right: the
     * tablet layouts. Other screens keep the status panel off the picture.
     */
    public static boolean checkNotEShell(Context context) {
        return isTablet(context);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Adds to point where view lies inside ancestor (the difference of their places in the
     * window), and returns point.
     */
    public static Point getRelativePosition(Point point, View ancestor, View view) {
        int[] ancestorPlace = new int[2];
        int[] viewPlace = new int[2];
        ancestor.getLocationInWindow(ancestorPlace);
        view.getLocationInWindow(viewPlace);
        point.offset(viewPlace[0] - ancestorPlace[0], viewPlace[1] - ancestorPlace[1]);
        return point;
    }

    /** getRelativePosition under the name the monitor header calls it by. */
    public static Point convertPoint(Point point, View ancestor, View view) {
        return getRelativePosition(point, ancestor, view);
    }
}
