/*
 * A menu bar built in code. A title TextView is pinned top-left and a horizontal row of icon
 * buttons is pinned top-right, both R.dimen.init_layout tall. addButton creates each button,
 * appends it to the row and records it in buttons under its tag. initLayout installs a
 * TouchConsumer listener on the whole bar. setInsetsPadding later keeps the side padding, forces
 * top padding to 0 and sets bottom padding from the insets.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;

import java.util.HashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import unnamed.ContextColors;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.TouchConsumer;

public class DynamicMenu extends RelativeLayout {
    /**
     * Used only when addButton cannot show a newly added button.
     */
    public static final Logger2 logger = LoggerFactory.getLogger(DynamicMenu.class.getName());

    public TextView title;
    public LinearLayout buttonContainer;
    /**
     * Maps each tag to its button container. A duplicate tag overwrites the map entry, while the
     * earlier button stays in the row.
     */
    public HashMap buttons;

    @SuppressWarnings("NullableProblems")
    public DynamicMenu(@NonNull final Context context) {
        super(context);
        initLayout(context);
    }

    @SuppressWarnings("NullableProblems")
    public DynamicMenu(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    @SuppressWarnings("NullableProblems")
    public DynamicMenu(@NonNull final Context context, @NonNull final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Shared by every constructor. The left padding is init_layout_0134, the right padding is
     * icon_size, and the top and bottom padding start at 0.
     */
    public final void initLayout(@NonNull final Context context) {
        this.setOnTouchListener(new TouchConsumer(1));
        this.setPadding(
                getResources().getDimensionPixelSize(R.dimen.init_layout_0134),
                0,
                getResources().getDimensionPixelSize(R.dimen.icon_size),
                0
        );
        // The button row is added before the title. Both are direct children placed by rules, so
        // the order only decides which draws on top where they overlap.
        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER_VERTICAL);
        @NonNull final LayoutParams params =
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        getContext().getResources().getDimensionPixelSize(R.dimen.init_layout)
                );

        // The row aligns to the parent's top and right, and the title below aligns to top and
        // left. With equal heights, both sit in the same strip at the top.
        int verb = ALIGN_PARENT_TOP;
        params.addRule(verb);
        verb = ALIGN_PARENT_RIGHT;
        params.addRule(verb);
        this.addView(buttonContainer, params);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title));
        title.setTextColor(ContextColors.getColor(context, R.color.title));
        title.setGravity(Gravity.CENTER_VERTICAL);
        @NonNull final LayoutParams params2 =
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        getContext().getResources().getDimensionPixelSize(R.dimen.init_layout)
                );
        verb = ALIGN_PARENT_TOP;
        params2.addRule(verb);
        verb = ALIGN_PARENT_LEFT;
        params2.addRule(verb);
        this.addView(title, params2);
        buttons = new HashMap();
    }

    /**
     * Each button is a LinearLayout with the add_button background. It is add_button_0131 square,
     * with an add_button margin on left and right, and holds a centered AlphaImageView of size
     * add_button_0133. The tag is stored both as the view tag and as the map key. The click
     * listener sits on the container, not on the image.
     */
    public final void addButton(@NonNull final String tag, int resource_id, @NonNull final OnClickListener listener) {
        @NonNull final DynamicMenu _this = this;
        @NonNull final LinearLayout buttonContainer = _this.buttonContainer;

        @NonNull final LinearLayout obj = new LinearLayout(_this.getContext());

        obj.setOnClickListener(listener);
        obj.setTag(tag);

        final int buttonSize =
                _this.getResources().getDimensionPixelSize(R.dimen.add_button_0131);
        @NonNull final LinearLayout.LayoutParams layoutParam =
                new LinearLayout.LayoutParams(buttonSize, buttonSize);
        final int buttonMargin =
                _this.getResources().getDimensionPixelSize(R.dimen.add_button);
        layoutParam.setMargins(buttonMargin, 0, buttonMargin, 0);

        obj.setLayoutParams(layoutParam);
        obj.setBackgroundResource(R.drawable.add_button);
        obj.setGravity(Gravity.CENTER);
        @NonNull final AlphaImageView imageView = new AlphaImageView(_this.getContext());
        imageView.setImageResource(resource_id);
        final int iconSize =
                _this.getResources().getDimensionPixelSize(R.dimen.add_button_0133);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        // The image mirrors the container's pressed and enabled state, so that state can show
        // through the icon as well as the background.
        imageView.setDuplicateParentStateEnabled(true);
        obj.addView(imageView);
        buttonContainer.addView(obj);
        _this.buttons.put(tag, obj);
        // Looks the button up again by tag and makes it visible. Any exception is logged together
        // with the tag and is not rethrown.
        try {
            ((View) _this.buttons.get(tag)).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            String msg = "Error DynamicMenu ShowButton:".concat(tag);
            logger.error(msg);
            logger.logThrowable(e.getMessage(), e);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) obj.getLayoutParams();
        obj.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the left and right padding, sets top to 0 and bottom to insets.bottom. For example, a
     * 48 px bottom inset gives padding (left, 0, right, 48).
     */
    public void setInsetsPadding(@NonNull final Insets insets) {
        this.setPadding(
                getPaddingLeft(),
                0,
                getPaddingRight(),
                insets.bottom
        );
    }

    public void setText(@NonNull final String text) {
        title.setText(text);
    }
}
