/*
 * Keeps one shared LOCAL instance, built through b6 with false and the name local.
 */
package unnamed;

public final class LocalVisibility extends b6 {
    public static final LocalVisibility LOCAL = new LocalVisibility(false, "local");

    public LocalVisibility(boolean isPublicAPI, String name) {
        super(isPublicAPI, name);
    }
}
