/*
 * Callback receiving a changed int value or a reset notice.
 */
package unnamed;

public interface ValueListener {

	void onValueChanged(int value);

	void onReset();
}
