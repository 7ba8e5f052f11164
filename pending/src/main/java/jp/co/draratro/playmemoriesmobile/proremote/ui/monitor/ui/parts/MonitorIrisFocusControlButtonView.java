/*
 * Compound control that shows a function name above a button, which is either a text button or an
 * image-style button, and reports a tap on either one to a single replaceable listener.
 * ButterKnife.bind in onFinishInflate fills the view fields through the matching _ViewBinding
 * class, so setters that touch child views work only after inflation. A ButtonType value, OTHER by
 * default, lets one listener tell instances apart, because the callback receives this view and not
 * the tapped child.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import style.ViewAlphas;

import model.ButtonType;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

public class MonitorIrisFocusControlButtonView extends ConstraintLayout {

    /**
     * Starts as a no-op so a tap before setClickListener does nothing; a null set later would be
     * dereferenced in onClickButton.
     */
    private ButtonClickListener clickListener = MonitorIrisFocusControlButtonView::defaultClickAction;
    @BindView(R.id.monitor_iris_focus_function_name) TextView mIrisFocusFunctionName;
    @BindView(R.id.monitor_iris_focus_button) LinearLayout mIrisFocusButton;
    @BindView(R.id.monitor_iris_focus_button_text) StrokedTextView mIrisFocusButtonText;
    @BindView(R.id.monitor_iris_focus_image_view_button_layout) ConstraintLayout mIrisFocusImageButtonLayout;
    @BindView(R.id.monitor_iris_focus_image_view_button) StrokedTextView mIrisFocusImageViewButton;
    /**
     * Set to OTHER only in onFinishInflate, so getTag returns null until inflation completes.
     */
    private ButtonType tag;

    public interface ButtonClickListener {
        void onButtonClick(MonitorIrisFocusControlButtonView v);
    }

    public MonitorIrisFocusControlButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorIrisFocusControlButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick({R.id.monitor_iris_focus_button, R.id.monitor_iris_focus_image_view_button_layout})
    public void onClickButton(View view) {
        clickListener.onButtonClick(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        tag = ButtonType.OTHER;
    }

    /**
     * Passes the state to the label and both button containers; alpha dims the label and the text
     * button's text, while the image button's text keeps its alpha.
     */
    @Override
    public void setEnabled(boolean e) {
        super.setEnabled(e);
        mIrisFocusFunctionName.setEnabled(e);
        mIrisFocusFunctionName.setAlpha(e ? ViewAlphas.enabled : ViewAlphas.disabled);
        mIrisFocusButton.setEnabled(e);
        mIrisFocusImageButtonLayout.setEnabled(e);
        mIrisFocusButtonText.setAlpha(e ? ViewAlphas.enabled : ViewAlphas.disabled);
    }

    public void setFunctionName(String text) {
        mIrisFocusFunctionName.setText(text);
    }

    /**
     * Switches to text mode; INVISIBLE rather than GONE keeps the image layout's space reserved.
     */
    public void setIrisFocusButtonText(String text) {
        mIrisFocusButton.setVisibility(VISIBLE);
        mIrisFocusImageButtonLayout.setVisibility(INVISIBLE);
        mIrisFocusButtonText.setText(text);
    }

    public void setTag(ButtonType tag) {
        this.tag = tag;
    }

    /**
     * Covariant override returning the ButtonType field, so a value stored through
     * View.setTag(Object) is not returned here.
     */
    @Override
    public ButtonType getTag() {
        return tag;
    }

    private static void defaultClickAction(MonitorIrisFocusControlButtonView view) {
        // nop
    }
}
