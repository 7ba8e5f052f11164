package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

/**
 * Popup showing the current slider value beside an icon.
 */
public class MonitorSliderCurrentPopUpView extends ConstraintLayout {
    public ImageView popUpIcon;
    public TextView currentValueTextView;

    public MonitorSliderCurrentPopUpView(Context context) {
        super(context);
    }

    public MonitorSliderCurrentPopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorSliderCurrentPopUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Children are bound by the Butterknife binding of this view. Until inflation finishes the
        // fields are null, so setCurrentValueTextView must not be called before then.
        ButterKnife.bind(this);
    }

    public void setCurrentValueTextView(String text) {
        this.currentValueTextView.setText(text);
    }
}
