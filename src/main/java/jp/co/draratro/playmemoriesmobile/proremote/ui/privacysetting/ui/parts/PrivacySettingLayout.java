/*
 * Inflates the privacy-setting content into this frame and switches it between two modes.
 * bindButtons with a listener shows the consent message, turns its link phrase into a bold
 * clickable span and wires both choice buttons to that listener. With null, as showDismissMode
 * passes, it shows a plain message and a different footer view, and changes the layout rules so
 * the message wraps its content and the footer sits below it. In that second mode onMeasure caps
 * the message scroll view so the message and footer fit inside the container.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.ui.parts;

import unnamed.Logger;
import unnamed.LoggerFactory;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;

import unnamed.PrivacyConsentListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.MaxHeightScrollView;

public class PrivacySettingLayout extends FrameLayout {
    private static final Logger logger = LoggerFactory.getLogger(PrivacySettingLayout.class);
    /**
     * Receives taps on the span made in createLinkText. It stays null until setPolicyListener is
     * called, so that call must come before the link can be tapped.
     */
    private PrivacyConsentListener policyListener;

    public PrivacySettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public PrivacySettingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_privacy_setting_layout, this);
    }

    public void showDismissMode() {
        bindButtons(null);
    }

    public void bindButtons(View.OnClickListener listener) {
        TextView messageView = (TextView) findViewById(2131297982);
        messageView.setOnLongClickListener(new View.OnLongClickListener() { // from class: jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.ui.parts.PrivacySettingLayout.1
            // Returning true consumes long presses, so the message text gets no default long-press
            // handling.
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View v10) {
                return true;
            }
        });
        if (listener != null) {
            messageView.setText(createLinkText(getContext().getString(R.string.privacy_setting_message)));
            findViewById(2131297975).setOnClickListener(listener);
            findViewById(2131297979).setOnClickListener(listener);
            // Visibility 0 is View.VISIBLE and shows the consent-mode view; the dismiss branch
            // shows a different view instead.
            findViewById(2131297976).setVisibility(0);
        } else {
            messageView.setText(getContext().getString(R.string.message_view_0252));
            findViewById(2131297977).setVisibility(0);
            RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams) ((MaxHeightScrollView) findViewById(2131297983)).getLayoutParams();
            // -2 is WRAP_CONTENT, and removing rule 2 (ABOVE) stops the message from being pinned
            // above another view.
            messageParams.height = -2;
            messageParams.removeRule(2);
            RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) ((FrameLayout) findViewById(2131297984)).getLayoutParams();
            // Drops ALIGN_PARENT_BOTTOM (12) and adds BELOW (3) the message scroll view, so the
            // footer follows the message instead of the bottom edge.
            footerParams.removeRule(12);
            footerParams.addRule(3, 2131297983);
        }
        // LinkMovementMethod is what lets the ClickableSpan in the consent text react to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setPolicyListener(PrivacyConsentListener listener) {
        this.policyListener = listener;
    }

    /**
     * Expects the link phrase wrapped in <textlink> markers. For example, "Read the
     * <textlink>policy<textlink> here" splits to make "policy" the pattern. The shown text becomes
     * "Read the policy here", and the span covers characters 9 to 15. The phrase is compiled as a
     * regex, not matched literally.
     */
    public SpannableString createLinkText(String text) {
        Pattern pattern = Pattern.compile(text.split("<textlink>")[1]);
        String outputTag = text.replace("<textlink>", "");
        Matcher matcher = pattern.matcher(outputTag);
        SpannableString spannable = new SpannableString(outputTag);
        // start() and end() below read this first match of the link phrase in the marker-free
        // text.
        matcher.find();
        spannable.setSpan(new ClickableSpan() { // from class: jp.co.draratro.playmemoriesmobile.proremote.ui.privacysetting.ui.parts.PrivacySettingLayout.2
            @Override // android.text.style.ClickableSpan
            public void onClick(View v10) {
                PrivacySettingLayout.this.policyListener.onPolicyLinkClick();
            }
        }, matcher.start(), matcher.end(), 33);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE and style 1 is bold, so the linked phrase is drawn bold
        // over the same range as the clickable span.
        spannable.setSpan(new StyleSpan(1), matcher.start(), matcher.end(), 33);
        return spannable;
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A visible dismiss-mode view marks the layout set up by bindButtons(null).
        if (findViewById(2131297977).getVisibility() == 0) {
            RelativeLayout container = (RelativeLayout) findViewById(2131297978);
            FrameLayout footer = (FrameLayout) findViewById(2131297984);
            MaxHeightScrollView messageContainer = (MaxHeightScrollView) findViewById(2131297983);
            // Resets to the default cap first, so the container is measured without the previous
            // cap.
            messageContainer.setMaxHeight(MaxHeightScrollView.DEFAULT_MAX_HEIGHT);
            measureChild(container, widthMeasureSpec, heightMeasureSpec);
            measureChild(footer, widthMeasureSpec, heightMeasureSpec);
            // For example, a 1200 px container with a 300 px footer caps the message at 900 px,
            // and the following super.onMeasure lays everything out with that cap.
            messageContainer.setMaxHeight(container.getMeasuredHeight() - footer.getMeasuredHeight());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setInsetsPadding(Insets insets) {
        // Applies only the bottom inset and sets the other three paddings to zero.
        setPadding(0, 0, 0, insets.bottom);
    }
}
