/*
 * Shows a recording status icon and a remaining-time text bound from the inflated children, and
 * lets callers replace the icon, the text and its colour.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.MonitorControlPartsBinding;

public class MonitorRecStatusParts extends ConstraintLayout {
    public ImageView statusImage;
    public StrokedTextView remainingTimeText;

    public MonitorRecStatusParts(Context context) {
        super(context);
    }

    public MonitorRecStatusParts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorRecStatusParts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Children are bound through MonitorControlPartsBinding and cast to their widget types. The setters
        // below use these fields, so they must not run before inflation finishes.
        MonitorControlPartsBinding holder = MonitorControlPartsBinding.bindRecStatus(this);

        // secondary and context are the binding fields used for the image and the text. The casts
        // throw ClassCastException if the layout puts other widget types there.
        this.statusImage = (ImageView) holder.secondary;
        this.remainingTimeText = (StrokedTextView) holder.context;

        // This placeholder stays until a caller sets a value. The line break puts the number and
        // the unit on two lines.
        this.remainingTimeText.setText("000\nmin");
    }

    public void setImage(int res) {
        ImageView view = this.statusImage;
        Resources resources = getResources();
        // The drawable is resolved with a null theme, so theme attributes it refers to are not
        // resolved against any theme.
        view.setImageDrawable(ResourcesCompat.getDrawable(resources, res, null));
    }

    public void setText(String text) {
        this.remainingTimeText.setText(text);
    }

    public void setTextColor(int color) {
        this.remainingTimeText.setTextColor(color);
    }
}
