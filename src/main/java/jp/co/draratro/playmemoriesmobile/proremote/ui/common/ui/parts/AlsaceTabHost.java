/*
 * Tab host that inflates a layout holding a ViewFlipper of pages and restyles a set of registered
 * title views to mark the shown page. A click on one of the titles in the tabs list makes the
 * flipper show the child at the same index, using the slide-in and slide-out animations. When the
 * slide-in animation ends, the titles are restyled from the flipper's displayed child. The same
 * restyling happens at start-up and after a configuration change, so the titles always follow the
 * flipper rather than the click.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import java.util.ArrayList;

public class AlsaceTabHost extends FrameLayout implements View.OnClickListener, Animation.AnimationListener {
    public Animation inAnimation;
    public Animation outAnimation;
    /**
     * Entries are Pairs whose first element is an AlsaceTabHostTitle, and a pair's position in the
     * list is the index of the flipper child it selects.
     */
    public final ArrayList tabs;
    public ViewFlipper viewFlipper;

    public AlsaceTabHost(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tabs = new ArrayList();
        initViews(context);
    }

    public AlsaceTabHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tabs = new ArrayList();
        initViews(context);
    }

    /**
     * Shows every title and marks only the given index as active, with bold text and the active indicator
     * colour. An index outside the list leaves every title inactive.
     */
    private void setDisplayTitle(int index) {
        int position = 0;
        while (true) {
            ArrayList arrayList = this.tabs;
            if (position >= arrayList.size()) {
                return;
            }
            Pair pair = (Pair) arrayList.get(position);
            ((AlsaceTabHostTitle) pair.first).setVisibility(0);
            if (index == position) {
                AlsaceTabHostTitle alsaceTabHostTitle = (AlsaceTabHostTitle) pair.first;
                // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so only the active title is
                // bold.
                alsaceTabHostTitle.titleView.setTypeface(null, 1);
                alsaceTabHostTitle.indicatorView.setBackgroundColor(alsaceTabHostTitle.activeColor);
            } else {
                AlsaceTabHostTitle alsaceTabHostTitle = (AlsaceTabHostTitle) pair.first;
                alsaceTabHostTitle.titleView.setTypeface(null, 0);
                alsaceTabHostTitle.indicatorView.setBackgroundColor(alsaceTabHostTitle.inactiveColor);
            }
            position++;
        }
    }

    public final void initViews(Context context) {
        // Inflated with no parent, then added explicitly with MATCH_PARENT (-1) for width and
        // height so it fills this frame.
        View viewInflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.alsace_tab_host, (ViewGroup) null);
        addView(viewInflate, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(2131298242);
        ViewFlipper viewFlipper = (ViewFlipper) viewInflate.findViewById(2131298241);
        this.viewFlipper = viewFlipper;
        this.inAnimation = AnimationUtils.loadAnimation(context, R.anim.panel_in);
        this.outAnimation = AnimationUtils.loadAnimation(context, R.anim.panel_out);
        // Only the in-animation gets the listener, so the titles switch when the incoming page has
        // finished sliding in, not at click time.
        this.inAnimation.setAnimationListener(this);
        this.viewFlipper.setInAnimation(this.inAnimation);
        this.viewFlipper.setOutAnimation(this.outAnimation);
        // The tabs list is still empty at this point, so this call styles nothing until titles are
        // added.
        setDisplayTitle(this.viewFlipper.getDisplayedChild());
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        setDisplayTitle(this.viewFlipper.getDisplayedChild());
        this.viewFlipper.getDisplayedChild();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Linear search for the clicked view among the title views; the matching index is the
        // flipper child to show.
        int i = 0;
        while (true) {
            ArrayList arrayList = this.tabs;
            if (i < arrayList.size()) {
                if (view.equals(((Pair) arrayList.get(i)).first)) {
                    break;
                } else {
                    i++;
                }
            } else {
                // The clicked view is not one of the tab titles
                return;
            }
        }
        // A click on the tab already shown does nothing, so the animation does not replay.
        if (i != this.viewFlipper.getDisplayedChild()) {
            this.viewFlipper.setInAnimation(this.inAnimation);
            this.viewFlipper.setOutAnimation(this.outAnimation);
            this.viewFlipper.setDisplayedChild(i);
        }
    }

    @Override // android.view.View, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Re-applies the title styles for the current page after the configuration change.
        setDisplayTitle(this.viewFlipper.getDisplayedChild());
    }
}
