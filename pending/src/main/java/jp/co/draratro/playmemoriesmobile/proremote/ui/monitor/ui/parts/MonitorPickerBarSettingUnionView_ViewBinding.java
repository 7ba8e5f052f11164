/*
 * Binds eight views of a picker bar from a source view hierarchy onto fields of a
 * MonitorPickerBarSettingUnionView, and routes taps on four of them to the view's handler methods.
 * The constructor looks up each view by resource ID and stores it in the target's field. For each
 * of the four buttons it also keeps a private reference and attaches a click listener. unbind
 * later clears those same fields and listeners. The constructor must run before unbind, and unbind
 * may run only once per instance because it checks the stored target and then clears it.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorPickerBarSettingUnionView_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind call is detected.
     */
    private MonitorPickerBarSettingUnionView target;

    /**
     * Kept only so unbind can detach the click listener; the target's mPickerBarMaxButton field
     * holds this same view, cast to LinearLayout.
     */
    private View maxButtonView;

    private View minButtonView;

    private View speedButtonView;

    private View magnificationButtonView;

    public MonitorPickerBarSettingUnionView_ViewBinding(final MonitorPickerBarSettingUnionView target, View source) {
        this.target = target;

        View view;
        // Throws if the source has no view with this ID; the quoted text only names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, 2131297697, "field 'mPickerBarMaxButton' and method 'onTapMaxButton'");
        // The cast is checked against LinearLayout, and a view of another type fails with an
        // exception naming the field.
        target.mPickerBarMaxButton = Utils.castView(view, 2131297697, "field 'mPickerBarMaxButton'", LinearLayout.class);
        maxButtonView = view;
        // The debouncing listener drops further clicks until its re-enable step, posted to the
        // main thread, has run, so a fast double tap reaches onTapMaxButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so the view keeps the target reachable
                // until unbind removes the listener.
                target.onTapMaxButton(v);
            }
        });
        // No listener is attached to the image here; taps are handled on the surrounding
        // LinearLayout bound above.
        target.mPickerBarMaxButtonImage = Utils.findRequiredViewAsType(source, 2131297698, "field 'mPickerBarMaxButtonImage'", AlphaImageView.class);
        view = Utils.findRequiredView(source, 2131297699, "field 'mPickerBarMinButton' and method 'onTapMinButton'");
        target.mPickerBarMinButton = Utils.castView(view, 2131297699, "field 'mPickerBarMinButton'", LinearLayout.class);
        minButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTapMinButton(v);
            }
        });
        target.mPickerBarMinButtonImage = Utils.findRequiredViewAsType(source, 2131297700, "field 'mPickerBarMinButtonImage'", AlphaImageView.class);
        view = Utils.findRequiredView(source, 2131297709, "field 'mPickerBarSpeedButton' and method 'onTapSpeedButton'");
        target.mPickerBarSpeedButton = Utils.castView(view, 2131297709, "field 'mPickerBarSpeedButton'", LinearLayout.class);
        speedButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTapSpeedButton(v);
            }
        });
        target.mPickerBarSpeedButtonText = Utils.findRequiredViewAsType(source, 2131297710, "field 'mPickerBarSpeedButtonText'", StrokedTextView.class);
        view = Utils.findRequiredView(source, 2131297695, "field 'mPickerBarMagnificationButton' and method 'onTapMagnificationButton'");
        target.mPickerBarMagnificationButton = Utils.castView(view, 2131297695, "field 'mPickerBarMagnificationButton'", LinearLayout.class);
        magnificationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTapMagnificationButton(v);
            }
        });
        target.mPickerBarMagnificationButtonText = Utils.findRequiredViewAsType(source, 2131297696, "field 'mPickerBarMagnificationButtonText'", StrokedTextView.class);
    }

    @Override
    public void unbind() {
        MonitorPickerBarSettingUnionView target = this.target;
        // A second call fails here because the first call set this.target to null before doing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the target's fields so it no longer references views from the bound hierarchy.
        target.mPickerBarMaxButton = null;
        target.mPickerBarMaxButtonImage = null;
        target.mPickerBarMinButton = null;
        target.mPickerBarMinButtonImage = null;
        target.mPickerBarSpeedButton = null;
        target.mPickerBarSpeedButtonText = null;
        target.mPickerBarMagnificationButton = null;
        target.mPickerBarMagnificationButtonText = null;

        // Removing each listener drops the anonymous class's captured reference to the target, and
        // nulling the private field afterwards lets this binding release the view too.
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
