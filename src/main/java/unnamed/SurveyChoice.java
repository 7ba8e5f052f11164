package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.R;

/**
 * The answers the user survey offers, one chip each (ConnectorFragment), in this order; labelRes
 * is the chip's text. DoNotAnswer excludes every other answer (UserSurveyDialog).
 */
public enum SurveyChoice {
    DoNotAnswer(R.string.user_survey_choice_do_not_answer);

    public final int labelRes;

    SurveyChoice(int labelRes) {
        this.labelRes = labelRes;
    }
}
