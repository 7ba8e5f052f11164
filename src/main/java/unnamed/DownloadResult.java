/*
 * Immutable record of a downloaded resource, its local file path and its JSON metadata, rendered
 * by toString as indented JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadResult {
    public final ServiceEndpoint resource;
    public final String filePath;
    public final JSONObject metadata;

    public DownloadResult(final ServiceEndpoint resource, final String filePath, final JSONObject metadata) {
        this.resource = resource;
        this.filePath = filePath;
        this.metadata = metadata;
    }

    @Override
    public final String toString() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resource_url", (Object)String.valueOf(this.resource));
            jsonObject.put("downloaded_file_path", (Object)String.valueOf(this.filePath));
            // Metadata is embedded as an already indented string, not as a nested object, so its
            // quotes appear escaped in the output.
            jsonObject.put("metadata", (Object)String.valueOf(this.metadata.toString(4)));
            return jsonObject.toString(4);
        }
        catch (JSONException ex) {
            // On a JSONException the default Object text is returned instead.
            return super.toString();
        }
    }
}
