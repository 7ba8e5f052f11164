package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.LinkedHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;

/**
 * The header bar of a device screen (BaseDeviceFragment builds it on the header layout): the
 * title, one of three left buttons (global menu, back, previous app), the buttons added at run
 * time on the right, keyed by tag, and the room kept for a time code. Every click goes to the
 * listener the screen sets, or else to the screen itself (fragment).
 */
public final class ConnectorPanel implements View.OnClickListener {
    public ConnectorCallbacks fragment;
    public ConnectorCallbacks listener;
    public PanelModel model;
    public ConstraintLayout rootView;
    /** The space between the title and the right-hand buttons. */
    public ConstraintLayout contentLayout;
    public StrokedTextView titleText;
    /** Holds the time code's text, unseen, so that the space before it is kept free. */
    public StrokedTextView statusText;
    /** The left buttons: primary opens the global menu, tertiary goes back to the linked app. */
    public LinearLayout primaryButton;
    public LinearLayout backButton;
    public LinearLayout tertiaryButton;
    public LinearLayout buttonContainer;
    public HorizontalScrollView scrollView;
    /** The run-time buttons and their icons, by tag; both maps always hold the same tags. */
    public LinkedHashMap<String, LinearLayout> toggleButtons;
    public LinkedHashMap<String, ImageView> toggleIcons;
    /** Sizes of a toggle button (square), of its icon, and its end margin. */
    public int buttonSize;
    public int iconSize;
    public int buttonMargin;
    /** Size of a menu button and its margin on both sides. */
    public int buttonWidth;
    public int buttonHeight;
    public int panelPadding;

    /** Whom the header's clicks go to. */
    public final ConnectorCallbacks target() {
        return listener != null ? listener : fragment;
    }

    public final void setTitle(String title) {
        titleText.setText(title);
        model.title = title;
    }

    /** Shows the left button of the mode and hides the other two. */
    public final void setMode(ConnectorPanelMode mode) {
        primaryButton.setVisibility(mode == ConnectorPanelMode.GLOBAL_MENU ? View.VISIBLE : View.GONE);
        backButton.setVisibility(mode == ConnectorPanelMode.BACK ? View.VISIBLE : View.GONE);
        tertiaryButton.setVisibility(mode == ConnectorPanelMode.PREV_APP ? View.VISIBLE : View.GONE);
        model.mode = mode;
    }

    /**
     * Adds a button with the icon on the right; its click hands the tag to onAction. visible only
     * sets its first visibility. Each new button goes in front of the earlier ones.
     */
    public final void addMenuButton(int iconRes, boolean visible, String tag) {
        Context context = rootView.getContext();
        LinearLayout button = new LinearLayout(context);
        button.setOnClickListener(this);
        button.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        params.setMargins(panelPadding, 0, panelPadding, 0);
        button.setLayoutParams(params);
        button.setBackgroundResource(R.drawable.button);
        button.setGravity(Gravity.CENTER);
        AlphaImageViewLight icon = new AlphaImageViewLight(context);
        icon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        icon.setImageResource(iconRes);
        icon.setDuplicateParentStateEnabled(true);
        button.addView(icon);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        toggleButtons.put(tag, button);
        toggleIcons.put(tag, icon);
        buttonContainer.addView(button, 0);
    }

    /** Unknown tags are ignored. */
    public final void setToggleSelected(boolean selected, String tag) {
        LinearLayout button = toggleButtons.get(tag);
        if (button != null) {
            button.setSelected(selected);
        }
    }

    /** Unknown tags are ignored; the button and its icon are switched together. */
    public final void setButtonEnabled(String tag, boolean enabled) {
        LinearLayout button = toggleButtons.get(tag);
        ImageView icon = toggleIcons.get(tag);
        if (button != null && icon != null) {
            button.setEnabled(enabled);
            icon.setEnabled(enabled);
        }
    }

    /** The player screens' name for setButtonEnabled (condition first). */
    public final void setItemEnabled(boolean enabled, String tag) {
        setButtonEnabled(tag, enabled);
    }

    /** The transfer player's clip-load result's name for setButtonEnabled. */
    public final void check(boolean enabled, String tag) {
        setButtonEnabled(tag, enabled);
    }

    /** The context menu's button can be pressed only while the menu has an item to show. */
    public final void updateMenuState(boolean hasVisibleItems) {
        setButtonEnabled("context menu", hasVisibleItems);
    }

    /**
     * Keeps room for the time code: with a time code the title's space ends where its (unseen)
     * text starts, without one it reaches the right-hand buttons.
     */
    public final void setTimecode(String timeCode) {
        statusText.setText(timeCode);
        statusText.setVisibility(View.INVISIBLE);
        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);
        if (timeCode.isEmpty()) {
            set.connect(contentLayout.getId(), ConstraintSet.END, scrollView.getId(), ConstraintSet.START);
        } else {
            set.connect(contentLayout.getId(), ConstraintSet.END, statusText.getId(), ConstraintSet.START);
        }
        set.applyTo(rootView);
    }

    /** A run-time button: its tag goes to onAction. */
    @Override
    public void onClick(View view) {
        target().onAction((String) view.getTag());
    }
}
