package unnamed;

import android.view.View;

/**
 * Click listener of a connector screen dialog's button; kind picks the button. Kind 2: the user
 * survey's done button (target the UserSurveyDialog).
 */
public final class ClickCallbacks implements View.OnClickListener {
    public final int kind;
    public Object target;

    public ClickCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((UserSurveyDialog) target).onDoneClicked();
    }
}
