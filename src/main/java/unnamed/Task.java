/*
 * Declares a plain callback that takes no input and returns nothing.
 */
package unnamed;

public interface Task {
	void run();
}
