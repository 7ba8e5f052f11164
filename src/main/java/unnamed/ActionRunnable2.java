package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.SnapshotPreview;

/**
 * Generic single-purpose Runnable for UI updates.
 */
public final class ActionRunnable2 implements Runnable {

    public final int kind;

    /** Target object. */
    public AccountController target;

    /** Kind 10: the snapshot preview, the tapped thumbnail's image bounds (in the main screen's
     * coordinates) and the tapped thumbnail. */
    public SnapshotPreview preview;
    public Rect bounds;
    public View clickedView;

    /**
     * kind picks the action that run() performs, and target must be set before the runnable runs
     * because every branch dereferences it.
     */
    public ActionRunnable2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AccountController target = this.target;

        // Kinds 0 to 3 have their own branches, and any other value shows the blank panel. Every
        // branch except 1 and 2 does nothing when the fragment has no host activity.
        switch (kind) {
            case 0: {
                final LayoutBinder cp = target.dataHelper.functionFragment.createContextMenu();
                if (cp != null) {
                    AccountController.logger.log("dismissProgressDialog");
                    cp.createBlankPanel().setVisible(false);
                }
                return;
            }
            case 1: {
                target.onShow();
                return;
            }
            case 2: {
                target.updateLayout();
                return;
            }
            case 3: {
                final LayoutBinder cp = target.dataHelper.functionFragment.createContextMenu();
                if (cp != null) {
                    final CameraButtonPanel panel = cp.createFocusPanel();
                    panel.showIcon(2131231275);
                    panel.showMessageResource(2131690338);
                    panel.showFirstButtonDefault();
                    panel.show();
                }
                return;
            }
            case 10: {
                // Posted by the thumbnail's tap once the preview is laid out: its image grows from
                // the thumbnail's place to its own in 200 ms, and the preview shows.
                ImageView image = (ImageView) this.preview.getBinding().third;
                View frame = (View) this.preview.getParent();
                int[] imageAt = new int[2];
                int[] frameAt = new int[2];
                image.getLocationInWindow(imageAt);
                frame.getLocationInWindow(frameAt);
                float left = imageAt[0] - frameAt[0];
                float top = imageAt[1] - frameAt[1];
                AnimationSet zoom = new AnimationSet(true);
                if (image.getWidth() > 0 && image.getHeight() > 0) {
                    zoom.addAnimation(new ScaleAnimation((float) this.bounds.width() / image.getWidth(), 1.0f,
                            (float) this.bounds.height() / image.getHeight(), 1.0f));
                }
                zoom.addAnimation(new TranslateAnimation(this.bounds.left - left, 0.0f, this.bounds.top - top, 0.0f));
                zoom.setDuration(200L);
                this.preview.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                image.startAnimation(zoom);
                return;
            }
            default: {
                final LayoutBinder cp = target.dataHelper.functionFragment.createContextMenu();
                if (cp != null) {
                    cp.createBlankPanel().show();
                }
                return;
            }
        }
    }
}
