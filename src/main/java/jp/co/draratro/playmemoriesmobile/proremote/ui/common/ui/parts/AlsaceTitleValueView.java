package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.AlphaValues;
import unnamed.ContextColors;
import unnamed.ContextColors;
import unnamed.LoggerFactory;
import unnamed.StringUtils2;
import unnamed.StyleableAttrs;
import unnamed.ViewActionListener;
import unnamed.ViewClickListener;
import unnamed.ViewStateHelper;

/**
 * The row is built entirely in code. Its final child order is the check icon, a column holding the
 * title and the value row, the info icon container, the action icon and then the switch.
 */
public class AlsaceTitleValueView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public AlphaImageView actionIcon;
    public boolean checked;
    public boolean dimTitleOnDisable;
    public EditText editableValue;
    public StrokedTextView extendedIsoText;
    public AlphaImageViewLight leftIcon;
    public ImageView iconView;
    public FrameLayout infoContainer;
    public ImageView infoIcon;
    public ViewStateHelper stateHelper;
    public SwitchCompat switchView;
    public StrokedTextView titleText;
    public StrokedTextView valueText;

    static {
        LoggerFactory.getLogger(AlsaceTitleValueView.class.getName());
    }

    public AlsaceTitleValueView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AlsaceTitleValueView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public AlsaceTitleValueView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet, i);
    }

    public final void init(Context context, AttributeSet attributeSet, int i) {
        // Every styled attribute is read before any child is built, because sizes, visibility
        // flags and the ellipsize mode decide how each child is created. The value is single-line
        // by default, the ellipsize mode defaults to 1, and every other attribute defaults to off
        // or zero.
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.titleValueView, i, 0);
        String string = typedArrayObtainStyledAttributes.getString(2);
        float dimension = typedArrayObtainStyledAttributes.getDimension(3, 0.0f);
        float dimension2 = typedArrayObtainStyledAttributes.getDimension(1, 0.0f);
        boolean z = typedArrayObtainStyledAttributes.getBoolean(0, false);
        float dimension3 = typedArrayObtainStyledAttributes.getDimension(9, 0.0f);
        float dimension4 = typedArrayObtainStyledAttributes.getDimension(8, 0.0f);
        boolean z2 = typedArrayObtainStyledAttributes.getBoolean(7, true);
        int i4 = (int) typedArrayObtainStyledAttributes.getDimension(4, 0.0f);
        boolean z3 = typedArrayObtainStyledAttributes.getBoolean(5, false);
        boolean z4 = typedArrayObtainStyledAttributes.getBoolean(10, false);
        boolean z5 = typedArrayObtainStyledAttributes.getBoolean(12, false);
        boolean z6 = typedArrayObtainStyledAttributes.getBoolean(13, false);
        boolean z7 = typedArrayObtainStyledAttributes.getBoolean(11, false);
        int i5 = typedArrayObtainStyledAttributes.getInt(6, 1);
        setOrientation(0);
        setGravity(16);
        setClipToPadding(false);
        setClipChildren(false);
        this.iconView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginEnd(getResources().getDimensionPixelSize(2131165340));
        if (z4) {
            this.iconView.setVisibility(0);
        } else {
            this.iconView.setVisibility(8);
        }
        this.checked = false;
        // Placeholder until the owner sets its own helper: a checked change is told to nobody.
        this.stateHelper = view -> { };
        ViewClickListener iconClickListener = new ViewClickListener(0);
        iconClickListener.target = this;
        this.iconView.setOnClickListener(iconClickListener);
        addView(this.iconView, 0, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(context);
        // Width 0 with weight 1 lets the column take all the width left after the fixed-size icons
        // and the switch.
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.setOrientation(1);
        linearLayout2.setClipChildren(false);
        linearLayout2.setClipToPadding(false);
        addView(linearLayout2, 1, linearLayout2.getLayoutParams());
        StrokedTextView strokedTextView2 = new StrokedTextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(0, 0, 0, i4);
        strokedTextView2.setText(string);
        strokedTextView2.setTextColor(ContextColors.getColor(context, 2131099848));
        strokedTextView2.setTextSize(0, dimension);
        strokedTextView2.setStrokeColor(ContextColors.getColor(context, 2131099930));
        strokedTextView2.setStrokeWidth(dimension2);
        if (z) {
            strokedTextView2.setVisibility(8);
        }
        this.titleText = strokedTextView2;
        linearLayout2.addView(this.titleText, 0, layoutParams2);
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout3.setGravity(16);
        linearLayout3.setOrientation(0);
        linearLayout3.setClipToPadding(false);
        linearLayout3.setClipChildren(false);
        linearLayout2.addView(linearLayout3, 1, linearLayout3.getLayoutParams());
        this.leftIcon = new AlphaImageViewLight(context);
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165836);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        layoutParams3.setMarginEnd(getResources().getDimensionPixelSize(2131166039));
        this.leftIcon.setVisibility(8);
        linearLayout3.addView(this.leftIcon, 0, layoutParams3);
        this.valueText = new StrokedTextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        this.valueText.setTextSize(0, dimension3);
        this.valueText.setTextColor(ContextColors.getColor(context, 2131099849));
        this.valueText.setStrokeWidth(dimension4);
        this.valueText.setStrokeColor(ContextColors.getColor(context, 2131099930));
        if (z2) {
            this.valueText.setMaxLines(1);
        } else {
            // With the single-line attribute off, the value can wrap to any number of lines.
            this.valueText.setMaxLines(Integer.MAX_VALUE);
        }
        // Modes 0 to 3 map to start, middle, end and marquee. Any other value gives no ellipsis.
        // The extended ISO text uses the same mapping.
        this.valueText.setEllipsize(i5 == 0 ? TextUtils.TruncateAt.START : i5 == 1 ? TextUtils.TruncateAt.MIDDLE : i5 == 2 ? TextUtils.TruncateAt.END : i5 == 3 ? TextUtils.TruncateAt.MARQUEE : null);
        linearLayout3.addView(this.valueText, 1, layoutParams4);
        this.extendedIsoText = new StrokedTextView(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
        this.extendedIsoText.setTextSize(0, dimension3);
        this.extendedIsoText.setTextColor(ContextColors.getColor(context, 2131099849));
        this.extendedIsoText.setStrokeWidth(dimension4);
        this.extendedIsoText.setStrokeColor(ContextColors.getColor(context, 2131099930));
        this.extendedIsoText.setEllipsize(i5 == 0 ? TextUtils.TruncateAt.START : i5 == 1 ? TextUtils.TruncateAt.MIDDLE : i5 == 2 ? TextUtils.TruncateAt.END : i5 == 3 ? TextUtils.TruncateAt.MARQUEE : null);
        linearLayout3.addView(this.extendedIsoText, 2, layoutParams5);
        this.editableValue = new EditText(context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(2131165495));
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(2131165496);
        this.editableValue.setPadding(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
        this.editableValue.setTextSize(0, dimension3);
        this.editableValue.setTextColor(ContextColors.getColor(context, 2131099849));
        this.editableValue.setBackgroundResource(2131230885);
        this.editableValue.setTextCursorDrawable(2131230887);
        this.editableValue.setInputType(1);
        // In editable mode both value texts are hidden, so only the field shows in the value row.
        // Otherwise the field is added but stays gone.
        if (z3) {
            this.valueText.setVisibility(8);
            this.extendedIsoText.setVisibility(8);
            this.editableValue.setVisibility(0);
        } else {
            this.editableValue.setVisibility(8);
        }
        linearLayout3.addView(this.editableValue, 3, layoutParams6);
        this.actionIcon = new AlphaImageView(context);
        int dimensionPixelSize3 = getResources().getDimensionPixelSize(2131165618);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(dimensionPixelSize3, dimensionPixelSize3);
        layoutParams7.setMarginEnd(getResources().getDimensionPixelSize(2131165617));
        this.actionIcon.setImageResource(2131231409);
        if (z5) {
            this.actionIcon.setVisibility(0);
        } else {
            this.actionIcon.setVisibility(8);
        }
        addView(this.actionIcon, 2, layoutParams7);
        this.switchView = new SwitchCompat(context);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams8.setMarginEnd(getResources().getDimensionPixelSize(2131166413));
        this.switchView.setTrackResource(2131231575);
        this.switchView.setThumbResource(2131231571);
        this.switchView.setBackgroundColor(0);
        // The switch is not clickable, so touches reach the row and its checked state changes only
        // through setSwitchChecked.
        this.switchView.setClickable(false);
        if (z6) {
            this.switchView.setVisibility(0);
        } else {
            this.switchView.setVisibility(8);
        }
        addView(this.switchView, 3, layoutParams8);
        this.infoIcon = new ImageView(context);
        int dimensionPixelSize4 = getResources().getDimensionPixelSize(2131165266);
        FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(dimensionPixelSize4, dimensionPixelSize4, 17);
        this.infoIcon.setImageResource(2131231222);
        FrameLayout frameLayout2 = new FrameLayout(context);
        this.infoContainer = frameLayout2;
        frameLayout2.addView(this.infoIcon, layoutParams9);
        if (z7) {
            this.infoContainer.setVisibility(0);
        } else {
            this.infoContainer.setVisibility(8);
        }
        int dimensionPixelSize5 = getResources().getDimensionPixelSize(2131165265);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(dimensionPixelSize5, dimensionPixelSize5);
        // Inserted at index 2 after the action icon and switch were added, so it lands in front of
        // both of them.
        addView(this.infoContainer, 2, layoutParams10);
        setHapticFeedbackEnabled(false);
    }

    public final void setValueHighlighted(boolean z) {
        StrokedTextView strokedTextView;
        int i;
        // Highlighting sets both colour and background. Un-highlighting swaps only the background
        // and keeps the last text colour.
        if (z) {
            this.valueText.setTextColor(ContextColors.getColor(getContext(), 2131099813));
            strokedTextView = this.valueText;
            i = 2131231469;
        } else {
            strokedTextView = this.valueText;
            i = 2131230886;
        }
        strokedTextView.setBackgroundResource(i);
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165496);
        this.valueText.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        this.valueText.setGravity(16);
        // The value takes over the layout parameters of the editable field
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.editableValue.getLayoutParams();
        // The same parameters object is now held by both views, so changing one view's parameters
        // affects the other.
        this.valueText.setLayoutParams(layoutParams);
    }

    public final void setValueClickListener(View.OnClickListener onClickListener) {
        ViewActionListener valueClickListener = new ViewActionListener(0);
        valueClickListener.target = this;
        valueClickListener.extra = onClickListener;
        this.valueText.setOnClickListener(valueClickListener);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.valueText.getLayoutParams();
        // Full width makes the whole value row area respond to the click, not just the text.
        layoutParams.width = -1;
        this.valueText.setLayoutParams(layoutParams);
    }

    // Shows or hides one of the optional parts: check icon, action icon, switch or info icon
    public final void setPartVisible(int i, boolean z) {
        int iU = StringUtils2.ordinal(i);
        if (iU == 0) {
            if (z) {
                this.iconView.setVisibility(0);
                return;
            } else {
                this.iconView.setVisibility(8);
                return;
            }
        }
        // Ordinal 1, the action icon, is handled after this block. Ordinals above 3 return without
        // changing anything.
        if (iU != 1) {
            if (iU == 2) {
                if (z) {
                    this.switchView.setVisibility(0);
                    return;
                } else {
                    this.switchView.setVisibility(8);
                    return;
                }
            }
            if (iU != 3) {
                return;
            }
            if (z) {
                this.infoContainer.setVisibility(0);
                return;
            } else {
                this.infoContainer.setVisibility(8);
                return;
            }
        }
        if (z) {
            this.actionIcon.setVisibility(0);
        } else {
            this.actionIcon.setVisibility(8);
        }
    }

    public final void setTitleColor(Context context) {
        this.titleText.setTextColor(ContextColors.getColor(context, 2131099849));
    }

    public final void centerValue() {
        this.valueText.setGravity(17);
    }

    public String getEditableValue() {
        return this.editableValue.getText().toString();
    }

    public String getTitle() {
        return this.titleText.getText().toString();
    }

    public String getValue() {
        return this.valueText.getText().toString();
    }

    public void setChecked(boolean z) {
        // After updating the icon, stateHelper is told about this view.
        if (this.iconView != null) {
            this.checked = z;
            this.iconView.setImageResource(z ? 2131231055 : 2131231052);
            this.stateHelper.onChanged(this);
        }
    }

    public void setEditableValue(String str) {
        this.editableValue.setText(str);
    }

    public void setEditableValueEditable(boolean z) {
        this.editableValue.setFocusable(z);
        this.editableValue.setClickable(z);
        this.editableValue.setLongClickable(z);
        if (z) {
            return;
        }
        // Turning editing off also removes the field's background. Turning it back on does not
        // restore the background.
        this.editableValue.setBackgroundResource(0);
    }

    public void setEditableValueInputFilter(InputFilter... inputFilterArr) {
        // An empty list leaves the current filters in place instead of clearing them.
        if (inputFilterArr.length > 0) {
            this.editableValue.setFilters(inputFilterArr);
        }
    }

    public void setEditableValueOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.editableValue.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // The title dims only when the view is disabled and dimTitleOnDisable is set. The value
        // and the editable field always dim when disabled. The left icon gets the enabled state
        // but no alpha here.
        this.titleText.setAlpha((z || !this.dimTitleOnDisable) ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.valueText.setEnabled(z);
        this.valueText.setAlpha(z ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.editableValue.setEnabled(z);
        this.editableValue.setAlpha(z ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.leftIcon.setEnabled(z);
    }

    public void setExtendedIsoValue(String str) {
        // Null hides the extended ISO text. Any other string, even an empty one, shows it with its
        // background.
        if (str != null) {
            this.extendedIsoText.setText(str);
            this.extendedIsoText.setBackgroundResource(2131231483);
            this.extendedIsoText.setVisibility(0);
        } else {
            this.extendedIsoText.setVisibility(8);
        }
    }

    public void setInfoIconClickListener(View.OnClickListener onClickListener) {
        this.infoContainer.setOnClickListener(onClickListener);
    }

    public void setLeftIconImageResource(int i) {
        // Resource 0 hides the left icon and keeps its previous image.
        if (i == 0) {
            this.leftIcon.setVisibility(8);
        } else {
            this.leftIcon.setImageResource(i);
            this.leftIcon.setVisibility(0);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // Setting any listener here, including null, also applies the row background.
        setBackgroundResource(2131231463);
    }

    public void setSwitchChecked(boolean z) {
        SwitchCompat switchCompat = this.switchView;
        if (switchCompat != null) {
            switchCompat.setChecked(z);
        }
    }

    public void setTitle(String str) {
        this.titleText.setText(str);
    }

    public void setTitleStyleChangedOnDisable(boolean z) {
        // Styling is applied again only when the flag actually changes.
        if (this.dimTitleOnDisable == z) {
            return;
        }
        this.dimTitleOnDisable = z;
        setEnabled(isEnabled());
    }

    public void setValue(String str) {
        this.valueText.setText(str);
    }

    public void setValueBackgroundResource(int i) {
        this.valueText.setBackgroundResource(i);
    }

    public void setValueHorizontalPadding(int i) {
        this.valueText.setPadding(i, 0, i, 0);
    }

    public void setValueTextPassword(boolean z) {
        if (z) {
            this.valueText.setText("");
        } else {
            this.valueText.setText("xxxxxxx");
        }
    }
}
