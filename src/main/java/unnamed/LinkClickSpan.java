package unnamed;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** A text span that opens its URL (UriLauncher) when the text under it is tapped. */
public final class LinkClickSpan extends ClickableSpan {

    public final String url;

    public LinkClickSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        UriLauncher.openUri(widget.getContext(), Uri.parse(url));
    }
}
