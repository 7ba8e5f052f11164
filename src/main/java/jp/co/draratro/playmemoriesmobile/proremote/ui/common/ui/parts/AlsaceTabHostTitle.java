/*
 * A tab title row that, once inflated, finds its title text view and indicator children and
 * resolves its active and inactive colours. The tab host reads these fields directly to make the
 * title bold and colour the indicator for the selected page. All fields are filled in
 * onFinishInflate, so setTitle and the host's styling only work after inflation.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;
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
        this.activeColor = ContextColors.getColor(getContext(), R.color.indicator_view);
        this.inactiveColor = ContextColors.getColor(getContext(), R.color.highlight_paint);
        this.titleView = (TextView) findViewById(2131296336);
        this.titleView.setTextColor(ContextColors.getColor(getContext(), R.color.text_colors));
        this.indicatorView = findViewById(2131296594);
        // This third child always gets the active colour, whatever the selection state.
        findViewById(2131296593).setBackgroundColor(this.activeColor);
    }

    public void setTitle(String str) {
        this.titleView.setText(str);
    }
}
