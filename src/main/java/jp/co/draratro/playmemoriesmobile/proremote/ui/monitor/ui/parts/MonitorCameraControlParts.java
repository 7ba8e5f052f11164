package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ContextColors;
import unnamed.ControlButton;
import unnamed.ControlPartsBinding;
import unnamed.DebugCallbackAdapter;
import unnamed.MonitorConstants;
import unnamed.SharedCaches;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Most methods read the tag through isTagSelectable. A tag that is null or not a ControlButton
 * makes setEnabled, setSelected and setInfoText throw.
 */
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

	/**
	 * With true the container is shown (0 is VISIBLE). For a non-selectable tag the text gets a
	 * fixed colour and the background becomes transparent. With false the container is GONE (8).
	 */
	public final void setInfoText(boolean setBefore, String str)
	{
		if (setBefore)
		{
			LinearLayout linearLayout = infoContainer;
			linearLayout.setVisibility(0);
			StrokedTextView strokedTextView = infoText;
			strokedTextView.setText(str);
			if (!isTagSelectable())
			{
				strokedTextView.setTextColor(ContextColors.getColor(getContext(), 2131099843));
				LinearLayout linearLayout2 = infoContainer;
				linearLayout2.setBackgroundColor(0);
				return;
			}
		}
		else
		{
			infoContainer.setVisibility(8);
		}
	}

	/**
	 * Only ordinals 0 and 6 are resized, and any other button leaves the old params untouched.
	 * bool is unboxed, so it must not be null.
	 */
	public final void updateValueImageSize(ControlButton controlButton, Boolean bool) {
		// These fresh WRAP_CONTENT params replace whatever margins or gravity valueImage had
		// before.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
		int ordinal = controlButton.ordinal();
		if (ordinal == 0) {
			layoutParams.width = (bool ? getResources().getDimensionPixelSize(2131165836) : getResources().getDimensionPixelSize(2131165837));
			layoutParams.height = (bool.booleanValue() ? getResources().getDimensionPixelSize(2131165832) : getResources().getDimensionPixelSize(2131165833));
			valueImage.setLayoutParams(layoutParams);
		} else if (ordinal == 6) {
			layoutParams.width = (bool ? getResources().getDimensionPixelSize(2131165834) : getResources().getDimensionPixelSize(2131165835));
			layoutParams.height = (bool.booleanValue() ? getResources().getDimensionPixelSize(2131165832) : getResources().getDimensionPixelSize(2131165833));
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

	public void setAutoIconVisible(boolean z) {
		AlphaImageViewLight alphaImageViewLight = autoIcon;
		alphaImageViewLight.setVisibility(z ? 0 : 8);
	}

	/**
	 * Both branches first set the frame and the valueText size. The branches then anchor
	 * bottomPanel and frame in opposite order.
	 */
	public void setBigSixLayout(boolean z) {
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(this);
		LinearLayout linearLayout = frame;
		constraintSet.constrainHeight(linearLayout.getId(), getResources().getDimensionPixelSize(2131165813));
		StrokedTextView strokedTextView = valueText;
		strokedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165814));
		if (z) {
			LinearLayout linearLayout2 = bottomPanel;
			constraintSet.connect(linearLayout2.getId(), 4, linearLayout.getId(), 3, getResources().getDimensionPixelSize(2131165810));
			constraintSet.connect(bottomPanel.getId(), 3, 0, 3);
			constraintSet.connect(frame.getId(), 4, 0, 4);
			constraintSet.connect(frame.getId(), 3, bottomPanel.getId(), 4);
		} else {
			LinearLayout linearLayout3 = bottomPanel;
			constraintSet.connect(linearLayout3.getId(), 4, 0, 4, 0);
			LinearLayout linearLayout4 = frame;
			LinearLayout linearLayout5 = bottomPanel;
			constraintSet.connect(linearLayout5.getId(), 3, linearLayout4.getId(), 4, getResources().getDimensionPixelSize(2131165810));
			constraintSet.connect(frame.getId(), 4, bottomPanel.getId(), 3);
			constraintSet.connect(frame.getId(), 3, 0, 3);
			constraintSet.getConstraint(frame.getId()).layout.verticalChainStyle = ConstraintSet.CHAIN_PACKED;
			// Only this branch sets padding, and the true branch never resets it, so going from
			// false to true keeps it. This call also forces the left and right padding to 0.
			int padding = getResources().getDimensionPixelSize(2131165811);
			setPadding(0, padding, 0, padding);
		}
		constraintSet.applyTo(this);
	}

	@Override
	public void setEnabled(boolean z) {
		super.setEnabled(z);
		AlphaImageViewLight alphaImageViewLight = autoIcon;
		alphaImageViewLight.setEnabled(z);
		AlphaImageViewLight alphaImageViewLight2 = blinkIcon;
		alphaImageViewLight2.setEnabled(z);
		StrokedTextView strokedTextView = text;
		strokedTextView.setEnabled(z);
		StrokedTextView strokedTextView2 = text;
		float alpha = z ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40;
		strokedTextView2.setAlpha(alpha);
		AlphaImageViewLight alphaImageViewLight3 = image;
		alphaImageViewLight3.setEnabled(z);
		StrokedTextView strokedTextView3 = valueText;
		strokedTextView3.setEnabled(z);
		StrokedTextView strokedTextView4 = valueText;
		float alpha1 = z ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40;
		strokedTextView4.setAlpha(alpha1);
		valueImage.setEnabled(z);
		valueIcon.setEnabled(z);
		LinearLayout linearLayout = infoContainer;
		linearLayout.setEnabled(isTagSelectable() && z);
		StrokedTextView strokedTextView6 = infoText;
		float alpha2 = z ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40;
		strokedTextView6.setAlpha(alpha2);
		frame.setEnabled(z);
		if (z) {
			return;
		}
		// A disabled view must not stay drawn as pressed.
		setPressed(false);
	}

	public void setFrameButton(boolean z) {
		// frame's layout params must be ConstraintLayout.LayoutParams, or this cast throws.
		ViewGroup.MarginLayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) frame.getLayoutParams();
		if (z) {
			Resources resources = getResources();
			constraintLayoutParams.setMarginEnd(resources.getDimensionPixelSize(2131165886));
			Resources resources2 = getResources();
			constraintLayoutParams.setMarginStart(resources2.getDimensionPixelSize(2131165886));
			// Button mode uses width 0 and the first margin. Otherwise the width is WRAP_CONTENT
			// (-2) with the second margin, and start and end margins stay equal either way.
			constraintLayoutParams.width = 0;
			LinearLayout linearLayout = frame;
			linearLayout.setLayoutParams(constraintLayoutParams);
			LinearLayout linearLayout2 = frame;
			Drawable drawable = ContextCompat.getDrawable(getContext(), 2131231469);
			linearLayout2.setBackground(drawable);
		} else {
			Resources resources3 = getResources();
			constraintLayoutParams.setMarginEnd(resources3.getDimensionPixelSize(2131165887));
			Resources resources4 = getResources();
			constraintLayoutParams.setMarginStart(resources4.getDimensionPixelSize(2131165887));
			constraintLayoutParams.width = -2;
			LinearLayout linearLayout3 = frame;
			linearLayout3.setLayoutParams(constraintLayoutParams);
			LinearLayout linearLayout4 = frame;
			Drawable drawable2 = ContextCompat.getDrawable(getContext(), 2131231525);
			linearLayout4.setBackground(drawable2);
		}
	}

	/**
	 * This hides the label as GONE. setText does not make it visible again, so after setImage the
	 * text stays hidden.
	 */
	public void setImage(int i) {
		StrokedTextView strokedTextView = text;
		strokedTextView.setVisibility(8);
		AlphaImageViewLight alphaImageViewLight = image;
		alphaImageViewLight.setVisibility(0);
		AlphaImageViewLight alphaImageViewLight2 = image;
		alphaImageViewLight2.setImageResource(i);
	}

	public void setPanelAvailability(boolean z) {
		LinearLayout linearLayout = bottomPanel;
		// INVISIBLE (4) rather than GONE keeps the space reserved, so the layout does not shift
		// when the panel comes back.
		int i = z ? 0 : 4;
		linearLayout.setVisibility(i);
		LinearLayout linearLayout2 = frame;
		int i2 = z ? 0 : 4;
		linearLayout2.setVisibility(i2);
		setClickable(z);
	}

	@Override
	public void setSelected(boolean z) {
		// The flag is kept here because isSelected is overridden to return it.
		selected = z;
		StrokedTextView strokedTextView = valueText;
		strokedTextView.setSelected(z);
		AlphaImageViewLight alphaImageViewLight = valueImage;
		alphaImageViewLight.setSelected(z);
		AlphaImageViewLight alphaImageViewLight2 = valueIcon;
		alphaImageViewLight2.setSelected(z);
		// infoContainer is selected only for a selectable tag. The other parts follow z directly.
		boolean z2 = true;
		LinearLayout linearLayout2 = infoContainer;
		if (!isTagSelectable() || !z) {
			z2 = false;
		}
		linearLayout2.setSelected(z2);
		LinearLayout linearLayout3 = frame;
		linearLayout3.setSelected(z);
	}

	public void setText(String str) {
		StrokedTextView strokedTextView = text;
		strokedTextView.setText(str);
	}

	public void setValueImage(int i) {
		AlphaImageViewLight alphaImageViewLight = valueImage;
		alphaImageViewLight.setImageResource(i);
	}

	public void setValueImageVisible(boolean z) {
		AlphaImageViewLight alphaImageViewLight = valueImage;
		alphaImageViewLight.setVisibility(z ? 0 : 8);
	}

	public void setValueSandwichLineVisible(boolean z) {
		StrokedTextView strokedTextView = valueText;
		strokedTextView.setBackgroundResource(z ? 2131231482 : 0);
	}

	public void setValueText(String str) {
		StrokedTextView strokedTextView = valueText;
		strokedTextView.setText(str);
	}

	public void setValueTextBlink(boolean z) {
		StrokedTextView strokedTextView = valueText;
		LinkedHashMap linkedHashMap = SharedCaches.firstCache;
		DebugCallbackAdapter.animateAlpha(z, strokedTextView, 600, -1);
	}

	public void setValueTextVisible(boolean z) {
		StrokedTextView strokedTextView = valueText;
		strokedTextView.setVisibility(z ? 0 : 8);
	}

	/**
	 * Only ControlButton ordinals 0, 4, 6, 7 and 8 count as selectable, and the switch has no
	 * fall-through beyond that set.
	 */
	public final boolean isTagSelectable() {
		boolean z = false;
		ControlButton tag = (ControlButton) getTag();
		int ordinal = tag.ordinal();
		switch (ordinal) {
			case 0: case 4: case 6: case 7: case 8: {
				z = true;
			}
		}
		return z;
	}

	public final void setIconVisibleBlink(boolean z, boolean z2) {
		AlphaImageViewLight alphaImageViewLight = blinkIcon;
		alphaImageViewLight.setVisibility(z ? 0 : 8);
		AlphaImageViewLight alphaImageViewLight2 = blinkIcon;
		// Blinking only runs while the icon is shown, so hiding it always passes false and stops
		// the blink.
		boolean z3 = z && z2;
		LinkedHashMap linkedHashMap = SharedCaches.firstCache;
		DebugCallbackAdapter.animateAlpha(z3, alphaImageViewLight2, 500, -1);
	}

	public final void setValueIconLayout(boolean z, boolean z2) {
		AlphaImageViewLight alphaImageViewLight = valueIcon;
		alphaImageViewLight.setVisibility(z ? 0 : 8);
		int sizeResId = z2 ? 2131165823 : 2131165824;
		int size = getResources().getDimensionPixelSize(sizeResId);
		// The icon is square, with both sides set from one dimension. These new params replace any
		// earlier ones. Visibility and size are set independently.
		ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(size, size);
		marginLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(2131165822));
		valueIcon.setLayoutParams(marginLayoutParams);
	}
}
