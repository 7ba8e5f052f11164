/*
 * Frame layout whose width follows orientation: in landscape it takes a fixed pixel width from a
 * dimension resource, otherwise it matches its parent. The width is applied on attach from the
 * current configuration and again on each configuration change from the new one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class OrientedFrameLayout extends FrameLayout {
    static {
        LoggerFactory.getLogger(OrientedFrameLayout.class.getName());
    }

    public OrientedFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Configuration configuration = getResources().getConfiguration();
        // Layout params are cast to FrameLayout's type, so this view must sit in a parent that
        // supplies them; setLayoutParams reapplies them so the new width takes effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ? getResources().getDimensionPixelSize(R.dimen.on_attached_to_window) : FrameLayout.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ? getResources().getDimensionPixelSize(R.dimen.on_attached_to_window) : FrameLayout.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }
}
