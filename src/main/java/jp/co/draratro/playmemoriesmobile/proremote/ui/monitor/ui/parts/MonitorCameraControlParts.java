/*
 * A camera-control panel cell showing a label or image, a value as text, image or icon, an info
 * box, a blink icon and an auto icon, all grouped inside a frame and above or beside a bottom
 * panel. onFinishInflate binds every child, and every other method uses them, so they require
 * inflation first. The view's tag must be a ControlButton, because isTagSelectable casts it, and
 * setInfoText, setEnabled and setSelected all rely on that method to decide whether the info box
 * reacts. The setters mainly switch visibility (0 visible, 4 invisible, 8 gone), sizes from
 * dimension resources and ConstraintSet links.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ContextColors;
import unnamed.ControlButton;
import unnamed.ControlPartsBinding;
import unnamed.DebugCallbackAdapter;
import unnamed.MonitorConstants;
import unnamed.SharedCaches;
import androidx.constraintlayout.widget.ConstraintSet;

public class MonitorCameraControlParts extends ConstraintLayout
{
	public AlphaImageViewLight autoIcon;
	public LinearLayout bottomPanel;
	public AlphaImageViewLight blinkIcon;
	public StrokedTextView text;
	public AlphaImageViewLight image;
	public StrokedTextView valueText;

	public AlphaImageViewLight valueImage;
	public LinearLayout infoContainer;
	/**
	 * This value is stored by setSelected and returned by isSelected, in place of View's own
	 * selected state.
	 */
	public boolean selected;
	public StrokedTextView infoText;
	public AlphaImageViewLight valueIcon;

	public LinearLayout frame;

	public MonitorCameraControlParts(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonitorCameraControlParts(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MonitorCameraControlParts(Context context) {
		super(context);
	}

	public final void setInfoText(boolean setBefore, String text)
	{
		if (setBefore)
		{
			// For a tag that is not selectable, the text color is reset and the box background is
			// cleared to transparent. For a selectable tag, the text changes but the colors stay
			// as they were.
			infoContainer.setVisibility(0);
			StrokedTextView strokedTextView = infoText;
			strokedTextView.setText(text);
			if (!isTagSelectable())
			{
				strokedTextView.setTextColor(ContextColors.getColor(getContext(), R.color.stroked_text_view));
				infoContainer.setBackgroundColor(0);
				return;
			}
		}
		else
		{
			infoContainer.setVisibility(8);
		}
	}

	public final void updateValueImageSize(ControlButton controlButton, Boolean bool) {
		// Both sizes start as WRAP_CONTENT (-2). The boolean is unboxed, so passing null throws.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
		int ordinal = controlButton.ordinal();
		// Only the buttons with ordinals 0 and 6 get custom widths. Both share the height pair,
		// and any other button keeps its existing layout params.
		if (ordinal == 0) {
			layoutParams.width = (bool ? getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_028c) : getResources().getDimensionPixelSize(R.dimen.width_028d));
			layoutParams.height = (bool.booleanValue() ? getResources().getDimensionPixelSize(R.dimen.height_0288) : getResources().getDimensionPixelSize(R.dimen.height_0289));
			valueImage.setLayoutParams(layoutParams);
		} else if (ordinal == 6) {
			layoutParams.width = (bool ? getResources().getDimensionPixelSize(R.dimen.width_028a) : getResources().getDimensionPixelSize(R.dimen.width_028b));
			layoutParams.height = (bool.booleanValue() ? getResources().getDimensionPixelSize(R.dimen.height_0288) : getResources().getDimensionPixelSize(R.dimen.height_0289));
			valueImage.setLayoutParams(layoutParams);
		} else {
			return;
		}
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		ControlPartsBinding bindings = ControlPartsBinding.bind(this);
		autoIcon = (AlphaImageViewLight) bindings.autoIcon;
		blinkIcon = (AlphaImageViewLight) bindings.blinkIcon;
		text = (StrokedTextView) bindings.text;
		image = (AlphaImageViewLight) bindings.image;
		valueText = (StrokedTextView) bindings.valueText;
		valueImage = (AlphaImageViewLight) bindings.valueImage;
		infoContainer = (LinearLayout) bindings.infoContainer;
		infoText = (StrokedTextView) bindings.infoText;
		valueIcon = (AlphaImageViewLight) bindings.valueIcon;
		bottomPanel = (LinearLayout) bindings.bottomPanel;
		frame = (LinearLayout) bindings.frame;
	}

	public void setAutoIconVisible(boolean visible) {
		autoIcon.setVisibility(visible ? 0 : 8);
	}

	/**
	 * The frame height and the value text size are fixed in both modes. When the flag is true, the
	 * bottom panel is anchored to the top with the frame below it. When it is false, the frame
	 * sits above the panel in a packed vertical chain with padding at the top and bottom.
	 */
	public void setBigSixLayout(boolean bigSix) {
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(this);
		LinearLayout linearLayout = frame;
		// Side 3 is TOP, side 4 is BOTTOM and id 0 is the parent.
		constraintSet.constrainHeight(linearLayout.getId(), getResources().getDimensionPixelSize(R.dimen.constraint_set_0275));
		valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.stroked_text_view));
		if (bigSix) {
			constraintSet.connect(bottomPanel.getId(), 4, linearLayout.getId(), 3, getResources().getDimensionPixelSize(R.dimen.constraint_set_0272));
			constraintSet.connect(bottomPanel.getId(), 3, 0, 3);
			constraintSet.connect(frame.getId(), 4, 0, 4);
			constraintSet.connect(frame.getId(), 3, bottomPanel.getId(), 4);
		} else {
			constraintSet.connect(bottomPanel.getId(), 4, 0, 4, 0);
			constraintSet.connect(bottomPanel.getId(), 3, frame.getId(), 4, getResources().getDimensionPixelSize(R.dimen.constraint_set_0272));
			constraintSet.connect(frame.getId(), 4, bottomPanel.getId(), 3);
			constraintSet.connect(frame.getId(), 3, 0, 3);
			constraintSet.getConstraint(frame.getId()).layout.verticalChainStyle = ConstraintSet.CHAIN_PACKED;
			int padding = getResources().getDimensionPixelSize(R.dimen.padding);
			setPadding(0, padding, 0, padding);
		}
		constraintSet.applyTo(this);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		autoIcon.setEnabled(enabled);
		blinkIcon.setEnabled(enabled);
		text.setEnabled(enabled);
		text.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
		image.setEnabled(enabled);
		valueText.setEnabled(enabled);
		valueText.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
		valueImage.setEnabled(enabled);
		valueIcon.setEnabled(enabled);
		// The info box can be enabled only when the tag is selectable, whatever the value of
		// enabled.
		infoContainer.setEnabled(isTagSelectable() && enabled);
		infoText.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
		frame.setEnabled(enabled);
		if (enabled) {
			return;
		}
		// Disabling also clears the pressed state, so the view does not stay highlighted after a
		// touch that was cut off.
		setPressed(false);
	}

	public void setFrameButton(boolean isButton) {
		// frame's layout params must be ConstraintLayout.LayoutParams, or this cast throws.
		ViewGroup.MarginLayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) frame.getLayoutParams();
		if (isButton) {
			// In button mode, a width of 0 lets the start and end constraints stretch the frame
			// between the margins. The other mode uses WRAP_CONTENT (-2) with different margins
			// and a different background.
			constraintLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.constraint_layout_params));
			constraintLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.constraint_layout_params));
			constraintLayoutParams.width = 0;
			frame.setLayoutParams(constraintLayoutParams);
			Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.frame_button);
			frame.setBackground(drawable);
		} else {
			constraintLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.constraint_layout_params_02bf));
			constraintLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.constraint_layout_params_02bf));
			constraintLayoutParams.width = -2;
			frame.setLayoutParams(constraintLayoutParams);
			Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.drawable2);
			frame.setBackground(drawable);
		}
	}

	public void setImage(int resId) {
		// The image takes the label's place; nothing in this class shows the text again after this
		// call.
		text.setVisibility(8);
		image.setVisibility(0);
		image.setImageResource(resId);
	}

	public void setPanelAvailability(boolean available) {
		// The views are made INVISIBLE (4) and not GONE, so they keep their space and the
		// surrounding layout does not move.
		bottomPanel.setVisibility(available ? 0 : 4);
		frame.setVisibility(available ? 0 : 4);
		setClickable(available);
	}

	@Override
	public void setSelected(boolean select) {
		selected = select;
		valueText.setSelected(select);
		valueImage.setSelected(select);
		valueIcon.setSelected(select);
		// infoContainer is selected only for a selectable tag. The other parts follow select directly.
		boolean infoSelected = true;
		if (!isTagSelectable() || !select) {
			infoSelected = false;
		}
		infoContainer.setSelected(infoSelected);
		frame.setSelected(select);
	}

	public void setText(String label) {
		text.setText(label);
	}

	public void setValueImage(int resId) {
		valueImage.setImageResource(resId);
	}

	public void setValueImageVisible(boolean visible) {
		valueImage.setVisibility(visible ? 0 : 8);
	}

	public void setValueSandwichLineVisible(boolean visible) {
		// A resource id of 0 removes the background.
		valueText.setBackgroundResource(visible ? R.drawable.stroked_text_view : 0);
	}

	public void setValueText(String value) {
		valueText.setText(value);
	}

	public void setValueTextBlink(boolean blink) {
		LinkedHashMap linkedHashMap = SharedCaches.firstCache;
		// The value text is animated for 600 ms each time.
		DebugCallbackAdapter.animateAlpha(blink, valueText, 600, -1);
	}

	public void setValueTextVisible(boolean visible) {
		valueText.setVisibility(visible ? 0 : 8);
	}

	/**
	 * The tag is cast without a check, so a tag that is not a ControlButton throws
	 * ClassCastException, and a null tag throws on ordinal(). Ordinals 0, 4, 6, 7 and 8 are
	 * selectable.
	 */
	public final boolean isTagSelectable() {
		boolean selectable = false;
		ControlButton tag = (ControlButton) getTag();
		int ordinal = tag.ordinal();
		switch (ordinal) {
			case 0: case 4: case 6: case 7: case 8: {
				selectable = true;
			}
		}
		return selectable;
	}

	public final void setIconVisibleBlink(boolean visible, boolean blink) {
		blinkIcon.setVisibility(visible ? 0 : 8);
		// The icon animates only when it is both visible and asked to blink. Hiding it always
		// passes false.
		boolean blinking = visible && blink;
		LinkedHashMap linkedHashMap = SharedCaches.firstCache;
		DebugCallbackAdapter.animateAlpha(blinking, blinkIcon, 500, -1);
	}

	public final void setValueIconLayout(boolean visible, boolean z2) {
		valueIcon.setVisibility(visible ? 0 : 8);
		// The flag picks one of two square sizes, and the same value is used for width and height.
		int sizeResId = z2 ? R.dimen.size_res_id : R.dimen.size_res_id_0280;
		int size = getResources().getDimensionPixelSize(sizeResId);
		ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(size, size);
		marginLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.margin_layout_params));
		valueIcon.setLayoutParams(marginLayoutParams);
	}
}
