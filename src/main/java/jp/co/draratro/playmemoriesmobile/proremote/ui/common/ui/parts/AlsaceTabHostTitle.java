package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ContextColors;
import unnamed.LoggerFactory;

public class AlsaceTabHostTitle extends LinearLayout {
    public int activeColor;
    public View indicatorView;
    public int inactiveColor;
    public TextView titleView;

    static {
        LoggerFactory.getLogger(AlsaceTabHostTitle.class.getName());
    }

    public AlsaceTabHostTitle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AlsaceTabHostTitle(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.activeColor = ContextColors.getColor(getContext(), 2131099976);
        this.inactiveColor = ContextColors.getColor(getContext(), 2131099984);
        this.titleView = (TextView) findViewById(2131296336);
        this.titleView.setTextColor(ContextColors.getColor(getContext(), 2131099980));
        this.indicatorView = findViewById(2131296594);
        // This view always shows the active colour. Only indicatorView switches between the active
        // and inactive colours.
        findViewById(2131296593).setBackgroundColor(this.activeColor);
    }

    public void setTitle(String str) {
        this.titleView.setText(str);
    }
}
