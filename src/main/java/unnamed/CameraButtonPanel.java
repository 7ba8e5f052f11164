/*
 * Drives the views of an overlay popup, each found by id under the inherited touchTarget root: a
 * title, an icon, a message line, a folder-name error line and a row of four buttons. Each button
 * show call reveals the row container and that button, binds a ViewActionListener holding this
 * panel and the given job, then calls updateButtonPanelVisibility. That method recounts the four
 * buttons and shows an extra view only when two or more are visible. Text setters resolve string
 * resources through getString2 before writing. Nothing in this class hides a button again once
 * shown.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class CameraButtonPanel extends OverlayPopup {

    static {
        // Registers a logger under this class's name once, when the class loads.
        LoggerFactory.register(CameraButtonPanel.class.getName());
    }

    public CameraButtonPanel(FrameLayout frameLayout, BaseDeviceFragment baseDeviceFragment, int i) {
        super(frameLayout, baseDeviceFragment, i);
    }

    /**
     * Toggles the same view that setTitleResource writes to; GONE also frees its layout space.
     */
    public final void setTitleVisible(boolean flag) {
        View view = touchTarget;
        if (flag) {
            View popupLayout = view.findViewById(2131297963);
            popupLayout.setVisibility(View.VISIBLE);
            return;
        }
        View popupLayout = view.findViewById(2131297963);
        popupLayout.setVisibility(View.GONE);
    }

    /**
     * Makes view 2131297966 and the ImageView visible, then loads drawable resource i into the
     * ImageView; calling it again only swaps the image.
     */
    public final void showIcon(int i) {
        View view = touchTarget;
        view.findViewById(2131297966).setVisibility(View.VISIBLE);
        view.findViewById(2131297965).setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(2131297965)).setImageResource(i);
    }

    /**
     * Resolves resource i through getString2 and hands the text to setMessageText, the only writer
     * of the message line.
     */
    public final void showMessageResource(int i) {
        String s = getString2(i);
        setMessageText(s);
    }

    public final void setMessageText(String s) {
        ((TextView) touchTarget.findViewById(2131297967)).setText(s);
    }

    /**
     * Button and popupLayout are the same view. It is enabled or disabled and dimmed to ALPHA_50
     * when disabled, ALPHA_100 when enabled, without changing its visibility.
     */
    public final void setSecondButtonEnabled(boolean flag) {
        View view = touchTarget;
        View button = view.findViewById(2131297968);
        View popupLayout = view.findViewById(2131297968);
        button.setEnabled(flag);
        float f;
        if (flag) {
            f = MonitorConstants.ALPHA_100;
        } else {
            f = MonitorConstants.ALPHA_50;
        }
        popupLayout.setAlpha(f);
    }

    public final void setTitleResource(int i) {
        TextView popupLayout = touchTarget.findViewById(2131297963);
        String s = getString2(i);
        popupLayout.setText(s);
    }

    /**
     * Binds the button that setSecondButtonEnabled dims; the new listener replaces any earlier
     * click handler on that button.
     */
    public final void showSecondButton(CancellableJob cancellableJob) {
        View popupLayout1 = touchTarget;
        View popupLayout2 = popupLayout1.findViewById(2131297958);
        popupLayout2.setVisibility(View.VISIBLE);
        Button popupLayout = (Button) popupLayout1.findViewById(2131297968);
        ViewActionListener viewActionListener = new ViewActionListener(this, cancellableJob);
        popupLayout.setVisibility(View.VISIBLE);
        popupLayout.setOnClickListener(viewActionListener);
        // The recount runs only after this button is visible; otherwise a second visible button
        // would be missed and the extra view would stay hidden.
        updateButtonPanelVisibility();
    }

    public final void showFirstButton(CancellableJob cancellableJob) {
        View popupLayout1 = touchTarget;
        View popupLayout2 = popupLayout1.findViewById(2131297958);
        popupLayout2.setVisibility(View.VISIBLE);
        Button popupLayout = (Button) popupLayout1.findViewById(2131297969);
        ViewActionListener viewActionListener = new ViewActionListener(this, cancellableJob);
        popupLayout.setVisibility(View.VISIBLE);
        popupLayout.setOnClickListener(viewActionListener);
        updateButtonPanelVisibility();
    }

    /**
     * The positive button of the row (the one of the four that no other call shows, as
     * MonitorController's preset delete dialog sets it), made visible with the job as its click.
     */
    public final void setPositiveAction(CancellableJob cancellableJob) {
        View popupLayout1 = touchTarget;
        View popupLayout2 = popupLayout1.findViewById(2131297958);
        popupLayout2.setVisibility(View.VISIBLE);
        Button popupLayout = (Button) popupLayout1.findViewById(2131297970);
        ViewActionListener viewActionListener = new ViewActionListener(this, cancellableJob);
        popupLayout.setVisibility(View.VISIBLE);
        popupLayout.setOnClickListener(viewActionListener);
        updateButtonPanelVisibility();
    }

    public final void showRetryButton(CancellableJob cancellableJob) {
        View popupLayout1 = touchTarget;
        View popupLayout2 = popupLayout1.findViewById(2131297958);
        popupLayout2.setVisibility(View.VISIBLE);
        Button popupLayout = (Button) popupLayout1.findViewById(2131297971);
        // Unlike the other three buttons, this one is relabelled with R.string.popup_layout before
        // it is shown.
        popupLayout.setText(R.string.popup_layout);
        ViewActionListener viewActionListener = new ViewActionListener(this, cancellableJob);
        popupLayout.setVisibility(View.VISIBLE);
        popupLayout.setOnClickListener(viewActionListener);
        updateButtonPanelVisibility();
    }

    /**
     * A button counts as visible when getVisibility() returns 0, the value of View.VISIBLE;
     * INVISIBLE and GONE do not count. Example: with the retry and first buttons visible the count
     * is 2, so the extra view is shown; with only one visible the count is 1 and the view goes
     * GONE.
     */
    public final void updateButtonPanelVisibility() {
        View view = touchTarget;
        boolean vis = view.findViewById(2131297971).getVisibility() == 0;
        int visible = 0;
        if (vis) {
            visible = 1;
        }
        if (view.findViewById(2131297968).getVisibility() == 0) {
            visible = visible + 1;
        }
        if (view.findViewById(2131297970).getVisibility() == 0) {
            visible = visible + 1;
        }
        if (view.findViewById(2131297969).getVisibility() == 0) {
            visible = visible + 1;
        }
        if (visible > 1) {
            View popupLayout = view.findViewById(2131296708);
            popupLayout.setVisibility(View.VISIBLE);
            return;
        }
        View popupLayout = view.findViewById(2131296708);
        popupLayout.setVisibility(View.GONE);
    }

    /**
     * Formats resource i with the given arguments through getString2, then replaces the message
     * text.
     */
    public final void showFormattedMessage(int i, Object... objects) {
        String s = getString2(i, objects);
        setMessageText(s);
    }

    public final void showFirstButtonDefault() {
        // Uses a MonitorEventHandler built with 18 as the first button's click job;
        // showDefaultAction does the same with 19 for the second button.
        MonitorEventHandler monitorEventHandler = new MonitorEventHandler(18);
        showFirstButton(monitorEventHandler);
    }

    public final void showDefaultAction() {
        MonitorEventHandler defaultPanelAction = new MonitorEventHandler(19);
        showSecondButton(defaultPanelAction);
    }
    /**
     * The name field's error line (MultiTextWatcher's folder name checks): shown while the name
     * is refused, hidden once it passes.
     */
    public final void setErrorVisible(boolean flag) {
        touchTarget.findViewById(R.id.create_folder_error_text)
                .setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the folder-name error text from a resource without touching visibility, so
     * setErrorVisible(true) is still needed for the text to show.
     */
    public final void setErrorMessage(int i) {
        TextView errorText = touchTarget.findViewById(R.id.create_folder_error_text);
        errorText.setText(getString2(i));
    }

    /**
     * The confirm button (the one the rename dialog wires to its action), enabled and dimmed as
     * setSecondButtonEnabled does, so a refused name can't be confirmed.
     */
    public final void setConfirmEnabled(boolean flag) {
        // This is the same view that setPositiveAction binds.
        View button = touchTarget.findViewById(2131297970);
        button.setEnabled(flag);
        button.setAlpha(flag ? MonitorConstants.ALPHA_100 : MonitorConstants.ALPHA_50);
    }
}
