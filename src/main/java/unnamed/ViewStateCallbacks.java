package unnamed;

import androidx.lifecycle.Observer;

import jp.co.draratro.playmemoriesmobile.proremote.ui.usersurvey.CustomChip;

/**
 * State changes handed on to a view of the connector screen; kind picks the view.
 * <ul>
 * <li>1 (Observer of the view model's uvcEnabled, target a TextLinkView): the HDMI/UVC check box
 * of both orientation layouts shows the value (null counts as unchecked).</li>
 * <li>8 (ValueMapper2 of the survey's chip group, target a UserSurveyDialog): a chip's check
 * changed.</li>
 * </ul>
 */
public final class ViewStateCallbacks implements Observer<Object>, ValueMapper2 {
    public final int kind;
    public Object target;

    public ViewStateCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        TextLinkView controller = (TextLinkView) target;
        boolean checked = Boolean.TRUE.equals(value);
        controller.getPrimaryBinding().privacyModeOn.setChecked(checked);
        controller.getSecondaryBinding().privacyModeOn.setChecked(checked);
    }

    @Override
    public Object map(Object value) {
        ((UserSurveyDialog) target).onChipChanged((CustomChip) value);
        return kotlin.Unit.INSTANCE;
    }
}
