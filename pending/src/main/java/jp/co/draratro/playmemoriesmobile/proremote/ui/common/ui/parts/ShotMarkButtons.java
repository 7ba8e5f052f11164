/*
 * A scroll view that rebuilds a column of ten shot-mark buttons each time it is attached to a
 * window, labelling them from the essence-mark settings in GlobalData. Taps on a button or on the
 * surrounding layout go to a ShotMarkListener. The enabled flag and the screen-lock flag together
 * decide whether the buttons are enabled and which text colour they use. Detaching the view swaps
 * the listener back to a no-op, so callers must set it again after each attach.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import globaldata.GlobalData;
import globaldata.GlobalDataKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.EssenceMarks;

import logging.AppLogger;
import logging.AppLoggerFactory;

public class ShotMarkButtons extends ScrollView {
    private static final AppLogger LOG = AppLoggerFactory.getLogger(ShotMarkButtons.class);
    private static final List<String> INOUT_NAMES = new ArrayList<>(Arrays.asList("_In-000", "_Out-000", "_In-001", "_Out-001"));

    /**
     * Holds the buttons made by the latest attach, so the next attach can remove them from the
     * layout before adding new ones.
     */
    private List<Button> buttons = new ArrayList<>();

    /**
     * Starts as a no-op listener, so taps before setShotMarkListener is called do nothing.
     */
    private ShotMarkListener listener;

    private int activeTextColor;
    private int inactiveTextColor;

    private boolean shotMarkEnabled;
    /**
     * Can be set before attach; it takes effect when onAttachedToWindow calls updateButtons.
     */
    private boolean screenLocked = false;

    /**
     * Fallback names indexed by mark index 0–9, used when a mark has no custom text.
     */
    private final String[] shotMarkNames = {
            "_ShotMark0", "_ShotMark1", "_ShotMark2", "_ShotMark3", "_ShotMark4",
            "_ShotMark5", "_ShotMark6", "_ShotMark7", "_ShotMark8", "_ShotMark9"
    };

    public interface ShotMarkListener {
        void onShotMarkSelected(String shotMarkName);
        void onLayoutTapped();
    }

    public ShotMarkButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public ShotMarkButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();
    }

    /** initialize ShotMarkListener. */
    private void initListener() {
        listener = new ShotMarkListener() {
            @Override
            public void onShotMarkSelected(String shotMarkName) {
            }

            @Override
            public void onLayoutTapped() {
            }
        };
    }

    /** set the listener that receives shot mark selections and layout taps. */
    public void setShotMarkListener(ShotMarkListener shotMarkListener) {
        listener = shotMarkListener;
    }

    /** update enable/disable of buttons and text color. */
    private void updateButtons() {
        for (Button button : buttons) {
            // A button is usable only when shot marks are enabled and the screen is not locked;
            // for example, enabled=true with locked=true gives a disabled button in the inactive
            // colour.
            button.setEnabled(shotMarkEnabled && !screenLocked);
            button.setTextColor(shotMarkEnabled && !screenLocked ? activeTextColor : inactiveTextColor);
        }
    }

    /** get the text of markIndex. */
    private String getMarkText(int markIndex, final String[] nameArray) {
        final EssenceMarks essenceMarks = (EssenceMarks) GlobalData.get(GlobalDataKey.ESSENCE_MARK, EssenceMarks.getDefault());
        try {
            // Example: if mark 3 is not custom, this returns "_ShotMark3". Any exception, such as
            // an index outside 0–9, is logged and "" is returned.
            return essenceMarks.isCustom(markIndex) ? essenceMarks.getCustomText(markIndex) : nameArray[markIndex];
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        return "";
    }

    public void onShotMarkClick(View view) {
        try {
            // The tag is the Integer mark index set in onAttachedToWindow. A missing tag throws on
            // unboxing and is only logged.
            final String shotMarkName = getMarkText((Integer)view.getTag(), shotMarkNames);
            listener.onShotMarkSelected(shotMarkName);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        final EssenceMarks essenceMarks = (EssenceMarks) GlobalData.get(GlobalDataKey.ESSENCE_MARK, EssenceMarks.getDefault());

        int buttonWidth = getResources().getDimensionPixelSize(R.dimen.shotmark_button_width);
        int buttonHeight = getResources().getDimensionPixelSize(R.dimen.shotmark_button_height);
        int buttonMargin = getResources().getDimensionPixelSize(R.dimen.shotmark_button_margin);

        LinearLayout linearLayout = findViewById(R.id.shot_mark_layout);
        // Without this removal, every reattach would add another ten buttons.
        for (Button oldButton : buttons) {
            linearLayout.removeView(oldButton);
        }
        buttons.clear();
        for (int i = 1; i <= 10; i++) {
            // Loop values 1..10 become indices 1..9 and then 0, so the index-0 button is placed
            // last.
            final int markIndex = i < 10 ? i : 0;

            Button button = new Button(getContext(), null, R.attr.shotmark_button);
            button.setTag(markIndex);
            button.setOnClickListener(this::onShotMarkClick);
            button.setText(essenceMarks.getText(markIndex));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
            params.gravity = Gravity.END;
            // Only the last (index 0) button gets no bottom margin.
            params.bottomMargin = (markIndex != 0) ? buttonMargin : 0;
            linearLayout.addView(button, params);

            buttons.add(button);
        }
        // Taps on the layout itself, outside any button, are reported as onLayoutTapped.
        linearLayout.setOnClickListener(this::onLayoutClick);

        // text colors for the enabled and disabled states
        activeTextColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.prounifiedui_text_emphasis_reverse);
        inactiveTextColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.prounifiedui_text_sub);
        // Runs after the colours are loaded, since updateButtons uses them. It also resets any
        // earlier disabled state to enabled.
        setShotMarkEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the caller's listener so it is no longer held after detach.
        initListener();
    }

    public void onLayoutClick(View view) {
        listener.onLayoutTapped();
    }

    /** set lock status to the lockStatus.*/
    public void setScreenLockStatus(boolean lockStatus) {
        screenLocked = lockStatus;
        updateButtons();
    }

    /** set enable/disable of ShotMark buttons to the enabled. */
    public void setShotMarkEnabled(boolean enabled) {
        shotMarkEnabled = enabled;
        updateButtons();
    }
}
