/*
 * FrameLayout whose button behavior lives in an image view that each subclass supplies through
 * getImageView. Clicks, enabled state and the drawable are all passed on to that view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;

public abstract class ImageButtonLayout extends FrameLayout
{
    public abstract AlphaImageView getImageView();
    
    public final void setButtonClickListener(final View.OnClickListener onClickListener) {
        // A null listener throws here, so this method cannot clear a listener.
        onClickListener.getClass();
        this.getImageView().setOnClickListener(onClickListener);
    }
    
    @Override
    public void setEnabled(final boolean enabled) {
        // Both the layout and the image view change together, which keeps them in step.
        super.setEnabled(enabled);
        this.getImageView().setEnabled(enabled);
    }
    
    public final void setImageDrawable(final Drawable imageDrawable) {
        imageDrawable.getClass();
        this.getImageView().setImageDrawable(imageDrawable);
    }
    
    public ImageButtonLayout(final Context context, final AttributeSet set) {
        super(context, set);
    }
}
