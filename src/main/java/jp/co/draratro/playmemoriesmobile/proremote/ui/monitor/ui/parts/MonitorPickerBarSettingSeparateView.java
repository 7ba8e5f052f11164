/*
 * Picker-bar setting with four separate buttons: the first two carry icons and the last two carry
 * text. After inflation, the views are taken from a binding object, and each of the four layouts
 * gets a click listener created with its index, 0 to 3, and this view. The accessors convert the
 * caller's code with `StringUtils2.toOrdinal` and return the view for that position, or null when
 * the position has no view of that kind.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

import unnamed.ErrorHandler;
import unnamed.FocusMapViews;
import unnamed.StringUtils2;
import unnamed.SettingSeparateClickListener;

public class MonitorPickerBarSettingSeparateView extends MonitorPickerBarSettingView {
    public static final int defaultIndex = 0;
    public AlphaImageView firstIcon;
    public LinearLayout firstLayout;
    public StrokedTextView fourText;
    public LinearLayout fourLayout;
    public AlphaImageView secondIcon;
    public LinearLayout secondLayout;
    public StrokedTextView threeText;
    public LinearLayout threeLayout;

    public MonitorPickerBarSettingSeparateView(Context context) {
        super(context);
    }

    public MonitorPickerBarSettingSeparateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MonitorPickerBarSettingSeparateView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final AlphaImageView getButtonIcon(int i) {
        // Only positions 0 and 1 have icons; positions 2 and 3, and any other value, give null.
        int classify = StringUtils2.toOrdinal(i);
        if (classify == 0) {
            return this.firstIcon;
        }
        if (classify != 1) {
            return null;
        }
        return this.secondIcon;
    }

    @Override
    public final LinearLayout getButtonLayout(int i) {
        // Covers classifications 0 to 3; any other value goes to ErrorHandler.failUnreachable, and
        // null is returned only if that call returns.
        int classify = StringUtils2.toOrdinal(i);
        if (classify == 0) {
            return this.firstLayout;
        }
        if (classify == 1) {
            return this.secondLayout;
        }
        if (classify == 2) {
            return this.threeLayout;
        }
        if (classify == 3) {
            return this.fourLayout;
        }
        ErrorHandler.failUnreachable();
        return null;
    }

    @Override
    public final StrokedTextView getButtonText(int i) {
        // Only positions 2 and 3 have text; the icon positions give null.
        int classify = StringUtils2.toOrdinal(i);
        if (classify == 2) {
            return this.threeText;
        }
        if (classify != 3) {
            return null;
        }
        return this.fourText;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The binding is made after the parent has finished inflating, so the child views already
        // exist.
        FocusMapViews bind = FocusMapViews.bind(this);
        this.firstLayout = (LinearLayout) bind.firstLayout;
        this.firstIcon = (AlphaImageView) bind.firstIcon;
        this.secondLayout = (LinearLayout) bind.secondLayout;
        this.secondIcon = (AlphaImageView) bind.secondIcon;
        this.threeLayout = (LinearLayout) bind.thirdLayout;
        this.threeText = (StrokedTextView) bind.thirdText;
        this.fourLayout = (LinearLayout) bind.fourthLayout;
        this.fourText = (StrokedTextView) bind.fourthText;
        // Each listener gets its position index at construction and this view before it is
        // attached; the four layouts must be bound, because each one receives a listener here.
        SettingSeparateClickListener firstListener = new SettingSeparateClickListener(0);
        firstListener.view = this;
        // Keeps the write of `view` ordered before the listener is handed to the layout.
        VarHandle.storeStoreFence();
        this.firstLayout.setOnClickListener(firstListener);
        SettingSeparateClickListener secondListener = new SettingSeparateClickListener(1);
        secondListener.view = this;
        VarHandle.storeStoreFence();
        this.secondLayout.setOnClickListener(secondListener);
        SettingSeparateClickListener threeListener = new SettingSeparateClickListener(2);
        threeListener.view = this;
        VarHandle.storeStoreFence();
        this.threeLayout.setOnClickListener(threeListener);
        SettingSeparateClickListener fourListener = new SettingSeparateClickListener(3);
        fourListener.view = this;
        VarHandle.storeStoreFence();
        this.fourLayout.setOnClickListener(fourListener);
    }
}
