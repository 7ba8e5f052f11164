/*
 * Maps a ClassIdHolder to its ClassData2 through one resolve call.
 */
package unnamed;

public interface Resolver {
    ClassData2 resolve(ClassIdHolder classIdHolder);
}
