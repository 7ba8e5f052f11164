package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The connector content's root and the bindings of its two orientation layouts: primary is the
 * landscape content, secondary the portrait content.
 */
public final class ContentBindings {
    public ConstraintLayout root;
    public ConnectorContentLandscapeBinding primary;
    public ConnectorContentPortraitBinding secondary;
}
