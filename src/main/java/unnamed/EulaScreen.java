package unnamed;

import androidx.core.graphics.Insets;

import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.ui.parts.EulaLayout;

/**
 * The end-user licence agreement shown as a page of the settings flipper (ActionClickListener
 * kind 0). destroy and onShow do nothing.
 */
public final class EulaScreen implements PageLifecycle {

    public String title;

    public EulaLayout layout;

    @Override
    public final void destroy() {
    }

    @Override
    public final void onApplyInsets(Insets insets) {
        // layout must be assigned, and its region loaded, before insets arrive.
        this.layout.setTextInsets(insets);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void onShow() {
    }
}
