package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.ui.termsofservice.activity.TermsOfServiceActivity;

/** The back key in the terms-of-use screen's header: the same as the system back. */
public final class CatalogClickListener implements View.OnClickListener {
    public final int kind;
    public TermsOfServiceActivity activity;

    public CatalogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleBackPressed();
    }
}
