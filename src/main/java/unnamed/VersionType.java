/*
 * Three version kinds. Each carries a fixed int (0, 1 or 2, in declaration order), and count()
 * returns that int.
 */
package unnamed;

public enum VersionType implements CountProvider {
    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);

    public final int value;

    @Override
    public final int count() {
        return this.value;
    }

    VersionType(int id) {
        this.value = id;
    }
}
