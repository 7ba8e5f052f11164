/*
 * Shows an iris value with a title and up and down buttons, and forwards button clicks to a
 * listener. The child views are bound by ButterKnife in onFinishInflate, so the bound fields stay
 * null until inflation has finished, and setEnabled and setIrisTextView depend on that. Until
 * setListener is called, clicks go to a listener that does nothing.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public class MonitorIrisSettingView extends ConstraintLayout {
    @BindView(R.id.monitor_iris_setting_above_space) TextView mIrisTitleTextView;
    @BindView(R.id.monitor_iris_setting_text_view) TextView mIrisTextView;
    @BindView(R.id.monitor_iris_setting_up_button_layout) ConstraintLayout mIrisUpButton;
    @BindView(R.id.monitor_iris_setting_down_button_layout) ConstraintLayout mIrisDownButton;

    public interface IrisButtonListener {
        void onUp();
        void onDown();
    }

    /**
     * Default listener that ignores both clicks, so a click before setListener has no effect.
     */
    private IrisButtonListener listener = new IrisButtonListener() {
        @Override
        public void onUp() {  }

        @Override
        public void onDown() {  }
    };

    public MonitorIrisSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIrisSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds after super.onFinishInflate, once the child views from the layout exist.
        ButterKnife.bind(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // View.setEnabled does not reach child views, so each bound child is enabled or disabled
        // explicitly.
        mIrisTitleTextView.setEnabled(enabled);
        mIrisTextView.setEnabled(enabled);
        mIrisUpButton.setEnabled(enabled);
        mIrisDownButton.setEnabled(enabled);
    }

    @OnClick(R.id.monitor_iris_setting_up_button_layout)
    public void onClickUpButton(View view) {
        listener.onUp();
    }

    @OnClick(R.id.monitor_iris_setting_down_button_layout)
    public void onClickDownButton(View view) {
        listener.onDown();
    }

    public void setIrisTextView(String text) {
        mIrisTextView.setText(text);
    }

    public void setListener(IrisButtonListener listener) {
        // Replaces the default listener; later clicks go only to this one.
        this.listener = listener;
    }
}
