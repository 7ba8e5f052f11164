/*
 * Binds the views of a four-button picker bar after inflation and hands them to
 * MonitorPickerBarSettingView through three lookups keyed by button id. Max and min are icon
 * buttons (layout plus AlphaImageView), and speed and magnification are text buttons (layout plus
 * StrokedTextView). onFinishInflate looks up all eight children first, then stores them, then
 * attaches one PickerClickListener per button carrying that button's code and this view as owner.
 * The base class then drives enabling, dimming and labelling through getButtonLayout,
 * getButtonIcon and getButtonText.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ErrorHandler;
import unnamed.MediaUtils;
import unnamed.PickerClickListener;
import unnamed.StringUtils2;

public class MonitorPickerBarSettingUnionView extends MonitorPickerBarSettingView {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only in onFinishInflate, and only when all eight lookups succeed. Until then, or
     * after a failed lookup, every one of these fields is null and the getters return null for it.
     */
    public LinearLayout maxButtonLayout;
    public AlphaImageView maxButtonIcon;
    public LinearLayout minButtonLayout;
    public AlphaImageView minButtonIcon;
    public LinearLayout speedButtonLayout;
    public StrokedTextView speedButtonText;
    public LinearLayout magnificationButtonLayout;
    public StrokedTextView magnificationButtonText;

    public MonitorPickerBarSettingUnionView(Context context) {
        super(context);
    }

    public MonitorPickerBarSettingUnionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPickerBarSettingUnionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Each lookup searches the whole subtree under this view. A missing child is reported
        // through ErrorHandler.fail with its resource name, and the method returns at once, so no
        // field is assigned and no listener is attached.
        final LinearLayout magnificationButtonLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(this, 2131297767);
        if (magnificationButtonLayout == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297767));
            return;
        }

        final StrokedTextView magnificationButtonText = (StrokedTextView) MediaUtils.findViewByIdRecursive(this, 2131297768);
        if (magnificationButtonText == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297768));
            return;
        }

        final LinearLayout maxButtonLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(this, 2131297769);
        if (maxButtonLayout == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297769));
            return;
        }

        final AlphaImageView maxButtonIcon = (AlphaImageView) MediaUtils.findViewByIdRecursive(this, 2131297770);
        if (maxButtonIcon == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297770));
            return;
        }

        final LinearLayout minButtonLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(this, 2131297771);
        if (minButtonLayout == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297771));
            return;
        }

        final AlphaImageView minButtonIcon = (AlphaImageView) MediaUtils.findViewByIdRecursive(this, 2131297772);
        if (minButtonIcon == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297772));
            return;
        }

        final LinearLayout speedButtonLayout = (LinearLayout) MediaUtils.findViewByIdRecursive(this, 2131297781);
        if (speedButtonLayout == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297781));
            return;
        }

        final StrokedTextView speedButtonText = (StrokedTextView) MediaUtils.findViewByIdRecursive(this, 2131297782);
        if (speedButtonText == null) {
            ErrorHandler.fail("Missing required view with ID: "
                    + getResources().getResourceName(2131297782));
            return;
        }

        // The fields are written only after all eight lookups have passed, so the view ends up
        // either fully bound or not bound at all.
        this.maxButtonLayout = maxButtonLayout;
        this.maxButtonIcon = maxButtonIcon;
        this.minButtonLayout = minButtonLayout;
        this.minButtonIcon = minButtonIcon;
        this.speedButtonLayout = speedButtonLayout;
        this.speedButtonText = speedButtonText;
        this.magnificationButtonLayout = magnificationButtonLayout;
        this.magnificationButtonText = magnificationButtonText;

        // Each listener gets its button code (0 max, 1 min, 2 speed, 3 magnification) and this
        // view as owner. The store fence orders the owner write before the listener is handed to
        // the layout.
        PickerClickListener maxListener = new PickerClickListener(0);
        maxListener.owner = this;
        VarHandle.storeStoreFence();
        maxButtonLayout.setOnClickListener(maxListener);

        PickerClickListener minListener = new PickerClickListener(1);
        minListener.owner = this;
        VarHandle.storeStoreFence();
        minButtonLayout.setOnClickListener(minListener);

        PickerClickListener speedListener = new PickerClickListener(2);
        speedListener.owner = this;
        VarHandle.storeStoreFence();
        speedButtonLayout.setOnClickListener(speedListener);

        PickerClickListener magnificationListener = new PickerClickListener(3);
        magnificationListener.owner = this;
        VarHandle.storeStoreFence();
        magnificationButtonLayout.setOnClickListener(magnificationListener);
    }

    @Override
    public final LinearLayout getButtonLayout(int buttonId) {
        // The id is passed through StringUtils2.toOrdinal, and the ordinal picks the button. An
        // ordinal outside 0 to 3 is reported through ErrorHandler.failUnreachable and yields null,
        // so base-class callers need an id that maps into that range.
        switch (StringUtils2.toOrdinal(buttonId)) {
            case 0:
                return maxButtonLayout;
            case 1:
                return minButtonLayout;
            case 2:
                return speedButtonLayout;
            case 3:
                return magnificationButtonLayout;
            default:
                ErrorHandler.failUnreachable();
                return null;
        }
    }

    @Override
    public final AlphaImageView getButtonIcon(int buttonId) {
        // Only max and min (ordinals 0 and 1) have icons, and every other ordinal returns null.
        // The base class checks for that null before setting alpha.
        switch (StringUtils2.toOrdinal(buttonId)) {
            case 0:
                return maxButtonIcon;
            case 1:
                return minButtonIcon;
        }
        return null;
    }

    @Override
    public final StrokedTextView getButtonText(int buttonId) {
        // Only speed and magnification (ordinals 2 and 3) have text, and other ordinals return
        // null. updateButtonState skips a null text, but the base class's speed and magnification
        // helpers use the result directly.
        switch (StringUtils2.toOrdinal(buttonId)) {
            case 2:
                return speedButtonText;
            case 3:
                return magnificationButtonText;
        }
        return null;
    }
}
