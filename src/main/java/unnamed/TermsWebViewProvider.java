/*
 * A Kotlin Function0 bound to a TermsOfServiceActivity and an int kind fixed at construction;
 * invoke switches on kind on every call.
 */
package unnamed;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

public final class TermsWebViewProvider implements Function0<Object> {
    /**
     * Must be assigned before invoke, because both branches call into it.
     */
    public TermsOfServiceActivity activity;
    public final int kind;

    public TermsWebViewProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TermsOfServiceActivity activity = this.activity;
        switch (kind) {
            // Kind 0 returns the WebView looked up by id; every other kind runs performAction and
            // returns Unit.
            case 0:
                kind = TermsOfServiceActivity.DEFAULT_VALUE;
                // The cast throws ClassCastException if the view found is not a WebView; if no
                // view has the id, the result is null.
                return (WebView) activity.findViewById(2131298260);
            default:
                kind = TermsOfServiceActivity.DEFAULT_VALUE;
                activity.performAction();
                return Unit.INSTANCE;
        }
    }
}
