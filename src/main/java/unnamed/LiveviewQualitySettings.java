package unnamed;

import android.widget.LinearLayout;

import androidx.core.graphics.Insets;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CustomRadioButton;

/**
 * The streaming page of the settings screen: the configured image quality of the camera live view
 * ("High" or "Low", "Low" while unset), which BaseApplication copies into the actual quality at each
 * process start.
 */
public final class LiveviewQualitySettings implements PageLifecycle {
    public LinearLayout container;
    public CustomRadioButton radioHigh;
    public CustomRadioButton radioLow;
    public String title;

    @Override
    public final String getTitle() {
        return this.title;
    }

    /** Checks the button of the stored quality. */
    @Override
    public final void onShow() {
        boolean high = "High".equals(PreferenceStore.INSTANCE.get(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY, "Low"));
        this.radioHigh.setChecked(high);
        this.radioLow.setChecked(!high);
    }

    @Override
    public final void onApplyInsets(Insets insets) {
        this.container.setPadding(0, 0, 0, insets.bottom);
    }

    @Override
    public final void destroy() {
    }

    /** Stores the picked quality and checks its button. */
    public final void select(String quality) {
        PreferenceStore.put(PreferenceKey.MONITOR_MJPEG_LIVEVIEW_IMAGE_QUALITY, quality);
        onShow();
    }
}
