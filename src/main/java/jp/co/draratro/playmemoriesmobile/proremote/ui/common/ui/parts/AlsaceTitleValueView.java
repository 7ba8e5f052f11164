/*
 * A settings row built entirely in code, with an optional check icon, a weighted column and
 * optional right-hand parts. The column holds a stroked title above a value row of left icon,
 * value text, extended ISO text and editable field. The right-hand parts are an info icon, an
 * action icon and a switch. init reads styled attributes that fix text sizes, strokes, line count,
 * ellipsizing and which optional parts start visible. The public setters later change texts,
 * visibility and styling. setChecked swaps the check drawable and then notifies stateHelper.
 * setEnabled fades the texts by alpha, and setTitleStyleChangedOnDisable decides whether the title
 * fades too.
 */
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

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.AlphaValues;
import unnamed.ContextColors;
import unnamed.ContextColors;
import unnamed.LoggerFactory;
import unnamed.StringUtils2;
import unnamed.StyleableAttrs;
import unnamed.ViewActionListener;
import unnamed.ViewClickListener;
import unnamed.ViewStateHelper;

public class AlsaceTitleValueView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public AlphaImageView actionIcon;
    /**
     * Current check state, written only by setChecked and init.
     */
    public boolean checked;
    /**
     * When true, disabling the row also fades the title; when false, only the value parts fade.
     */
    public boolean dimTitleOnDisable;
    public EditText editableValue;
    public StrokedTextView extendedIsoText;
    public AlphaImageViewLight leftIcon;
    public ImageView iconView;
    public FrameLayout infoContainer;
    public ImageView infoIcon;
    /**
     * Receives this row after every setChecked call.
     */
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

    public AlsaceTitleValueView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Attributes are read by index from the titleValueView styleable. When an attribute is
        // absent: sizes, strokes and margin are 0, single line is true, ellipsize mode is 1 and
        // every optional part is hidden.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.titleValueView, defStyleAttr, 0);
        String title = attributes.getString(2);
        float titleTextSize = attributes.getDimension(3, 0.0f);
        float titleStrokeWidth = attributes.getDimension(1, 0.0f);
        boolean hideTitle = attributes.getBoolean(0, false);
        float valueTextSize = attributes.getDimension(9, 0.0f);
        float valueStrokeWidth = attributes.getDimension(8, 0.0f);
        boolean singleLine = attributes.getBoolean(7, true);
        int titleBottomMargin = (int) attributes.getDimension(4, 0.0f);
        boolean editable = attributes.getBoolean(5, false);
        boolean showCheckIcon = attributes.getBoolean(10, false);
        boolean showActionIcon = attributes.getBoolean(12, false);
        boolean showSwitch = attributes.getBoolean(13, false);
        boolean showInfoIcon = attributes.getBoolean(11, false);
        int ellipsizeMode = attributes.getInt(6, 1);
        // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL; children may draw
        // outside their bounds because clipping is off.
        setOrientation(0);
        setGravity(16);
        setClipToPadding(false);
        setClipChildren(false);
        this.iconView = new ImageView(context);
        // -2 is WRAP_CONTENT; visibility 0 is VISIBLE and 8 is GONE throughout this method.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
        iconParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.layout_params));
        if (showCheckIcon) {
            this.iconView.setVisibility(0);
        } else {
            this.iconView.setVisibility(8);
        }
        this.checked = false;
        // Placeholder until the owner sets its own helper: a checked change is told to nobody.
        this.stateHelper = view -> { };
        // A tap on the check icon goes through a ViewClickListener that holds this row as its
        // target.
        ViewClickListener iconClickListener = new ViewClickListener(0);
        iconClickListener.target = this;
        this.iconView.setOnClickListener(iconClickListener);
        addView(this.iconView, 0, iconParams);
        LinearLayout column = new LinearLayout(context);
        // Zero width with weight 1 lets the column take all the width the fixed-size icons and
        // switch leave over.
        column.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        column.setOrientation(1);
        column.setClipChildren(false);
        column.setClipToPadding(false);
        addView(column, 1, column.getLayoutParams());
        StrokedTextView titleView = new StrokedTextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        titleParams.setMargins(0, 0, 0, titleBottomMargin);
        titleView.setText(title);
        titleView.setTextColor(ContextColors.getColor(context, R.color.stroked_text_view2));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values that getDimension
        // returns.
        titleView.setTextSize(0, titleTextSize);
        titleView.setStrokeColor(ContextColors.getColor(context, R.color.stroked_text_view2_011a));
        titleView.setStrokeWidth(titleStrokeWidth);
        // GONE rather than INVISIBLE, so the value row moves up into the title's place.
        if (hideTitle) {
            titleView.setVisibility(8);
        }
        this.titleText = titleView;
        column.addView(this.titleText, 0, titleParams);
        LinearLayout valueRow = new LinearLayout(context);
        valueRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        valueRow.setGravity(16);
        valueRow.setOrientation(0);
        valueRow.setClipToPadding(false);
        valueRow.setClipChildren(false);
        column.addView(valueRow, 1, valueRow.getLayoutParams());
        this.leftIcon = new AlphaImageViewLight(context);
        int leftIconSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_028c);
        LinearLayout.LayoutParams leftIconParams = new LinearLayout.LayoutParams(leftIconSize, leftIconSize);
        leftIconParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.layout_params3));
        // Hidden until setLeftIconImageResource gets a non-zero resource.
        this.leftIcon.setVisibility(8);
        valueRow.addView(this.leftIcon, 0, leftIconParams);
        this.valueText = new StrokedTextView(context);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(-2, -2);
        this.valueText.setTextSize(0, valueTextSize);
        this.valueText.setTextColor(ContextColors.getColor(context, R.color.extended_iso_text));
        this.valueText.setStrokeWidth(valueStrokeWidth);
        this.valueText.setStrokeColor(ContextColors.getColor(context, R.color.stroked_text_view2_011a));
        // Single-line values are cut to one line; otherwise there is no line limit.
        if (singleLine) {
            this.valueText.setMaxLines(1);
        } else {
            this.valueText.setMaxLines(Integer.MAX_VALUE);
        }
        // Ellipsize mode 0 to 3 maps to START, MIDDLE, END and MARQUEE, and any other value means
        // no ellipsizing. For example, attribute value 2 cuts long text at the end.
        this.valueText.setEllipsize(ellipsizeMode == 0 ? TextUtils.TruncateAt.START : ellipsizeMode == 1 ? TextUtils.TruncateAt.MIDDLE : ellipsizeMode == 2 ? TextUtils.TruncateAt.END : ellipsizeMode == 3 ? TextUtils.TruncateAt.MARQUEE : null);
        valueRow.addView(this.valueText, 1, valueParams);
        // Shares the value text's size, colour, stroke and ellipsizing. It stays visible but empty
        // until setExtendedIsoValue sets or hides it, unless the row is editable.
        this.extendedIsoText = new StrokedTextView(context);
        LinearLayout.LayoutParams extendedIsoParams = new LinearLayout.LayoutParams(-2, -2);
        this.extendedIsoText.setTextSize(0, valueTextSize);
        this.extendedIsoText.setTextColor(ContextColors.getColor(context, R.color.extended_iso_text));
        this.extendedIsoText.setStrokeWidth(valueStrokeWidth);
        this.extendedIsoText.setStrokeColor(ContextColors.getColor(context, R.color.stroked_text_view2_011a));
        this.extendedIsoText.setEllipsize(ellipsizeMode == 0 ? TextUtils.TruncateAt.START : ellipsizeMode == 1 ? TextUtils.TruncateAt.MIDDLE : ellipsizeMode == 2 ? TextUtils.TruncateAt.END : ellipsizeMode == 3 ? TextUtils.TruncateAt.MARQUEE : null);
        valueRow.addView(this.extendedIsoText, 2, extendedIsoParams);
        this.editableValue = new EditText(context);
        // Full width with a fixed height; setValueHighlighted later reuses these parameters for
        // the value text.
        LinearLayout.LayoutParams editableParams = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.layout_params6));
        int editablePadding = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size2);
        this.editableValue.setPadding(editablePadding, 0, editablePadding, 0);
        this.editableValue.setTextSize(0, valueTextSize);
        this.editableValue.setTextColor(ContextColors.getColor(context, R.color.extended_iso_text));
        this.editableValue.setBackgroundResource(R.drawable.editable_value);
        this.editableValue.setTextCursorDrawable(R.drawable.editable_value_00a7);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, plain single-line text.
        this.editableValue.setInputType(1);
        // An editable row swaps the value text and ISO text for the edit field.
        if (editable) {
            this.valueText.setVisibility(8);
            this.extendedIsoText.setVisibility(8);
            this.editableValue.setVisibility(0);
        } else {
            this.editableValue.setVisibility(8);
        }
        valueRow.addView(this.editableValue, 3, editableParams);
        this.actionIcon = new AlphaImageView(context);
        int actionIconSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size3);
        LinearLayout.LayoutParams actionIconParams = new LinearLayout.LayoutParams(actionIconSize, actionIconSize);
        actionIconParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.layout_params7));
        this.actionIcon.setImageResource(R.drawable.action_icon);
        if (showActionIcon) {
            this.actionIcon.setVisibility(0);
        } else {
            this.actionIcon.setVisibility(8);
        }
        addView(this.actionIcon, 2, actionIconParams);
        this.switchView = new SwitchCompat(context);
        LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams(-2, -2);
        switchParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.layout_params8));
        this.switchView.setTrackResource(R.drawable.switch_view_0357);
        this.switchView.setThumbResource(R.drawable.switch_view);
        this.switchView.setBackgroundColor(0);
        // The switch ignores taps, so a tap goes to the row. Its state changes only through
        // setSwitchChecked.
        this.switchView.setClickable(false);
        if (showSwitch) {
            this.switchView.setVisibility(0);
        } else {
            this.switchView.setVisibility(8);
        }
        addView(this.switchView, 3, switchParams);
        this.infoIcon = new ImageView(context);
        int infoIconSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size4);
        // Gravity 17 is CENTER, so the icon sits in the middle of its larger container.
        FrameLayout.LayoutParams infoIconParams = new FrameLayout.LayoutParams(infoIconSize, infoIconSize, 17);
        this.infoIcon.setImageResource(R.drawable.info_icon);
        FrameLayout container = new FrameLayout(context);
        this.infoContainer = container;
        container.addView(this.infoIcon, infoIconParams);
        if (showInfoIcon) {
            this.infoContainer.setVisibility(0);
        } else {
            this.infoContainer.setVisibility(8);
        }
        int infoContainerSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size5);
        LinearLayout.LayoutParams infoContainerParams = new LinearLayout.LayoutParams(infoContainerSize, infoContainerSize);
        // Inserted at index 2, which pushes the action icon to 3 and the switch to 4. The final
        // order is check icon, column, info, action icon, switch.
        addView(this.infoContainer, 2, infoContainerParams);
        setHapticFeedbackEnabled(false);
    }

    /**
     * Highlighting sets the highlight text colour and the frame background. Un-highlighting only
     * changes the background and keeps the current text colour. Both cases give the value text the
     * same horizontal padding, vertical centring and the editable field's full-width, fixed-height
     * parameters.
     */
    public final void setValueHighlighted(boolean highlighted) {
        StrokedTextView strokedTextView;
        int background;
        if (highlighted) {
            this.valueText.setTextColor(ContextColors.getColor(getContext(), R.color.value_text));
            strokedTextView = this.valueText;
            background = R.drawable.frame_button;
        } else {
            strokedTextView = this.valueText;
            background = R.drawable.value_highlighted;
        }
        strokedTextView.setBackgroundResource(background);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size2);
        this.valueText.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        this.valueText.setGravity(16);
        // The value takes over the layout parameters of the editable field
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.editableValue.getLayoutParams();
        this.valueText.setLayoutParams(layoutParams);
    }

    public final void setValueClickListener(View.OnClickListener onClickListener) {
        // The given listener is wrapped in a ViewActionListener together with this row.
        ViewActionListener valueClickListener = new ViewActionListener(0);
        valueClickListener.target = this;
        valueClickListener.extra = onClickListener;
        this.valueText.setOnClickListener(valueClickListener);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.valueText.getLayoutParams();
        // Width -1 (MATCH_PARENT) makes the whole remaining row width tappable; reassigning the
        // parameters makes the change take effect.
        layoutParams.width = -1;
        this.valueText.setLayoutParams(layoutParams);
    }

    // Shows or hides one of the optional parts: check icon, action icon, switch or info icon
    public final void setPartVisible(int part, boolean visible) {
        // The part is turned into an ordinal: 0 is the check icon, 1 the action icon, 2 the switch
        // and 3 the info container. Any other ordinal changes nothing.
        int ordinal = StringUtils2.ordinal(part);
        if (ordinal == 0) {
            if (visible) {
                this.iconView.setVisibility(0);
                return;
            } else {
                this.iconView.setVisibility(8);
                return;
            }
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                if (visible) {
                    this.switchView.setVisibility(0);
                    return;
                } else {
                    this.switchView.setVisibility(8);
                    return;
                }
            }
            if (ordinal != 3) {
                return;
            }
            if (visible) {
                this.infoContainer.setVisibility(0);
                return;
            } else {
                this.infoContainer.setVisibility(8);
                return;
            }
        }
        if (visible) {
            this.actionIcon.setVisibility(0);
        } else {
            this.actionIcon.setVisibility(8);
        }
    }

    public final void setTitleColor(Context context) {
        // Gives the title the same colour resource the value text uses.
        this.titleText.setTextColor(ContextColors.getColor(context, R.color.extended_iso_text));
    }

    public final void centerValue() {
        // Gravity 17 centres the value both horizontally and vertically.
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

    public void setChecked(boolean checked) {
        // Stores the state, swaps the check drawable and notifies stateHelper on every call, even
        // when the state did not change.
        if (this.iconView != null) {
            this.checked = checked;
            this.iconView.setImageResource(checked ? R.drawable.checked_drawable : R.drawable.icon_view);
            this.stateHelper.onChanged(this);
        }
    }

    public void setEditableValue(String value) {
        this.editableValue.setText(value);
    }

    /**
     * Turning editing off also removes the field's background. Turning it back on does not restore
     * that background.
     */
    public void setEditableValueEditable(boolean editable) {
        this.editableValue.setFocusable(editable);
        this.editableValue.setClickable(editable);
        this.editableValue.setLongClickable(editable);
        if (editable) {
            return;
        }
        this.editableValue.setBackgroundResource(0);
    }

    public void setEditableValueInputFilter(InputFilter... filters) {
        // An empty argument list keeps the filters already set.
        if (filters.length > 0) {
            this.editableValue.setFilters(filters);
        }
    }

    public void setEditableValueOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.editableValue.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.titleText.setAlpha((enabled || !this.dimTitleOnDisable) ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.valueText.setEnabled(enabled);
        this.valueText.setAlpha(enabled ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.editableValue.setEnabled(enabled);
        this.editableValue.setAlpha(enabled ? AlphaValues.scaleFull : AlphaValues.scaleLow);
        this.leftIcon.setEnabled(enabled);
    }

    public void setExtendedIsoValue(String value) {
        // null hides the ISO text; any other string shows it with its background drawable.
        if (value != null) {
            this.extendedIsoText.setText(value);
            this.extendedIsoText.setBackgroundResource(R.drawable.extended_iso_text);
            this.extendedIsoText.setVisibility(0);
        } else {
            this.extendedIsoText.setVisibility(8);
        }
    }

    public void setInfoIconClickListener(View.OnClickListener onClickListener) {
        this.infoContainer.setOnClickListener(onClickListener);
    }

    public void setLeftIconImageResource(int resId) {
        // Resource id 0 hides the left icon instead of loading an image.
        if (resId == 0) {
            this.leftIcon.setVisibility(8);
        } else {
            this.leftIcon.setImageResource(resId);
            this.leftIcon.setVisibility(0);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Every call, including one with a null listener, also sets the row's background drawable.
        super.setOnClickListener(onClickListener);
        setBackgroundResource(R.drawable.on_click_listener);
    }

    public void setSwitchChecked(boolean checked) {
        SwitchCompat switchCompat = this.switchView;
        if (switchCompat != null) {
            switchCompat.setChecked(checked);
        }
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setTitleStyleChangedOnDisable(boolean dim) {
        // Returns early when the setting is unchanged. Otherwise setEnabled is re-run with the
        // current state so the title alpha updates at once.
        if (this.dimTitleOnDisable == dim) {
            return;
        }
        this.dimTitleOnDisable = dim;
        setEnabled(isEnabled());
    }

    public void setValue(String value) {
        this.valueText.setText(value);
    }

    public void setValueBackgroundResource(int resId) {
        this.valueText.setBackgroundResource(resId);
    }

    public void setValueHorizontalPadding(int padding) {
        this.valueText.setPadding(padding, 0, padding, 0);
    }

    public void setValueTextPassword(boolean z) {
        // The mask replaces the value text, and the old text is not kept. Turning the mask off
        // leaves the value empty until setValue is called again.
        if (z) {
            this.valueText.setText("xxxxxxx");
        } else {
            this.valueText.setText("");
        }
    }
}
