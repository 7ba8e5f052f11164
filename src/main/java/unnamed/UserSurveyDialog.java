package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey.CustomChip;
import jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey.CustomChipGroupView;

/**
 * The user survey the connector screen offers once (ConnectorFragment): one chip per SurveyChoice
 * in views.second, the done button in views.first. The done button is enabled while at least one
 * chip is checked; "do not answer" and the other answers exclude each other. Done stores that the
 * survey was answered (PreferenceKey.USER_SURVEY_SAVED), so it is not offered again, and closes it.
 */
public final class UserSurveyDialog extends OverlayPopup {
    public ViewPair views;
    public CustomChip doNotAnswerChip;

    public UserSurveyDialog(FrameLayout parent, BaseDeviceFragment host, int layoutId, int flags) {
        super(parent, host, layoutId, flags);
    }

    public final void updateDoneButton() {
        ((Button) views.first).setEnabled(!((CustomChipGroupView) views.second).getCheckedChips().isEmpty());
    }

    /** A chip's check changed: checking "do not answer" clears the others, and the other way round. */
    public final void onChipChanged(CustomChip chip) {
        if (chip.isChecked()) {
            CustomChipGroupView group = (CustomChipGroupView) views.second;
            for (CustomChip checked : group.getCheckedChips()) {
                if (checked != chip && (chip == doNotAnswerChip || checked == doNotAnswerChip)) {
                    checked.setChecked(false);
                }
            }
        }
        updateDoneButton();
    }

    public final void onDoneClicked() {
        List<SurveyChoice> answers = new ArrayList<>();
        for (CustomChip chip : ((CustomChipGroupView) views.second).getCheckedChips()) {
            answers.add((SurveyChoice) chip.getTag());
        }
        Logger.of(this).info("user survey answered: {}", answers);
        PreferenceStore.putBoolean(PreferenceKey.USER_SURVEY_SAVED, true);
        dismiss(true);
    }
}
