/*
 * Click handler for two buttons of WhatsNewActivity: value 0 opens the catalog page and logs the
 * click, while any other value records the app's version code as confirmed and continues to the
 * main screen.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.whatsnew.activity.WhatsNewActivity;

public final class WhatsNewClickListener implements View.OnClickListener {
    public final int value;
    public WhatsNewActivity activity;

    public WhatsNewClickListener(int n2) {
        value = n2;
    }

    @Override
    public final void onClick(final View view) {
        switch (value) {
            case 0: {
                final int default_VALUE = WhatsNewActivity.DEFAULT_VALUE;
                Uri uri;
                // The catalog address depends on RegionUtils.isChina(): a fixed address when true,
                // the R.string.uri resource otherwise.
                if (RegionUtils.isChina()) {
                    uri = Uri.parse("https://catalog.example/catalog/zh-hans-cn/monitorcontrol/index.html");
                } else {
                    uri = Uri.parse(this.activity.getString(R.string.uri));
                }
                UriLauncher.openUri(this.activity, uri);
                new ButtonClickedEvent().sendWithValue(ActionType.Clicked, AnalyticsTarget.JumpCatalogPage, "WhatsNew");
                return;
            }
            default: {
                final int default_VALUE2 = WhatsNewActivity.DEFAULT_VALUE;
                final Integer versionCode = AppVersions.getVersionCode(this.activity);
                // Stores the version code under WHATS_NEW_CONFIRMED_VERSION before leaving the
                // screen.
                PreferenceStore.put(PreferenceKey.WHATS_NEW_CONFIRMED_VERSION, versionCode);
                this.activity.navigateToMain();
                return;
            }
        }
    }
}
