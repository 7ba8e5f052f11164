/*
 * Text view used as a toast. It starts invisible, takes its styling from resources and keeps two
 * prebuilt 500 ms alpha animations. One holds full opacity and the other fades to transparent, and
 * each has its own ToastAnimationListener. displayAnimation and dismissAnimation point at them.
 * The view also pads itself by the window's side and bottom insets.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ContextColors;
import androidx.core.content.ContextCompat;
import unnamed.LoggerFactory;
import unnamed.ToastAnimationListener;

public class ToastView extends AppCompatTextView {

    static {
        LoggerFactory.getLogger(ToastView.class.getName());
    }
    public AlphaAnimation displayAnimation;
    public AlphaAnimation dismissAnimation;
    public int animState;
    public final AlphaAnimation holdAnimation = new AlphaAnimation(1.0f, 1.0f);
    public final ToastAnimationListener holdListener = new ToastAnimationListener(this, 0);
    public final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    public final ToastAnimationListener fadeOutListener = new ToastAnimationListener(this, 1);

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ToastView(Context context) {
        super(context, null);
        initView();
    }

    /**
     * Every constructor runs this after super returns, so the final animation fields are already
     * initialized when it uses them. Text size unit 0 is pixels, which matches the pixel dimension
     * it reads.
     */
    public final void initView() {
        setVisibility(View.INVISIBLE);
        setTextSize(0, getResources().getDimensionPixelSize(R.dimen.init_view));
        Context context = getContext();
        setTextColor(ContextColors.getColor(context, R.color.init_view));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.init_view));
        animState = 0;
        displayAnimation = holdAnimation;
        displayAnimation.setDuration(500);
        displayAnimation.setAnimationListener(holdListener);
        dismissAnimation = fadeOutAnimation;
        dismissAnimation.setDuration(500);
        dismissAnimation.setAnimationListener(fadeOutListener);
    }

    public void setTextSizePt(float size) {
        // Unit 3 is TypedValue.COMPLEX_UNIT_PT, so size is taken in points.
        setTextSize(3, size);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The top padding gets no inset. For example, a base padding of 16 px with insets left 0,
        // right 48 and bottom 24 gives padding 16, 16, 64, 40. Returning CONSUMED marks all insets
        // as used.
        Insets systemInsets = insets.getInsets(135);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_04d9);
        setPadding(padding + systemInsets.left, padding, padding + systemInsets.right,
                padding + systemInsets.bottom);

        return WindowInsets.CONSUMED;
    }

}
