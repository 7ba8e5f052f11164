/*
 * Maps a content URI to a file under a named root: the first path segment picks the root from
 * roots, and the rest is the relative path. The file is made canonical and must stay within the
 * root, or a SecurityException is thrown. An unknown root or a failed canonical lookup returns
 * null after a warning.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class PathResolver {
	public String authority;
	public HashMap roots;

	public final File resolveFile(Uri uri) {
		final String encodedPath = uri.getEncodedPath();
		// For example, /files/a%20b.txt gives the root name files and the relative path a b.txt.
		final int index = encodedPath.indexOf('/', 1);
		final String decode = Uri.decode(encodedPath.substring(1, index));
		final String decode2 = Uri.decode(encodedPath.substring(index + 1));
		final File root = (File)roots.get(decode);
		if (root == null) {
			ErrorHandler.warn("Unable to find configured root for ", uri);
			return null;
		}
		File file = new File(root, decode2);
		try {
			file = file.getCanonicalFile();
		}
		catch (IOException ex) {
			ErrorHandler.warn("Failed to resolve canonical path for ", file);
			return null;
		}
		final String path = file.getPath();
		final String path2 = root.getPath();
		final String canonicalPath = FileProvider.a(path);
		final String rootPath = FileProvider.a(path2);
		if (canonicalPath.equals(rootPath) || canonicalPath.startsWith(rootPath.concat("/"))) {
			return file;
		}
		throw new SecurityException("Resolved path jumped beyond configured root");
	}
}
