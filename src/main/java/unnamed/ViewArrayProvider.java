package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Builds one of two fixed three-view lists from owner.binding; owner must be set first or get
 * throws. Kind 0 gives the layouts, any other kind the radio buttons.
 */
public final class ViewArrayProvider implements Supplier {

    public ControlPanel owner;
    public final int kind;

    public ViewArrayProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                LinearLayout[] expanded = new LinearLayout[3];
                AgreementManager binding = this.owner.binding;
                // Each cast throws ClassCastException if the binding field holds another view
                // type.
                expanded[0] = (LinearLayout)binding.config;
                expanded[1] = (LinearLayout)binding.root;
                expanded[2] = (LinearLayout)binding.agreementId;
                return ArrayUtils.listOf(expanded);
            default:
                RadioButton[] controls = new RadioButton[3];
                AgreementManager binding2 = this.owner.binding;
                controls[0] = (RadioButton)binding2.session;
                controls[1] = (RadioButton)binding2.executor;
                controls[2] = (RadioButton)binding2.requestQueue;
                return ArrayUtils.listOf(controls);
        }
    }
}
