package unnamed;

import androidx.core.graphics.Insets;

import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.LicenseInformationLayout;

/**
 * Registers a log tag for its class name when the class loads. destroy and onShow do nothing.
 */
public final class LicenseInformationScreen implements PageLifecycle {

    public String title;

    public LicenseInformationLayout licenseLayout;

    static {
        // value unused; only read from the tag registry
        int level = LoggerFactory.level;
        LoggerFactory.getLogger(LicenseInformationScreen.class.getName());
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void onApplyInsets(Insets keyline) {
        // licenseLayout must be assigned before insets arrive.
        this.licenseLayout.setTextInsets(keyline);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void onShow() {

    }

}
