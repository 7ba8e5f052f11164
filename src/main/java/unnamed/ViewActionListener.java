package unnamed;

import android.view.View;
import android.view.Window;

import java.util.Date;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlsaceTitleValueView;

/**
 * One click listener serves several screens. The type picks how target and extra are cast and
 * used, so both must hold the types that branch expects or onClick throws ClassCastException.
 * The program creates types 0 (AlsaceTitleValueView) and 1 (the panels' buttons); the other types
 * wait in ViewActionListener.2.java (pending).
 */
public final class ViewActionListener implements View.OnClickListener {

    /**
     * @see #onClick(View)
     */
    public final int type;

    /**
     * The target in current use.
     */
    public Object target;

    /**
     * The extra object associated with the target.
     */
    public Object extra;

    public ViewActionListener(int type) {
        this.type = type;
    }

    /**
     * Builds a type 1 listener that runs the job and then closes the panel.
     */
    public ViewActionListener(OverlayPopup panel, CancellableJob callback) {
        type = 1;
        this.target = panel;
        this.extra = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // Type 0 forwards the click to the listener held in extra, passing target as the
            // clicked view instead of v.
            case 0:
                ((View.OnClickListener) this.extra).onClick((AlsaceTitleValueView) target);
                break;
            case 1:
                OverlayPopup panel = (OverlayPopup) target;
                // A checked exception from perform() is logged and the panel closes as on success.
                // Runtime exceptions and errors close the panel and are then rethrown.
                try {
                    try {
                        // The panel stays open when the job reports no success.
                        if (!((CancellableJob) this.extra).perform()) {
                            break;
                        }
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        OverlayPopup.LOGGER.log(e.getMessage(), e);
                    }
                } catch (Throwable e) {
                    // Closing before the rethrow keeps a failing job from leaving the panel on
                    // screen.
                    panel.dismiss(false);
                    throw e;
                }
                panel.dismiss(false);
                break;
        }
    }
}
