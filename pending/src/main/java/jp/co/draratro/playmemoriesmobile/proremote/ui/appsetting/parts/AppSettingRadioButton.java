/*
 * Builds a horizontal row holding a check icon and then a text label, both vertically centered.
 * initViews runs from both constructors. It creates the two child views, styles them from
 * dimension and color resources, and takes the label from the layout's "text" attribute written
 * without a namespace prefix. setChecked only swaps the icon between the checked and unchecked
 * checkbox drawables and stores no checked state, so callers must track it themselves.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote2.R;

import unnamed.DrawableUtil;
import unnamed.ContextColors;
import unnamed.Logger2;
import unnamed.AppLogging;

public class AppSettingRadioButton extends LinearLayout {
    public static final Logger2 logger;
    public ImageView checkIcon;
    public TextView labelView;

    static {
        int level = AppLogging.initState;
        logger = AppLogging.getLogger(AppSettingRadioButton.class.getName());
    }

    public AppSettingRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public AppSettingRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        setMinimumHeight(context.getResources().getDimensionPixelSize(2131166340));
        setOrientation(LinearLayout.HORIZONTAL);
        this.checkIcon = new ImageView(context);
        // This runs only after checkIcon is assigned, because setChecked dereferences it; every
        // row therefore starts with the unchecked image.
        setChecked(false);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(this.checkIcon, iconParams);
        this.labelView = new TextView(context);
        this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) context.getResources().getDimensionPixelSize(2131166339));
        this.labelView.setTextColor(ContextColors.getColor(context, 2131099980));
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        labelParams.setMarginStart(context.getResources().getDimensionPixelSize(2131166341));
        addView(this.labelView, labelParams);
        // The "text" attribute may be a literal or a "@" resource reference
        String text;
        if (attrs != null) {
            text = attrs.getAttributeValue(null, "text");
            if (text != null) {
                if (text.startsWith("@")) {
                    // For a reference such as @string/title the resource id is looked up. If it
                    // cannot be resolved, the -1 default fails the check and the raw "@..." text
                    // becomes the label.
                    int resId = attrs.getAttributeResourceValue(null, "text", -1);
                    if (resId >= 0) {
                        text = getResources().getString(resId);
                    }
                } else {
                    // Only literal text is logged; strings resolved from resources are not.
                    logger.debug("Key:text data:".concat(text));
                }
            } else {
                // Both a missing attribute and a null AttributeSet leave the label empty.
                text = "";
            }
        } else {
            text = "";
        }
        this.labelView.setText(text);
    }

    public void setChecked(boolean z) {
        this.checkIcon.setImageDrawable(DrawableUtil.getDrawable(getContext(), z ? R.drawable.checkbox_check : R.drawable.checkbox));
    }

    public void setText(String text) {
        this.labelView.setText(text);
    }
}
