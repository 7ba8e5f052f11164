/*
 * Abstract vertical picker bar that maps an integer value onto the vertical translation of a scale
 * view and back; subclasses supply the value range, the text formatting and the invalid value.
 * After inflation, a TouchHandler targeting this view listens on the touch area. Drag deltas
 * passed to updateFromDrag are turned into pixels and then into a value through getMultipleValue,
 * clamped at minValue and maxValue, and applied to the scale. Each layout pass re-centers the
 * scale and calls refreshBarPosition, which has the subclass update its range before the offset is
 * recomputed. updateTouchAreaPosition shades the touch area beyond any reported limit, and
 * setViewHighlight recolors the labels when the offset lands near a highlight position.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Timer;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarBackgroundColor;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorPickerBarTouchArea;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorScaleLayout;

import unnamed.AdvancedFocusBarListener;
import unnamed.ContextColors;
import unnamed.MonitorConstants;
import unnamed.MonitorEventHandler;
import unnamed.MonitorPickerBarLayoutBinding;
import unnamed.LoggerFactory;
import unnamed.PreferenceKey;
import unnamed.PreferenceStore;
import unnamed.TouchHandler;

public abstract class MonitorPickerBarLayout extends ConstraintLayout {
	public int interval;

	public MonitorPickerBarLayout(Context context) {
		super(context);
		initDefaults();
	}

	public MonitorPickerBarLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initDefaults();
	}

	public MonitorPickerBarLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		initDefaults();
	}

	public MonitorScaleLayout scaleLayout;
	/**
	 * Field initializers like this run after the super constructor returns, so getContext()
	 * already holds the context passed in.
	 */
	public final int pickerMinWidth = getContext().getResources().getDimensionPixelSize(R.dimen.picker_min_width);
	/** Height of the labels at the bar's ends, which interior stops must keep clear of. */
	public final int pickerLabelHeight = getContext().getResources().getDimensionPixelSize(R.dimen.picker_label_height);
	/**
	 * Pixel distance within which isHighlightedAt treats the bar as resting on a highlight
	 * position.
	 */
	public final int highlightThreshold = getContext().getResources().getDimensionPixelSize(R.dimen.highlight_threshold);
	public final int markerSize = getContext().getResources().getDimensionPixelSize(R.dimen.marker_size);
	public final int endPadding = getContext().getResources().getDimensionPixelSize(R.dimen.end_padding);
	/**
	 * Starts at -1, and this class reads it only through getBeforeMoveValue.
	 */
	public int beforeMoveValue = -1;
	/**
	 * Raw list whose entries isHighlightedAt casts to Float, so an entry of any other type throws
	 * ClassCastException when tested.
	 */
	public final ArrayList highlightPositions = new ArrayList<>();
	public MonitorPickerBarTouchArea touchArea;
	public View rightMarker;
	public View leftMarker;

	public View disabledOverlay;
	public View highlightView;
	public ImageView leftIcon;
	public ImageView rightIcon;
	public TextView labelText;
	public TextView valueText;
	public TextView unitText;

	public MonitorBarBackgroundColor backgroundColor;
	public MonitorBarPosition barPosition;
	public Timer repeatTimer;
	/**
	 * -1 means no pointer is tracked; isPointerActive and setEnabled depend on that.
	 */
	public int activePointerId = -1;
	/**
	 * Vertical translation of the scale in pixels; it is 0 when the middle value of the range sits
	 * at the center.
	 */
	public float barOffset;
	public float dragStartOffset;
	/**
	 * Value span that fills the bar height minus both end paddings; getMultipleValue and
	 * getAdjustedPickerBarHeight divide by it.
	 */
	public int valueRange;
	public int minValue;
	public int maxValue;
	public int topValue;
	public int bottomValue;
	/**
	 * True only while a limit passed to setMaxStatus or setMinStatus is in force;
	 * updateTouchAreaPosition shades only for those limits.
	 */
	public boolean hasMinStatus;
	public boolean hasMaxStatus;

	public int currentValue;

	public double barHeightPercent;

	/**
	 * Multiplies each drag delta before it is added to barOffset.
	 */
	public double dragScale;

	/**
	 * Flips the sign of the offset-value mapping in valueToOffset and valueFromPosition, and
	 * changes which end updateTouchAreaPosition shades for each limit.
	 */
	public boolean isReversed;

	public AdvancedFocusBarListener touchHandler = new MonitorEventHandler(10);

	public abstract void onTouchCancelled();

	public final boolean isPointerActive() {
		return activePointerId >= 0;
	}

	/**
	 * Absolute controls are the ones that get highlights, vibration feedback and the absolute
	 * color scheme on the scale.
	 */
	public final boolean isAbsoluteControl() {
		return !getType().isRelativeControl();
	}

	/**
	 * Compares the negated offset with each stored position. Example: offset -25, position 30 and
	 * threshold 10 give |25 - 30| = 5, which is under 10, so the bar is highlighted. Relative
	 * controls and a disabled view are never highlighted.
	 */
	public final boolean isHighlightedAt(float offset) {
		return isAbsoluteControl() && isEnabled() && highlightPositions.stream()
				.anyMatch(position -> highlightThreshold > Math.abs(-offset - ((Float) position).floatValue()));
	}

	public abstract void onTouchReleased();

	public void refreshBarPosition() {
		// Must come first, because valueToOffset reads topValue, bottomValue and the multiplier
		// that the subclass sets here.
		updateValueRange();
		barOffset = valueToOffset(currentValue);
		scaleLayout.setTranslationY(barOffset);
		scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl());
		setViewHighlight(isHighlightedAt(barOffset));
		updateTouchAreaPosition();
	}

	/**
	 * Adds the scaled drag delta to the current offset and converts the result to a value. If the
	 * value passes a limit, value and offset both snap to that limit and feedback is flagged, so
	 * dragging further past the end does not build up offset. Iris bars treat maxValue as the
	 * numerically high end, while every other type treats it as the low end, which is why the
	 * comparisons are mirrored.
	 */
	public void updateFromDrag(float value) {
		float newOffset = (float) (value * dragScale + barOffset);
		currentValue = valueFromPosition(newOffset);
		boolean feedback = false;

		if (getType().isIrisControl()) {
			if (currentValue >= maxValue) {
				currentValue = maxValue;
				barOffset = valueToOffset(maxValue);
				feedback = true;
			} else if (currentValue <= minValue) {
				currentValue = minValue;
				barOffset = valueToOffset(minValue);
				feedback = true;
			} else {
				barOffset = newOffset;
			}
		} else {
			if (currentValue <= maxValue) {
				currentValue = maxValue;
				barOffset = valueToOffset(maxValue);
				feedback = true;
			} else if (currentValue >= minValue) {
				currentValue = minValue;
				barOffset = valueToOffset(minValue);
				feedback = true;
			} else {
				barOffset = newOffset;
			}
		}

		scaleLayout.setTranslationY(barOffset);
		scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl());
		// Feedback is attempted only for absolute controls with the vibration preference on;
		// performFeedback is told whether a limit was hit.
		if (!getType().isRelativeControl() && PreferenceStore.getBoolean(PreferenceKey.VIBRATION, MonitorConstants.DEFAULT_ENABLED)) {
			performFeedback(feedback);
		}
		setViewHighlight(isHighlightedAt(barOffset));
		valueText.setText(formatValue(currentValue));
		updateTouchAreaPosition();
	}

	public abstract void performFeedback(boolean atLimit);

	public abstract AdvancedFocusBarType getType();

	/**
	 * Setting the current position again does nothing. Otherwise the offset resets to 0 and
	 * currentValue becomes the middle value of the range, or the invalid value if the range is
	 * empty or the current value was already invalid. Only the marker on the chosen side stays
	 * visible.
	 */
	public void setBarPosition(MonitorBarPosition position) {
		if (barPosition == position) {
			return;
		}
		barPosition = position;
		barOffset = 0.0F;
		currentValue = valueFromPosition((int) 0.0F);
		if (barPosition == MonitorBarPosition.LEFT) {
			rightMarker.setVisibility(View.GONE);
			leftMarker.setVisibility(View.VISIBLE);
		} else {
			rightMarker.setVisibility(View.VISIBLE);
			leftMarker.setVisibility(View.GONE);
		}
	}

	public abstract void setCurrentValue(long value);

	/**
	 * A status of -1 clears the limit and falls back to an end of the range: topValue for most
	 * types, bottomValue for focus and ND bars. Any other status becomes the limit. A null status
	 * throws when it is unboxed for the comparison.
	 */
	public void setMaxStatus(Integer status) {
		if (status == -1) {
			maxValue = (!getType().isFocusControl() && !getType().isNdControl() ? topValue : bottomValue);
			hasMaxStatus = false;
		} else {
			maxValue = status;
			hasMaxStatus = true;
		}
	}

	/**
	 * Mirror of setMaxStatus: the fallback is topValue for focus and ND bars and bottomValue
	 * otherwise.
	 */
	public void setMinStatus(Integer status) {
		if (status == -1) {
			minValue = (!getType().isFocusControl() && !getType().isNdControl() ? bottomValue : topValue);
			hasMinStatus = false;
		} else {
			minValue = status;
			hasMinStatus = true;
		}
	}

	/**
	 * Switches the value text color and the icon drawables between highlighted and normal. The
	 * icon tint and highlight background depend on backgroundColor, which must be set before a
	 * highlight is shown, because a switch on a null enum throws.
	 */
	public void setViewHighlight(boolean highlighted) {
		if (highlighted) {
			valueText.setTextColor(ContextColors.getColor(getContext(), R.color.value_text_00ef));
			leftIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.left_icon, null));
			rightIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.left_icon, null));
			switch (backgroundColor) {
				case BLACK:
				case DARK_GREY:
					highlightView.setBackgroundColor(ContextColors.getColor(getContext(), R.color.view_highlight));
					leftIcon.setColorFilter(ContextColors.getColor(getContext(), R.color.view_highlight));
					rightIcon.setColorFilter(ContextColors.getColor(getContext(), R.color.view_highlight));
					break;
				case WHITE:
					highlightView.setBackgroundColor(ContextColors.getColor(getContext(), R.color.value_text_00ef));
					leftIcon.setColorFilter(null);
					rightIcon.setColorFilter(null);
					break;
				case LIGHT_GREY:
					highlightView.setBackgroundColor(ContextColors.getColor(getContext(), R.color.left_icon));
					leftIcon.setColorFilter(ContextColors.getColor(getContext(), R.color.left_icon));
					rightIcon.setColorFilter(ContextColors.getColor(getContext(), R.color.left_icon));
					break;
				default:
					break;
			}
		} else {
			valueText.setTextColor(ContextColors.getColor(getContext(), R.color.value_text_00f0));
			leftIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.right_icon, null));
			leftIcon.setColorFilter(null);
			rightIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.right_icon, null));
			rightIcon.setColorFilter(null);
			highlightView.setBackgroundColor(ContextColors.getColor(getContext(), R.color.highlight_view));
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// 手动绑定所有 View
		MonitorPickerBarLayoutBinding binding = MonitorPickerBarLayoutBinding.bind(this);
		this.scaleLayout = binding.scaleLayout;
		this.valueText = binding.valueText;
		this.unitText = binding.unitText;
		this.labelText = binding.labelText;
		this.disabledOverlay = binding.disabledOverlay;
		this.highlightView = binding.highlightView;
		this.leftIcon = binding.leftIcon;
		this.rightIcon = binding.rightIcon;
		this.touchArea = binding.touchArea;
		this.rightMarker = binding.rightMarker;
		this.leftMarker = binding.leftMarker;

		// Attached after the bindings because touchArea stays null until the binding above assigns
		// it.
		TouchHandler listener = new TouchHandler(2);
		listener.target = this;
		touchArea.setOnTouchListener(listener);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Places the scale by hand after ConstraintLayout's own pass, then recomputes its offset
		// for the new size.
		layoutScaleView();
		refreshBarPosition();
	}

	/**
	 * Centers the scale vertically on the touch area and gives it the touch area's width. The
	 * height is halved by integer division, so an odd height loses a pixel: 275 gives halfHeight
	 * 137 and a laid-out height of 274.
	 */
	public void layoutScaleView() {
		int scaleHeight = (int) Math.round(getAdjustedPickerBarHeight());
		int touchTop = touchArea.getTop();
		int touchBottom = touchArea.getBottom();
		int left = touchArea.getLeft();
		int right = touchArea.getRight();
		int centerY = touchBottom - (touchBottom - touchTop) / 2;
		int halfHeight = scaleHeight / 2;
		scaleLayout.layout(left, centerY - halfHeight, right, centerY + halfHeight);
	}

	/**
	 * Each limit shades one end of the touch area. The scale is centered, so (touchAreaHeight -
	 * scaleHeight) / 2 is the margin beside it, and the limit's position inside the scale is
	 * shifted by barOffset. Example for an upward bar with a max limit: touch area 600, scale 400,
	 * barOffset 0 and valueToOffset(max) = -100 give scaleOffset 100 and a bottom band of 100 - 0
	 * + 100 = 200 pixels. Without a limit both bands stay 0.
	 */
	public final void updateTouchAreaPosition() {
		int touchAreaHeight = touchArea.getHeight();
		int scaleHeight = scaleLayout.getHeight();

		boolean isFocusOrNd = getType().isFocusControl() || getType().isNdControl();
		// Focus and ND bars count as upward unless reversed, and other types count as upward only
		// when reversed.
		boolean isUpwardControl = isFocusOrNd ? !isReversed : isReversed;
		float topPadding = 0.0F;
		float bottomPadding = 0.0F;

		if (hasMaxStatus) {
			if (isUpwardControl) {
				float scaleOffset = valueToOffset(maxValue) + scaleHeight / 2.0F;
				bottomPadding = (touchAreaHeight - scaleHeight) / 2.0F - barOffset + scaleOffset;
			} else {
				float scaleOffset = scaleHeight / 2.0F - valueToOffset(maxValue);
				topPadding = (touchAreaHeight - scaleHeight) / 2.0F + barOffset + scaleOffset;
			}
		}

		if (hasMinStatus) {
			if (isUpwardControl) {
				float scaleOffset = scaleHeight / 2.0F - valueToOffset(minValue);
				topPadding = (touchAreaHeight - scaleHeight) / 2.0F + barOffset + scaleOffset;
			} else {
				float scaleOffset = valueToOffset(minValue) + scaleHeight / 2.0F;
				bottomPadding = (touchAreaHeight - scaleHeight) / 2.0F - barOffset + scaleOffset;
			}
		}

		touchArea.topBarHeight = Math.round(topPadding);
		touchArea.bottomBarHeight = Math.round(bottomPadding);
		// Forces a redraw so the new band heights show.
		touchArea.invalidate();
	}

	public int getCurrentValue() {
		return currentValue;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public abstract String formatValue(double value);

	/**
	 * Subtracts the middle of the range and divides by values per pixel. Example: top 100, bottom
	 * 0, multiplier 0.5 and value 80 give (80 - 50 - 0) / 0.5 = 60 pixels, or -60 when reversed.
	 * It returns 0 for an empty range or when currentValue, not the argument, is invalid.
	 */
	public float valueToOffset(int value) {
		return !(topValue > bottomValue) || currentValue == getInvalidValue() ? 0.0F :
				(float) ((value - (topValue - bottomValue) / 2.0 - bottomValue) / getMultipleValue()) * (isReversed ? -1 : 1);
	}

	/**
	 * Inverse of valueToOffset. With the same numbers, position 60 gives 0.5 * 60 + 50 + 0 = 80.
	 * The int cast truncates toward zero, so 80.9 becomes 80.
	 */
	public final int valueFromPosition(float position) {
		return topValue > bottomValue && currentValue != getInvalidValue() ?
				(int) (getMultipleValue() * (isReversed ? -position : position) + (topValue - bottomValue) / 2.0D + bottomValue) : getInvalidValue();
	}

	public abstract int getInvalidValue();

	/**
	 * Unlike valueToOffset, this ignores isReversed and has the opposite sign: value 80 with the
	 * numbers above gives -60.
	 */
	public final float positionFromValue(int value) {
		return (float) (((topValue - bottomValue) / 2.0D - value + bottomValue) / getMultipleValue());
	}

	public abstract boolean isInvertedBackground();

	/**
	 * Scales the bar to the share of valueRange that the current range covers, keeping both end
	 * paddings. Example: bar 500, endPadding 25 and a span of 45 out of a valueRange of 90 give
	 * 450 * 0.5 + 50 = 275.
	 */
	public double getAdjustedPickerBarHeight() {
		double valueSpan = topValue - bottomValue;
		double endPaddings = endPadding * 2;
		return (getPickerBarHeight() - endPaddings) * valueSpan / valueRange + endPaddings;
	}

	public double getPickerBarHeight() {
		// barHeightPercent is a percentage of the touch area height, so 50 of 1000 pixels gives
		// 500.
		return touchArea.getHeight() * barHeightPercent / 100.0D;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		touchArea.setEnabled(enabled);
		// 4 and 0 are View.INVISIBLE and View.VISIBLE, so the overlay shows only while the bar is
		// disabled.
		disabledOverlay.setVisibility(enabled ? 4 : 0);
		setViewHighlight(isHighlightedAt(barOffset));
		// Disabling stops any repeat timer and drops the tracked pointer. onTouchCancelled runs
		// only when shouldCancelOnDisable returns true.
		if (!enabled) {
			if (repeatTimer != null) {
				repeatTimer.cancel();
				repeatTimer = null;
			}
			if (activePointerId != -1) {
				activePointerId = -1;
				if (shouldCancelOnDisable()) {
					onTouchCancelled();
				}
			}
		}
		valueText.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
		unitText.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
		labelText.setAlpha(enabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
	}

	/**
	 * Returning true makes setEnabled(false) call onTouchCancelled while a pointer is tracked.
	 */
	public boolean shouldCancelOnDisable() {
		return false;
	}

	public int getBeforeMoveValue() {
		return beforeMoveValue;
	}

	/**
	 * The highlight colors, the touch area and the scale all read backgroundColor, so it is stored
	 * before any of them is refreshed.
	 */
	public void applyBackgroundColor(MonitorBarBackgroundColor newColor) {
		backgroundColor = newColor;
		setViewHighlight(isHighlightedAt(barOffset));
		touchArea.applyColorScheme(backgroundColor, isInvertedBackground());
		scaleLayout.applyColorScheme(backgroundColor, isAbsoluteControl());
	}

	/**
	 * Values per pixel across the usable bar height. Example: bar 500, endPadding 25 and
	 * valueRange 90 give 90 / 450 = 0.2.
	 */
	public double getMultipleValue() {
		return valueRange / (getPickerBarHeight() - endPadding * 2);
	}

	public abstract void updateValueRange();

	static {
		int level = LoggerFactory.level;
		LoggerFactory.getLogger(MonitorPickerBarLayout.class.getName());
	}

	/**
	 * Called from every constructor, so interval is 100 until setInterval changes it.
	 */
	public void initDefaults() {
		interval = 100;
	}
}
