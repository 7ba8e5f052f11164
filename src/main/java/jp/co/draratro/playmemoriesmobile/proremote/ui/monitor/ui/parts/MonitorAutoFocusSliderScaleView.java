/*
 * A constraint-layout scale label for an autofocus slider, made of a stroked text and an underline
 * rectangle. onFinishInflate looks up both children, and every other method uses them, so none of
 * those methods may run before inflation completes. setEnabled dims the text through its alpha and
 * enables or disables the rectangle. applyScaleAlignment moves the text by rewriting the layout's
 * constraints.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.MonitorPanelBinding;
import unnamed.MonitorConstants;
import androidx.constraintlayout.widget.ConstraintSet;

public class MonitorAutoFocusSliderScaleView extends ConstraintLayout
{
	public StrokedTextView scaleText;
	public AlphaView scaleUnderRect;

	public MonitorAutoFocusSliderScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonitorAutoFocusSliderScaleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MonitorAutoFocusSliderScaleView(Context context) {
		super(context);
	}

	/**
	 * Only the text's alpha changes, so the text still looks enabled to the view system.
	 */
	private void setAutoFocusScaleTextViewEnable(boolean enable)
	{
		scaleText.setAlpha(enable ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
	}

	private void setAutoFocusScaleUnderRectEnable(boolean enable)
	{
		scaleUnderRect.setEnabled(enable);
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();
		// The binding supplies the text as primary and the rectangle as secondary, and the casts
		// rely on that order.
		MonitorPanelBinding layoutBinder = MonitorPanelBinding.bindStrokedText(this);
		scaleText = (StrokedTextView) layoutBinder.primary;
		scaleUnderRect = (AlphaView) layoutBinder.secondary;
	}

	public void setAutoFocusScaleTextSize(float size)
	{
		// The size is taken in raw pixels, so the caller must pass an already converted value and
		// not sp.
		scaleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setAutoFocusScaleTextView(String text)
	{
		scaleText.setText(text);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// The parent updates its own state first, and then the two children are updated to match
		// it.
		super.setEnabled(enabled);
		setAutoFocusScaleTextViewEnable(enabled);
		setAutoFocusScaleUnderRectEnable(enabled);
	}

	/**
	 * In ConstraintSet, side 6 is START, side 7 is END and id 0 is the parent. Alignment 1 anchors
	 * the text's start to the rectangle's start, 2 centers the text in the parent, and any other
	 * value anchors the text's end to the rectangle's end.
	 */
	public final void applyScaleAlignment(int scaleTextAlignment)
	{
		ConstraintSet constraintSet = new ConstraintSet();
		// Cloning keeps every current constraint, so only the text's start and end sides are
		// rewritten below.
		constraintSet.clone(this);
		if (scaleTextAlignment == 1)
		{
			scaleText.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
			// The opposite side is cleared so that an end constraint left by an earlier call
			// cannot pull the text away from the start.
			constraintSet.clear(scaleText.getId(), 7);
			constraintSet.connect(scaleText.getId(), 6, scaleUnderRect.getId(), 6);
		}
		else if (scaleTextAlignment == 2)
		{
			scaleText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
			constraintSet.connect(scaleText.getId(), 6, 0, 6);
			constraintSet.connect(scaleText.getId(), 7, 0, 7);
		}
		else
		{
			scaleText.setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
			constraintSet.clear(scaleText.getId(), 6);
			constraintSet.connect(scaleText.getId(), 7, scaleUnderRect.getId(), 7);
		}
		constraintSet.applyTo(this);
	}
}
