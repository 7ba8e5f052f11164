package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

/**
 * Loads the played clip's NRT metadata XML (TransferState.loadXml reads it) from the camera: a GET
 * of the clip's NRT metadata URI with the clip's own user name and password. A clip without that
 * URI (a local clip) gives null; the transfer player's load result (ViewCallbackAdapter kind 19)
 * then reads the clip's metadata from its file (ClipMetadataTask).
 */
public final class ClipXmlLoadTask extends BackgroundTask {
    public MediaClip clip;

    public ClipXmlLoadTask(MainActivity activity, BaseDeviceFragment fragment) {
        super(activity, fragment);
    }

    @Override
    public Object doInBackground() throws IOException {
        if (clip.nrtMetadataUri == null) {
            return null;
        }
        HttpConnection connection = new HttpConnection(clip.getNrtMetadataPath(), clip.getUserName(), clip.getPassword());
        try (InputStream inputStream = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                body.write(buffer, 0, read);
            }
            return new TaggedText(true, new String(body.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
