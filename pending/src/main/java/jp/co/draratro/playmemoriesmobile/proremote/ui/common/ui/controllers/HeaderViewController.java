/*
 * Builds and drives a screen header: a fixed set of bound views (mode area, title text, time-code
 * text, three mutually exclusive left buttons, assist button) plus right-side buttons created at
 * run time and tracked by a string tag. The constructor binds views and dimensions through
 * ButterKnife, then installs a window-inset listener on the root. Run-time buttons are registered
 * in two tag-keyed maps, which the setButton* methods use for lookups, so a tag must be added
 * before those calls have any effect. Every click ends up in one HeaderActionListener, a no-op
 * until setListener supplies a real one.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.controllers;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;

import logging.Logger;
import logging.LoggerFactory;

/**
 * Subclasses decide through isClickDisabled whether run-time buttons respond; the class itself is
 * the click listener only for those buttons, while fixed views get their handlers from the binding
 * class.
 */
public abstract class HeaderViewController implements View.OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(HeaderViewController.class);

    @BindView(R.id.headerMode)
    ConstraintLayout mHeaderModeLayout;
    @BindView(R.id.headerText)
    TextView mHeaderText;
    @BindView(R.id.headerSpaceLayout)
    ConstraintLayout mHeaderSpaceLayout;

    @BindView(R.id.headerSwitchModeIcon)
    AlphaImageView mHeaderSwitchModeIcon;

    @BindView(R.id.headerTimeCodeDummy)
    TextView mTimeCodeDummyText;

    @BindView(R.id.header_global_menu_layout)
    LinearLayout mGlobalMenuButtonLayout;
    @BindView(R.id.header_back_layout)
    LinearLayout mBackButtonLayout;
    @BindView(R.id.header_prev_app_layout)
    LinearLayout mPrevAppButtonLayout;
    @BindView(R.id.headerRightButtonsLayout)
    LinearLayout mRightButtonsLayout;
    @BindView(R.id.header_assist_layout)
    RelativeLayout mAssistLayout;
    @BindView(R.id.AssistTitle)
    AlphaImageViewLight mAssistTitle;
    @BindView(R.id.AssistIcon)
    AlphaImageViewLight mAssistIcon;
    @BindView(R.id.header_right_buttons_layout_scroll)
    HorizontalScrollView mRightButtonsLayoutScroll;

    /**
     * Pixel sizes filled in by the binding: mIconSize is the normal addButton icon, mIconSizeLarge
     * is both the addIconButtons cell and the large addButton icon, and mIconSizeSmall is the
     * addIconButtons icon.
     */
    @BindDimen(R.dimen.header_button_icon_small)
    int mIconSize;
    @BindDimen(R.dimen.header_button_icon_large)
    int mIconSizeLarge;
    @BindDimen(R.dimen.header_button_icon_mini)
    int mIconSizeSmall;
    @BindDimen(R.dimen.header_button_normal)
    int mButtonSize;
    @BindDimen(R.dimen.header_button_margin_lateral)
    int mButtonMargin;
    @BindDimen(R.dimen.header_icon_margin)
    int mIconMarginEnd;

    /**
     * Both maps are written together under the same tag; adding a tag twice replaces both entries,
     * but the earlier view stays in mRightButtonsLayout and can no longer be reached by tag.
     */
    private final Map<String, LinearLayout> buttonLayouts;
    private final Map<String, ImageView> buttonIcons;

    /**
     * Never null: it starts as a no-op and setListener ignores null, so the click handlers call it
     * without checks.
     */
    private HeaderActionListener listener;

    ConstraintLayout rootLayout;

    protected HeaderViewController(ViewGroup view) {
        // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
        rootLayout = (ConstraintLayout) view;
        buttonLayouts = new LinkedHashMap<>();
        buttonIcons = new LinkedHashMap<>();
        listener = new HeaderActionListener() {
            @Override
            public void onGlobalMenuClick() {
                // do nothing
            }

            @Override
            public void onBackClick() {
                // do nothing
            }

            @Override
            public void onButtonClick(String tag) {
                // do nothing
            }

            @Override
            public void onPrevAppClick() {
                // do nothing
            }
        };

        // Binding runs after the maps and default listener exist; the add* methods depend on the
        // bound container and dimension fields, so they only work after this constructor finishes.
        ButterKnife.bind(this, view);
        applyWindowInsets();
    }

    // Offsets the header by the window insets on the left, top and right.
    private void applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, windowInsetsCompat) -> {
            Insets insets = windowInsetsCompat.f(WindowInsetsCompat.Type.d() | WindowInsetsCompat.Type.a());
            // The root must sit in a RelativeLayout parent, or this cast fails; the bottom margin
            // is always reset to 0.
            RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) v.getLayoutParams();
            mlp.setMargins(insets.left, insets.top, insets.right, 0);
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.b;
        });

        ViewCompat.W(rootLayout);
    }

    /**
     * Each pair is (tag, drawable id); a null drawable id throws on unboxing. Every cell is
     * inserted at index 0, so the list appears reversed: for [A, B, C] the row reads C, B, A.
     */
    public void addIconButtons(List<Pair<String, Integer>> buttonList, boolean visible) {
        int i = 0;
        for (Pair<String, Integer> button : buttonList) {
            i++;
            String tag = button.first;
            int iconRes = button.second;

            LinearLayout layout = new LinearLayout(rootLayout.getContext());
            layout.setOnClickListener(this);
            layout.setTag(tag);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mIconSizeLarge, mIconSizeLarge);
            layoutParams.gravity = Gravity.CENTER;
            // The counter is 1 for the first pair, so odd positions (1st, 3rd, ...) get the large
            // ripple plus an end margin and even positions get the plain ripple; for [A, B, C], A
            // and C get the margin.
            if (i % 2 == 0) {
                layout.setBackgroundResource(R.drawable.btn_ripple_for_light_background);
            } else {
                layout.setBackgroundResource(R.drawable.btn_ripple_for_light_background_large);
                layoutParams.setMarginEnd(mIconMarginEnd);
            }
            layout.setLayoutParams(layoutParams);
            layout.setGravity(Gravity.CENTER);

            AlphaImageViewLight iconImage = new AlphaImageViewLight(rootLayout.getContext());
            iconImage.setLayoutParams(new ViewGroup.LayoutParams(mIconSizeSmall, mIconSizeSmall));
            iconImage.setImageResource(iconRes);
            // Lets the icon draw pressed, selected and enabled states from its parent cell.
            iconImage.setDuplicateParentStateEnabled(true);
            layout.addView(iconImage);

            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
            buttonLayouts.put(tag, layout);
            buttonIcons.put(tag, iconImage);
            mRightButtonsLayout.addView(layout, 0);
        }
    }

    /**
     * Adds one square button of mButtonSize with lateral margins; toggle only sets the initial
     * visibility, and large picks mIconSizeLarge over mIconSize for the icon.
     */
    public final void addButton(String tag, int iconRes, boolean toggle, boolean large) {
        LinearLayout layout = new LinearLayout(rootLayout.getContext());
        layout.setOnClickListener(this);
        layout.setTag(tag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mButtonSize, mButtonSize);
        layoutParams.setMargins(mButtonMargin, 0, mButtonMargin, 0);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.btn_ripple_for_light_background_without_rect_mask);
        layout.setGravity(Gravity.CENTER);
        AlphaImageViewLight iconImage = new AlphaImageViewLight(rootLayout.getContext());
        iconImage.setLayoutParams(large ?
                new ViewGroup.LayoutParams(mIconSizeLarge, mIconSizeLarge) :
                new ViewGroup.LayoutParams(mIconSize, mIconSize));
        iconImage.setImageResource(iconRes);
        iconImage.setDuplicateParentStateEnabled(true);
        layout.addView(iconImage);

        layout.setVisibility(toggle ? View.VISIBLE : View.GONE);

        buttonLayouts.put(tag, layout);
        buttonIcons.put(tag, iconImage);
        mRightButtonsLayout.addView(layout, 0);
    }

    /**
     * Reads the dimensions from resources on each call rather than from the bound fields, and adds
     * radius, margin and half a button. For example, with radius 10, margin 4 and button 41 px,
     * the result is 10 + 4 + 20 = 34, because integer division drops the odd pixel.
     */
    public int getButtonAreaWidth() {
        Resources resources = rootLayout.getContext().getResources();
        return resources.getDimensionPixelSize(R.dimen.header_btn_area_mini_bg_radius) +
                resources.getDimensionPixelSize(R.dimen.header_button_margin_lateral) +
                (resources.getDimensionPixelSize(R.dimen.header_button_normal) / 2);
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    protected abstract boolean isClickDisabled();

    public boolean isBackButtonVisible() {
        return mBackButtonLayout.getVisibility() == View.VISIBLE;
    }

    public void setListener(HeaderActionListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * An unknown tag is ignored; GONE also frees the button's space in the row.
     */
    public final void setButtonVisible(String tag, boolean visible) {
        LinearLayout layout = buttonLayouts.get(tag);
        if (layout != null) {
            layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both the cell and its icon are set, and nothing happens unless the tag exists in both maps.
     */
    public void setButtonEnabled(String tag, boolean enabled) {
        LinearLayout layout = buttonLayouts.get(tag);
        ImageView icon = buttonIcons.get(tag);
        if (layout != null && icon != null) {
            layout.setEnabled(enabled);
            icon.setEnabled(enabled);
        }
    }

    /**
     * Shows only the matching left button and hides the other two; passing null hides all three.
     */
    public void setActiveButton(HeaderButton button) {
        mGlobalMenuButtonLayout.setVisibility((button == HeaderButton.GLOBAL_MENU) ? View.VISIBLE : View.GONE);
        mBackButtonLayout.setVisibility((button == HeaderButton.BACK) ? View.VISIBLE : View.GONE);
        mPrevAppButtonLayout.setVisibility((button == HeaderButton.PREV_APP) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the cell is marked; its icon follows through duplicated parent state.
     */
    public void setButtonSelected(String tag, boolean selected) {
        LinearLayout layout = buttonLayouts.get(tag);
        if (layout != null) {
            layout.setSelected(selected);
        }
    }

    public final void setHeaderModeClickable(boolean clickable) {
        mHeaderModeLayout.setClickable(clickable);
    }

    public final void setHeaderText(String text) {
        mHeaderText.setText(text);
    }

    public final void setRootVisible(boolean visible) {
        rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Null throws at isEmpty. The text stays INVISIBLE rather than GONE, so it still takes up its
     * measured width. The space layout's end is tied to the time-code start when there is text,
     * and to the button scroller's start when it is empty.
     */
    public final void setTimeCodeText(final String timeCode) {
        mTimeCodeDummyText.setText(timeCode);
        mTimeCodeDummyText.setVisibility(View.INVISIBLE);
        ConstraintSet set = new ConstraintSet();
        set.r(getRootLayout());
        if (timeCode.isEmpty()) {
            set.connect(mHeaderSpaceLayout.getId(), ConstraintSet.END, mRightButtonsLayoutScroll.getId(), ConstraintSet.START);
        } else {
            set.connect(mHeaderSpaceLayout.getId(), ConstraintSet.END, mTimeCodeDummyText.getId(), ConstraintSet.START);
        }
        set.i(getRootLayout());
    }

    /**
     * Selects which single left-side button setActiveButton shows.
     */
    public enum HeaderButton {
        GLOBAL_MENU,
        BACK,
        PREV_APP,
    }

    public interface HeaderActionListener {
        void onGlobalMenuClick();

        void onBackClick();

        void onButtonClick(String tag);

        void onPrevAppClick();
    }

    /**
     * Only run-time buttons reach here, and their tags are always Strings set in the add* methods.
     * Any exception thrown by the listener is logged and not passed on to the view system.
     */
    @Override
    public void onClick(View view) {
        try {
            if (!isClickDisabled()) {
                String tag = (String) view.getTag();
                listener.onButtonClick(tag);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Fixed views reuse onButtonClick with literal tags, so a run-time button added with "monitor
     * mode" or "assist mode" as its tag would look the same to the listener.
     */
    @OnClick(R.id.headerMode)
    public void onClickHeaderText(View view) {
        listener.onButtonClick("monitor mode");
    }

    @OnClick(R.id.header_back_layout)
    public void onClickBackButton(View view) {
        listener.onBackClick();
    }

    @OnClick(R.id.header_global_menu_layout)
    public void onClickGlobalMenuButton(View view) {
        listener.onGlobalMenuClick();
    }

    @OnClick(R.id.header_prev_app_layout)
    public void onClickPrevAppButton(View view) {
        listener.onPrevAppClick();
    }

    @OnClick(R.id.header_assist_layout)
    public void onClickAssistButton(View view) {
        listener.onButtonClick("assist mode");
    }
}
