/*
 * Binds the four picker-bar buttons of a MonitorPickerBarSettingSeparateView (max, min, speed and
 * magnification), each with its image or text, and sends taps on each button to its own target
 * method. For each button, the constructor makes one required lookup that feeds both the cast
 * field and the listener, then binds that button's image or text. Every button view is also kept
 * in a private field so unbind can strip its listener after the target's fields are nulled. unbind
 * runs once: it clears the stored target first, so a repeat call throws IllegalStateException.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

/** ピッカーバーの設定項目 */
public class MonitorPickerBarSettingSeparateView_ViewBinding implements Unbinder {
    private MonitorPickerBarSettingSeparateView target;

    /**
     * The constructor sets each of these to a non-null view, because a missing id throws before
     * the field is assigned. unbind can therefore call setOnClickListener on all four without
     * checks.
     */
    private View maxButtonView;
    private View minButtonView;
    private View speedButtonView;
    private View magnificationButtonView;

    public MonitorPickerBarSettingSeparateView_ViewBinding(final MonitorPickerBarSettingSeparateView target,
                                                           View source) {
        this.target = target;

        // This variable is reused for each button in turn. Each listener captures the final target
        // and uses the clicked view it is handed, not this variable, so reassigning view for the
        // next button does not redirect earlier clicks.
        View view;
        view = Utils.findRequiredView(source, R.id.pickerBarMaxButton, "field 'mPickerBarMaxButton' and method 'onTapMaxButton'");
        target.mPickerBarMaxButton = Utils.castView(view, R.id.pickerBarMaxButton, "field 'mPickerBarMaxButton'", LinearLayout.class);
        maxButtonView = view;
        // Butterknife's debouncing listener shares one enabled flag across all its instances. Taps
        // on max, min, speed and magnification in quick succession can therefore be dropped until
        // that flag is re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTapMaxButton(clickedView);
            }
        });
        target.mPickerBarMaxButtonImage = Utils.findRequiredViewAsType(source, R.id.pickerBarMaxButtonImage, "field 'mPickerBarMaxButtonImage'", AlphaImageView.class);

        view = Utils.findRequiredView(source, R.id.pickerBarMinButton, "field 'mPickerBarMinButton' and method 'onTapMinButton'");
        target.mPickerBarMinButton = Utils.castView(view, R.id.pickerBarMinButton, "field 'mPickerBarMinButton'", LinearLayout.class);
        minButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTapMinButton(clickedView);
            }
        });
        target.mPickerBarMinButtonImage = Utils.findRequiredViewAsType(source, R.id.pickerBarMinButtonImage, "field 'mPickerBarMinButtonImage'", AlphaImageView.class);

        view = Utils.findRequiredView(source, R.id.pickerBarSpeedButton, "field 'mPickerBarSpeedButton' and method 'onTapSpeedButton'");
        target.mPickerBarSpeedButton = Utils.castView(view, R.id.pickerBarSpeedButton, "field 'mPickerBarSpeedButton'", LinearLayout.class);
        speedButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTapSpeedButton(clickedView);
            }
        });
        target.mPickerBarSpeedButtonText = Utils.findRequiredViewAsType(source, R.id.pickerBarSpeedButtonText, "field 'mPickerBarSpeedButtonText'", StrokedTextView.class);

        view = Utils.findRequiredView(source, R.id.pickerBarMagnificationButton, "field 'mPickerBarMagnificationButton' and method 'onTapMagnificationButton'");
        target.mPickerBarMagnificationButton = Utils.castView(view, R.id.pickerBarMagnificationButton, "field 'mPickerBarMagnificationButton'", LinearLayout.class);
        magnificationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTapMagnificationButton(clickedView);
            }
        });
        target.mPickerBarMagnificationButtonText = Utils.findRequiredViewAsType(source, R.id.pickerBarMagnificationButtonText, "field 'mPickerBarMagnificationButtonText'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorPickerBarSettingSeparateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPickerBarMaxButton = null;
        target.mPickerBarMaxButtonImage = null;
        target.mPickerBarMinButton = null;
        target.mPickerBarMinButtonImage = null;
        target.mPickerBarSpeedButton = null;
        target.mPickerBarSpeedButtonText = null;
        target.mPickerBarMagnificationButton = null;
        target.mPickerBarMagnificationButtonText = null;

        // Listeners are removed through the saved views rather than the target fields, which are
        // already null at this point.
        maxButtonView.setOnClickListener(null);
        maxButtonView = null;
        minButtonView.setOnClickListener(null);
        minButtonView = null;
        speedButtonView.setOnClickListener(null);
        speedButtonView = null;
        magnificationButtonView.setOnClickListener(null);
        magnificationButtonView = null;
    }
}
