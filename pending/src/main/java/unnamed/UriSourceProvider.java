/*
 * Supplies extractor arrays. By default the URI-and-map variant ignores both arguments and returns
 * getSources.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface UriSourceProvider {
    Extractor[] getSources();

    default Extractor[] getSourcesFor(Uri uri, Map map) {
        return getSources();
    }
}
