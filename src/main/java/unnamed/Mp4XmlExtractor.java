/*
 * Pulls the embedded XML text from an MP4 file through MP4Parser, logging each outcome at debug
 * level.
 */
package unnamed;

import com.draratro.promobile.external.mp4parser.MP4Parser;

import java.io.File;

public abstract class Mp4XmlExtractor {
    public static final Logger2 log = LoggerFactory.getLogger(Mp4XmlExtractor.class.getName());

    public static String extractXml(String filePath) {
        File file = new File(filePath);
        String result = "";
        // A missing path returns the empty string without parsing. An existing path returns the
        // parser's result, which is null when extraction fails.
        if (file.exists() || file.isFile()) {
            result = new MP4Parser().parse(file.getAbsolutePath());
            if (result == null) {
                Logger2 logger = log;
                StringBuilder sb = new StringBuilder();
                sb.append("XML extraction failure: ");
                sb.append(file.getAbsolutePath());
                logger.debug(sb.toString());
                // Returns null here, so callers must handle both null and empty results.
                return result;
            }
            Logger2 logger2 = log;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("can Parse: ");
            sb2.append(file.getAbsolutePath());
            logger2.debug(sb2.toString());
        } else {
            Logger2 logger3 = log;
            StringBuilder logMsg = new StringBuilder();
            logMsg.append("File does not exist: ");
            logMsg.append(file.getAbsolutePath());
            logger3.debug(logMsg.toString());
        }
        return result;
    }
}
