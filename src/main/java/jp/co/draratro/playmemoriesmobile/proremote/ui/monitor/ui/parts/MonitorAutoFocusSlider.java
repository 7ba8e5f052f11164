/*
 * Builds a stepped slider: a SeekBar with one scale label view for each value in a list, and a
 * pop-up that can show the current value above one of those labels. rebuildScale is the main entry
 * point. It reuses, inflates or removes scale views until they match the new list, sizes them and
 * the pop-up for the given AnimationType, and rebuilds the horizontal ConstraintSet chain only
 * when the number of values has changed. The seek bar's progress is an index into valueList, and
 * the thumb becomes transparent whenever that index lies outside the list. While popUpVisible is
 * true, rebuildScale and setAutoFocusSlider do nothing, and disabling the slider clears that flag.
 * onFinishInflate must run before any other method.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.SelectionRequest;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import unnamed.ErrorHandler;
import unnamed.NoOpDeviceCallbacks;
import unnamed.MonitorAutoFocusSliderBinding;
import unnamed.SliderProgressListener;
import unnamed.PositionStrategy;
import unnamed.MonitorConstants;
import unnamed.AnimationType;

public class MonitorAutoFocusSlider extends ConstraintLayout {

    /**
     * Index of the first scale view, which becomes the head of the horizontal chain.
     */
    public static final int DEFAULT_INDEX = 0;
    public SeekBar seekBar;
    public StrokedTextView titleText;
    public StrokedTextView valueText;
    public ConstraintLayout scaleContainer;
    public MonitorSliderCurrentPopUpView popUpView;
    public PositionStrategy positionStrategy = new NoOpDeviceCallbacks(10);
    /**
     * Last index passed to setSliderCurrentProgress, kept unclamped so that updateThumbAlpha can
     * see when it falls outside valueList.
     */
    public int currentProgress;
    public List valueList;
    /**
     * After a rebuild, holds one scale view per list value in the same order, so index i labels
     * value i.
     */
    public final ArrayList scaleViews;
    public boolean popUpVisible;

    public MonitorAutoFocusSlider(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        scaleViews = new ArrayList();
        popUpVisible = false;
    }

    public MonitorAutoFocusSlider(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleViews = new ArrayList();
        popUpVisible = false;
    }

    public MonitorAutoFocusSlider(final Context context) {
        super(context);
        scaleViews = new ArrayList();
        popUpVisible = false;
    }

    // Constraint anchors used in this class: 3 = top, 4 = bottom, 6 = start, 7 = end
    public final void alignPopUpToScale(final int progress) {
        // Out-of-range progress leaves the pop-up where it is; with three scale views, progress 3
        // returns here. Otherwise, joining both the start and end edges to the scale view centres
        // the pop-up over it.
        if (progress < 0 || (scaleViews.size() - 1) < progress) {
            return;
        }
        final View scaleView = (MonitorAutoFocusSliderScaleView) scaleViews.get(progress);
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(scaleContainer);
        constraintSet.connect(popUpView.getId(), 6, scaleView.getId(), 6);
        constraintSet.connect(popUpView.getId(), 7, scaleView.getId(), 7);
        constraintSet.applyTo(scaleContainer);
    }

    public final void rebuildScale(final List scaleList, final boolean showFullText, final AnimationType animationType) {
        if (popUpVisible) {
            return;
        }
        final int countChanged;
        final int animated;
        // Compares the new size against the previous list, counting null as 0, before setValueList
        // replaces it. A first call with five values compares 0 against 5, so the chain gets
        // built; later calls with the same count keep the existing constraints.
        if ((((valueList == null) ? 0 : valueList.size()) != scaleList.size())) {
            countChanged = 1;
        } else {
            countChanged = 0;
        }
        if (animationType != AnimationType.NONE) {
            animated = 1;
        } else {
            animated = 0;
        }
        // Every type except NONE takes this branch. A freshly loaded drawable has empty bounds, so
        // the old progress bounds are copied onto it to keep it drawn at the same size until the
        // next layout.
        if (animated != 0) {
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(scaleContainer);
            constraintSet.clear(titleText.getId(), 7);
            constraintSet.applyTo(scaleContainer);
            setAutoFocusSliderPadding(animationType);
            final Rect bounds = seekBar.getProgressDrawable().getBounds();
            seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seek_bar));
            seekBar.getProgressDrawable().setBounds(bounds);
        }
        // For the two framing types, the title drops its top anchor and sits with its bottom on
        // the top of the view looked up by id.
        if (animationType == AnimationType.FRAMING_CROP_LEVEL || animationType == AnimationType.FRAMING_TRACKING_SPEED) {
            final ConstraintSet constraintSet = new ConstraintSet();
            final View scaleBackground = findViewById(2131297900);
            constraintSet.clone(scaleContainer);
            constraintSet.clear(titleText.getId(), 3);
            constraintSet.connect(titleText.getId(), 4, scaleBackground.getId(), 3);
            constraintSet.applyTo(scaleContainer);
        }
        setSliderTextSize(animated != 0 ? getResources().getDimension(R.dimen.slider_text_size_0314) : getResources().getDimension(R.dimen.slider_text_size));
        setValueList(scaleList);
        // Each rebuild puts the thumb back at the first value; setValueList must come first
        // because updateThumbAlpha checks progress against the new list.
        setSliderCurrentProgress(0);
        final SliderProgressListener progressListener = new SliderProgressListener();
        progressListener.slider = this;
        seekBar.setOnSeekBarChangeListener(progressListener);
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Existing views are relabelled in place and only missing ones are inflated. Each new view
        // gets a generated id because ConstraintSet addresses views by id, and it copies the
        // slider's current enabled state.
        for (int j = 0; j < scaleList.size(); j++) {
            if (j < scaleViews.size()) {
                ((MonitorAutoFocusSliderScaleView) scaleViews.get(j)).setAutoFocusScaleTextView((String) scaleList.get(j));
            } else {
                final MonitorAutoFocusSliderScaleView newView = (MonitorAutoFocusSliderScaleView) layoutInflater.inflate(2131492990, null);
                newView.setId(View.generateViewId());
                newView.setEnabled(isEnabled());
                newView.setAutoFocusScaleTextView((String) scaleList.get(j));
                scaleContainer.addView(newView);
                scaleViews.add(newView);
            }
        }
        // Extra views are removed from the end; five views and a three-value list remove index 4
        // and then index 3.
        while (scaleList.size() < scaleViews.size()) {
            final int index = scaleViews.size() - 1;
            scaleContainer.removeView((View) scaleViews.get(index));
            scaleViews.remove(index);
        }
        for (int i = 0; i < scaleViews.size(); i++) {
            final MonitorAutoFocusSliderScaleView scaleView = (MonitorAutoFocusSliderScaleView) scaleViews.get(i);
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scaleView.scaleText.getLayoutParams();
            int width;
            if (showFullText) {
                width = scaleView.getContext().getResources().getDimensionPixelSize(R.dimen.width_024a);
            } else {
                // A width of 0 in ConstraintLayout means match constraints, so without full text
                // the label takes its width from its chain slot.
                width = 0;
            }
            layoutParams.width = width;
            scaleView.scaleText.setLayoutParams(layoutParams);
            // The first view gets alignment 1 with full text, the last gets 3, and every other
            // case gets 2.
            if (i == DEFAULT_INDEX) {
                int alignment;
                if (showFullText) {
                    alignment = 1;
                } else {
                    alignment = 2;
                }
                scaleView.applyScaleAlignment(alignment);
            } else if (i == scaleViews.size() - 1) {
                int alignment;
                if (showFullText) {
                    alignment = 3;
                } else {
                    alignment = 2;
                }
                scaleView.applyScaleAlignment(alignment);
            } else {
                scaleView.applyScaleAlignment(2);
            }
            float autoFocusScaleTextSize;
            // Ordinals 1 and 3 share one size and 2 and 4 share another; an unmatched ordinal
            // reports through ErrorHandler and returns, which also skips the pop-up sizing and
            // re-chaining below.
            switch (animationType.ordinal()) {
                case 0:
                    autoFocusScaleTextSize = getContext().getResources().getDimension(R.dimen.slider_text_size);
                    break;
                case 1:
                case 3:
                    autoFocusScaleTextSize = getContext().getResources().getDimension(R.dimen.auto_focus_scale_text_size);
                    break;
                case 2:
                case 4:
                    autoFocusScaleTextSize = getContext().getResources().getDimension(R.dimen.auto_focus_scale_text_size_0312);
                    break;
                default:
                    ErrorHandler.noWhenBranchMatched();
                    return;
            }
            scaleView.setAutoFocusScaleTextSize(autoFocusScaleTextSize);
        }
        final MonitorSliderCurrentPopUpView popUpView = this.popUpView;
        final int textInset = popUpView.getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_023c);
        final int popUpWidth;
        final int popUpHeight;
        final int popUpTopMargin;
        // In both modes the icon's bottom lands at pop_up_top_margin. For example, with that
        // dimension at 40 px and pop_up_height at 30 px, the full-text icon is 30 tall with a 10
        // px margin, and the compact icon is 40 tall with no margin.
        if (showFullText) {
            popUpView.popUpIcon.setBackgroundResource(R.drawable.pop_up_icon_02a3);
            popUpWidth = popUpView.getResources().getDimensionPixelSize(R.dimen.pop_up_width);
            popUpHeight = popUpView.getResources().getDimensionPixelSize(R.dimen.pop_up_height);
            popUpTopMargin = popUpView.getResources().getDimensionPixelSize(R.dimen.pop_up_top_margin) - popUpView.getResources().getDimensionPixelSize(R.dimen.pop_up_height);
        } else {
            popUpView.popUpIcon.setBackgroundResource(R.drawable.pop_up_icon);
            popUpWidth = popUpView.getResources().getDimensionPixelSize(R.dimen.pop_up_width_0240);
            popUpHeight = popUpView.getResources().getDimensionPixelSize(R.dimen.pop_up_top_margin);
            popUpTopMargin = 0;
        }
        final ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) popUpView.popUpIcon.getLayoutParams();
        iconParams.width = popUpWidth;
        iconParams.height = popUpHeight;
        iconParams.topMargin = popUpTopMargin;
        popUpView.popUpIcon.setLayoutParams(iconParams);
        final ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) popUpView.currentValueTextView.getLayoutParams();
        textParams.width = popUpWidth;
        // The value text matches the icon's width but is shorter than the icon by the inset.
        textParams.height = popUpHeight - textInset;
        popUpView.currentValueTextView.setLayoutParams(textParams);
        // Re-chaining runs only when the value count changed and the views already match the list,
        // so rebuilds with an unchanged count keep their constraints.
        if ((countChanged != 0 && scaleList.size() == scaleViews.size())) {
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(scaleContainer);
            for (int i = 0; i < scaleList.size(); i++) {
                final MonitorAutoFocusSliderScaleView scaleView = (MonitorAutoFocusSliderScaleView) scaleViews.get(i);
                int id = scaleView.getId();
                // Each scale view gets a fixed height and a wrap-content width (-2), with its top
                // under the pop-up and its bottom on the parent (id 0).
                final int height = (int) getContext().getResources().getDimension(R.dimen.n3);
                constraintSet.getConstraint(id).layout.mHeight = height;
                constraintSet.constrainWidth(scaleView.getId(), -2);
                constraintSet.connect(scaleView.getId(), 3, popUpView.getId(), 4);
                constraintSet.connect(scaleView.getId(), 4, 0, 4);
                // Ordinal 0 anchors the chain head after one id-looked-up view, ordinals 1 and 2
                // anchor it to the parent start, and ordinals 3 and 4 anchor it after another
                // id-looked-up view.
                if (i == DEFAULT_INDEX) {
                    switch (animationType.ordinal()) {
                        case 0:
                            constraintSet.connect(scaleView.getId(), 6, 2131297901, 7);
                            break;
                        case 1:
                        case 2:
                            constraintSet.connect(scaleView.getId(), 6, 0, 6);
                            break;
                        case 3:
                        case 4:
                            constraintSet.connect(scaleView.getId(), 6, 2131297903, 7);
                            break;
                    }
                    // The chain head links to the view at index 1, so the list must hold at least
                    // two values for that link; a single value's view keeps its end free.
                    if (scaleViews.size() > 1) {
                        constraintSet.connect(scaleView.getId(), 7, ((MonitorAutoFocusSliderScaleView) scaleViews.get(1)).getId(), 6);
                    }
                    // Chain style 1 is spread-inside: the first and last views stay at the chain's
                    // anchors and the gaps between all views are shared evenly.
                    constraintSet.getConstraint(scaleView.getId()).layout.horizontalChainStyle = 1;
                } else if (i == scaleList.size() - 1) {
                    // The last view links back to its predecessor, and its end goes to the
                    // id-looked-up view or parent edge that matches the chain head's choice for
                    // the same ordinal.
                    constraintSet.connect(scaleView.getId(), 6, ((MonitorAutoFocusSliderScaleView) scaleViews.get(i - 1)).getId(), 7);
                    switch (animationType.ordinal()) {
                        case 0:
                            constraintSet.connect(scaleView.getId(), 7, 2131297902, 6);
                            break;
                        case 1:
                        case 2:
                            constraintSet.connect(scaleView.getId(), 7, 0, 7);
                            break;
                        case 3:
                        case 4:
                            constraintSet.connect(scaleView.getId(), 7, 2131297904, 6);
                            break;
                    }
                } else {
                    // Middle views link both ways to their neighbours, which completes the chain's
                    // two-way links.
                    constraintSet.connect(scaleView.getId(), 6, ((MonitorAutoFocusSliderScaleView) scaleViews.get(i - 1)).getId(), 7);
                    constraintSet.connect(scaleView.getId(), 7, ((MonitorAutoFocusSliderScaleView) scaleViews.get(i + 1)).getId(), 6);
                }
            }
            constraintSet.applyTo(scaleContainer);
        }
    }

    private void setAutoFocusSliderPadding(final AnimationType animationType) {
        int dimensionPixelSize = 0;
        // Same ordinal grouping as the scale text sizes; an unmatched ordinal reports through
        // ErrorHandler and leaves the padding unchanged.
        switch (animationType.ordinal()) {
            case 0:
                dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_0244);
                break;
            case 1:
            case 2:
                dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_0310);
                break;
            case 3:
            case 4:
                dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimension_pixel_size_0164);
                break;
            default:
                ErrorHandler.noWhenBranchMatched();
                return;
        }
        seekBar.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
    }

    private void setSliderTextSize(final float functionValue) {
        titleText.setTextSize(0, functionValue);
    }

    /**
     * valueList must already be set. The thumb is fully opaque (255) for an in-range index and
     * fully transparent otherwise, and mutate keeps the alpha change from reaching other views
     * that share the same thumb drawable state.
     */
    public final void updateThumbAlpha() {
        int alpha = 0;
        final boolean b = currentProgress >= 0 && currentProgress < valueList.size();
        final Drawable mutate = seekBar.getThumb().mutate();
        if (b) {
            alpha = 255;
        }
        mutate.setAlpha(alpha);
    }

    public SeekBar getAutoFocusSliderSeekBar() {
        return seekBar;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        final MonitorAutoFocusSliderBinding binding = MonitorAutoFocusSliderBinding.bind(this);
        titleText = (StrokedTextView) binding.titleText;
        valueText = (StrokedTextView) binding.valueText;
        scaleContainer = (ConstraintLayout) binding.scaleContainer;
        seekBar = (SeekBar) binding.seekBar;
        popUpView = (MonitorSliderCurrentPopUpView) binding.popUpView;
    }

    /**
     * Progress updates from outside are dropped while the pop-up is showing.
     */
    public void setAutoFocusSlider(final int progress) {
        if (popUpVisible) {
            return;
        }
        setSliderCurrentProgress(progress);
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        super.setEnabled(isEnabled);
        seekBar.setEnabled(isEnabled);
        titleText.setEnabled(isEnabled);
        titleText.setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        valueText.setEnabled(isEnabled);
        valueText.setAlpha(isEnabled ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_40);
        int i = 0;
        while (i < scaleViews.size()) {
            ((MonitorAutoFocusSliderScaleView) scaleViews.get(i)).setEnabled(isEnabled);
            i++;
        }
        // Hiding the pop-up also clears the flag, so rebuildScale and setAutoFocusSlider accept
        // calls again.
        if (!isEnabled && popUpVisible) {
            popUpVisible = false;
            popUpView.setVisibility(View.INVISIBLE);
        }
    }

    public void setSliderCurrentProgress(final int currentProgress) {
        this.currentProgress = currentProgress;
        // SeekBar clamps its progress to the range 0 to max, but currentProgress keeps the raw
        // value; -1 with five values puts the bar at 0 and makes the thumb transparent.
        seekBar.setProgress(currentProgress);
        updateThumbAlpha();
    }

    public void setSliderCurrentProgressPopUpView(final int n) {
        // Null lists and out-of-range indexes leave the pop-up's text unchanged.
        if (valueList != null && n >= 0 && n < valueList.size()) {
            popUpView.setCurrentValueTextView(String.valueOf(valueList.get(n)));
        }
    }

    public void setSliderTextView(final String text) {
        titleText.setText(text);
    }

    public void setSliderValueTextView(final String text) {
        // The value text is made visible on its first update.
        valueText.setVisibility(View.VISIBLE);
        valueText.setText(text);
    }

    public void setValueList(final List<String> valueList) {
        this.valueList = valueList;
        // Max is the last index, so each position maps to exactly one value; five values give
        // positions 0 to 4.
        seekBar.setMax(valueList.size() - 1);
        updateThumbAlpha();
    }
}
