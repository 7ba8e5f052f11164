/*
 * Extends ViewState2 with an enabled flag and accessors for a sink and an owner.
 */
package unnamed;

public interface ValueSource extends ViewState2 {

    boolean isEnabled3();

    ClassResult getSink();

    ContentList getOwner();

}
