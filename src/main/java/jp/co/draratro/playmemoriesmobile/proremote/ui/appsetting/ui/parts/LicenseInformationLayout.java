/*
 * Inflates the license-information layout into this frame from every constructor, then lets the
 * owner pad the license text for window insets. setTextInsets reads the licenseText field, so that
 * field must already hold the text view when it is called. The static logger and the single-thread
 * executor are shared by all instances.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.Logger3;
import unnamed.LoggerFactory;

public class LicenseInformationLayout extends FrameLayout {
    public static final Logger3 logger = LoggerFactory.getLogger(LicenseInformationLayout.class.getName());
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public TextView licenseText;

    public LicenseInformationLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_license_information_layout, this);
    }

    public LicenseInformationLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_license_information_layout, this);
    }

    public LicenseInformationLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.layout_license_information_layout, this);
    }

    public void setTextInsets(Insets insets2) {
        // The same dimension pads all four sides, and the bottom inset is added on top so the text
        // clears the system bar. For example, a 16 px dimension with a 48 px bottom inset gives
        // 16, 16, 16 and 64 px.
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size);
        this.licenseText.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, insets2.bottom + dimensionPixelSize);
    }
}
