/*
 * Looks up the five required children of the auto focus slider layout and keeps them, with the
 * view passed in, in public fields. bind checks the IDs in a fixed order and returns a filled
 * binding only when all of them are found. Otherwise it passes the resource name of the first
 * missing ID to ErrorHandler.fail.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The view binding of the auto focus slider's layout (MonitorAutoFocusSlider): its title and value
 * texts, the scale container, the seek bar and the current value pop-up.
 */
public final class MonitorAutoFocusSliderBinding {
    /**
     * root is the view given to bind itself, not a looked-up child.
     */
    public View root;
    public TextView titleText;
    public TextView valueText;
    public ViewGroup scaleContainer;
    public SeekBar seekBar;
    public View popUpView;

    /**
     * The binding object is created only after all five lookups succeed, so this method never
     * hands out a partly filled one.
     */
    public static MonitorAutoFocusSliderBinding bind(View view) {
        // i is the ID being checked, so the failure message names the first one missing.
        int i = R.id.sliderTextView;
        TextView titleText = MediaUtils.findViewByIdRecursive(view, i);
        if (titleText != null) {
            i = R.id.sliderValueTextView;
            TextView valueText = MediaUtils.findViewByIdRecursive(view, i);
            if (valueText != null) {
                i = R.id.sliderScaleViewLayout;
                ViewGroup scaleContainer = MediaUtils.findViewByIdRecursive(view, i);
                if (scaleContainer != null) {
                    i = R.id.autoFocusSlider;
                    SeekBar seekBar = MediaUtils.findViewByIdRecursive(view, i);
                    if (seekBar != null) {
                        i = R.id.sliderCurrentValuePopUpView;
                        View popUpView = MediaUtils.findViewByIdRecursive(view, i);
                        if (popUpView != null) {
                            MonitorAutoFocusSliderBinding binding = new MonitorAutoFocusSliderBinding();
                            binding.root = view;
                            binding.titleText = titleText;
                            binding.valueText = valueText;
                            binding.scaleContainer = scaleContainer;
                            binding.seekBar = seekBar;
                            binding.popUpView = popUpView;
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; i still holds that lookup's ID, and
        // getResourceName turns it into the name shown in the message. If fail returns, the caller
        // gets null.
        ErrorHandler.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
