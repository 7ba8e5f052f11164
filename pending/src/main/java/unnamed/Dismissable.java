/*
 * Something with a content view that reports visibility, updates and dismisses.
 */
package unnamed;

public interface Dismissable {
    ContentView getContentView();

    boolean isVisible();

    void update();

    void dismiss();
}
