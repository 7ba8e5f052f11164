/*
 * Keeps a set and a comma-joined string of library names.
 */
package unnamed;

import java.util.HashSet;

/** Tracks the names of the registered library modules. */
public abstract class LibraryInfo {
	public static final HashSet registeredLibraries = new HashSet<>();

	public static String registeredNames = "media3.common";

	public static synchronized void registerLibrary(String libraryName) {
		// A duplicate name fails the set add, so it is appended only once.
		if (registeredLibraries.add(libraryName)) {
			registeredNames = registeredNames + ", " + libraryName;
		}
	}
}
