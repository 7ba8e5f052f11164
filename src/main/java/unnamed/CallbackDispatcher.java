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
    public Object payload;

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case 0:
                try {
                    // A listener that adds or removes listeners during dispatch causes the
                    // iterator to throw. That is rethrown as IllegalStateException.
                    Iterator it = ((ArrayList) this.payload).iterator();
                    while (it.hasNext()) {
                        ((PageChangeListener) it.next()).onPageScrollStateChanged(i);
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
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.type) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.payload).iterator();
                    while (it.hasNext()) {
                        ((PageChangeListener) it.next()).onPageScrolled(i, f, i2);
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
    public final void onPageSelected(int i) {
        int i2 = this.type;
        boolean z = true;
        boolean z2 = false;
        switch (i2) {
            case 0:
                try {
                    Iterator it = ((ArrayList) this.payload).iterator();
                    while (it.hasNext()) {
                        ((PageChangeListener) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                // Page i selects dot i and all other dots are plain. Page 1 enables both buttons.
                // Page 2 disables next. Pages above 2 select no dot.
                GroupConfig groupConfig = ((ViewPagerLayoutController) this.payload).binding;
                ((ImageView) groupConfig.firstDot).setImageResource(i != 0 ? R.drawable.dot_circle : R.drawable.dot_circle_selected);
                ((ImageView) groupConfig.secondDot).setImageResource((i == 0 || i != 1) ? R.drawable.dot_circle : R.drawable.dot_circle_selected);
                ((ImageView) groupConfig.thirdDot).setImageResource((i == 0 || i == 1 || i != 2) ? R.drawable.dot_circle : R.drawable.dot_circle_selected);
                ImageButton imageButton = (ImageButton) groupConfig.nextButton;
                if (i >= 2) {
                    z = false;
                }
                imageButton.setEnabled(z);
                ImageButton imageButton2 = (ImageButton) groupConfig.previousButton;
                if (i > 0) {
                    z2 = true;
                }
                imageButton2.setEnabled(z2);
                return;
        }
    }

    /**
     * payload stays null here and must be set before any callback arrives, or the cast and call
     * throw.
     */
    public CallbackDispatcher(int i) {
        this.type = i;
    }

    /**
     * Type 0 with an empty listener list, sized for three entries.
     */
    public CallbackDispatcher() {
        this.type = 0;
        this.payload = new ArrayList(3);
    }
}
