/*
 * Reacts to page-change events in one of two ways, chosen by type. Type 0 fans each event out to
 * the PageChangeListener objects in an ArrayList held in payload. Every other type ignores scroll
 * events and, when a page is selected, treats payload as a ViewPagerLayoutController whose binding
 * holds three indicator dots plus next and previous buttons.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Behaviour depends on type. Type 0 forwards to a list of listeners. Type 1 (waiting in the piece) calls b(false) on a
 * qa1. Any other type drives a three-page dot indicator.
 */
public final class CallbackDispatcher extends PageChangeListener {
    public final int type;
    /**
     * When the int constructor is used, this must be set to the matching object before any event
     * arrives, because that constructor leaves it null.
     */
    public Object payload;

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.payload).iterator();
                    while (it.hasNext()) {
                        ((PageChangeListener) it.next()).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // A listener that adds or removes a callback from inside its own callback
                    // makes the iterator fail, and that failure surfaces here.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.payload).iterator();
                    while (it.hasNext()) {
                        ((PageChangeListener) it.next()).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        boolean nextEnabled = true;
        boolean previousEnabled = false;
        switch (this.type) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.payload).iterator();
                    while (it.hasNext()) {
                        ((PageChangeListener) it.next()).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Each dot shows the selected drawable only at its own position: 0, 1 or 2. At
            // position 1 the dots read plain, selected, plain, and both buttons are enabled (1 < 2
            // and 1 > 0). Next is disabled at position 2, previous is disabled at 0, and a
            // position above 2 selects no dot.
            default:
                GroupConfig groupConfig = ((ViewPagerLayoutController) this.payload).binding;
                ((ImageView) groupConfig.firstDot).setImageResource(position != 0 ? R.drawable.dot_circle : R.drawable.dot_circle_selected);
                ((ImageView) groupConfig.secondDot).setImageResource((position == 0 || position != 1) ? R.drawable.dot_circle : R.drawable.dot_circle_selected);
                ((ImageView) groupConfig.thirdDot).setImageResource((position == 0 || position == 1 || position != 2) ? R.drawable.dot_circle : R.drawable.dot_circle_selected);
                ImageButton nextButton = (ImageButton) groupConfig.nextButton;
                if (position >= 2) {
                    nextEnabled = false;
                }
                nextButton.setEnabled(nextEnabled);
                ImageButton previousButton = (ImageButton) groupConfig.previousButton;
                if (position > 0) {
                    previousEnabled = true;
                }
                previousButton.setEnabled(previousEnabled);
                return;
        }
    }

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    public CallbackDispatcher() {
        this.type = 0;
        // Dispatch mode, starting with an empty list sized for three listeners.
        this.payload = new ArrayList(3);
    }
}
