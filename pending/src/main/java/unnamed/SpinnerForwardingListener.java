/*
 * ForwardingListener for an AppCompatSpinner that reports the given SpinnerPopup as its popup.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerForwardingListener extends ForwardingListener {
    public final AppCompatSpinner spinner;
    public final SpinnerPopup popup;

    public SpinnerForwardingListener(AppCompatSpinner spinner, AppCompatSpinner source, SpinnerPopup popup) {
        super(source);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public Dismissable getPopup() {
        return popup;
    }

    @Override
    public boolean c() {
        // Calls n with the spinner's text direction and alignment only when the internal popup's
        // b() is false. The method returns true on both paths.
        if (!spinner.getInternalPopup().b()) {
            spinner.p.n(SpinnerCompat.getTextDirection(spinner), SpinnerCompat.getTextAlignment(spinner));
        }
        return true;
    }
}
