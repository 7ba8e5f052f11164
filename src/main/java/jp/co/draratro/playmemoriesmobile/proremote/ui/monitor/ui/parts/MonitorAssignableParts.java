/*
 * Combines an icon, a text label and a container into one assignable-button control.
 * onFinishInflate binds the three children, and the overridden state setters pass enabled, pressed
 * and selected down to them. After each change, updateTypeface makes the label bold only while the
 * control is enabled and either pressed or selected. setButtonIcon maps the ordinal of a
 * ButtonAssignment to a drawable. Calls that touch children need inflation to have finished first.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ButtonAssignment;
import unnamed.MonitorPartsBinding;
import unnamed.MonitorConstants;

public class MonitorAssignableParts extends LinearLayout {

    public AlphaImageViewLight assignableIcon;
    public StrokedTextView label;
    public LinearLayout container;

    public MonitorAssignableParts(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorAssignableParts(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorAssignableParts(final Context context) {
        super(context);
    }

    /**
     * Reads super.isSelected, this view's own flag, instead of the override below, which combines
     * the icon and label states.
     */
    public final void updateTypeface() {
        if (isEnabled()) {
            if (container.isPressed() || super.isSelected()) {
                label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                label.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
        } else {
            label.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    @SuppressWarnings("unused")
    public AlphaImageViewLight getAssignableIcon() {
        return assignableIcon;
    }

    @Override
    public final boolean isSelected() {
        // True only when both the icon and the label are selected; setSelected sets both at once,
        // so the two stay in step unless changed elsewhere.
        return assignableIcon.isSelected() && label.isSelected();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        final MonitorPartsBinding holder = MonitorPartsBinding.bindAssignableParts(this);
        assignableIcon = (AlphaImageViewLight) holder.fourth;
        label = (StrokedTextView) holder.second;
        container = (LinearLayout) holder.third;
    }

    @Override
    public void setActivated(final boolean activated) {
        // Only the icon changes, and super is not called, so this layout's own activated flag
        // stays as it was.
        assignableIcon.setActivated(activated);
    }

    public void setAssignableIcon(final AlphaImageViewLight assignableIcon) {
        this.assignableIcon = assignableIcon;
    }

    /**
     * Unlike setEnabled, this touches only the icon; the label, container and typeface keep their
     * current state.
     */
    public void setAvailable(final boolean isAvailable) {
        assignableIcon.setEnabled(isAvailable);
    }

    public void setButtonIcon(final ButtonAssignment buttonAssignment) {
        // Ordinals 0 to 11 each pick their own drawable; any other ordinal keeps the image already
        // shown.
        switch (buttonAssignment.ordinal()) {
            case 0:
                assignableIcon.setImageResource(R.drawable.assignable_icon);
                return;
            case 1:
                assignableIcon.setImageResource(R.drawable.assignable_icon_031c);
                return;
            case 2:
                assignableIcon.setImageResource(R.drawable.assignable_icon_031d);
                return;
            case 3:
                assignableIcon.setImageResource(R.drawable.assignable_icon_031e);
                return;
            case 4:
                assignableIcon.setImageResource(R.drawable.assignable_icon_031f);
                return;
            case 5:
                assignableIcon.setImageResource(R.drawable.assignable_icon_0320);
                return;
            case 6:
                assignableIcon.setImageResource(R.drawable.assignable_icon_0321);
                return;
            case 7:
                assignableIcon.setImageResource(R.drawable.assignable_icon_0322);
                return;
            case 8:
                assignableIcon.setImageResource(R.drawable.assignable_icon_0323);
                return;
            case 9:
                assignableIcon.setImageResource(R.drawable.assignable_icon_031a);
                return;
            case 10:
                assignableIcon.setImageResource(R.drawable.assignable_icon_031b);
                return;
            case 11:
                assignableIcon.setImageResource(R.drawable.assignable_icon_0324);
                return;
            default:
                return;
        }
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        super.setEnabled(isEnabled);
        assignableIcon.setEnabled(isEnabled);
        label.setEnabled(isEnabled);
        label.setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        container.setEnabled(isEnabled);
        // Disabling drops any selection, so a disabled control never stays shown as selected.
        if (!isEnabled && isSelected()) {
            setSelected(false);
        }
        updateTypeface();
        if (!isEnabled) {
            // Pressed is cleared after the typeface update, and setPressed recomputes the typeface
            // again, so the label ends up normal weight.
            setPressed(false);
        }
    }

    @Override
    public void setPressed(final boolean pressed) {
        super.setPressed(pressed);
        label.setPressed(pressed);
        container.setPressed(pressed);
        updateTypeface();
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        assignableIcon.setSelected(selected);
        label.setSelected(selected);
        container.setSelected(selected);
        updateTypeface();
    }

    public void setText(final String text) {
        label.setText(text);
    }

    public void setTextSize(final int id) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size read from the dimension resource
        // is applied without further scaling.
        label.setTextSize(0, getResources().getDimensionPixelSize(id));
    }
}
