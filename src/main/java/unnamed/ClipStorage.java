package unnamed;

/**
 * The type of ClipListBuilder's storage field. No file of the program reads, sets or calls
 * anything on that field, so the type has no members.
 */
public final class ClipStorage {
}
