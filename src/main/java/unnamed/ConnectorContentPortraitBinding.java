package unnamed;

import android.view.View;

/**
 * Binding of the connector screen's portrait content (layout_connector_content_portrait), which
 * holds the same views as the landscape content.
 */
public final class ConnectorContentPortraitBinding extends ConnectorContentLandscapeBinding {
    public ConnectorContentPortraitBinding(View view) {
        super(view);
    }
}
