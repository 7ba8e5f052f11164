package unnamed;

import android.view.View;

/**
 * Click listener that hands the click on to an action (kotlin Function0); kind names the button it
 * serves (6: the connecting dialog's cancel button).
 */
public final class ClickForwarder implements View.OnClickListener {
    public final int kind;
    public kotlin.jvm.functions.Function0<?> target;

    public ClickForwarder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        target.invoke();
    }
}
