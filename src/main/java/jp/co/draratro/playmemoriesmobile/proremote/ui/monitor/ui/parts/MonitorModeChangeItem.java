/*
 * Settings item that shows a mode name and reflects its enabled and selected state through that
 * text's alpha and typeface. The text view is found in `onFinishInflate`, so every setter here
 * needs inflation to have finished first, or it dereferences a null field.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.AlphaValues;

public class MonitorModeChangeItem extends ConstraintLayout {
    public StrokedTextView modeNameView;

    public MonitorModeChangeItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorModeChangeItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public MonitorModeChangeItem(Context context) {
        super(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.modeNameView = (StrokedTextView) findViewById(R.id.mode_text);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // Disabled items dim only the mode name text, not the whole layout.
        this.modeNameView.setAlpha(z ? AlphaValues.scaleFull : AlphaValues.scaleLow);
    }

    public void setModeName(String str) {
        this.modeNameView.setText(str);
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        // Style 1 is bold and 0 is normal, so the selected item's name is shown in bold.
        this.modeNameView.setTypeface(Typeface.DEFAULT, z ? 1 : 0);
    }

    public void setTextColor(ColorStateList colorStateList) {
        this.modeNameView.setTextColor(colorStateList);
    }

    public void setTextSize(int i) {
        // Unit 0 is pixels, so `i` is a raw pixel size, not a scaled size.
        this.modeNameView.setTextSize(0, i);
    }
}
