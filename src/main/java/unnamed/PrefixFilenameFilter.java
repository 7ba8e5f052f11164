/*
 * Accepts names that start with the prefix and a dot: prefix "log" accepts "log.1" but rejects
 * "logs". The directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public String prefix;

    @Override
    public final boolean accept(File file, String filename) {
        return filename.startsWith(this.prefix.concat("."));
    }
}
