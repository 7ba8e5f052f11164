/*
 * Applies a display-option bitmask to a Toolbar and updates only the parts whose bits changed. Bit
 * 4 controls the navigation icon and its description, bits 1 and 2 the logo, bit 8 the title and
 * subtitle, and bit 0x10 the custom view. The class also builds the fade animation used to show or
 * hide the toolbar. The fields hold the current content and the fallbacks used when no explicit
 * icon, logo or description is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.lang.invoke.VarHandle;

public final class ToolbarController2 implements ToolbarDecoration {
    public final void setDisplayOptions(int options) {
        final Toolbar toolbar = this.toolbar;
        // XOR yields the changed bits. E.g. old 0b0101 and new 0b1100 give diff 0b1001, so the
        // logo branch (bit 1) and the title branch (bit 8) run, while the navigation branch does
        // not.
        final int diff = options ^ displayOptions;
        // Stored before the helpers run, because updateNavigationDescription and updateLogo read
        // displayOptions and not the parameter.
        displayOptions = options;

        if (diff != 0) {

            if ((diff & 4) != 0) {
                Drawable icon;
                // The description is refreshed only when bit 4 turns on; turning it off leaves the
                // old description in place.
                if ((options & 4) != 0) {
                    updateNavigationDescription();
                }

                options = displayOptions;
                icon = null;

                // With bit 4 set, navigationIcon is used and defaultNavigationIcon is its
                // fallback; with bit 4 clear, null is passed and the icon is removed.
                if ((options & 4) != 0) {
                    Drawable navIcon = navigationIcon;

                    if (navIcon == null) {
                        navIcon = defaultNavigationIcon;
                    }
                    icon = navIcon;
                }
                toolbar.setNavigationIcon(icon);
            }

            // A change in either of the two low bits refreshes the logo.
            if ((diff & 3) != 0) {
                updateLogo();
            }
            if ((diff & 8) != 0) {
                // Clearing bit 8 blanks the toolbar but keeps title and subtitle in the fields, so
                // setting the bit again restores them.
                if ((options & 8) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }
            if ((diff & 0x10) != 0) {
                View view = this.customView;
                // Without a custom view, a change in bit 0x10 has no effect.
                if (view != null) {
                    if ((options & 0x10) != 0) {
                        toolbar.addView(view);
                    } else {
                        toolbar.removeView(view);
                    }
                }
            }
        }
    }

    /**
     * Fades the toolbar to full opacity when visibility is 0 (View.VISIBLE) and to transparent for
     * any other value, over the given time. The AnimationTask listener receives this controller
     * and the target visibility.
     */
    public final ViewAnimator animateToVisibility(int visibility, long time) {
        ViewAnimator animator = ViewAccessibilityCompat.getViewInfo(toolbar);
        animator.fadeTo(visibility == 0 ? 1.0f : 0.0f);
        animator.setDuration2(time);
        AnimationTask animationTask = new AnimationTask(0);
        animationTask.owner = this;
        animationTask.counter = visibility;
        animationTask.started = false;
        VarHandle.storeStoreFence();
        animator.setListener2(animationTask);
        return animator;
    }

    /**
     * Does nothing while bit 4 is clear. A null or empty navigationDescription falls back to the
     * defaultNavigationDescription resource id.
     */
    public final void updateNavigationDescription() {
        if ((displayOptions & 4) != 0) {

            if (TextUtils.isEmpty(navigationDescription)) {
                toolbar.setNavigationContentDescription(defaultNavigationDescription);
            } else {
                toolbar.setNavigationContentDescription(navigationDescription);
            }
        }
    }

    /**
     * Chooses the logo. With bit 2 clear there is no logo. Bit 2 together with bit 1 uses logo, or
     * defaultLogo if logo is null. Bit 2 alone uses defaultLogo. E.g. options 2 shows defaultLogo
     * even when logo is set.
     */
    public final void updateLogo() {
        Drawable d = null;
        int options = displayOptions;

        if ((options & 2) != 0) {

            if ((options & 1) != 0) {
                d = logo;

                if (d == null) {
                    d = defaultLogo;
                }
            } else {
                d = defaultLogo;
            }
        }
        toolbar.setLogo(d);
    }

    public Toolbar toolbar;

    public CharSequence title;

    public CharSequence subtitle;

    public Drawable navigationIcon;

    public Drawable logo;

    public Window.Callback windowCallback;

    public boolean titleSet;

    public CharSequence navigationDescription;

    /**
     * Every update helper reads this mask; a direct write does not touch the toolbar, so set it
     * through setDisplayOptions.
     */
    public int displayOptions;

    public View customView;

    /**
     * String resource id used when navigationDescription is null or empty.
     */
    public int defaultNavigationDescription;

    /**
     * Icon shown when bit 4 is set and navigationIcon is null.
     */
    public Drawable defaultNavigationIcon;

    /**
     * Logo shown when logo is null or when bit 1 is clear.
     */
    public Drawable defaultLogo;

    public boolean menuPrepared;

    public ViewController menu;
}
