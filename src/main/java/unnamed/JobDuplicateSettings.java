/*
 * Settings page for how the job list treats duplicates, holding three radio buttons in a
 * container. onShow reads the JOB_LIST_DUPLICATE_MODE preference, falling back to
 * JobController.DEFAULT_DUPLICATE_MODE, and checks exactly one button. onApplyInsets keeps the
 * container clear of the bottom inset, and getTitle returns whatever title was assigned.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.core.graphics.Insets;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JoblistDuplicateMode;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.CustomRadioButton;

public final class JobDuplicateSettings implements PageLifecycle {
    public static final Logger2 log = LoggerFactory.getLogger(JobDuplicateSettings.class.getName());
    public LinearLayout container;
    public CustomRadioButton radioOne;
    public CustomRadioButton radioTwo;
    public CustomRadioButton radioThree;
    public String title;

    @Override
    public final void onApplyInsets(Insets insets) {
        LinearLayout mlayWidgetContainer = this.container;
        // Replaces all padding: left, top and right become 0, and bottom equals the inset, so a
        // 48-pixel bottom inset gives 48 pixels of bottom padding.
        mlayWidgetContainer.setPadding(0, 0, 0, insets.bottom);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void onShow() {
        final CustomRadioButton radioButtonDuplicateModeAlways = this.radioThree;
        final CustomRadioButton radioButtonDuplicateModeConfirm = this.radioTwo;
        final CustomRadioButton radioButtonDuplicateModeNot = this.radioOne;
        // The mode's ordinal goes through the switch map, whose cases 1, 2 and 3 select radioOne,
        // radioTwo and radioThree. Any other value only logs a warning and leaves the buttons as
        // they were.
        switch (JoblistDuplicateModeSwitchMap.$SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JoblistDuplicateMode[((JoblistDuplicateMode) PreferenceStore.INSTANCE.get(PreferenceKey.JOB_LIST_DUPLICATE_MODE, JobController.DEFAULT_DUPLICATE_MODE)).ordinal()]) {
            case 1:
                radioButtonDuplicateModeNot.setChecked(true);
                radioButtonDuplicateModeConfirm.setChecked(false);
                radioButtonDuplicateModeAlways.setChecked(false);
                return;
            case 2:
                radioButtonDuplicateModeNot.setChecked(false);
                radioButtonDuplicateModeConfirm.setChecked(true);
                radioButtonDuplicateModeAlways.setChecked(false);
                return;
            case 3:
                radioButtonDuplicateModeNot.setChecked(false);
                radioButtonDuplicateModeConfirm.setChecked(false);
                radioButtonDuplicateModeAlways.setChecked(true);
                return;
            default:
                log.warn("Unexpected Mode.");
                return;
        }
    }
}
