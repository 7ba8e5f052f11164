/*
 * Builds a radio-style row in code: an ImageView whose drawable reflects the checked state, then a
 * StrokedTextView label whose text and size come from the CUSTOM_RADIO_BUTTON attributes. Every
 * constructor ends in initViews, which creates icon and label. setChecked, setEnabled and setText
 * all depend on those fields existing. The view stores no checked flag of its own, so callers pass
 * the state on each call.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ContextColors;
import unnamed.DrawableUtils;
import unnamed.LoggerFactory;
import unnamed.AlphaValues;
import unnamed.StyleableAttrs;

public class CustomRadioButton extends LinearLayout {
    /**
     * Replaced drawable on every setChecked call; assigned in initViews before the first
     * setChecked.
     */
    public ImageView icon;
    public StrokedTextView label;

    static {
        LoggerFactory.getLogger(CustomRadioButton.class.getName());
    }

    @SuppressWarnings("NullableProblems")
    public CustomRadioButton(@NonNull final Context context) {
        super(context);
        initViews(context, null, 0);
    }

    @SuppressWarnings("NullableProblems")
    public CustomRadioButton(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    @SuppressWarnings("NullableProblems")
    public CustomRadioButton(@NonNull final Context context, @NonNull final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    /**
     * Attribute index 0 is the label text, and index 1 is the text size in pixels, which defaults
     * to 0 when absent. The array is recycled straight after reading, before any child view is
     * built. Clipping of children and of padding is turned off, so children may draw outside their
     * own bounds and into this layout's padding.
     */
    public final void initViews(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        @SuppressLint("CustomViewStyleable")
        @NonNull final TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.CUSTOM_RADIO_BUTTON, defStyle, 0);
        final String textValue =
                typedArray.getString(0);
        final float textSize =
                typedArray.getDimension(1, 0.0f);
        typedArray.recycle();
        // The row is at least custom_radio_button_min_height tall, however small the label text
        // is.
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.custom_radio_button_min_height));
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        setClipToPadding(false);
        icon = new ImageView(context);
        // Runs after icon is created and before it is added, so the icon starts with the unchecked
        // drawable.
        setChecked(false);
        @NonNull final LayoutParams iconParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(icon, iconParams);
        label = new StrokedTextView(context);
        label.setText(textValue);
        // The size is applied in raw pixels because getDimension has already converted the
        // attribute to pixels; an absent attribute gives size 0.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        label.setTextColor(ContextColors.getColor(context, R.color.text_colors));
        label.setStrokeWidth(
                getResources().getDimensionPixelSize(R.dimen.radio_label_stroke_width));
        label.setStrokeColor(
                getResources().getColor(R.color.stroked_text_view2_011a, null));
        @NonNull final LayoutParams labelParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        labelParams.setMarginStart(
                context.getResources().getDimensionPixelSize(R.dimen.padding_left));
        addView(label, labelParams);
    }

    /**
     * Uses slot_selected_0289 when checked and slot_selected when not, fetched from the current
     * context each time.
     */
    public void setChecked(final boolean checked) {
        icon.setImageDrawable(
                DrawableUtils.getDrawable(getContext(),
                        checked ? R.drawable.slot_selected_0289 : R.drawable.slot_selected));
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setClickable(enabled);
        icon.setEnabled(enabled);
        label.setAlpha(enabled ? AlphaValues.scaleFull : AlphaValues.scaleLow);
    }

    public void setText(@NonNull final String text) {
        label.setText(text);
    }
}
