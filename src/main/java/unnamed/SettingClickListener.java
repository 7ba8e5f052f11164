/*
 * Turns a tap on a settings row into an action. Some rows act at once: the vibration sample, the
 * site link, the log archive. The others inflate a page through the sheet's view pool, wire its
 * controls and pass page and controller to showPage. Those page rows push a page only while the
 * flipper holds just its first child. The licenses row instead borrows the about page's action
 * listener for the license row, so it needs no page of its own. The sheet must be set before any
 * click.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistDuplicateMode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CustomRadioButton;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * The click listener of one row of the settings screen (VibrationSettingsFragment); kind picks the
 * row: 0 the vibration icon (a sample of the strong click feedback), 1 streaming (the live view
 * quality page), 2 download (the duplicate clip page), 3 the animagate site, 4 about (the about
 * page), 5 the licenses, 6 the log collection, 7 the test page. Pages open on the sheet's flipper.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Set after construction; onClick reads its context, pool and flipper with no null check, so
     * it must be assigned before the first tap.
     */
    public SheetCardView sheet;

    public SettingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SheetCardView sheet = this.sheet;
        Context context = sheet.context;
        ListenerAdapter pages = sheet.viewPool;
        // A page opens only from the list, so repeated taps cannot stack pages.
        boolean onList = sheet.getViewFlipper().getChildCount() == 1;
        switch (this.kind) {
            case 0:
                // Acts at once and returns, so this row works whether or not a page is open.
                VibrationAndNetUtils.vibratePredefined(context, VibrationLevel.STRONG);
                return;
            case 1: {
                if (!onList) {
                    return;
                }
                View page = pages.inflateView(R.layout.layout_settings_liveview_quality_page);
                LiveviewQualitySettings screen = new LiveviewQualitySettings();
                screen.title = context.getString(R.string.settings_streaming_title);
                // The inflated page's root is itself the screen's container, so that layout's root
                // must be a LinearLayout or this cast throws.
                screen.container = (LinearLayout) page;
                screen.radioHigh = (CustomRadioButton) page.findViewById(R.id.settings_liveview_quality_high);
                screen.radioLow = (CustomRadioButton) page.findViewById(R.id.settings_liveview_quality_low);
                screen.radioHigh.setText(context.getString(R.string.settings_liveview_quality_high));
                screen.radioLow.setText(context.getString(R.string.settings_liveview_quality_low));
                // Each radio passes only its choice's name to select.
                screen.radioHigh.setOnClickListener(v -> screen.select("High"));
                screen.radioLow.setOnClickListener(v -> screen.select("Low"));
                // Runs once every radio is bound and before the page is shown.
                screen.onShow();
                pages.showPage(page, screen);
                return;
            }
            case 2: {
                if (!onList) {
                    return;
                }
                View page = pages.inflateView(R.layout.layout_settings_duplicate_page);
                JobDuplicateSettings screen = new JobDuplicateSettings();
                screen.title = context.getString(R.string.settings_download_title);
                screen.container = (LinearLayout) page;
                // bindMode gives each radio its text and a click that stores its duplicate mode
                // and calls onShow again, so the page is refreshed after every pick.
                screen.radioOne = bindMode(page, R.id.settings_duplicate_overwrite, R.string.settings_duplicate_overwrite, JoblistDuplicateMode.OVER_WRITE, screen);
                screen.radioTwo = bindMode(page, R.id.settings_duplicate_cancel, R.string.settings_duplicate_cancel, JoblistDuplicateMode.CANCEL, screen);
                screen.radioThree = bindMode(page, R.id.settings_duplicate_rename, R.string.settings_duplicate_rename, JoblistDuplicateMode.RENAME, screen);
                screen.onShow();
                pages.showPage(page, screen);
                return;
            }
            case 3:
                // Only opens the link from the string resource, so, like the vibration row, it
                // skips the onList check.
                UriLauncher.openUri(context, Uri.parse(context.getString(R.string.settings_animagate_url)));
                return;
            case 4: {
                if (!onList) {
                    return;
                }
                View page = pages.inflateView(R.layout.layout_settings_about_page);
                ViewFlipperPanel screen = aboutPanel();
                screen.favoritePromotionContainer = (LinearLayout) page.findViewById(R.id.settings_about_container);
                // The order counts: the listener for position i gets action i, so the license row
                // is action 3, the same action the licenses row sends.
                int[] rows = {R.id.settings_about_eula, R.id.settings_about_terms, R.id.settings_about_privacy,
                        R.id.settings_about_license, R.id.settings_about_support};
                for (int i = 0; i < rows.length; i++) {
                    ActionClickListener listener = new ActionClickListener(i);
                    listener.host = screen;
                    page.findViewById(rows[i]).setOnClickListener(listener);
                }
                pages.showPage(page, screen);
                return;
            }
            case 5: {
                // The licenses page of the about page, opened from the list.
                ActionClickListener listener = new ActionClickListener(3);
                // A fresh about panel on the sheet's flipper receives this click. Unlike the page
                // rows, this row does not check onList.
                listener.host = aboutPanel();
                listener.onClick(view);
                return;
            }
            case 6:
                // The cast requires the sheet's activity to be a MainActivity.
                new LogArchiveTask((MainActivity) sheet.activity, sheet.functionFragment).start();
                return;
            // Any kind other than 0 to 6 lands here, so every unknown kind opens the test page,
            // not only 7.
            default: {
                if (!onList) {
                    return;
                }
                View page = pages.inflateView(R.layout.layout_settings_test_page);
                TestPanel screen = new TestPanel();
                screen.layout = (LinearLayout) page;
                pages.showPage(page, screen);
                return;
            }
        }
    }

    /** The about page's panel on this sheet: its pages open on the sheet's flipper. */
    private ViewFlipperPanel aboutPanel() {
        // Each call builds a new panel that shares the sheet's context, pool and flipper and
        // reports to the sheet.
        ViewFlipperPanel panel = new ViewFlipperPanel();
        panel.context = this.sheet.context;
        panel.adapter = this.sheet.viewPool;
        panel.viewFlipper = this.sheet.getViewFlipper();
        panel.listener = this.sheet;
        return panel;
    }

    private static CustomRadioButton bindMode(View page, int id, int textRes, JoblistDuplicateMode mode, JobDuplicateSettings screen) {
        // The id must exist in page; otherwise findViewById gives null and setText throws.
        CustomRadioButton button = (CustomRadioButton) page.findViewById(id);
        button.setText(page.getContext().getString(textRes));
        button.setOnClickListener(v -> {
            PreferenceStore.put(PreferenceKey.JOB_LIST_DUPLICATE_MODE, mode);
            screen.onShow();
        });
        return button;
    }
}
