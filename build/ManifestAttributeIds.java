import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Gives the built package's manifest an attribute that Debian's framework-res (API 29) lacks:
 * resources.sh hands aapt the manifest with that attribute under the name of an API 29 attribute,
 * and this replaces that attribute's id in the compiled manifest's resource map with the real one.
 * Arguments: the package, the stand-in's id and the attribute's id (a manifest without the stand-in
 * stays as it is).
 */
public class ManifestAttributeIds {
    public static void main(String[] args) throws Exception {
        int from = Integer.decode(args[1]);
        int to = Integer.decode(args[2]);
        try (FileSystem zip = FileSystems.newFileSystem(URI.create("jar:" + Path.of(args[0]).toUri()), Map.of())) {
            Path manifest = zip.getPath("AndroidManifest.xml");
            ByteBuffer xml = ByteBuffer.wrap(Files.readAllBytes(manifest)).order(ByteOrder.LITTLE_ENDIAN);
            // The chunks after the XML header: the string pool, then the resource map (type 0x0180),
            // one attribute id per string.
            for (int chunk = xml.getShort(2); chunk < xml.limit(); chunk += xml.getInt(chunk + 4)) {
                if (xml.getShort(chunk) == 0x0180) {
                    for (int at = chunk + xml.getShort(chunk + 2); at < chunk + xml.getInt(chunk + 4); at += 4) {
                        if (xml.getInt(at) == from) {
                            xml.putInt(at, to);
                            Files.write(manifest, xml.array());
                            return;
                        }
                    }
                }
            }
        }
    }
}
