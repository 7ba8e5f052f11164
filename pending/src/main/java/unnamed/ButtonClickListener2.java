/*
 * Routes a view click to one of four controller methods on the owner, chosen by the action code
 * fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    /**
     * Must be set before the first click, because onClick reads owner.controller without checking
     * for null.
     */
    public ButtonOwner owner;
    public final int action;

    public ButtonClickListener2(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 each have their own handler; any other code, including a negative one,
        // goes to onDefaultAction.
        switch (action) {
            case 0:
                this.owner.controller.onFirstAction();
                return;
            case 1:
                this.owner.controller.onSecondAction();
                return;
            case 2:
                this.owner.controller.onThirdAction();
                return;
            default:
                this.owner.controller.onDefaultAction();
                return;
        }
    }
}
