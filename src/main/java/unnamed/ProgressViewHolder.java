/*
 * Overlay popup holding three steps, each a ProgressImage paired with an ImageView, plus a button.
 */
package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.ProgressImage;

public final class ProgressViewHolder extends OverlayPopup {
    public Button button;
    public ImageView imageFirst;
    public ImageView imageSecond;
    public ImageView imageThird;
    public ProgressImage progressFirst;
    public ProgressImage progressSecond;
    public ProgressImage progressThird;

    /**
     * Uses the raw View visibility values 0 for VISIBLE and 4 for INVISIBLE, so hidden views keep
     * their layout space. The first two steps show their image and hide their progress, while only
     * the third shows progress and hides its image.
     */
    public final void updateVisibility() {
        this.progressFirst.setVisibility(4);
        this.imageFirst.setVisibility(0);
        this.progressSecond.setVisibility(4);
        this.imageSecond.setVisibility(0);
        this.progressThird.setVisibility(0);
        this.imageThird.setVisibility(4);
    }

    public ProgressViewHolder(FrameLayout frameLayout, BaseDeviceFragment baseDeviceFragment, int layoutId, int containerKind) {
        super(frameLayout, baseDeviceFragment, layoutId, containerKind);
    }
}
